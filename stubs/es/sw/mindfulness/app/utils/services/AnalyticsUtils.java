/*
 * Stand-in for the analytics service, which can't be had here: it only logs each screen name.
 */
package es.sw.mindfulness.app.utils.services;

import android.app.Activity;
import android.util.Log;

public class AnalyticsUtils {

    public static void sendTracker(Activity activity, String screenName) {
        Log.i("AnalyticsUtils", screenName);
    }
}
