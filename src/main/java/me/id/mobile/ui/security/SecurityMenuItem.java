/*
 * Lists the security menu rows. Each row pairs a start icon with a text resource, and every row is
 * clickable, shows an end arrow and has no label.
 */
package me.id.mobile.ui.security;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.beans.ConstructorProperties;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.MenuItem;

enum SecurityMenuItem implements MenuItem {

    CHANGE_PASSWORD(R.drawable.ic_lock, R.string.change_your_password),
    PARTNERS_GRANTED_ACCESS(R.drawable.ic_group, R.string.partners_granted_access),
    ;

    @DrawableRes
    final int startDrawableRes;
    @StringRes
    final int textResId;

    @ConstructorProperties({"startDrawableRes", "textResId"})
    SecurityMenuItem(int startDrawableRes, int textResId) {
        this.startDrawableRes = startDrawableRes;
        this.textResId = textResId;
    }

    @Override
    public int getStartDrawableRes() {
        return this.startDrawableRes;
    }

    @Nullable
    @Override
    public String getLabelTextRes() {
        return null;
    }

    @Override
    public String getText() {
        // The text is looked up through the application context on each call rather than stored
        // when the constant is created.
        return WalletApplication.getContext().getString(textResId);
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean hasEndArrow() {
        return true;
    }
}
