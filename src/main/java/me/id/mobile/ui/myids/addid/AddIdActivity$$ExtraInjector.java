/*
 * Copies the "userAffiliations" intent extra into an AddIdActivity, unwrapping it with Parceler;
 * when the extra is absent, the field keeps its current value.
 */
package me.id.mobile.ui.myids.addid;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class AddIdActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, AddIdActivity target, Object source) {
    Object object = finder.getExtra(source, "userAffiliations");
    if (object != null) {
      // The extra is expected to be a Parceler wrapper, so the cast fails on any other Parcelable
      // stored under this key.
      target.userAffiliations = Parcels.unwrap((Parcelable) object);
    }
  }
}
