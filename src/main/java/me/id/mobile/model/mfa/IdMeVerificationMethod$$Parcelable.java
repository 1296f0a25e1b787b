/*
 * Parcels an IdMeVerificationMethod as its identity metadata, image resource id and name. The
 * metadata is passed to its own wrapper along with the same IdentityCollection. As a result, an
 * object referenced twice in one payload is written once and read back as one shared instance.
 * write emits metadata, then imageResource, then name, and read must consume them in exactly that
 * order or every later value shifts.
 */
package me.id.mobile.model.mfa;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class IdMeVerificationMethod$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.IdMeVerificationMethod>
{

    private me.id.mobile.model.mfa.IdMeVerificationMethod idMeVerificationMethod$$2;

    /**
     * Android calls this to recreate the wrapper; every call uses a new identity map for the whole
     * nested read.
     */
    public static final android.os.Parcelable.Creator<me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable> CREATOR = new android.os.Parcelable.Creator<me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable>() {


        @Override
        public me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable(me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable[] newArray(int size) {
            return new me.id.mobile.model.mfa.IdMeVerificationMethod$$Parcelable[size];
        }

    }
    ;

    public IdMeVerificationMethod$$Parcelable(me.id.mobile.model.mfa.IdMeVerificationMethod idMeVerificationMethod$$2) {
        this.idMeVerificationMethod$$2 = idMeVerificationMethod$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(idMeVerificationMethod$$2, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    public static void write(me.id.mobile.model.mfa.IdMeVerificationMethod idMeVerificationMethod$$2, android.os.Parcel parcel$$3, int flags, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$1 = identityMap$$0 .getKey(idMeVerificationMethod$$2);
        if (identity$$1 != -1) {
            parcel$$3 .writeInt(identity$$1);
            return;
        }
        // A first sighting writes the id the map assigns, then the fields. A repeat sighting,
        // handled above, writes only the earlier id.
        parcel$$3 .writeInt(identityMap$$0 .put(idMeVerificationMethod$$2));
        // Passing identityMap$$0 on, rather than a new map, keeps ids unique across the nested
        // metadata and this object.
        me.id.mobile.helper.u2f.IdentityMetadata$$Parcelable.write(idMeVerificationMethod$$2 .identityMetadata, parcel$$3, flags, identityMap$$0);
        parcel$$3 .writeInt(idMeVerificationMethod$$2 .imageResource);
        // This writes the stored name field, not getName(), which the method class derives from
        // the metadata's email.
        parcel$$3 .writeString(idMeVerificationMethod$$2 .name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.model.mfa.IdMeVerificationMethod getParcel() {
        return idMeVerificationMethod$$2;
    }

    public static me.id.mobile.model.mfa.IdMeVerificationMethod read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$1)) {
            if (identityMap$$0 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (me.id.mobile.model.mfa.IdMeVerificationMethod) identityMap$$0 .get(identity$$1);
        }
        int nextId$$1 = identityMap$$0 .reserve();
        me.id.mobile.model.mfa.IdMeVerificationMethod idMeVerificationMethod$$0 = new me.id.mobile.model.mfa.IdMeVerificationMethod();
        // The empty object is registered under a reserved id before the nested metadata is read,
        // and under the parcel's id once all fields are set.
        identityMap$$0 .put(nextId$$1, idMeVerificationMethod$$0);
        me.id.mobile.helper.u2f.IdentityMetadata identityMetadata$$1 = me.id.mobile.helper.u2f.IdentityMetadata$$Parcelable.read(parcel$$3, identityMap$$0);
        idMeVerificationMethod$$0 .identityMetadata = identityMetadata$$1;
        idMeVerificationMethod$$0 .imageResource = parcel$$3 .readInt();
        idMeVerificationMethod$$0 .name = parcel$$3 .readString();
        identityMap$$0 .put(identity$$1, idMeVerificationMethod$$0);
        return idMeVerificationMethod$$0;
    }

}
