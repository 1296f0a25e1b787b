/*
 * Military affiliation model that adds a branch and subgroups to the shared Affiliation data and
 * reports the MILITARY type. It prefers those two values for the secondary text and appends them
 * to the property list built by the base class.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;

/**
 * Fields are package-private so Military$$Parcelable can assign them directly while rebuilding an
 * instance.
 */
@Parcel
public class Military extends Affiliation {
    StringKeyValue militaryBranch;
    StringKeyValue militarySubgroups;

    @Override
    @NonNull
    public AffiliationType getAffiliationType() {
        return AffiliationType.MILITARY;
    }

    /**
     * @return the branch string, else the subgroups string, else the super's secondary test (which can be null)
     */
    @Override
    @Nullable
    public String getSecondaryTest() {
        // The branch wins when both are set. super.getSecondaryTest() is evaluated on every call,
        // because orElse takes an already computed value.
        return Stream.of(
            Optional.ofNullable(militaryBranch),
            Optional.ofNullable(militarySubgroups)
        )
        .filter(Optional::isPresent)
        .map(Optional::get)
        .map(StringKeyValue::getStringValue)
        .findFirst()
        .orElse(super.getSecondaryTest());
    }


    @Override
    @NonNull
    public List<KeyValue> getProperties() {
        // Military values go after all base properties, branch before subgroups, each added
        // through the not-null helper.
        List<KeyValue> keyValues = super.getProperties();

        CollectionHelper.addEntityIfNotNull(keyValues, militaryBranch);
        CollectionHelper.addEntityIfNotNull(keyValues, militarySubgroups);

        return keyValues;
    }
}
