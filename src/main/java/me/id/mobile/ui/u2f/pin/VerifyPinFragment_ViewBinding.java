/*
 * Connects a VerifyPinFragment to the views in its layout and routes their taps to the fragment's
 * handler methods. The constructor looks up each required view in the source tree, stores the
 * display views on the fragment's fields, and gives every clickable view a debounced listener that
 * calls one fragment method. Each clickable view is also kept in a private field here, so that
 * unbind can detach its listener later without searching the tree again. The constructor must run
 * before any handler can fire, and unbind undoes its work after the base binding has released its
 * own part.
 */
package me.id.mobile.ui.u2f.pin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;
import me.philio.pinentry.PinEntryView;

/**
 * The type parameter lets a subclass of VerifyPinFragment reuse this binding, because the fields
 * and handlers it touches are reached through T.
 */
public class VerifyPinFragment_ViewBinding<T extends VerifyPinFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of these fields holds one view that received a click listener in the constructor, and
   * unbind reads them back to clear those listeners; the names carry no other meaning in this
   * class.
   */
  private View view2131755400;

  private View view2131755416;

  private View view2131755407;

  private View view2131755408;

  private View view2131755409;

  private View view2131755410;

  private View view2131755411;

  private View view2131755412;

  private View view2131755413;

  private View view2131755414;

  private View view2131755415;

  private View view2131755418;

  private View view2131755403;

  private View view2131755422;

  private View view2131755419;

  private View view2131755399;

  private View view2131755417;

  @UiThread
  public VerifyPinFragment_ViewBinding(final T target, View source) {
    // The base binding runs first, so whatever it sets on the target is in place before this class
    // binds its own views.
    super(target, source);

    // A required lookup fails with an exception whose message includes the description string, so
    // a layout missing view_flipper or holding the wrong view type stops binding at once instead
    // of leaving a null field.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // The container is stored as a plain View, so no cast is checked for it.
    target.fingerprintMethodContainer = Utils.findRequiredView(source, R.id.fingerprint_method_container, "field 'fingerprintMethodContainer'");
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pinView'", PinEntryView.class);
    target.enterPinTitle = Utils.findRequiredViewAsType(source, R.id.enter_pin_title, "field 'enterPinTitle'", TextView.class);
    target.wrongPinTextView = Utils.findRequiredViewAsType(source, R.id.enter_pin_error_message, "field 'wrongPinTextView'", TextView.class);
    target.selectMethodErrorTextView = Utils.findRequiredViewAsType(source, R.id.select_method_error_message, "field 'selectMethodErrorTextView'", TextView.class);
    target.fingerprintErrorTextView = Utils.findRequiredViewAsType(source, R.id.fingerprint_error_message, "field 'fingerprintErrorTextView'", TextView.class);
    // This one view is both stored on the fragment and given a listener, which is why its
    // description names the field and the method.
    View view = Utils.findRequiredView(source, R.id.fingerprint_retry, "field 'fingerprintRetryView' and method 'showFingerprintMethod'");
    target.fingerprintRetryView = view;
    view2131755400 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a fast double tap calls showFingerprintMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFingerprintMethod();
      }
    });
    // All ten digit buttons call the same handler with the tapped view, so each must be a TextView
    // or a subclass of it; the fragment tells the digits apart from that view alone.
    view = Utils.findRequiredView(source, R.id.button_0, "method 'onPinButtonTapped'");
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView; the method names and indexes are used only
        // to build the error message if the cast fails.
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_1, "method 'onPinButtonTapped'");
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_2, "method 'onPinButtonTapped'");
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_3, "method 'onPinButtonTapped'");
    view2131755409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_4, "method 'onPinButtonTapped'");
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_5, "method 'onPinButtonTapped'");
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_6, "method 'onPinButtonTapped'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_7, "method 'onPinButtonTapped'");
    view2131755413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_8, "method 'onPinButtonTapped'");
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_9, "method 'onPinButtonTapped'");
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinButtonTapped(Utils.<TextView>castParam(p0, "doClick", 0, "onPinButtonTapped", 0, TextView.class));
      }
    });
    // Delete has its own handler, which takes no view argument, unlike the digit buttons.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClicked'");
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // The fingerprint and PIN choices each call a separate handler with no argument.
    view = Utils.findRequiredView(source, R.id.fingerprint_method, "method 'onFingerprintMethodTapped'");
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFingerprintMethodTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_method, "method 'onPinMethodTapped'");
    view2131755422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinMethodTapped();
      }
    });
    // Three different cancel views all route to onCancelOrBackTapped, so any change to that
    // handler affects every one of them.
    view = Utils.findRequiredView(source, R.id.select_auth_method_cancel_button, "method 'onCancelOrBackTapped'");
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrBackTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_cancel_button, "method 'onCancelOrBackTapped'");
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrBackTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_cancel, "method 'onCancelOrBackTapped'");
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrBackTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the base unbind runs, so the clearing below does
    // not depend on any base state after that call.
    T target = this.target;

    super.unbind();

    // Clearing these fields stops the fragment from holding views after unbind; the views
    // themselves are not changed.
    target.viewFlipper = null;
    target.fingerprintMethodContainer = null;
    target.pinView = null;
    target.enterPinTitle = null;
    target.wrongPinTextView = null;
    target.selectMethodErrorTextView = null;
    target.fingerprintErrorTextView = null;
    target.fingerprintRetryView = null;


    // Removing each listener matters because the anonymous listener captures target, so a view
    // that outlives the binding would otherwise keep the fragment reachable.
    view2131755400.setOnClickListener(null);
    view2131755400 = null;

    // unbind must run at most once per binding: a second call would dereference these fields after
    // they were set to null and throw NullPointerException.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;

    view2131755407.setOnClickListener(null);
    view2131755407 = null;

    view2131755408.setOnClickListener(null);
    view2131755408 = null;

    view2131755409.setOnClickListener(null);
    view2131755409 = null;

    view2131755410.setOnClickListener(null);
    view2131755410 = null;

    view2131755411.setOnClickListener(null);
    view2131755411 = null;

    view2131755412.setOnClickListener(null);
    view2131755412 = null;

    view2131755413.setOnClickListener(null);
    view2131755413 = null;

    view2131755414.setOnClickListener(null);
    view2131755414 = null;

    view2131755415.setOnClickListener(null);
    view2131755415 = null;

    view2131755418.setOnClickListener(null);
    view2131755418 = null;

    view2131755403.setOnClickListener(null);
    view2131755403 = null;

    view2131755422.setOnClickListener(null);
    view2131755422 = null;

    view2131755419.setOnClickListener(null);
    view2131755419 = null;

    view2131755399.setOnClickListener(null);
    view2131755399 = null;

    view2131755417.setOnClickListener(null);
    view2131755417 = null;
  }
}
