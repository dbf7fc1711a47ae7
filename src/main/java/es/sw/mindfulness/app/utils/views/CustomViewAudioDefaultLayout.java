/*
 * Default variant of the audio row: it hands the Builder's values to CustomViewAudioLayout and
 * supplies the green icon and the colorPrimary separator color that the parent's init reads.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;

import es.sw.mindfulness.R;

public class CustomViewAudioDefaultLayout extends CustomViewAudioLayout {

    public CustomViewAudioDefaultLayout(Builder builder) {
        super(builder.context, builder.title, builder.subtitle, builder.audioResource, builder.showVerticalSeparator,
                builder.onAudioListener);
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_audiotrack_green;
    }

    @Override
    protected int getColor() {
        return R.color.colorPrimary;
    }

    /**
     * Passing itself as the type parameter makes each chained setter return this Builder, so
     * build() can end the chain.
     */
    public static class Builder extends CustomViewAudioLayout.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public CustomViewAudioDefaultLayout build() {
            return new CustomViewAudioDefaultLayout(this);
        }
    }

}
