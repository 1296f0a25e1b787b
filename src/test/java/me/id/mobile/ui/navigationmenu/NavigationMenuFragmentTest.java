/*
 * Tests the navigation menu by driving the app against the stub server, using the sign-in, menu
 * and sign-out helpers inherited from AppTest. One test checks that the header shows the signed-in
 * user and that each menu row opens its screen. The other two tap "Sign out", confirm that the
 * question dialog appears, and answer it. Yes must clear the stored token, session and key and
 * lead to sign-in. No must leave the menu, the user and the stored preferences as they were.
 */
package me.id.mobile.ui.navigationmenu;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.activity.ActivityListActivity;
import me.id.mobile.ui.cashback.MyCashActivity;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import me.id.mobile.ui.myids.MyIdsActivity;
import me.id.mobile.ui.mylogins.MyLoginsActivity;
import me.id.mobile.ui.onboarding.SignInSignUpActivity;
import me.id.mobile.ui.security.SecurityActivity;
import me.id.mobile.ui.setting.SettingActivity;
import me.id.mobile.ui.setting.help.HelpActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationMenuFragmentTest extends AppTest {

    @Test
    public void theHeaderShowsTheUserAndEachRowOpensItsScreen() {
        // Signing in first gives the header a user to show, and the wait allows for the name to
        // appear only after loading.
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.waitForText(menu, "Jordan Rivera");
        assertTrue(AppHost.visibleTexts(menu).contains("jordan.rivera@example.com"));

        // Each row pairs a menu label's string resource with the activity its tap must start; the
        // casts below depend on this order, with the Integer first and the Class second.
        Object[][] rows = {{R.string.my_ids, MyIdsActivity.class}, {R.string.my_logins, MyLoginsActivity.class},
                {R.string.settings, SettingActivity.class},
                {R.string.two_step_authentication, TwoStepAuthenticationListActivity.class},
                {R.string.security, SecurityActivity.class}, {R.string.activity_feed, ActivityListActivity.class},
                {R.string.my_cash, MyCashActivity.class}, {R.string.help, HelpActivity.class}};
        for (Object[] row : rows) {
            // The row is scrolled into view before the tap, because the lower rows may lie below
            // the visible part of the menu.
            AppHost.scrollTo(menu, text(menu, (Integer) row[0]));
            AppHost.tap(menu, text(menu, (Integer) row[0]));
            // Expects the next started screen to be of this row's class.
            Activity screen = AppHost.next((Class<? extends Activity>) row[1]);
            // Finishing the opened screen and returning puts the menu back in front, so the next
            // row's tap lands on it.
            screen.finish();
            AppHost.returnTo(menu, screen);
        }
    }

    @Test
    public void signingOutRemovesTheSessionAndKeysAndShowsSignIn() {
        openMenuAndSignOut();

        // The positive answer confirms the sign out.
        answerSignOut(DialogAction.POSITIVE);

        AppHost.next(SignInSignUpActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // The wallet access token in the "webverifylib" preferences file must be gone, and reading
        // it falls back to null.
        assertNull(app.getSharedPreferences("webverifylib", Context.MODE_PRIVATE).getString("access_token.wallet", null));
        // The server's key is stored again once the new push token registers the device.
        for (String key : new String[]{"session", "RSA_KEY"}) {
            // The key name is passed as the assertion message, so a failure shows which entry
            // survived.
            assertFalse(key, PreferenceManager.getDefaultSharedPreferences(app).contains(key));
        }
    }

    @Test
    public void answeringNoKeepsTheUserSignedIn() {
        NavigationMenuActivity menu = openMenuAndSignOut();

        answerSignOut(DialogAction.NEGATIVE);

        // Answering no must not start any screen, sign-in included.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(menu.isFinishing());
        assertTrue(AppHost.visibleTexts(menu).contains("Jordan Rivera"));
        Context app = RuntimeEnvironment.getApplication();
        // The session and key remain stored after the negative answer.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("session"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("RSA_KEY"));
    }

    /** Signs in, opens the menu from the dashboard's toolbar and taps "Sign out": the question shows. */
    private NavigationMenuActivity openMenuAndSignOut() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        NavigationMenuActivity menu = tapSignOut(openMenu(dashboard));
        // The latest dialog is taken to be the sign-out question, and its title is compared with
        // the question's string resource to prove that.
        MaterialDialog question = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals(text(menu, R.string.log_out_question), question.getTitleView().getText().toString());
        return menu;
    }
}
