/*
 * Holds a U2F registration request as a fixed app id, challenge and version, plus a list of key
 * handles, all exposed through Lombok getters.
 */
package me.id.mobile.model.service.response;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class U2fRegistrationRequestResponse {

    @SerializedName("app_id")
    private final String applicationsIdsUrl;

    private final String challenge;

    private final String version;

    private List<KeyHandleResponse> keys;

    /**
     * When the object is built through this constructor, keys starts as an empty list rather than
     * null.
     */
    @ConstructorProperties({"applicationsIdsUrl", "challenge", "version"})
    public U2fRegistrationRequestResponse(String applicationsIdsUrl, String challenge, String version) {
        this.applicationsIdsUrl = applicationsIdsUrl;
        this.challenge = challenge;
        this.version = version;
        this.keys = new ArrayList<>();
    }
}
