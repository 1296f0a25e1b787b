/*
 * Fills a PurchaseDetailsActivity's purchase field from the "purchase" extra found through the
 * Dart finder, and throws IllegalStateException when that extra is absent.
 */
package me.id.mobile.ui.purchase.details;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.Purchase;

import org.parceler.Parcels;

public class PurchaseDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, PurchaseDetailsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "purchase");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'purchase' for field 'purchase' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra holds a Parceler wrapper, so it is unwrapped back into a Purchase before
    // assignment.
    target.purchase = (Purchase) Parcels.unwrap((Parcelable) object);
  }
}
