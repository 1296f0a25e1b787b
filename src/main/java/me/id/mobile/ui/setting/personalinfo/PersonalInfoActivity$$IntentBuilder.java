/*
 * Builds the Intent that opens the personal-info screen; build copies the bundler's extras, none
 * of which this class adds, into the intent created in the constructor.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PersonalInfoActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public PersonalInfoActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PersonalInfoActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
