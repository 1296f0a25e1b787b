/*
 * Drives the partner-consent screens from sign-in through the security menu to one partner's
 * revoke screen. The tests then check the stub server's consent list and the screens after a
 * confirmed revoke, after cancelling, and after a revoke the server refuses. openRevoke walks the
 * screens in order and stores the list and details activities in fields, which the tests later use
 * as targets for returnTo and text checks, so each test calls it first. consentIds renders the
 * server's consent ids in order as one bracketed string, so a single equality check covers them
 * all.
 */
package me.id.mobile.ui.consent;

import android.app.Activity;

import org.junit.Test;

import java.util.Arrays;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.consent.details.ConsentDetailsActivity;
import me.id.mobile.ui.consent.remove.ConsentRemoveActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.security.SecurityActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConsentListFragmentTest extends AppTest {

    /**
     * Set by openRevoke. This is the list screen the tests come back to after the details screen
     * closes.
     */
    private ConsentListActivity list;
    private ConsentDetailsActivity details;

    @Test
    public void revokingAPartnersAccessRemovesItOnTheServerAndFromTheList() {
        ConsentRemoveActivity remove = openRevoke();
        assertTrue(AppHost.visibleTexts(details).containsAll(Arrays.asList(
                text(details, R.string.id_used), "Student", text(details, R.string.authorized), "Oct 25, 2026 at 1:01 PM")));
        assertTrue(AppHost.visibleTexts(remove).contains("Are you sure you want to revoke access for Campus Books?"));

        AppHost.tap(remove, text(remove, R.string.remove));
        AppHost.waitForText(remove, "Access for Campus Books was revoked.");
        // The server starts with consents 301, 302 and 303, and revoking the chosen partner leaves
        // 301 and 303, so the partner opened by openRevoke is consent 302.
        assertEquals("[301,303]", consentIds());

        AppHost.tap(remove, text(remove, R.string.ok));
        // The screens are closed back one at a time, remove to details and then details to list,
        // before the list's contents are read.
        AppHost.returnTo(details, remove);
        AppHost.returnTo(list, details);
        // The list reloads after the revoke, so the test polls until the revoked partner's row is
        // gone rather than reading the list once.
        AppHost.waitUntil(() -> !AppHost.visibleTexts(list).contains("Campus Books"));
        assertTrue(AppHost.visibleTexts(list).containsAll(Arrays.asList("Outdoor Outfitters", "City Rail")));
    }

    @Test
    public void cancellingTheRevokeKeepsTheAccess() {
        ConsentRemoveActivity remove = openRevoke();

        AppHost.tap(remove, text(remove, R.string.cancel));
        AppHost.returnTo(details, remove);

        // Cancel ends the remove screen with RESULT_CANCELED and leaves all three server consents
        // in place.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(remove).getResultCode());
        assertEquals("[301,302,303]", consentIds());
        assertTrue(AppHost.visibleTexts(details).contains(text(details, R.string.revoke)));
    }

    @Test
    public void aRevokeTheServerRefusesShowsTheErrorAndKeepsTheScreen() {
        ConsentRemoveActivity remove = openRevoke();
        server.account().revokeConsent(302); // meanwhile revoked on the website: the server answers 404

        AppHost.tap(remove, text(remove, R.string.remove));

        AppHost.waitForText(remove, text(remove, R.string.message_error_revoke_gpa));
        // After the refused revoke the remove screen is not finishing and still offers its remove
        // button.
        assertFalse(remove.isFinishing());
        assertTrue(AppHost.visibleTexts(remove).contains(text(remove, R.string.remove)));
    }

    /** Signs in and goes Menu, Security, Partners granted access, Campus Books, Revoke access. */
    private ConsentRemoveActivity openRevoke() {
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.scrollTo(menu, text(menu, R.string.security));
        AppHost.tap(menu, text(menu, R.string.security));
        SecurityActivity security = AppHost.next(SecurityActivity.class);
        AppHost.tap(security, text(security, R.string.partners_granted_access));
        list = AppHost.next(ConsentListActivity.class);
        AppHost.waitForText(list, "Campus Books");
        assertTrue(AppHost.visibleTexts(list).containsAll(Arrays.asList("Outdoor Outfitters", "City Rail")));
        AppHost.tap(list, "Campus Books");
        details = AppHost.next(ConsentDetailsActivity.class);
        AppHost.tap(details, text(details, R.string.revoke));
        return AppHost.next(ConsentRemoveActivity.class);
    }

    /**
     * Builds a string such as [301,302,303]. The first id gets the opening bracket because the
     * builder is still empty, and each later id gets a comma. With no consents the result is only
     * "]".
     */
    private static String consentIds() {
        StringBuilder ids = new StringBuilder();
        server.account().consents().forEach(consent ->
                ids.append(ids.length() == 0 ? "[" : ",").append(consent.getAsJsonObject().get("id")));
        return ids.append("]").toString();
    }
}
