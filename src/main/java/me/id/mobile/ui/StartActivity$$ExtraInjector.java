/*
 * Copies the optional authorizationEvent extra found in source into a StartActivity. It unwraps
 * the value from its Parcelable form with Parceler.
 */
package me.id.mobile.ui;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class StartActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final StartActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "authorizationEvent");
    // When the extra is absent, the target's field is left as it was, which is null by default.
    if (extra != null) {
      target.authorizationEvent = (U2fAuthorizationEvent) Parcels.unwrap((Parcelable) extra);
    }
  }
}
