/*
 * Base model for an MFA method with a name and a drawable id; Lombok adds chained accessors,
 * subclasses override getType and getImageResource, and getIssuer defaults to an empty string.
 */
package me.id.mobile.model.mfa;

import android.support.annotation.DrawableRes;

import org.parceler.Parcel;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A MFA device
 */
@Data
@Accessors(chain = true)
@Parcel
public class MfaVerificationMethod {
    String name;
    @DrawableRes
    int imageResource;

    public MfaVerificationMethodType getType() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public String getIssuer() {
        return "";
    }

    @DrawableRes
    public int getImageResource() {
        throw new UnsupportedOperationException("Not implemented");
    }

}
