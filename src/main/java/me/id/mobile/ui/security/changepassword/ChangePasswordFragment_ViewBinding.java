/*
 * Wires ChangePasswordFragment's views and click handlers from the inflated layout using Butter
 * Knife helpers, after the base binding has run, and undoes all of it in unbind. Each required
 * lookup throws if its id is missing or the view has another type, so the layout must contain
 * every listed id. The three clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package me.id.mobile.ui.security.changepassword;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;
import me.id.mobile.ui.customview.TextInputLayoutWithErrorImage;

@SuppressWarnings("UnusedDeclaration")
public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> extends BaseFragment_ViewBinding<T> {
    private View view2131755195;
    private View view2131755194;
    private View view2131755222;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", LinearLayout.class);
        target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.current_password_editText, "field 'currentPasswordEditText'", EditText.class);
        target.currentPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.current_password_textInputLayout, "field 'currentPasswordTextInputLayout'", TextInputLayoutWithErrorImage.class);
        target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.new_password_editText, "field 'newPasswordEditText'", EditText.class);
        target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.new_password_textInputLayout, "field 'newPasswordTextInputLayout'", TextInputLayoutWithErrorImage.class);
        target.confirmationNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmation_new_password_editText, "field 'confirmationNewPasswordEditText'", EditText.class);
        target.confirmationNewPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmation_new_password_textInputLayout, "field 'confirmationNewPasswordTextInputLayout'", TextInputLayoutWithErrorImage.class);
        target.confirmationIcon = Utils.findRequiredViewAsType(source, R.id.confirmation_icon, "field 'confirmationIcon'", ImageView.class);
        target.confirmationText = Utils.findRequiredViewAsType(source, R.id.confirmation_text, "field 'confirmationText'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);

        // The click goes through a DebouncingOnClickListener, which drops rapid repeat clicks, so
        // a quick double tap does not submit the change twice.
        View view = Utils.findRequiredView(source, R.id.change_password_button, "method 'onChangePasswordButtonTapped'");
        view2131755195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordButtonTapped();
            }
        });

        // cancel_button and confirmation_ok each get their own listener, but both call
        // onCancelButtonTapped.
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonTapped'");
        view2131755194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonTapped();
            }
        });

        // confirmation_ok is looked up in the same source view as the form, so it must exist in
        // the layout even while the flipper shows the other child.
        view = Utils.findRequiredView(source, R.id.confirmation_ok, "method 'onCancelButtonTapped'");
        view2131755222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonTapped();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind(), because the base unbind may
        // clear this.target; the local keeps the fragment reachable so its fields can be nulled.
        T target = this.target;
        super.unbind();

        // Nulling the view fields means the fragment no longer holds the old view hierarchy, and
        // any later access to these fields throws instead of touching a detached view.
        target.viewFlipper = null;
        target.buttonPanel = null;
        target.currentPasswordEditText = null;
        target.currentPasswordTextInputLayout = null;
        target.newPasswordEditText = null;
        target.newPasswordTextInputLayout = null;
        target.confirmationNewPasswordEditText = null;
        target.confirmationNewPasswordTextInputLayout = null;
        target.confirmationIcon = null;
        target.confirmationText = null;
        target.nestedScrollView = null;

        // Each listener is removed before its field is nulled, since the reverse order would
        // dereference null. unbind must run only once per binding, because a second call would
        // find these fields already null.
        view2131755195.setOnClickListener(null);
        view2131755195 = null;
        view2131755194.setOnClickListener(null);
        view2131755194 = null;
        view2131755222.setOnClickListener(null);
        view2131755222 = null;
    }
}
