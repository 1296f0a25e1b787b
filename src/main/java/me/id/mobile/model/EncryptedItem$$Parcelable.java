/*
 * Wraps an EncryptedItem so it can be carried in an Android Parcel. write puts down its identity
 * key, then its key pair through WhiteEncryptionKeyPair$$Parcelable, then the hexadecimal string,
 * and read consumes them in that same order. The same IdentityCollection is passed into the
 * key-pair code. An object met twice in one parcel is therefore written once and comes back as one
 * shared instance.
 */
package me.id.mobile.model;

import android.os.Parcelable;

import me.id.mobile.helper.crypto.WhiteEncryptionKeyPair$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EncryptedItem$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.EncryptedItem>
{

  private me.id.mobile.model.EncryptedItem encryptedItem$$0;

  public EncryptedItem$$Parcelable(me.id.mobile.model.EncryptedItem encryptedItem$$2) {
    encryptedItem$$0 = encryptedItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(encryptedItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.model.EncryptedItem encryptedItem$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 means not yet written: the fresh key from put goes first, then the fields; a known item
    // gets only its key.
    int identity$$2 = identityMap$$0.getKey(encryptedItem$$1);
    if (identity$$2 != -1) {
      parcel$$0.writeInt(identity$$2);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(encryptedItem$$1));
      // Passing the same flags and identity map keeps the nested key pair in this parcel's
      // identity scheme; moving this call would misalign read.
      WhiteEncryptionKeyPair$$Parcelable.write(encryptedItem$$1.keyPair, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(encryptedItem$$1.hexadecimalString);
    }
  }

  @Override
  public me.id.mobile.model.EncryptedItem getParcel() {
    return encryptedItem$$0;
  }

  public static me.id.mobile.model.EncryptedItem read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$3 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$3)) {
      if (identityMap$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.EncryptedItem) identityMap$$1.get(identity$$3);
    }
    // The empty item is stored under a newly reserved key before the nested key pair is read, and
    // under the key from the stream once complete.
    int key$$5 = identityMap$$1.reserve();
    me.id.mobile.model.EncryptedItem encryptedItem$$3 = new me.id.mobile.model.EncryptedItem();
    identityMap$$1.put(key$$5, encryptedItem$$3);
    encryptedItem$$3.keyPair = WhiteEncryptionKeyPair$$Parcelable.read(parcel$$1, identityMap$$1);
    encryptedItem$$3.hexadecimalString = parcel$$1.readString();
    identityMap$$1.put(identity$$3, encryptedItem$$3);
    return encryptedItem$$3;
  }

  /**
   * Each createFromParcel starts a fresh IdentityCollection, so shared identities hold only within
   * one parcel read.
   */
  public static final Parcelable.Creator<EncryptedItem$$Parcelable> CREATOR
      = new Parcelable.Creator<EncryptedItem$$Parcelable>() {

    @Override
    public EncryptedItem$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new EncryptedItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public EncryptedItem$$Parcelable[] newArray(int size) {
      return new EncryptedItem$$Parcelable[size];
    }

  };
}
