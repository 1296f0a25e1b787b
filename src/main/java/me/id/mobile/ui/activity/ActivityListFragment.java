/*
 * Shows the user's activities, fetched page by page from UserController, in a RecyclerView placed
 * inside a NestedScrollView. Each page request turns the controller call into a Single bound to
 * the DESTROY_VIEW event, so results that arrive after the view is gone are not delivered. Refresh
 * replaces the adapter's items, and paged loads append to them. The scroll listener is state
 * shared by both paths: the refresh path turns it off while the list is replaced and back on
 * afterwards, so scroll-triggered loads do not run during a refresh.
 */
package me.id.mobile.ui.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.Activity;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.common.OnDemandRecyclerViewScrollListener;
import me.id.mobile.ui.customview.CommonEmptyView;
import me.id.mobile.ui.customview.CommonHeaderView;
import me.id.mobile.ui.dashboard.ActivitiesAdapter;

import timber.log.Timber;

/**
 * Paged activity feed. The first page loads on opening. Pull-to-refresh reloads page 0 and
 * replaces the list. Scrolling near the end appends the next page.
 */
@FragmentWithArgs
public class ActivityListFragment extends ListBaseFragment<ActivitiesAdapter<Activity>> {

    /**
     * Filled by ActivityListFragment_ViewBinding and set to null again by its unbind, so these are
     * only usable while the view exists.
     */
    @BindView(R.id.header)
    CommonHeaderView header;
    @BindView(R.id.emptyView)
    CommonEmptyView emptyView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Set by ActivityListFragment_MembersInjector, which fetches each one from its provider.
     */
    @Inject
    UiHelper uiHelper;
    @Inject
    UserController userController;

    /**
     * Created in setupRecyclerView; the refresh listener reads it without a null check, so it
     * relies on that setup having run first.
     */
    private OnDemandRecyclerViewScrollListener onDemandRecyclerViewScrollListener;

    public ActivityListFragment() {
    }

    /**
     * Field initialisers run before the constructor body, so this never returns null.
     */
    @Override
    protected SwipeRefreshLayout.
            OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    @LayoutRes
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_with_common_header_with_swipe_refresh_and_empty_view;
    }

    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.ACTIVITY_FEED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header.setText(R.string.help_header_activities_description);
        header.setImage(getDrawable(R.drawable.timetable));
        // Opening asks for page 1, a refresh asks for page 0, and the scroll listener supplies the
        // page numbers after that.
        loadActivityPage(1);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener =
            () -> {
                // Stops scroll-triggered page loads from starting while the list is being
                // replaced.
                getOnDemandRecyclerViewScrollListener().setEnabled(false);
                userController.getUserActivities(0).toSingle()
                        .compose(RxLifecycle
                                .bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                                .forSingle())
                        .subscribe(new GeneralSingleSubscriber<List<Activity>>(this) {
                            @Override
                            public void onSuccess(List<Activity> activities) {
                                super.onSuccess(activities);
                                adapter.setItems(activities);
                                getOnDemandRecyclerViewScrollListener().resetStatus();
                            }

                            // The isViewAlive guard keeps the listener and swipe indicator from
                            // being touched once the view has been torn down.
                            public void onFinished() {
                                super.onFinished();
                                if (!isViewAlive()) {
                                    return;
                                }
                                getOnDemandRecyclerViewScrollListener().setEnabled(true);
                                setRefreshing(false);
                            }
                        });
            };

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // The list grows as pages are appended, so the RecyclerView is not treated as fixed size.
        recyclerView.setHasFixedSize(false);
        // Scroll events come from the enclosing NestedScrollView rather than the RecyclerView, and
        // the listener calls loadNextPage with the page number it keeps.
        onDemandRecyclerViewScrollListener = new OnDemandRecyclerViewScrollListener(recyclerView) {
            @Override
            protected void loadNextPage(int page) {
                loadActivityPage(page);
            }
        };
        nestedScrollView.setOnScrollChangeListener(onDemandRecyclerViewScrollListener);
    }

    private void loadActivityPage(int page) {

        Timber.d("Request page %s", page);
        setRefreshing(true);
        // Shows the refresh indicator first; onFinished clears it again, but only while the view
        // is still alive.
        userController.getUserActivities(page).toSingle()
                .compose(RxLifecycle
                        .bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                        .forSingle())
                .subscribe(new GeneralSingleSubscriber<List<Activity>>(this) {
                    @Override
                    public void onSuccess(List<Activity> activities) {
                        super.onSuccess(activities);
                        Timber.d("Fetch page %s", page);
                        // Appends rather than replaces: opening adds page 1, and a later
                        // loadNextPage(2) adds its items after those.
                        adapter.addItems(activities);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Only an IOException switches the empty view to the connection message;
                        // other errors are left to the base subscriber.
                        if (throwable instanceof IOException) {
                            emptyView.bind(R.string.unavailable,
                                    R.string.internet_connection_error_message,
                                    R.drawable.plug_icon);
                        }
                    }

                    public void onFinished() {
                        super.onFinished();
                        if (!isViewAlive()) {
                            return;
                        }
                        setRefreshing(false);
                    }
                });
    }

    @NonNull
    @Override
    protected ActivitiesAdapter<Activity> createRecyclerViewAdapter() {
        return new ActivitiesAdapter<>(uiHelper);
    }

    /**
     * Used from the refresh lambda and its subscriber to reach the listener built in
     * setupRecyclerView.
     */
    private OnDemandRecyclerViewScrollListener getOnDemandRecyclerViewScrollListener() {
        return onDemandRecyclerViewScrollListener;
    }

}
