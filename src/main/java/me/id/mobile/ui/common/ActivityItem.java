package me.id.mobile.ui.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import org.threeten.bp.LocalDateTime;

/**
 * Defines UI item holding basic activity info
 */
public interface ActivityItem {
    /**
     * @return activity item description
     */
    String getDescription();

    /**
     * @return activity item placeholder image resourceId
     */
    @DrawableRes
    int getPlaceholder();

    /**
     * @return dateTime of activity
     */
    @Nullable
    LocalDateTime getDate();

    /**
     * @return logoUrl of activity
     */
    @Nullable
    String getLogoUrl();
}
