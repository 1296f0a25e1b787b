/*
 * Rows are the properties followed, when onRemoveTapped is set, by one extra remove row;
 * getItemCount adds that row and getItemViewType tells the two kinds apart by comparing the
 * position with the property count. onCreateViewHolder builds a PropertyViewHolder for property
 * rows and a plain BaseViewHolder with a click listener for the remove row, and onBindViewHolder
 * fills only property holders.
 */
package me.id.mobile.ui.common.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import me.id.mobile.R;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.ui.common.BaseViewHolder;

import rx.functions.Action0;

/**
 * One row per property (name and value). With a remove callback, a last row offers the removal.
 */
public class CardDetailsAdapter extends BaseRecyclerViewAdapter<KeyValue, BaseViewHolder> {

    /**
     * The two view types only need to differ from each other.
     */
    private static final int ITEM_TYPE_PROPERTY = 1;
    private static final int ITEM_TYPE_REMOVE = 2;

    @Nullable
    private final Action0 onRemoveTapped;

    /**
     * Without a callback there is no remove row.
     */
    public CardDetailsAdapter(@NonNull List<KeyValue> properties) {
        this(properties, null);
    }

    public CardDetailsAdapter(@NonNull List<KeyValue> properties, @Nullable Action0 onRemoveTapped) {
        this.onRemoveTapped = onRemoveTapped;
        setItems(properties);
    }

    @Override
    public int getItemCount() {
        // For example, 3 properties with a remove callback give 4 rows; without one, 3.
        return super.getItemCount() + (onRemoveTapped == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 properties, positions 0 to 2 are property rows and position 3 is the remove row.
        return position < getItems().size() ? ITEM_TYPE_PROPERTY : ITEM_TYPE_REMOVE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final BaseViewHolder holder;
        if (viewType == ITEM_TYPE_PROPERTY) {
            holder = new PropertyViewHolder(inflater.inflate(R.layout.view_card_details_item, parent, false));
        } else {
            // The remove row shows no item data, so a plain holder is enough and it is never
            // bound.
            holder = new BaseViewHolder(inflater.inflate(R.layout.view_card_details_remove_item, parent, false));
            // The remove row exists only when onRemoveTapped is set.
            holder.itemView.setOnClickListener(view -> onRemoveTapped.call());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Skipping other holders keeps getItems().get from being called for the remove row's
        // position, which is one past the last property.
        if (holder instanceof PropertyViewHolder) {
            ((PropertyViewHolder) holder).bind(getItems().get(position));
        }
    }

    static class PropertyViewHolder extends BaseViewHolder {

        @BindView(android.R.id.title)
        TextView name;
        @BindView(android.R.id.text1)
        TextView value;

        PropertyViewHolder(@NonNull View view) {
            super(view);
        }

        /**
         * The value is shown through getStringValue, as text.
         */
        void bind(KeyValue property) {
            name.setText(property.getName());
            value.setText(property.getStringValue());
        }
    }
}
