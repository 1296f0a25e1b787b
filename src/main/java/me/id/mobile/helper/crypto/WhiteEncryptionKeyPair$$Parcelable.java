/*
 * Lets a WhiteEncryptionKeyPair travel through an Android Parcel. A shared IdentityCollection is
 * used on both sides: write sends an instance's full contents only the first time it appears and
 * sends just its id after that, and read resolves a repeated id back to the instance it already
 * rebuilt. The two byte arrays are written and read in the same fixed order, decryptionKey then
 * encryptionKey, and changing the order on one side alone would swap the keys.
 */
package me.id.mobile.helper.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WhiteEncryptionKeyPair$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.helper.crypto.WhiteEncryptionKeyPair> {

    private me.id.mobile.helper.crypto.WhiteEncryptionKeyPair whiteEncryptionKeyPair$$0;

    public WhiteEncryptionKeyPair$$Parcelable(me.id.mobile.helper.crypto.WhiteEncryptionKeyPair whiteEncryptionKeyPair$$1) {
        whiteEncryptionKeyPair$$0 = whiteEncryptionKeyPair$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so ids are only shared within this
        // one parcel.
        me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable.write(whiteEncryptionKeyPair$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(me.id.mobile.helper.crypto.WhiteEncryptionKeyPair whiteEncryptionKeyPair$$1, Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 when this instance has not been written yet in this parcel.
        int key$$0 = identityMap$$0.getKey(whiteEncryptionKeyPair$$1);
        if (key$$0 != -1) {
            // A repeated instance writes only its id, so the reader returns the object it already
            // built for that id.
            parcel$$0.writeInt(key$$0);
        } else {
            // put assigns a new id, and that id is written before the fields so read can register
            // the object under it.
            parcel$$0.writeInt(identityMap$$0.put(whiteEncryptionKeyPair$$1));
            // Must stay in step with read: decryptionKey is first, then encryptionKey.
            parcel$$0.writeByteArray(whiteEncryptionKeyPair$$1.decryptionKey);
            parcel$$0.writeByteArray(whiteEncryptionKeyPair$$1.encryptionKey);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.helper.crypto.WhiteEncryptionKeyPair getParcel() {
        return whiteEncryptionKeyPair$$0;
    }

    public static me.id.mobile.helper.crypto.WhiteEncryptionKeyPair read(Parcel parcel$$0, org.parceler.IdentityCollection identityMap$$0) {
        int id$$0 = parcel$$0.readInt();
        // An id seen before means this instance was already read, or is still being read.
        if (identityMap$$0.containsKey(id$$0)) {
            // A reserved id belongs to an instance still under construction, so returning it would
            // hand out an unfinished object.
            if (identityMap$$0.isReserved(id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (me.id.mobile.helper.crypto.WhiteEncryptionKeyPair) identityMap$$0.get(id$$0);
        }
        // The slot is reserved and filled with the empty object before the fields are read, so
        // that references during reading find it.
        int key$$0 = identityMap$$0.reserve();
        me.id.mobile.helper.crypto.WhiteEncryptionKeyPair whiteEncryptionKeyPair$$2 = new me.id.mobile.helper.crypto.WhiteEncryptionKeyPair();
        identityMap$$0.put(key$$0, whiteEncryptionKeyPair$$2);
        whiteEncryptionKeyPair$$2.decryptionKey = parcel$$0.createByteArray();
        whiteEncryptionKeyPair$$2.encryptionKey = parcel$$0.createByteArray();
        // The instance is also stored under the id taken from the stream, so later occurrences of
        // that id in this parcel return this same object.
        identityMap$$0.put(id$$0, whiteEncryptionKeyPair$$2);
        return whiteEncryptionKeyPair$$2;
    }

    public static final Parcelable.Creator<me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable>() {

        @Override
        public me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A fresh IdentityCollection per unparcel matches the fresh one created in
            // writeToParcel.
            return new me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable(me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable.read(parcel$$1, new org.parceler.IdentityCollection()));
        }

        @Override
        public me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable[] newArray(int size$$0) {
            return new me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable[size$$0];
        }
    };
}
