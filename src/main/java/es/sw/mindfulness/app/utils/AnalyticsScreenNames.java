/*
 * Holds fixed screen-name strings, grouped by comments into welcome, program and other screens.
 * The values are Spanish labels, some with accented characters, so anything that stores or
 * compares them must handle non-ASCII text.
 */
package es.sw.mindfulness.app.utils;

public class AnalyticsScreenNames {

    // Bienvenida
    public static final String SPLASH = "Splash";
    public static final String TERMS_AND_CONDITIONS = "Términos y condiciones";
    public static final String INTRODUCTION = "Bienvenida";
    public static final String SELECT_PROGRAM = "Programas";

    // Programas
    public static final String SHORT_PROGRAM = "Programa corto";
    public static final String LONG_PROGRAM = "Programa largo";
    public static final String RECOVERY = "Recuperación";
    public static final String VIDEO_PLAYER = "Reproductor de vídeo";

    // Otros
    public static final String ABOUT = "Acerca de";
    public static final String LICENSES = "Licencias";

}
