/*
 * Government affiliation record that adds a department and an email, each a StringKeyValue, to
 * what Affiliation carries. @Parcel lets it travel through Government$$Parcelable, and
 * @SerializedName ties each field to its JSON key.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;

@Parcel
public class Government extends Affiliation {
    @SerializedName("government_department")
    StringKeyValue department;

    @SerializedName("government_email")
    StringKeyValue email;

    @NonNull
    @Override
    public AffiliationType getAffiliationType() {
        return AffiliationType.GOVERNMENT;
    }

    @Nullable
    @Override
    public String getSecondaryTest() {
        // Returns the string value of department if set, else of email, else the superclass
        // result. With department null and email set, the email string comes back.
        // super.getSecondaryTest() is evaluated on every call, even when one of the fields
        // supplies the value.
        return Stream.of(Optional.ofNullable(department), Optional.ofNullable(email))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(StringKeyValue::getStringValue)
                .findFirst().orElse(super.getSecondaryTest());
    }

    @NonNull
    @Override
    public List<KeyValue> getProperties() {
        final List<KeyValue> properties = super.getProperties();
        // department is passed before email, both after the superclass entries, so that is their
        // order in the returned list.
        CollectionHelper.addEntityIfNotNull(properties, department);
        CollectionHelper.addEntityIfNotNull(properties, email);
        return properties;
    }
}
