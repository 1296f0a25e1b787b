/*
 * Kinds of MFA method, each bound to a string resource id that toString resolves through the
 * application context, so displayed names come from the app's string resources.
 */
package me.id.mobile.model.mfa;

import android.support.annotation.StringRes;

import java.beans.ConstructorProperties;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;

public enum MfaVerificationMethodType {
    ID_ME(R.string.mfa_idme),
    PHONE(R.string.mfa_phone),
    TOTP(R.string.mfa_totp);

    @StringRes
    private final int nameStringRes;

    @ConstructorProperties("nameStringRes")
    MfaVerificationMethodType(@StringRes int nameStringRes) {
        this.nameStringRes = nameStringRes;
    }

    @Override
    public String toString() {
        return WalletApplication.getContext().getString(nameStringRes);
    }
}
