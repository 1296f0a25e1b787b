/*
 * Turns a ConnectionsResponse.ConnectionResponse into an Android Parcel and back, so it can travel
 * as a Parcelable. writeToParcel and CREATOR each start a new IdentityCollection and pass it to
 * the static write and read. Those methods also hand the same map to Connection$$Parcelable for
 * the nested connection, so shared references are tracked across both. read must consume values in
 * exactly the order write emits them: identity key, connectedOn, connectedAt, connection, id.
 */
package me.id.mobile.model.service.response;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.connection.Connection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class ConnectionsResponse$ConnectionResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ConnectionsResponse.ConnectionResponse>
{

  private ConnectionsResponse.ConnectionResponse connectionResponse$$17;

  public static final Creator<ConnectionsResponse$ConnectionResponse$$Parcelable> CREATOR = new Creator<ConnectionsResponse$ConnectionResponse$$Parcelable>() {
    @Override
    public ConnectionsResponse$ConnectionResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ConnectionsResponse$ConnectionResponse$$Parcelable(
          ConnectionsResponse$ConnectionResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ConnectionsResponse$ConnectionResponse$$Parcelable[] newArray(int size) {
      return new ConnectionsResponse$ConnectionResponse$$Parcelable[size];
    }
  };

  public ConnectionsResponse$ConnectionResponse$$Parcelable(ConnectionsResponse.ConnectionResponse connectionResponse$$17) {
    this.connectionResponse$$17 = connectionResponse$$17;
  }

  @Override
  public void writeToParcel(Parcel parcel$$32, int flags) {
    write(connectionResponse$$17, parcel$$32, flags, new IdentityCollection());
  }

  /**
   * An instance already in the map is written as its key alone; otherwise put assigns a new key,
   * which is written ahead of the fields. For example, if one object is written twice with the
   * same map, the second write emits only the key that put returned the first time.
   */
  public static void write(ConnectionsResponse.ConnectionResponse connectionResponse$$18, Parcel parcel$$33, int flags$$13, IdentityCollection identityMap$$14) {
    int identity$$15 = identityMap$$14.getKey(connectionResponse$$18);
    if (identity$$15 != -1) {
      parcel$$33.writeInt(identity$$15);
      return;
    }
    parcel$$33.writeInt(identityMap$$14.put(connectionResponse$$18));
    // connectedOn goes through Java serialization, so read has to cast the result back to
    // LocalDateTime.
    parcel$$33.writeSerializable(connectionResponse$$18.connectedOn);
    parcel$$33.writeString(connectionResponse$$18.connectedAt);
    Connection$$Parcelable.write(connectionResponse$$18.connection, parcel$$33, flags$$13, identityMap$$14);
    parcel$$33.writeLong(connectionResponse$$18.id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ConnectionsResponse.ConnectionResponse getParcel() {
    return connectionResponse$$17;
  }

  /**
   * A key already in the map yields the instance built earlier, so two references to one object
   * come back as one object. A key whose slot is still only reserved signals an instance loop, and
   * reading stops with ParcelerRuntimeException.
   */
  public static ConnectionsResponse.ConnectionResponse read(Parcel parcel$$34, IdentityCollection identityMap$$15) {
    int identity$$16 = parcel$$34.readInt();
    if (identityMap$$15.containsKey(identity$$16)) {
      if (identityMap$$15.isReserved(identity$$16)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ConnectionsResponse.ConnectionResponse) identityMap$$15.get(identity$$16);
    }
    // A slot is reserved and filled with the empty instance before any field is read. Once all
    // fields are in, the instance is also stored under the key read from the parcel, which is what
    // later duplicate references resolve against.
    int reservation$$4 = identityMap$$15.reserve();
    ConnectionsResponse.ConnectionResponse connectionResponse$$19 = new ConnectionsResponse.ConnectionResponse();
    identityMap$$15.put(reservation$$4, connectionResponse$$19);
    connectionResponse$$19.connectedOn = (LocalDateTime) parcel$$34.readSerializable();
    connectionResponse$$19.connectedAt = parcel$$34.readString();
    Connection connection$$8;
    connection$$8 = Connection$$Parcelable.read(parcel$$34, identityMap$$15);
    connectionResponse$$19.connection = connection$$8;
    connectionResponse$$19.id = parcel$$34.readLong();
    ConnectionsResponse.ConnectionResponse connectionResponse$$17 = connectionResponse$$19;
    identityMap$$15.put(identity$$16, connectionResponse$$17);
    return connectionResponse$$17;
  }
}
