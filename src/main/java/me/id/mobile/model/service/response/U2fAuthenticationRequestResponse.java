/*
 * Carries a U2F authentication request parsed from JSON; its package-private fields let the
 * Parcelable wrapper read and write them directly.
 */
package me.id.mobile.model.service.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * This model represent the payload of a U2F authentication request
 */
@Parcel
public class U2fAuthenticationRequestResponse {

    /**
     * Gson fills this from the JSON key "app_id".
     */
    @SerializedName("app_id")
    String applicationsIdsUrl;

    String challenge;

    String version;

    String handle;

    public String getApplicationsIdsUrl() {
        return applicationsIdsUrl;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getVersion() {
        return version;
    }

    public String getHandle() {
        return handle;
    }
}
