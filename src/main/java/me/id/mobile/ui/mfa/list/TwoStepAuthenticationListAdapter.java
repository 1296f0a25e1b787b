/*
 * Flattens a list of accounts into one list of rows, each account followed by its verification
 * methods, and shows them in a RecyclerView with two row layouts. The row's class gives the view
 * type, the view type picks the holder, and at bind time the holder casts the row back to its
 * model. setItems swaps in all rows at once and redraws the whole list. Method rows pass their
 * method to the tap callback given to the constructor.
 */
package me.id.mobile.ui.mfa.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.id.mobile.R;
import me.id.mobile.model.mfa.MfaVerificationAccount;
import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.ui.common.BaseViewHolder;

import rx.functions.Action1;

/**
 * Each account's name row followed by one row per verification method. Only method rows are
 * tappable.
 */
public class TwoStepAuthenticationListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The two view types; onCreateViewHolder builds a method row for any value other than
     * ITEM_TYPE_ACCOUNT.
     */
    private static final int ITEM_TYPE_ACCOUNT = 1;
    private static final int ITEM_TYPE_METHOD = 2;

    @NonNull
    private final Action1<MfaVerificationMethod> onVerificationMethodTapped;

    /**
     * Accounts and methods, in display order.
     */
    @NonNull
    private List<Object> rows = new ArrayList<>();

    public TwoStepAuthenticationListAdapter(@NonNull Action1<MfaVerificationMethod> onVerificationMethodTapped) {
        this.onVerificationMethodTapped = onVerificationMethodTapped;
    }

    /**
     * Example: account A with methods m1 and m2, then account B with none, gives rows A, m1, m2,
     * B, so getItemCount is 4 and positions 1 and 2 are method rows.
     */
    public void setItems(@NonNull List<MfaVerificationAccount> accounts) {
        final List<Object> newRows = new ArrayList<>();
        for (MfaVerificationAccount account : accounts) {
            newRows.add(account);
            newRows.addAll(account.getVerificationMethods());
        }
        // A fresh list is built and swapped in before notifyDataSetChanged, so no per-row changes
        // are announced.
        rows = newRows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an account counts as a method, so rows must hold only these two
        // types or the cast in onBindViewHolder fails.
        return rows.get(position) instanceof MfaVerificationAccount ? ITEM_TYPE_ACCOUNT : ITEM_TYPE_METHOD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == ITEM_TYPE_ACCOUNT
                ? new AccountViewHolder(inflater.inflate(R.layout.view_two_step_account_item, parent, false))
                : new VerificationMethodViewHolder(inflater.inflate(R.layout.view_two_step_verification_method_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final Object row = rows.get(position);
        // Dispatching on the holder's class matches the row's class, because both follow from
        // getItemViewType at the same position.
        if (holder instanceof AccountViewHolder) {
            ((AccountViewHolder) holder).bind((MfaVerificationAccount) row);
        } else {
            ((VerificationMethodViewHolder) holder).bind((MfaVerificationMethod) row);
        }
    }

    /**
     * Static because it needs no adapter state; the method holder is an inner class so it can
     * reach onVerificationMethodTapped.
     */
    static class AccountViewHolder extends BaseViewHolder {

        @BindView(android.R.id.title)
        TextView accountName;

        AccountViewHolder(@NonNull View view) {
            super(view);
        }

        void bind(MfaVerificationAccount account) {
            accountName.setText(account.getAccountName());
        }
    }

    class VerificationMethodViewHolder extends BaseViewHolder {

        @BindView(R.id.account_verification_method_image_view)
        ImageView image;
        @BindView(R.id.account_name)
        TextView name;
        @BindView(R.id.verification_type)
        TextView type;
        @BindView(R.id.verification_issuer)
        TextView issuer;

        VerificationMethodViewHolder(@NonNull View view) {
            super(view);
        }

        void bind(MfaVerificationMethod method) {
            image.setImageResource(method.getImageResource());
            name.setText(method.getName());
            // A method must have a non-null type; its toString is what the row shows.
            type.setText(method.getType().toString());
            issuer.setText(method.getIssuer());
            // Set on each bind so a recycled row reports the method it now shows.
            itemView.setOnClickListener(view -> onVerificationMethodTapped.call(method));
        }
    }
}
