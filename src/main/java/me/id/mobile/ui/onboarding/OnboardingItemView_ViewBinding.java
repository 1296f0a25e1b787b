/*
 * Finds the onboarding view's image and description children by id and assigns them to its fields,
 * throwing at construction when either is missing or has the wrong type. unbind nulls both fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package me.id.mobile.ui.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class OnboardingItemView_ViewBinding<T extends OnboardingItemView> implements Unbinder {
  protected T target;

  @UiThread
  public OnboardingItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.description = null;

    this.target = null;
  }
}
