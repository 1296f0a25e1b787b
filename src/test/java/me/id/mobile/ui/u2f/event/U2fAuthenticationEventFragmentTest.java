/*
 * Tests how the app handles U2F sign-in attempts once a key is enrolled. One attempt arrives by
 * push and is approved with the PIN. Pending attempts are counted in the dashboard banner and
 * confirmed in the order they were opened. One attempt is denied, and a revoked key's attempts
 * disappear. Each test drives the screens through AppHost, then checks the events, assertions and
 * reports that the server recorded.
 */
package me.id.mobile.ui.u2f.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import me.id.mobile.R;
import me.id.mobile.googleservices.FcmService;
import me.id.mobile.ui.StartActivity;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import me.id.mobile.ui.u2f.U2fAppTest;
import me.id.mobile.ui.u2f.pin.VerifyPinActivity;
import stubserver.AppHost;
import stubserver.U2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class U2fAuthenticationEventFragmentTest extends U2fAppTest {

    @Test
    public void aPushedSignInIsConfirmedWithThePinAndVerifiedByTheServer() throws PendingIntent.CanceledException {
        signInAndEnrol();
        U2f.Event attempt = server.u2f().openSignInAttempt();
        // The push is delivered by calling the service's onMessageReceived directly with the
        // server's push data for this attempt. setupService builds the service under Robolectric
        // and runs its onCreate first.
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage(server.u2f().pushData(attempt)));

        // The shadow notification manager records what the app posted; waiting for exactly one
        // shows that the push produced a single notification.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        AppHost.waitUntil(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Confirm it's you", shadowOf(notification).getContentTitle());
        assertEquals("Sign-in attempt to Outdoor Outfitters", shadowOf(notification).getContentText());
        // Sending the content intent stands for tapping the notification. The three next calls
        // then expect StartActivity, the dashboard and the event screen, in that order.
        notification.contentIntent.send();
        AppHost.next(StartActivity.class);
        DashboardActivity opened = AppHost.next(DashboardActivity.class);
        U2fAuthenticationEventActivity request = AppHost.next(U2fAuthenticationEventActivity.class);
        String justNow = text(request, R.string.just_now);
        // The attempt's time appears as the just-now text in brackets at the end of a longer line,
        // so the wait matches on the ending of any visible text.
        AppHost.waitUntil(() -> AppHost.visibleTexts(request).stream().anyMatch(shown -> shown.endsWith("(" + justNow + ")")));
        AppHost.tap(request, text(request, R.string.show_details));
        assertTrue(AppHost.visibleTexts(request).contains("jordan.rivera@example.com"));

        AppHost.tap(request, text(request, R.string.approve));
        // Approving closes the event screen back to the dashboard and opens the PIN screen;
        // entering the enrolled PIN closes that too and reopens the event screen as verified.
        AppHost.returnTo(opened, request);
        VerifyPinActivity pinScreen = AppHost.next(VerifyPinActivity.class);
        enterPin(pinScreen, PIN);
        AppHost.returnTo(opened, pinScreen);

        U2fAuthenticationEventActivity verified = AppHost.next(U2fAuthenticationEventActivity.class);
        AppHost.waitForText(verified, text(verified, R.string.sign_in_verified));
        List<U2f.Assertion> assertions = server.u2f().assertions();
        assertEquals(1, assertions.size());
        assertEquals(attempt.uuid, assertions.get(0).eventUuid);
        // The single assertion must name this attempt's uuid and carry counter 1, the first use of
        // the key enrolled at the start.
        assertEquals(1, assertions.get(0).counter);
        assertEquals("accepted", attempt.status);
        // Advancing the main looper two seconds lets the verified screen finish itself;
        // isFinishing shows it did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(verified.isFinishing());
    }

    @Test
    public void pendingSignInsAreFetchedCountedInTheBannerAndConfirmed() {
        DashboardActivity dashboard = signInAndEnrol();
        U2f.Event first = server.u2f().openSignInAttempt();
        server.u2f().openSignInAttempt("Campus Books", "macOS", "Dallas", "TX", "United States", "198.51.100.7");
        // comeBack repeats leaving and returning until the banner counts 2, because a fetch
        // already running may answer without the newest attempt.
        comeBack(dashboard, 2);
        tapBanner(dashboard, 2);

        U2fAuthenticationEventActivity request = AppHost.next(U2fAuthenticationEventActivity.class);
        // The first opened attempt is shown first. The expected text is the sign_in_attempted_to
        // string filled with that attempt's partner name and the just-now text.
        AppHost.waitForText(request, text(request, R.string.sign_in_attempted_to, "Outdoor Outfitters",
                text(request, R.string.just_now)));
        AppHost.tap(request, text(request, R.string.show_details));
        assertTrue(AppHost.visibleTexts(request).containsAll(Arrays.asList(
                "jordan.rivera@example.com", "203.0.113.24", "Windows 10", "Austin, TX, United States")));
        AppHost.tap(request, text(request, R.string.approve));
        AppHost.returnTo(dashboard, request);
        VerifyPinActivity pinScreen = AppHost.next(VerifyPinActivity.class);
        enterPin(pinScreen, PIN);
        AppHost.returnTo(dashboard, pinScreen);

        U2fAuthenticationEventActivity verified = AppHost.next(U2fAuthenticationEventActivity.class);
        AppHost.waitForText(verified, text(verified, R.string.sign_in_verified));
        assertEquals(1, server.u2f().assertions().size());
        // The assertion belongs to the first attempt. The second stays pending, which is why the
        // banner then drops from 2 to 1.
        assertEquals(first.uuid, server.u2f().assertions().get(0).eventUuid);
        AppHost.waitForText(dashboard, banner(dashboard, 1));
    }

    @Test
    public void denyingASignInIsRecordedByTheServer() {
        DashboardActivity dashboard = signInAndEnrol();
        U2fAuthenticationEventActivity request = openSignInAttempt(dashboard);
        AppHost.tap(request, text(request, R.string.deny));

        AppHost.waitForText(request, text(request, R.string.sign_in_denied));
        // Advancing two seconds lets the denied screen close before the test returns to the
        // dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.returnTo(dashboard, request);
        // The report reaches the server asynchronously, so the test waits for it before reading
        // the code.
        AppHost.waitUntil(() -> !server.u2f().reports().isEmpty());
        assertEquals("420", server.u2f().reports().get(0).code);
        // events().get(1) is this sign-in attempt; index 0 is the enrolment opened by
        // signInAndEnrol.
        assertEquals("denied", server.u2f().events().get(1).status);
        assertTrue(server.u2f().assertions().isEmpty());
    }

    @Test
    public void aRevokedKeysSignInsAreDroppedAndTheKeyIsNoLongerOffered() {
        DashboardActivity dashboard = signInAndEnrol();
        server.u2f().openSignInAttempt();
        // keys().get(0) is the only key, the one signInAndEnrol enrolled, and it is revoked while
        // an attempt is still open.
        server.u2f().revokeKey(server.u2f().keys().get(0).handle);
        AppHost.tap(openMenu(dashboard), text(dashboard, R.string.two_step_authentication));
        TwoStepAuthenticationListActivity list = AppHost.next(TwoStepAuthenticationListActivity.class);
        // Until the app fetches again, the list still shows the key under the account's email.
        AppHost.waitForText(list, "jordan.rivera@example.com");

        // comeBackUntil leaves and returns up to five times, waiting two seconds each round, until
        // the key's email is gone from the list.
        comeBackUntil(list, () -> !AppHost.visibleTexts(list).contains("jordan.rivera@example.com"));
        // Once the key is gone, no banner may show for the attempt that is still open.
        assertFalse(AppHost.visibleTexts(list).contains(banner(list, 1)));
    }
}
