/*
 * Base class for screen tests under Robolectric. Before each test it gives every raw resource a
 * fake media duration. Its static helpers create activities through their full lifecycle, follow
 * the intent an activity started last, click a view and then drain the main looper, and read text
 * by view id.
 */
package es.sw.mindfulness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Screens under Robolectric: every raw file gets a duration (audio_long_N lasts N:0N, the others 5:00), taps go
 * through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @Before
    public void registerMedia() throws IllegalAccessException {
        for (Field raw : R.raw.class.getFields()) {
            String name = raw.getName();
            // substring(11) drops the 11-character prefix "audio_long_", so audio_long_3 gives n =
            // 3 and 3 × 61,000 = 183,000 ms, shown as "3:03"; every other raw file gets 300,000
            // ms, shown as "5:00".
            int n = name.startsWith("audio_long_") ? Integer.parseInt(name.substring(11)) : 0;
            // Keys each duration by the android.resource URI of the raw id, the same form that
            // WelcomeTest finds in the video player's intent.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://es.sw.mindfulness/" + raw.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(n > 0 ? n * 61_000 : 300_000, 0));
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the activity visible, so its
        // layout is attached before the test touches it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that an activity opened last, created and started. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the next started intent off the shadow's queue, so two follow calls on the same
        // activity check two separate starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs the main looper, animations of the bottom sheet included. */
    protected static void settle() {
        // Advances the main looper's clock by one second and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }
}
