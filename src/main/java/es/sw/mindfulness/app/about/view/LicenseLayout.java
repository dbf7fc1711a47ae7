/*
 * Builds a self-inflating row that shows one open-source license. The constructor stores a title
 * string resource, an authors string resource and a license constant. init then inflates the row
 * layout into this LinearLayout, binds its three text views and fills them. The license constant
 * picks which bundled license text fills the body.
 */
package es.sw.mindfulness.app.about.view;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.sw.mindfulness.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LicenseLayout extends LinearLayout {

    @BindView(R.id.tv_license_title)
    TextView mTvTitle;

    @BindView(R.id.tv_license_authors)
    TextView mTvAuthors;

    @BindView(R.id.tv_license_text)
    TextView mTvText;

    /**
     * Limits license arguments to the three constants below. With SOURCE retention the check
     * exists only for lint, and the annotation is not kept in the class file.
     */
    @IntDef({APACHE_2, MIT, GLIDE})
    @Retention(RetentionPolicy.SOURCE)
    public static @interface License {

    }

    public static final int APACHE_2 = 0;
    public static final int MIT = 1;
    public static final int GLIDE = 2;

    @License
    private int mLicense;
    private int mTitle;
    private int mAuthors;

    public LicenseLayout(Context context, @StringRes int title, @StringRes int authors, @License int licence) {
        super(context);
        mTitle = title;
        mAuthors = authors;
        mLicense = licence;
        // Runs last because init reads the three fields assigned just above.
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_license_layout, this, true);
        ButterKnife.bind(this, view);
        mTvTitle.setText(mTitle);
        mTvAuthors.setText(mAuthors);
        switch (mLicense) {
            case APACHE_2:
                mTvText.setText(R.string.license_text_apache);
                break;
            case MIT:
                mTvText.setText(R.string.license_text_mit);
                break;
            case GLIDE:
                mTvText.setText(R.string.license_text_glide);
                break;
            // Any other value leaves the body text as it was inflated from the layout.
            default:
                // DO NOTHING
        }
    }
}
