/*
 * Blue variant of the audio row. It passes the values collected by its Builder to
 * CustomViewAudioLayout, which inflates and fills the view inside its constructor. The two
 * overrides supply the blue icon and the blue separator color that the parent's init reads.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;

import es.sw.mindfulness.R;

public class CustomViewAudioBlueLayout extends CustomViewAudioLayout {

    public CustomViewAudioBlueLayout(Builder builder) {
        super(builder.context, builder.title, builder.subtitle, builder.audioResource, builder.showVerticalSeparator,
                builder.onAudioListener);
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_audiotrack_blue;
    }

    @Override
    protected int getColor() {
        return R.color.blue;
    }

    /**
     * Passing itself as the type parameter makes each chained setter return this Builder, so
     * build() can end the chain.
     */
    public static class Builder extends CustomViewAudioLayout.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public CustomViewAudioBlueLayout build() {
            return new CustomViewAudioBlueLayout(this);
        }
    }

}
