/*
 * Retrofit calls for FIDO U2F registration and confirmation. Each is a GET on a per-user .../new
 * resource that emits a request object, plus a POST to the matching collection that sends a finish
 * body and only signals completion. The uuid path segment names the user, and the confirmation
 * calls also carry client_id as a query parameter. Two more POSTs return event lists, one for the
 * user and one for a client.
 */
package me.id.mobile.service;

import java.util.List;

import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventsContainer;
import me.id.mobile.model.service.request.U2fAuthenticationEventRequest;
import me.id.mobile.model.service.request.U2fAuthenticationFinishRequest;
import me.id.mobile.model.service.request.U2fRegistrationFinishRequest;
import me.id.mobile.model.service.response.U2fAuthenticationRequestResponse;
import me.id.mobile.model.service.response.U2fRegistrationRequestResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Completable;
import rx.Single;

public interface U2fService {

    /**
     * The leading slash makes every path here absolute, so Retrofit keeps only the host of the
     * base URL and drops any path it has.
     */
    String BASE_FIDO_URL = "/api/fido/u2f/";
    String QUERY_CLIENT_ID = "client_id";
    String PARAM_UUID = "uuid";

    String GET_REGISTRATION_REQUEST = BASE_FIDO_URL + "{" + PARAM_UUID + "}/registrations/new";
    String POST_REGISTRATION_FINISH = BASE_FIDO_URL + "{" + PARAM_UUID + "}/registrations";
    String GET_AUTHENTICATION_REQUEST = BASE_FIDO_URL + "{" + PARAM_UUID + "}/confirmations/new";
    String POST_AUTHENTICATION_FINISH = BASE_FIDO_URL + "{" + PARAM_UUID + "}/confirmations";
    String POST_MFA_USER_EVENTS = BASE_FIDO_URL + "events/registration";
    String POST_MFA_DEVICE_EVENTS = BASE_FIDO_URL + "events/confirmation";

    @GET(GET_REGISTRATION_REQUEST)
    Single<U2fRegistrationRequestResponse> registrationRequest(@Path(PARAM_UUID) String userId);

    @POST(POST_REGISTRATION_FINISH)
    Completable registrationFinish(@Path(PARAM_UUID) String userId, @Body U2fRegistrationFinishRequest u2fRegistrationFinishRequest);

    @GET(GET_AUTHENTICATION_REQUEST)
    Single<U2fAuthenticationRequestResponse> authenticationRequest(@Path(PARAM_UUID) String userId, @Query(QUERY_CLIENT_ID) String clientId);

    @POST(POST_AUTHENTICATION_FINISH)
    Completable authenticationFinish(@Path(PARAM_UUID) String userId, @Query(QUERY_CLIENT_ID) String clientId, @Body U2fAuthenticationFinishRequest u2fAuthenticationFinishRequest);

    /**
     * Sent as a POST with no request body.
     */
    @POST(POST_MFA_USER_EVENTS)
    Single<List<U2fEvent>> getUserEvents();

    @POST(POST_MFA_DEVICE_EVENTS)
    Single<List<U2fEventsContainer>> getDeviceEvents(@Query(QUERY_CLIENT_ID) String clientId, @Body U2fAuthenticationEventRequest u2fAuthenticationEventRequest);
}
