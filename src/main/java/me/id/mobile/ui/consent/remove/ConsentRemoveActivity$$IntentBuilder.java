/*
 * Builds the intent that opens ConsentRemoveActivity in a fixed order. The constructor targets the
 * activity, and consent() stores the wrapped Consent under the "consent" key that the extra
 * injector reads. Only the AllSet it returns can build the intent.
 */
package me.id.mobile.ui.consent.remove;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.Consent;

import org.parceler.Parcels;

public class ConsentRemoveActivity$$IntentBuilder {
    private Intent intent;
    private Bundler bundler = Bundler.create();

    public ConsentRemoveActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, me.id.mobile.ui.consent.remove.ConsentRemoveActivity.class);
    }

    public class AllSet {

        public Intent build() {
            // Extras are copied into the intent only here, and every call returns the same Intent
            // instance.
            intent.putExtras(bundler.get());
            return intent;
        }

    }

    public AllSet consent(Consent consent) {
        bundler.put("consent", Parcels.wrap(consent));
        return new AllSet();
    }

}
