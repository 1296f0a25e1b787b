/*
 * Builds the Intent that opens DashboardActivity, optionally carrying an authorization event
 * wrapped with Parceler under the key the extra injector reads.
 */
package me.id.mobile.ui.dashboard;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class DashboardActivity$$IntentBuilder {
    private Intent intent;

    private Bundler bundler = Bundler.create();

    public DashboardActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, DashboardActivity.class);
    }

    public DashboardActivity$$IntentBuilder authorizationEvent(U2fAuthorizationEvent authorizationEvent) {
        bundler.put("authorizationEvent", Parcels.wrap(authorizationEvent));
        return this;
    }

    public Intent build() {
        // Extras reach the intent only here; anything put after build needs another build call.
        intent.putExtras(bundler.get());
        return intent;
    }
}
