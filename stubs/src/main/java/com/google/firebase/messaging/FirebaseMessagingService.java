// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: the served
// releases need Google's servers and Play services; here whoever delivers a message calls
// onMessageReceived on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service an app extends to receive push messages.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
