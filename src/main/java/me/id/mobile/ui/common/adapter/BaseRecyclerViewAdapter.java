package me.id.mobile.ui.common.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.id.mobile.ui.common.BaseViewHolder;

/**
 * Keeps the list of items shown, one row per item.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    @NonNull
    private List<T> items = new ArrayList<>();

    @NonNull
    public List<T> getItems() {
        return items;
    }

    /**
     * The list is copied, so later changes to the caller's list are not shown. Null shows no rows.
     */
    public void setItems(@Nullable List<T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Subclasses bind their rows; they call this first.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
