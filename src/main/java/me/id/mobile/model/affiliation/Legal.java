/*
 * Legal affiliation record that adds a phone and four postal-address parts to Affiliation, each a
 * StringKeyValue. They are offered as a short city-and-state label and as an ordered property
 * list, and @Parcel lets the record travel through Legal$$Parcelable.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;

@Parcel
public class Legal extends Affiliation {
    StringKeyValue phone;
    StringKeyValue street;
    StringKeyValue city;
    StringKeyValue state;
    StringKeyValue zip;

    @NonNull
    @Override
    public AffiliationType getAffiliationType() {
        return AffiliationType.LEGAL;
    }

    public String getAddress() {
        // Joins the string values of city and state with ", ", skipping any that are unset.
        // "Austin" and "TX" give "Austin, TX", state alone gives "TX", and neither gives an empty
        // string. street and zip are not included.
        return Stream.of(Optional.ofNullable(city), Optional.ofNullable(state))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(StringKeyValue::getStringValue)
                .collect(Collectors.joining(", "));
    }

    @NonNull
    @Override
    public List<KeyValue> getProperties() {
        final List<KeyValue> properties = super.getProperties();
        // Values are passed after the superclass entries in the order phone, street, city, state,
        // zip, which fixes their order in the returned list.
        CollectionHelper.addEntityIfNotNull(properties, phone);
        CollectionHelper.addEntityIfNotNull(properties, street);
        CollectionHelper.addEntityIfNotNull(properties, city);
        CollectionHelper.addEntityIfNotNull(properties, state);
        CollectionHelper.addEntityIfNotNull(properties, zip);
        return properties;
    }
}
