/*
 * Scans two TOTP accounts, one with the default period and one with a 7-second period. For each,
 * the code screen must show the code and the seconds left that a local RFC 6238 computation gives
 * for the current time, and the short-period screen must move on to the next step's code. totp
 * computes the expected code independently of the app. waitForCode polls the screen against it
 * because the time step can change between reads.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.app.Activity;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import me.id.mobile.R;
import me.id.mobile.ui.mfa.TwoStepAppTest;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import stubserver.AppHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class GenerateMfaSecurityCodeFragmentTest extends TwoStepAppTest {

    /** RFC 6238's test key, "12345678901234567890", and its base32 form. */
    private static final byte[] RFC_KEY = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
    /**
     * Passed in the first scanned URI, so the app works from the same key bytes as RFC_KEY.
     */
    private static final String RFC_KEY_BASE32 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    /** The bytes of the base32 secret JBSWY3DPEHPK3PXP. */
    private static final byte[] OTHER_KEY = {0x48, 0x65, 0x6c, 0x6c, 0x6f, 0x21, (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};

    @Test
    public void showsTheRfc6238CodeAndSecondsLeftAndTheNextCodeWhenThePeriodTurns() throws Exception {
        TwoStepAuthenticationListActivity list = openTwoStepList(signIn());
        scan(list, "otpauth://totp/Acme:alice@example.com?secret=" + RFC_KEY_BASE32);
        // A 7-second period lets the test see the code turn over within a short wait.
        scan(list, "otpauth://totp/Bank:bob@example.com?secret=JBFHX9CSUMMI2IFV&period=7");

        // No period in the code: 30 seconds.
        AppHost.tap(list, "Acme");
        Activity acme = AppHost.next(GenerateMfaSecurityCodeActivity.class);
        assertTrue(AppHost.visibleTexts(acme).containsAll(asList("alice@example.com", "Acme", text(acme, R.string.mfa_totp))));
        waitForCode(acme, RFC_KEY, 30);
        acme.onBackPressed();
        AppHost.returnTo(list, acme);

        AppHost.tap(list, "Bank");
        Activity bank = AppHost.next(GenerateMfaSecurityCodeActivity.class);
        assertTrue(AppHost.visibleTexts(bank).containsAll(asList("bob@example.com", "Bank")));
        // The returned step is the one whose code was seen. The next step's code must then appear
        // on its own, driven by the screen's timer.
        long step = waitForCode(bank, OTHER_KEY, 7);
        AppHost.waitUntil(() -> AppHost.visibleTexts(bank).contains(totp(OTHER_KEY, step + 1)));
        // Makes sure the two steps do not share a code, which would let the previous wait pass
        // without any change on screen.
        assertNotEquals(totp(OTHER_KEY, step), totp(OTHER_KEY, step + 1));
    }

    /**
     * Waits until the screen shows the code for the current time step and the seconds left in it
     * (the screen updates them on its own timer); the time step.
     */
    private static long waitForCode(Activity screen, byte[] key, int period) {
        // A one-element array lets the lambda record the step it last matched, because captured
        // locals must be effectively final.
        long[] step = new long[1];
        AppHost.waitUntil(() -> {
            // The step and the seconds left are recomputed on each poll. For example, at second
            // 100 with period 7 the step is 14 and 7 - 100 % 7 = 5 seconds are left.
            long now = System.currentTimeMillis() / 1000;
            step[0] = now / period;
            return AppHost.visibleTexts(screen).containsAll(asList(totp(key, step[0]), String.valueOf(period - now % period)));
        });
        return step[0];
    }

    /** RFC 6238 (HMAC-SHA1, 6 digits) for a time step. */
    private static String totp(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            // The time step is MACed as an 8-byte counter, big-endian because that is ByteBuffer's
            // default order.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            // Dynamic truncation: the low 4 bits of the last byte pick an offset from 0 to 15. The
            // four bytes at that offset, with the sign bit masked off, form a 31-bit number.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            // Keeps the last six decimal digits, zero-padded, so 1234 becomes 001234.
            return String.format("%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception so that callers and lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
