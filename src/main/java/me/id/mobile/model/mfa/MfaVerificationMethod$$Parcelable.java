/*
 * Wraps an MfaVerificationMethod so it can travel through an Android Parcel, writing its image
 * resource int and then its name. The static write and read share an IdentityCollection. The first
 * time an instance appears, a fresh identity number is written followed by its fields. A repeat
 * appearance writes only that number, so shared references come back as one object. writeToParcel
 * and CREATOR each start a new collection for every top-level write or read.
 */
package me.id.mobile.model.mfa;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MfaVerificationMethod$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.MfaVerificationMethod>
{

  /**
   * Wrapped instance: writeToParcel serializes it and getParcel returns it as is.
   */
  private me.id.mobile.model.mfa.MfaVerificationMethod method;

  public MfaVerificationMethod$$Parcelable(me.id.mobile.model.mfa.MfaVerificationMethod method$$2) {
    method = method$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(method, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.mfa.MfaVerificationMethod method$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written in this pass; any other value is its earlier
    // id, and only that id is written.
    int identity$$0 = identityMap$$0.getKey(method$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put records the instance under the next id. The field order after it (int, then string)
      // must match the reads in read exactly, or every later value is misread.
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
  public me.id.mobile.model.mfa.MfaVerificationMethod getParcel() {
    return method;
  }

  public static me.id.mobile.model.mfa.MfaVerificationMethod read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The leading int is the id from write; an id already in the map means this instance was
    // rebuilt earlier in the same pass.
    int id$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(id$$1)) {
      // A reserved id belongs to an object whose fields are still being read, so reaching it again
      // means a reference loop.
      if (identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.mfa.MfaVerificationMethod) identityMap$$1.get(id$$1);
    } else {
      // The empty instance is registered under a reserved slot before its fields are read.
      int realReservedId$$1 = identityMap$$1.reserve();
      me.id.mobile.model.mfa.MfaVerificationMethod method$$0 = new me.id.mobile.model.mfa.MfaVerificationMethod();
      identityMap$$1.put(realReservedId$$1, method$$0);
      method$$0.imageResource = parcel$$2.readInt();
      method$$0.name = parcel$$2.readString();
      me.id.mobile.model.mfa.MfaVerificationMethod method$$3 = method$$0;
      // Maps the parcel's own id to the result so later back references carrying that id return
      // this same object.
      identityMap$$1.put(id$$1, method$$3);
      return method$$3;
    }
  }

  public static final Creator<me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable> CREATOR = new Creator<me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable>() {
    @Override
    public me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable[size];
    }
  };
}
