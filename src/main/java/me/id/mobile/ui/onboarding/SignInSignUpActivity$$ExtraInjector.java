/*
 * Copies the authorizationEvent extra into SignInSignUpActivity's field, unwrapping it from its
 * Parcelable wrapper; when the extra is absent, the field is left unchanged.
 */
package me.id.mobile.ui.onboarding;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class SignInSignUpActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SignInSignUpActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "authorizationEvent");
    if (object != null) {
      target.authorizationEvent = (U2fAuthorizationEvent) Parcels.unwrap((Parcelable) object);
    }
  }
}
