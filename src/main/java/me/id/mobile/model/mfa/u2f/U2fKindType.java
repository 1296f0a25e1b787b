package me.id.mobile.model.mfa.u2f;

import com.google.gson.annotations.SerializedName;

/**
 * The U2F event type which contains the content of
 * different types of requests that the U2F protocol provides
 */
public enum U2fKindType {
    /**
     * Gson uses these lowercase values on the wire, not the constant names.
     */
    @SerializedName("confirmation") CONFIRMATION,
    @SerializedName("registration") REGISTRATION
}
