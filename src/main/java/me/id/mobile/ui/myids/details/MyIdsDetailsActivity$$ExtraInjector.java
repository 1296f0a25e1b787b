/*
 * Reads the required "affiliation" intent extra from the source through the Dart finder, unwraps
 * it from its Parcelable form and stores it in the target activity's affiliation field.
 */
package me.id.mobile.ui.myids.details;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.affiliation.Affiliation;

import org.parceler.Parcels;

public class MyIdsDetailsActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, final MyIdsDetailsActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "affiliation");
    // A missing extra fails at once, so the field is never left null.
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'affiliation' for field 'affiliation' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.affiliation = (Affiliation) Parcels.unwrap((Parcelable) value);
  }
}
