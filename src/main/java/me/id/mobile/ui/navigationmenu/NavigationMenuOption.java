/*
 * Lists the fixed menu entries, each pairing a title string resource with an icon drawable. Only
 * SIGN_OUT is built with the three-argument constructor and passes true for dangerOption; the
 * others use the two-argument constructor, which leaves it at false. toString resolves the title
 * into text through WalletApplication's context, so the title shown follows the current resources.
 */
package me.id.mobile.ui.navigationmenu;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.beans.ConstructorProperties;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;

/**
 * Declaration order here is the order in which the fragment lists the options.
 */
enum NavigationMenuOption implements CommonNavigationMenuOption {
    MY_IDS(R.string.my_ids, R.drawable.ic_my_ids),
    MY_LOGINS(R.string.my_logins, R.drawable.ic_key_grey),
    SETTINGS(R.string.settings, R.drawable.ic_settings),
    TWO_STEP_AUTHENTICATION(R.string.two_step_authentication, R.drawable.ic_lock),
    SECURITY(R.string.security, R.drawable.ic_security),
    ACTIVITY(R.string.activity_feed, R.drawable.ic_activity),
    MY_CASH(R.string.my_cash, R.drawable.ic_dolar),
    HELP(R.string.help, R.drawable.ic_help),
    SIGN_OUT(R.string.sign_out, R.drawable.ic_exit, true);

    @StringRes private final int titleStringRes;

    @DrawableRes
    private final int iconResId;

    private boolean dangerOption;

    @ConstructorProperties({"titleStringRes", "iconResId", "dangerOption"})
    NavigationMenuOption(int titleStringRes, int iconResId, boolean dangerOption) {
        this.titleStringRes = titleStringRes;
        this.iconResId = iconResId;
        this.dangerOption = dangerOption;
    }

    @ConstructorProperties({"titleStringRes", "iconResId"})
    NavigationMenuOption(int titleStringRes, int iconResId) {
        this.titleStringRes = titleStringRes;
        this.iconResId = iconResId;
    }

    @DrawableRes
    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public boolean isDangerOption() {
        return dangerOption;
    }

    @Override
    public String toString() {
        // The title is looked up on each call instead of being cached, so a resource change shows
        // up the next time toString is called.
        return WalletApplication.getContext().getString(titleStringRes);
    }
}
