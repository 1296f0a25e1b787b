/*
 * Builds the Intent that opens PurchaseHistoryActivity. Nothing is put into the bundler, so build
 * only copies its contents into the Intent and returns it.
 */
package me.id.mobile.ui.purchase.history;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PurchaseHistoryActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public PurchaseHistoryActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PurchaseHistoryActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
