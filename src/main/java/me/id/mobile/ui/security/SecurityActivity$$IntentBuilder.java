package me.id.mobile.ui.security;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * <p>
 * Activity starter class generated for {@see me.id.mobile.ui.security.SecurityActivity}
 * </p>
 */
@SuppressWarnings("all")
public class SecurityActivity$$IntentBuilder {
  /**
   * Nothing adds to this bundler, so build() attaches an empty set of extras.
   */
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public SecurityActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SecurityActivity.class);
  }

  /**
   * <p>Build the activity intent based on the previously set fields</p>
   *
   * @return Intent to start the activity
   */
  public Intent build() {
    // Each call merges the extras into the same Intent and returns that one instance.
    intent.putExtras(bundler.get());
    return intent;
  }
}
