/*
 * Default variant of the form view: it passes the Builder's title, description, button text and
 * form URL to CustomViewFormLayout and returns the green icon and the default button background.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;

import es.sw.mindfulness.R;

public class CustomViewFormDefaultLayout extends CustomViewFormLayout {

    /**
     * Private, so Builder.build() is the only way to create this view.
     */
    private CustomViewFormDefaultLayout(Builder builder) {
        super(builder.context, builder.title, builder.description, builder.buttonText, builder.urlForm);
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_assignment_green;
    }

    @Override
    protected int getButtonBackground() {
        return R.drawable.background_button_default;
    }

    /**
     * Extending the parent Builder with itself as the type parameter keeps chained setters
     * returning this Builder, so build() ends the chain.
     */
    public static class Builder extends CustomViewFormLayout.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public CustomViewFormDefaultLayout build() {
            return new CustomViewFormDefaultLayout(this);
        }
    }

}
