/*
 * Copies the two extras that the matching intent builder writes onto a
 * U2fAuthenticationEventActivity through the Dart finder. Both extras are required, and a missing
 * one throws IllegalStateException. The event arrives wrapped by Parceler and is unwrapped here.
 */
package me.id.mobile.ui.u2f.event;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class U2fAuthenticationEventActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final U2fAuthenticationEventActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "authorizationEvent");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'authorizationEvent' for field 'authorizationEvent' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra must be a Parcelable, or this cast throws ClassCastException; Parcels.unwrap
    // restores the event from it.
    target.authorizationEvent = (U2fAuthorizationEvent) Parcels.unwrap((Parcelable) object);
    object = finder.getExtra(source, "successConfirmationMode");
    if (object != null) {
      // Unboxes the Boolean extra; the null check guards against a NullPointerException here.
      target.successConfirmationMode = (boolean) object;
    } else {
      throw new IllegalStateException("Required extra with key 'successConfirmationMode' for field 'successConfirmationMode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
