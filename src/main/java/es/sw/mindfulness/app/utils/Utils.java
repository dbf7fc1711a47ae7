/*
 * Static helpers for activities: full-screen mode, formatting a millisecond duration as minutes
 * and seconds, opening a URL, and launching or linking to the companion app whose package is
 * NetworkUtils.REM_PACKAGE.
 */
package es.sw.mindfulness.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Passes FLAG_FULLSCREEN as both value and mask, so only that window flag changes.
     */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The "m:ss" text of a duration in milliseconds.
     */
    public static String getDurationResource(int milliseconds) {
        // Minutes are not capped at 60, so 3,721,000 ms gives 62 and 1 and shows as "62:01";
        // AppCase's 13 × 61,000 = 793,000 ms shows as "13:13".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60;
        return String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
    }

    public static void openURL(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isRemAppInstalled(Context context) {
        // true exactly when the package manager returns a launch intent for that package.
        return opeRemApp(context) != null;
    }

    /**
     * The companion app's launch intent, or null when it is not installed.
     */
    public static Intent opeRemApp(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(NetworkUtils.REM_PACKAGE);
    }

    /**
     * Needs no context; the caller starts the returned view intent itself.
     */
    public static Intent openRemAppPlayStore() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtils.REM_GOOGLE_PLAY_URL));
    }
}
