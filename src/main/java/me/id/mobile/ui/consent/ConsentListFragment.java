/*
 * Shows the user's consents in a refreshable list. They are loaded through UserController when the
 * view is created, on each swipe refresh, and again after a revoke. Each loaded list replaces the
 * adapter items and toggles the empty view. Tapping a consent stores it in the consent field and
 * opens its details screen for a result. An OK result for REVOKE_CONSENT removes the stored
 * consent and reloads. Each load subscription is tied to the view's lifecycle.
 */
package me.id.mobile.ui.consent;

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
import me.id.mobile.model.Consent;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ActivityRequest;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.customview.CommonEmptyView;
import me.id.mobile.ui.dashboard.ActivitiesAdapter;


@FragmentWithArgs
public class ConsentListFragment extends ListBaseFragment<ActivitiesAdapter<Consent>> {

    /**
     * Set by ConsentListFragment_ViewBinding and cleared on unbind; visible only after a load that
     * returned an empty list.
     */
    @BindView(R.id.emptyView) CommonEmptyView commonEmptyView;

    @Inject UiHelper uiHelper;
    @Inject UserController userController;

    /**
     * Last consent tapped, kept while the details screen is open so an OK revoke result knows
     * which item to drop; null until the first tap.
     */
    private Consent consent;

    /**
     * One listener serves swipe refresh (through getOnRefreshListener), the first display and the
     * reload after a revoke, so all three load the same way.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The indicator goes on before the request and is turned off only in onFinished.
            setRefreshing(true);

            userController
                    .getConsents()
                    .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                    .subscribe(new GeneralObserver<List<Consent>>() {
                        @Override
                        public void onNext(List<Consent> consents) {
                            super.onNext(consents);
                            // Replaces the whole list rather than appending, so a reload after a
                            // revoke shows exactly what the server returned.
                            adapter.setItems(consents);
                            // Zero consents gives VISIBLE; three consents gives GONE.
                            commonEmptyView.setVisibility(consents.isEmpty() ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onFinished() {
                            super.onFinished();
                            setRefreshing(false);
                        }
                    });
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Text and image are bound once, before the first load can make the view visible.
        commonEmptyView.bind(R.string.empty, R.string.you_have_not_made_any_partner_access, R.drawable.empty_file);

        // Starts the initial load directly, along the same path a swipe takes.
        onRefreshListener.onRefresh();
    }

    @NonNull
    @Override
    protected ActivitiesAdapter<Consent> createRecyclerViewAdapter() {
        final ActivitiesAdapter<Consent> adapter = new ActivitiesAdapter<>(uiHelper);
        // The adapter hands back its item untyped; the cast holds because this adapter is only
        // ever filled with Consent lists.
        adapter.setOnClickListener(item -> onConsentTapped((Consent) item));
        // Dates are shown in the device's date format.
        adapter.setDateFormatterFunction(date -> date.format(DateHelper.getDeviceDateFormat()));
        return adapter;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list_with_empty_view;
    }

    @Nullable @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PGA_LIST;
    }

    /**
     * The consent is stored before launching, because the result callback gets only the request
     * and result, not the item.
     */
    final void onConsentTapped(Consent consent) {
        this.consent = consent;
        Intent intent = Henson.with(getContext()).gotoConsentDetailsActivity().consent(this.consent).build();
        startActivityForResult(intent, ActivityRequest.REVOKE_CONSENT);
    }

    @Override
    public void onActivityResult(@NonNull ActivityRequest request, @NonNull ActivityResult result, Intent data) {
        // Any non-OK result goes to the base class untouched.
        if (result != ActivityResult.OK) {
            super.onActivityResult(request, result, data);
        } else {
            switch (request) {
                case REVOKE_CONSENT:
                    // The item is removed locally first so it disappears at once; the refresh then
                    // replaces the list with the server's copy.
                    adapter.removeItem(consent);
                    onRefreshListener.onRefresh();
                    break;
                default:
                    super.onActivityResult(request, result, data);
                    break;
            }
        }
    }
}
