package me.id.mobile.model.service.response.error;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Field errors of the change email request, named after the request fields the server reports
 * them under. The message is set on the shared constant when an error body is read.
 */
public enum ChangeEmailErrorResponse implements ResponseWithErrorClass {
    INVALID_EMAIL("unconfirmed_email"),
    INVALID_PASSWORD("password_validation");

    @Getter
    private final String serializedName;

    @Getter
    @Setter
    private String message;

    @ConstructorProperties("serializedName")
    ChangeEmailErrorResponse(String serializedName) {
        this.serializedName = serializedName;
    }
}
