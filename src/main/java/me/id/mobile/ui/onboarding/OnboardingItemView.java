/*
 * Inflates a centered page view holding an image and a description for one onboarding item. On
 * construction it measures every item's description at the screen width minus padding and fixes
 * the text view to the tallest result, so all pages share one description height.
 * bindOnboardingItem then sets the image, adjusts the bottom padding from the image height and
 * sets the text.
 */
package me.id.mobile.ui.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import me.id.mobile.R;
import me.id.mobile.helper.ui.MetricsHelper;

public class OnboardingItemView extends LinearLayout {

    /**
     * A 280dp reference image height converted to pixels once, subtracted from each drawable's
     * intrinsic height to give the bottom padding.
     */
    private static final int CIRCLE_MAX_IMAGE_SIZE = MetricsHelper.dpToPxInt(280f);

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.description)
    TextView description;

    public OnboardingItemView(Context context) {
        this(context, null);
    }

    public OnboardingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnboardingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_onboarding_item, this, true);
        ButterKnife.bind(this, view);
        setGravity(Gravity.CENTER);

        setupMaxDescriptionSize();
    }

    /**
     * Measure max description size (height), to put all descriptions into one height.
     */
    public void setupMaxDescriptionSize() {
        Stream.of(OnboardingItem.values())
                .map(onboardingItem -> {
                    description.setText(onboardingItem.getDescriptionResId());

                    // Width is capped AT_MOST at the full display width minus this view's
                    // horizontal padding, and height is unspecified, so the measured height
                    // reflects the text wrapping at that width.
                    description.measure(
                            MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels
                                    - getPaddingLeft() - getPaddingRight(), MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    return description.getMeasuredHeight();
                })
                .max((a, b) -> a.compareTo(b))
                .ifPresent(height -> description.setHeight(height));
    }

    /**
     * Update view with given item data.
     * @param onboardingItem item to present.
     */
    public void bindOnboardingItem(@NonNull OnboardingItem onboardingItem) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), onboardingItem.getImageRes());
        image.setImageDrawable(drawable);
        // Bottom padding is the image height minus 280dp; for example a 300dp image gives 20dp and
        // a 260dp image gives -20dp.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                drawable.getIntrinsicHeight() - CIRCLE_MAX_IMAGE_SIZE);

        // The height fixed by setupMaxDescriptionSize stays in place, so shorter texts leave spare
        // space and every page lines up.
        description.setText(onboardingItem.getDescriptionResId());
    }

}
