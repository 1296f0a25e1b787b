/*
 * Copies the "consent" extra into the activity's consent field, unwrapping it with Parcels; if the
 * extra is missing it throws IllegalStateException instead of leaving the field null.
 */
package me.id.mobile.ui.consent.details;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.Consent;

import org.parceler.Parcels;

public class ConsentDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ConsentDetailsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "consent");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'consent' for field 'consent' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.consent = (Consent) Parcels.unwrap((Parcelable) object);
  }
}
