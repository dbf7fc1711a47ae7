/*
 * Recovery variant of the audio row. It hands the values collected by its Builder to
 * CustomViewAudioLayout and supplies the recovery icon and the recovery separator color that the
 * parent's init reads.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;

import es.sw.mindfulness.R;

public class CustomViewAudioRecoveryLayout extends CustomViewAudioLayout {

    public CustomViewAudioRecoveryLayout(Builder builder) {
        super(builder.context, builder.title, builder.subtitle, builder.audioResource, builder.showVerticalSeparator,
                builder.onAudioListener);
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_audiotrack_recovery;
    }

    @Override
    protected int getColor() {
        return R.color.recovery;
    }

    /**
     * Passing itself as the type parameter makes each chained setter return this Builder, so
     * build() can end the chain.
     */
    public static class Builder extends CustomViewAudioLayout.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public CustomViewAudioRecoveryLayout build() {
            return new CustomViewAudioRecoveryLayout(this);
        }
    }
}
