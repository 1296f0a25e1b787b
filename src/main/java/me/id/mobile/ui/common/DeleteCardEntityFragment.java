/*
 * Base fragment for confirming deletion of a card entity. On view creation it shows a prompt built
 * from getName and installs a back-key handler; the subclass performs the deletion in
 * onDeleteAccountPressed and calls onDeleteSuccessfully, which animates, flips to the second view
 * and shows a success message. Confirming from there, by tap or back key, restarts the app on the
 * dashboard in a new task.
 */
package me.id.mobile.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.customview.DeleteCardEntityView;

public abstract class DeleteCardEntityFragment extends BaseFragment {
    @BindView(R.id.deleteCardEntityView) DeleteCardEntityView deleteCardEntityView;
    @BindView(android.R.id.text1) TextView textView;
    @BindView(R.id.view_flipper) ViewFlipper viewFlipper;
    @BindView(R.id.confirmation_ok) View confirmationButton;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_delete_entity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBackButton();
        // getName is formatted into the prompt with the default locale, so subclasses must return
        // a name by the time the view exists.
        textView.setText(String.format(Locale.getDefault(), getString(R.string.remove_card_entity_text), getName()));
    }

    protected void setupBackButton() {
        // The view must be focusable and focused to receive key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is taken over only while the confirmation button is visible; otherwise
                // false is returned and normal back handling applies.
                if (confirmationButton.getVisibility() == View.VISIBLE) {
                    // Both down and up events are consumed so the host does not also act on back,
                    // but confirmation fires only once, on key up.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onConfirmationTapped();
                    }
                    return true;
                }
            }
            return false;
        });
    }

    protected void onDeleteSuccessfully() {
        deleteCardEntityView.startAnimations();
        // Index 1 is the flipper's second child.
        viewFlipper.setDisplayedChild(1);
        textView.setText(String.format(Locale.getDefault(), getString(R.string.remove_card_entity_successfully_text), getName()));
    }

    @OnClick(R.id.cancel_button)
    public void onCancelTapped() {
        finishActivity();
    }

    @OnClick(R.id.delete_account_button)
    public abstract void onDeleteAccountPressed();

    @OnClick(R.id.confirmation_ok)
    public void onConfirmationTapped() {
        // Clearing the task and starting a new one drops this screen and everything beneath it, so
        // no finish() call is needed.
        Intent intent = Henson.with(getContext()).gotoDashboardActivity().build().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }

    protected abstract String getName();
}
