/*
 * The common card views are bound first through the base constructor, then the seven legal-card
 * views; all are required, so a legal card layout missing any of these ids throws during
 * construction. Unbind clears the common fields through the base and then its own.
 */
package me.id.mobile.ui.customview.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.id.mobile.R;

/**
 * Binds the legal card's own views on top of the common card views.
 */
public class LegalAffiliationCardView_ViewBinding<T extends LegalAffiliationCardView> extends CardView_ViewBinding<T> {
  @UiThread
  public LegalAffiliationCardView_ViewBinding(T target, View source) {
    // The base runs first, so a missing common view throws before any legal-card view is looked
    // up.
    super(target, source);

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The name block is held as a LinearLayout, so the view with R.id.name_layout must be one.
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be cleared through it.
    T target = this.target;

    // On a second unbind this call throws, so the fields below are cleared only once.
    super.unbind();

    target.profileImage = null;
    target.firstName = null;
    target.lastName = null;
    target.age = null;
    target.details = null;
    target.location = null;
    target.nameLayout = null;
  }
}
