package me.id.mobile.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Action {

    /**
     * Null when the action has no icon.
     */
    @Nullable
    @DrawableRes
    Integer getIconResId();

    /**
     * Integer code used to look the action up again.
     */
    int getValue();

    // abstract to get a text of the enum value
    @NonNull
    @Override
    String toString();

}
