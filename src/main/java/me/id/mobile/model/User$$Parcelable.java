/*
 * Copies a User into an Android Parcel and rebuilds it, field by field, in a fixed order that read
 * must match exactly. The wrapper holds one User. writeToParcel and CREATOR each start a new
 * IdentityCollection, and the nested Purchase, Affiliation and Connection writers and readers
 * share that same map. The map gives each object an integer key the first time it is seen, so a
 * later reference to it is stored as just that key and comes back as the same instance.
 */
package me.id.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.Affiliation$$Parcelable;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.connection.Connection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.User>
{

    /**
     * The wrapped user, which writeToParcel writes and getParcel returns unchanged.
     */
    private me.id.mobile.model.User user$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {


        @Override
        public User$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new identity map for each top-level read means keys only resolve against objects
            // read earlier from this same parcel.
            return new User$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size] ;
        }

    };

    public User$$Parcelable(me.id.mobile.model.User user$$2) {
        user$$0 = user$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity map for each top-level write, matching the new map that createFromParcel
        // uses when reading.
        write(user$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.model.User user$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for a user not yet written to this parcel. Otherwise only the existing
        // key is written, so a user met again is not copied twice and a reference cycle cannot
        // recurse forever.
        int identity$$0 = identityMap$$0 .getKey(user$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The new key is written before the fields, so read can register the instance before
            // it reads nested objects that may point back to it.
            identity$$0 = identityMap$$0 .put(user$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(user$$1 .zip);
            parcel$$1 .writeString(user$$1 .lastName);
            parcel$$1 .writeString(user$$1 .city);
            parcel$$1 .writeString(user$$1 .avatarUrl);
            // A count of -1 marks a null list, kept apart from an empty list, which is written as
            // 0. read turns any negative count back into null.
            if (user$$1 .purchases == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(user$$1 .purchases.size());
                Iterator<Purchase> iter$$5 = user$$1 .purchases.iterator();
                while (iter$$5 .hasNext()) {
                    Purchase$$Parcelable.write(iter$$5 .next(), parcel$$1, flags, identityMap$$0);
                }
            }
            // Floats, strings and lists are interleaved in this exact order, and read consumes
            // them in the same sequence. Reordering either side alone shifts every later field.
            parcel$$1 .writeFloat(user$$1 .cashBackBalance);
            if (user$$1 .affiliations == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(user$$1 .affiliations.size());
                Iterator<Affiliation> iter$$6 = user$$1 .affiliations.iterator();
                while (iter$$6 .hasNext()) {
                    Affiliation$$Parcelable.write(iter$$6 .next(), parcel$$1, flags, identityMap$$0);
                }
            }
            // payoutDate goes through Java serialization, and read casts the result back to
            // LocalDateTime. A null value round-trips as null.
            parcel$$1 .writeSerializable(user$$1 .payoutDate);
            parcel$$1 .writeString(user$$1 .firstName);
            parcel$$1 .writeString(user$$1 .createdAt);
            parcel$$1 .writeString(user$$1 .phone);
            parcel$$1 .writeString(user$$1 .location);
            parcel$$1 .writeFloat(user$$1 .cashBackLifetime);
            parcel$$1 .writeString(user$$1 .id);
            parcel$$1 .writeString(user$$1 .unconfirmedEmail);
            parcel$$1 .writeString(user$$1 .state);
            // Enums are stored by name, with a null string for a null enum. On read, Enum.valueOf
            // throws IllegalArgumentException for a name that Category no longer has.
            parcel$$1 .writeString((user$$1 .category == null)?null:user$$1 .category.name());
            parcel$$1 .writeString(user$$1 .email);
            if (user$$1 .connections == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(user$$1 .connections.size());
                Iterator<Connection> iter$$7 = user$$1 .connections.iterator();
                while (iter$$7 .hasNext()) {
                    Connection$$Parcelable.write(iter$$7 .next(), parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString((user$$1 .homepage == null)?null:user$$1 .homepage.name());
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return  0;
    }

    @Override
    public me.id.mobile.model.User getParcel() {
        return user$$0;
    }

    public static me.id.mobile.model.User read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        me.id.mobile.model.User user$$3;
        // The first int is the identity key that write placed ahead of the fields.
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is only reserved points to a user still being built, so the parcel refers
            // back into an unfinished instance, and reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // This key was already read in this parcel, so the earlier instance is shared and
                // no fields follow in the stream.
                user$$3 = ((me.id.mobile.model.User) identityMap$$1 .get(identity$$1));
            }
        } else {
            // The empty User is stored under a reserved slot before any fields are read, so nested
            // readers that meet this user get the same object.
            int reservation$$0 = identityMap$$1 .reserve();
            user$$3 = new me.id.mobile.model.User();
            identityMap$$1 .put(reservation$$0, user$$3);
            user$$3 .zip = parcel$$3 .readString();
            user$$3 .lastName = parcel$$3 .readString();
            user$$3 .city = parcel$$3 .readString();
            user$$3 .avatarUrl = parcel$$3 .readString();
            java.util.List<Purchase> list$$0;
            int count$$0 = parcel$$3 .readInt();
            // A negative count restores a null list. For example, -1 gives null and 0 gives an
            // empty ArrayList.
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                // The list is presized to the count that was read, and exactly that many nested
                // records are then consumed.
                list$$0 = new ArrayList<Purchase>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0 ++) {
                    Purchase purchase$$0 = Purchase$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$0 .add(purchase$$0);
                }
            }
            user$$3 .purchases = list$$0;
            user$$3 .cashBackBalance = parcel$$3 .readFloat();
            java.util.List<Affiliation> list$$1;
            int count$$1 = parcel$$3 .readInt();
            if (count$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<Affiliation>(count$$1);
                for (int i$$1 = 0; i$$1 < count$$1; i$$1 ++) {
                    Affiliation affiliation$$0 = Affiliation$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$1 .add(affiliation$$0);
                }
            }
            user$$3 .affiliations = list$$1;
            user$$3 .payoutDate = ((LocalDateTime) parcel$$3 .readSerializable());
            user$$3 .firstName = parcel$$3 .readString();
            user$$3 .createdAt = parcel$$3 .readString();
            user$$3 .phone = parcel$$3 .readString();
            user$$3 .location = parcel$$3 .readString();
            user$$3 .cashBackLifetime = parcel$$3 .readFloat();
            user$$3 .id = parcel$$3 .readString();
            user$$3 .unconfirmedEmail = parcel$$3 .readString();
            user$$3 .state = parcel$$3 .readString();
            String enumName$$0 = parcel$$3 .readString();
            // A null name gives a null category rather than the COMMERCIAL default, because the
            // no-args constructor's value is overwritten here.
            user$$3 .category = ((enumName$$0 == null)?null:Enum.valueOf(Category.class, enumName$$0));
            user$$3 .email = parcel$$3 .readString();
            java.util.List<Connection> list$$2;
            int count$$2 = parcel$$3 .readInt();
            if (count$$2 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<Connection>(count$$2);
                for (int i$$2 = 0; i$$2 < count$$2; i$$2 ++) {
                    Connection connection$$0 = Connection$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$2 .add(connection$$0);
                }
            }
            user$$3 .connections = list$$2;
            String enumName$$1 = parcel$$3 .readString();
            user$$3 .homepage = ((enumName$$1 == null)?null:Enum.valueOf(Homepage.class, enumName$$1));
            // Maps the key taken from the parcel to the finished user, so later references in this
            // parcel that carry that key resolve to it.
            identityMap$$1 .put(identity$$1, user$$3);
        }
        return user$$3;
    }

}
