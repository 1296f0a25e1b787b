/*
 * Extends the design-library text input layout so that an error message shows a start icon taken
 * from the alertIcon attribute. The icon is read once at construction. Each setError call then
 * finds the error text view again and gives it the icon, a 9dp gap and vertical centring.
 */
package me.id.mobile.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import me.id.mobile.R;
import me.id.mobile.helper.ui.MetricsHelper;

public class TextInputLayoutWithErrorImage extends TextInputLayout {
    /**
     * Converted from dp to pixels once, when the class is loaded.
     */
    private static final int ERROR_DRAWABLE_PADDING = MetricsHelper.dpToPxInt(9);
    private TextView errorView;
    private Drawable errorDrawableStart;

    public TextInputLayoutWithErrorImage(final Context context) {
        this(context, null);
    }

    public TextInputLayoutWithErrorImage(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayoutWithErrorImage(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // This may be null here, since no error view need exist yet; setError repeats the lookup.
        errorView = (TextView) findViewById(R.id.textinput_error);

        bindAttributes(context, attrs);
    }

    @Override
    public void setErrorEnabled(final boolean enabled) {
        super.setErrorEnabled(enabled);
    }

    @Override
    public void setError(@Nullable final CharSequence error) {
        super.setError(error);

        // the error view is created lazily by the parent, so look it up again
        errorView = (TextView) findViewById(R.id.textinput_error);

        // Runs after the parent has set the text, so the icon lands on whichever view now holds
        // the error.
        setupDrawableError();
    }

    private void setupDrawableError() {
        // With no icon from attributes, or no error view found, the parent's default look stays as
        // it is.
        if (errorDrawableStart != null && errorView != null) {
            errorView.setCompoundDrawablePadding(ERROR_DRAWABLE_PADDING);
            errorView.setCompoundDrawablesWithIntrinsicBounds(errorDrawableStart, null, null, null);
            errorView.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    private void bindAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Commons, 0, 0);

        // An absent alertIcon gives null, which turns the icon off.
        errorDrawableStart = a.getDrawable(R.styleable.Commons_alertIcon);

        // The typed array is handed back once the drawable has been read and is not touched
        // afterward.
        a.recycle();
    }
}
