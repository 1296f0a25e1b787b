/*
 * Binds the fragment's emptyView to commonEmptyView after the list base class binds its views, and
 * clears the field on unbind.
 */
package me.id.mobile.ui.consent;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonEmptyView;

public class ConsentListFragment_ViewBinding<T extends ConsentListFragment> extends ListBaseFragment_ViewBinding<T> {
  @UiThread
  public ConsentListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout lacks R.id.emptyView or that view is not a CommonEmptyView.
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'commonEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, which may clear the stored target.
    T target = this.target;

    super.unbind();

    target.commonEmptyView = null;
  }
}
