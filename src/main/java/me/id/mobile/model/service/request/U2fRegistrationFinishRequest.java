/*
 * Request body finishing a U2F registration, carrying client and registration data or, when the
 * step failed, an error code and message.
 */
package me.id.mobile.model.service.request;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@AllArgsConstructor
@Data
@Builder
public class U2fRegistrationFinishRequest {
    private final String clientData;
    private final String registrationData;
    /**
     * Both error fields may be null and are sent under the JSON keys code and message.
     */
    @SerializedName("code")
    @Nullable
    private String errorCode;
    @Nullable
    @SerializedName("message")
    private String errorMessage;

    /**
     * Success form that leaves both error fields null; the Lombok all-args constructor and builder
     * can set all four.
     */
    @ConstructorProperties({
        "clientData",
        "registrationData"
    })
    public U2fRegistrationFinishRequest(String clientData, String registrationData) {
        this.clientData = clientData;
        this.registrationData = registrationData;
    }
}
