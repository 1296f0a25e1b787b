/*
 * Lists the U2F failures the app reports, each with a numeric code string and a string resource
 * for its user-facing message, and turns any of them into a
 * U2fRegistrationOrAuthenticationException.
 */
package me.id.mobile.model.mfa.u2f;

import android.support.annotation.StringRes;

import java.beans.ConstructorProperties;

import lombok.Getter;
import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;

public enum U2fError {
    UNKNOWN("100", R.string.u2f_error_100_message),
    ERROR_CREATING_EC_KEY("110", R.string.u2f_error_110_message),
    ERROR_ACCESSING_STORED_KEYS("120", R.string.u2f_error_120_message),
    BAD_REQUEST("200", R.string.u2f_error_200_message),
    INVALID_KEY_HANDLE("210", R.string.u2f_error_210_message),
    SIGNATURE_ERROR("220", R.string.u2f_error_220_message),
    DEVICE_ALREADY_REGISTERED("300", R.string.u2f_error_300_message),
    AUTHENTICATION_TIMEOUT("400", R.string.u2f_error_400_message),
    ERROR_VERIFYING_USER_PRESENCE("410", R.string.u2f_error_410_message),
    USER_DENIED("420", R.string.u2f_error_420_message),
    FAILED_TO_GET_AUTHENTICATION_EVENT("500", R.string.u2f_error_500_message);

    @Getter
    final String code;

    /**
     * Holds a resource id, not text, so the message is looked up only when an exception is built.
     */
    @StringRes
    final int messageStringRes;

    @ConstructorProperties({"code", "messageStringRes"})
    U2fError(String code, @StringRes int messageStringRes) {
        this.code = code;
        this.messageStringRes = messageStringRes;
    }

    /**
     * Builds a new exception on each call. The message is resolved through the application context
     * at that moment, so the context must already be available.
     */
    public U2fRegistrationOrAuthenticationException getException() {
        return U2fRegistrationOrAuthenticationException.builder()
                .code(code)
                .message(WalletApplication.getContext().getString(messageStringRes))
                .build();
    }

    /**
     * initCause returns Throwable, hence the cast back. The code and message are the same as in
     * the no-argument form.
     */
    public U2fRegistrationOrAuthenticationException getException(Throwable cause) {
        return (U2fRegistrationOrAuthenticationException) getException().initCause(cause);
    }
}
