/*
 * Wraps a NetworkGroupInformation so it can travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which other wrappers can also call with a shared collection. The stream holds an int
 * identity, followed only the first time an object is written by updateDate, createdDate and name
 * in that order. Objects seen again are written as their identity alone, so shared references come
 * back as one instance.
 */
package me.id.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class NetworkGroupInformation$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.NetworkGroupInformation> {

    private me.id.mobile.model.NetworkGroupInformation networkGroupInformation$$0;

    public static final Parcelable.Creator<NetworkGroupInformation$$Parcelable> CREATOR = new Parcelable.Creator<NetworkGroupInformation$$Parcelable>() {
        @Override
        public me.id.mobile.model.NetworkGroupInformation$$Parcelable createFromParcel(Parcel parcel) {
            return new NetworkGroupInformation$$Parcelable(NetworkGroupInformation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public me.id.mobile.model.NetworkGroupInformation$$Parcelable[] newArray(int size) {
            return new NetworkGroupInformation$$Parcelable[size];
        }
    };

    public NetworkGroupInformation$$Parcelable(me.id.mobile.model.NetworkGroupInformation networkGroupInformation) {
        this.networkGroupInformation$$0 = networkGroupInformation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(networkGroupInformation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.model.NetworkGroupInformation networkGroupInformation, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 when this object has not yet been written through this collection; any
        // other value is the identity it was given earlier.
        int identity = identityCollection.getKey(networkGroupInformation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which goes first so read can
            // key the rebuilt object by the same number.
            parcel.writeInt(identityCollection.put(networkGroupInformation));
            // The field order here must match read exactly (updateDate, then createdDate, then
            // name), because the parcel has no field tags.
            parcel.writeSerializable(networkGroupInformation.updateDate);
            parcel.writeSerializable(networkGroupInformation.createdDate);
            parcel.writeString(networkGroupInformation.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.model.NetworkGroupInformation getParcel() {
        return networkGroupInformation$$0;
    }

    public static me.id.mobile.model.NetworkGroupInformation read(Parcel parcel, IdentityCollection identityCollection) {
        me.id.mobile.model.NetworkGroupInformation networkGroupInformation$$0;
        int identity = parcel.readInt();
        // A known identity means this object was already rebuilt earlier in the same parcel, so
        // its instance is reused and no fields are read.
        if (identityCollection.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, which would mean a
            // reference back into an unfinished instance, so reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            networkGroupInformation$$0 = (me.id.mobile.model.NetworkGroupInformation)identityCollection.get(identity);
        } else {
            // The empty instance is stored under a reserved key before its fields are read, so any
            // nested read that meets it again finds a registered entry.
            int key$$2 = identityCollection.reserve();
            networkGroupInformation$$0 = new me.id.mobile.model.NetworkGroupInformation();
            identityCollection.put(key$$2, networkGroupInformation$$0);
            networkGroupInformation$$0.updateDate = (LocalDateTime)parcel.readSerializable();
            networkGroupInformation$$0.createdDate = (LocalDateTime)parcel.readSerializable();
            networkGroupInformation$$0.name = parcel.readString();
            // Registering under the identity read from the stream lets later back-references in
            // the parcel resolve to this same instance.
            identityCollection.put(identity, networkGroupInformation$$0);
        }
        return networkGroupInformation$$0;
    }

}
