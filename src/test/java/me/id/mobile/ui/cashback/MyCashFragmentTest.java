/*
 * Opens My Cash from the dashboard's cash-back "view more" and checks its rows against the stub
 * account. The rows show current and lifetime cash back in dollars and the payout date in the
 * device's zone, and the same screen opens the purchase history. With purchases cleared, the
 * screen shows zero and the not-available text for the payout date. value() finds a row by its
 * title text and reads the text1 view inside the title's parent.
 */
package me.id.mobile.ui.cashback;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.purchase.history.PurchaseHistoryActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;

public class MyCashFragmentTest extends AppTest {

    @Test
    public void myCashShowsTheAccountsCashBackAndOpensThePurchaseHistory() {
        MyCashActivity myCash = openMyCash(signIn());

        // Waits for the lifetime amount, so the account's figures have been bound before the rows
        // are read.
        AppHost.waitForText(myCash, "$87.25");
        assertEquals("$12.50", value(myCash, R.string.current_cash_back));
        assertEquals("$87.25", value(myCash, R.string.lifetime_cash_back));
        // The expected date is the payout instant moved to the system zone and formatted with the
        // app's device date format, so the check holds in any zone.
        assertEquals(DateHelper.getDeviceDateFormat().format(
                ZonedDateTime.parse("2027-01-15T00:00:00Z").withZoneSameInstant(ZoneId.systemDefault())),
                value(myCash, R.string.next_payout_date));

        AppHost.scrollTo(myCash, text(myCash, R.string.purchase_history));
        AppHost.tap(myCash, text(myCash, R.string.purchase_history));
        PurchaseHistoryActivity history = AppHost.next(PurchaseHistoryActivity.class);
        AppHost.waitForText(history, "$90.00 at Outdoor Outfitters");
    }

    @Test
    public void anAccountWithoutCashBackShowsNoneAndNoPayoutDate() {
        // Cleared before signing in, so the account loads without cash back.
        server.account().clearPurchases();
        MyCashActivity myCash = openMyCash(signIn());

        AppHost.waitForText(myCash, "$0.00");
        assertEquals(text(myCash, R.string.n_a), value(myCash, R.string.next_payout_date));
    }

    /** Taps "view more" under the dashboard's cash back. */
    private static MyCashActivity openMyCash(DashboardActivity dashboard) {
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        dashboard.findViewById(R.id.cash_back_view_more).performClick();
        return AppHost.next(MyCashActivity.class);
    }

    /** The text of the row with this title, scrolled into sight. */
    public static String value(Activity screen, int title) {
        AppHost.scrollTo(screen, text(screen, title));
        // The title and its value share a parent, so the value is found through the title's
        // parent.
        View row = (View) AppHost.viewWithText(screen, text(screen, title)).getParent();
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
