/*
 * Display data for one menu entry: start icon, text, optional label, whether it is clickable, and
 * whether it shows an end arrow.
 */
package me.id.mobile.ui.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

public interface MenuItem {

    @DrawableRes
    int getStartDrawableRes();

    String getText();

    @Nullable
    String getLabelTextRes();

    boolean isClickable();

    boolean hasEndArrow();

}
