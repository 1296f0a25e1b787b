/*
 * Reads TOTP setup data from otpauth URIs: secret and period from query parameters, issuer and
 * account from a "/issuer:account" path, returning null rather than throwing on unmatched input.
 */
package me.id.mobile.helper;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.annimon.stream.Exceptional;

public class TotpHepler {

    private static final String TOTP = "totp";
    private static final String OTP_SCHEME = "otpauth";
    private static final String SECRET_PARAM = "secret";
    private static final String PERIOD_PARAM = "period";

    @Nullable
    public static String getSecret(Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            String authority = uri.getAuthority();
            // The scheme match ignores case, but the authority must be exactly the lowercase totp.
            if (OTP_SCHEME.equalsIgnoreCase(scheme) && TOTP.equals(authority)) {
                return uri.getQueryParameter(SECRET_PARAM);
            }
        }
        return null;
    }

    @Nullable
    public static Integer getPeriod(Uri uri) {
        String scheme = uri != null ? uri.getScheme() : null;
        if (!OTP_SCHEME.equalsIgnoreCase(scheme)) {
            return null;
        }
        // Integer.valueOf throws on a missing or non-numeric period; Exceptional captures that so
        // get() yields null.
        return Exceptional.of(() -> Integer.valueOf(uri.getQueryParameter(PERIOD_PARAM))).get();
    }

    @Nullable
    private static String getUserInPath(String path) {
        String result = null;
        // A path without the leading slash or a colon gives null, as does one that is blank after
        // trimming.
        if (path != null && path.startsWith("/") && path.contains(":")) {
            result = path.substring(1).trim();
            if (result.length() == 0) {
                result = null;
            }
        }
        return result;
    }

    public static String getAccountName(String path) {
        String accountName = null;
        String user = getUserInPath(path);
        if (user != null && user.contains(":")) {
            // The limit of 2 splits only at the first colon, so "/A:b:c" gives issuer A and
            // account b:c.
            accountName = user.split(":", 2)[1];
        }
        return accountName;
    }

    public static String getIssuerName(String path) {
        String issuerName = null;
        String user = getUserInPath(path);
        if (user != null && user.contains(":")) {
            issuerName = user.split(":", 2)[0];
        }
        return issuerName;
    }

}
