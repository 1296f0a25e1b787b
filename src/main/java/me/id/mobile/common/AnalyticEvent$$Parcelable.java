/*
 * Wraps an AnalyticEvent so it can travel in an Android Parcel, storing it as an identity key
 * followed by the constant's name. write and read share an IdentityCollection for one parcel pass:
 * the first occurrence of an event records a fresh key plus the name, and a repeated occurrence
 * writes only the existing key, which read resolves back to the instance it already decoded. read
 * must consume the parcel in the same order write produced it.
 */
package me.id.mobile.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticEvent$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.common.AnalyticEvent> {

    private me.id.mobile.common.AnalyticEvent analyticEvent$$0;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<me.id.mobile.common.AnalyticEvent$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.common.AnalyticEvent$$Parcelable>() {
        public me.id.mobile.common.AnalyticEvent$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each parcel read starts with a new, empty identity collection, so keys only have
            // meaning within one parcel.
            return new me.id.mobile.common.AnalyticEvent$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        public me.id.mobile.common.AnalyticEvent$$Parcelable[] newArray(int size) {
            return new me.id.mobile.common.AnalyticEvent$$Parcelable[size];
        }
    };

    public AnalyticEvent$$Parcelable(me.id.mobile.common.AnalyticEvent analyticEvent$$2) {
        this.analyticEvent$$0 = analyticEvent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(analyticEvent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.common.AnalyticEvent analyticEvent$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        // getKey returns -1 when this instance has not yet been written in this pass.
        int identity$$1 = identity$$0.getKey(analyticEvent$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put assigns the key that read later uses to cache the decoded value, and the name is
            // written only on this first occurrence; a null event is written as a null string.
            parcel$$1.writeInt(identity$$0.put(analyticEvent$$1));
            me.id.mobile.common.AnalyticEvent analyticEvent$$3 = analyticEvent$$1;
            parcel$$1.writeString(analyticEvent$$3 == null ? null : analyticEvent$$3.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.common.AnalyticEvent getParcel() {
        return analyticEvent$$0;
    }

    public static me.id.mobile.common.AnalyticEvent read(Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3$$ = parcel$$2.readInt();
        me.id.mobile.common.AnalyticEvent analyticEvent$$4;
        if (identity$$2.containsKey(identity$$3$$)) {
            // A reserved key marks a value that is still being built, so resolving it here would
            // loop.
            if (identity$$2.isReserved(identity$$3$$)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            analyticEvent$$4 = (me.id.mobile.common.AnalyticEvent) identity$$2.get(identity$$3$$);
        } else {
            String string$$0 = parcel$$2.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no constant,
            // for example when a constant was renamed between writing and reading.
            me.id.mobile.common.AnalyticEvent me$id$mobile$common$AnalyticEvent$$inner$$enum$$0 = string$$0 == null ? null : (me.id.mobile.common.AnalyticEvent) Enum.valueOf(me.id.mobile.common.AnalyticEvent.class, string$$0);
            analyticEvent$$4 = me$id$mobile$common$AnalyticEvent$$inner$$enum$$0;
            identity$$2.put(identity$$3$$, me$id$mobile$common$AnalyticEvent$$inner$$enum$$0);
        }
        return analyticEvent$$4;
    }
}
