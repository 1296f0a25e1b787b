/*
 * Writes one AffiliationResponse entry to a Parcel and reads it back. It uses the caller's
 * IdentityCollection, so the nested Affiliation, handled by Affiliation$$Parcelable, shares the
 * same key space. Each entry is written either as its key followed by four values in a fixed
 * order, or as the key alone when the entry was already written to this parcel.
 */
package me.id.mobile.model.service.response;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.affiliation.Affiliation$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class AffiliationsResponse$AffiliationResponse$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse> {

  private me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse affiliationResponse$$0;

  public AffiliationsResponse$AffiliationResponse$$Parcelable(me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse affiliationResponse$$2) {
    affiliationResponse$$0 = affiliationResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(affiliationResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Uses the same key-then-body scheme as the outer wrapper. The caller's map is passed on to the
   * nested affiliation write.
   */
  public static void write(me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse affiliationResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(affiliationResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(affiliationResponse$$1));
      // The order is affiliatedAt, affiliation, id, affiliatedOn, and read must consume the same
      // sequence, because each Parcel read simply takes the next value.
      parcel$$1.writeString(affiliationResponse$$1.affiliatedAt);
      Affiliation$$Parcelable.write(affiliationResponse$$1.affiliation, parcel$$1, flags, identityMap$$0);
      // The primitive id is always written, so an entry whose id was never set reads back as 0.
      parcel$$1.writeLong(affiliationResponse$$1.id);
      // affiliatedOn goes through Java serialization, which works because threetenbp LocalDateTime
      // is Serializable. read casts it back to that type.
      parcel$$1.writeSerializable(affiliationResponse$$1.affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse getParcel() {
    return affiliationResponse$$0;
  }

  public static me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse affiliationResponse$$3;
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      affiliationResponse$$3 = (me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse) identityMap$$1.get(identity$$1);
    } else {
      // The entry is reserved and registered before the nested affiliation is read. That read
      // shares this map, so any repeated key it meets resolves to objects already built.
      int tempIdentity$$0 = identityMap$$1.reserve();
      // The type argument is not stored in the parcel. The entry is rebuilt raw, and its
      // affiliation is whatever Affiliation$$Parcelable.read returns.
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse affiliationResponse$$4 = new me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse();
      identityMap$$1.put(tempIdentity$$0, affiliationResponse$$4);
      affiliationResponse$$4.affiliatedAt = parcel$$2.readString();
      affiliationResponse$$4.affiliation = Affiliation$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationResponse$$4.id = parcel$$2.readLong();
      affiliationResponse$$4.affiliatedOn = (LocalDateTime) parcel$$2.readSerializable();
      affiliationResponse$$3 = affiliationResponse$$4;
      identityMap$$1.put(identity$$1, affiliationResponse$$3);
    }
    return affiliationResponse$$3;
  }

  public static final Parcelable.Creator<AffiliationsResponse$AffiliationResponse$$Parcelable> CREATOR = new Creator<AffiliationsResponse$AffiliationResponse$$Parcelable>() {
    @Override
    public me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new map for each top-level read, matching writeToParcel.
      return new me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable[size];
    }
  };
}
