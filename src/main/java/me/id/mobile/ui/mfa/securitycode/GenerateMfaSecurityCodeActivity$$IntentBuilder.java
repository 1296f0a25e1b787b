/*
 * Builds the intent that opens GenerateMfaSecurityCodeActivity in a fixed order: construct it with
 * a context, set the one required extra, then call build on the returned AllSet, which copies the
 * bundled extras into the intent.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.mfa.TotpVerificationMethod;

// Generated code from Dart. Do not modify!
public class GenerateMfaSecurityCodeActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public GenerateMfaSecurityCodeActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, GenerateMfaSecurityCodeActivity.class);
  }

  public GenerateMfaSecurityCodeActivity$$IntentBuilder.AllSet totpVerificationMethod(
      TotpVerificationMethod totpVerificationMethod) {
    // Wrapped with Parceler so the activity's extra injector can unwrap it on the other side.
    bundler.put("totpVerificationMethod", org.parceler.Parcels.wrap(totpVerificationMethod));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
