/*
 * Flattens a Connection into an Android Parcel and rebuilds it, tracking instances in an
 * IdentityCollection. That collection is created once per top-level write or read and passed down
 * to StringKeyValue$$Parcelable for the name and email entries. A repeated instance therefore
 * costs one int in the parcel and comes back as the same object. The field sequence in write is
 * mirrored exactly in read, so adding or moving a field means changing both.
 */
package me.id.mobile.model.connection;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Connection$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.connection.Connection>
{

  private me.id.mobile.model.connection.Connection connection$$0;

  public Connection$$Parcelable(me.id.mobile.model.connection.Connection connection$$2) {
    connection$$0 = connection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(connection$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.connection.Connection connection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$3) {
    // -1 means the instance is new to this pass. Otherwise the parcel gets just its earlier id.
    int identity$$4 = identityMap$$3 .getKey(connection$$1);
    if (identity$$4 != -1) {
      parcel$$1 .writeInt(identity$$4);
    } else {
      // The fresh id from put precedes the fields: firstName, lastName, connectedOn, connectedAt,
      // id, email.
      parcel$$1 .writeInt(identityMap$$3 .put(connection$$1));
      StringKeyValue$$Parcelable.write(connection$$1 .firstName, parcel$$1, flags$$0, identityMap$$3);
      StringKeyValue$$Parcelable.write(connection$$1 .lastName, parcel$$1, flags$$0, identityMap$$3);
      parcel$$1 .writeSerializable(connection$$1 .connectedOn);
      parcel$$1 .writeString(connection$$1 .connectedAt);
      parcel$$1 .writeLong(connection$$1 .id);
      StringKeyValue$$Parcelable.write(connection$$1 .email, parcel$$1, flags$$0, identityMap$$3);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.model.connection.Connection getParcel() {
    return connection$$0;
  }

  public static me.id.mobile.model.connection.Connection read(Parcel parcel$$2, IdentityCollection identityMap$$6) {
    int identity$$5 = parcel$$2 .readInt();
    // A known id is a reference to an object already read. A reserved id means that object's
    // fields are still being read, so it cannot be handed back.
    if (identityMap$$6 .containsKey(identity$$5)) {
      if (identityMap$$6 .isReserved(identity$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((me.id.mobile.model.connection.Connection) identityMap$$6 .get(identity$$5));
    }
    // The empty Connection is put under a reserved key before any nested read, so the nested reads
    // see it as in progress.
    int reservation$$5 = identityMap$$6 .reserve();
    me.id.mobile.model.connection.Connection connection$$3 = new me.id.mobile.model.connection.Connection();
    identityMap$$6 .put(reservation$$5, connection$$3);
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$3;
    stringKeyValue$$3 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$6);
    connection$$3 .firstName = stringKeyValue$$3;
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$5;
    stringKeyValue$$5 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$6);
    connection$$3 .lastName = stringKeyValue$$5;
    org.threeten.bp.LocalDateTime localDateTime$$1;
    // connectedOn went in through writeSerializable, so it is read back the same way and cast to
    // LocalDateTime.
    localDateTime$$1 = ((org.threeten.bp.LocalDateTime) parcel$$2 .readSerializable());
    connection$$3 .connectedOn = localDateTime$$1;
    java.lang.String string$$1;
    string$$1 = parcel$$2 .readString();
    connection$$3 .connectedAt = string$$1;
    long long$$2;
    long$$2 = parcel$$2 .readLong();
    connection$$3 .id = long$$2;
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$7;
    stringKeyValue$$7 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$6);
    connection$$3 .email = stringKeyValue$$7;
    me.id.mobile.model.connection.Connection connection$$2 = connection$$3;
    // Mapping the parcel's id to the finished object lets any later reference to that id resolve
    // here.
    identityMap$$6 .put(identity$$5, connection$$2);
    return connection$$2;
  }

  /**
   * The CREATOR field that Android requires; it wraps the Connection returned by read using a new
   * IdentityCollection.
   */
  public final static Parcelable.Creator<me.id.mobile.model.connection.Connection$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.model.connection.Connection$$Parcelable>() {


        @Override
        public me.id.mobile.model.connection.Connection$$Parcelable createFromParcel(Parcel parcel$$4) {
          return new me.id.mobile.model.connection.Connection$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public me.id.mobile.model.connection.Connection$$Parcelable[] newArray(int size) {
          return new me.id.mobile.model.connection.Connection$$Parcelable[size];
        }
      }
      ;
}
