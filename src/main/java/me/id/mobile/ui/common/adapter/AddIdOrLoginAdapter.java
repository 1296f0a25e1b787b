/*
 * The adapter inflates one row layout per holder; onBindViewHolder passes the item at the row's
 * position to the holder's bind, which writes the item's drawable, colour and name into the bound
 * views and sets the tap listener. The list lives in the base adapter, which copies whatever
 * setItems receives.
 */
package me.id.mobile.ui.common.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseViewHolder;
import me.id.mobile.ui.common.CardContentView;

import rx.functions.Action1;

/**
 * The IDs or logins a user can add: the card's icon on its colour, and its name. A tap reports the
 * item.
 */
public class AddIdOrLoginAdapter<T extends CardContentView> extends BaseRecyclerViewAdapter<T, AddIdOrLoginAdapter<T>.AddIdOrLoginViewHolder> {

    @NonNull
    private final Action1<T> onItemTapped;

    public AddIdOrLoginAdapter(@NonNull List<T> items, @NonNull Action1<T> onItemTapped) {
        this.onItemTapped = onItemTapped;
        // setItems copies the list, so later edits to the caller's list show only after setItems
        // is called again.
        setItems(items);
    }

    @Override
    public AddIdOrLoginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddIdOrLoginViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_add_id_or_login_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddIdOrLoginViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItems().get(position));
    }

    /**
     * An inner, non-static class, so each holder reaches the onItemTapped of the adapter that
     * created it.
     */
    class AddIdOrLoginViewHolder extends BaseViewHolder {

        @BindView(android.R.id.icon)
        ImageView icon;
        @BindView(android.R.id.text1)
        TextView name;

        AddIdOrLoginViewHolder(@NonNull View view) {
            super(view);
        }

        void bind(T item) {
            icon.setImageDrawable(item.getDrawable());
            // The colour is set as the icon view's background, behind the drawable.
            icon.setBackgroundColor(item.getColor());
            name.setText(item.getName());
            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now, not an earlier one.
            itemView.setOnClickListener(view -> onItemTapped.call(item));
        }
    }
}
