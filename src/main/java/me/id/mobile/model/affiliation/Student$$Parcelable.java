/*
 * Converts a Student to and from an Android Parcel through Parceler's IdentityCollection, writing
 * an already seen instance as its key alone so it is rebuilt once and shared. writeToParcel and
 * CREATOR create one collection per pass and hand it to the static write and read. The nested
 * StringKeyValue and LocalDateKeyValue wrappers use the same collection. Because the parcel stores
 * values positionally, write and read must list the fields in identical order.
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

public class Student$$Parcelable
    implements Parcelable, ParcelWrapper<Student>
{

  /**
   * The wrapped instance; writeToParcel serializes it and getParcel returns it unchanged.
   */
  private Student student;

  public Student$$Parcelable(Student student) {
    this.student = student;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(student, parcel, flags, new IdentityCollection());
  }

  public static void write(Student student, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet written in this pass. Example: the first time, put
    // assigns a key, say 2, and 2 is written followed by every field; a repeat writes just 2.
    int identity = identityMap.getKey(student);
    if (identity != -1) {
  parcel.writeInt(identity);
    } else {
  parcel.writeInt(identityMap.put(student));
    // Wire order: graduation date, school name, first name, last name, affiliatedAt, id, birth
    // date, affiliatedOn. The read method follows the same sequence.
    StringKeyValue$$Parcelable.write(student.anticipatedGraduationDate, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(student.schoolName, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(student.firstName, parcel, flags, identityMap);
    StringKeyValue$$Parcelable.write(student.lastName, parcel, flags, identityMap);
    parcel.writeString(student.affiliatedAt);
    parcel.writeLong(student.id);
    LocalDateKeyValue$$Parcelable.write(student.birthDate, parcel, flags, identityMap);
    // Uses Java serialization; read casts it back to LocalDateTime.
    parcel.writeSerializable(student.affiliatedOn);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public Student getParcel() {
    return student;
  }

  public static final Parcelable.Creator<Student$$Parcelable> CREATOR = new Parcelable.Creator<Student$$Parcelable>() {
    @Override
    public Student$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per parcel confines identity keys to one read.
      return new Student$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Student$$Parcelable[] newArray(int size) {
      return new Student$$Parcelable[size];
    }
  };

  public static Student read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A present key refers to an object already rebuilt in this pass, and that object is returned
    // instead of reading fields.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Student) identityMap.get(identity);
    } else {
      // reserve a slot first so a reference back to this instance is detected as a loop
      int reservation = identityMap.reserve();
      Student created = new Student();
      // The bare object is registered under the reservation before its fields are read, so nested
      // reads sharing the map can see it.
      identityMap.put(reservation, created);
    StringKeyValue anticipatedGraduationDate = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.anticipatedGraduationDate = anticipatedGraduationDate;
    StringKeyValue schoolName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.schoolName = schoolName;
    StringKeyValue firstName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.firstName = firstName;
    StringKeyValue lastName = StringKeyValue$$Parcelable.read(parcel, identityMap);
    created.lastName = lastName;
    created.affiliatedAt = parcel.readString();
    created.id = parcel.readLong();
    LocalDateKeyValue birthDate = LocalDateKeyValue$$Parcelable.read(parcel, identityMap);
    created.birthDate = birthDate;
    created.affiliatedOn = (LocalDateTime) parcel.readSerializable();
      Student result = created;
      // Stores the completed object under the key from the parcel so later references resolve to
      // it.
      identityMap.put(identity, result);
      return result;
    }
  }

}
