/*
 * Carries the HTTP status code, status message, raw error body and parsed field errors of a failed
 * service call as an unchecked exception. Each constructor fills it from a different source. From
 * a Retrofit HttpException it keeps only the raw body and leaves the error list empty. From a
 * Response plus an EnumSet of error enums it parses the JSON body into matching enum constants. A
 * test-only constructor takes the code and the list directly. getMessage returns the stored
 * message field, not the text passed to super.
 */
package me.id.mobile.common;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Pair;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.beans.ConstructorProperties;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import me.id.mobile.helper.ServiceHelper;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.model.service.response.error.ResponseWithErrorClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import timber.log.Timber;

/**
 * Service exception with all information obtained from services including HTTP errors.
 */
public class ServiceExceptionWithMessage extends RuntimeException {
    private final int code;
    private final String message;
    private final List<? extends ResponseWithErrorClass> errorList;
    /**
     * Marked transient, so Java serialization of the exception skips it and a deserialized copy
     * holds null here.
     */
    private final transient Response<?> response;
    /**
     * Stays null when built by the test constructor, or when reading the body throws in the enum
     * constructor before it is assigned. The HttpException constructor stores an empty string
     * instead.
     */
    @Nullable private String errorBody;

    @ConstructorProperties({"code", "message", "errorList", "response"})
    public ServiceExceptionWithMessage(int code, String message, List<? extends ResponseWithErrorClass> errorList,
            Response<?> response) {
        this.code = code;
        this.message = message;
        this.errorList = errorList;
        this.response = response;
    }

    @Nullable
    public String getErrorBody() {
        return errorBody;
    }

    public int getCode() {
        return code;
    }

    @Override public String getMessage() {
        return message;
    }

    public List<? extends ResponseWithErrorClass> getErrorList() {
        return errorList;
    }

    public Response<?> getResponse() {
        return response;
    }

    // Wraps a one-shot iterator so it can be consumed as an Iterable
    private static <T> Iterable<T> iteratorToIterable(Iterator<T> iterator) {
        return () -> iterator;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public ServiceExceptionWithMessage(int code, List<? extends ResponseWithErrorClass> errorList) {

        this.code = code;
        this.errorList = errorList;
        this.errorBody = null;
        this.message = null;
        this.response = null;
    }

    public ServiceExceptionWithMessage(HttpException e){

        errorList = Collections.emptyList();
        response = e.response();
        code = e.code();
        message = e.message();
        // Exceptional captures any exception thrown while reading the body and substitutes an
        // empty string, so this constructor does not fail on an unreadable body.
        errorBody = Exceptional.of( () -> ServiceHelper.getErrorBody(response) ).getOrElse("");
    }

    public <T extends Enum<T> & ResponseWithErrorClass>ServiceExceptionWithMessage(EnumSet<T> errors, Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        // Starts empty and is replaced only after the whole stream finishes, so any failure below
        // leaves an empty list rather than a partial one.
        List<T> errorList = Collections.emptyList();
        try {
            // First try to deserialize to process errors
            errorBody = ServiceHelper.getErrorBody(response);
            // A body that is not a JSON object throws JSONException here. It is caught at the end,
            // and the list stays empty.
            final JSONObject jsonObject = new JSONObject(errorBody);

            // Turns each key into a (key, first message) pair. For example, {"email":["is
            // taken"],"name":[]} yields only ("email","is taken"), because "name" has an empty
            // array. A key whose value is not an array throws JSONException, which is logged and
            // skips that key without stopping the others.
            errorList = Stream.ofNullable(iteratorToIterable(jsonObject.keys()))
                    .map(key -> {
                        try {
                            final JSONArray jsonArray = jsonObject.getJSONArray(key);
                            if (jsonArray != null && jsonArray.length() > 0 && !StringUtils.stringIsNullOrEmpty(jsonArray.getString(0))) {
                                return Optional.of(new Pair<>(key, jsonArray.getString(0)));
                            }
                        } catch (JSONException e) {
                            Timber.e(e, "Field cannot be deserialized");
                        }
                        return Optional.<Pair<String, String>>empty();
                    })
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .map(field ->
                        Stream.of(errors)
                            .filter(e -> Objects.equals(e.getSerializedName(), field.first))
                            .findFirst()
                            .map(e -> {
                                // The message is written onto the enum constant itself. The list
                                // therefore holds the shared constants, each carrying the text
                                // from this parse.
                                e.setMessage(field.second);
                                return e;
                            })
                    )
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .toList();
        } catch (Exception e) {
            Timber.e(e, "Error response could not be deserialized");
        }
        this.errorList = errorList;
        this.response = response;
        // Code and message always come from the response, whether or not parsing succeeded.
        code = response.code();
        message = response.message();
    }
}
