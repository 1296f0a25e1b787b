/*
 * Builds an Intent that opens StartActivity. The Intent can carry a U2fAuthorizationEvent under
 * the key authorizationEvent. Setters store values in a Bundler until build() copies them onto the
 * Intent.
 */
package me.id.mobile.ui;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class StartActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public StartActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, StartActivity.class);
  }

  public StartActivity$$IntentBuilder authorizationEvent(U2fAuthorizationEvent authorizationEvent) {
    // The event is wrapped as a Parcelable so it can travel in the Intent.
    // StartActivity$$ExtraInjector unwraps it under the same key.
    bundler.put("authorizationEvent", Parcels.wrap(authorizationEvent));
    return this;
  }

  public Intent build() {
    // Extras are copied only when build() runs. Repeated calls return the same Intent object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
