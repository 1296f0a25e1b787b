/*
 * Carries a Purchase across an Android Parcel. The public entry points, writeToParcel and
 * CREATOR.createFromParcel, each open a new IdentityCollection and delegate to the static write
 * and read. Each object is written as an int identity, then, on its first appearance only, date,
 * saleAmount, orderId, cashBackAmount, logoUrl and merchantName. read must consume the fields in
 * that same order, and a repeated identity yields the instance already rebuilt.
 */
package me.id.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class Purchase$$Parcelable implements Parcelable, ParcelWrapper<me.id.mobile.model.Purchase> {

    private me.id.mobile.model.Purchase purchase$$0;

    public static final Parcelable.Creator<Purchase$$Parcelable> CREATOR = new Parcelable.Creator<Purchase$$Parcelable>() {
        @Override
        public me.id.mobile.model.Purchase$$Parcelable createFromParcel(Parcel parcel) {
            return new Purchase$$Parcelable(Purchase$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override public me.id.mobile.model.Purchase$$Parcelable[] newArray(int size) {
            return new Purchase$$Parcelable[size];
        }
    };

    public Purchase$$Parcelable(me.id.mobile.model.Purchase purchase) {
        this.purchase$$0 = purchase;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(purchase$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(me.id.mobile.model.Purchase purchase, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result other than -1 means the purchase was already written through this collection,
        // so only its identity is emitted.
        int identity = identityCollection.getKey(purchase);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(purchase));
            // date goes through Java serialization, the two amounts as raw floats and the rest as
            // strings; moving any line here means moving its match in read.
            parcel.writeSerializable(purchase.date);
            parcel.writeFloat(purchase.saleAmount);
            parcel.writeString(purchase.orderId);
            parcel.writeFloat(purchase.cashBackAmount);
            parcel.writeString(purchase.logoUrl);
            parcel.writeString(purchase.merchantName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public me.id.mobile.model.Purchase getParcel() {
        return purchase$$0;
    }

    public static me.id.mobile.model.Purchase read(Parcel parcel, IdentityCollection identityCollection) {
        me.id.mobile.model.Purchase purchase$$0;
        int identity = parcel.readInt();
        // Seeing an identity again returns the stored instance; a still-reserved one means the
        // object is mid-construction and reading throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            purchase$$0 = (me.id.mobile.model.Purchase)identityCollection.get(identity);
        } else {
            // Reserving a slot and storing the blank Purchase before filling it keeps the identity
            // bookkeeping consistent while fields are read.
            int key$$2 = identityCollection.reserve();
            purchase$$0 = new me.id.mobile.model.Purchase();
            identityCollection.put(key$$2, purchase$$0);
            purchase$$0.date = (LocalDateTime)parcel.readSerializable();
            purchase$$0.saleAmount = parcel.readFloat();
            purchase$$0.orderId = parcel.readString();
            purchase$$0.cashBackAmount = parcel.readFloat();
            purchase$$0.logoUrl = parcel.readString();
            purchase$$0.merchantName = parcel.readString();
            // Mapping the stream identity to the finished object is what lets later references in
            // the parcel reuse it.
            identityCollection.put(identity, purchase$$0);
        }
        return purchase$$0;
    }

}
