/*
 * Lets a GoogleConnection be written to and rebuilt from an Android Parcel through Parceler. The
 * static write and read methods carry the logic and accept a shared IdentityCollection, so other
 * wrappers can embed a connection. writeToParcel and CREATOR call them with a new, empty
 * collection. The six fields go in the order firstName, lastName, connectedOn, connectedAt, id,
 * email. write and read must keep that order in step, or every later value is read from the wrong
 * position.
 */
package me.id.mobile.model.connection;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GoogleConnection$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.connection.GoogleConnection> {

/**
 * The wrapped connection, kept from the constructor and handed back by getParcel.
 */
private me.id.mobile.model.connection.GoogleConnection googleConnection$$0;

public GoogleConnection$$Parcelable(me.id.mobile.model.connection.GoogleConnection googleConnection$$2) {
    this.googleConnection$$0 = googleConnection$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Starting a new identity map here limits duplicate detection to the objects reached from this
    // one connection.
    write(googleConnection$$0, parcel$$0, flags, new IdentityCollection());
}

/**
 * Writes an int key, then the fields only the first time this instance is met; any later meeting
 * writes just the key, so shared references survive the round trip.
 */
public static void write(me.id.mobile.model.connection.GoogleConnection googleConnection$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(googleConnection$$1);
    // -1 from getKey marks an instance not yet in the map; any other value is its earlier key.
    if (identity$$0 != -1) {
        parcel$$0 .writeInt(identity$$0);
    } else {
        // Registering the connection before writing nested values keeps its key fixed if those
        // values lead back to it.
        parcel$$0 .writeInt(identityMap$$0 .put(googleConnection$$1));
        // Each StringKeyValue field is written by its own wrapper with the same identity map.
        me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(((me.id.mobile.model.keyvalue.StringKeyValue) googleConnection$$1 .firstName ), parcel$$0, flags, identityMap$$0);
        me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(((me.id.mobile.model.keyvalue.StringKeyValue) googleConnection$$1 .lastName ), parcel$$0, flags, identityMap$$0);
        // connectedOn is stored with Java serialization; read casts it back to LocalDateTime.
        parcel$$0 .writeSerializable(((java.io.Serializable) googleConnection$$1 .connectedOn ));
        parcel$$0 .writeString(googleConnection$$1 .connectedAt);
        parcel$$0 .writeLong(googleConnection$$1 .id);
        me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(((me.id.mobile.model.keyvalue.StringKeyValue) googleConnection$$1 .email ), parcel$$0, flags, identityMap$$0);
    }
}

@Override
public int describeContents() {
    // Zero means no file descriptors are written into the parcel.
    return 0;
}

@Override
public me.id.mobile.model.connection.GoogleConnection getParcel() {
    return googleConnection$$0;
}

/**
 * Used by Android to recreate the wrapper; each createFromParcel call reads with a fresh identity
 * map.
 */
public static final Parcelable.Creator<me.id.mobile.model.connection.GoogleConnection$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.model.connection.GoogleConnection$$Parcelable>() {

    @Override
    public me.id.mobile.model.connection.GoogleConnection$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new me.id.mobile.model.connection.GoogleConnection$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.model.connection.GoogleConnection$$Parcelable[] newArray(int size) {
        return new me.id.mobile.model.connection.GoogleConnection$$Parcelable[size];
    }

};

/**
 * Reads the key written by write. An unseen key makes a new connection and fills its fields in
 * write's order. A seen key returns the object built earlier; for example, key 2 met twice yields
 * one shared instance.
 */
public static me.id.mobile.model.connection.GoogleConnection read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A key that is still only reserved has no completed object yet, so reading aborts with a
    // ParcelerRuntimeException.
    if (identityMap$$1 .containsKey(identity$$1)) {
        if (identityMap$$1 .isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return ((me.id.mobile.model.connection.GoogleConnection) identityMap$$1 .get(identity$$1));
    } else {
        // The empty connection is placed in the map under a reserved key before any field is read,
        // so it is already registered while nested values are read.
        int key$$0 = identityMap$$1 .reserve();
        me.id.mobile.model.connection.GoogleConnection googleConnection$$3 = new me.id.mobile.model.connection.GoogleConnection();
        identityMap$$1 .put(key$$0, googleConnection$$3);
        googleConnection$$3 .firstName = ((me.id.mobile.model.keyvalue.StringKeyValue) me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1));
        googleConnection$$3 .lastName = ((me.id.mobile.model.keyvalue.StringKeyValue) me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1));
        // Any other serialized type here throws a ClassCastException.
        googleConnection$$3 .connectedOn = ((org.threeten.bp.LocalDateTime) parcel$$2 .readSerializable());
        me.id.mobile.model.connection.GoogleConnection googleConnection$$2 = googleConnection$$3;
        googleConnection$$2.connectedAt = parcel$$2 .readString();
        googleConnection$$2.id = parcel$$2 .readLong();
        googleConnection$$2.email = ((me.id.mobile.model.keyvalue.StringKeyValue) me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1));
        me.id.mobile.model.connection.GoogleConnection googleConnection$$1 = googleConnection$$3;
        // Mapping the parcel's own key to the finished instance lets a repeated key return this
        // same object.
        identityMap$$1 .put(identity$$1, googleConnection$$1);
        return googleConnection$$3;
    }
}

}
