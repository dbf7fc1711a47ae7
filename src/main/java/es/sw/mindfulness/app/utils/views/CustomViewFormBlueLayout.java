/*
 * Blue variant of the form view. It passes the title, description, button text and form URL
 * collected by its Builder to CustomViewFormLayout. Its two overrides return the blue icon and the
 * blue button background drawable.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;

import es.sw.mindfulness.R;

public class CustomViewFormBlueLayout extends CustomViewFormLayout {

    protected CustomViewFormBlueLayout(Builder builder) {
        super(builder.context, builder.title, builder.description, builder.buttonText, builder.urlForm);
    }
    @Override
    protected int getIcon() {
        return R.drawable.ic_assignment_blue;
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.background_button_default_blue;
    }

    /**
     * Extending the parent Builder with itself as the type parameter keeps chained setters
     * returning this Builder, so build() ends the chain.
     */
    public static class Builder extends CustomViewFormLayout.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public CustomViewFormBlueLayout build() {
            return new CustomViewFormBlueLayout(this);
        }
    }
}
