/*
 * Checks that the preferences screen's shop offers switch starts on and that turning it off
 * changes the user's category to "non_commercial" on the stub server. The open helper is public
 * and static so that other tests can reach this screen from an open menu.
 */
package me.id.mobile.ui.setting.preference;

import android.support.v7.widget.SwitchCompat;

import org.junit.Test;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.setting.SettingActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PreferenceFragmentTest extends AppTest {

    @Test
    public void theShopOffersSwitchShowsTheCategoryAndTogglingItChangesTheCategoryOnTheServer() {
        PreferenceActivity screen = open(openMenu(signIn()));
        // The view labelled with the shop offers text is cast to the switch, so the label must be
        // the switch's own text.
        SwitchCompat offers = (SwitchCompat) AppHost.viewWithText(screen, text(screen, R.string.id_me_shop_offers));
        assertTrue(offers.isChecked());

        offers.performClick();

        // The test waits for the server's category to change before checking that the switch has
        // stayed off.
        AppHost.waitUntil(() -> "non_commercial".equals(server.account().user().get("category").getAsString()));
        assertFalse(offers.isChecked());
    }

    /** Goes from the menu to Settings, Preferences. */
    public static PreferenceActivity open(NavigationMenuActivity menu) {
        AppHost.tap(menu, text(menu, R.string.settings));
        SettingActivity settings = AppHost.next(SettingActivity.class);
        AppHost.tap(settings, text(settings, R.string.preferences));
        PreferenceActivity screen = AppHost.next(PreferenceActivity.class);
        // The default homepage label appearing shows that the preferences screen has loaded.
        AppHost.waitForText(screen, text(screen, R.string.default_homepage));
        return screen;
    }
}
