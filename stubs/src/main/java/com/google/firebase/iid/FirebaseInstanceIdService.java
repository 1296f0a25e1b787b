// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService (gone from the served
// releases): the service an app extends to hear of a new instance-id token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with {@link #INSTANCE_ID_EVENT} when {@link FirebaseInstanceId} hands out a new token, it
 * calls onTokenRefresh on a thread of its own, as Firebase's worker does, and then stops.
 */
public class FirebaseInstanceIdService extends Service {
    static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            if (intent != null && INSTANCE_ID_EVENT.equals(intent.getAction())) {
                onTokenRefresh();
            }
            stopSelf(startId);
        }, "FirebaseInstanceIdService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
