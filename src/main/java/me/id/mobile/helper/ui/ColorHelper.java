/*
 * Converts a color resource into an uppercase "#RRGGBB" string.
 */
package me.id.mobile.helper.ui;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

import me.id.mobile.WalletApplication;

public class ColorHelper {
  @NonNull
  public static String getResourceColorHexString(@ColorRes int colorResId) {
    int color = WalletApplication.getContext().getResources().getColor(colorResId);
    // Masking drops alpha, so 0x80FF0000 yields "#FF0000".
    return String.format("#%06X", (0xFFFFFF & color));
  }
}
