/*
 * Opens Help from the navigation menu and taps each of its four rows. Each tap must start a view
 * intent whose data is exactly that row's URL string resource.
 */
package me.id.mobile.ui.setting.help;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelpFragmentTest extends AppTest {

    @Test
    public void eachRowOpensItsLink() {
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.scrollTo(menu, text(menu, R.string.help));
        AppHost.tap(menu, text(menu, R.string.help));
        HelpActivity help = AppHost.next(HelpActivity.class);

        // Each row pairs a label's string resource with the URL resource its tap must open.
        int[][] rows = {{R.string.contact_support, R.string.url_contact_support},
                {R.string.terms_of_services, R.string.url_terms_of_services},
                {R.string.privacy_policy, R.string.url_privacy_policy},
                {R.string.help, R.string.url_help_section_url}};
        for (int[] row : rows) {
            AppHost.scrollTo(help, text(help, row[0]));
            AppHost.tap(help, text(help, row[0]));
            // Reading the next started activity takes it off the queue, so each pass of the loop
            // sees the intent from its own tap.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(text(help, row[1]), opened.getDataString());
        }
    }
}
