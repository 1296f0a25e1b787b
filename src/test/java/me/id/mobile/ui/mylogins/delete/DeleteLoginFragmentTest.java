/*
 * Walks from the dashboard's Facebook card to its details and delete screens. It checks removal on
 * the stub server, the return to the dashboard after OK or back, cancelling, and the error shown
 * when the server no longer has the connection. openFacebookDetails expands the card and follows
 * more details. openDelete opens the remove screen and waits for its question, so each test starts
 * from a ready screen.
 */
package me.id.mobile.ui.mylogins.delete;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.mylogins.details.MyLoginsDetailsActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeleteLoginFragmentTest extends AppTest {

    @Test
    public void removingALoginDeletesItOnTheServerAndOkReturnsToADashboardWithoutIt() {
        MyLoginsDetailsActivity details = openFacebookDetails(signIn());
        // Pairs of a label and its expected value, stepped through two at a time. Each value is
        // read from the text1 view in the label's parent row.
        String[] rows = {"First Name", "Jordan", "Last Name", "Rivera", "Email", "jordan.rivera@example.com"};
        for (int i = 0; i < rows.length; i += 2) {
            AppHost.scrollTo(details, rows[i]);
            View row = (View) AppHost.viewWithText(details, rows[i]).getParent();
            assertEquals(rows[i + 1], ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
        DeleteLoginActivity delete = openDelete(details);

        AppHost.tap(delete, delete.getString(R.string.remove));
        AppHost.waitForText(delete, "Facebook was removed from your wallet.");
        // The server is checked as soon as the success message shows, before OK is pressed.
        assertFalse(server.account().user().getAsJsonObject("connections").has("facebook"));

        AppHost.tap(delete, delete.getString(R.string.ok));
        // OK leads to the dashboard, not back to the details screen of the removed login.
        DashboardActivity dashboard = AppHost.next(DashboardActivity.class);
        AppHost.waitForText(dashboard, "Google");
        assertFalse(AppHost.visibleTexts(dashboard).contains("Facebook"));
    }

    @Test
    public void backAfterTheRemovalOpensTheDashboardOnce() {
        DeleteLoginActivity delete = openDelete(openFacebookDetails(signIn()));
        AppHost.tap(delete, delete.getString(R.string.remove));
        AppHost.waitForText(delete, "Facebook was removed from your wallet.");

        // Sends a full back key press, down then up, through dispatchKeyEvent.
        delete.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        delete.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        AppHost.next(DashboardActivity.class);
        // No further activity was started, so back opened the dashboard exactly once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancellingTheRemovalKeepsTheLogin() {
        MyLoginsDetailsActivity details = openFacebookDetails(signIn());
        DeleteLoginActivity delete = openDelete(details);

        AppHost.tap(delete, delete.getString(R.string.cancel));
        // Cancel returns to the details screen, and the server still has the connection.
        AppHost.returnTo(details, delete);

        assertTrue(server.account().user().getAsJsonObject("connections").has("facebook"));
        AppHost.scrollTo(details, "Facebook");
    }

    @Test
    public void aServerErrorShowsTheRemovalError() {
        MyLoginsDetailsActivity details = openFacebookDetails(signIn());
        DeleteLoginActivity delete = openDelete(details);
        // The connection is removed on the server before the tap, so the app's delete request runs
        // against a connection that no longer exists.
        server.account().removeConnection("facebook");

        AppHost.tap(delete, delete.getString(R.string.remove));

        AppHost.waitForText(delete, delete.getString(R.string.message_error_removing_card));
        // After the error the delete screen still shows its question.
        assertTrue(AppHost.visibleTexts(delete).contains("Remove Facebook from your wallet?"));
    }

    private static MyLoginsDetailsActivity openFacebookDetails(DashboardActivity dashboard) {
        AppHost.waitForText(dashboard, "Facebook");
        // Touching the card expands it so that its more-details link can be reached.
        AppHost.touch(dashboard, "Facebook");
        AppHost.scrollTo(dashboard, dashboard.getString(R.string.more_details));
        AppHost.tap(dashboard, dashboard.getString(R.string.more_details));
        return AppHost.next(MyLoginsDetailsActivity.class);
    }

    private static DeleteLoginActivity openDelete(MyLoginsDetailsActivity details) {
        AppHost.scrollTo(details, details.getString(R.string.remove));
        AppHost.tap(details, details.getString(R.string.remove));
        DeleteLoginActivity delete = AppHost.next(DeleteLoginActivity.class);
        AppHost.waitForText(delete, "Remove Facebook from your wallet?");
        return delete;
    }
}
