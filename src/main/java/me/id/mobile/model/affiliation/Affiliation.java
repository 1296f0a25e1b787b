/*
 * Describes one affiliation of a person: an id, first and last name and birth date held as
 * key-value entries, where and when the affiliation was made. JSON maps fname and lname to the
 * name entries, and Lombok supplies chained accessors, equals and a toString limited to the listed
 * fields. getFullName and getProperties derive display data from the name and date entries.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.LocalDateKeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Parcel
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString(of = {"id", "firstName", "lastName", "birthDate", "affiliatedAt", "affiliatedOn"})
public class Affiliation {

    long id;
    @SerializedName("fname")
    StringKeyValue firstName;
    @SerializedName("lname")
    StringKeyValue lastName;
    LocalDateKeyValue birthDate;
    String affiliatedAt;
    LocalDateTime affiliatedOn;

    @NonNull
    public AffiliationType getAffiliationType() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Nullable
    public String getSecondaryTest() {
        return null;
    }

    // Never returns null: with no name entries it returns an empty string, and with one entry it
    // returns that entry's value alone.
    @NonNull
    public String getFullName() {
        String fullName = "";

        // if both are null
        if (firstName == null && lastName == null) {
            return fullName;
        }

        // if firstname and lastname are not null
        if (firstName != null && lastName != null) {
            // Example: entries whose values are Ann and Lee give Ann Lee.
            fullName = String.format(Locale.US, "%s %s", firstName.getValue(), lastName.getValue());
        } else {
            // if firstname is null
            if (firstName == null)
                fullName = lastName.getValue();
            // if lastname is null
            else
                fullName = firstName.getValue();
        }

        return fullName;
    }

    @NonNull
    public List<KeyValue> getProperties() {
        List<KeyValue> properties = new ArrayList<>();
        CollectionHelper.addEntityIfNotNull(properties, firstName);
        CollectionHelper.addEntityIfNotNull(properties, lastName);
        CollectionHelper.addEntityIfNotNull(properties, birthDate);
        return properties;
    }
}
