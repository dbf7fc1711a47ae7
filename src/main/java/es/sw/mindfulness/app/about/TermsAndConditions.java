/*
 * Shows the terms and conditions as a fixed layout under a toolbar whose close arrow goes through
 * BaseActivity.onSupportNavigateUp, so it acts as back and finishes the screen.
 */
package es.sw.mindfulness.app.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;

public class TermsAndConditions extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TermsAndConditions.class);
    }

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.TERMS_AND_CONDITIONS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        // This title is the text that WelcomeTest reads from toolbar_title.
        initCloseToolBar(R.string.terms_title_toolbar);
    }
}
