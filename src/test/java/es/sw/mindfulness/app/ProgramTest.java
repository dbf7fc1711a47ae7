/*
 * Drives MainActivity under Robolectric for both programs. Each test stores a program selection,
 * starts the screen and checks the listed rows, the bottom-sheet audio player, back handling, the
 * practice and form cards, the recovery screen or the options menu. assertPlayer reads the sheet's
 * private mPlayer by reflection and ties the playing state to the overlay's visibility and the
 * sheet's title. Expected durations follow AppCase's rule that audio_long_N lasts N × 61 seconds.
 */
package es.sw.mindfulness.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import es.sw.mindfulness.AppCase;
import es.sw.mindfulness.R;
import es.sw.mindfulness.app.about.LicensesActivity;
import es.sw.mindfulness.app.introduction.IntroductionActivity;
import es.sw.mindfulness.app.main.MainActivity;
import es.sw.mindfulness.app.recovery.RecoveryActivity;
import es.sw.mindfulness.app.selectionprogram.SelectionProgramActivity;
import es.sw.mindfulness.app.utils.NetworkUtils;
import es.sw.mindfulness.app.utils.preferences.PreferencesUtils;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;
import es.sw.mindfulness.app.utils.views.CustomViewAudioLayout;
import es.sw.mindfulness.app.utils.views.CustomViewFormLayout;
import es.sw.mindfulness.app.utils.views.CustomViewPracticeLayout;

public class ProgramTest extends AppCase {

    /**
     * The selection is stored before the screen starts because MainActivity reads it in onCreate
     * to pick its fragment: 1 is short, anything else long.
     */
    private static MainActivity program(int selected) {
        PreferencesUtils.setSelectedProgram(RuntimeEnvironment.getApplication(), selected);
        return start(MainActivity.class);
    }

    private static ViewGroup rows(MainActivity main, int id) {
        return main.findViewById(id);
    }

    private static void assertPlayer(View screen, String title, boolean playing) {
        View sheet = screen.findViewById(R.id.bottom_sheet_audio_player_layout);
        // mPlayer is a private field of the sheet view; a null player counts as not playing.
        MediaPlayer player = ReflectionHelpers.getField(sheet, "mPlayer");
        assertEquals(playing, player != null && player.isPlaying());
        // The overlay must be visible exactly while audio plays and gone otherwise.
        assertEquals(playing ? View.VISIBLE : View.GONE, screen.findViewById(R.id.view_overlay).getVisibility());
        assertEquals(title, text(sheet, R.id.tv_audio_title));
    }

    @Test
    public void longProgramListsFourteenAudiosThePracticeAndTheForm() {
        // 16 rows: 14 audio rows, then the practice card at index 14 and the form card at index
        // 15.
        ViewGroup rows = rows(program(0), R.id.content_layout_frag_long);
        assertEquals(16, rows.getChildCount());
        for (int n = 1; n <= 14; n++) {
            View row = rows.getChildAt(n - 1);
            assertEquals("Sesión " + n, text(row, R.id.tv_custom_view_audio_title));
            // Builds the expected text from AppCase's N × 61,000 ms: n = 3 gives "3:03" and n = 12
            // gives "12:12".
            assertEquals(n + (n < 10 ? ":0" : ":") + n, text(row, R.id.tv_custom_view_audio_duration));
        }
        assertTrue(rows.getChildAt(14) instanceof CustomViewPracticeLayout);
        assertTrue(rows.getChildAt(15) instanceof CustomViewFormLayout);
    }

    @Test
    public void shortProgramListsFiveAudiosAndTheForm() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created while the short program builds its rows.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ViewGroup rows = rows(program(1), R.id.content_layout_frag_short);
        assertEquals(6, rows.getChildCount());
        // Five players are created while the screen is built, and each must already be released,
        // which is the END state, once setup has finished.
        assertEquals(5, players.size());
        for (ShadowMediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals("Día 5", text(rows.getChildAt(4), R.id.tv_custom_view_audio_title));
        // 13:13 is 793,000 ms, which AppCase gives only to audio_long_13, so the fifth day plays
        // that file.
        assertEquals("13:13", text(rows.getChildAt(4), R.id.tv_custom_view_audio_duration));
        assertTrue(rows.getChildAt(5) instanceof CustomViewFormLayout);
    }

    @Test
    public void audioRowPlaysInTheSheetUntilClosed() {
        MainActivity main = program(0);
        View screen = main.findViewById(R.id.main_content);
        // Child 2 is the third session.
        click(rows(main, R.id.content_layout_frag_long).getChildAt(2));
        assertPlayer(screen, "Sesión 3", true);
        BottomSheetAudioPlayerLayout sheet = screen.findViewById(R.id.bottom_sheet_audio_player_layout);
        // 184 seconds of looper time passes the third session's 183,000 ms (3 × 61,000), so
        // playback has reached its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(184));
        MediaPlayer player = ReflectionHelpers.getField(sheet, "mPlayer");
        assertFalse(player.isPlaying());
        // With EMULATE, a call that the finished player's state does not allow is handled as on a
        // device, rather than ignored or asserted.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Starting again after completion must play from the beginning, at position 0.
        sheet.doStart();
        assertPlayer(screen, "Sesión 3", true);
        assertEquals(0, player.getCurrentPosition());
        click(screen.findViewById(R.id.audio_close));
        assertPlayer(screen, "Sesión 3", false);
        // A next scheduled time of zero means nothing is left on the main looper, so closing the
        // sheet leaves no pending main-thread work.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void secondAudioShowsOnePlayer() {
        MainActivity main = program(1);
        ViewGroup rows = rows(main, R.id.content_layout_frag_short);
        ViewGroup sheet = main.findViewById(R.id.bottom_sheet_audio_player_layout);
        click(rows.getChildAt(0));
        click(sheet.findViewById(R.id.audio_close));
        click(rows.getChildAt(1));
        // A second audio opened after closing the first reuses the sheet, which still has a single
        // child and now shows the second day.
        assertEquals(1, sheet.getChildCount());
        assertPlayer(main.findViewById(R.id.main_content), "Día 2", true);
    }

    @Test
    public void backClosesThePlayerBeforeLeaving() {
        MainActivity main = program(0);
        click(rows(main, R.id.content_layout_frag_long).getChildAt(0));
        // The first back only collapses the sheet; settle lets the collapse finish before the
        // check.
        main.onBackPressed();
        settle();
        assertPlayer(main.findViewById(R.id.main_content), "Sesión 1", false);
        assertFalse(main.isFinishing());
        // With the sheet closed, back reaches the default handling and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void formAndPracticeCardsOpenTheirTargets() {
        MainActivity main = program(0);
        ViewGroup rows = rows(main, R.id.content_layout_frag_long);
        // Card 15 is the form card; its send button starts a view intent for the evaluation URL.
        click(rows.getChildAt(15).findViewById(R.id.btn_send_form));
        assertEquals("https://forms.example/evaluation", shadowOf(main).getNextStartedActivity().getDataString());

        // Card 14 is the practice card; while the companion app is absent it opens the store page.
        click(rows.getChildAt(14));
        assertEquals(NetworkUtils.REM_GOOGLE_PLAY_URL, shadowOf(main).getNextStartedActivity().getDataString());

        // Registering a launcher activity for the companion package makes
        // getLaunchIntentForPackage find it, so the same card now opens that app instead.
        ComponentName rem = new ComponentName(NetworkUtils.REM_PACKAGE, NetworkUtils.REM_PACKAGE + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(rem);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(rem, launcher);
        click(rows.getChildAt(14));
        assertEquals(rem, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void recoveryPlaysItsAudioAndOpensItsForm() {
        MainActivity main = program(1);
        // The short program's recovery button starts RecoveryActivity, whose row 0 is an audio and
        // row 1 a form card.
        click(main.findViewById(R.id.btn_go_to_recovery));
        RecoveryActivity recovery = follow(main, RecoveryActivity.class);
        View screen = recovery.getWindow().getDecorView();
        ViewGroup rows = recovery.findViewById(R.id.content_layout);
        click(rows.getChildAt(0));
        assertPlayer(screen, recovery.getString(R.string.recovery_title_audio), true);
        // Recovery follows the same back rule as the main screen: first the sheet closes, then the
        // screen finishes.
        recovery.onBackPressed();
        settle();
        assertPlayer(screen, recovery.getString(R.string.recovery_title_audio), false);
        assertFalse(recovery.isFinishing());
        recovery.onBackPressed();
        assertTrue(recovery.isFinishing());

        click(rows.getChildAt(1).findViewById(R.id.btn_send_form));
        assertEquals("https://forms.example/recovery-evaluation", shadowOf(recovery).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuOpensWelcomeAsReturningUserAndLicences() {
        MainActivity main = program(0);
        shadowOf(main).clickMenuItem(R.id.menu_introduction);
        // Opened from the menu, the welcome screen belongs to a returning user: both its start
        // button and back lead to program selection, each a separate start that follow reads.
        IntroductionActivity welcome = follow(main, IntroductionActivity.class);
        click(welcome.findViewById(R.id.btn_start));
        follow(welcome, SelectionProgramActivity.class);
        welcome.onBackPressed();
        follow(welcome, SelectionProgramActivity.class);

        shadowOf(main).clickMenuItem(R.id.menu_licenses);
        ViewGroup licences = follow(main, LicensesActivity.class).findViewById(R.id.licenses_content);
        // Three licence cards, in the order LicensesActivity adds them; the middle one shows the
        // Apache text.
        assertEquals(3, licences.getChildCount());
        assertEquals("Butter Knife", text(licences.getChildAt(0), R.id.tv_license_title));
        assertEquals(main.getString(R.string.license_text_apache), text(licences.getChildAt(1), R.id.tv_license_text));
        assertEquals("Glide", text(licences.getChildAt(2), R.id.tv_license_title));
        assertEquals(main.getString(R.string.license_text_glide), text(licences.getChildAt(2), R.id.tv_license_text));
    }
}
