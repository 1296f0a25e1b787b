/*
 * Student affiliation model that adds a school name and an anticipated graduation date, read from
 * JSON under student_-prefixed keys, and reports the STUDENT type. It exposes the school name as
 * secondary text and both values as properties.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;

@Parcel
public class Student extends Affiliation {

    /**
     * Gson reads these fields from the JSON keys named in the annotations. The parcel code uses
     * the Java field names instead.
     */
    @SerializedName("student_anticipated_graduation_date")
    StringKeyValue anticipatedGraduationDate;
    @SerializedName("student_school_name")
    StringKeyValue schoolName;

    @Override
    @NonNull
    public AffiliationType getAffiliationType() {
        return AffiliationType.STUDENT;
    }

    @Nullable
    @Override
    public String getSecondaryTest() {
        // Only the school name feeds the secondary text, never the graduation date. Without a
        // school name, the base class value is returned, which may be null.
        return Optional.ofNullable(schoolName)
            .map(StringKeyValue::getStringValue)
            .orElse(super.getSecondaryTest());
    }

    @NonNull
    @Override
    public List<KeyValue> getProperties() {
        List<KeyValue> keyValues = super.getProperties();
        // School name precedes graduation date here, the reverse of the parcel order; the two
        // orders are independent.
        CollectionHelper.addEntityIfNotNull(keyValues, schoolName);
        CollectionHelper.addEntityIfNotNull(keyValues, anticipatedGraduationDate);
        return keyValues;
    }
}
