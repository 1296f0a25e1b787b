/*
 * Base fragment that shows a vertical list. Once the view exists, setupRecyclerView asks the
 * subclass for an adapter and attaches it with a linear layout manager, then configures optional
 * pull-to-refresh. The swipe layout is nullable, so layouts without it still work, and every
 * refresh call checks for it first. Pull-to-refresh is enabled only when a subclass returns a
 * listener from getOnRefreshListener. The adapter and layout manager fields stay null until
 * setupRecyclerView runs.
 */
package me.id.mobile.ui.common;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import me.id.mobile.R;

public abstract class ListBaseFragment<T extends RecyclerView.Adapter> extends BaseFragment {

    @Nullable
    @BindView(R.id.swipeRefreshLayout) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    public T adapter;

    protected T getAdapter() {
        return adapter;
    }

    protected LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @NonNull
    protected abstract T createRecyclerViewAdapter();

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    protected void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Overrides must call through, because the adapter and layout manager are assigned here.
     */
    @CallSuper
    protected void setupRecyclerView() {
        // A new adapter is created each time the view is created, so adapter state does not
        // survive a view being recreated.
        adapter = createRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // A fixed size lets the list skip resizing itself when the adapter changes; with nested
        // scrolling off, its scrolls are not passed to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Receives null when the layout has no swipe view.
        setSwipeRefreshLayout(swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            setSwipeRefreshLayoutColors();
            SwipeRefreshLayout.OnRefreshListener onRefreshListener = getOnRefreshListener();
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
            // With no listener the gesture is turned off, so a pull cannot start a spinner that
            // nothing would stop.
            swipeRefreshLayout.setEnabled(onRefreshListener != null);
        }
    }

    protected void setSwipeRefreshLayoutColors() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.sky_blue_dark,
                    R.color.greenish_teal, R.color.greeny_blue);
        }
    }

    @Nullable
    protected SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return null;
    }

}
