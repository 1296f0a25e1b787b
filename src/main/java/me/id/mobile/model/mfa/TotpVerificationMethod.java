/*
 * TOTP MFA method that carries a seed plus an optional issuer, period and user id. Its setters
 * return this so calls can be chained. Equality and hashCode use the seed together with the
 * superclass result. getPeriod wraps the period in an Optional. getIssuer falls back to the base
 * empty string when the issuer is null or empty. The type is always TOTP and the image a timer
 * drawable.
 */
package me.id.mobile.model.mfa;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import me.id.mobile.R;
import me.id.mobile.helper.StringUtils;

import org.parceler.Parcel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * A TOTP device
 */
@Data
@EqualsAndHashCode(callSuper = true, of = "seed")
@ToString(callSuper = true)
@Accessors(chain = true, fluent = false)
@Parcel
public class TotpVerificationMethod extends MfaVerificationMethod {
    String seed;
    @Nullable
    String issuer;
    @Nullable
    Integer period;
    @Nullable
    String userId;

    /**
     * Setters are written out to return TotpVerificationMethod rather than the base type, keeping
     * chains typed to this class.
     */
    public TotpVerificationMethod setIssuer(@Nullable String issuer) {
        this.issuer = issuer;
        return this;
    }

    public TotpVerificationMethod setPeriod(@Nullable Integer period) {
        this.period = period;
        return this;
    }

    public TotpVerificationMethod setSeed(String seed) {
        this.seed = seed;
        return this;
    }

    public TotpVerificationMethod setUserId(@Nullable String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public MfaVerificationMethodType getType() {
        return MfaVerificationMethodType.TOTP;
    }

    /**
     * Returns an empty Optional when the period was never set, so callers choose their own
     * default.
     */
    public Optional<Integer> getPeriod() {
        return Optional.ofNullable(period);
    }

    @Override
    public String getIssuer() {
        // Both null and "" fall back to super.getIssuer(), which returns "".
        return StringUtils.stringIsNullOrEmpty(issuer) ? super.getIssuer() : issuer;
    }

    @Override
    @DrawableRes
    public int getImageResource() {
        return R.drawable.timerwatch;
    }
}
