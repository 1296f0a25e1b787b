/*
 * Turns a U2fAuthenticationRequestResponse into an Android Parcel and back, so it can travel as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel each create their own IdentityCollection
 * and delegate to the static write and read. These exchange an identity key followed by four
 * strings: applicationsIdsUrl, challenge, handle, version.
 */
package me.id.mobile.model.service.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class U2fAuthenticationRequestResponse$$Parcelable
    implements Parcelable, ParcelWrapper<U2fAuthenticationRequestResponse>
{

  private U2fAuthenticationRequestResponse u2fAuthenticationRequestResponse$$13;

  public static final Creator<U2fAuthenticationRequestResponse$$Parcelable> CREATOR = new Creator<U2fAuthenticationRequestResponse$$Parcelable>() {
    @Override
    public U2fAuthenticationRequestResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new U2fAuthenticationRequestResponse$$Parcelable(
          U2fAuthenticationRequestResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public U2fAuthenticationRequestResponse$$Parcelable[] newArray(int size) {
      return new U2fAuthenticationRequestResponse$$Parcelable[size];
    }
  };

  public U2fAuthenticationRequestResponse$$Parcelable(U2fAuthenticationRequestResponse u2fAuthenticationRequestResponse$$13) {
    this.u2fAuthenticationRequestResponse$$13 = u2fAuthenticationRequestResponse$$13;
  }

  @Override
  public void writeToParcel(Parcel parcel$$26, int flags) {
    write(u2fAuthenticationRequestResponse$$13, parcel$$26, flags, new IdentityCollection());
  }

  /**
   * When getKey finds the instance, meaning any result other than -1, only that key is written and
   * the fields are skipped. A reader holding the same map then returns the object it already
   * rebuilt for that key.
   */
  public static void write(U2fAuthenticationRequestResponse u2fAuthenticationRequestResponse$$14, Parcel parcel$$27, int flags$$11, IdentityCollection identityMap$$10) {
    int identity$$11 = identityMap$$10.getKey(u2fAuthenticationRequestResponse$$14);
    if (identity$$11 != -1) {
      parcel$$27.writeInt(identity$$11);
      return;
    }
    parcel$$27.writeInt(identityMap$$10.put(u2fAuthenticationRequestResponse$$14));
    // The string order here must match the reads in read exactly, since a Parcel carries no field
    // names. Swapping two lines would silently put the challenge into applicationsIdsUrl.
    parcel$$27.writeString(u2fAuthenticationRequestResponse$$14.applicationsIdsUrl);
    parcel$$27.writeString(u2fAuthenticationRequestResponse$$14.challenge);
    parcel$$27.writeString(u2fAuthenticationRequestResponse$$14.handle);
    parcel$$27.writeString(u2fAuthenticationRequestResponse$$14.version);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public U2fAuthenticationRequestResponse getParcel() {
    return u2fAuthenticationRequestResponse$$13;
  }

  /**
   * Reads the leading key first. A known key returns the cached instance, unless that key is only
   * reserved, which signals an instance loop and throws ParcelerRuntimeException. Otherwise the
   * four strings are read, in write's order, into a new instance.
   */
  public static U2fAuthenticationRequestResponse read(Parcel parcel$$28, IdentityCollection identityMap$$11) {
    int identity$$12 = parcel$$28.readInt();
    if (identityMap$$11.containsKey(identity$$12)) {
      if (identityMap$$11.isReserved(identity$$12)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (U2fAuthenticationRequestResponse) identityMap$$11.get(identity$$12);
    }
    // The empty instance is put under a reservation before the strings are read. At the end it is
    // stored again under the parcel's key, which is the key that later duplicate references carry.
    int reservation$$3 = identityMap$$11.reserve();
    U2fAuthenticationRequestResponse u2fAuthenticationRequestResponse$$15 = new U2fAuthenticationRequestResponse();
    identityMap$$11.put(reservation$$3, u2fAuthenticationRequestResponse$$15);
    u2fAuthenticationRequestResponse$$15.applicationsIdsUrl = parcel$$28.readString();
    u2fAuthenticationRequestResponse$$15.challenge = parcel$$28.readString();
    u2fAuthenticationRequestResponse$$15.handle = parcel$$28.readString();
    u2fAuthenticationRequestResponse$$15.version = parcel$$28.readString();
    U2fAuthenticationRequestResponse u2fAuthenticationRequestResponse$$13 = u2fAuthenticationRequestResponse$$15;
    identityMap$$11.put(identity$$12, u2fAuthenticationRequestResponse$$13);
    return u2fAuthenticationRequestResponse$$13;
  }
}
