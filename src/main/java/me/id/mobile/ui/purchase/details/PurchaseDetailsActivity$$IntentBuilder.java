/*
 * Builds the Intent that opens PurchaseDetailsActivity. The purchase is wrapped with Parceler and
 * put in a bundler. Only the AllSet object returned by purchase(...) can call build, so the
 * required extra is always set before the bundler's contents are copied into the Intent.
 */
package me.id.mobile.ui.purchase.details;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.Purchase;

import org.parceler.Parcels;

public class PurchaseDetailsActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public PurchaseDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PurchaseDetailsActivity.class);
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public PurchaseDetailsActivity$$IntentBuilder.AllSet purchase(Purchase purchase) {
    bundler.put("purchase", Parcels.wrap(purchase));
    return new PurchaseDetailsActivity$$IntentBuilder.AllSet();
  }
}
