/*
 * The adapter shows the actions in the base adapter's list and remembers one of them as selected;
 * binding marks the row whose action equals it. Taps only call onItemTapped, so a caller that
 * wants the mark to follow must pass the tapped action back to setSelectedAction, which rebinds
 * every row.
 */
package me.id.mobile.ui.common.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Objects;

import java.util.Arrays;

import me.id.mobile.R;
import me.id.mobile.common.Action;
import me.id.mobile.ui.common.BaseViewHolder;

import rx.functions.Action1;

/**
 * Rows of actions of which one is marked as selected. A tap reports the action; the mark moves
 * only when setSelectedAction is called.
 */
public class CommonSelectableAdapter<T extends Action> extends BaseRecyclerViewAdapter<T, CommonSelectableAdapter<T>.SelectableViewHolder> {

    @NonNull
    private final Action1<T> onItemTapped;
    @Nullable
    private T selectedAction;

    public CommonSelectableAdapter(@NonNull Action1<T> onItemTapped) {
        this.onItemTapped = onItemTapped;
    }

    /**
     * Arrays.asList wraps the array and the base setItems then copies it, so later edits to the
     * array are not shown.
     */
    public void setItems(@NonNull T[] items) {
        setItems(Arrays.asList(items));
    }

    /**
     * notifyDataSetChanged rebinds all rows, which clears the mark on the old row as well as
     * setting it on the new one; null leaves no row marked.
     */
    public void setSelectedAction(@Nullable T selectedAction) {
        this.selectedAction = selectedAction;
        notifyDataSetChanged();
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_selectable_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItems().get(position));
    }

    class SelectableViewHolder extends BaseViewHolder {

        @BindView(android.R.id.icon)
        ImageView icon;
        @BindView(android.R.id.text1)
        TextView text;
        @BindView(R.id.check)
        ImageView check;

        SelectableViewHolder(@NonNull View view) {
            super(view);
        }

        void bind(T item) {
            // An action without an icon shows none.
            if (item.getIconResId() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(item.getIconResId());
            }
            // The row text is the action's toString.
            text.setText(item.toString());
            // Objects.equals compares without calling a method on selectedAction, so null is
            // allowed; INVISIBLE rather than GONE keeps the check's space, so rows line up whether
            // marked or not.
            check.setVisibility(Objects.equals(item, selectedAction) ? View.VISIBLE : View.INVISIBLE);
            // Reset on every bind, so a recycled row reports the action it now shows.
            itemView.setOnClickListener(view -> onItemTapped.call(item));
        }
    }
}
