/*
 * Follows a scanned TOTP account from the two-step list to its security code screen and into the
 * remove screen. Confirming must remove the account and close the code screen; cancelling must
 * keep both. The helpers run in order: openTwoStepListWithAnAccount adds the account, openCode
 * opens it from the list, and openRemove opens the removal from the code screen. Each helper waits
 * on a text showing that its screen is ready.
 */
package me.id.mobile.ui.mfa.remove;

import android.app.Activity;

import org.junit.Test;

import me.id.mobile.R;
import me.id.mobile.ui.mfa.TwoStepAppTest;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import me.id.mobile.ui.mfa.securitycode.GenerateMfaSecurityCodeActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MfaRemoveVerificationMethodFragmentTest extends TwoStepAppTest {

    @Test
    public void removingAnAccountAndConfirmingTakesItOffTheList() {
        TwoStepAuthenticationListActivity list = openTwoStepListWithAnAccount();
        Activity code = openCode(list);
        Activity remove = openRemove(code);

        AppHost.tap(remove, text(remove, R.string.remove));
        // The removal is confirmed with a message and an OK button instead of the screen closing
        // at once.
        AppHost.waitForText(remove, text(remove, R.string.remove_mfa_account_confirmation));
        AppHost.tap(remove, text(remove, R.string.ok));
        AppHost.returnTo(code, remove);
        // After a confirmed removal the code screen is finishing too, so returning from it lands
        // on the list.
        assertTrue(code.isFinishing());
        AppHost.returnTo(list, code);

        assertFalse(AppHost.visibleTexts(list).contains("alice@example.com"));
    }

    @Test
    public void cancellingTheRemovalKeepsTheAccount() {
        TwoStepAuthenticationListActivity list = openTwoStepListWithAnAccount();
        Activity code = openCode(list);
        Activity remove = openRemove(code);

        AppHost.tap(remove, text(remove, R.string.cancel));
        AppHost.returnTo(code, remove);
        // A cancelled removal leaves the code screen open, so it is backed out of by hand to reach
        // the list.
        assertFalse(code.isFinishing());
        code.onBackPressed();
        AppHost.returnTo(list, code);

        assertTrue(AppHost.visibleTexts(list).contains("alice@example.com"));
    }

    private static TwoStepAuthenticationListActivity openTwoStepListWithAnAccount() {
        TwoStepAuthenticationListActivity list = openTwoStepList(signIn());
        scan(list, "otpauth://totp/Acme:alice@example.com?secret=JBFHX9CSUMMI2IFV");
        // Waiting for the issuer makes sure the account is in the list before openCode taps it.
        AppHost.waitForText(list, "Acme");
        return list;
    }

    private static Activity openCode(TwoStepAuthenticationListActivity list) {
        AppHost.tap(list, "Acme");
        return AppHost.next(GenerateMfaSecurityCodeActivity.class);
    }

    /** The security code screen's remove link: the removal asks first. */
    private static Activity openRemove(Activity code) {
        AppHost.tap(code, text(code, R.string.remove));
        Activity remove = AppHost.next(MfaRemoveVerificationMethodActivity.class);
        AppHost.waitForText(remove, text(remove, R.string.remove_mfa_account_question));
        return remove;
    }
}
