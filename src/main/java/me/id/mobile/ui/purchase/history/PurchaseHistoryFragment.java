/*
 * Lists the current user's purchases and opens the details of the one tapped. A single refresh
 * listener loads the user through UserController, maps it to its purchases, fills the adapter and
 * toggles the empty view. That listener serves both pull-to-refresh and the first load in
 * onViewCreated. Taps start PurchaseDetailsActivity through Henson with the Purchase as its extra.
 */
package me.id.mobile.ui.purchase.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.Purchase;
import me.id.mobile.model.User;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.customview.CommonEmptyView;
import me.id.mobile.ui.dashboard.ActivitiesAdapter;

@FragmentWithArgs
public class PurchaseHistoryFragment extends ListBaseFragment<ActivitiesAdapter<Purchase>> {

    @BindView(R.id.emptyView)
    CommonEmptyView commonEmptyView;

    @Inject
    UserController userController;

    @Inject
    UiHelper uiHelper;

    /**
     * Kept in a field so that getOnRefreshListener returns the same listener that onViewCreated
     * invokes directly; its body reads userController, so injection must have run before it is
     * called.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        setRefreshing(true);
        userController.getUser()
                .map(User::getPurchases)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                .subscribe(new GeneralObserver<List<Purchase>>(this) {
                    @Override
                    public void onNext(List<Purchase> purchases) {
                        super.onNext(purchases);
                        adapter.setItems(purchases);
                        // For example, zero purchases makes the empty view VISIBLE, and three
                        // purchases make it GONE.
                        commonEmptyView.setVisibility(purchases.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The refreshing state turned on at the start is turned off here.
                        setRefreshing(false);
                    }
                });
    };

    @Override
    protected SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list_with_empty_view;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PURCHASE_HISTORY;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view's texts and icon are bound right after the load starts; its visibility is
        // set later, in onNext.
        onRefreshListener.onRefresh();
        commonEmptyView.bind(
                R.string.empty,
                R.string.you_have_not_made_any_purchases,
                R.drawable.empty_file
        );
    }

    @NonNull
    @Override
    protected ActivitiesAdapter<Purchase> createRecyclerViewAdapter() {
        ActivitiesAdapter<Purchase> adapter = new ActivitiesAdapter<>(uiHelper);
        // The adapter hands back a generic entity, so it is cast to Purchase; every item set on
        // this adapter comes from a List of Purchase.
        adapter.setOnClickListener(entity -> onPurchaseTapped((Purchase) entity));
        adapter.setDateFormatterFunction(
                localDateTime -> localDateTime.format(DateHelper.getDeviceDateFormat())
        );

        return adapter;
    }

    final void onPurchaseTapped(Purchase purchase) {
        Intent intent = Henson.with(getContext())
                .gotoPurchaseDetailsActivity()
                .purchase(purchase)
                .build();
        startActivity(intent);
    }
}
