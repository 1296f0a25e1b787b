// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService (gone from the served
// releases): the service an app extends to hear of a new instance-id token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Whoever hands out a new token tells the app by calling onTokenRefresh.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
