/*
 * Lists the settings menu rows, each pairing a start icon with a text string resource. Every row
 * shows an end arrow, is clickable and has no label text. getText resolves the string through the
 * application context.
 */
package me.id.mobile.ui.setting;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.MenuItem;

enum SettingMenuItem implements MenuItem {

    PERSONAL_INFO(R.drawable.ic_my_ids, R.string.personal_info),
    PREFERENCES(R.drawable.preference_tool, R.string.preferences),
    /**
     * The lone semicolon ends the constant list, so new rows go above it.
     */
    ;

    @DrawableRes
    final int startDrawableRes;

    @StringRes
    final int textStringRes;

    SettingMenuItem(@DrawableRes final int startDrawableRes, @StringRes final int textStringRes) {
        this.startDrawableRes = startDrawableRes;
        this.textStringRes = textStringRes;
    }

    @Override
    public int getStartDrawableRes() {
        return startDrawableRes;
    }

    @Nullable
    @Override
    public String getLabelTextRes() {
        return null;
    }

    @Override
    public String getText() {
        return WalletApplication.getContext().getResources().getString(this.textStringRes);
    }

    @Override
    public boolean hasEndArrow() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

}
