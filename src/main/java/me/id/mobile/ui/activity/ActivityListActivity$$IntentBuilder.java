/*
 * Builds an explicit Intent that opens ActivityListActivity; build adds the bundler's contents as
 * extras, and no extras are put into the bundler here.
 */
package me.id.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ActivityListActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public ActivityListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ActivityListActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
