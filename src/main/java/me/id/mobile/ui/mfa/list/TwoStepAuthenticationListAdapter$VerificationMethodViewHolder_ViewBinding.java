/*
 * Looks up the four views of a verification method row by the app's own ids and assigns them to
 * the holder's image, name, type and issuer fields. Construction throws if any view is missing or
 * has another type. unbind clears all four fields and the target.
 */
package me.id.mobile.ui.mfa.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class TwoStepAuthenticationListAdapter$VerificationMethodViewHolder_ViewBinding<T extends TwoStepAuthenticationListAdapter.VerificationMethodViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TwoStepAuthenticationListAdapter$VerificationMethodViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.account_verification_method_image_view, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.verification_type, "field 'type'", TextView.class);
    target.issuer = Utils.findRequiredViewAsType(source, R.id.verification_issuer, "field 'issuer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so calling it a second time throws here
    // rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.type = null;
    target.issuer = null;

    this.target = null;
  }
}
