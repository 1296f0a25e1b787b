/*
 * Checks sign-in against the stub server. A full sign-in must register the device with a public
 * key and store the session and key preferences. It must also show the account's affiliations and
 * linked logins on the dashboard. Cancelling the sign-in page must leave the user on the sign-in
 * screen, with no dialog open and no key sent to the server.
 */
package me.id.mobile.ui.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.customview.LoadingProgressDialog;
import me.id.mobile.ui.dashboard.DashboardActivity;
import stubserver.Account;
import stubserver.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInSignUpFragmentTest extends AppTest {

    @Test
    public void signingInExchangesKeysAndShowsTheAccountsIdsAndLogins() {
        DashboardActivity dashboard = signIn();

        // The dashboard fills from the server, so the test waits for one affiliation before
        // checking the others all at once.
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        assertTrue(AppHost.visibleTexts(dashboard).containsAll(java.util.Arrays.asList(
                "Student ID affiliation", "Legal ID affiliation", "Facebook", "Google")));
        // Takes the first device in the account's map; a registration and a public key both being
        // set show that the key exchange reached the server.
        Account.Device device = server.account().devices().values().iterator().next();
        assertNotNull(device.registration);
        assertNotNull(device.publicKey);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(dashboard);
        assertTrue(preferences.contains("session") && preferences.contains("RSA_KEY"));
    }

    @Test
    public void cancellingTheSignInPageStaysOnTheSignInScreen() {
        SignInSignUpActivity signIn = startSignedOut();
        AppHost.tap(signIn, text(signIn, R.string.sign_in));
        // The negative button of the latest dialog cancels the sign-in page.
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);

        // Waits until every loading dialog has closed, so the checks below don't run while the
        // cancelled sign-in is still winding down.
        AppHost.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof LoadingProgressDialog).noneMatch(Dialog::isShowing));
        // After that, no dialog of any kind may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
        assertTrue(AppHost.visibleTexts(signIn).contains(text(signIn, R.string.sign_in)));
        // No device holds a public key, so no key was exchanged; allMatch is also true when the
        // account has no devices.
        assertTrue(server.account().devices().values().stream().allMatch(device -> device.publicKey == null));
    }
}
