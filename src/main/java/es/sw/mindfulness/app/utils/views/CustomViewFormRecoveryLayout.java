/*
 * Makes a concrete form card with the recovery icon and button background; its Builder fixes the
 * generic builder's T to itself, so chained setters lead into build.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;

import es.sw.mindfulness.R;

public class CustomViewFormRecoveryLayout extends CustomViewFormLayout {

    protected CustomViewFormRecoveryLayout(Builder builder) {
        super(builder.context, builder.title, builder.description, builder.buttonText,
                builder.urlForm);
    }

    @Override
    protected int getButtonBackground() {
        // A constant drawable id is returned, which is needed because this is read during the
        // superclass constructor.
        return R.drawable.background_button_default_recovery;
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_assignment_recovery;
    }

    public static class Builder extends CustomViewFormLayout.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public CustomViewFormRecoveryLayout build() {
            // Builder fields that were never set arrive as their defaults: a description of -1
            // hides the description view.
            return new CustomViewFormRecoveryLayout(this);
        }
    }
}
