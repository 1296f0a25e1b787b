/*
 * Phone-based MFA method that adds no fields and fixes its type to PHONE and its image to a chat
 * drawable.
 */
package me.id.mobile.model.mfa;

import android.support.annotation.DrawableRes;

import me.id.mobile.R;

import org.parceler.Parcel;

@Parcel
public class PhoneVerificationMethod extends MfaVerificationMethod {
    @Override
    public MfaVerificationMethodType getType() {
        return MfaVerificationMethodType.PHONE;
    }

    @Override
    @DrawableRes
    public int getImageResource() {
        return R.drawable.phone_chat;
    }
}
