/*
 * Writes a U2fEvent into an Android Parcel and reads it back, using the same identity scheme as
 * the other wrappers: each instance gets a key, and a repeat within one pass is written as that
 * key alone. Dates go through Java serialization, enums go as their constant names, and nested
 * metadata and location go through their own wrappers, which share the same IdentityCollection.
 * The sequence of values in write fixes the parcel layout. Read must consume them in the same
 * order, and changing only one side misaligns every later field.
 */
package me.id.mobile.model.mfa.u2f;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

public class U2fEvent$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.u2f.U2fEvent> {
    private me.id.mobile.model.mfa.u2f.U2fEvent event;

    public U2fEvent$$Parcelable(me.id.mobile.model.mfa.u2f.U2fEvent event) {
        this.event = event;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(event, parcel, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.model.mfa.u2f.U2fEvent event, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the event has not been seen yet. Any other key means it was already written, so
        // only the reference is emitted.
        int key = identityMap.getKey((Object) event);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(event));
        // Both date types are Serializable, so writeSerializable accepts them and the casts in
        // read hold.
        parcel.writeSerializable(event.createdAt);
        U2fEventMetadata$$Parcelable.write(event.metadata, parcel, flags, identityMap);
        U2fKindType kind = event.kind;
        // Enums are stored by constant name, and a null enum is written as a null string. Renaming
        // a constant breaks reading any parcel written with the old name.
        parcel.writeString(kind == null ? null : kind.name());
        U2fEventLocation$$Parcelable.write(event.location, parcel, flags, identityMap);
        parcel.writeString(event.uuid);
        parcel.writeSerializable(event.expiresAt);
        U2fStatusType status = event.status;
        parcel.writeString(status == null ? null : status.name());
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public me.id.mobile.model.mfa.u2f.U2fEvent getParcel() { return event; }

    public static final Creator<U2fEvent$$Parcelable> CREATOR = new Creator<U2fEvent$$Parcelable>() {
        @Override
        public U2fEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new U2fEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public U2fEvent$$Parcelable[] newArray(int size) {
            return new U2fEvent$$Parcelable[size];
        }
    };

    public static me.id.mobile.model.mfa.u2f.U2fEvent read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key returns the event rebuilt earlier. A key that is only reserved means the
        // event is still being filled in, so read throws instead of returning a half-built object.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (me.id.mobile.model.mfa.u2f.U2fEvent) identityMap.get(key);
        }

        int tempKey = identityMap.reserve();
        // The event is registered under a reserved key before any field is read, mirroring write,
        // which registers the event before its nested writes.
        me.id.mobile.model.mfa.u2f.U2fEvent event = new me.id.mobile.model.mfa.u2f.U2fEvent();
        identityMap.put(tempKey, event);
        event.createdAt = (ZonedDateTime) parcel.readSerializable();
        event.metadata = U2fEventMetadata$$Parcelable.read(parcel, identityMap);
        String name = parcel.readString();
        // A null name gives a null kind. Enum.valueOf throws IllegalArgumentException if the
        // stored name matches no U2fKindType constant.
        event.kind = name == null ? null : (me.id.mobile.model.mfa.u2f.U2fKindType) Enum.valueOf(me.id.mobile.model.mfa.u2f.U2fKindType.class, name);
        event.location = U2fEventLocation$$Parcelable.read(parcel, identityMap);
        event.uuid = parcel.readString();
        event.expiresAt = (LocalDateTime) parcel.readSerializable();
        String name$1 = parcel.readString();
        event.status = name$1 == null ? null : (me.id.mobile.model.mfa.u2f.U2fStatusType) Enum.valueOf(me.id.mobile.model.mfa.u2f.U2fStatusType.class, name$1);
        // Binds the finished event to the key read at the start, so later references in the parcel
        // resolve to this same object.
        identityMap.put(key, event);
        return event;
    }
}
