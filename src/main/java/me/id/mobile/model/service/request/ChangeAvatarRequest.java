/*
 * Request body carrying a new avatar image as a Base64 string, sent by Gson under the JSON key
 * avatar.
 */
package me.id.mobile.model.service.request;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

public class ChangeAvatarRequest {
    @SerializedName("avatar") private final String imageBase64Encoded;

    @ConstructorProperties("imageBase64Encoded")
    public ChangeAvatarRequest(String imageBase64Encoded) {
        this.imageBase64Encoded = imageBase64Encoded;
    }
}
