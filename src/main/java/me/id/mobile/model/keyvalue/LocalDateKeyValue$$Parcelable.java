/*
 * Wraps a LocalDateKeyValue so it can travel through an Android Parcel, writing its name and date
 * and rebuilding an equal object on read. write and read share an IdentityCollection. The first
 * time an instance is seen, its new id and fields go out; later sightings write only the id, and
 * read turns such ids back into the same object. read must consume fields in the order write
 * emitted them.
 */
package me.id.mobile.model.keyvalue;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LocalDateKeyValue$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.keyvalue.LocalDateKeyValue>
{

    private me.id.mobile.model.keyvalue.LocalDateKeyValue localDateKeyValue$$2;

    /**
     * Android calls this to recreate the wrapper. Each call starts a fresh identity map, so ids
     * only resolve within one top-level read.
     */
    public static final android.os.Parcelable.Creator<me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable> CREATOR = new android.os.Parcelable.Creator<me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable>() {


        @Override
        public me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable(me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable[] newArray(int size) {
            return new me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable[size];
        }

    }
    ;

    public LocalDateKeyValue$$Parcelable(me.id.mobile.model.keyvalue.LocalDateKeyValue localDateKeyValue$$2) {
        this.localDateKeyValue$$2 = localDateKeyValue$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        // A new map per call means identities are shared only among objects written during this
        // one call.
        write(localDateKeyValue$$2, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    public static void write(me.id.mobile.model.keyvalue.LocalDateKeyValue localDateKeyValue$$2, android.os.Parcel parcel$$3, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(localDateKeyValue$$2);
        // getKey returns -1 for an unseen object. Any other value means the object was already
        // written, so only its id is emitted.
        if (identity$$1 != -1) {
            parcel$$3 .writeInt(identity$$1);
            return;
        }
        parcel$$3 .writeInt(identityMap$$0 .put(localDateKeyValue$$2));
        parcel$$3 .writeString(localDateKeyValue$$2 .name);
        // The date goes through Java serialization and read casts it back to LocalDate, so both
        // sides must agree on this type.
        parcel$$3 .writeSerializable(localDateKeyValue$$2 .value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.model.keyvalue.LocalDateKeyValue getParcel() {
        return localDateKeyValue$$2;
    }

    public static me.id.mobile.model.keyvalue.LocalDateKeyValue read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            if (identityMap$$0 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (me.id.mobile.model.keyvalue.LocalDateKeyValue) identityMap$$0 .get(identity$$1);
        }
        int nextId$$1 = identityMap$$0 .reserve();
        me.id.mobile.model.keyvalue.LocalDateKeyValue localDateKeyValue$$0 = new me.id.mobile.model.keyvalue.LocalDateKeyValue();
        // The empty object is stored under a freshly reserved id before its fields are read. Once
        // they are filled in, it is also stored under the id read from the parcel.
        identityMap$$0 .put(nextId$$1, localDateKeyValue$$0);
        localDateKeyValue$$0 .name = parcel$$3 .readString();
        localDateKeyValue$$0 .value = (org.threeten.bp.LocalDate) parcel$$3 .readSerializable();
        identityMap$$0 .put(identity$$1, localDateKeyValue$$0);
        return localDateKeyValue$$0;
    }

}
