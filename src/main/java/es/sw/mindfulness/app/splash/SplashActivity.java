package es.sw.mindfulness.app.splash;

import android.os.Bundle;

import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.introduction.IntroductionActivity;
import es.sw.mindfulness.app.main.MainActivity;
import es.sw.mindfulness.app.selectionprogram.SelectionProgramActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.preferences.PreferencesUtils;

/**
 * The launcher: opens the welcome screen on the first run, then program selection until a
 * program is stored, then the program itself.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.SPLASH;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferencesUtils.isFirstTime(this)) {
            startActivity(IntroductionActivity.newIntent(this, true));
        } else if (PreferencesUtils.isSelectedProgram(this)) {
            startActivity(SelectionProgramActivity.newIntent(this, false));
        } else {
            startActivity(MainActivity.newIntent(this));
        }
        finish();
    }
}
