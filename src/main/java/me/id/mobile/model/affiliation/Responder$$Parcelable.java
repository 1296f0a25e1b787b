/*
 * Converts a Responder to and from an Android Parcel, tracking instances in a Parceler
 * IdentityCollection so a repeated reference is written as a key alone and read back as the same
 * object. writeToParcel and CREATOR each open a fresh collection for one pass. The static write
 * and read, along with the nested key-value wrappers, share it. The two methods must agree on
 * field order, since the parcel carries no field names.
 */
package me.id.mobile.model.affiliation;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.keyvalue.LocalDateKeyValue;
import me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable;
import me.id.mobile.model.keyvalue.StringKeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class Responder$$Parcelable
    implements Parcelable, ParcelWrapper<Responder>
{

  /**
   * The wrapped instance, serialized by writeToParcel and returned as-is by getParcel.
   */
  private Responder responder;

  public Responder$$Parcelable(Responder responder) {
    this.responder = responder;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(responder, parcel, flags, new IdentityCollection());
  }

  public static void write(Responder responder, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance has not yet been written in the current pass. Otherwise only its key
    // is written, and the reader resolves that key to the object it already built.
    int identity = identityMap.getKey(responder);
    if (identity != -1) {
  parcel.writeInt(identity);
    } else {
  parcel.writeInt(identityMap.put(responder));
    // Wire order: subgroups, first name, last name, affiliatedAt, id, birth date, affiliatedOn.
    // The read method consumes them in the same sequence.
    StringKeyValue$$Parcelable.write(responder.responderSubgroups, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(responder.firstName, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(responder.lastName, parcel, flags, identityMap);
    parcel.writeString(responder.affiliatedAt);
    parcel.writeLong(responder.id);
    LocalDateKeyValue$$Parcelable.write(responder.birthDate, parcel, flags, identityMap);
    // Written with Java serialization; read casts the value back to LocalDateTime.
    parcel.writeSerializable(responder.affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public Responder getParcel() {
    return responder;
  }

  public static final Parcelable.Creator<Responder$$Parcelable> CREATOR = new Parcelable.Creator<Responder$$Parcelable>() {
    @Override
    public Responder$$Parcelable createFromParcel(Parcel parcel) {
      // Each incoming parcel gets its own IdentityCollection, so keys from different parcels never
      // mix.
      return new Responder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Responder$$Parcelable[] newArray(int size) {
      return new Responder$$Parcelable[size];
    }
  };

  public static Responder read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already present was read earlier in this pass; the stored object is returned so shared
    // references stay shared.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Responder) identityMap.get(identity);
    } else {
      // reserve a slot first so a reference back to this instance is detected as a loop
      int reservation = identityMap.reserve();
      Responder created = new Responder();
      // Registering the bare object before reading its fields lets the nested reads, which share
      // the map, see it.
      identityMap.put(reservation, created);
    StringKeyValue responderSubgroups = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.responderSubgroups = responderSubgroups;
    StringKeyValue firstName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.firstName = firstName;
    StringKeyValue lastName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.lastName = lastName;
    created.affiliatedAt = parcel.readString();
    created.id = parcel.readLong();
    LocalDateKeyValue birthDate = LocalDateKeyValue$$Parcelable.read(parcel, identityMap);
    created.birthDate = birthDate;
    created.affiliatedOn = (LocalDateTime) parcel.readSerializable();
      Responder result = created;
      // Stores the completed object under the parcel's key for any later reference to it.
      identityMap.put(identity, result);
      return result;
    }
  }

}
