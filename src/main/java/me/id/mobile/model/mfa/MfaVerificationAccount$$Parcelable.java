/*
 * Wraps an MfaVerificationAccount so Android can pass it through a Parcel. It writes and reads the
 * account id, the account name and the list of verification methods. The static write and read
 * methods share an IdentityCollection, so an instance already seen in the same pass is written as
 * just its identity key and read back as that same object. The CREATOR and writeToParcel each
 * start with a fresh collection. Each method entry is handed to MfaVerificationMethod$$Parcelable
 * with the same collection, so read must consume values in exactly the order write emits them.
 */
package me.id.mobile.model.mfa;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class MfaVerificationAccount$$Parcelable
    implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.MfaVerificationAccount>
{

  // Android calls createFromParcel to rebuild the wrapper, and each call gives read its own new
  // IdentityCollection.
  public static final Parcelable.Creator<me.id.mobile.model.mfa.MfaVerificationAccount$$Parcelable> CREATOR
      = new Creator<me.id.mobile.model.mfa.MfaVerificationAccount$$Parcelable>() {
    @Override public me.id.mobile.model.mfa.MfaVerificationAccount$$Parcelable createFromParcel(
        android.os.Parcel parcel
    ) {
      return new me.id.mobile.model.mfa.MfaVerificationAccount$$Parcelable(read(parcel,
          new IdentityCollection()));
    }

    @Override public me.id.mobile.model.mfa.MfaVerificationAccount$$Parcelable[] newArray(int size) {
      return new me.id.mobile.model.mfa.MfaVerificationAccount$$Parcelable[size];
    }
  };

  private me.id.mobile.model.mfa.MfaVerificationAccount account;

  public MfaVerificationAccount$$Parcelable(me.id.mobile.model.mfa.MfaVerificationAccount account) {
    this.account = account;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(account, parcel, flags, new IdentityCollection());
  }

  public static void write(
      me.id.mobile.model.mfa.MfaVerificationAccount account,
      android.os.Parcel parcel,
      int flags,
      org.parceler.IdentityCollection identityMap
  ) {
    // A key other than -1 means this exact instance was already written in this pass. In that case
    // only the key is emitted, and read returns the earlier object instead of building a copy.
    int identity = identityMap.getKey(account);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The newly assigned key is written ahead of the fields, so read knows which identity to
      // register the rebuilt object under.
      parcel.writeInt(identityMap.put(account));
      parcel.writeString(account.accountId);
      parcel.writeString(account.accountName);
      if (account.verificationMethods == null) {
        // -1 marks a null list, which is distinct from an empty list written as size 0. Read turns
        // any negative size back into null.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(account.verificationMethods.size());
        for (me.id.mobile.model.mfa.MfaVerificationMethod mfaVerificationMethod : account.verificationMethods) {
          me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable.write(mfaVerificationMethod,
              parcel, flags, identityMap);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public me.id.mobile.model.mfa.MfaVerificationAccount getParcel() {
    return account;
  }

  public static me.id.mobile.model.mfa.MfaVerificationAccount read(android.os.Parcel parcel,
      org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity resolves to the object already rebuilt in this parcel. A key that is still
    // only reserved means that object is not finished yet, so read throws instead of returning a
    // half-built instance.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (me.id.mobile.model.mfa.MfaVerificationAccount) identityMap.get(identity);
    }
    me.id.mobile.model.mfa.MfaVerificationAccount mfaVerificationAccount;
    // The new object is stored under a reserved key before its fields are read. It is stored under
    // the writer's identity only after the method list is complete.
    int reserved = identityMap.reserve();
    mfaVerificationAccount = new me.id.mobile.model.mfa.MfaVerificationAccount();
    identityMap.put(reserved, mfaVerificationAccount);
    mfaVerificationAccount.accountId = parcel.readString();
    mfaVerificationAccount.accountName = parcel.readString();
    List<me.id.mobile.model.mfa.MfaVerificationMethod> list;
    int listSize = parcel.readInt();
    if (listSize < 0) {
      list = null;
    } else {
      list = new ArrayList<me.id.mobile.model.mfa.MfaVerificationMethod>(listSize);
      for (int i = 0; i < listSize; i++) {
        // Each entry is read with the same identityMap, so a method instance written twice comes
        // back as one shared object.
        list.add(me.id.mobile.model.mfa.MfaVerificationMethod$$Parcelable.read(parcel, identityMap));
      }
    }
    mfaVerificationAccount.verificationMethods = list;
    me.id.mobile.model.mfa.MfaVerificationAccount mfaVerificationAccount1 = mfaVerificationAccount;
    // Registering under the identity read from the parcel lets later occurrences of that key in
    // the same parcel return this instance.
    identityMap.put(identity, mfaVerificationAccount1);
    return mfaVerificationAccount1;
  }

}
