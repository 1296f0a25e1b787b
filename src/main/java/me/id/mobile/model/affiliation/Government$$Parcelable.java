/*
 * Moves a Government through an Android Parcel and back, field by field. The wrapper holds one
 * instance. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read methods. Nested wrappers such as
 * StringKeyValue$$Parcelable are called with that same collection, so an object referenced twice
 * is written in full only once. read must consume values in exactly the order write emits them,
 * because a Parcel carries no field names.
 */
package me.id.mobile.model.affiliation;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Government$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.affiliation.Government>
{

  /**
   * The wrapped instance, set once by the constructor and handed back unchanged by getParcel.
   */
  private me.id.mobile.model.affiliation.Government government$$0;

  public Government$$Parcelable(me.id.mobile.model.affiliation.Government government$$2) {
    government$$0 = government$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(government$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Always emits an int identity first. A Government already in identityMap$$0 is written as its
   * existing key alone: a second reference whose getKey returns 3 writes just 3. Otherwise put
   * assigns a new key, which is written before the fields so read can tell a back-reference from a
   * full record.
   */
  public static void write(me.id.mobile.model.affiliation.Government government$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(government$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(government$$1));
      // The field order here is the wire format: department, email, firstName, lastName,
      // affiliatedAt, id, birthDate, affiliatedOn. read follows it step for step, so reordering or
      // adding a field means changing both methods together.
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(government$$1.department, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(government$$1.email, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(government$$1.firstName, parcel$$1, flags$$0, identityMap$$0);
      me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.write(government$$1.lastName, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(government$$1.affiliatedAt);
      parcel$$1.writeLong(government$$1.id);
      me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable.write(government$$1.birthDate, parcel$$1, flags$$0, identityMap$$0);
      // affiliatedOn goes through Java serialization, so read has to cast the result back to
      // LocalDateTime.
      parcel$$1.writeSerializable(government$$1.affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors needing special handling.
    return 0;
  }

  @Override
  public me.id.mobile.model.affiliation.Government getParcel() {
    return government$$0;
  }

  /**
   * Android finds this static CREATOR field by name to rebuild the wrapper on the receiving side;
   * newArray only allocates an empty array.
   */
  public static final Parcelable.Creator<Government$$Parcelable> CREATOR = new Parcelable.Creator<Government$$Parcelable>() {
    @Override
    public Government$$Parcelable[] newArray(int size) {
      return new Government$$Parcelable[size];
    }

    @Override
    public Government$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new Government$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  /**
   * Starts from the leading identity int. A key already known in this read returns the instance
   * built earlier; otherwise a new Government is built from the values that follow.
   */
  public static me.id.mobile.model.affiliation.Government read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is present but only reserved belongs to an instance whose fields are still
      // being read. read throws instead of handing out that half-built object.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.affiliation.Government) identityMap$$1.get(identity$$1);
    } else {
      // The empty Government is registered under a reserved key before its fields are read, so
      // nested reads sharing identityMap$$1 see it as in progress.
      int key$$0 = identityMap$$1.reserve();
      me.id.mobile.model.affiliation.Government government$$3 = new me.id.mobile.model.affiliation.Government();
      identityMap$$1.put(key$$0, government$$3);
      me.id.mobile.model.keyvalue.StringKeyValue department = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      government$$3.department = department;
      me.id.mobile.model.keyvalue.StringKeyValue email = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      government$$3.email = email;
      me.id.mobile.model.keyvalue.StringKeyValue firstName = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      government$$3.firstName = firstName;
      me.id.mobile.model.keyvalue.StringKeyValue lastName = me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      government$$3.lastName = lastName;
      java.lang.String affiliatedAt = parcel$$3.readString();
      government$$3.affiliatedAt = affiliatedAt;
      long id = parcel$$3.readLong();
      government$$3.id = id;
      me.id.mobile.model.keyvalue.LocalDateKeyValue birthDate = me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable.read(parcel$$3, identityMap$$1);
      government$$3.birthDate = birthDate;
      org.threeten.bp.LocalDateTime affiliatedOn = (org.threeten.bp.LocalDateTime) parcel$$3.readSerializable();
      government$$3.affiliatedOn = affiliatedOn;
      me.id.mobile.model.affiliation.Government government$$2 = government$$3;
      // Registering under the identity read from the parcel lets later back-references in the same
      // parcel resolve to this same object.
      identityMap$$1.put(identity$$1, government$$2);
      return government$$2;
    }
  }

}
