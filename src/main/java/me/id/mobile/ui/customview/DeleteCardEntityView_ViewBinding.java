/*
 * Resolves the five image children of a DeleteCardEntityView by id into its package-private fields
 * at construction and nulls them on unbind. Each id is required, so a layout missing any of them
 * fails at bind time. A second unbind throws because the target is already cleared.
 */
package me.id.mobile.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class DeleteCardEntityView_ViewBinding<T extends DeleteCardEntityView> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteCardEntityView_ViewBinding(T target, View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.scissor = Utils.findRequiredViewAsType(source, R.id.scissor, "field 'scissor'", ImageView.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.card_top, "field 'cardTop'", ImageView.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check = null;
    target.cross = null;
    target.scissor = null;
    target.cardTop = null;
    target.cardBottom = null;

    this.target = null;
  }
}
