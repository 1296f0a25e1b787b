/*
 * Declares what a card view draws: a color, a base drawable, an overlay and two non-null strings.
 */
package me.id.mobile.ui.common;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

public interface CardContentView {
    @ColorInt
    int getColor();

    @NonNull
    Drawable getDrawable();

    @NonNull
    Drawable getOverlay();

    @NonNull
    String getTitle();

    @NonNull
    String getName();
}
