/*
 * Extends User with the user's affiliations and connections, read from the JSON keys
 * "affiliations" and "connections". Both fields start as fresh instances, so the getters return
 * non-null when nothing reassigns them.
 */
package me.id.mobile.model.service.response;

import com.google.gson.annotations.SerializedName;

import me.id.mobile.model.User;

public class UserResponse extends User {
    @SerializedName("affiliations")
    AffiliationsResponse affiliationsResponse = new AffiliationsResponse();
    @SerializedName("connections")
    ConnectionsResponse connectionsResponse = new ConnectionsResponse();

    public AffiliationsResponse getAffiliationsResponse() {
        return affiliationsResponse;
    }

    public ConnectionsResponse getConnectionsResponse() {
        return connectionsResponse;
    }
}
