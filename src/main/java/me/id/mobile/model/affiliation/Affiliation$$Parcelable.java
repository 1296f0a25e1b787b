/*
 * Carries an Affiliation across an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * start a fresh IdentityCollection, and the static write and read pass that same collection into
 * the nested StringKeyValue and LocalDateKeyValue wrappers. One identity table thus covers the
 * whole object graph. The layout after the identity is firstName, lastName, affiliatedAt, id,
 * birthDate and affiliatedOn, and read must follow it exactly.
 */
package me.id.mobile.model.affiliation;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable;
import me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class Affiliation$$Parcelable implements Parcelable, ParcelWrapper<Affiliation> {

    private Affiliation affiliation$$0;

    public static final Parcelable.Creator<Affiliation$$Parcelable> CREATOR = new Parcelable.Creator<Affiliation$$Parcelable>() {
        @Override
        public Affiliation$$Parcelable createFromParcel(Parcel parcel) {
            return new Affiliation$$Parcelable(Affiliation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public Affiliation$$Parcelable[] newArray(int size) {
            return new Affiliation$$Parcelable[size];
        }
    };

    public Affiliation$$Parcelable(Affiliation affiliation) {
        this.affiliation$$0 = affiliation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(affiliation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Affiliation affiliation, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(affiliation);
        // A value other than -1 means this affiliation was already written through this
        // collection, so only its identity is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(affiliation));
            // Passing the shared collection down means that if firstName and lastName are the same
            // instance, the second write emits only its identity and read restores one shared
            // object.
            StringKeyValue$$Parcelable.write(affiliation.firstName, parcel, flags, identityCollection);
            StringKeyValue$$Parcelable.write(affiliation.lastName, parcel, flags, identityCollection);
            parcel.writeString(affiliation.affiliatedAt);
            parcel.writeLong(affiliation.id);
            LocalDateKeyValue$$Parcelable.write(affiliation.birthDate, parcel, flags, identityCollection);
            // affiliatedOn uses Java serialization, while birthDate goes through its own wrapper
            // just above.
            parcel.writeSerializable(affiliation.affiliatedOn);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Affiliation getParcel() {
        return affiliation$$0;
    }

    public static Affiliation read(Parcel parcel, IdentityCollection identityCollection) {
        Affiliation affiliation$$0;
        int identity = parcel.readInt();
        // A repeat identity returns the stored instance; a reserved one means a nested field
        // pointed back at this affiliation before it was finished, and reading throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            affiliation$$0 = (Affiliation)identityCollection.get(identity);
        } else {
            // The blank Affiliation is registered before the nested reads below, which share the
            // same collection.
            int key$$2 = identityCollection.reserve();
            affiliation$$0 = new Affiliation();
            identityCollection.put(key$$2, affiliation$$0);
            affiliation$$0.firstName = StringKeyValue$$Parcelable.read(parcel, identityCollection);
            affiliation$$0.lastName = StringKeyValue$$Parcelable.read(parcel, identityCollection);
            affiliation$$0.affiliatedAt = parcel.readString();
            affiliation$$0.id = parcel.readLong();
            affiliation$$0.birthDate = LocalDateKeyValue$$Parcelable.read(parcel, identityCollection);
            affiliation$$0.affiliatedOn = (LocalDateTime)parcel.readSerializable();
            // Recording the finished object under the stream identity lets later references to it
            // resolve to this instance.
            identityCollection.put(identity, affiliation$$0);
        }
        return affiliation$$0;
    }

}
