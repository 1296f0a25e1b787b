/*
 * Binds a list of actions to rows that show each action's text and optional icon. A tap dismisses
 * the dialog passed to setDialog, if one was set, and then passes that row's action to the
 * callback.
 */
package me.id.mobile.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import me.id.mobile.helper.ui.MetricsHelper;

import rx.functions.Action1;

/**
 * Lists actions, each with its icon and text, in a dialog. A tap closes the dialog and hands the
 * action to the listener.
 */
public class ActionAdapter<T extends Action> extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {

    /**
     * The list passed in is stored as given, not copied, so later changes to it show only after
     * the adapter is notified.
     */
    @NonNull
    private final List<T> actions;

    @NonNull
    private final Action1<T> onActionSelected;

    @Nullable
    private MaterialDialog dialog;

    public ActionAdapter(@NonNull List<T> actions, @NonNull Action1<T> onActionSelected) {
        this.actions = actions;
        this.onActionSelected = onActionSelected;
    }

    /**
     * The dialog that shows this adapter; it is dismissed on a tap.
     */
    public void setDialog(@Nullable MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because the root of android.R.layout.simple_list_item_1 is a TextView.
        // Passing false leaves attaching the row to the RecyclerView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T action = actions.get(position);
        final Integer iconResId = action.getIconResId();

        holder.textView.setText(action.toString());
        // A null icon id becomes 0, which clears the left drawable, so a recycled row does not
        // keep an earlier action's icon.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(iconResId == null ? 0 : iconResId, 0, 0, 0);
        // The listener is replaced on every bind and captures that position's action, so a
        // recycled row never reports the action it showed before.
        holder.textView.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            onActionSelected.call(action);
        });
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
            // Puts 16 dp between icon and text, set once when the holder is made.
            textView.setCompoundDrawablePadding(MetricsHelper.dpToPxInt(16));
        }
    }
}
