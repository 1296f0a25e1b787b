package me.id.mobile.ui.consent;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ConsentListActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public ConsentListActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, ConsentListActivity.class);
  }

  /**
   * Build an {@link android.content.Intent} from the current state of the builder.
   */
  public Intent build() {
    // Every call adds the bundler's current extras to the same Intent, so repeated builds return
    // one shared object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
