/*
 * Binds the fragment's views from its layout and wires the method-name click. The constructor
 * looks up each required view by id and type and stores it on the target. It then attaches a
 * debouncing listener that calls onDeleteAccountTapped. unbind undoes this after the base class's
 * unbind, nulling each view field and detaching the listener.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.runly.circularprogressview.ProgressView;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class GenerateMfaSecurityCodeFragment_ViewBinding<T extends GenerateMfaSecurityCodeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener.
   */
  private View methodNameView;

  @UiThread
  public GenerateMfaSecurityCodeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.verificationType = Utils.findRequiredViewAsType(source, R.id.verification_type, "field 'verificationType'", TextView.class);
    target.verificationIssuer = Utils.findRequiredViewAsType(source, R.id.verification_issuer, "field 'verificationIssuer'", TextView.class);
    target.accountVerificationMethodImageView = Utils.findRequiredViewAsType(source, R.id.account_verification_method_image_view, "field 'accountVerificationMethodImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.method_name, "method 'onDeleteAccountTapped'");
    methodNameView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens the removal screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.progress = null;
    target.percentage = null;
    target.code = null;
    target.accountName = null;
    target.verificationType = null;
    target.verificationIssuer = null;
    target.accountVerificationMethodImageView = null;

    methodNameView.setOnClickListener(null);
    methodNameView = null;
  }
}
