/*
 * Lists the onboarding pages in display order, each pairing a description string resource with an
 * image drawable resource. OnboardingPageAdapter uses declaration order as page positions and the
 * number of constants as the page count, so adding, removing or reordering constants changes the
 * pager directly.
 */
package me.id.mobile.ui.onboarding;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.beans.ConstructorProperties;

import me.id.mobile.R;

public enum OnboardingItem {

    IDENTITY(R.string.onboarding_identity, R.drawable.onboarding_identity),
    DISCOUNTS(R.string.onboarding_discounts, R.drawable.onboarding_discounts),
    SECURITY(R.string.onboarding_security, R.drawable.onboarding_security),
    ACTIVITIES(R.string.onboarding_activities, R.drawable.onboarding_activities);

    @StringRes
    private final int descriptionResId;

    @DrawableRes
    private final int imageRes;

    /**
     * The annotation names the constructor parameters after the fields they fill.
     */
    @ConstructorProperties({"descriptionResId", "imageRes"})
    OnboardingItem(int descriptionResId, int imageRes) {
        this.descriptionResId = descriptionResId;
        this.imageRes = imageRes;
    }

    /**
     * Get the description string resource identifier.
     * @return description string resource identifier
     */
    public int getDescriptionResId() {
        return descriptionResId;
    }

    /**
     * Get image drawable resource identifier.
     * @return image drawable resource identifier
     */
    public int getImageRes() {
        return imageRes;
    }

}
