/*
 * A vertical header row for a dashboard section. It inflates its own layout into itself, binds the
 * title and plus-button views with ButterKnife, and sets the title from the android:title
 * attribute in the Commons styleable. The plus button shows only while an add callback is set:
 * setOnAddOptionTapped stores the callback and sets the button's visibility in one step, and a tap
 * runs the stored callback.
 */
package me.id.mobile.ui.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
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

public class DashboardSectionHeaderView extends LinearLayout {

    @BindView(android.R.id.title)
    TextView title;
    @BindView(R.id.plus_button)
    ImageView plusButton;

    @Nullable
    private Action0 onAddOptionTapped;

    public DashboardSectionHeaderView(final Context context) {
        this(context, null);
    }

    public DashboardSectionHeaderView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Binding must come after inflation because the bound views live in the inflated layout.
     * bindAttributes must come after binding because it writes to title.
     */
    public DashboardSectionHeaderView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.view_dashboard_section_header, this, true);

        ButterKnife.bind(this, view);

        setOrientation(LinearLayout.VERTICAL);

        bindAttributes(context, attributeSet);
    }

    private void bindAttributes(final Context context, final AttributeSet attributeSet) {
        // When android:title is not set, getString returns null and the title shows empty.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.Commons, 0, 0);
        title.setText(a.getString(R.styleable.Commons_android_title));

        // The TypedArray must not be read after recycle, so the title is read first.
        a.recycle();
    }

    public void setOnAddOptionTapped(@Nullable final Action0 onAddOptionTapped) {
        this.onAddOptionTapped = onAddOptionTapped;

        setPlusButtonVisibility(onAddOptionTapped != null);
    }

    /**
     * Public, so callers can hide the button even while a callback is set. GONE also gives up the
     * button's space in the layout.
     */
    public void setPlusButtonVisibility(final boolean visible) {
        plusButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @OnClick(R.id.plus_button)
    public void onPlusButtonTapped() {
        // A null callback is allowed and hides the button, but this check still covers a tap that
        // arrives without a callback.
        if (onAddOptionTapped != null) {
            onAddOptionTapped.call();
        }
    }
}
