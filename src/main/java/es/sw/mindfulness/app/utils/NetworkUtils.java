/*
 * Holds fixed web addresses: an institute site and two store detail pages, one of them built by
 * appending REM_PACKAGE as the id query value.
 */
package es.sw.mindfulness.app.utils;

public class NetworkUtils {

    public static final String IDIPAZ_URL = "http://institute.example/";
    public static final String REM_PACKAGE = "com.smartgalapps.android.rem";
    public static final String REM_GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=" + REM_PACKAGE;
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=es.sw.mindfulness";

}
