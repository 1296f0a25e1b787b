/*
 * Lists navigation options in a RecyclerView, each row showing the option's icon and its toString
 * as the title. The base adapter holds the items, which can also be supplied here as an array.
 * Each holder keeps the title's colours from the inflated layout, so a recycled row that showed a
 * danger option in red gets its normal colour back on its next bind. Every tap passes the bound
 * option to the constructor's callback.
 */
package me.id.mobile.ui.navigationmenu;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Arrays;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseViewHolder;
import me.id.mobile.ui.common.adapter.BaseRecyclerViewAdapter;

import rx.functions.Action1;

/**
 * Menu rows: icon and title; a danger option's title is red. A tap reports the option.
 */
public class NavigationMenuAdapter<T extends CommonNavigationMenuOption> extends BaseRecyclerViewAdapter<T, NavigationMenuAdapter<T>.OptionViewHolder> {

    @NonNull
    private final Action1<CommonNavigationMenuOption> onOptionTapped;

    public NavigationMenuAdapter(@NonNull Action1<CommonNavigationMenuOption> onOptionTapped) {
        this.onOptionTapped = onOptionTapped;
    }

    /**
     * Arrays.asList wraps the array in a fixed-size list backed by it, which goes to the base
     * class's list-taking setItems.
     */
    public void setItems(@NonNull T[] items) {
        setItems(Arrays.asList(items));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_navigation_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItems().get(position));
    }

    class OptionViewHolder extends BaseViewHolder {

        @BindView(android.R.id.icon)
        ImageView icon;
        @BindView(android.R.id.text1)
        TextView title;

        /**
         * The layout's own colours, restored on rows that are not a danger option.
         */
        private final ColorStateList defaultTitleColors;

        OptionViewHolder(@NonNull View view) {
            super(view);
            // Read in the constructor, before any bind can change the colour, so it holds the
            // inflated layout's own colours.
            defaultTitleColors = title.getTextColors();
        }

        void bind(T option) {
            icon.setImageResource(option.getIconResId());
            title.setText(option.toString());
            if (option.isDangerOption()) {
                title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            } else {
                title.setTextColor(defaultTitleColors);
            }
            // Replaced on every bind so a recycled row reports the option it currently shows.
            itemView.setOnClickListener(view -> onOptionTapped.call(option));
        }
    }
}
