/*
 * Hosts the user's chosen program. The stored selection picks the short or the long program
 * fragment and also the analytics name that BaseActivity.onCreate sends. The fragment is added
 * once to main_content and kept in mFragment, which the back handler uses to close an expanded
 * bottom sheet before leaving. The options menu opens the welcome screen as a returning user, or
 * the licences screen.
 */
package es.sw.mindfulness.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.about.LicensesActivity;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.base.BaseFragment;
import es.sw.mindfulness.app.introduction.IntroductionActivity;
import es.sw.mindfulness.app.programs.ProgramLongFragment;
import es.sw.mindfulness.app.programs.ProgramShortFragment;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.preferences.PreferencesUtils;

/**
 * Shows the stored program: the short one for 1, the long one otherwise.
 */
public class MainActivity extends BaseActivity {

    /**
     * Stored value meaning the short program; any other value, including the 0 that the long
     * button stores, picks the long one.
     */
    private static final int SELECT_PROGRAM_SHORT = 1;

    /**
     * Assigned on every onCreate, either the fragment restored by the fragment manager or a new
     * one, and read later by onBackPressed.
     */
    private BaseFragment mFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected String getAnalyticsName() {
        // BaseActivity.onCreate calls this before setContentView and before any fragment exists,
        // so it reads the preference directly.
        return isShortProgram() ? AnalyticsScreenNames.SHORT_PROGRAM : AnalyticsScreenNames.LONG_PROGRAM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTitleToolBar(R.string.app_name);

        // A recreated activity gets its fragment back from the fragment manager.
        mFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Only a first creation adds a fragment; adding one again after recreation would put a
        // second fragment in main_content.
        if (mFragment == null) {
            mFragment = isShortProgram() ? ProgramShortFragment.newInstance() : ProgramLongFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, mFragment).commit();
        }
    }

    private boolean isShortProgram() {
        return PreferencesUtils.getSelectedProgram(this) == SELECT_PROGRAM_SHORT;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_introduction:
                // false is the first-time flag, so the welcome screen opens as it does for a
                // returning user.
                startActivity(IntroductionActivity.newIntent(this, false));
                return true;
            case R.id.menu_licenses:
                startActivity(LicensesActivity.newIntent(this));
                return true;
        }
        // Items not handled above, such as home, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * An open player is closed first; only then does back leave.
     */
    @Override
    public void onBackPressed() {
        // The first back collapses an expanded player sheet and stays on the screen; ProgramTest
        // checks that only a second back finishes it.
        if (mFragment.isBottomSheetExpanded()) {
            mFragment.closeBottomSheet();
        } else {
            super.onBackPressed();
        }
    }
}
