/*
 * Writes a U2fAuthorizationEvent into an Android Parcel and rebuilds it. It uses Parceler's
 * IdentityCollection to track the instances already handled in one pass. writeToParcel and CREATOR
 * each start a fresh collection, while other wrappers call the static write and read with their
 * own collection so that shared objects stay shared. The nested metadata, response and event are
 * passed to their own wrappers in a fixed order, and read must replay that order exactly.
 */
package me.id.mobile.model.mfa.u2f;

import android.os.Parcel;
import android.os.Parcelable;

import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.helper.u2f.IdentityMetadata$$Parcelable;
import me.id.mobile.model.service.response.U2fAuthenticationRequestResponse;
import me.id.mobile.model.service.response.U2fAuthenticationRequestResponse$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class U2fAuthorizationEvent$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent> {
    private me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent authorizationEvent;

    public U2fAuthorizationEvent$$Parcelable(me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent authorizationEvent) {
        this.authorizationEvent = authorizationEvent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(authorizationEvent, parcel, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent authorizationEvent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key is emitted and read can hand back the same object.
        int key = identityMap.getKey((Object) authorizationEvent);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The event is registered before its nested fields are written, so a nested reference back
        // to it is written as a key instead of recursing without end.
        parcel.writeInt(identityMap.put(authorizationEvent));
        IdentityMetadata$$Parcelable.write(authorizationEvent.metadata, parcel, flags, identityMap);
        U2fAuthenticationRequestResponse$$Parcelable.write(authorizationEvent.response, parcel, flags, identityMap);
        // The boolean travels as an int, 1 for true and 0 for false, and read treats only 1 as
        // true.
        parcel.writeInt(authorizationEvent.authorized ? 1 : 0);
        U2fEvent$$Parcelable.write(authorizationEvent.event, parcel, flags, identityMap);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent getParcel() { return authorizationEvent; }

    public static final Creator<U2fAuthorizationEvent$$Parcelable> CREATOR = new Creator<U2fAuthorizationEvent$$Parcelable>() {
        @Override
        public U2fAuthorizationEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new U2fAuthorizationEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public U2fAuthorizationEvent$$Parcelable[] newArray(int size) {
            return new U2fAuthorizationEvent$$Parcelable[size];
        }
    };

    public static me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key returns the instance built earlier. A key that is still only reserved
        // belongs to an object being filled in right now, so read throws rather than return it
        // half-built.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent) identityMap.get(key);
        }

        // The empty instance is stored before its fields are read, mirroring write, which
        // registered the event before writing its nested fields.
        int tempKey = identityMap.reserve();
        me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent authorizationEvent = new me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent();
        identityMap.put(tempKey, authorizationEvent);
        authorizationEvent.metadata = IdentityMetadata$$Parcelable.read(parcel, identityMap);
        authorizationEvent.response = U2fAuthenticationRequestResponse$$Parcelable.read(parcel, identityMap);
        authorizationEvent.authorized = parcel.readInt() == 1;
        authorizationEvent.event = U2fEvent$$Parcelable.read(parcel, identityMap);
        // Binds the finished instance to the key read from the parcel, so later back references in
        // the same pass resolve to it.
        identityMap.put(key, authorizationEvent);
        return authorizationEvent;
    }
}
