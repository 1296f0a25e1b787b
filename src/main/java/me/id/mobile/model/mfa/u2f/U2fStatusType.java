package me.id.mobile.model.mfa.u2f;

import com.google.gson.annotations.SerializedName;

/**
 * The U2F event status type which contains the different
 * kind of status a U2F event has
 */
public enum U2fStatusType {
    /**
     * Gson reads and writes these lowercase values rather than the constant names.
     */
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("denied") DENIED,
    @SerializedName("failed") FAILED,
    @SerializedName("waiting") WAITING,
    @SerializedName("initialized") INITIALIZED
}
