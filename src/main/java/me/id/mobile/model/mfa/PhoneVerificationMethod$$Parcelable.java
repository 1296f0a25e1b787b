/*
 * Wraps a PhoneVerificationMethod for an Android Parcel using the same identity scheme as the
 * other method wrappers. Only the inherited image resource int and name string are written,
 * because the phone class declares no fields of its own. Its type and drawable come from
 * overridden getters, not from the parcel. The static write and read share an IdentityCollection,
 * so an instance met twice is sent once and later referenced by its number.
 */
package me.id.mobile.model.mfa;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhoneVerificationMethod$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.PhoneVerificationMethod>
{

  /**
   * Instance that writeToParcel serializes and getParcel returns.
   */
  private me.id.mobile.model.mfa.PhoneVerificationMethod method;

  public PhoneVerificationMethod$$Parcelable(me.id.mobile.model.mfa.PhoneVerificationMethod method$$2) {
    method = method$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(method, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.mfa.PhoneVerificationMethod method$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means unseen in this pass; otherwise only the earlier id goes out.
    int identity$$0 = identityMap$$0.getKey(method$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Fields follow the new id in the order read expects: imageResource, then name.
      parcel$$1.writeInt(identityMap$$0.put(method$$1));
      parcel$$1.writeInt(method$$1.imageResource);
      parcel$$1.writeString(method$$1.name);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.model.mfa.PhoneVerificationMethod getParcel() {
    return method;
  }

  public static me.id.mobile.model.mfa.PhoneVerificationMethod read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // An id already present means a back reference to an object rebuilt earlier in this read.
    int id$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(id$$1)) {
      // A reserved id is still mid-construction; meeting it again signals a reference loop.
      if (identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.mfa.PhoneVerificationMethod) identityMap$$1.get(id$$1);
    } else {
      // Registering the blank instance before reading fields reserves its slot.
      int realReservedId$$1 = identityMap$$1.reserve();
      me.id.mobile.model.mfa.PhoneVerificationMethod method$$0 = new me.id.mobile.model.mfa.PhoneVerificationMethod();
      identityMap$$1.put(realReservedId$$1, method$$0);
      method$$0.imageResource = parcel$$2.readInt();
      method$$0.name = parcel$$2.readString();
      me.id.mobile.model.mfa.PhoneVerificationMethod method$$3 = method$$0;
      // Links the parcel's id to the finished object for later back references.
      identityMap$$1.put(id$$1, method$$3);
      return method$$3;
    }
  }

  public static final Creator<me.id.mobile.model.mfa.PhoneVerificationMethod$$Parcelable> CREATOR = new Creator<me.id.mobile.model.mfa.PhoneVerificationMethod$$Parcelable>() {
    @Override
    public me.id.mobile.model.mfa.PhoneVerificationMethod$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new me.id.mobile.model.mfa.PhoneVerificationMethod$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.model.mfa.PhoneVerificationMethod$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.mfa.PhoneVerificationMethod$$Parcelable[size];
    }
  };
}
