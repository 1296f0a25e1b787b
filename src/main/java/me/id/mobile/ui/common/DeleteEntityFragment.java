/*
 * Base screen for removing something, built around a ViewFlipper whose second child is a
 * confirmation page. After the base fragment creates the view, the subclass fills it in through
 * setupView, and the root view then takes focus so it can catch the back key. Cancel finishes the
 * activity with no result argument. The confirmation button, or back pressed while the
 * confirmation page shows, finishes it with ActivityResult.OK. What the remove button does is left
 * to each subclass.
 */
package me.id.mobile.ui.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import me.id.mobile.R;

public abstract class DeleteEntityFragment extends BaseFragment {

    @BindView(R.id.view_flipper) protected ViewFlipper viewFlipper;
    @BindView(R.id.confirmation_ok) protected View confirmationButton;
    @BindView(android.R.id.icon) protected ImageView icon;
    @BindView(R.id.confirmation_icon) protected ImageView confirmationIcon;
    @BindView(R.id.revoke_access_text) protected TextView revokeAccessText;
    @BindView(R.id.confirmation_text) protected TextView confirmationText;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_remove_account;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupBackButton();
    }

    /**
     * The root view must be focusable and focused, or its key listener never receives the back
     * key.
     */
    protected void setupBackButton() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Child index 1 is the confirmation page, so back there counts as acknowledging it; on
            // any other page the event is returned unconsumed and normal back handling applies.
            if (keyCode == KeyEvent.KEYCODE_BACK && viewFlipper.getDisplayedChild() == 1) {
                onConfirmationTapped();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonTapped() {
        finishActivity();
    }

    @OnClick(R.id.confirmation_ok)
    public void onConfirmationTapped() {
        finishActivity(ActivityResult.OK);
    }

    /**
     * Bound to the default action button, and each subclass supplies what removal does.
     */
    @OnClick(R.id.default_action_button)
    public abstract void onRemoveActionTapped();

    protected abstract void setupView();

}
