/*
 * Opens the activity feed from the dashboard's "view more" and checks its paging against the stub
 * server's activity list. It shows ten rows first, loads more on scrolling, and returns to ten
 * after a pull-to-refresh that shows a change made on the server. Offline, the feed's empty view
 * shows the connection error text. rows() counts the adapter's items, not the views on screen.
 */
package me.id.mobile.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;

public class ActivityListFragmentTest extends AppTest {

    @Test
    public void theFeedShowsTheFirstPageThenTheNextOnScrollingAndStartsOverOnRefresh() {
        ActivityListActivity feed = openFeed(signIn());
        JsonArray activities = server.account().activities();
        AppHost.waitForText(feed, description(activities, 0));
        assertEquals(10, rows(feed));

        // Reaching index 10 needs more than the first ten rows, and index 24 more again. After
        // both, the adapter holds 25 items.
        AppHost.scrollTo(feed, description(activities, 10));
        AppHost.scrollTo(feed, description(activities, 24));
        assertEquals(25, rows(feed));

        // Changes the server's data so the refreshed first page differs from the one already
        // loaded.
        server.account().revokeConsent(302);
        // Scrolls back to the top so the pull gesture reaches the refresh layout.
        feed.findViewById(R.id.nestedScrollView).scrollTo(0, 0);
        AppHost.pullToRefresh(feed, feed.findViewById(R.id.swipeRefreshLayout));
        AppHost.waitForText(feed, "Access removed for Campus Books");
        // The refresh drops the loaded pages and starts again from ten rows.
        assertEquals(10, rows(feed));
    }

    @Test
    public void withoutANetworkTheEmptyViewSaysSo() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        // Disconnects only after the dashboard has loaded, so only the feed's own request fails.
        server.disconnect();

        ActivityListActivity feed = openFeed(dashboard);

        AppHost.waitForText(feed, text(feed, R.string.internet_connection_error_message));
    }

    /** Taps "view more" under the dashboard's recent activity. */
    private static ActivityListActivity openFeed(DashboardActivity dashboard) {
        AppHost.scrollTo(dashboard, text(dashboard, R.string.view_more));
        AppHost.tap(dashboard, text(dashboard, R.string.view_more));
        return AppHost.next(ActivityListActivity.class);
    }

    private static String description(JsonArray activities, int index) {
        // Reads the description field of the server's entry at this index, which is the text the
        // row is expected to show.
        return activities.get(index).getAsJsonObject().get("description").getAsString();
    }

    private static int rows(ActivityListActivity feed) {
        return ((RecyclerView) feed.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }
}
