/*
 * Lets a U2fEventLocation travel inside an Android Parcel by wrapping it and flattening its four
 * string fields. write and read are exact mirrors: each object gets an integer identity from an
 * IdentityCollection, and the first time an object appears its identity is followed by country,
 * city, ipAddress and state, while a repeat writes the identity alone. read must consume the
 * fields in that same order, or every later value in the parcel shifts.
 */
package me.id.mobile.model.mfa.u2f;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class U2fEventLocation$$Parcelable
    implements Parcelable, ParcelWrapper<U2fEventLocation>
{

    private U2fEventLocation u2fEventLocation$$0;
    /**
     * Android calls createFromParcel to rebuild the wrapper, starting from an empty identity
     * collection, so identities only have to match within one parcel.
     */
    public static final Creator<U2fEventLocation$$Parcelable> CREATOR = new Creator<U2fEventLocation$$Parcelable>() {


        public U2fEventLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new U2fEventLocation$$Parcelable(U2fEventLocation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public U2fEventLocation$$Parcelable[] newArray(int size) {
            return new U2fEventLocation$$Parcelable[size] ;
        }

    } ;

    public U2fEventLocation$$Parcelable(U2fEventLocation u2fEventLocation$$2) {
        u2fEventLocation$$0 = u2fEventLocation$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(u2fEventLocation$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The caller's identityMap lets a location that is reached twice in one parcel be written once
     * and shared again when it is read back.
     */
    public static void write(U2fEventLocation u2fEventLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(u2fEventLocation);
        // A key of -1 means this object has not been written yet; any other key is a
        // back-reference, so only that int is written.
        if (-1 != identity) {
            parcel.writeInt(identity);
        } else
        {
            // put records the object and returns its new identity, which read finds first and uses
            // to decide whether field data follows.
            parcel.writeInt(identityMap.put(u2fEventLocation));
            parcel.writeString(u2fEventLocation.country);
            parcel.writeString(u2fEventLocation.city);
            parcel.writeString(u2fEventLocation.ipAddress);
            parcel.writeString(u2fEventLocation.state);
        }
    }

    public int describeContents() {
        return 0;
    }

    public U2fEventLocation getParcel() {
        return u2fEventLocation$$0;
    }

    /**
     * For example, if identity 3 was already read, reading 3 again returns that same instance and
     * no strings are consumed.
     */
    public static U2fEventLocation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        U2fEventLocation u2fEventLocation$$1;
        if (identityMap.containsKey(identity)) {
            // A reserved identity is one whose object is still being built, so reaching it again
            // would mean a reference loop that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            u2fEventLocation$$1 = (U2fEventLocation)identityMap.get(identity);
        } else
        {
            // The instance is registered under a reservation before its fields are read, so a
            // nested reference back to it is caught instead of recursing.
            int reservation = identityMap.reserve();
            U2fEventLocation u2fEventLocation = new U2fEventLocation();
            identityMap.put(reservation, u2fEventLocation);
            u2fEventLocation.country = parcel.readString();
            u2fEventLocation.city = parcel.readString();
            u2fEventLocation.ipAddress = parcel.readString();
            u2fEventLocation.state = parcel.readString();
            u2fEventLocation$$1 = u2fEventLocation;
            // Storing the object under the identity that was written lets later back-references
            // with that number return this same instance.
            identityMap.put(identity, u2fEventLocation$$1);
        }
        return u2fEventLocation$$1;
    }
}
