/*
 * Shows one Connection as a non-collapsible card at the top, with a list of its properties below.
 * The list adapter receives a remove callback that opens DeleteLoginActivity with the same
 * Connection. That Connection is passed through the intent builder, whose key the delete screen's
 * extra injector reads back.
 */
package me.id.mobile.ui.mylogins.details;

import android.content.Intent;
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
import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.common.adapter.CardDetailsAdapter;
import me.id.mobile.ui.customview.card.CommonCardView;
import me.id.mobile.ui.dashboard.CardContent;

/**
 * Fragment to show details for a {@link Connection}.
 */

@FragmentWithArgs
public class MyLoginsDetailsFragment extends ListBaseFragment<CardDetailsAdapter> {

    @Arg(bundler = ParcelerArgsBundler.class)
    Connection connection;

    @BindView(R.id.cardView)
    CommonCardView commonCardView;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_card_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first; commonCardView is used right after it, so it must already be bound by
        // then.
        super.onViewCreated(view,savedInstanceState);
        commonCardView.setCollapsible(false);
        // The card content is derived from the same connection the list shows, so both parts
        // describe one login.
        commonCardView.bindContent(CardContent.fromConnection(connection));
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Nested scrolling is switched off only after the base setup has configured recyclerView.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.LOGIN_DETAIL;
    }

    @NonNull
    @Override
    protected CardDetailsAdapter createRecyclerViewAdapter() {
        // The connection's properties fill the rows, and the method reference is the action the
        // adapter invokes for removal.
        return new CardDetailsAdapter(
                connection.getProperties(),
                this::onRemoveMyLoginTapped
        );
    }

    final void onRemoveMyLoginTapped() {
        // The Connection is wrapped into the intent and is required by DeleteLoginActivity when it
        // starts.
        final Intent intent = Henson.with(getContext())
                .gotoDeleteLoginActivity()
                .connection(connection)
                .build();

        startActivity(intent);
    }
}
