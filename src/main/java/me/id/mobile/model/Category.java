/*
 * Commercial or non-commercial category, mapped from the JSON names commercial and non_commercial.
 */
package me.id.mobile.model;

import com.google.gson.annotations.SerializedName;

public enum Category {
    @SerializedName("commercial") COMMERCIAL,
    @SerializedName("non_commercial") NON_COMMERCIAL
}
