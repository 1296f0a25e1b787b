/*
 * Reads the required verificationMethod extra from the given source, unwraps the Parceler wrapper
 * and stores the model in the activity's field.
 */
package me.id.mobile.ui.mfa.remove;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.mfa.MfaVerificationMethod;

import org.parceler.Parcels;

public class MfaRemoveVerificationMethodActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final MfaRemoveVerificationMethodActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "verificationMethod");
    // A missing extra throws at once instead of leaving the field null for createFragment.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'verificationMethod' for field 'verificationMethod' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.verificationMethod = (MfaVerificationMethod) org.parceler.Parcels.unwrap((Parcelable) object);
  }
}
