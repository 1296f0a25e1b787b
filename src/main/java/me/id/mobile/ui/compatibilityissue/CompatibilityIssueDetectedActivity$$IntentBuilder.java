/*
 * Builds the Intent that opens CompatibilityIssueDetectedActivity, attaching whatever the bundler
 * holds as extras.
 */
package me.id.mobile.ui.compatibilityissue;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class CompatibilityIssueDetectedActivity$$IntentBuilder {

  private Intent intent;

  private Bundler bundler = Bundler.create();

  public CompatibilityIssueDetectedActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CompatibilityIssueDetectedActivity.class);
  }

  public Intent build() {
    // The bundler starts empty and nothing here adds to it, so build yields an intent without
    // extras.
    intent.putExtras(bundler.get());
    return intent;
  }
}
