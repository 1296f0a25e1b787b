/*
 * Checks the My IDs screen reached from the navigation menu. Every verified affiliation shows as a
 * card, and the add entry disappears once each offered type is verified. Adding an ID through the
 * add screen verifies it on the stub server and shows it in My IDs and on the dashboard, while
 * declining the verification leaves the account's affiliations unchanged. The two openMyIds
 * overloads let a test either start from the dashboard or keep the menu to return to later.
 */
package me.id.mobile.ui.myids;

import android.content.DialogInterface;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.myids.addid.AddIdActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyIdsFragmentTest extends AppTest {

    @Test
    public void myIdsShowsEveryIdAsACardAndNoAddOnceEveryTypeIsVerified() {
        // The three types the add screen otherwise offers are verified first, so no add entry
        // should remain.
        server.account().verify("affiliation", "RESPONDER");
        server.account().verify("affiliation", "TEACHER");
        server.account().verify("affiliation", "GOVERNMENT");
        MyIdsActivity myIds = openMyIds(signIn());

        for (String card : Arrays.asList("Troop ID affiliation", "Student ID affiliation", "Legal ID affiliation",
                "Responder ID affiliation", "Teacher ID affiliation", "Government ID affiliation")) {
            AppHost.scrollTo(myIds, card);
            // Looks up each card's title view after scrolling it into place.
            AppHost.viewWithText(myIds, card);
        }
        assertFalse(AppHost.visibleTexts(myIds).contains(myIds.getString(R.string.add)));
    }

    @Test
    public void addingAnIdVerifiesItAndShowsItInMyIdsAndOnTheDashboard() {
        DashboardActivity dashboard = signIn();
        NavigationMenuActivity menu = openMenu(dashboard);
        MyIdsActivity myIds = openMyIds(menu);

        AppHost.tap(myIds, myIds.getString(R.string.add));
        AddIdActivity addId = AppHost.next(AddIdActivity.class);
        List<String> offered = AppHost.visibleTexts(addId);
        assertTrue(offered.containsAll(Arrays.asList("Responder ID", "Teacher ID", "Government ID")));
        // Types that are already verified are not offered again.
        assertFalse(offered.contains("Troop ID") || offered.contains("Student ID") || offered.contains("Legal ID"));
        AppHost.tap(addId, "Responder ID");
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // The add screen finishes after the confirmation, and only then is the server's
        // affiliations object checked.
        AppHost.waitUntil(addId::isFinishing);
        assertTrue(server.account().user().getAsJsonObject("affiliations").has("responder"));

        AppHost.returnTo(myIds, addId);
        AppHost.scrollTo(myIds, "Responder ID affiliation");
        AppHost.waitForText(myIds, "Responder ID affiliation");
        myIds.onBackPressed();
        AppHost.returnTo(menu, myIds);
        // The menu's back item returns to the dashboard, which must also show the new card.
        AppHost.tap(menu, menu.getString(R.string.back));
        AppHost.returnTo(dashboard, menu);
        AppHost.scrollTo(dashboard, "Responder ID affiliation");
        AppHost.waitForText(dashboard, "Responder ID affiliation");
    }

    @Test
    public void backingOutOfTheVerificationAddsNoId() {
        MyIdsActivity myIds = openMyIds(signIn());
        AppHost.tap(myIds, myIds.getString(R.string.add));
        AddIdActivity addId = AppHost.next(AddIdActivity.class);

        AppHost.tap(addId, "Teacher ID");
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        addId.onBackPressed();
        AppHost.returnTo(myIds, addId);

        // Exactly the three starting affiliations remain, compared in the order the server's
        // object lists them.
        assertEquals(Arrays.asList("military", "student", "identity"),
                Arrays.asList(server.account().user().getAsJsonObject("affiliations").keySet().toArray()));
        assertFalse(AppHost.visibleTexts(myIds).contains("Teacher ID affiliation"));
    }

    private static MyIdsActivity openMyIds(DashboardActivity dashboard) {
        return openMyIds(openMenu(dashboard));
    }

    /**
     * Waits for a card title so the screen has loaded before the caller reads or taps it.
     */
    private static MyIdsActivity openMyIds(NavigationMenuActivity menu) {
        AppHost.tap(menu, menu.getString(R.string.my_ids));
        MyIdsActivity myIds = AppHost.next(MyIdsActivity.class);
        AppHost.waitForText(myIds, "Troop ID affiliation");
        return myIds;
    }
}
