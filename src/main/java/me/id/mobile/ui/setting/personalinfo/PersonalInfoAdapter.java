/*
 * Extends the shared header list adapter so email rows get their own layout. getItemViewType moves
 * plain rows that hold an EmailMenuItem to a separate type, onCreateViewHolder inflates an
 * EmailViewHolder for that type, and the holder shows the resend panel only while the email is
 * pending. Taps on resend or cancel go to the two callbacks passed to the constructor.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import me.id.mobile.R;
import me.id.mobile.ui.common.CommonMenuItem;
import me.id.mobile.ui.common.adapter.CommonHeaderAdapter;

import rx.functions.Action0;
import rx.functions.Action1;

class PersonalInfoAdapter<T extends CommonMenuItem> extends CommonHeaderAdapter<T> {

    /**
     * Must differ from every type the base adapter returns, or email holders would be built for
     * other rows and the cast in bind would fail.
     */
    protected final static int ITEM_TYPE_ITEM_EMAIL = 1;

    private final Action0 onResendEmailTapped;
    private final Action0 onCancelEmailTapped;

    public PersonalInfoAdapter(@NonNull Action1<T> onItemTapped, @NonNull Action0 onResendEmailTapped,
                        @NonNull Action0 onCancelEmailTapped) {
        super(onItemTapped);
        this.onResendEmailTapped = onResendEmailTapped;
        this.onCancelEmailTapped = onCancelEmailTapped;
    }

    @Override
    public CommonHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonHeaderViewHolder viewHolder;
        switch (viewType) {
            case ITEM_TYPE_ITEM_EMAIL:
                viewHolder = new EmailViewHolder(inflateView(parent, R.layout.view_setting_email_item));
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // -2 is the base adapter's plain item type
        if (itemViewType == -2) {
            T menuItem = getItems().get(getRealItemPosition(position));
            // Any other item in a plain row keeps the -2 type and gets the base holder.
            if (menuItem instanceof EmailMenuItem) {
                itemViewType = ITEM_TYPE_ITEM_EMAIL;
            }
        }

        return itemViewType;
    }

    class EmailViewHolder extends CommonHeaderItemViewHolder {

        @BindView(R.id.resend_email_view)
        LinearLayout resendEmailView;

        EmailViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void bind(T item) {
            super.bind(item);
            // The cast holds because this holder is only created for the email view type, which
            // getItemViewType gives only to EmailMenuItem rows; GONE also frees the panel's space.
            resendEmailView.setVisibility(((EmailMenuItem) item).isPendingEmail() ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.resend_email, R.id.cancel_resend_email})
        public void onPendingEmailOptionTapped(View view) {
            // Both buttons share this handler, so the view id picks the callback, and any other id
            // does nothing.
            switch (view.getId()) {
                case R.id.resend_email:
                    onResendEmailTapped.call();
                    break;
                case R.id.cancel_resend_email:
                    onCancelEmailTapped.call();
                    break;
            }
        }

    }
}
