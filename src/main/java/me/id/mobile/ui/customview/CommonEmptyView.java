/*
 * Builds a centred vertical placeholder with a title, body text, an image and an optional action
 * button. The constructor inflates the layout into this view, binds the child fields and then
 * applies XML attributes. After that, either bind overload can replace the content from resource
 * ids. The button becomes visible only when a non-empty buttonText attribute is given or the
 * four-argument bind runs. Its clicks go to whichever callback is set at that moment.
 */
package me.id.mobile.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;

import me.id.mobile.R;
import me.id.mobile.helper.StringUtils;

import rx.functions.Action0;

public class CommonEmptyView extends LinearLayout {


    @BindView(android.R.id.title)
    TextView emptyViewTitle;
    @BindView(R.id.empty_view_text)
    TextView emptyViewText;
    @BindView(R.id.empty_view_image)
    ImageView emptyViewImage;
    @BindView(R.id.default_action_button)
    Button defaultActionButton;
    /**
     * Read at click time rather than captured by the listener, so a callback set after
     * construction, or replaced later, is the one that runs; while it is null, clicks do nothing.
     */
    Action0 onDefaultActionButtonClicked;

    public void setOnDefaultActionButtonClicked(Action0 onDefaultActionButtonClicked) {
        this.onDefaultActionButtonClicked = onDefaultActionButtonClicked;
    }

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's content goes inside this view and the call returns
        // this same container, so binding against it finds the children.
        final View view = inflater.inflate(R.layout.view_common_empty_view, this, true);
        // Must come before bindAttributes and the click listener setup, which both dereference the
        // bound fields.
        ButterKnife.bind(this, view);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        bindAttributes(context, attrs);

        defaultActionButton.setOnClickListener(v -> Optional
                .ofNullable(onDefaultActionButtonClicked).ifPresent(Action0::call));
    }

    private void bindAttributes(Context context, AttributeSet attrs) {
        // An absent attribute yields null, which keeps the layout's own value.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Commons, 0, 0);
        Optional.ofNullable(attributes.getString(R.styleable.Commons_android_title))
                .ifPresent(emptyViewTitle::setText);
        Optional.ofNullable(attributes.getString(R.styleable.Commons_android_text))
                .ifPresent(emptyViewText::setText);
        Optional.ofNullable(attributes.getDrawable(R.styleable.Commons_android_src))
                .ifPresent(emptyViewImage::setImageDrawable);

        // An empty buttonText is treated like an absent one: the button keeps whatever visibility
        // the layout gives it.
        Optional.ofNullable(attributes.getString(R.styleable.Commons_buttonText))
                .filter(buttonTitle -> !StringUtils.stringIsNullOrEmpty(buttonTitle))
                .ifPresent(buttonTitle -> {
                    defaultActionButton.setVisibility(VISIBLE);
                    defaultActionButton.setText(buttonTitle);
                });

        // Comes after the last read, since the TypedArray must not be used once it is recycled.
        attributes.recycle();
    }


    public void bind(@StringRes int titleStringRes, @StringRes int contentStringRes,
                     @DrawableRes int imageDrawableRes, @StringRes int defaultActionButtonStringRes) {
        bind(titleStringRes, contentStringRes, imageDrawableRes);
        // The three-argument bind never touches the button, so only this overload reveals it;
        // neither overload hides it again.
        defaultActionButton.setVisibility(VISIBLE);
        defaultActionButton.setText(defaultActionButtonStringRes);
    }

    public void bind(@StringRes int titleStringRes, @StringRes int contentStringRes,
                     @DrawableRes int imageDrawableRes) {
        // An id that names no drawable makes getDrawable throw, so a real drawable must be passed
        // even when only the text changes.
        emptyViewImage.setImageDrawable(getResources().getDrawable(imageDrawableRes));
        emptyViewTitle.setText(titleStringRes);
        emptyViewText.setText(contentStringRes);
    }
}
