/*
 * Checks that the server's record of the device push token follows the Firebase token. The record
 * must match after sign-in, after signing out and back in, and after deleteInstanceId forces a new
 * token. Offline, a new token must neither reach the server nor sign the user out. serverToken
 * reads the first device's push token from the stub account, and waitForTheDevicesTokenOnTheServer
 * polls until it equals the token Firebase currently gives.
 */
package me.id.mobile.googleservices;

import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.id.mobile.AppTest;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.onboarding.SignInSignUpActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstanceIdListenerServiceTest extends AppTest {

    @Test
    public void theServerHoldsTheDevicesTokenAfterSignInAndAfterSigningOutAndInAgain() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        waitForTheDevicesTokenOnTheServer();

        // Signs out through the menu and confirms the dialog. It then signs in again on the
        // sign-in screen that follows, so the second wait covers a fresh registration.
        tapSignOut(openMenu(dashboard));
        answerSignOut(DialogAction.POSITIVE);
        AppHost.waitForText(signIn(AppHost.next(SignInSignUpActivity.class)), "Troop ID affiliation");
        waitForTheDevicesTokenOnTheServer();
    }

    @Test
    public void aNewPushTokenRegistersTheDeviceAgain() throws Exception {
        AppHost.waitForText(signIn(), "Troop ID affiliation");

        // Deleting the instance ID makes the next getToken() return a new token, which the app is
        // expected to send to the server.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        String token = FirebaseInstanceId.getInstance().getToken();

        AppHost.waitUntil(() -> token.equals(serverToken()));
    }

    @Test
    public void offlineANewPushTokenKeepsTheUserSignedInAndTheServersTokenInPlace() throws Exception {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        String old = waitForTheDevicesTokenOnTheServer();
        server.disconnect();

        FirebaseInstanceId.getInstance().deleteInstanceId();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Offline there is nothing to wait for, so two seconds of wall-clock time are let pass for
        // any registration attempt to run and fail.
        long end = System.currentTimeMillis() + 2000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > end);

        assertNotEquals(old, token);
        assertEquals(old, serverToken());
        // No started activity means the app did not redirect to sign-in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dashboard).contains("session"));
    }

    /** Waits until the server holds the device's current push token, and returns it. */
    private static String waitForTheDevicesTokenOnTheServer() {
        AppHost.waitUntil(() -> FirebaseInstanceId.getInstance().getToken().equals(serverToken()));
        return serverToken();
    }

    /** The push token the server holds for the device, the one that registered since the reset. */
    private static String serverToken() {
        // Takes the first device the account lists, and gives null when no device has registered.
        return server.account().devices().values().stream().map(device -> device.pushToken).findFirst().orElse(null);
    }
}
