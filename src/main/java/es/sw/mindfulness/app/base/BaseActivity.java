package es.sw.mindfulness.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.utils.services.AnalyticsUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Sent to analytics from onCreate, before the subclass's own onCreate code runs.
     */
    protected abstract String getAnalyticsName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtils.sendTracker(this, getAnalyticsName());
    }

    /**
     * Binds the activity's ButterKnife fields and clicks, so they can be used right after this.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    protected void showLongSnack(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The layout's toolbar as action bar, with this title.
     */
    protected void initTitleToolBar(@StringRes int title) {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    /**
     * The toolbar with this title and a close arrow that acts as back.
     */
    protected void initCloseToolBar(@StringRes int title) {
        initTitleToolBar(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
