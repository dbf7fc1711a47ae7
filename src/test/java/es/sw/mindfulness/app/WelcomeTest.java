/*
 * Drives the first-run path under Robolectric: the launcher's routing by stored preferences, the
 * welcome screen's terms check and video card, the terms screen's close arrow, and the program
 * selection buttons. The first test relies on preferences starting empty, so its first launch is a
 * first run.
 */
package es.sw.mindfulness.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import es.sw.mindfulness.AppCase;
import es.sw.mindfulness.R;
import es.sw.mindfulness.app.about.TermsAndConditions;
import es.sw.mindfulness.app.introduction.IntroductionActivity;
import es.sw.mindfulness.app.main.MainActivity;
import es.sw.mindfulness.app.multimedia.VideoPlayerActivity;
import es.sw.mindfulness.app.selectionprogram.SelectionProgramActivity;
import es.sw.mindfulness.app.splash.SplashActivity;
import es.sw.mindfulness.app.utils.preferences.PreferencesUtils;

public class WelcomeTest extends AppCase {

    @Test
    public void launcherOpensWelcomeThenSelectionThenProgram() {
        // With nothing stored, the launcher opens the welcome screen as a first run and finishes
        // itself.
        Activity first = start(SplashActivity.class);
        assertTrue(first.isFinishing());
        IntroductionActivity welcome = follow(first, IntroductionActivity.class);
        assertTrue(welcome.getIntent().getBooleanExtra("first_time", false));

        // The second launch goes to program selection, so creating the welcome screen has already
        // cleared the first-run state; once a program is stored, the launcher opens the program.
        follow(start(SplashActivity.class), SelectionProgramActivity.class);

        PreferencesUtils.setSelectedProgram(RuntimeEnvironment.getApplication(), 1);
        follow(start(SplashActivity.class), MainActivity.class);
    }

    @Test
    public void startNeedsTheTermsAccepted() {
        IntroductionActivity welcome = start(IntroductionActivity.class, IntroductionActivity.newIntent(RuntimeEnvironment.getApplication(), true));
        // With the box not ticked, start shows the no-terms snackbar, neither finishes nor opens
        // anything, and back does not leave either.
        click(welcome.findViewById(R.id.btn_start));
        assertEquals(welcome.getString(R.string.intro_activity_message_no_accept_terms), text(welcome.getWindow().getDecorView(), R.id.snackbar_text));
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());

        // Ticking the box and then starting stores the acceptance, finishes the screen and opens
        // program selection.
        click(welcome.findViewById(R.id.cb_introduction_terms));
        click(welcome.findViewById(R.id.btn_start));
        assertTrue(PreferencesUtils.isAcceptedTermsConditions(welcome));
        assertTrue(welcome.isFinishing());
        follow(welcome, SelectionProgramActivity.class);

        IntroductionActivity again = start(IntroductionActivity.class, IntroductionActivity.newIntent(RuntimeEnvironment.getApplication(), true));
        // Once the terms are accepted, the checkbox is hidden and start goes straight on.
        assertEquals(View.GONE, again.findViewById(R.id.cb_introduction_terms).getVisibility());
        click(again.findViewById(R.id.btn_start));
        follow(again, SelectionProgramActivity.class);
    }

    @Test
    public void termsOpenAndCloseWithTheArrow() {
        IntroductionActivity welcome = start(IntroductionActivity.class, IntroductionActivity.newIntent(RuntimeEnvironment.getApplication(), true));
        click(welcome.findViewById(R.id.tv_introduction_terms));
        TermsAndConditions terms = follow(welcome, TermsAndConditions.class);
        assertEquals(terms.getString(R.string.terms_title_toolbar), text(terms.findViewById(R.id.toolbar), R.id.toolbar_title));
        // android.R.id.home is the close arrow, which BaseActivity turns into back, finishing the
        // screen.
        shadowOf(terms).clickMenuItem(android.R.id.home);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void videoCardOpensThePlayer() throws InterruptedException {
        IntroductionActivity welcome = start(IntroductionActivity.class);
        ViewGroup content = welcome.findViewById(R.id.content_layout);
        ImageView thumbnail = content.getChildAt(1).findViewById(R.id.iv_custom_view_video);
        // The thumbnail loads asynchronously; polls up to 50 × 100 ms, idling the looper each
        // time, until its drawable arrives.
        for (int wait = 0; thumbnail.getDrawable() == null && wait < 50; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getDrawable());
        click(content.getChildAt(1));
        VideoPlayerActivity player = follow(welcome, VideoPlayerActivity.class);
        // The player receives the raw video's resource URI as a string extra.
        assertEquals("android.resource://es.sw.mindfulness/" + R.raw.en_calma, player.getIntent().getStringExtra("uri_video"));
        click(player.findViewById(R.id.video_close));
        assertTrue(player.isFinishing());
    }

    @Test
    public void eachProgramButtonStoresItsValue() {
        SelectionProgramActivity selection = start(SelectionProgramActivity.class);
        // Long stores 0 and short stores 1, the value MainActivity reads as the short program;
        // both buttons then open the program screen.
        click(selection.findViewById(R.id.btn_program_long));
        assertEquals(0, PreferencesUtils.getSelectedProgram(selection));
        follow(selection, MainActivity.class);
        click(selection.findViewById(R.id.btn_program_short));
        assertEquals(1, PreferencesUtils.getSelectedProgram(selection));
        follow(selection, MainActivity.class);
    }
}
