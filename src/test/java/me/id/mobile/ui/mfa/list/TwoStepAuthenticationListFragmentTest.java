/*
 * Checks how the two-step list responds to scanned QR codes. A valid otpauth code adds one account
 * row. A code missing its secret or account name, or one that is not an otpauth URI, shows a
 * decoding error that goes away after a while and adds nothing. Scanning the same code twice shows
 * the already-added error. rows and emptyView let the tests compare the exact texts below the
 * toolbar with what an empty list shows.
 */
package me.id.mobile.ui.mfa.list;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import me.id.mobile.R;
import me.id.mobile.ui.mfa.TwoStepAppTest;
import stubserver.AppHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TwoStepAuthenticationListFragmentTest extends TwoStepAppTest {

    /**
     * The period parameter is included, but it does not change the row texts checked here.
     */
    private static final String QR = "otpauth://totp/Acme:alice@example.com?secret=JBFHX9CSUMMI2IFV&period=45";

    @Test
    public void aScannedQrCodeAddsItsAccountToTheList() {
        TwoStepAuthenticationListActivity list = openTwoStepList(signIn());
        // A fresh account has no two-step accounts, so only the empty view shows.
        assertEquals(emptyView(list), rows(list));

        scan(list, text(list, R.string.add_account), QR);

        AppHost.waitForText(list, "Acme");
        // The row shows the account's email twice, then the TOTP type, then the issuer.
        assertEquals(asList("alice@example.com", "alice@example.com", text(list, R.string.mfa_totp), "Acme"),
                rows(list));
    }

    @Test
    public void aQrCodeWithoutSecretOrNameShowsTheDecodingErrorAndAddsNothing() {
        TwoStepAuthenticationListActivity list = openTwoStepList(signIn());
        String error = text(list, R.string.there_was_an_error_decoding_this_qr);

        // The three cases run in turn on the same list: the first lacks the secret, the second
        // lacks the account name, and the third is not an otpauth URI.
        for (String qr : asList("otpauth://totp/Acme:alice@example.com?period=45",
                "otpauth://totp/Acme?secret=JBFHX9CSUMMI2IFV", "A plain text")) {
            scan(list, qr);

            AppHost.waitForText(list, error);
            List<String> rows = rows(list);
            // The error text sits among the rows. Once it is removed, what remains must equal the
            // empty view, which proves nothing was added.
            assertTrue(qr, rows.remove(error));
            assertEquals(qr, emptyView(list), rows);
            // The message times out before the next scan.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Polls until the error is gone, so the next iteration starts from the bare empty
            // view.
            AppHost.waitUntil(() -> rows(list).equals(emptyView(list)));
        }
    }

    @Test
    public void theSameAccountTwiceShowsTheAlreadyAddedError() {
        TwoStepAuthenticationListActivity list = openTwoStepList(signIn());
        scan(list, QR);
        AppHost.waitForText(list, "Acme");

        scan(list, QR);

        AppHost.waitForText(list, text(list, R.string.mfa_account_already_added_error));
        // The issuer appears exactly once, so the duplicate scan added no second row.
        assertEquals(1, Collections.frequency(AppHost.visibleTexts(list), "Acme"));
    }

    /** What an empty list shows: its empty view. */
    private static List<String> emptyView(TwoStepAuthenticationListActivity list) {
        return asList(text(list, R.string.no_accounts), text(list, R.string.scan_a_qr_code_to_add_an_account),
                text(list, R.string.add_account));
    }

    /** What the list shows below its toolbar (the add item is the toolbar's last text). */
    private static List<String> rows(TwoStepAuthenticationListActivity list) {
        List<String> texts = AppHost.visibleTexts(list);
        // Takes everything after the toolbar's add item. If the add text were missing, indexOf
        // would give -1, the sublist would start at 0, and the toolbar's texts would be included.
        return texts.subList(texts.indexOf(text(list, R.string.add)) + 1, texts.size());
    }
}
