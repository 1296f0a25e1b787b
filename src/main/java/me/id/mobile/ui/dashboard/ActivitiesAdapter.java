/*
 * Shows a growing list of activity items in a RecyclerView, one inflated row per item, with the
 * list itself held by the base adapter. addItems and removeItem change that list and send the
 * matching insert or remove notice, so only the affected rows redraw. Each bind fills the holder's
 * views from its item and formats the date through the settable formatter. It also picks up the
 * click listener in effect at that moment, so a listener set later reaches already bound rows only
 * when they are bound again.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;
import java.util.Locale;

import lombok.Setter;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.ActivityItem;
import me.id.mobile.ui.common.BaseViewHolder;
import me.id.mobile.ui.common.adapter.BaseRecyclerViewAdapter;

import org.threeten.bp.LocalDateTime;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Activity rows: logo (or the item's placeholder), description and date.
 */
public class ActivitiesAdapter<T extends ActivityItem> extends BaseRecyclerViewAdapter<T, ActivitiesAdapter<T>.ActivityViewHolder> {

    @NonNull
    private final UiHelper uiHelper;

    /**
     * Rows are tappable only once this is set.
     */
    @Setter
    @Nullable
    private Action1<ActivityItem> onClickListener;

    /**
     * The default shows the medium date, "at" and the time.
     */
    @Setter
    private Func1<LocalDateTime, String> dateFormatterFunction = localDateTime -> String.format(Locale.getDefault(), "%s %s %s",
            DateHelper.getDeviceMediumDateFormat().format(localDateTime),
            WalletApplication.getContext().getString(R.string.at),
            DateHelper.getDeviceTimeFormat().format(localDateTime));

    public ActivitiesAdapter(@NonNull UiHelper uiHelper) {
        this.uiHelper = uiHelper;
    }

    /**
     * Appends the items after those already shown.
     */
    public void addItems(@NonNull List<T> items) {
        // start is read before addAll, so it is the old size: with 5 items shown and 3 added,
        // positions 5 to 7 are announced as inserted.
        final int start = getItems().size();
        getItems().addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void removeItem(T item) {
        // indexOf finds the first equal item and returns -1 when there is none, in which case
        // nothing is removed or announced.
        final int position = getItems().indexOf(item);
        if (position >= 0) {
            // position is an int, so this removes by index, keeping the list and the remove notice
            // on the same row.
            getItems().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_activity_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItems().get(position));
    }

    class ActivityViewHolder extends BaseViewHolder {

        @BindView(android.R.id.icon)
        ImageView icon;
        @BindView(android.R.id.text1)
        TextView description;
        @BindView(android.R.id.text2)
        TextView date;

        ActivityViewHolder(@NonNull View view) {
            super(view);
        }

        void bind(T item) {
            uiHelper.loadImage(item.getLogoUrl(), item.getPlaceholder(), icon);
            description.setText(item.getDescription());
            // A null date clears the text rather than being passed to the formatter.
            date.setText(item.getDate() == null ? null : dateFormatterFunction.call(item.getDate()));
            // Setting the listener on every bind replaces the one left by the row's previous item,
            // and clears it when no listener is set.
            itemView.setOnClickListener(onClickListener == null ? null : view -> onClickListener.call(item));
        }
    }
}
