/*
 * Builds an abstract form card that shows a title, an optional description, an icon and a button,
 * and the button opens a form address through Utils.openURL. The constructor stores the resource
 * ids and the URL, then init inflates a fixed layout and fills its views. Subclasses supply the
 * icon and the button background through two abstract methods that init calls. The generic Builder
 * collects the values, and each setter returns the subclass's own builder type, so chained calls
 * can end in that subclass's build method.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.utils.Utils;

/**
 * Esta clase será la encargada de mostrar el view de una actividad de formulario
 */
public abstract class CustomViewFormLayout extends LinearLayout {

    @BindView(R.id.tv_custom_view_form_title) TextView mTvTitle;
    @BindView(R.id.tv_custom_view_form_description) TextView mTvDescription;
    @BindView(R.id.btn_send_form) TextView mBtnSend;
    @BindView(R.id.im_custom_view_form) ImageView mIvIcon;

    /**
     * String resource ids read by init; they must be assigned before init runs because init is
     * called from the constructor.
     */
    private int mTitle;
    private int mDescription;
    private int mButtonText;
    private String mUrlForm;

    protected CustomViewFormLayout(Context context, int title, int description, int buttonText,
                                   String urlForm) {
        super(context);

        mTitle = title;
        mDescription = description;
        mButtonText = buttonText;
        mUrlForm = urlForm;

        // Must come after the field assignments above, since init reads every one of them.
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the children are added to this layout and the returned view is
        // this layout itself, so the binding searches this card.
        View v = inflater.inflate(R.layout.custom_view_form, this, true);
        ButterKnife.bind(this, v);

        mTvTitle.setText(mTitle);
        // getIcon and getButtonBackground run here, inside the superclass constructor and before
        // any subclass field is initialized, so overrides must return values that need no subclass
        // instance state.
        mIvIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), getIcon()));
        mBtnSend.setBackground(ContextCompat.getDrawable(getContext(), getButtonBackground()));

        // -1 is the builder's default for "no description": if description is never set, -1
        // reaches here and the view is GONE, so it takes no space in the card.
        if(mDescription > -1) {
            mTvDescription.setText(mDescription);
            mTvDescription.setVisibility(View.VISIBLE);
        } else {
            mTvDescription.setVisibility(View.GONE);
        }

        mBtnSend.setText(mButtonText);
        mBtnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUrlForm is read at click time and passed with the clicked view's context.
                Utils.openURL(v.getContext(), mUrlForm);
            }
        });
    }

    protected abstract int getButtonBackground();

    protected abstract int getIcon();

    /**
     * Self-typed builder in which T is the concrete subclass builder; each unchecked cast to T
     * holds only when a subclass declares itself as T, as CustomViewFormRecoveryLayout.Builder
     * does.
     */
    public static class Builder<T> {
        protected Context context;
        protected int title;
        protected int description = -1;
        protected int buttonText;
        protected String urlForm;

        /**
         * Package-private, so only builders in this package can call it.
         */
        Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T title(int title) {
            this.title = title;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T description(int description) {
            this.description = description;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T buttonText(int buttonText) {
            this.buttonText = buttonText;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T urlForm(String urlForm) {
            this.urlForm = urlForm;
            return (T) this;
        }

    }
}
