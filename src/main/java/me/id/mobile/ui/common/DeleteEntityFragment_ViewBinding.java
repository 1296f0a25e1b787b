/*
 * Binds a DeleteEntityFragment's views and click handlers to a given root view, and undoes that on
 * unbind. The constructor first lets the base binding run. It then looks up each required view by
 * id, failing when one is absent or of the wrong type. It wires the confirmation, cancel and
 * remove buttons to the fragment's tap methods through debouncing listeners. It keeps its own
 * references to the three clicked views so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package me.id.mobile.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class DeleteEntityFragment_ViewBinding<T extends DeleteEntityFragment>
        extends BaseFragment_ViewBinding<T> {
    /**
     * Held here because the cancel and remove buttons have no field on the fragment, yet their
     * listeners must still be cleared on unbind.
     */
    private View confirmationOkView;
    private View cancelButtonView;
    private View defaultActionButtonView;

    @UiThread
    public DeleteEntityFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
        target.revokeAccessText = Utils.findRequiredViewAsType(source, R.id.revoke_access_text, "field 'revokeAccessText'", TextView.class);
        target.confirmationIcon = Utils.findRequiredViewAsType(source, R.id.confirmation_icon, "field 'confirmationIcon'", ImageView.class);
        target.confirmationText = Utils.findRequiredViewAsType(source, R.id.confirmation_text, "field 'confirmationText'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        View view;
        // One lookup serves both the confirmationButton field and the click handler, so the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.confirmation_ok, "field 'confirmationButton' and method 'onConfirmationTapped'");
        target.confirmationButton = view;
        confirmationOkView = view;
        // The debouncing listener drops clicks that arrive together, so a quick double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onConfirmationTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonTapped'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancelButtonTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.default_action_button, "method 'onRemoveActionTapped'");
        defaultActionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRemoveActionTapped();
            }
        });
    }

    @Override public void unbind() {
        // The target is read before super.unbind, since the base binding may clear its own
        // reference to it.
        T target = this.target;

        super.unbind();
        target.icon = null;
        target.revokeAccessText = null;
        target.confirmationIcon = null;
        target.confirmationText = null;
        target.viewFlipper = null;
        target.confirmationButton = null;
        // Detaching the listeners stops the views from holding the fragment; the references are
        // then set to null, so unbind must run only once.
        confirmationOkView.setOnClickListener(null);
        confirmationOkView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        defaultActionButtonView.setOnClickListener(null);
        defaultActionButtonView = null;
    }
}
