/*
 * Contract for a menu entry that exposes an icon drawable and whether the entry is flagged as a
 * danger option.
 */
package me.id.mobile.ui.navigationmenu;

import android.support.annotation.DrawableRes;

public interface CommonNavigationMenuOption {
    @DrawableRes int getIconResId();

    boolean isDangerOption();
}
