/*
 * Fills the activity's consent field from the launching intent's "consent" extra by unwrapping the
 * Parceler wrapper that the intent builder stored there. A missing extra fails fast with an
 * IllegalStateException rather than leaving the field null.
 */
package me.id.mobile.ui.consent.remove;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import me.id.mobile.model.Consent;

import org.parceler.Parcels;

public class ConsentRemoveActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, ConsentRemoveActivity target, Object source) {

        Object object;

        object = finder.getExtra(source, "consent");
        if (null == object) {
            throw new IllegalStateException(
                "Required extra with key 'consent' for field 'consent' was not found. If this extra is optional"
                    + " add '@Nullable' annotation.");
        }
        target.consent = (Consent) Parcels.unwrap((Parcelable) object);
    }

}
