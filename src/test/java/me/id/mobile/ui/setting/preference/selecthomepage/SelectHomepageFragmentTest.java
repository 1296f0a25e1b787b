/*
 * Tests the default homepage setting. The test opens the chooser from preferences and checks that
 * the account's current homepage row carries the check mark. It then taps the other row and checks
 * that the mark moves and that the server's user record now holds the new value.
 */
package me.id.mobile.ui.setting.preference.selecthomepage;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.setting.preference.PreferenceActivity;
import me.id.mobile.ui.setting.preference.PreferenceFragmentTest;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SelectHomepageFragmentTest extends AppTest {

    @Test
    public void theChoiceMarksTheAccountsHomepageAndChangesItOnTheServer() {
        PreferenceActivity preferences = PreferenceFragmentTest.open(openMenu(signIn()));
        AppHost.tap(preferences, text(preferences, R.string.default_homepage));
        SelectHomepageActivity screen = AppHost.next(SelectHomepageActivity.class);
        String wallet = text(screen, R.string.wallet);
        String shop = text(screen, R.string.shop);
        // The first mark is waited for rather than asserted, because the rows may only be marked
        // once the screen has the account's current homepage.
        AppHost.waitUntil(() -> marked(screen, wallet));
        assertFalse(marked(screen, shop));

        AppHost.tap(screen, shop);

        AppHost.waitUntil(() -> marked(screen, shop));
        assertFalse(marked(screen, wallet));
        // The shop row must reach the server as "marketplace" in the user's homepage field, so
        // changing that mapping or field name fails this line.
        assertEquals("marketplace", server.account().user().get("homepage").getAsString());
    }

    /** Whether the row showing this text carries the check mark. */
    private static boolean marked(Activity screen, String row) {
        // The check is looked up under the parent of the row's text view, so the text and the
        // check must share that parent; in any other layout, check is null and getVisibility
        // throws.
        View check = ((View) AppHost.viewWithText(screen, row).getParent()).findViewById(R.id.check);
        return check.getVisibility() == View.VISIBLE;
    }
}
