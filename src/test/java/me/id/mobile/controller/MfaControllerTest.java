/*
 * Round-trips one TOTP account through the MFA controller's encrypted storage. A session user is
 * set, the account is added, and the stored preference value is read back. That value must be a
 * single ciphertext item that does not contain the seed's hex form. A fresh controller, which can
 * only use the stored form, must then return the account with every field intact.
 */
package me.id.mobile.controller;

import java.nio.charset.StandardCharsets;
import java.util.List;

import me.id.mobile.model.EncryptedItem;
import me.id.mobile.model.Session;
import me.id.mobile.model.User;
import me.id.mobile.model.mfa.MfaVerificationAccount;
import me.id.mobile.model.mfa.TotpVerificationMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.util.encoders.Hex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** TOTP accounts are kept encrypted (native idme-native library) and read back from that form. */
@RunWith(RobolectricTestRunner.class)
public class MfaControllerTest {

    private static final String SEED = "JBSWY3DPEHPK3PXP";

    @Test
    public void aTotpAccountReadsBackFromItsEncryptedForm() {
        // Sets a signed-in user whose ID is the same as the account's user ID, which the read-back
        // compares with getAccountId() and getUserId().
        Session session = new Session();
        session.setUser(new User().setId("user-1").setEmail("alice@example.com"));
        new SessionController().setSession(session);

        TotpVerificationMethod totp = (TotpVerificationMethod) new TotpVerificationMethod()
                .setUserId("user-1")
                .setIssuer("Acme")
                .setSeed(SEED)
                .setPeriod(60)
                .setName("alice@example.com");
        // await() blocks until the add completes, so the shared preferences read next already hold
        // the write.
        new MfaController().addMfaVerificationAccount(totp).await();

        // What is stored is ciphertext: one item, and the seed is not in it.
        EncryptedItem[] stored = new SharedPreferencesController()
                .getEntity("sharedPreferencesMfaAccountKey", EncryptedItem[].class)
                .get();
        assertEquals("accounts that fail to encrypt are dropped", 1, stored.length);
        // The seed is looked for in hex form, the same form the stored item is exposed in, so a
        // plaintext seed would show up as a substring.
        assertFalse(stored[0].getHexadecimalString()
                .contains(Hex.toHexString(SEED.getBytes(StandardCharsets.UTF_8))));

        // A new controller has only the stored form to read from.
        List<MfaVerificationAccount> accounts = new MfaController().getUserAccounts();
        assertEquals("accounts that fail to decrypt are dropped", 1, accounts.size());
        assertEquals("user-1", accounts.get(0).getAccountId());
        assertEquals("alice@example.com", accounts.get(0).getAccountName());
        assertEquals(1, accounts.get(0).getVerificationMethods().size());
        TotpVerificationMethod readBack = (TotpVerificationMethod) accounts.get(0).getVerificationMethods().get(0);
        assertEquals(SEED, readBack.getSeed());
        assertEquals("Acme", readBack.getIssuer());
        // getPeriod() wraps the period and get() unwraps it, so the 60 set above must survive the
        // encrypt and decrypt round trip.
        assertEquals(Integer.valueOf(60), readBack.getPeriod().get());
        assertEquals("alice@example.com", readBack.getName());
        assertEquals("user-1", readBack.getUserId());
    }
}
