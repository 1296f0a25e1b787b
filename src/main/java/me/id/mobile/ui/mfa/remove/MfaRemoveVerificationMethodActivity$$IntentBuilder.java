/*
 * Builds the intent that starts MfaRemoveVerificationMethodActivity. The verificationMethod setter
 * wraps the model with Parceler and returns AllSet, so build is reachable only after the one
 * required extra is given; build then copies the collected extras onto the intent.
 */
package me.id.mobile.ui.mfa.remove;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.mfa.MfaVerificationMethod;

import org.parceler.Parcels;

public class MfaRemoveVerificationMethodActivity$$IntentBuilder {

  private Bundler bundler = Bundler.create();

  private Intent intent;

  public MfaRemoveVerificationMethodActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, MfaRemoveVerificationMethodActivity.class);
  }

  public MfaRemoveVerificationMethodActivity$$IntentBuilder.AllSet verificationMethod(MfaVerificationMethod verificationMethod) {
    bundler.put("verificationMethod", org.parceler.Parcels.wrap(verificationMethod));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
