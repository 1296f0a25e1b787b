/*
 * Converts a Teacher to and from an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write or read, which hand that same collection to
 * the nested StringKeyValue and LocalDateKeyValue writers and readers. The collection gives each
 * instance an integer id, so an object met twice in one parcel is written once and later sent only
 * as its id. The parcel carries no field names, so write and read must visit the fields in the
 * same order.
 */
package me.id.mobile.model.affiliation;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.model.keyvalue.LocalDateKeyValue$$Parcelable;
import me.id.mobile.model.keyvalue.StringKeyValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Teacher$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.affiliation.Teacher>
{

  private me.id.mobile.model.affiliation.Teacher teacher$$0;

  public Teacher$$Parcelable(me.id.mobile.model.affiliation.Teacher teacher$$2) {
    teacher$$0 = teacher$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(teacher$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.affiliation.Teacher teacher$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$3) {
    // getKey gives -1 when this instance has not been written in this pass. Any other value means
    // it is already in the parcel, so only its id is written and its fields are skipped.
    int identity$$6 = identityMap$$3 .getKey(teacher$$1);
    if (identity$$6 != -1) {
      parcel$$1 .writeInt(identity$$6);
    } else {
      // put assigns the next id, which goes first so read can tell a new instance from a back
      // reference. The field order is firstName, lastName, affiliatedAt, id, birthDate,
      // affiliatedOn.
      parcel$$1 .writeInt(identityMap$$3 .put(teacher$$1));
      StringKeyValue$$Parcelable.write(teacher$$1 .firstName, parcel$$1, flags$$0, identityMap$$3);
      StringKeyValue$$Parcelable.write(teacher$$1 .lastName, parcel$$1, flags$$0, identityMap$$3);
      parcel$$1 .writeString(teacher$$1 .affiliatedAt);
      parcel$$1 .writeLong(teacher$$1 .id);
      LocalDateKeyValue$$Parcelable.write(teacher$$1 .birthDate, parcel$$1, flags$$0, identityMap$$3);
      parcel$$1 .writeSerializable(teacher$$1 .affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.model.affiliation.Teacher getParcel() {
    return teacher$$0;
  }

  public static me.id.mobile.model.affiliation.Teacher read(Parcel parcel$$2, IdentityCollection identityMap$$6) {
    int identity$$7 = parcel$$2 .readInt();
    // An id already in the map is a back reference. If it is still reserved, the object with that
    // id is only partly built and cannot be returned.
    if (identityMap$$6 .containsKey(identity$$7)) {
      if (identityMap$$6 .isReserved(identity$$7)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((me.id.mobile.model.affiliation.Teacher) identityMap$$6 .get(identity$$7));
    }
    // The new Teacher is registered under a reserved key before its fields are read, so the nested
    // reads share this map while the Teacher is being filled.
    int reservation$$5 = identityMap$$6 .reserve();
    me.id.mobile.model.affiliation.Teacher teacher$$3 = new me.id.mobile.model.affiliation.Teacher();
    identityMap$$6 .put(reservation$$5, teacher$$3);
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$3;
    stringKeyValue$$3 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$6);
    teacher$$3 .firstName = stringKeyValue$$3;
    me.id.mobile.model.keyvalue.StringKeyValue stringKeyValue$$5;
    stringKeyValue$$5 = StringKeyValue$$Parcelable.read(parcel$$2, identityMap$$6);
    teacher$$3 .lastName = stringKeyValue$$5;
    java.lang.String string$$1;
    string$$1 = parcel$$2 .readString();
    teacher$$3 .affiliatedAt = string$$1;
    long long$$2;
    long$$2 = parcel$$2 .readLong();
    teacher$$3 .id = long$$2;
    me.id.mobile.model.keyvalue.LocalDateKeyValue localDateKeyValue$$3;
    localDateKeyValue$$3 = LocalDateKeyValue$$Parcelable.read(parcel$$2, identityMap$$6);
    teacher$$3 .birthDate = localDateKeyValue$$3;
    org.threeten.bp.LocalDateTime localDateTime$$1;
    // affiliatedOn went in through writeSerializable, so it comes back as a Serializable and is
    // cast to LocalDateTime.
    localDateTime$$1 = ((org.threeten.bp.LocalDateTime) parcel$$2 .readSerializable());
    teacher$$3 .affiliatedOn = localDateTime$$1;
    me.id.mobile.model.affiliation.Teacher teacher$$2 = teacher$$3;
    // Storing the finished instance under the id read from the parcel makes later occurrences of
    // that id return this same object.
    identityMap$$6 .put(identity$$7, teacher$$2);
    return teacher$$2;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper. Each call reads with a new
   * IdentityCollection, matching the fresh one used in writeToParcel.
   */
  public final static Parcelable.Creator<me.id.mobile.model.affiliation.Teacher$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.model.affiliation.Teacher$$Parcelable>() {


        @Override
        public me.id.mobile.model.affiliation.Teacher$$Parcelable createFromParcel(Parcel parcel$$4) {
          return new me.id.mobile.model.affiliation.Teacher$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public me.id.mobile.model.affiliation.Teacher$$Parcelable[] newArray(int size) {
          return new me.id.mobile.model.affiliation.Teacher$$Parcelable[size];
        }
      }
      ;
}
