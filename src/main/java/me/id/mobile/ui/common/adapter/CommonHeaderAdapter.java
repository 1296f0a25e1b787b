package me.id.mobile.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseViewHolder;
import me.id.mobile.ui.common.MenuItem;

import rx.functions.Action1;

/**
 * The option rows under a CommonHeaderView: icon, optional label, text and end arrow. Subclasses
 * add their own row types beside ITEM_TYPE_ITEM.
 */
public class CommonHeaderAdapter<T extends MenuItem> extends BaseRecyclerViewAdapter<T, CommonHeaderAdapter<T>.CommonHeaderViewHolder> {

    /**
     * View type of a plain item row.
     */
    protected static final int ITEM_TYPE_ITEM = -2;

    @NonNull
    private final Action1<T> onItemTapped;

    public CommonHeaderAdapter(@NonNull Action1<T> onItemTapped) {
        this.onItemTapped = onItemTapped;
    }

    @Override
    public CommonHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHeaderItemViewHolder(inflateView(parent, R.layout.view_common_header_item));
    }

    @Override
    public void onBindViewHolder(CommonHeaderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItems().get(getRealItemPosition(position)));
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM;
    }

    /**
     * Index in getItems() of the row at the given adapter position. Each row shows one item.
     */
    protected int getRealItemPosition(int position) {
        return position;
    }

    @NonNull
    protected View inflateView(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Any row: a tap on a clickable item is reported to onItemTapped.
     */
    public class CommonHeaderViewHolder extends BaseViewHolder {

        public CommonHeaderViewHolder(@NonNull View view) {
            super(view);
        }

        @CallSuper
        public void bind(T item) {
            itemView.setOnClickListener(item.isClickable() ? view -> onItemTapped.call(item) : null);
            itemView.setClickable(item.isClickable());
        }
    }

    /**
     * A plain item row. The label is hidden when the item has none.
     */
    public class CommonHeaderItemViewHolder extends CommonHeaderViewHolder {

        @BindView(android.R.id.icon)
        ImageView icon;
        @BindView(android.R.id.title)
        TextView label;
        @BindView(android.R.id.text1)
        TextView text;
        @BindView(R.id.end_arrow)
        View endArrow;

        public CommonHeaderItemViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void bind(T item) {
            super.bind(item);
            icon.setImageResource(item.getStartDrawableRes());
            label.setText(item.getLabelTextRes());
            label.setVisibility(item.getLabelTextRes() == null ? View.GONE : View.VISIBLE);
            text.setText(item.getText());
            endArrow.setVisibility(item.hasEndArrow() ? View.VISIBLE : View.GONE);
        }
    }
}
