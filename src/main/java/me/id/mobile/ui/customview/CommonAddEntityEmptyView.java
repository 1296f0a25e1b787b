/*
 * Shows an empty-state row that prompts the user to add an item. It inflates its layout into
 * itself, binds the text and icon views, and applies text, background colour and icon from XML
 * attributes. Taps on the button, text or icon all reach onPlusButtonTapped, which runs the
 * callback set through setOnAddOptionTapped and does nothing when none is set. The view starts
 * GONE, so callers must make it visible themselves.
 */
package me.id.mobile.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.id.mobile.R;

import rx.functions.Action0;

public class CommonAddEntityEmptyView extends LinearLayout {

    @BindView(android.R.id.text1)
    TextView text;

    @BindView(android.R.id.icon)
    ImageView imageView;

    @Nullable
    private Action0 onAddOptionTapped;

    public CommonAddEntityEmptyView(Context context) {
        // The chained constructors all end in the three-argument one, so inflation and binding
        // happen once whichever is used.
        this(context, null);
    }

    public CommonAddEntityEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAddEntityEmptyView(Context context, AttributeSet attrs, int
        defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_common_add_entity_empty_view, this, true);

        // Binding must follow inflation because the bound ids live in the inflated layout.
        // bindAttributes depends on text and imageView being set here.
        ButterKnife.bind(this, view);

        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        bindAttributes(context, attrs);
    }

    private void bindAttributes(Context context, AttributeSet attrs) {
        // Reads the shared Commons styleable. With null attrs each lookup returns its default, so
        // the text ends up empty and the icon unchanged.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Commons, 0, 0);

        text.setText(ta.getString(R.styleable.Commons_android_text));

        // -1 is the default when no background attribute is given; in that case the view's own
        // background is kept.
        int backgroundColor = ta.getColor(R.styleable.Commons_android_background, -1);
        if (backgroundColor != -1){
            setBackgroundColor(backgroundColor);
        }

        Drawable icon = ta.getDrawable(R.styleable.Commons_android_icon);
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }

        // The TypedArray is returned to the system here and must not be read afterwards.
        ta.recycle();
    }

    public void setText(@StringRes int textStringRes) {
        text.setText(textStringRes);
    }

    public void setOnAddOptionTapped(@Nullable Action0 onAddOptionTapped) {
        this.onAddOptionTapped = onAddOptionTapped;
    }

    @OnClick({R.id.buttonWithText, android.R.id.text1, android.R.id.icon})
    public void onPlusButtonTapped(){
        // The callback is nullable, so taps before a callback is set, or after it is cleared, are
        // ignored.
        if (onAddOptionTapped != null) {
            onAddOptionTapped.call();
        }
    }
}
