/*
 * Moves a Legal through an Android Parcel and back. writeToParcel and CREATOR.createFromParcel
 * each open a fresh IdentityCollection and delegate to the static write and read methods, which
 * StringKeyValue$$Parcelable and LocalDateKeyValue$$Parcelable share for nested values. An object
 * met again within one parcel is stored as a key rather than a second copy. Because a Parcel is an
 * untagged stream, read must mirror write value for value.
 */
package me.id.mobile.model.affiliation;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Legal$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.affiliation.Legal>
{

  /**
   * Instance carried by this wrapper; assigned in the constructor and returned as-is by getParcel.
   */
  private me.id.mobile.model.affiliation.Legal legal$$0;

  public Legal$$Parcelable(me.id.mobile.model.affiliation.Legal legal$$2) {
    legal$$0 = legal$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(legal$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity int before anything else. If identityMap$$0 already knows this Legal, that
   * key is the whole record; for example, getKey returning 5 writes only 5. For a first sighting,
   * put issues a fresh key and the field values follow it.
   */
  public static void write(me.id.mobile.model.affiliation.Legal legal$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(legal$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(legal$$1));
      // Wire order is zip, phone, city, street, state, firstName, lastName, affiliatedAt, id,
      // birthDate, affiliatedOn. This differs from the declaration order in Legal, and only this
      // sequence matters: read depends on it, so any change must be made in both methods at once.
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.zip, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.phone, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.city, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.street, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.state, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.firstName, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(legal$$1.lastName, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(legal$$1.affiliatedAt);
      parcel$$1.writeLong(legal$$1.id);
      me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable.write(legal$$1.birthDate, parcel$$1, flags$$0, identityMap$$0);
      // Stored with Java serialization; read casts the value back to LocalDateTime.
      parcel$$1.writeSerializable(legal$$1.affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }

  @Override
  public me.id.mobile.model.affiliation.Legal getParcel() {
    return legal$$0;
  }

  /**
   * Static CREATOR that Android resolves by name when unparcelling a Legal$$Parcelable; newArray
   * just sizes an empty array.
   */
  public static final Parcelable.Creator<Legal$$Parcelable> CREATOR = new Parcelable.Creator<Legal$$Parcelable>() {
    @Override
    public Legal$$Parcelable[] newArray(int size) {
      return new Legal$$Parcelable[size];
    }

    @Override
    public Legal$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each top-level read gets its own IdentityCollection, so back-references resolve only
      // within this one parcel.
      return new Legal$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  /**
   * Reads the identity int first. A known key yields the already-built Legal; an unknown one means
   * a full record follows and is read field by field.
   */
  public static me.id.mobile.model.affiliation.Legal read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // Hitting a key that is still only reserved means the instance it names has not finished
      // reading its fields. read throws rather than return an incomplete object.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.affiliation.Legal) identityMap$$1.get(identity$$1);
    } else {
      // The new Legal is stored under a reserved key before any field is read, marking it as under
      // construction for nested reads on the same identityMap$$1.
      int key$$0 = identityMap$$1.reserve();
      me.id.mobile.model.affiliation.Legal legal$$3 = new me.id.mobile.model.affiliation.Legal();
      identityMap$$1.put(key$$0, legal$$3);
      me.id.mobile.model.keyvalue.StringKeyValue zip = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.zip = zip;
      me.id.mobile.model.keyvalue.StringKeyValue phone = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.phone = phone;
      me.id.mobile.model.keyvalue.StringKeyValue city = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.city = city;
      me.id.mobile.model.keyvalue.StringKeyValue street = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.street = street;
      me.id.mobile.model.keyvalue.StringKeyValue state = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.state = state;
      me.id.mobile.model.keyvalue.StringKeyValue firstName = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.firstName = firstName;
      me.id.mobile.model.keyvalue.StringKeyValue lastName = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.lastName = lastName;
      java.lang.String affiliatedAt = parcel$$3.readString();
      legal$$3.affiliatedAt = affiliatedAt;
      long id = parcel$$3.readLong();
      legal$$3.id = id;
      me.id.mobile.model.keyvalue.LocalDateKeyValue birthDate = me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      legal$$3.birthDate = birthDate;
      org.threeten.bp.LocalDateTime affiliatedOn = (org.threeten.bp.LocalDateTime) parcel$$3.readSerializable();
      legal$$3.affiliatedOn = affiliatedOn;
      me.id.mobile.model.affiliation.Legal legal$$2 = legal$$3;
      // The finished object is also stored under the identity from the parcel, so later
      // back-references in the same parcel return this instance.
      identityMap$$1.put(identity$$1, legal$$2);
      return legal$$2;
    }
  }

}
