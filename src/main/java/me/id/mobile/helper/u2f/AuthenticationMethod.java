/*
 * Names the two user-verification methods: fingerprint and PIN.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.VisibleForTesting;

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public enum AuthenticationMethod {
    FINGERPRINT, PIN
}
