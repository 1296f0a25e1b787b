/*
 * Request body registering this device with a token; model, version and uuid are read from
 * DeviceHelper when the object is built, beside fixed revision and platform strings.
 */
package me.id.mobile.model.service.request;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import me.id.mobile.helper.DeviceHelper;

public class RegisterDeviceRequest {
    private final String model = DeviceHelper.getDeviceName();
    private final String revision = "0.2.2";
    private final String platform = "Android";
    private final String version = String.valueOf(DeviceHelper.getDeviceVersion());
    private final String uuid = DeviceHelper.getDeviceId();
    /**
     * Sent under the JSON key token instead of the field name.
     */
    @SerializedName("token") private final String fcmToken;

    @ConstructorProperties("fcmToken")
    public RegisterDeviceRequest(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
