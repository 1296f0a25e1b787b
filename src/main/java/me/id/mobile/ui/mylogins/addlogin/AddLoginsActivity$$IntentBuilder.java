/*
 * Builds the intent that opens AddLoginsActivity, collecting optional extras in a bundler and
 * attaching them when build is called.
 */
package me.id.mobile.ui.mylogins.addlogin;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import java.util.List;

import me.id.mobile.model.connection.Connection;

import org.parceler.Parcels;

public class AddLoginsActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public AddLoginsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, me.id.mobile.ui.mylogins.addlogin.AddLoginsActivity.class);
  }

  public AddLoginsActivity$$IntentBuilder userConnections(List<Connection> userConnections) {
    // The list is wrapped with Parceler under the same key the extra injector reads back.
    bundler.put("userConnections", Parcels.wrap(userConnections));
    return this;
  }

  public Intent build() {
    // Extras are copied onto the intent only here, so setters must be called before build.
    intent.putExtras(bundler.get());
    return intent;
  }
}
