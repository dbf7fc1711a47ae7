/*
 * Shows a practice card with a title and an optional subtitle from string resources. On tap it
 * starts one of two intents, chosen by Utils.isRemAppInstalled. The private constructor copies the
 * Builder's values and then inflates and fills the views in init, so instances come only from
 * Builder.build.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.utils.Utils;

/**
 * Esta clase será la encargada de mostrar una actividad de práctica
 */
public class CustomViewPracticeLayout extends LinearLayout{

    @BindView(R.id.tv_custom_view_practice_title) TextView mTvTitle;
    @BindView(R.id.tv_custom_view_practice_subtitle) TextView mTvSubtitle;

    /**
     * String resource ids; an mSubtitle of -1 means no subtitle.
     */
    private int mTitle;
    private int mSubtitle;

    private CustomViewPracticeLayout(Builder builder) {
        super(builder.context);
        mTitle = builder.title;
        mSubtitle = builder.subtitle;

        // init reads mTitle and mSubtitle, so it must follow their assignments.
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_view_practice, this, true);
        ButterKnife.bind(this, v);

        mTvTitle.setText(mTitle);

        // Only exactly -1 hides the subtitle; for example, if subtitle is never set it stays -1
        // and the view is GONE, while any other value is passed to setText.
        if(mSubtitle == -1) {
            mTvSubtitle.setVisibility(View.GONE);
        } else {
            mTvSubtitle.setVisibility(View.VISIBLE);
            mTvSubtitle.setText(mSubtitle);
        }

        // v is this layout, because inflate with attachToRoot true returns the root, so a tap
        // anywhere on the card triggers this.
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on every click, not once at build time, so the chosen intent
                // follows the current state.
                if(Utils.isRemAppInstalled(v.getContext())) {
                    v.getContext().startActivity(Utils.opeRemApp(v.getContext()));
                } else {
                    v.getContext().startActivity(Utils.openRemAppPlayStore());
                }
            }
        });
    }

    public static class Builder {
        private Context context;
        private int title;
        /**
         * -1 is the "no subtitle" marker that init tests.
         */
        private int subtitle = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(int subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public CustomViewPracticeLayout build() {
            return new CustomViewPracticeLayout(this);
        }
    }
}
