/*
 * Responder affiliation model that adds subgroups to the shared Affiliation data and reports the
 * RESPONDER type. It uses the subgroups text as secondary text when present and lists subgroups
 * after the base properties.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import java.util.List;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;

@Parcel
public class Responder extends Affiliation {
    /**
     * Package-private so Responder$$Parcelable can assign it while reading a parcel.
     */
    StringKeyValue responderSubgroups;

    @Override
    @NonNull
    public AffiliationType getAffiliationType() {
        return AffiliationType.RESPONDER;
    }

    /**
     * @return the responderSubgroup string, or, if null, the super's secondary test (which can be null)
     */
    @Nullable
    @Override
    public String getSecondaryTest() {
        // super.getSecondaryTest() is computed on every call, even when subgroups exist, because
        // orElse receives a value rather than a supplier.
        return Optional.ofNullable(responderSubgroups)
            .map(StringKeyValue::getStringValue)
            .orElse(super.getSecondaryTest());
    }

    @Override
    @NonNull
    public List<KeyValue> getProperties() {
        List<KeyValue> keyValues = super.getProperties();
        // Added after all base properties.
        CollectionHelper.addEntityIfNotNull(keyValues, responderSubgroups);
        return keyValues;
    }
}
