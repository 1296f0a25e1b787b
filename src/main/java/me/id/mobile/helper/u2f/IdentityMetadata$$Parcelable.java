/*
 * Wraps an IdentityMetadata so it can travel through an Android Parcel, writing its five fields in
 * a fixed order and reading them back into a new instance. write and read share an
 * IdentityCollection that maps integer keys to instances already handled, so an instance met a
 * second time is written only as its key. writeToParcel and CREATOR each start a fresh collection,
 * so this sharing holds only within one parcel.
 */
package me.id.mobile.helper.u2f;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class IdentityMetadata$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.helper.u2f.IdentityMetadata> {
    /**
     * The wrapped instance, set once in the constructor and returned as is by getParcel.
     */
    private me.id.mobile.helper.u2f.IdentityMetadata identityMetadata;

    public IdentityMetadata$$Parcelable(me.id.mobile.helper.u2f.IdentityMetadata identityMetadata) {
        this.identityMetadata = identityMetadata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(identityMetadata, parcel, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.helper.u2f.IdentityMetadata identityMetadata, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A hit means this instance was already written into this parcel, so only its key goes out
        // and its fields are not repeated.
        int key = identityMap.getKey((Object) identityMetadata);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The key that put hands back is written ahead of the fields, so read can file the rebuilt
        // instance under that same key.
        parcel.writeInt(identityMap.put(identityMetadata));
        // The field order here must exactly match the order in read().
        parcel.writeString(identityMetadata.id);
        parcel.writeString(identityMetadata.email);
        parcel.writeString(identityMetadata.keyHandle);
        parcel.writeInt(identityMetadata.accessCount);
        // The date-time goes through Java serialization, and read() casts it back to the same
        // type.
        parcel.writeSerializable(identityMetadata.lastAccess);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public me.id.mobile.helper.u2f.IdentityMetadata getParcel() { return identityMetadata; }

    /**
     * Android calls createFromParcel to rebuild the wrapper; each call begins with an empty
     * identity map, so no keys carry over from an earlier parcel.
     */
    public static final Creator<IdentityMetadata$$Parcelable> CREATOR = new Creator<IdentityMetadata$$Parcelable>() {
        @Override
        public IdentityMetadata$$Parcelable createFromParcel(Parcel parcel) {
            return new IdentityMetadata$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public IdentityMetadata$$Parcelable[] newArray(int size) {
            return new IdentityMetadata$$Parcelable[size];
        }
    };

    /**
     * Expects the parcel positioned at a key written by write, since the key is read before any
     * field.
     */
    public static me.id.mobile.helper.u2f.IdentityMetadata read(Parcel parcel, IdentityCollection identityMap) {
        // A known finished key returns the shared instance, and a reserved one means a
        // construction loop.
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (me.id.mobile.helper.u2f.IdentityMetadata) identityMap.get(key);
        }

        // The reserved slot stands for an instance whose fields are still being read; the
        // isReserved check above rejects a reference to such a slot.
        int tempKey = identityMap.reserve();
        me.id.mobile.helper.u2f.IdentityMetadata identityMetadata = new me.id.mobile.helper.u2f.IdentityMetadata();
        // The instance is registered before its fields are read, so nested back-references resolve
        // to it.
        identityMap.put(tempKey, identityMetadata);
        identityMetadata.id = parcel.readString();
        identityMetadata.email = parcel.readString();
        identityMetadata.keyHandle = parcel.readString();
        identityMetadata.accessCount = parcel.readInt();
        identityMetadata.lastAccess = (LocalDateTime) parcel.readSerializable();
        // Files the finished instance under the key from the parcel, so a later occurrence of that
        // key in the same parcel returns this object instead of reading fields.
        identityMap.put(key, identityMetadata);
        return identityMetadata;
    }
}
