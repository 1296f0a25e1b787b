/*
 * Binds the layout's emptyView to the fragment's commonEmptyView on top of the list base binding,
 * and clears that field again after the base unbinding.
 */
package me.id.mobile.ui.mfa.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonEmptyView;

public class TwoStepAuthenticationListFragment_ViewBinding<T extends TwoStepAuthenticationListFragment> extends ListBaseFragment_ViewBinding<T> {
  @UiThread
  public TwoStepAuthenticationListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if no view with that id exists or it is not a CommonEmptyView.
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'commonEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.commonEmptyView = null;
  }
}
