/*
 * Holds a network group's name and its created and updated timestamps, filled from JSON keys
 * created_at and updated_at, and made parcelable through Parceler.
 */
package me.id.mobile.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
@Parcel
public class NetworkGroupInformation {

    String name;
    @SerializedName("created_at")
    LocalDateTime createdDate;
    @SerializedName("updated_at")
    LocalDateTime updateDate;
}
