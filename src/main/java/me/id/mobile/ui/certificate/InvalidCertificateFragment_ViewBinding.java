/*
 * Wires the google_play_button view to the fragment's onGoToGooglePlayButtonTapped method on
 * construction and unwires it in unbind, after the base binding has done its own work in each.
 */
package me.id.mobile.ui.certificate;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class InvalidCertificateFragment_ViewBinding<T extends me.id.mobile.ui.certificate.InvalidCertificateFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131755232;

  @UiThread
  public InvalidCertificateFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails if the layout lacks this view; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.google_play_button, "method 'onGoToGooglePlayButtonTapped'");
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToGooglePlayButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listener and the field drops this binding's references to the view and target
    // after unbinding.
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
  }
}
