/*
 * Shows a header made of an icon and, when the inflated layout has one, a text line, stacked
 * vertically. The constructor inflates getLayoutRes() into itself, binds the children, reads the
 * text and src attributes, and shows the src drawable as the icon. Subclasses can swap the layout
 * by overriding getLayoutRes. That override runs from this constructor, before the subclass's own
 * fields are initialized. A layout without text1 leaves textView null, and both setText overloads
 * then throw.
 */
package me.id.mobile.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Dimension;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.id.mobile.R;

public class CommonHeaderView extends LinearLayout {

    public ImageView getIconImageView() {
        return iconImageView;
    }

    @Nullable
    public TextView getTextView() {
        return textView;
    }

    @Nullable
    public Drawable getDefaultImage() {
        return defaultImage;
    }

    @BindView(android.R.id.text1)
    @Nullable
    TextView textView;
    @BindView(android.R.id.icon)
    ImageView iconImageView;

    @Nullable
    private Drawable defaultImage;

    public CommonHeaderView(Context context) {
        this(context, null);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(getLayoutRes(), this, true);
        ButterKnife.bind(this, view);

        setOrientation(VERTICAL);

        bindAttributes(context, attrs);

        // An absent src attribute leaves the icon that the layout defines untouched.
        if (defaultImage != null) {
            setImage(defaultImage);
        }

    }

    public void setMarginBottom(@Dimension(unit = Dimension.PX) float marginBottom) {
        // Fresh params replace any width, height or margins set earlier: MATCH_PARENT by
        // WRAP_CONTENT with zero margins except the bottom. For example, 24.7f becomes a 24 px
        // bottom margin after the int cast.
        LinearLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) marginBottom);

        this.setLayoutParams(params);
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.view_common_header;
    }

    private void bindAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Commons, 0, 0);

        // Runs even when the attribute is absent (null text), but only when the layout has text1.
        if (textView != null) {
            setText(attributes.getString(R.styleable.Commons_android_text));
        }

        defaultImage = attributes.getDrawable(R.styleable.Commons_android_src);

        attributes.recycle();
    }

    public void setText(@StringRes int stringResId) {
        if (textView == null) {
            throw new IllegalStateException("Set text is not supported");
        }
        textView.setText(stringResId);
    }

    public void setText(String string) {
        if (textView == null) {
            throw new IllegalStateException("Set text is not supported");
        }
        textView.setText(string);
    }

    public void setImage(@Nullable Drawable drawable) {
        iconImageView.setImageDrawable(drawable);
    }
}
