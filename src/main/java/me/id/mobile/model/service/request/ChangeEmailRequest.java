/*
 * Request body for an email change that sends the new address as unconfirmed_email with the
 * inherited password check.
 */
package me.id.mobile.model.service.request;

import com.google.gson.annotations.SerializedName;

public class ChangeEmailRequest extends RequestWithAuthentication {
    @SerializedName("unconfirmed_email") private String email;

    public ChangeEmailRequest(String email, String passwordValidation) {
        super(passwordValidation);
        this.email = email;
    }
}
