/*
 * Converts a Military to and from an Android Parcel using Parceler's IdentityCollection, so an
 * instance reached twice within one write is stored once and read back as the same object.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read. The nested StringKeyValue and LocalDateKeyValue wrappers share that collection for the
 * same pass. Read must consume fields in exactly the order write emits them; reordering or adding
 * a field on one side only shifts every later value.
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

public class Military$$Parcelable
    implements Parcelable, ParcelWrapper<Military>
{

  /**
   * The wrapped instance that writeToParcel serializes and getParcel hands back unchanged.
   */
  private Military military;

  public Military$$Parcelable(Military military) {
    this.military = military;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(military, parcel, flags, new IdentityCollection());
  }

  public static void write(Military military, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey answers -1 for an instance not yet written in this pass. Example: the first call for
    // an object writes put's new key, say 0, followed by all fields; a later reference to the same
    // object writes only 0.
    int identity = identityMap.getKey(military);
    if (identity != -1) {
  parcel.writeInt(identity);
    } else {
  parcel.writeInt(identityMap.put(military));
    // This order is the wire format: subgroups, branch, first name, last name, affiliatedAt, id,
    // birth date, affiliatedOn. The read method mirrors it step by step.
    StringKeyValue$$Parcelable.write(military.militarySubgroups, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(military.militaryBranch, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(military.firstName, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(military.lastName, parcel, flags, identityMap);
    parcel.writeString(military.affiliatedAt);
    parcel.writeLong(military.id);
    LocalDateKeyValue$$Parcelable.write(military.birthDate, parcel, flags, identityMap);
    // affiliatedOn goes through Java serialization, and read casts the result back to
    // LocalDateTime.
    parcel.writeSerializable(military.affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public Military getParcel() {
    return military;
  }

  public static final Parcelable.Creator<Military$$Parcelable> CREATOR = new Parcelable.Creator<Military$$Parcelable>() {
    @Override
    public Military$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per incoming parcel keeps identity keys scoped to that single
      // read.
      return new Military$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Military$$Parcelable[] newArray(int size) {
      return new Military$$Parcelable[size];
    }
  };

  public static Military read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key means this instance was already read in this pass, so returning the stored
    // object keeps shared references shared.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Military) identityMap.get(identity);
    } else {
      // reserve a slot first so a reference back to this instance is detected as a loop
      int reservation = identityMap.reserve();
      // The empty object is registered under the reservation before its fields are read, so nested
      // reads that share the map can see it.
      Military created = new Military();
      identityMap.put(reservation, created);
    StringKeyValue militarySubgroups = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.militarySubgroups = militarySubgroups;
    StringKeyValue militaryBranch = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.militaryBranch = militaryBranch;
    StringKeyValue firstName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.firstName = firstName;
    StringKeyValue lastName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.lastName = lastName;
    created.affiliatedAt = parcel.readString();
    created.id = parcel.readLong();
    LocalDateKeyValue birthDate = LocalDateKeyValue$$Parcelable.read(parcel, identityMap);
    created.birthDate = birthDate;
    created.affiliatedOn = (LocalDateTime) parcel.readSerializable();
      Military result = created;
      // Registers the finished object under the key read from the parcel, so later occurrences of
      // that key return it instead of reading fields again.
      identityMap.put(identity, result);
      return result;
    }
  }

}
