package me.id.mobile.model.service.response.error;

/**
 * Interface that indicates that this class can be used as a model for a service error response with error
 */

public interface ResponseWithErrorClass {

    /**
     * Set the error message
     */
    void setMessage(String message);

    /**
     * Get the error message
     */
    String getMessage();

    /**
     * Get the message serialized name
     */
    String getSerializedName();
}
