/*
 * Verification method whose display name is the email in its identity metadata, with a fixed
 * issuer string, drawable and type.
 */
package me.id.mobile.model.mfa;

import android.support.annotation.DrawableRes;

import java.beans.ConstructorProperties;

import lombok.Getter;
import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.u2f.IdentityMetadata;

import org.parceler.Parcel;

@Parcel
@Getter
public class IdMeVerificationMethod extends MfaVerificationMethod {
    IdentityMetadata identityMetadata;

    @ConstructorProperties("identityMetadata")
    public IdMeVerificationMethod(IdentityMetadata identityMetadata) {
        this.identityMetadata = identityMetadata;
    }

    /**
     * Leaves identityMetadata null; the parcel reader uses this constructor and then sets the
     * field. Until then, getName throws NullPointerException.
     */
    public IdMeVerificationMethod() {
    }

    @Override
    public String getName() {
        return identityMetadata.getEmail();
    }

    @Override
    public String getIssuer() {
        // Looks the issuer up through the application context, so the text follows the app's
        // string resources.
        return WalletApplication.getContext().getString(R.string.id_me_name);
    }

    @Override
    @DrawableRes
    public int getImageResource() {
        return R.drawable.phone_security;
    }

    @Override
    public MfaVerificationMethodType getType() {
        return MfaVerificationMethodType.ID_ME;
    }
}
