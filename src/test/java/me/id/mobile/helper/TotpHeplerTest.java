/*
 * Reads an otpauth URI with the TotpHepler static helpers. The secret and period come from the
 * query, and the issuer and account name from the path's issuer:account form.
 */
package me.id.mobile.helper;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The QR code of a TOTP account, as the two-step list reads it. */
@RunWith(RobolectricTestRunner.class)
public class TotpHeplerTest {

    @Test
    public void readsSecretPeriodIssuerAndAccountFromAnOtpauthUri() {
        Uri uri = Uri.parse("otpauth://totp/Acme:alice@example.com?secret=JBFHX9CSUMMI2IFV&period=60");

        assertEquals("JBFHX9CSUMMI2IFV", TotpHepler.getSecret(uri));
        assertEquals(Integer.valueOf(60), TotpHepler.getPeriod(uri));
        assertEquals("Acme", TotpHepler.getIssuerName(uri.getPath()));
        assertEquals("alice@example.com", TotpHepler.getAccountName(uri.getPath()));
    }

    @Test
    public void givesNoSecretForAnotherKindOfCode() {
        // The hotp host yields no secret, so only totp codes give one.
        assertNull(TotpHepler.getSecret(Uri.parse("otpauth://hotp/Acme:alice?secret=JBFHX9CSUMMI2IFV")));
        // A path without an issuer prefix gives no account name.
        assertNull(TotpHepler.getAccountName("/alice"));
    }
}
