/*
 * Binds the add-login layout's header view to commonHeaderView after the list-fragment parent
 * binding has run, and clears it on unbind.
 */
package me.id.mobile.ui.mylogins.addlogin;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonHeaderView;

public class AddLoginsFragment_ViewBinding<T extends AddLoginsFragment> extends ListBaseFragment_ViewBinding<T> {
  @UiThread
  public AddLoginsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.commonHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'commonHeaderView'", CommonHeaderView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind runs, so the field can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.commonHeaderView = null;
  }
}
