/*
 * Flattens an AffiliationsResponse into an Android Parcel and rebuilds it, passing each of the six
 * nested affiliation entries to the AffiliationResponse wrapper. An instance only holds one
 * response for writeToParcel and getParcel, while the static write and read do the work. Both pass
 * one IdentityCollection down through every nested call, so an object met twice in one graph is
 * written in full once and then referred to by its integer key. writeToParcel and CREATOR each
 * start with a new collection, so keys only mean something within one parcel.
 */
package me.id.mobile.model.service.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AffiliationsResponse$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.service.response.AffiliationsResponse> {

  /**
   * Set once by the constructor and returned unchanged by getParcel.
   */
  private me.id.mobile.model.service.response.AffiliationsResponse affiliationsResponse$$0;

  public AffiliationsResponse$$Parcelable(me.id.mobile.model.service.response.AffiliationsResponse affiliationsResponse$$2) {
    affiliationsResponse$$0 = affiliationsResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(affiliationsResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An integer key is always written first. If the map already knows this object, only that key
   * goes out and the fields are skipped. Otherwise put assigns a new key, that key is written, and
   * the six entries follow it, so a second write of the same object into the same parcel costs one
   * int.
   */
  public static void write(me.id.mobile.model.service.response.AffiliationsResponse affiliationsResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(affiliationsResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(affiliationsResponse$$1));
      // This field order must match the order in read exactly: government, teacher, student,
      // legal, responder, military. The parcel carries no field names, so swapping two lines would
      // load entries into the wrong fields.
      me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.write(affiliationsResponse$$1.government, parcel$$1, flags, identityMap$$0);
      me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.write(affiliationsResponse$$1.teacher, parcel$$1, flags, identityMap$$0);
      me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.write(affiliationsResponse$$1.student, parcel$$1, flags, identityMap$$0);
      me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.write(affiliationsResponse$$1.legal, parcel$$1, flags, identityMap$$0);
      me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.write(affiliationsResponse$$1.responder, parcel$$1, flags, identityMap$$0);
      me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.write(affiliationsResponse$$1.military, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public me.id.mobile.model.service.response.AffiliationsResponse getParcel() {
    return affiliationsResponse$$0;
  }

  /**
   * Reads the key that write put down. A key already in the map returns the instance built
   * earlier. If that key's slot is still only reserved, the object is needed while it is still
   * being built, and reading stops with ParcelerRuntimeException.
   */
  public static me.id.mobile.model.service.response.AffiliationsResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    me.id.mobile.model.service.response.AffiliationsResponse affiliationsResponse$$3;
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      affiliationsResponse$$3 = (me.id.mobile.model.service.response.AffiliationsResponse) identityMap$$1.get(identity$$1);
    } else {
      // The new instance is registered under a reserved key before any nested read. Once all six
      // fields are set, it is stored again under the key read from the parcel, so later uses of
      // that key in the same parcel return this same object.
      int tempIdentity$$0 = identityMap$$1.reserve();
      // The fields below are assigned directly, so the model needs a no-argument constructor and
      // fields visible from this package.
      me.id.mobile.model.service.response.AffiliationsResponse affiliationsResponse$$4 = new me.id.mobile.model.service.response.AffiliationsResponse();
      identityMap$$1.put(tempIdentity$$0, affiliationsResponse$$4);
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse government$$0 = me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationsResponse$$4.government = government$$0;
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse teacher$$0 = me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationsResponse$$4.teacher = teacher$$0;
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse student$$0 = me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationsResponse$$4.student = student$$0;
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse legal$$0 = me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationsResponse$$4.legal = legal$$0;
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse responder$$0 = me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationsResponse$$4.responder = responder$$0;
      me.id.mobile.model.service.response.AffiliationsResponse.AffiliationResponse military$$0 = me.id.mobile.model.service.response.AffiliationsResponse$AffiliationResponse$$Parcelable.read(parcel$$2, identityMap$$1);
      affiliationsResponse$$4.military = military$$0;
      affiliationsResponse$$3 = affiliationsResponse$$4;
      identityMap$$1.put(identity$$1, affiliationsResponse$$3);
    }
    return affiliationsResponse$$3;
  }

  public static final Parcelable.Creator<AffiliationsResponse$$Parcelable> CREATOR = new Creator<AffiliationsResponse$$Parcelable>() {
    @Override
    public me.id.mobile.model.service.response.AffiliationsResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new identity map here matches the new one used in writeToParcel.
      return new me.id.mobile.model.service.response.AffiliationsResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.model.service.response.AffiliationsResponse$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.service.response.AffiliationsResponse$$Parcelable[size];
    }
  };
}
