/*
 * Menu entry with a start icon, a label, a value text, an end-arrow flag and a clickability flag.
 * The Lombok constructor takes the fields in declaration order, for example (icon, "Email", null,
 * true, false); label and text stay mutable through setters.
 */
package me.id.mobile.ui.common;

import android.support.annotation.DrawableRes;

import lombok.AllArgsConstructor;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.StringUtils;

@AllArgsConstructor
public class CommonMenuItem implements MenuItem {
    @DrawableRes final int startDrawableRes;

    /**
     * Holds the label as a String, not a resource id.
     */
    String labelTextRes;

    public void setLabelTextRes(String labelTextRes) {
        this.labelTextRes = labelTextRes;
    }

    String text;

    public void setText(String text) {
        this.text = text;
    }

    final boolean hasEndArrow;

    final boolean isClickable;

    public int getStartDrawableRes() {
        return startDrawableRes;
    }

    public String getLabelTextRes() {
        return labelTextRes;
    }

    public boolean hasEndArrow() {
        return hasEndArrow;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public String getText() {
        // A null or empty text, say "", yields the localized n_a string; any other value is
        // returned unchanged.
        return StringUtils.stringIsNullOrEmpty(text) ? WalletApplication.getContext().getString(R.string.n_a) : text;
    }
}
