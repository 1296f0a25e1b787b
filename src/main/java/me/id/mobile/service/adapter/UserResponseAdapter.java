package me.id.mobile.service.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.model.service.response.UserResponse;

/**
 * This class converts the UserResponse to a userResponse object filtered.
 * UserResponse has the IDP relationships separated in two nested responses, affiliations and connections.
 * This class copies their lists into the UserResponse, using empty lists when a response is missing.
 */
public class UserResponseAdapter implements JsonDeserializer<UserResponse> {
    /**
     * Set by injection, or on the first deserialize if nothing injected it before.
     */
    @Inject Gson gson;

    @Override
    public UserResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {

        // The adapter can be created without injection, so it injects itself on first use.
        if (gson == null) {
            WalletApplication.getContext().inject(this);
        }
        final UserResponse userResponse = gson.fromJson(json, UserResponse.class);

        // A missing affiliations or connections response becomes an empty list. A present
        // response's list is used as it is.
        userResponse.setAffiliations(userResponse.getAffiliationsResponse() == null ? new ArrayList<>() :
            userResponse.getAffiliationsResponse().getAffiliations());
        userResponse.setConnections(userResponse.getConnectionsResponse() == null ? new ArrayList<>() :
            userResponse.getConnectionsResponse().getConnections());

        return userResponse;
    }
}
