/*
 * Shows one affiliation as a card that can't be collapsed, with a list of the affiliation's
 * properties below it. The affiliation arrives as a Parceler-bundled fragment argument, and it
 * decides the layout, the card content and the list items.
 */
package me.id.mobile.ui.myids.details;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.Legal;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.common.adapter.CardDetailsAdapter;
import me.id.mobile.ui.customview.card.CardView;
import me.id.mobile.ui.dashboard.CardContent;

@FragmentWithArgs
public class MyIdsDetailsFragment extends ListBaseFragment<CardDetailsAdapter> {

    /**
     * The layout choice, the card binding and the adapter all read this field. The adapter call
     * dereferences it, so it must be set by the time the adapter is created.
     */
    @Arg(bundler = ParcelerArgsBundler.class)
    Affiliation affiliation;

    @BindView(R.id.cardView)
    CardView commonCardView;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        // A Legal affiliation gets its own layout; any other subtype, or null, falls back to the
        // general details layout.
        return affiliation instanceof Legal ? R.layout.fragment_card_legal_details : R.layout.fragment_card_details;
    }

    @Override
    @Nullable
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.ID_DETAIL;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonCardView.setCollapsible(false);
        // The card is filled from the same affiliation whose properties feed the list.
        CardContent<Affiliation> cardContent = CardContent.fromAffiliation(affiliation);
        commonCardView.bindContent(cardContent);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Turns off nested scrolling for the properties list, so the list does not take part in
        // nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @NonNull
    @Override
    protected CardDetailsAdapter createRecyclerViewAdapter() {
        return new CardDetailsAdapter(affiliation.getProperties());
    }
}
