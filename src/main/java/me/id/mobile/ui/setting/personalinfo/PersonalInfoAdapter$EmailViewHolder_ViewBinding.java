/*
 * Connects an EmailViewHolder to its layout. After the parent binding runs, it finds the resend
 * panel and attaches debounced click listeners to the resend and cancel buttons, and both send the
 * tap to the same holder method. unbind undoes this by clearing the field and both listeners, so
 * the views stop referring to the holder.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.adapter.CommonHeaderAdapter$CommonHeaderItemViewHolder_ViewBinding;

public class PersonalInfoAdapter$EmailViewHolder_ViewBinding<T extends PersonalInfoAdapter.EmailViewHolder> extends CommonHeaderAdapter$CommonHeaderItemViewHolder_ViewBinding<T> {
  private View view2131755396;

  private View view2131755397;

  @UiThread
  public PersonalInfoAdapter$EmailViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    // A required lookup, so a missing or wrongly typed view fails here, naming the quoted field,
    // instead of later in bind.
    target.resendEmailView = Utils.findRequiredViewAsType(source, R.id.resend_email_view, "field 'resendEmailView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.resend_email, "method 'onPendingEmailOptionTapped'");
    view2131755396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingEmailOptionTapped(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_resend_email, "method 'onPendingEmailOptionTapped'");
    view2131755397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingEmailOptionTapped(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so the holder's field can still be cleared after the
    // parent releases its reference.
    T target = this.target;

    super.unbind();

    target.resendEmailView = null;

    view2131755396.setOnClickListener(null);
    view2131755396 = null;
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
  }
}
