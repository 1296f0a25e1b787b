/*
 * Builds the Intent that opens AddIdActivity; the affiliation list is gathered in a Bundler and
 * only attached as extras when build() runs.
 */
package me.id.mobile.ui.myids.addid;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import java.util.List;

import me.id.mobile.model.affiliation.Affiliation;

import org.parceler.Parcels;

public class AddIdActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public AddIdActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, AddIdActivity.class);
  }

  public AddIdActivity$$IntentBuilder userAffiliations(List<Affiliation> userAffiliations) {
    // Wraps the list with Parceler under the key the extra injector reads, so the two key strings
    // must stay identical.
    bundler.put("userAffiliations", Parcels.wrap(userAffiliations));
    return this;
  }

  public Intent build() {
    // Extras are added at build time, so setters called before build() all take effect.
    intent.putExtras(bundler.get());
    return intent;
  }
}
