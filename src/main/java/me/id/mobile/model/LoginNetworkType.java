/*
 * Login networks as named in JSON, each bundling a title string, brand color, card icon, lowercase
 * handle and an optional connection type from the web-verify library. As a CardContentView it
 * resolves these resources through the application context on each call. Cards built from it get a
 * title, a color, an icon and a shared overlay.
 */
package me.id.mobile.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Getter;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.CardContentView;
import me.id.webverifylib.IDmeConnectionType;

@AllArgsConstructor(onConstructor =
@__({@ConstructorProperties({"titleStringRes", "colorRes", "drawableRes", "handle",
        "scope"})}))
public enum LoginNetworkType implements CardContentView {
    // DS_LOGON has a null scope, unlike the other networks, so callers of getScope must handle
    // null.
    @SerializedName("dslogon") DS_LOGON(R.string.ds_logon, R.color.ds_logon_blue,
                                        R.drawable.card_ic_ds, LoginNetworkType.DS_LOGON_HANDLE, null),
    @SerializedName("facebook") FACEBOOK(R.string.facebook, R.color.facebook_blue,
                                         R.drawable.card_ic_facebook, LoginNetworkType.FACEBOOK_HANDLE, IDmeConnectionType.FACEBOOK),
    @SerializedName("google") GOOGLE(R.string.google, R.color.google_red,
                                     R.drawable.card_ic_google, LoginNetworkType.GOOGLE_HANDLE, IDmeConnectionType.GOOGLE_PLUS),
    @SerializedName("linkedin") LINKED_IN(R.string.linkedin, R.color.linkedin_blue,
                                          R.drawable.card_ic_linkedin, LoginNetworkType.LINKED_IN_HANDLE, IDmeConnectionType.LINEDIN);

    @StringRes
    private final int titleStringRes;

    @ColorRes
    private final int colorRes;

    @DrawableRes
    private final int drawableRes;

    // These handles repeat the JSON names. The constants above may use them because static final
    // String constants are compile-time constants, inlined before any enum constant is built.
    private static final String DS_LOGON_HANDLE = "dslogon";
    private static final String FACEBOOK_HANDLE = "facebook";
    private static final String GOOGLE_HANDLE = "google";
    private static final String LINKED_IN_HANDLE = "linkedin";

    @Getter
    private final String handle;

    @Getter
    private final @Nullable IDmeConnectionType scope;

    @Override
    public @NonNull
    String getTitle() {
        return WalletApplication.getContext().getString(titleStringRes);
    }

    @Override
    public @NonNull
    String getName() {
        // Name and title are the same localized string.
        return getTitle();
    }

    @Override
    public @ColorInt
    int getColor() {
        // Resolves the color resource to an ARGB int on every call, using the current application
        // resources.
        return WalletApplication.getContext().getResources().getColor(colorRes);
    }

    @Override
    public @NonNull
    Drawable getDrawable() {
        return WalletApplication.getContext().getResources().getDrawable(drawableRes);
    }

    // Loaded once, when the enum class initializes after its constants. Every network therefore
    // returns the same Drawable instance, and the application context must already exist at that
    // point.
    private static final Drawable CARD_OVERLAY =
            WalletApplication.getContext().getResources().getDrawable(R.drawable.card_overlay_login);

    @Override
    public @NonNull
    Drawable getOverlay() {
        return CARD_OVERLAY;
    }
}
