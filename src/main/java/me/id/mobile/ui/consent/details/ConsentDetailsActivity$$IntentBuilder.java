/*
 * Builds the Intent that opens ConsentDetailsActivity. consent() wraps the Consent with Parcels
 * into a Bundler, and only the AllSet it returns offers build(), so a consent must be given first.
 */
package me.id.mobile.ui.consent.details;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.Consent;

import org.parceler.Parcels;

public class ConsentDetailsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public ConsentDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ConsentDetailsActivity.class);
  }

  public ConsentDetailsActivity$$IntentBuilder.AllSet consent(Consent consent) {
    bundler.put("consent", Parcels.wrap(consent));
    return new ConsentDetailsActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {
    public Intent build() {
      // Every build() call copies the bundled extras into the same Intent object and returns that
      // object.
      intent.putExtras(bundler.get());
      return intent;
    }
  }

}
