/*
 * Tests the PIN screen that enrols a U2F key and confirms sign-ins. It covers choosing a new PIN
 * twice, refusing a weak or mismatched PIN, and counting wrong PINs down to a failed confirmation.
 * It also covers using a fingerprint instead, including the messages shown when the device has no
 * sensor or no enrolled finger. Robolectric's shadow fingerprint manager plays the sensor. Results
 * are checked on screen and in the server's keys, events, assertions and reports.
 */
package me.id.mobile.ui.u2f.pin;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;

import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.u2f.U2fAppTest;
import me.id.mobile.ui.u2f.confirmation.U2fConfirmationActivity;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventActivity;
import stubserver.AppHost;
import stubserver.U2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerifyPinFragmentTest extends U2fAppTest {

    @Test
    public void enrollingWithANewPinRegistersTheKeyWithTheServerAndListsIt() {
        DashboardActivity dashboard = signIn();
        VerifyPinActivity pinScreen = openEnrolment(dashboard);
        // Tapping the PIN option starts the new-PIN flow. The first entry is asked for with
        // enter_pin and the second with re_enter_pin, and the two waits check that order.
        AppHost.tap(pinScreen, text(pinScreen, R.string.pin));
        AppHost.waitForText(pinScreen, text(pinScreen, R.string.enter_pin));
        enterPin(pinScreen, PIN);
        AppHost.waitForText(pinScreen, text(pinScreen, R.string.re_enter_pin));
        enterPin(pinScreen, PIN);
        // Only after the second, matching entry does the PIN screen close back to the dashboard
        // and the confirmation screen open.
        AppHost.returnTo(dashboard, pinScreen);

        U2fConfirmationActivity secured = AppHost.next(U2fConfirmationActivity.class);
        AppHost.waitForText(secured, text(secured, R.string.your_account_is_secured));
        List<U2f.Key> keys = server.u2f().keys();
        // There must be exactly one key, filed under the account's email, and the enrolment event
        // (index 0, the first one opened) must be accepted.
        assertEquals(1, keys.size());
        assertEquals("jordan.rivera@example.com", keys.get(0).email);
        assertEquals("accepted", server.u2f().events().get(0).status);
        AppHost.tap(secured, text(secured, R.string.continue_text));
        AppHost.returnTo(dashboard, secured);

        NavigationMenuActivity menu = openMenu(dashboard);
        AppHost.tap(menu, text(menu, R.string.two_step_authentication));
        TwoStepAuthenticationListActivity list = AppHost.next(TwoStepAuthenticationListActivity.class);
        AppHost.waitForText(list, "jordan.rivera@example.com");
        // The enrolled key is listed with the account's email and the app's own name from
        // id_me_name.
        assertTrue(AppHost.visibleTexts(list).contains(text(list, R.string.id_me_name)));
    }

    @Test
    public void aWeakNewPinIsRefused() {
        VerifyPinActivity pinScreen = openEnrolment(signIn());
        AppHost.tap(pinScreen, text(pinScreen, R.string.pin));
        // Only one entry is typed: the weak PIN is expected to be refused straight away, before a
        // second entry is asked for.
        enterPin(pinScreen, "190000");

        AppHost.waitForText(pinScreen, text(pinScreen, R.string.error_message_weak_pin));
        assertTrue(AppHost.visibleTexts(pinScreen).contains(text(pinScreen, R.string.enter_pin)));
        // Refusal must leave the server without any key, and the screen back at enter_pin for a
        // fresh choice.
        assertTrue(server.u2f().keys().isEmpty());
    }

    @Test
    public void aSecondPinThatDiffersIsRefused() {
        VerifyPinActivity pinScreen = openEnrolment(signIn());
        AppHost.tap(pinScreen, text(pinScreen, R.string.pin));
        enterPin(pinScreen, PIN);
        // 275914 differs from PIN only in its last digit, which is enough to fail the match.
        enterPin(pinScreen, "275914");

        AppHost.waitForText(pinScreen, text(pinScreen, R.string.pins_are_not_equal));
        assertTrue(AppHost.visibleTexts(pinScreen).contains(text(pinScreen, R.string.enter_pin)));
        // A mismatch keeps the screen open and restarts at enter_pin, so the user picks a new PIN
        // from the start.
        assertFalse(pinScreen.isFinishing());
        assertTrue(server.u2f().keys().isEmpty());
    }

    @Test
    public void aWrongPinShowsTheAttemptsLeft() {
        DashboardActivity dashboard = signInAndEnrol();
        U2fAuthenticationEventActivity request = openSignInAttempt(dashboard);
        AppHost.tap(request, text(request, R.string.approve));
        AppHost.returnTo(dashboard, request);
        VerifyPinActivity pinScreen = AppHost.next(VerifyPinActivity.class);
        // One wrong entry against the enrolled PIN.
        enterPin(pinScreen, "123456");

        // After one wrong entry the message must read 5 attempts remaining, the quantity string
        // chosen and formatted with 5. That means six tries in all, which the next test uses up.
        AppHost.waitForText(pinScreen, pinScreen.getResources()
                .getQuantityString(R.plurals.incorrect_pin_x_attempts_remaining, 5, 5));
        assertFalse(pinScreen.isFinishing());
        assertTrue(server.u2f().assertions().isEmpty());
    }

    @Test
    public void afterTheLastWrongPinTheConfirmationFails() {
        DashboardActivity dashboard = signInAndEnrol();
        U2fAuthenticationEventActivity request = openSignInAttempt(dashboard);
        AppHost.tap(request, text(request, R.string.approve));
        AppHost.returnTo(dashboard, request);
        VerifyPinActivity pinScreen = AppHost.next(VerifyPinActivity.class);
        // Six wrong entries: the first leaves 5, and each further one takes one more, so the sixth
        // leaves none and ends the confirmation.
        for (int attempt = 0; attempt < 6; attempt++) {
            enterPin(pinScreen, "123456");
        }
        AppHost.returnTo(dashboard, pinScreen);

        // The failure report reaches the server asynchronously, hence the wait.
        AppHost.waitUntil(() -> !server.u2f().reports().isEmpty());
        U2f.Report report = server.u2f().reports().get(0);
        assertEquals("410", report.code);
        // events().get(1) is the sign-in attempt, after the enrolment at index 0, and it must be
        // marked failed with no assertion sent.
        assertEquals("failed", server.u2f().events().get(1).status);
        assertTrue(server.u2f().assertions().isEmpty());
    }

    @Test
    public void aFingerprintEnrolsTheKeyAndConfirmsASignIn() {
        Context app = RuntimeEnvironment.getApplication();
        // The device is set up so the fingerprint option can succeed: hardware present, one
        // enrolled finger, a secure lock screen and the permission already granted.
        ShadowFingerprintManager sensor = sensor();
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        DashboardActivity dashboard = signIn();
        VerifyPinActivity pinScreen = openEnrolment(dashboard);
        AppHost.tap(pinScreen, text(pinScreen, R.string.fingerprint));
        AppHost.waitForText(pinScreen, text(pinScreen, R.string.touch_the_fingerprint_sensor));
        // authenticationSucceeds makes the shadow sensor report a successful touch to the
        // authentication the screen started.
        sensor.authenticationSucceeds();
        AppHost.returnTo(dashboard, pinScreen);
        U2fConfirmationActivity secured = AppHost.next(U2fConfirmationActivity.class);
        AppHost.waitForText(secured, text(secured, R.string.your_account_is_secured));
        assertEquals(1, server.u2f().keys().size());
        AppHost.tap(secured, text(secured, R.string.continue_text));
        AppHost.returnTo(dashboard, secured);

        U2fAuthenticationEventActivity request = openSignInAttempt(dashboard);
        AppHost.tap(request, text(request, R.string.approve));
        AppHost.returnTo(dashboard, request);
        VerifyPinActivity fingerprintScreen = AppHost.next(VerifyPinActivity.class);
        // This time the fingerprint option is never tapped: the screen is expected to open
        // straight on the fingerprint prompt for a key enrolled with a fingerprint.
        AppHost.waitForText(fingerprintScreen, text(fingerprintScreen, R.string.touch_the_fingerprint_sensor));
        sensor.authenticationSucceeds();
        AppHost.returnTo(dashboard, fingerprintScreen);

        U2fAuthenticationEventActivity verified = AppHost.next(U2fAuthenticationEventActivity.class);
        AppHost.waitForText(verified, text(verified, R.string.sign_in_verified));
        assertEquals(1, server.u2f().assertions().size());
    }

    @Test
    public void withoutASensorTheFingerprintOptionSaysSo() {
        VerifyPinActivity pinScreen = openEnrolment(signIn());
        AppHost.tap(pinScreen, text(pinScreen, R.string.fingerprint));
        // The user allows the app to use the fingerprint sensor.
        ShadowActivity.PermissionsRequest request = shadowOf(pinScreen).getLastRequestedPermission();
        // Granting on the application shadow makes later permission checks pass, matching the
        // result handed to the callback next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Robolectric records the permission request but does not answer it, so the test calls the
        // callback with the recorded request code and permissions.
        pinScreen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // No hardware was declared on the shadow, so the app must report the missing sensor and
        // still offer the PIN option.
        AppHost.waitForText(pinScreen, text(pinScreen, R.string.your_device_does_not_have_a_fingerprint_sensor));
        assertTrue(AppHost.visibleTexts(pinScreen).contains(text(pinScreen, R.string.pin)));
    }

    @Test
    public void withoutAnEnrolledFingerTheFingerprintOptionSaysSo() {
        // Hardware is present and permission granted, but no fingerprints are set, so the option
        // fails at the enrolled-finger check.
        sensor().setIsHardwareDetected(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        VerifyPinActivity pinScreen = openEnrolment(signIn());
        AppHost.tap(pinScreen, text(pinScreen, R.string.fingerprint));

        AppHost.waitForText(pinScreen, text(pinScreen, R.string.register_at_least_one_fingerprint_in_settings));
        assertTrue(AppHost.visibleTexts(pinScreen).contains(text(pinScreen, R.string.pin)));
    }

    /** Robolectric's fingerprint manager, which plays the sensor. */
    private static ShadowFingerprintManager sensor() {
        // Settings made on this shadow before the screen opens are what the screen's fingerprint
        // checks see.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
    }
}
