/*
 * Binds AddIdFragment's header view on top of the list bindings from the parent binding class, and
 * clears it again on unbind.
 */
package me.id.mobile.ui.myids.addid;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonHeaderView;

public class AddIdFragment_ViewBinding<T extends AddIdFragment> extends ListBaseFragment_ViewBinding<T> {
  @UiThread
  public AddIdFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout has no view with id header of type CommonHeaderView; the message names
    // the field.
    target.commonHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'commonHeaderView'", CommonHeaderView.class);
  }

  @Override
  public void unbind() {
    // Target is saved before super.unbind runs, since the parent unbind can clear its reference.
    T target = this.target;

    super.unbind();

    target.commonHeaderView = null;
  }
}
