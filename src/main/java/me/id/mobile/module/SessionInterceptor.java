/*
 * Adds headers to every outgoing OkHttp request: a device header carrying an ID read from
 * DeviceHelper, and an Authorization header holding the current token from IdMeSdkAuthController
 * when one exists.
 */
package me.id.mobile.module;

import java.io.IOException;

import javax.inject.Inject;

import me.id.mobile.controller.IdMeSdkAuthController;
import me.id.mobile.helper.DeviceHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

    private static final String AUTHORIZATION_HEADER_PARAM = "Authorization";
    private static final String DEVICE_ID_HEADER_PARAM = "device";
    /**
     * Evaluated once when the class loads, so every request from every instance sends this same
     * value.
     */
    private static final String DEVICE_ID = DeviceHelper.getDeviceId();

    private final IdMeSdkAuthController idMeSdkAuthController;

    @Inject
    public SessionInterceptor(IdMeSdkAuthController idMeSdkAuthController) {
        this.idMeSdkAuthController = idMeSdkAuthController;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on each request, so a token set or cleared on the controller affects the very next
        // call.
        final String authToken = idMeSdkAuthController.getAuthToken();

        Request.Builder builder = chain
                .request()
                .newBuilder()
                .addHeader(DEVICE_ID_HEADER_PARAM, DEVICE_ID);

        // With no token the request carries only the device header; the token is sent as is, with
        // no scheme prefix added.
        if (authToken != null) {
            builder.addHeader(AUTHORIZATION_HEADER_PARAM, authToken);
        }

        // addHeader appends rather than replaces, so a request that already carried either header
        // will send both values.
        return chain.proceed(builder.build());
    }

}
