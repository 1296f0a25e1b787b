/*
 * Defines the two preference rows, each with a text resource, a leading icon, a row type and an
 * end-arrow flag, plus a mutable checked state used by switch rows. getText resolves the string
 * through the application context, so that context must be available when rows are bound.
 */
package me.id.mobile.ui.setting.preference;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.MenuItem;
import me.id.mobile.ui.common.MenuItemType;

enum PreferenceMenuItem implements MenuItem {
    SHOP_OFFERS(R.string.id_me_shop_offers, R.drawable.shopping_cart, MenuItemType.SWITCH, false),
    DEFAULT_HOMEPAGE(R.string.default_homepage, R.drawable.global, MenuItemType.TEXT, true);

    @StringRes
    final int textStringRes;

    @DrawableRes
    final int startDrawableRes;

    @NonNull
    final MenuItemType menuItemType;

    final boolean hasEndArrow;

    /**
     * Mutable state on an enum constant lives for the whole process and is seen by every list
     * built from these constants.
     */
    boolean checked;

    PreferenceMenuItem(@StringRes int textStringRes, @DrawableRes int startDrawableRes, @NonNull MenuItemType menuItemType, boolean hasEndArrow) {
        // A null row type fails during class initialisation, before any constant can be used.
        if (menuItemType == null) {
            throw new NullPointerException("menuItemType");
        }
        this.textStringRes = textStringRes;
        this.startDrawableRes = startDrawableRes;
        this.menuItemType = menuItemType;
        this.hasEndArrow = hasEndArrow;
    }


    public int getTextStringRes() {
        return textStringRes;
    }

    @Override
    public int getStartDrawableRes() {
        return startDrawableRes;
    }

    @NonNull
    public MenuItemType getMenuItemType() {
        return menuItemType;
    }

    @Override
    public boolean hasEndArrow() {
        return hasEndArrow;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Nullable
    @Override
    public String getLabelTextRes() {
        // No row has a label, so this always returns null.
        return null;
    }

    @Override
    public String getText() {
        return WalletApplication.getContext().getString(textStringRes);
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
