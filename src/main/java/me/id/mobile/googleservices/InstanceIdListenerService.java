/*
 * When Firebase reports a new instance token, this registers the device with the service again
 * through AuthController. The result is turned into a Completable, so only completion or failure
 * reaches the subscriber.
 */
package me.id.mobile.googleservices;

import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.controller.AuthController;

public class InstanceIdListenerService extends FirebaseInstanceIdService {

    @Inject AuthController authController;

    public InstanceIdListenerService() {
        WalletApplication.getContext().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        authController.registerDeviceInTheService()
                .toCompletable()
                .subscribe(new GeneralCompletableSubscriber());
    }
}
