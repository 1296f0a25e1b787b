package me.id.mobile.ui.cashback;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builder for me.id.mobile.ui.cashback.MyCashActivity
 */
public class MyCashActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  /**
   * Creates a builder for an Intent to start the me.id.mobile.ui.cashback.MyCashActivity activity
   *
   * @param context the context from which the activity will be started
   */
  public MyCashActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, MyCashActivity.class);
  }

  /**
   * Build the Intent needed to start the MyCashActivity activity
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
