/*
 * Copies the required totpVerificationMethod extra from the source onto the activity's field,
 * unwrapping it from its Parceler wrapper; when the extra is absent it throws
 * IllegalStateException rather than leaving the field null.
 */
package me.id.mobile.ui.mfa.securitycode;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class GenerateMfaSecurityCodeActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, GenerateMfaSecurityCodeActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "totpVerificationMethod");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'totpVerificationMethod' for field 'totpVerificationMethod' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.totpVerificationMethod = org.parceler.Parcels.unwrap((android.os.Parcelable) value);
  }
}
