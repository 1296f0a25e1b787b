/*
 * Declares the Retrofit calls for device registration. A POST under the public/ prefix sends a
 * RegisterDeviceRequest with a client_id query parameter and emits an X509CertificateContainer. A
 * POST under the private/ prefix sends a PublicKeyContainer and only signals completion.
 */
package me.id.mobile.service;

import me.id.mobile.model.service.common.PublicKeyContainer;
import me.id.mobile.model.service.common.X509CertificateContainer;
import me.id.mobile.model.service.request.RegisterDeviceRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Completable;
import rx.Single;

public interface DeviceService {

    String BASE_URL = "device";
    String BASE_REGISTER = "device/register";

    /**
     * These paths have no leading slash, so Retrofit appends them to the path of the base URL.
     */
    String POST_REGISTER_DEVICE = "public/device/register";
    String POST_REGISTER_USER = "private/device/register";

    @POST(POST_REGISTER_DEVICE)
    Single<X509CertificateContainer> registerDevice(@Query("client_id") String clientId, @Body RegisterDeviceRequest registerDeviceRequest);

    @POST(POST_REGISTER_USER)
    Completable registerUser(@Body PublicKeyContainer publicKeyContainer);
}
