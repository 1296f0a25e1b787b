/*
 * Base fragment that lays out a common header above a vertical list of options supplied by the
 * subclass. When the view is created, the adapter is built, filled once from getOptions and
 * attached to the list, and only then is the header hook called; taps on an option go through the
 * adapter's callback to onOptionTapped.
 */
package me.id.mobile.ui.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import me.id.mobile.R;
import me.id.mobile.ui.common.adapter.CommonHeaderAdapter;
import me.id.mobile.ui.customview.CommonHeaderView;

/**
 * Abstract class providing options and creating header for subclass fragment
 */

public abstract class CommonHeaderFragment<T extends MenuItem> extends BaseFragment {

    /**
     * Bound from the fragment_with_common_header layout, so any layout a subclass returns must
     * contain this id.
     */
    @BindView(R.id.recyclerView) RecyclerView optionsRecyclerView;
    @BindView(R.id.header) protected CommonHeaderView header;
    /**
     * Null until onViewCreated; set once per view creation.
     */
    protected CommonHeaderAdapter<T> adapter;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_with_common_header;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Options come first so the adapter already exists when a subclass's setupHeader runs.
        setupOptions();
        setupHeader();
    }

    /**
     * Empty by default; subclasses override it to fill the header.
     */
    protected void setupHeader() {

    }

    private void setupOptions() {
        adapter = createCommonHeaderAdapter();
        // getOptions is called once here; later changes to the options need a new setItems call on
        // the adapter.
        adapter.setItems(getOptions());

        optionsRecyclerView.setAdapter(adapter);
        optionsRecyclerView.setHasFixedSize(true);
        // Disabling nested scrolling lets the list scroll with any enclosing scrolling container
        // instead of on its own.
        optionsRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        optionsRecyclerView.setLayoutManager(layoutManager);
    }

    @NonNull
    protected CommonHeaderAdapter<T> createCommonHeaderAdapter() {
        // Subclasses may override to supply a customized adapter, but taps should still reach
        // onOptionTapped.
        return new CommonHeaderAdapter<>(item -> onOptionTapped(item));
    }

    protected abstract List<T> getOptions();

    protected abstract void onOptionTapped(T item);
}
