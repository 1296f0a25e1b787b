/*
 * Checks the dashboard after sign-in: which cards, logins and activity entries show, how expanding
 * one card collapses another, and the logins header's plus button. It also checks that
 * pull-to-refresh picks up a change made on the stub server and that a failing server shows its
 * error. Each test first waits for a card title, so the dashboard has loaded before anything is
 * read or tapped. card climbs from a text view to its enclosing CardView so that expansion can be
 * asserted on the card itself.
 */
package me.id.mobile.ui.dashboard;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.util.List;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.ui.customview.card.CardView;
import me.id.mobile.ui.myids.details.MyIdsDetailsActivity;
import me.id.mobile.ui.mylogins.addlogin.AddLoginsActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DashboardFragmentTest extends AppTest {

    @Test
    public void theDashboardShowsTheCardsTheTwoLatestActivitiesAndTheCashBack() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");

        List<String> texts = AppHost.visibleTexts(dashboard);
        assertTrue(texts.contains("Facebook"));
        assertTrue(texts.contains("Google"));
        // Logins are listed, but no add-login text is shown on the dashboard at this point.
        assertFalse(texts.contains(text(dashboard, R.string.add_login)));
        AppHost.scrollTo(dashboard, "Student ID verified");
        texts = AppHost.visibleTexts(dashboard);
        assertTrue(texts.contains("Signed in from Chrome on Windows"));
        // Only the latest activities appear, so an older entry stays absent even after scrolling
        // down to them.
        assertFalse(texts.contains("Shared your Military ID with Outdoor Outfitters"));
        AppHost.scrollTo(dashboard, "$12.50");
    }

    @Test
    public void tappingACardExpandsItAndCollapsesTheOtherAndItsDetailsOpen() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");

        AppHost.touch(dashboard, "Troop ID affiliation");
        // Runs the card animation forward so that isExpanded reflects the finished state.
        AppHost.animate(dashboard, 1000);
        assertTrue(card(dashboard, "Troop ID affiliation").isExpanded());
        // The expected line is formatted as the app formats it: the server's UTC instant is moved
        // into the device zone and rendered with the device date format, so it matches whatever
        // zone and locale the test runs in.
        String verified = text(dashboard, R.string.verified) + ": " + DateHelper.getDeviceDateFormat().format(
                ZonedDateTime.parse("2026-04-30T10:12:00Z").withZoneSameInstant(ZoneId.systemDefault()));
        AppHost.scrollTo(dashboard, verified);
        assertTrue(AppHost.visibleTexts(dashboard).contains("Jordan Rivera"));
        AppHost.scrollTo(dashboard, "Student ID affiliation");
        AppHost.touch(dashboard, "Student ID affiliation");
        AppHost.animate(dashboard, 1000);
        assertTrue(card(dashboard, "Student ID affiliation").isExpanded());
        // Only one card is expanded at a time, so opening the second card collapses the first.
        assertFalse(card(dashboard, "Troop ID affiliation").isExpanded());

        AppHost.scrollTo(dashboard, text(dashboard, R.string.more_details));
        AppHost.tap(dashboard, text(dashboard, R.string.more_details));
        MyIdsDetailsActivity details = AppHost.next(MyIdsDetailsActivity.class);
        AppHost.waitForText(details, "University of Texas at Austin");
    }

    @Test
    public void thePlusButtonAddsALoginThatShowsOnReturn() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");

        // The plus button is looked up under the logins header view so that the click reaches that
        // header's button.
        dashboard.findViewById(R.id.my_logins_header).findViewById(R.id.plus_button).performClick();
        AddLoginsActivity addLogins = AppHost.next(AddLoginsActivity.class);
        AppHost.tap(addLogins, "LinkedIn");
        // Confirms the dialog that tapping a login opens. The dashboard must then show the new
        // login once it is back in front.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        AppHost.returnTo(dashboard, addLogins);

        AppHost.scrollTo(dashboard, "LinkedIn");
    }

    @Test
    public void pullingToRefreshShowsWhatChangedOnTheServer() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        // The account is changed on the server after the dashboard has loaded, so the new card
        // only appears if the refresh fetches again.
        server.account().verify("affiliation", "TEACHER");

        AppHost.pullToRefresh(dashboard, dashboard.findViewById(R.id.swipeRefreshLayout));

        AppHost.scrollTo(dashboard, "Teacher ID affiliation");
        AppHost.scrollTo(dashboard, "Teacher ID verified");
    }

    @Test
    public void aFailedLoadShowsItsMessage() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        // From here on the stub server fails, so the refresh ends in the profile error message.
        server.breakDown();

        AppHost.pullToRefresh(dashboard, dashboard.findViewById(R.id.swipeRefreshLayout));

        AppHost.waitForText(dashboard, text(dashboard, R.string.message_error_fetching_profile));
    }

    /**
     * Walks up the parent chain until it reaches a CardView. A title outside any CardView fails
     * here instead of returning a card.
     */
    private static CardView card(DashboardActivity dashboard, String title) {
        View view = AppHost.viewWithText(dashboard, title);
        while (!(view instanceof CardView)) {
            view = (View) view.getParent();
        }
        return (CardView) view;
    }
}
