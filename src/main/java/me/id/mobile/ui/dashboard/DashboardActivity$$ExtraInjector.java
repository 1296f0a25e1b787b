/*
 * Copies the authorizationEvent intent extra, unwrapped with Parceler, into DashboardActivity. The
 * key must match the one the intent builder writes, and a missing extra leaves the field
 * unchanged.
 */
package me.id.mobile.ui.dashboard;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

import org.parceler.Parcels;

public class DashboardActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, DashboardActivity target, Object source) {
        Object object;
        object = finder.getExtra(source, "authorizationEvent");
        if (object != null) {
            target.authorizationEvent = (U2fAuthorizationEvent) Parcels.unwrap((Parcelable) object);
        }
    }
}
