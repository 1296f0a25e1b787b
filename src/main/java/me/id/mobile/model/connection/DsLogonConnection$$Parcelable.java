/*
 * Moves a DsLogonConnection through an Android Parcel: its own birthDate plus the fields it
 * inherits from Connection. write and read share one IdentityCollection per top-level call,
 * passing it to StringKeyValue$$Parcelable for every key-value entry. An instance already seen in
 * that pass is written as its id alone and read back as the stored object. The order is birthDate,
 * firstName, lastName, connectedOn, connectedAt, id, email. It matches Connection$$Parcelable's
 * order with birthDate placed first, and read follows it step for step.
 */
package me.id.mobile.model.connection;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DsLogonConnection$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.connection.DsLogonConnection>
{

  private me.id.mobile.model.connection.DsLogonConnection dsLogonConnection$$0;

  public DsLogonConnection$$Parcelable(me.id.mobile.model.connection.DsLogonConnection dsLogonConnection$$2) {
    dsLogonConnection$$0 = dsLogonConnection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dsLogonConnection$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.connection.DsLogonConnection dsLogonConnection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A result other than -1 means this object was already written in this pass, so only its id is
    // emitted.
    int identity$$0 = identityMap$$0 .getKey(dsLogonConnection$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The new id from put leads the record. birthDate is written before the inherited fields,
      // and read expects it there.
      parcel$$1 .writeInt(identityMap$$0 .put(dsLogonConnection$$1));
      StringKeyValue$$Parcelable.write(dsLogonConnection$$1 .birthDate, parcel$$1, flags$$0, identityMap$$0);
      StringKeyValue$$Parcelable.write(dsLogonConnection$$1 .firstName, parcel$$1, flags$$0, identityMap$$0);
      StringKeyValue$$Parcelable.write(dsLogonConnection$$1 .lastName, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeSerializable(dsLogonConnection$$1 .connectedOn);
      parcel$$1 .writeString(dsLogonConnection$$1 .connectedAt);
      parcel$$1 .writeLong(dsLogonConnection$$1 .id);
      StringKeyValue$$Parcelable.write(dsLogonConnection$$1 .email, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.model.connection.DsLogonConnection getParcel() {
    return dsLogonConnection$$0;
  }

  public static me.id.mobile.model.connection.DsLogonConnection read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known id is a back reference. A reserved one belongs to an object whose fields are still
    // being read, which read cannot return, so it stops with an exception.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((me.id.mobile.model.connection.DsLogonConnection) identityMap$$1 .get(identity$$1));
    }
    // The empty DsLogonConnection is registered under a reserved key before any nested read
    // starts.
    int reservation$$0 = identityMap$$1 .reserve();
    me.id.mobile.model.connection.DsLogonConnection dsLogonConnection$$3 = new me.id.mobile.model.connection.DsLogonConnection();
    identityMap$$1 .put(reservation$$0, dsLogonConnection$$3);
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$1;
    stringKeyValue$$1 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1);
    dsLogonConnection$$3 .birthDate = stringKeyValue$$1;
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$3;
    stringKeyValue$$3 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1);
    dsLogonConnection$$3 .firstName = stringKeyValue$$3;
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$5;
    stringKeyValue$$5 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1);
    dsLogonConnection$$3 .lastName = stringKeyValue$$5;
    org.threeten.bp.LocalDateTime localDateTime$$1;
    // connectedOn is a LocalDateTime carried through writeSerializable and cast back here.
    localDateTime$$1 = ((org.threeten.bp.LocalDateTime) parcel$$2 .readSerializable());
    dsLogonConnection$$3 .connectedOn = localDateTime$$1;
    java.lang.String string$$1;
    string$$1 = parcel$$2 .readString();
    dsLogonConnection$$3 .connectedAt = string$$1;
    long long$$2;
    long$$2 = parcel$$2 .readLong();
    dsLogonConnection$$3 .id = long$$2;
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$7;
    stringKeyValue$$7 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$1);
    dsLogonConnection$$3 .email = stringKeyValue$$7;
    me.id.mobile.model.connection.DsLogonConnection dsLogonConnection$$2 = dsLogonConnection$$3;
    // The finished object is kept under the parcel's id, so later references in the same parcel
    // return this instance.
    identityMap$$1 .put(identity$$1, dsLogonConnection$$2);
    return dsLogonConnection$$2;
  }

  /**
   * Android requires this static CREATOR field. createFromParcel calls read with a new
   * IdentityCollection, just as writeToParcel starts its own.
   */
  public final static Parcelable.Creator<me.id.mobile.model.connection.DsLogonConnection$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.model.connection.DsLogonConnection$$Parcelable>() {


        @Override
        public me.id.mobile.model.connection.DsLogonConnection$$Parcelable createFromParcel(Parcel parcel$$4) {
          return new me.id.mobile.model.connection.DsLogonConnection$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public me.id.mobile.model.connection.DsLogonConnection$$Parcelable[] newArray(int size) {
          return new me.id.mobile.model.connection.DsLogonConnection$$Parcelable[size];
        }
      }
      ;
}
