/*
 * A Teacher affiliation whose getAffiliationType always reports TEACHER; Parceler makes it
 * parcelable.
 */
package me.id.mobile.model.affiliation;

import android.support.annotation.NonNull;

import org.parceler.Parcel;

@Parcel
public class Teacher extends Affiliation {

    @Override
    @NonNull
    public AffiliationType getAffiliationType() {
        return AffiliationType.TEACHER;
    }
}
