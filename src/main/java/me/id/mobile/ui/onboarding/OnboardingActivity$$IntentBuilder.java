/*
 * Builds an Intent that opens OnboardingActivity; build copies the bundler's extras into the
 * intent, and no method here adds any extras to the bundler.
 */
package me.id.mobile.ui.onboarding;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class OnboardingActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public OnboardingActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, OnboardingActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
