/*
 * Lets a U2fRegistrationOrAuthenticationException travel in an Android Parcel by writing and
 * reading its code and message strings. write and read follow one IdentityCollection protocol:
 * every object is preceded by an integer key, and a key already seen stands for the same instance
 * instead of repeating its fields. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so identity sharing lasts for one parcel operation. Fields must be read in
 * the order they were written: code, then message.
 */
package me.id.mobile.helper.u2f.exception;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class U2fRegistrationOrAuthenticationException$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException> {

  private me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException exception;

  public U2fRegistrationOrAuthenticationException$$Parcelable(me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException exception$$2) {
    exception = exception$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(exception, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException exception$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // getKey returns -1 when this instance has not yet been written through this collection.
    int identity$$1 = identity$$0.getKey(exception$$1);
    if (identity$$1 != -1) {
      // Already written once: emit only the back-reference key, with no fields.
      parcel$$1.writeInt(identity$$1);
    } else {
      // First occurrence: register the instance, write its new key, then the fields in the order
      // read expects.
      parcel$$1.writeInt(identity$$0.put(exception$$1));
      parcel$$1.writeString(exception$$1.code);
      parcel$$1.writeString(exception$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException getParcel() {
    return exception;
  }

  public static me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$3.readInt();
    me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException exception$$4;
    // A known key means this instance was read earlier in the same parcel, so the stored object is
    // reused.
    if (identity$$2.containsKey(identity$$3)) {
      // A reserved but unfilled key means the object is still being built, so a reference to it is
      // a cycle that cannot be resolved.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      exception$$4 = ((me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException) identity$$2.get(identity$$3));
    } else {
      // The slot is reserved before the fields are read so that a nested reference back to this
      // object would be detected as a loop.
      int key$$1 = identity$$2.reserve();
      me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException exception$$5 = new me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException();
      identity$$2.put(key$$1, exception$$5);
      exception$$5.code = parcel$$3.readString();
      exception$$5.message = parcel$$3.readString();
      exception$$4 = exception$$5;
      // The key read from the parcel is also mapped to the instance, so later back-references in
      // the same parcel resolve to it.
      identity$$2.put(identity$$3, exception$$4);
    }
    return exception$$4;
  }

  public static final Parcelable.Creator<me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException$$Parcelable> CREATOR = new Parcelable.Creator<me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException$$Parcelable>() {

    @Override
    public me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException$$Parcelable[] newArray(int size) {
      return new me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException$$Parcelable[size];
    }
  };
}
