/*
 * Builds an Intent that opens TwoStepAuthenticationListActivity; build copies the bundler's extras
 * onto it, and nothing here ever adds any extras to the bundler.
 */
package me.id.mobile.ui.mfa.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class TwoStepAuthenticationListActivity$$IntentBuilder {
  private final Intent intent;

  private Bundler bundler = Bundler.create();

  public TwoStepAuthenticationListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, TwoStepAuthenticationListActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
