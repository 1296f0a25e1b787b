/*
 * Dashboard screen that lists the user's logins (connections) and IDs (affiliations) as expandable
 * cards, shows the newest activities and the cash back balance, and opens other screens on taps.
 * onViewCreated builds the adapters and listeners first, then bindServiceData merges a user load
 * and an activity load whose emissions fill those adapters, through bindUserToView for the user.
 * The bound user is kept in a field, and the add-login and add-ID flows stay inert until it is
 * set. Pull-to-refresh, an OK result from an add flow, and a return from another activity or the
 * background each load again. Every stream is bound to end at DESTROY_VIEW.
 */
package me.id.mobile.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.common.exception.EntityNotFoundException;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.Activity;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.User;
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.AffiliationType;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ActivityRequest;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.RecyclerViewEmptySupport;
import me.id.mobile.ui.customview.CommonAddEntityEmptyView;
import me.id.mobile.ui.customview.card.CardView;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;

import timber.log.Timber;

@FragmentWithArgs
public class DashboardFragment extends BaseFragment {

    /**
     * Cap on the activity rows shown. With five activities fetched, only the first two reach the
     * adapter.
     */
    private static final int MAX_NUMBER_OF_DISPLAYED_ACTIVITIES = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.profile_options)
    ImageView profileOptions;

    @BindView(R.id.my_logins_header)
    DashboardSectionHeaderView myLoginsHeader;

    @BindView(R.id.my_logins_recycler_view)
    RecyclerViewEmptySupport myLoginsRecyclerView;

    @BindView(R.id.my_logins_empty_view)
    CommonAddEntityEmptyView myLoginsEmptyView;

    @BindView(R.id.my_ids_header)
    DashboardSectionHeaderView myIdsHeader;

    @BindView(R.id.my_ids_recycler_view)
    RecyclerView myIdsRecyclerView;

    @BindView(R.id.my_ids_empty_view)
    CommonAddEntityEmptyView myIdsEmptyView;

    @BindView(R.id.activities_recycler_view)
    RecyclerView activitiesRecyclerView;

    @BindView(R.id.recent_activity_header)
    DashboardSectionHeaderView recentActivityHeader;

    @BindView(R.id.cash_back_header)
    DashboardSectionHeaderView cashBackHeader;

    @BindView(R.id.cash_back_text)
    TextView cashBackTextView;

    @Inject
    UserController userController;

    @Inject
    UiHelper uiHelper;

    @Inject
    U2fEventManager eventManager;

    @Inject
    U2fController u2fController;

    /**
     * Last user bound by bindUserToView. It stays null until the first load emits, and until then
     * goToAddLogin and goToAddId do nothing.
     */
    private User user;
    /**
     * The adapters are created in the setup methods during onViewCreated, before any load can call
     * bindUserToView or set activity items.
     */
    private CardsAdapter<Connection> myLoginsCardsAdapter;
    private CardsAdapter<Affiliation> myIdsCardsAdapter;
    private ActivitiesAdapter<Activity> activitiesAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dashboard;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.DASHBOARD;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setup calls must come before bindServiceData, because its doOnNext callbacks write
        // into adapters these calls create.
        setupToolbar();
        setupMyLogins();
        setupMyGroups();
        setupActivities();
        setupSwipeRefreshLayout();

        bindServiceData();
    }

    private void setupSwipeRefreshLayout() {
        // A pull reloads the U2F data and events as well as the dashboard's own user and
        // activities.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            u2fController.forceReload();
            eventManager.loadEvents();
            bindServiceData();
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.sky_blue_dark, R.color.greenish_teal, R.color.greeny_blue);
    }

    private void setupActivities() {
        activitiesAdapter = new ActivitiesAdapter<>(uiHelper);
        activitiesRecyclerView.setAdapter(activitiesAdapter);

        activitiesRecyclerView.setHasFixedSize(true);
        activitiesRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        activitiesRecyclerView.setLayoutManager(layoutManager);
    }

    private void bindServiceData() {
        // The spinner is shown here and only cleared in onFinished, which covers both success and
        // failure.
        swipeRefreshLayout.setRefreshing(true);

        // mergeDelayError lets both loads run to the end even if one fails, so activities can
        // still appear when the user load errors. The error is only delivered once both have
        // finished.
        Observable
            .mergeDelayError(
                getRefreshUserObservable(),
                getRefreshActivitiesObservable()
            )
            .subscribe(new GeneralObserver<Object>(this) {
                           @Override
                           public void onFinished() {
                               super.onFinished();
                               // Guards against the stream finishing after the view is gone, when
                               // the bound views must not be touched.
                               if (isViewAlive()) {
                                   swipeRefreshLayout.setRefreshing(false);
                               }
                           }

                           @Nullable
                           @Override
                           protected Integer getErrorMessage(Throwable e) {
                               return R.string.message_error_fetching_profile;
                           }

                           @Override
                           protected boolean alertOnError(Throwable throwable) {
                               // A missing entity finishes quietly. Any other error shows the
                               // profile-fetch message.
                               return !(throwable instanceof EntityNotFoundException);
                           }
                       }
            );
    }

    @NonNull
    private Observable<User> getRefreshUserObservable() {
        // Binding until DESTROY_VIEW ends the stream with the view, so bindUserToView never writes
        // into unbound views.
        return userController
            .getUser()
            .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
            .doOnNext(newUser -> bindUserToView(newUser));
    }

    @NonNull
    private Observable<List<Activity>> getRefreshActivitiesObservable() {
        return userController
            .getUserActivities(1)
            .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
            .doOnNext(activities -> {
                          // Trims to MAX_NUMBER_OF_DISPLAYED_ACTIVITIES before replacing the
                          // adapter items. A shorter list passes through unchanged.
                          List<Activity> limitedActivities = Stream.of(activities).limit(MAX_NUMBER_OF_DISPLAYED_ACTIVITIES).collect(Collectors.toList());
                          activitiesAdapter.setItems(limitedActivities);
                      }
            );
    }

    private void setupMyLogins() {
        myLoginsCardsAdapter = setupCardsView(myLoginsRecyclerView);

        // Tapping a card's details opens the login details screen with that card's connection.
        myLoginsCardsAdapter.setOnMyDetailsClicked((CardContent<Connection> content) -> {
            Intent intent = Henson.with(getContext())
                .gotoMyLoginsDetailsActivity()
                .connection(content.getItem())
                .build();
            startActivity(intent);
        });
        myLoginsHeader.setOnAddOptionTapped(() -> goToAddLogin());
        myLoginsEmptyView.setOnAddOptionTapped(() -> goToAddLogin());
    }

    /**
     * Passes the user's current connections to the add screen. Logins and IDs share one request
     * code, so a successful add of either reloads everything in onActivityResult.
     */
    final void goToAddLogin() {
        if (user != null) {
            Intent intent = Henson.with(getContext())
                .gotoAddLoginsActivity()
                .userConnections(user.getConnections())
                .build();
            startActivityForResult(intent, ActivityRequest.ADD_LOGIN_OR_ID);
        }
    }

    private void setupMyGroups() {
        myIdsCardsAdapter = setupCardsView(myIdsRecyclerView);
        // Tapping a card's details opens the ID details screen with that card's affiliation.
        myIdsCardsAdapter.setOnMyDetailsClicked((CardContent<Affiliation> affiliationCardContent) -> {
            Intent intent = Henson.with(getContext())
                .gotoMyIdsDetailsActivity()
                .affiliation(affiliationCardContent.getItem())
                .build();
            startActivity(intent);
        });

        myIdsHeader.setOnAddOptionTapped(() -> goToAddId());
        myIdsEmptyView.setOnAddOptionTapped(() -> goToAddId());
    }

    /**
     * Same pattern as goToAddLogin, but passes the user's affiliations to the add-ID screen.
     */
    final void goToAddId() {
        if (user != null) {
            Intent intent = Henson.with(getContext())
                .gotoAddIdActivity()
                .userAffiliations(user.getAffiliations())
                .build();
            startActivityForResult(intent, ActivityRequest.ADD_LOGIN_OR_ID);
        }
    }

    /**
     * Shared setup for both card lists. Each call creates its own adapter, layout manager and
     * expansion listener, so the two lists track their expanded cards separately.
     */
    private <T> CardsAdapter<T> setupCardsView(RecyclerView recyclerView) {
        CardsAdapter<T> cardsAdapter = new CardsAdapter<>();
        recyclerView.setAdapter(cardsAdapter);

        recyclerView.setHasFixedSize(false);
        // Nested scrolling is off, so scroll gestures are not passed to an enclosing scrolling
        // parent as nested scroll.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Only one card can stay expanded: collapse the previous one when another expands
        cardsAdapter.setOnCardExpanded(new Action1<Integer>() {
            // Adapter position of the card last reported as expanded. It is null until the first
            // expansion.
            private Integer currentExpandedCard;

            @Override
            public void call(Integer newExpandedCard) {
                // For example, after card 0 expands, expanding card 2 collapses card 0 and records
                // 2. Reporting 2 again collapses nothing.
                if (currentExpandedCard != null && !Objects.equals(currentExpandedCard, newExpandedCard)) {
                    // findViewByPosition returns null when that position has no laid-out view,
                    // such as one scrolled off screen. In that case nothing is collapsed, but the
                    // new position is still recorded.
                    View viewByPosition = layoutManager.findViewByPosition(currentExpandedCard);
                    if (viewByPosition != null && viewByPosition instanceof CardView) {
                        ((CardView) viewByPosition).collapse();
                    }
                }
                currentExpandedCard = newExpandedCard;
            }
        });
        return cardsAdapter;
    }

    private void setupToolbar() {
        // The cast requires the host to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle("");
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        // The home-as-up slot is reused as a settings icon, and the navigation click opens the
        // navigation menu instead of going up.
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_settings_option_menu);
        toolbar.setNavigationOnClickListener(view -> onSettingsOptionTapped());
    }

    @OnClick(R.id.profile_options)
    public void onProfileOptionTapped() {
        Intent intent = Henson.with(getContext())
            .gotoPersonalInfoActivity()
            .build();
        startActivity(intent);
    }

    @OnClick(R.id.go_to_activity_list_button)
    public void onActivitiesViewMoreTapped() {
        Intent intent = Henson.with(getContext())
            .gotoActivityListActivity()
            .build();
        startActivity(intent);
    }

    @OnClick(R.id.cash_back_details_button)
    public void onCashBackViewMoreTapped() {
        Intent intent = Henson.with(getContext())
            .gotoMyCashActivity()
            .build();
        startActivity(intent);
    }

    /**
     * Called from both the refresh path and the resume path. It stores the user, then rebuilds
     * both card lists and the balance text from it.
     */
    final void bindUserToView(User user) {
        Timber.d("User: %s", user);
        this.user = user;
        uiHelper.loadCircleImage(user.getAvatarUrl(), R.drawable.profile_placeholder, profileOptions);

        // A null connection list becomes an empty list through Optional, so the empty view shows
        // instead of failing. flatMap turns the list into a stream of its elements.
        List<CardContent<Connection>> networks = Optional.ofNullable(user.getConnections())
            .stream()
            .flatMap(Stream::of)
            .map(CardContent::fromConnection)
            .collect(Collectors.toList());

        myLoginsCardsAdapter.setItems(networks);
        myLoginsEmptyView.setVisibility(networks.isEmpty() ? View.VISIBLE : View.GONE);
        // The add button hides once the user has as many connections as there are LoginNetworkType
        // values. For example, with three types, it is hidden at three connections and shown at
        // two.
        myLoginsHeader.setPlusButtonVisibility(networks.size() != LoginNetworkType.values().length);

        List<CardContent<Affiliation>> affiliations = Optional.ofNullable(user.getAffiliations())
            .stream()
            .flatMap(Stream::of)
            .map(CardContent::fromAffiliation)
            .collect(Collectors.toList());
        myIdsCardsAdapter.setItems(affiliations);
        myIdsEmptyView.setVisibility(affiliations.isEmpty() ? View.VISIBLE : View.GONE);
        // Same rule for IDs, compared against the number of AffiliationType values.
        myIdsHeader.setPlusButtonVisibility(affiliations.size() != AffiliationType.values().length);
        cashBackTextView.setText(UiHelper.getStringRepresentationOfMoney(user.getCashBackBalance()));
    }

    public void onSettingsOptionTapped() {
        Intent intent = Henson.with(getContext())
            .gotoNavigationMenuActivity()
            .build();
        startActivity(intent);
    }

    @Override
    public void onActivityResult(@NonNull ActivityRequest request, @NonNull ActivityResult result, Intent data) {
        // Any result other than OK goes straight to the base class without a reload.
        if (result != ActivityResult.OK) {
            super.onActivityResult(request, result, data);
            return;
        }

        switch (request) {
            case ADD_LOGIN_OR_ID:
                // A successful add of a login or ID reloads the user and activities, with the
                // spinner shown.
                bindServiceData();
                break;
            default:
                super.onActivityResult(request, result, data);
        }
    }

    @Override
    protected void onResumeFromAnotherActivityOrBackground() {
        super.onResumeFromAnotherActivityOrBackground();

        // On resume the user is read through getUserFromDatabase rather than getUser, still bound
        // until DESTROY_VIEW and bound to the view on success.
        final Single<User> userSingleDatabase = userController.getUserFromDatabase()
            .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forSingle())
            .doOnSuccess(user -> bindUserToView(user));

        // Merges the database user with a fresh activity load. A plain GeneralObserver is used, so
        // the refresh spinner is never shown or cleared on this path.
        Observable
            .mergeDelayError(
                userSingleDatabase.toObservable(),
                getRefreshActivitiesObservable()
            )
            .subscribe(new GeneralObserver());
    }
}
