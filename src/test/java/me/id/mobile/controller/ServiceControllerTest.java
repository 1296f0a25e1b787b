/*
 * Drives the app against the stub server after the session's token is made to fail, with one
 * outcome for each code passed to expireToken. With 111 the relaunched dashboard still loads its
 * activity list, the SDK's access token has changed and the session stays stored. With 100 the app
 * falls back from the dashboard to the sign-in screen and drops the stored session and RSA key.
 * Both tests start from signInAndExpireToken and read the token through token().
 */
package me.id.mobile.controller;

import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.onboarding.SignInSignUpActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An expired session: the server answers 401. */
public class ServiceControllerTest extends AppTest {

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        String token = signInAndExpireToken(111);

        AppHost.launch();
        DashboardActivity again = AppHost.next(DashboardActivity.class);
        View activities = again.findViewById(R.id.activities_recycler_view);
        // The rectangle request needs the measured size, because before layout it would cover
        // nothing.
        AppHost.waitUntil(() -> activities.getHeight() > 0);
        // Brings the whole list on screen and then advances animations, so the rows are drawn
        // before their text is searched.
        activities.requestRectangleOnScreen(new Rect(0, 0, activities.getWidth(), activities.getHeight()), true);
        AppHost.animate(again, 100);
        AppHost.waitForText(again, "Signed in from Chrome on Windows");

        assertNotNull(token());
        // A different, non-null token shows that a new one was obtained instead of the expired one
        // being kept.
        assertNotEquals(token, token());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("session"));
    }

    @Test
    public void anotherUnauthorizedAnswerSignsTheUserOut() {
        signInAndExpireToken(100);

        AppHost.launch();
        AppHost.next(DashboardActivity.class);
        AppHost.next(SignInSignUpActivity.class);

        Context app = RuntimeEnvironment.getApplication();
        // The server's key is stored again once the new push token registers the device.
        for (String key : new String[]{"session", "RSA_KEY"}) {
            // Passing the key as the message names the entry that survived if the check fails.
            assertFalse(key, PreferenceManager.getDefaultSharedPreferences(app).contains(key));
        }
    }

    /** Signs in, then the server answers the app's token with 401 and the code: the old token. */
    private String signInAndExpireToken(int code) {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        // Read before expiring, so the caller can compare it with the token the SDK holds later.
        String token = token();
        server.expireToken(token, code);
        return token;
    }

    /** The token the identity SDK holds for the app. */
    private static String token() {
        // Reads the SDK's private preference file directly, and gives null when no token is
        // stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("webverifylib", Context.MODE_PRIVATE)
                .getString("access_token.wallet", null);
    }
}
