// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: the served releases need
// Google's servers to deliver one, so whoever delivers a push message builds it from its data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data payload.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    /**
     * Builds a message as the deliverer (the run or a test) hands it to the messaging service.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
