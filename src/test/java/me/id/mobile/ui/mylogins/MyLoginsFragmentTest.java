/*
 * Opens My Logins from the menu and checks the existing logins. It then adds a LinkedIn login
 * through the add screen and confirms its dialog. Finally it checks that the stub server recorded
 * the connection and that the list shows the new login alongside the earlier ones on return.
 */
package me.id.mobile.ui.mylogins;

import android.content.DialogInterface;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.mylogins.addlogin.AddLoginsActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyLoginsFragmentTest extends AppTest {

    @Test
    public void myLoginsShowsTheLoginsAndAnAddedLoginOnReturn() {
        DashboardActivity dashboard = signIn();
        // Waiting on the dashboard first lets its load finish before the menu is opened.
        AppHost.waitForText(dashboard, "Google");
        NavigationMenuActivity menu = openMenu(dashboard);
        AppHost.tap(menu, menu.getString(R.string.my_logins));
        MyLoginsActivity myLogins = AppHost.next(MyLoginsActivity.class);
        AppHost.waitForText(myLogins, "Google");
        assertTrue(AppHost.visibleTexts(myLogins).contains("Facebook"));

        AppHost.tap(myLogins, myLogins.getString(R.string.add));
        AddLoginsActivity addLogins = AppHost.next(AddLoginsActivity.class);
        List<String> offered = AppHost.visibleTexts(addLogins);
        assertTrue(offered.contains("LinkedIn"));
        // Logins that are already connected are not offered, and one further provider is not
        // offered either.
        assertFalse(offered.contains("DS Logon") || offered.contains("Facebook") || offered.contains("Google"));
        AppHost.tap(addLogins, "LinkedIn");
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // The add screen finishes after the confirmation, and only then is the server's
        // connections object checked.
        AppHost.waitUntil(addLogins::isFinishing);
        assertTrue(server.account().user().getAsJsonObject("connections").has("linkedin"));

        AppHost.returnTo(myLogins, addLogins);
        AppHost.scrollTo(myLogins, "LinkedIn");
        assertTrue(AppHost.visibleTexts(myLogins).containsAll(Arrays.asList("Facebook", "Google", "LinkedIn")));
    }
}
