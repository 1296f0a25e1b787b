/*
 * Builds the launch intent for U2fAuthenticationEventActivity in fixed steps: authorizationEvent,
 * then successConfirmationMode, then build. Each step returns an object that exposes only the next
 * call, so both required extras are set before an intent exists. Values collect in one shared
 * Bundler and are copied into the intent at build time.
 */
package me.id.mobile.ui.u2f.event;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class U2fAuthenticationEventActivity$$IntentBuilder {
  /**
   * Shared by the inner step classes, which write to it through the outer instance.
   */
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public U2fAuthenticationEventActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, U2fAuthenticationEventActivity.class);
  }

  public U2fAuthenticationEventActivity$$IntentBuilder.AfterSettingAuthorizationEvent authorizationEvent(
      U2fAuthorizationEvent authorizationEvent) {
    // Wrapped with Parceler because the extra injector expects a Parcelable it can unwrap.
    bundler.put("authorizationEvent", Parcels.wrap(authorizationEvent));
    return new U2fAuthenticationEventActivity$$IntentBuilder.AfterSettingAuthorizationEvent();
  }

  public class AfterSettingAuthorizationEvent {
    public U2fAuthenticationEventActivity$$IntentBuilder.AllSet successConfirmationMode(
        boolean successConfirmationMode) {
      bundler.put("successConfirmationMode", successConfirmationMode);
      return new U2fAuthenticationEventActivity$$IntentBuilder.AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      // Copies everything collected so far into the intent, which already targets the activity
      // class.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
