/*
 * Lists the user's affiliations as cards and lets the user add another or open one for details.
 * Affiliations come from the user that UserController loads. They are read from the database on
 * every resume and from the service after an OK result for an ADD_ID request. Each successful load
 * stores the list, decides whether the add menu shows, refills the adapter and shows the empty
 * view when no cards remain. The setup in onViewCreated has to run before any load delivers,
 * because the callback uses the adapter and the bound views.
 */
package me.id.mobile.ui.myids;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.model.User;
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.AffiliationType;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ActivityRequest;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.customview.CommonAddEntityEmptyView;
import me.id.mobile.ui.customview.CommonHeaderView;
import me.id.mobile.ui.dashboard.CardContent;
import me.id.mobile.ui.dashboard.CardsAdapter;

import rx.Single;

/**
 * A simple Fragment to present the user with a list of their existing added Affiliations. If the
 * User has none added yet, it presents an empty view offering to add a new Affiliation.
 */
@FragmentWithArgs public class MyIdsFragment extends BaseFragment {
    /**
     * Created in setupOptions; the load callback dereferences it, so it must exist before the
     * first load succeeds.
     */
    private CardsAdapter<Affiliation> adapter;
    /**
     * Last loaded list; null until a load succeeds, so goToAddId can pass null before then.
     */
    private List<Affiliation> affiliations;

    @Inject UserController userController;

    @BindView(R.id.emptyView) CommonAddEntityEmptyView emptyView;
    @BindView(R.id.header) CommonHeaderView header;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @LayoutRes @Override protected int getLayoutResId() {
        return R.layout.fragment_id_or_login_details;
    }

    @Nullable @Override protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.MY_IDS_LIST;
    }

    /**
     * Creates the adapter and listeners here, before onResume starts the first load that fills
     * them.
     */
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupOptions();
        setupHeader();
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items already in the menu, so only the items of R.menu.add remain.
        menu.clear();
        inflater.inflate(R.menu.add, menu);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                goToAddId();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    final void goToAddId() {
        // Hands the current list to the add screen; this is null if no load has succeeded yet.
        final Intent intent = Henson.with(getContext()).gotoAddIdActivity()
                .userAffiliations(affiliations)
                .build();
        startActivity(intent);
    }

    private void setupHeader() {
        header.setImage(getDrawable(R.drawable.cards));
        header.setText(R.string.help_header_my_ids_description);
        header.setMarginBottom(
                getResources().getDimension(R.dimen.common_header_cards_margin_bottom));
    }

    private void setupOptions() {
        emptyView.setOnAddOptionTapped(() -> goToAddId());
        emptyView.setText(R.string.to_add_ids);

        adapter = new CardsAdapter<>();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnMyDetailsClicked(card -> showAffiliationDetails(card));
    }

    void showAffiliationDetails(final CardContent<Affiliation> affiliationCardContent) {
        final Intent intent = Henson.with(getContext()).gotoMyIdsDetailsActivity()
                .affiliation(affiliationCardContent.getItem())
                .build();
        // Reuses the ADD_ID request code, so an OK result from the details screen also triggers a
        // service reload in onActivityResult.
        startActivityForResult(intent, ActivityRequest.ADD_ID);
    }

    @NonNull private List<CardContent<Affiliation>> getCardContentFromAffiliations(
            @Nullable final List<Affiliation> affiliations) {
        // Optional turns a null list into an empty stream, and flatMap expands the single list
        // into its elements. For example, null gives an empty list, and a two-item list gives two
        // cards in the same order.
        return Optional.ofNullable(affiliations).stream()
                .flatMap(Stream::of)
                .map(CardContent::fromAffiliation)
                .collect(Collectors.toList());
    }

    @Override public void onResume() {
        super.onResume();
        // Each resume reloads from the local database rather than the service.
        fetchUser(false);
    }

    @Override
    public void onActivityResult(@NonNull ActivityRequest request, @NonNull ActivityResult result,
            Intent data) {
        // Results other than OK go to the base class, whatever the request.
        if (result != ActivityResult.OK) {
            super.onActivityResult(request, result, data);
            return;
        }

        switch (request) {
            case ADD_ID:
                // An OK for ADD_ID refreshes from the service; the onResume load also runs, and
                // whichever success is delivered last decides the shown list.
                fetchUser(true);
                break;
            default:
                super.onActivityResult(request, result, data);
                break;
        }
    }

    /**
     * True selects the service, false the local database; both sources share the same callback.
     */
    protected void fetchUser(boolean fetchFromService) {
        Single<User> userRequest = fetchFromService ? userController.getUserFromService()
                : userController.getUserFromDatabase();
        // Binding until DESTROY_VIEW stops delivery once the view is torn down, so onSuccess does
        // not touch views that unbinding has cleared.
        userRequest.map(User::getAffiliations)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forSingle())
                .subscribe(new GeneralSingleSubscriber<List<Affiliation>>() {
                    @Override public void onSuccess(List<Affiliation> affiliations) {
                        super.onSuccess(affiliations);
                        // The menu check reads this field, so it is stored first. With four types,
                        // four stored affiliations hide the add item, three keep it, and a null
                        // list keeps it.
                        MyIdsFragment.this.affiliations = affiliations;
                        // Adding stays possible until every affiliation type has been added
                        setHasOptionsMenu(MyIdsFragment.this.affiliations == null
                                || AffiliationType.values().length
                                != MyIdsFragment.this.affiliations.size());
                        adapter.setItems(getCardContentFromAffiliations(affiliations));
                        // Checked after setItems, so the empty view shows exactly when there are
                        // zero cards.
                        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
