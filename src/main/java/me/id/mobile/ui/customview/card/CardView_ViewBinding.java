/*
 * Subclass bindings extend this one: their constructors call this constructor first and then bind
 * their own views, and their unbind reads target before calling this unbind, which nulls target.
 * So every card binding sets the common views before its own.
 */
package me.id.mobile.ui.customview.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

/**
 * Binds the views every card layout has: the card body, its title and the verified date.
 */
public class CardView_ViewBinding<T extends CardView> implements Unbinder {
  protected T target;

  @UiThread
  public CardView_ViewBinding(T target, View source) {
    this.target = target;

    // The card body is kept as a plain View, so any view type may carry R.id.card.
    target.contentView = Utils.findRequiredView(source, R.id.card, "field 'contentView'");
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.verifiedDate = Utils.findRequiredViewAsType(source, R.id.verified_date, "field 'verifiedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, which also stops subclass unbinds before they clear their own
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.title = null;
    target.verifiedDate = null;

    // Subclasses must read target before calling this method, since it is null afterwards.
    this.target = null;
  }
}
