/*
 * Builds an explicit Intent for PreferenceActivity, copying in extras from a Bundler that nothing
 * here fills.
 */
package me.id.mobile.ui.setting.preference;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PreferenceActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public PreferenceActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, PreferenceActivity.class);
  }

  /**
   * Repeated calls return the same Intent object.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
