/*
 * Lets a U2fEventMetadata travel inside an Android Parcel by wrapping it and flattening its
 * consumer and platform strings. Each object gets an integer identity from an IdentityCollection:
 * the first time it appears, the identity is followed by consumer then platform, and later
 * appearances write only the identity. read takes the strings in that same order and gives back
 * one shared instance for repeated identities.
 */
package me.id.mobile.model.mfa.u2f;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class U2fEventMetadata$$Parcelable
    implements Parcelable, ParcelWrapper<U2fEventMetadata>
{

    private U2fEventMetadata u2fEventMetadata$$0;
    /**
     * createFromParcel starts a fresh identity collection, so identities are only meaningful
     * within one parcel.
     */
    public static final Creator<U2fEventMetadata$$Parcelable> CREATOR = new Creator<U2fEventMetadata$$Parcelable>() {


        public U2fEventMetadata$$Parcelable createFromParcel(Parcel parcel) {
            return new U2fEventMetadata$$Parcelable(U2fEventMetadata$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public U2fEventMetadata$$Parcelable[] newArray(int size) {
            return new U2fEventMetadata$$Parcelable[size] ;
        }

    } ;

    public U2fEventMetadata$$Parcelable(U2fEventMetadata u2fEventMetadata$$2) {
        u2fEventMetadata$$0 = u2fEventMetadata$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(u2fEventMetadata$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An identity of -1 from getKey marks an object not yet written, which is the only case where
     * the two strings follow.
     */
    public static void write(U2fEventMetadata u2fEventMetadata, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(u2fEventMetadata);
        if (-1 != identity) {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(u2fEventMetadata));
            parcel.writeString(u2fEventMetadata.consumer);
            parcel.writeString(u2fEventMetadata.platform);
        }
    }

    public int describeContents() {
        return 0;
    }

    public U2fEventMetadata getParcel() {
        return u2fEventMetadata$$0;
    }

    /**
     * If the identity read is already known, the cached instance is returned and no strings are
     * consumed.
     */
    public static U2fEventMetadata read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        U2fEventMetadata u2fEventMetadata$$1;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so meeting it again
            // means a loop, and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            u2fEventMetadata$$1 = (U2fEventMetadata)identityMap.get(identity);
        } else
        {
            // The reservation is held while the fields are read, then the finished object is also
            // stored under the identity from the parcel for later back-references.
            int reservation = identityMap.reserve();
            U2fEventMetadata u2fEventMetadata = new U2fEventMetadata();
            identityMap.put(reservation, u2fEventMetadata);
            u2fEventMetadata.consumer = parcel.readString();
            u2fEventMetadata.platform = parcel.readString();
            u2fEventMetadata$$1 = u2fEventMetadata;
            identityMap.put(identity, u2fEventMetadata$$1);
        }
        return u2fEventMetadata$$1;
    }
}
