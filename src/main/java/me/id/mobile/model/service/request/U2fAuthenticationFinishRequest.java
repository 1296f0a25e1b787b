/*
 * Request body finishing a U2F authentication, carrying client and signature data or, when the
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
public class U2fAuthenticationFinishRequest {
    private final String clientData;
    private final String signatureData;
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
        "signatureData"
    })
    public U2fAuthenticationFinishRequest(String clientData, String signatureData) {
        this.clientData = clientData;
        this.signatureData = signatureData;
    }
}
