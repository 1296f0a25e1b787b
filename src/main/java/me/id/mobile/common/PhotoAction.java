/*
 * Offers the two photo sources a user can pick, each with a localized label and an icon, through
 * the Action interface. Labels are read from string resources once, when the enum class
 * initializes, so later locale changes do not update them. fromInteger and fromText map an ordinal
 * or a label back to a constant, throwing IllegalArgumentException when nothing matches.
 */
package me.id.mobile.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;

import java.beans.ConstructorProperties;
import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;

public enum PhotoAction implements Action {
    CAMERA(WalletApplication.getContext().getString(R.string.take_photo), R.drawable.camera_icon),
    GALLERY(WalletApplication.getContext().getString(R.string.choose_photo_from_gallery), R.drawable.ic_gallery_photo_black_24dp) ;

    @Nullable
    @DrawableRes
    private final Integer iconResId;

    @NonNull
    private final String text;

    @ConstructorProperties({"text", "iconResId"})
    PhotoAction(@NonNull String text, @Nullable Integer iconResId) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        this.text = text;
        this.iconResId = iconResId;
    }

    @Nullable
    @DrawableRes
    @Override
    public Integer getIconResId() {
        return iconResId;
    }

    @Override
    public int getValue() {
        // The value is the ordinal: CAMERA is 0 and GALLERY is 1, so reordering the constants
        // changes these values.
        return ordinal();
    }

    @NonNull
    @Override
    public String toString() {
        return text;
    }

    @NonNull
    public static PhotoAction fromInteger(int value) {
        // Scans the constants in order; fromInteger(2) throws with the message "Invalid
        // PhotoAction value: 2".
        return Stream.of(values())
                .filter(drawerItem -> Objects.equals(drawerItem.getValue(), value))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(String
                        .format(Locale.US, "Invalid %s value: %d", PhotoAction.class.getSimpleName(), value)));
    }

    @NonNull
    public static PhotoAction fromText(String value) {
        // Matches against the localized label, so a label saved under another locale will not
        // match.
        return Stream.of(values())
                .filter(drawerItem -> Objects.equals(drawerItem.toString(), value))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(String
                        .format(Locale.US, "Invalid %s value: %s", PhotoAction.class.getSimpleName(), value)));
    }
}
