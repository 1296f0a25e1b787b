/*
 * Builds the Intent that opens U2fConfirmationActivity, optionally carrying an error. The error
 * setter wraps the exception with Parceler under the "error" key, the same key the extra injector
 * reads. build then copies the collected extras onto the intent.
 */
package me.id.mobile.ui.u2f.confirmation;

/**
 * This is generated class.
 * Please do not modify this one.
 */
public class U2fConfirmationActivity$$IntentBuilder {

  private android.content.Intent intent;

  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public U2fConfirmationActivity$$IntentBuilder(android.content.Context context) {
    intent = new android.content.Intent(context, me.id.mobile.ui.u2f.confirmation.U2fConfirmationActivity.class);
  }

  
  /**
   * Returns this builder for chaining; calling it again replaces the stored value under the same
   * key.
   */
  public U2fConfirmationActivity$$IntentBuilder error(me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException error) {
    bundler.put("error", org.parceler.Parcels.wrap(error));
    return this;
  }
  

  public android.content.Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
