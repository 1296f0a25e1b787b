package me.id.mobile.ui.security.changepassword;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * <p>
 * Activity starter class generated for {@see me.id.mobile.ui.security.changepassword.ChangePasswordActivity}
 * </p>
 */
@SuppressWarnings("all")
public class ChangePasswordActivity$$IntentBuilder {
  /**
   * Nothing is ever added here, so the started activity gets no extras from this builder.
   */
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public ChangePasswordActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ChangePasswordActivity.class);
  }

  /**
   * <p>Build the activity intent based on the previously set fields</p>
   *
   * @return Intent to start the activity
   */
  public Intent build() {
    // Calling build() again returns the same Intent with the extras merged once more.
    intent.putExtras(bundler.get());
    return intent;
  }
}
