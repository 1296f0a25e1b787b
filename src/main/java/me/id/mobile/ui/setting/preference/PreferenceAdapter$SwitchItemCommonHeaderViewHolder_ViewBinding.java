/*
 * Looks up the row's SwitchCompat for a SwitchItemCommonHeaderViewHolder on construction, and
 * clears that reference in unbind.
 */
package me.id.mobile.ui.setting.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class PreferenceAdapter$SwitchItemCommonHeaderViewHolder_ViewBinding<T extends PreferenceAdapter.SwitchItemCommonHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PreferenceAdapter$SwitchItemCommonHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout lacks a SwitchCompat with this id.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchCompat = null;

    this.target = null;
  }
}
