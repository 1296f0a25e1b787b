/*
 * Builds the Intent that starts MyIdsActivity; no extras are put into the bundler, so build()
 * attaches only its empty bundle.
 */
package me.id.mobile.ui.myids;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class MyIdsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();
  
  public MyIdsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, MyIdsActivity.class);
  }
  
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
  
}
