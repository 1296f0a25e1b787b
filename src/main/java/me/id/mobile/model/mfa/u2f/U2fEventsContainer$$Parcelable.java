/*
 * Converts a U2fEventsContainer to and from an Android Parcel, and wraps it so it can travel as a
 * Parcelable. write emits an identity number and then, on first sight of an object, its fields in
 * a fixed order. read consumes that exact order, so both methods must change together. One
 * IdentityCollection is shared through a whole pass, including nested event and metadata writes
 * and reads, so a repeated reference is stored once and restored as the same instance. CREATOR
 * starts each top-level read with a fresh collection.
 */
package me.id.mobile.model.mfa.u2f;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.threeten.bp.LocalDateTime;

public class U2fEventsContainer$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.u2f.U2fEventsContainer>
{

  private me.id.mobile.model.mfa.u2f.U2fEventsContainer u2fEventsContainer$$0;

  public U2fEventsContainer$$Parcelable(me.id.mobile.model.mfa.u2f.U2fEventsContainer u2fEventsContainer$$2) {
    u2fEventsContainer$$0 = u2fEventsContainer$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(u2fEventsContainer$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(me.id.mobile.model.mfa.u2f.U2fEventsContainer u2fEventsContainer$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // A result of -1 means the object has not been written in this pass; any other value is
    // written alone and stands for the earlier copy.
    int identity$$0 = identityMap$$0 .getKey(u2fEventsContainer$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);

    } else {
      // The identity is written before the fields so read can register the instance under that
      // number before decoding its nested parts.
      parcel$$1 .writeInt(identityMap$$0 .put(u2fEventsContainer$$1));
      me.id.mobile.helper.u2f.IdentityMetadata$$Parcelable.write(u2fEventsContainer$$1.metadata, parcel$$1, flags$$0, identityMap$$0);
      // The boolean is stored as an int, and read treats only 1 as true.
      parcel$$1 .writeInt(u2fEventsContainer$$1.revoked ? 1: 0);
      parcel$$1 .writeString(u2fEventsContainer$$1.uuid);
      parcel$$1 .writeSerializable(u2fEventsContainer$$1.revokedAt);
      parcel$$1 .writeString(u2fEventsContainer$$1.keyHandle);
      if (u2fEventsContainer$$1.events != null) {
        parcel$$1 .writeInt(u2fEventsContainer$$1.events.size());
        for (me.id.mobile.model.mfa.u2f.U2fEvent u2fEvent$$0 : u2fEventsContainer$$1.events) {
          me.id.mobile.model.mfa.u2f.U2fEvent$$Parcelable .write(u2fEvent$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      } else {
        // A null list is written as -1 so read can tell it apart from an empty list, which is
        // written as 0.
        parcel$$1 .writeInt(-1);
      }
    }
  }

  @Override
  public int describeContents() {
    // Zero flags no special contents such as file descriptors.
    return 0;
  }

  @Override
  public me.id.mobile.model.mfa.u2f.U2fEventsContainer getParcel() {
    return u2fEventsContainer$$0;
  }

  public static me.id.mobile.model.mfa.u2f.U2fEventsContainer read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved identity belongs to an object still being built, so following it would loop.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((me.id.mobile.model.mfa.u2f.U2fEventsContainer) identityMap$$1 .get(identity$$1));
    } else {
      // The empty container is registered before its fields are read, so a nested reference back
      // to it resolves to this instance.
      int key$$0 = identityMap$$1 .reserve();
      me.id.mobile.model.mfa.u2f.U2fEventsContainer u2fEventsContainer$$3 = new me.id.mobile.model.mfa.u2f.U2fEventsContainer();
      identityMap$$1 .put(key$$0, u2fEventsContainer$$3);
      me.id.mobile.helper.u2f.IdentityMetadata identityMetadata$$0 = me.id.mobile.helper.u2f.IdentityMetadata$$Parcelable.read(parcel$$3, identityMap$$1);
      u2fEventsContainer$$3.metadata = identityMetadata$$0;
      boolean z$$0 = parcel$$3 .readInt() == 1;
      u2fEventsContainer$$3.revoked = z$$0;
      u2fEventsContainer$$3.uuid = parcel$$3 .readString();
      // The date was written with writeSerializable and comes back as a Serializable that must be
      // cast.
      u2fEventsContainer$$3.revokedAt = (LocalDateTime) parcel$$3 .readSerializable();
      u2fEventsContainer$$3.keyHandle = parcel$$3 .readString();
      java.util.ArrayList<me.id.mobile.model.mfa.u2f.U2fEvent> list$$0;
      int int$$0 = parcel$$3.readInt();
      // A negative count restores null; a count of 2, for example, reads two events in order.
      if (int$$0 < 0) {
    	  list$$0 = null;
      } else {
    	  list$$0 = new java.util.ArrayList<me.id.mobile.model.mfa.u2f.U2fEvent>(int$$0);
    	  for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
			  me.id.mobile.model.mfa.u2f.U2fEvent u2fEvent$$1 = me.id.mobile.model.mfa.u2f.U2fEvent$$Parcelable.read(parcel$$3, identityMap$$1);
			  list$$0.add(u2fEvent$$1);
		  }
      }
      u2fEventsContainer$$3.events = list$$0;
      me.id.mobile.model.mfa.u2f.U2fEventsContainer u2fEventsContainer$$2 = u2fEventsContainer$$3;
      // The instance is stored under the number read from the parcel, so later references with
      // that number return it.
      identityMap$$1 .put(identity$$1, u2fEventsContainer$$2);
      return u2fEventsContainer$$2;
    }
  }

  @SuppressWarnings("unchecked")
  public final static Creator<me.id.mobile.model.mfa.u2f.U2fEventsContainer$$Parcelable > CREATOR = new Creator<me.id.mobile.model.mfa.u2f.U2fEventsContainer$$Parcelable >() {


    @Override
    public U2fEventsContainer$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own collection, so identities never carry over between
      // parcels.
      return new me.id.mobile.model.mfa.u2f.U2fEventsContainer$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public U2fEventsContainer$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.mfa.u2f.U2fEventsContainer$$Parcelable[size];
    }
  };

}
