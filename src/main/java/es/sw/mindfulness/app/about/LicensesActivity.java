/*
 * Shows the licences screen. onCreate sets the layout, which BaseActivity also binds and reports
 * to analytics, and gives the toolbar a close arrow. It then appends one LicenseLayout per library
 * to the licenses_content container: Butter Knife and the support library with the APACHE_2 text,
 * then Glide with the GLIDE text.
 */
package es.sw.mindfulness.app.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.about.view.LicenseLayout;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;

/**
 * The licence of each library the app ships.
 */
public class LicensesActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LicensesActivity.class);
    }

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.LICENSES;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        initCloseToolBar(R.string.licenses_title_toolbar);

        // The order of the addView calls is the order on screen: ProgramTest reads child 0 as
        // Butter Knife's title and child 2 as Glide's.
        ViewGroup content = findViewById(R.id.licenses_content);
        content.addView(new LicenseLayout(this, R.string.license_title_butterknife,
                R.string.license_authors_butterknife, LicenseLayout.APACHE_2));
        content.addView(new LicenseLayout(this, R.string.license_title_support,
                R.string.license_authors_support, LicenseLayout.APACHE_2));
        content.addView(new LicenseLayout(this, R.string.license_title_glide,
                R.string.license_authors_glide, LicenseLayout.GLIDE));
    }
}
