/*
 * Wraps a StringKeyValue so it can be written to and rebuilt from an Android Parcel. The static
 * write and read share an IdentityCollection. An instance seen for the first time gets an id
 * followed by its name and value, and a repeated instance is written as its id alone. On read, a
 * known id returns the object already rebuilt rather than a copy.
 */
package me.id.mobile.model.keyvalue;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StringKeyValue$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.keyvalue.StringKeyValue>
{

    private me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$2;

    /**
     * Android calls this to recreate the wrapper. Each call builds a new identity map, so
     * back-references resolve only inside that read.
     */
    public static final android.os.Parcelable.Creator<me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable> CREATOR = new android.os.Parcelable.Creator<me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable>() {


        @Override
        public me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable(me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable[] newArray(int size) {
            return new me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable[size];
        }

    }
    ;

    public StringKeyValue$$Parcelable(me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$2) {
        this.stringKeyValue$$2 = stringKeyValue$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        // A fresh map here limits shared ids to this single write.
        write(stringKeyValue$$2, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    public static void write(me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$2, android.os.Parcel parcel$$3, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(stringKeyValue$$2);
        // -1 marks an object not yet in the map. Any other key means it was written before, so
        // only the id is repeated.
        if (identity$$1 != -1) {
            parcel$$3 .writeInt(identity$$1);
            return;
        }
        parcel$$3 .writeInt(identityMap$$0 .put(stringKeyValue$$2));
        parcel$$3 .writeString(stringKeyValue$$2 .name);
        // Both fields go out as strings, name first, and read takes them back in that same order.
        parcel$$3 .writeString(stringKeyValue$$2 .value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.model.keyvalue.StringKeyValue getParcel() {
        return stringKeyValue$$2;
    }

    public static me.id.mobile.model.keyvalue.StringKeyValue read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            if (identityMap$$0 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (me.id.mobile.model.keyvalue.StringKeyValue) identityMap$$0 .get(identity$$1);
        }
        int nextId$$1 = identityMap$$0 .reserve();
        me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$0 = new me.id.mobile.model.keyvalue.StringKeyValue();
        // The blank instance is registered under a reserved id before its strings are read.
        // Afterwards it is put under the id taken from the parcel.
        identityMap$$0 .put(nextId$$1, stringKeyValue$$0);
        stringKeyValue$$0 .name = parcel$$3 .readString();
        stringKeyValue$$0 .value = parcel$$3 .readString();
        identityMap$$0 .put(identity$$1, stringKeyValue$$0);
        return stringKeyValue$$0;
    }

}
