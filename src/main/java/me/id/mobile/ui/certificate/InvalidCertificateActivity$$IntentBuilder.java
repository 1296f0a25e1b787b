package me.id.mobile.ui.certificate;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builder for me.id.mobile.ui.certificate.InvalidCertificateActivity
 */
public class InvalidCertificateActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  /**
   * Creates a builder for an Intent to start the me.id.mobile.ui.certificate.InvalidCertificateActivity activity
   *
   * @param context the context from which the activity will be started
   */
  public InvalidCertificateActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InvalidCertificateActivity.class);
  }

  /**
   * Build the Intent needed to start the InvalidCertificateActivity activity
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
