/*
 * Builds an Intent that starts VerifyPinActivity; build copies the Bundler's contents, to which
 * nothing is added here, into the Intent as extras and returns it.
 */
package me.id.mobile.ui.u2f.pin;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class VerifyPinActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public VerifyPinActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VerifyPinActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
