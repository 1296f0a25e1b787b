/*
 * Consent record received as JSON, with created_at becoming date, and passed in Parcels through
 * Consent$$Parcelable. As an ActivityItem it shows the store icon, with the consumer name as its
 * description.
 */
package me.id.mobile.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

import me.id.mobile.R;
import me.id.mobile.ui.common.ActivityItem;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

@Parcel
@Getter
public class Consent implements ActivityItem {

    Long id;

    String groups;

    String logoUrl;

    String consumerName;

    @NonNull
    @SerializedName("created_at")
    LocalDateTime date;

    @Override
    public @DrawableRes int getPlaceholder() {
        return R.drawable.store_icon;
    }

    @Override
    public String getDescription() {
        return consumerName;
    }
}
