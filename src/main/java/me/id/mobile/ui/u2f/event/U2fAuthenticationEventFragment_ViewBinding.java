/*
 * Connects the fragment's view fields and click handlers to the inflated layout. The constructor
 * finds each view by id, assigns it to its field and attaches debounced click listeners that call
 * the fragment's handler methods. Each clickable view is also kept in a field here, so unbind can
 * detach its listener. The constructor needs the inflated layout. unbind clears every field and
 * listener and can run only once, since its second call would dereference fields already set to
 * null.
 */
package me.id.mobile.ui.u2f.event;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class U2fAuthenticationEventFragment_ViewBinding<T extends U2fAuthenticationEventFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These four fields keep the clickable views solely so unbind can remove their listeners.
   */
  private View view2131755267;

  private View view2131755194;

  private View view2131755269;

  private View view2131755259;

  @UiThread
  public U2fAuthenticationEventFragment_ViewBinding(final T target, View source) {
    // The base binding handles the parent fragment's views before this fragment's own.
    super(target, source);

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", LinearLayout.class);
    target.collapsibleContainer = Utils.findRequiredViewAsType(source, R.id.collapsible_container, "field 'collapsibleContainer'", LinearLayout.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'titleIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.accountEmail = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'accountEmail'", TextView.class);
    target.eventIP = Utils.findRequiredViewAsType(source, R.id.event_ip, "field 'eventIP'", TextView.class);
    target.eventOS = Utils.findRequiredViewAsType(source, R.id.event_os, "field 'eventOS'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'location'", TextView.class);
    // The view is looked up once and then cast, so the same view serves as both the field and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.showDetailsButton, "field 'showDetailsButton' and method 'onShowDetailsButtonTapped'");
    target.showDetailsButton = Utils.castView(view, R.id.showDetailsButton, "field 'showDetailsButton'", Button.class);
    view2131755267 = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a handler from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDetailsButtonTapped(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelTapped'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation_button, "field 'confirmButton' and method 'onConfirmationButtonTapped'");
    target.confirmButton = Utils.castView(view, R.id.confirmation_button, "field 'confirmButton'", Button.class);
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationButtonTapped();
      }
    });
    // The close button has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonTapped'");
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the clearing below does not rely on the base
    // class's reference.
    T target = this.target;
    super.unbind();

    target.cardView = null;
    target.collapsibleContainer = null;
    target.titleIcon = null;
    target.title = null;
    target.accountEmail = null;
    target.eventIP = null;
    target.eventOS = null;
    target.date = null;
    target.location = null;
    target.showDetailsButton = null;
    target.cancelButton = null;
    target.confirmButton = null;

    // Detaching the listeners stops the views from holding on to the fragment after unbinding.
    view2131755267.setOnClickListener(null);
    view2131755267 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
  }
}
