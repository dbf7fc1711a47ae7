/*
 * Reads and writes three app flags in the default shared preferences: a first-launch marker, the
 * chosen program number and terms acceptance. Each method looks up the preferences again and
 * writes with apply(), which updates the in-memory copy at once and saves to disk later, so a read
 * straight after a write sees the new value.
 */
package es.sw.mindfulness.app.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtils {

    /**
     * These strings are the key names saved on the device; renaming one makes values saved under
     * the old name unreachable.
     */
    private static final String FIRST_TIME = "first_time";
    private static final String SELECTED_PROGRAM = "selected_program";
    private static final String ACCEPTED_TERMS_CONDITIONS = "acceted_terms_conditions";

    private static SharedPreferences newInstance(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Check if this is the first time the app is opened by the user
     *
     * @return true or false.
     */
    public static boolean isFirstTime(Context context) {
        SharedPreferences settings = newInstance(context);
        // The key is missing only until the first call stores it, so only that call returns true
        // and every later call returns false until the preferences are cleared.
        boolean isCreatedPreferences = !settings.contains(FIRST_TIME);
        if (isCreatedPreferences) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(FIRST_TIME, true);
            editor.apply();
        }
        return isCreatedPreferences;
    }

    public static void setSelectedProgram(Context context, int selectedProgram) {
        SharedPreferences settings = newInstance(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SELECTED_PROGRAM, selectedProgram);
        editor.apply();
    }

    public static int getSelectedProgram(Context context) {
        SharedPreferences settings = newInstance(context);
        // Returns 2 when no program has been stored yet.
        return settings.getInt(SELECTED_PROGRAM, 2);
    }

    public static void setAcceptedTermsConditions(Context context, boolean accepted) {
        SharedPreferences settings = newInstance(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(ACCEPTED_TERMS_CONDITIONS, accepted);
        editor.apply();
    }

    public static boolean isAcceptedTermsConditions(Context context) {
        SharedPreferences settings = newInstance(context);
        return settings.getBoolean(ACCEPTED_TERMS_CONDITIONS, false);
    }

    public static boolean isSelectedProgram(Context context) {
        SharedPreferences settings = newInstance(context);
        // Returns true while no program has been stored and false once setSelectedProgram has
        // stored one, whatever the value.
        return !settings.contains(SELECTED_PROGRAM);
    }
}
