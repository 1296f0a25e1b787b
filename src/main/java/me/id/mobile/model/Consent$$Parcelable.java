/*
 * Wraps a Consent so it can be carried in an Android Parcel. write and read must keep the same
 * field order: identity key, date, groups, id with its null marker, logoUrl, consumerName. A
 * shared IdentityCollection means an instance already written in this parcel is sent again as its
 * key alone. read then turns that key back into the same object.
 */
package me.id.mobile.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Consent$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.Consent>
{

  private me.id.mobile.model.Consent consent$$0;

  public Consent$$Parcelable(me.id.mobile.model.Consent consent$$2) {
    consent$$0 = consent$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(consent$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.Consent consent$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written; otherwise only its key is written, and read
    // returns the earlier instance for it.
    int identity$$2 = identityMap$$0.getKey(consent$$1);
    if (identity$$2 != -1) {
      parcel$$0.writeInt(identity$$2);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(consent$$1));
      parcel$$0.writeSerializable(consent$$1.date);
      parcel$$0.writeString(consent$$1.groups);
      // A nullable Long needs a marker: -1 for null, or 1 followed by the value, matched by the
      // readInt() < 0 test in read.
      if (consent$$1.id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(consent$$1.id);
      }
      parcel$$0.writeString(consent$$1.logoUrl);
      parcel$$0.writeString(consent$$1.consumerName);
    }
  }

  @Override
  public me.id.mobile.model.Consent getParcel() {
    return consent$$0;
  }

  public static me.id.mobile.model.Consent read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$3 = parcel$$1.readInt();
    // A key for a reserved entry means the stream refers to an object still being built, which
    // cannot be resolved, so reading stops with an exception.
    if (identityMap$$1.containsKey(identity$$3)) {
      if (identityMap$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.Consent) identityMap$$1.get(identity$$3);
    }
    // The empty Consent is stored under a newly reserved key before its fields are read, and under
    // the key from the stream once complete.
    int key$$5 = identityMap$$1.reserve();
    me.id.mobile.model.Consent consent$$3 = new me.id.mobile.model.Consent();
    identityMap$$1.put(key$$5, consent$$3);
    consent$$3.date = ((org.threeten.bp.LocalDateTime)parcel$$1.readSerializable());
    consent$$3.groups = parcel$$1.readString();
    Long long$$0;
    if (parcel$$1.readInt() < 0) {
      long$$0 = null;
    } else {
      long$$0 = parcel$$1.readLong();
    }
    consent$$3.id = long$$0;
    consent$$3.logoUrl = parcel$$1.readString();
    consent$$3.consumerName = parcel$$1.readString();
    identityMap$$1.put(identity$$3, consent$$3);
    return consent$$3;
  }

  /**
   * Each createFromParcel starts a fresh IdentityCollection, so shared identities hold only within
   * one parcel read.
   */
  public static final Parcelable.Creator<Consent$$Parcelable> CREATOR
      = new Parcelable.Creator<Consent$$Parcelable>() {

    @Override
    public Consent$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new Consent$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Consent$$Parcelable[] newArray(int size) {
      return new Consent$$Parcelable[size];
    }

  };
}
