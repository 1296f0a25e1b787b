/*
 * Retrofit calls for the signed-in user's account under private/user. They read the profile, edit
 * the avatar, homepage, category, password and email, manage the confirmation email, page through
 * activities, and list or delete consents and connections. Calls that emit UserResponse return the
 * profile from the reply, while Completable calls only signal success or failure.
 */
package me.id.mobile.service;

import java.util.List;

import me.id.mobile.model.Activity;
import me.id.mobile.model.Consent;
import me.id.mobile.model.service.request.ChangeAvatarRequest;
import me.id.mobile.model.service.request.ChangeCategoryRequest;
import me.id.mobile.model.service.request.ChangeDefaultHomepageRequest;
import me.id.mobile.model.service.request.ChangeEmailRequest;
import me.id.mobile.model.service.request.ChangePasswordRequest;
import me.id.mobile.model.service.request.DeleteEntityRequest;
import me.id.mobile.model.service.response.UserResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

import rx.Completable;
import rx.Single;

public interface UserService {

    String BASE_URL = "private/user";
    String GET_USER = "private/user";
    String PATCH_RESEND_EMAIL = "private/user/email/resend";
    String DELETE_RESEND_EMAIL = "private/user/email";
    /**
     * The avatar, default homepage and category edits all PATCH the same path, so only the request
     * body type tells the server which field changes.
     */
    String PATCH_UPLOAD_IMAGE = "private/user";
    String PATCH_CHANGE_USER_DEFAULT_HOMEPAGE = "private/user";
    String PATCH_CHANGE_USER_CATEGORY = "private/user";
    String PATCH_CHANGE_USER_PASSWORD = "private/user/password";
    String PATCH_CHANGE_USER_EMAIL = "private/user/email";
    String GET_ACTIVITIES = "private/user/activities";
    String GET_CONSENTS = "private/user/consents";
    String DELETE_CONSENT_CONNECTION = "private/user/consents";
    String DELETE_USER_CONNECTION = "private/user/connections";


    @GET(GET_USER)
    Single<UserResponse> getUser();

    @PATCH(PATCH_RESEND_EMAIL)
    Completable resendConfirmationEmail();

    @DELETE(DELETE_RESEND_EMAIL)
    Single<UserResponse> cancelConfirmationEmail();

    @PATCH(PATCH_UPLOAD_IMAGE)
    Single<UserResponse> uploadImage(@Body ChangeAvatarRequest changeAvatarRequest);

    @PATCH(PATCH_CHANGE_USER_DEFAULT_HOMEPAGE)
    Single<UserResponse> changeDefaultHomepage(@Body ChangeDefaultHomepageRequest changeDefaultHomepageRequest);

    @PATCH(PATCH_CHANGE_USER_CATEGORY)
    Single<UserResponse> changeCategory(@Body ChangeCategoryRequest changeCategoryRequest);

    @PATCH(PATCH_CHANGE_USER_PASSWORD)
    Completable changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Wrapping the reply in Response makes the Single emit non-2xx replies too, with status and
     * headers. The other Single calls fail with an HttpException instead.
     */
    @PATCH(PATCH_CHANGE_USER_EMAIL)
    Single<Response<UserResponse>> changeEmail(@Body ChangeEmailRequest changeEmailRequest);

    /**
     * The page number is sent as a query parameter, so page 2 requests
     * private/user/activities?page=2.
     */
    @GET(GET_ACTIVITIES)
    Single<List<Activity>> getActivities(@Query("page") int page);

    @GET(GET_CONSENTS)
    Single<List<Consent>> getConsents();

    @HTTP(method = "DELETE", path = DELETE_CONSENT_CONNECTION, hasBody = true)
    Completable deleteConsent(@Body DeleteEntityRequest deleteEntityRequest);

    @HTTP(method = "DELETE", path = DELETE_USER_CONNECTION, hasBody = true)
    Completable deleteConnection(@Body DeleteEntityRequest deleteEntityRequest);
}
