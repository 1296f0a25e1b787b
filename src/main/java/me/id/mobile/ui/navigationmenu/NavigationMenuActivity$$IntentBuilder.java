/*
 * Builds an Intent that opens NavigationMenuActivity, with extras gathered in a Bundler and copied
 * onto the intent when build is called.
 */
package me.id.mobile.ui.navigationmenu;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class NavigationMenuActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public NavigationMenuActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, NavigationMenuActivity.class);
    bundler = Bundler.create();
  }

  public Intent build() {
    // No extras are added anywhere in this builder, so the bundle copied here is empty; repeated
    // calls return the same Intent object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
