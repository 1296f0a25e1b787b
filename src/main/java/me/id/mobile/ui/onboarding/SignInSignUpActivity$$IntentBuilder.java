/*
 * Builds an Intent for SignInSignUpActivity. authorizationEvent stores the event wrapped as a
 * Parcelable under the key the extra injector reads, and build copies the collected extras into
 * the intent.
 */
package me.id.mobile.ui.onboarding;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class SignInSignUpActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public SignInSignUpActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SignInSignUpActivity.class);
  }

  public SignInSignUpActivity$$IntentBuilder authorizationEvent(U2fAuthorizationEvent authorizationEvent) {
    bundler.put("authorizationEvent", Parcels.wrap(authorizationEvent));
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
