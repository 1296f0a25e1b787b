/*
 * Reaches purchase history from the menu through My cash. It checks that the stub account's
 * purchases are listed and that tapping one shows its details. An account with no purchases must
 * show the empty message instead. Each detail is read by its label's string resource through
 * MyCashFragmentTest's value helper.
 */
package me.id.mobile.ui.purchase;

import java.util.Arrays;

import org.junit.Test;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.ui.cashback.MyCashActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.purchase.details.PurchaseDetailsActivity;
import me.id.mobile.ui.purchase.history.PurchaseHistoryActivity;
import stubserver.AppHost;

import static me.id.mobile.ui.cashback.MyCashFragmentTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PurchaseHistoryFragmentTest extends AppTest {

    @Test
    public void tappingAPurchaseShowsItsDetailsUnderTheMerchantsName() {
        PurchaseHistoryActivity history = openHistory();
        // The list loads from the server, so the test waits for one row and then checks the others
        // together.
        AppHost.waitForText(history, "$90.00 at Outdoor Outfitters");
        assertTrue(AppHost.visibleTexts(history).containsAll(
                Arrays.asList("$45.00 at Campus Books", "$35.00 at City Rail", "$120.00 at Trailhead Gear")));
        // The empty-list message must not show while purchases exist.
        assertFalse(AppHost.visibleTexts(history).contains(text(history, R.string.you_have_not_made_any_purchases)));

        AppHost.tap(history, "$45.00 at Campus Books");
        PurchaseDetailsActivity details = AppHost.next(PurchaseDetailsActivity.class);

        // The details screen is titled with the merchant's name.
        assertEquals("Campus Books", details.getTitle().toString());
        // The server's time is in UTC, so the expected text is converted to the device's zone and
        // formatted with the app's own DateHelper; this keeps the test valid in any time zone.
        assertEquals(DateHelper.getDeviceDateFormat().format(
                ZonedDateTime.parse("2026-10-25T13:05:00Z").withZoneSameInstant(ZoneId.systemDefault())),
                value(details, R.string.purchase_date));
        assertEquals("CB-10077", value(details, R.string.order_number));
        assertEquals("$45.00", value(details, R.string.order_total));
        // The cash back of $2.25 is 5% of the $45.00 order total.
        assertEquals("$2.25", value(details, R.string.cash_back_total));
    }

    @Test
    public void withNoPurchasesTheEmptyViewSaysSo() {
        // The purchases are cleared before the screen opens, so its first load comes back empty.
        server.account().clearPurchases();
        PurchaseHistoryActivity history = openHistory();

        AppHost.waitForText(history, text(history, R.string.you_have_not_made_any_purchases));
    }

    /** My cash from the navigation menu, then its "purchase history" row. */
    private static PurchaseHistoryActivity openHistory() {
        NavigationMenuActivity menu = openMenu(signIn());
        // The My cash row is scrolled into view first, since it may lie below the visible part of
        // the menu.
        AppHost.scrollTo(menu, text(menu, R.string.my_cash));
        AppHost.tap(menu, text(menu, R.string.my_cash));
        MyCashActivity myCash = AppHost.next(MyCashActivity.class);
        AppHost.scrollTo(myCash, text(myCash, R.string.purchase_history));
        AppHost.tap(myCash, text(myCash, R.string.purchase_history));
        return AppHost.next(PurchaseHistoryActivity.class);
    }
}
