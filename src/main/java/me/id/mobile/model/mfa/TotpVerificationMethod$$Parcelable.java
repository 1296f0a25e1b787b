/*
 * Wraps a TotpVerificationMethod for an Android Parcel. write emits an identity number, then
 * period, seed, userId, issuer, imageResource and name, and read consumes them in that same order.
 * The shared IdentityCollection lets a repeated instance be written once and afterwards referenced
 * by number. The nullable Integer period is preceded by a presence flag, because a Parcel int
 * cannot carry null.
 */
package me.id.mobile.model.mfa;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TotpVerificationMethod$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.TotpVerificationMethod>
{

  /**
   * Instance serialized by writeToParcel and returned by getParcel.
   */
  private me.id.mobile.model.mfa.TotpVerificationMethod method;

  public TotpVerificationMethod$$Parcelable(me.id.mobile.model.mfa.TotpVerificationMethod method$$2) {
    method = method$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(method, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.mfa.TotpVerificationMethod method$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(method$$1);
    // A known instance writes only its earlier id; -1 means it is new to this pass.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(method$$1));
      // A null period is written as the flag -1 with no value. A present period writes 1 and then
      // the value, for example 1 followed by 30.
      if (method$$1.period == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(method$$1.period);
      }
      // The strings may be null here, and Parcel string writes carry null through.
      parcel$$1.writeString(method$$1.seed);
      parcel$$1.writeString(method$$1.userId);
      parcel$$1.writeString(method$$1.issuer);
      parcel$$1.writeInt(method$$1.imageResource);
      parcel$$1.writeString(method$$1.name);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.model.mfa.TotpVerificationMethod getParcel() {
    return method;
  }

  public static me.id.mobile.model.mfa.TotpVerificationMethod read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The first int is the identity number that write emitted.
    int id$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(id$$1)) {
      // A reserved id is still being built, so seeing it again means a reference loop.
      if (identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.mfa.TotpVerificationMethod) identityMap$$1.get(id$$1);
    } else {
      // The empty object is registered before its fields are read, so its slot is reserved.
      int realReservedId$$1 = identityMap$$1.reserve();
      me.id.mobile.model.mfa.TotpVerificationMethod method$$0 = new me.id.mobile.model.mfa.TotpVerificationMethod();
      identityMap$$1.put(realReservedId$$1, method$$0);
      java.lang.Integer period$$0;
      // Any negative flag means null and no value follows. A flag of 1 makes the next int the
      // period, so 1 then 30 gives period 30.
      if (parcel$$2.readInt() < 0) {
        period$$0 = null;
      } else {
        period$$0 = parcel$$2.readInt();
      }
      method$$0.period = period$$0;
      method$$0.seed = parcel$$2.readString();
      method$$0.userId = parcel$$2.readString();
      method$$0.issuer = parcel$$2.readString();
      method$$0.imageResource = parcel$$2.readInt();
      method$$0.name = parcel$$2.readString();
      me.id.mobile.model.mfa.TotpVerificationMethod method$$3 = method$$0;
      // Stores the result under the parcel's id so later back references resolve to it.
      identityMap$$1.put(id$$1, method$$3);
      return method$$3;
    }
  }

  public static final Creator<me.id.mobile.model.mfa.TotpVerificationMethod$$Parcelable> CREATOR = new Creator<me.id.mobile.model.mfa.TotpVerificationMethod$$Parcelable>() {
    @Override
    public me.id.mobile.model.mfa.TotpVerificationMethod$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new me.id.mobile.model.mfa.TotpVerificationMethod$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.model.mfa.TotpVerificationMethod$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.mfa.TotpVerificationMethod$$Parcelable[size];
    }
  };
}
