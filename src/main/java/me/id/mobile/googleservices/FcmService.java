/*
 * Receives Firebase push messages and, for a signed-in user, turns a U2F authentication message
 * into a system notification that opens the start screen with the authorization event.
 * onMessageReceived checks the session and the message type. processAuthenticationAlert parses the
 * event and starts its processing through the U2F controller, and on success sendNotification
 * posts the notification through the shared SystemNotificationManager. That manager records the
 * notification under the event uuid, so the same uuid later lets the expiration timer find and
 * remove it.
 */
package me.id.mobile.googleservices;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Optional;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Named;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.model.Session;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.pushnotification.AuthenticationPushNotification;
import me.id.mobile.model.pushnotification.PushNotification;
import me.id.mobile.model.pushnotification.PushNotificationType;
import me.id.mobile.ui.Henson;

import timber.log.Timber;

public class FcmService extends FirebaseMessagingService {

    @Inject SessionController sessionController;
    @Inject SystemNotificationManager notificationManager;
    @Inject U2fController u2fController;
    @Inject @Named("ServiceGson") Gson gson;

    /**
     * The application's injector fills the fields as soon as the service is constructed, so they
     * are set before any message callback runs.
     */
    public FcmService() {
        WalletApplication.getContext().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Timber.d("Fcm %s", remoteMessage.getData());

        // Messages that arrive with no session, or with a session that has no user, are dropped
        // without logging.
        Session session = sessionController.getSession().orElse(null);
        if (session == null || session.getUser() == null) {
            return;
        }

        PushNotification pushNotification = new PushNotification(remoteMessage.getData());
        // A missing or unrecognized type gives an empty Optional; such messages are logged and
        // dropped.
        if (! pushNotification.getType().isPresent()) {
            Timber.w("Type not recognized, %s", remoteMessage.getData());
            return;
        }

        switch (pushNotification.getType().get()) {
            // Only U2F authentication messages lead to any work; every other recognized type falls
            // to the empty default and is ignored.
            case U2F_AUTHENTICATION:
                processAuthenticationAlert(remoteMessage);
                break;
            default:
        }
    }

    private void processAuthenticationAlert(RemoteMessage remoteMessage) {
        // Exceptional catches any exception the constructor throws while reading the data map and
        // turns it into null, so a bad payload does not crash the service.
        AuthenticationPushNotification  authenticationPushNotification =
                Exceptional.of(() -> new AuthenticationPushNotification(gson, remoteMessage.getData())).getOrElse(null);

        // A payload that cannot be parsed yields no notification and is handled like a missing event
        U2fEvent event = authenticationPushNotification == null ? null : authenticationPushNotification.getEvent();

        // The uuid is required because it is the key under which the notification is recorded and
        // later cancelled when it expires.
        if (event == null || event.getUuid() == null) {
            Timber.e("Event id cannot be null, %s", gson.toJson(remoteMessage.getData()));
            return;
        }

        // The controller is told about the event before its authentication process is started.
        u2fController.onEnrollmentEventAdded(event);

        u2fController.startAuthenticationEventProcess(event)
                .subscribe(new GeneralSingleSubscriber<U2fAuthorizationEvent>() {
                    @Override
                    public void onSuccess(U2fAuthorizationEvent u2fAuthorizationEvent) {
                        super.onSuccess(u2fAuthorizationEvent);

                        Intent myIntent = Henson.with(WalletApplication.getContext())
                                .gotoStartActivity()
                                .authorizationEvent(u2fAuthorizationEvent)
                                .build()
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Each call takes a fresh request code from the manager, so pending
                        // intents for different events do not match each other.
                        // FLAG_CANCEL_CURRENT cancels any earlier pending intent that does match
                        // before this one is created.
                        PendingIntent pendingIntent = PendingIntent.getActivity(WalletApplication.getContext(),
                                notificationManager.generateNotificationRequestIndex(), myIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT);
                        // decodeResource returns null if the image cannot be decoded;
                        // sendNotification then leaves out the large icon.
                        Bitmap largeIcon = BitmapFactory.decodeResource(WalletApplication.getContext().getResources(),
                                R.drawable.lock);

                        sendNotification(authenticationPushNotification, pendingIntent, event.getUuid(), largeIcon);
                        // An event with no expiry time keeps its notification until the user opens
                        // or dismisses it. Otherwise a timer removes the notification at that
                        // time.
                        Optional.ofNullable(event.getExpiresAt())
                                .ifPresent(expirationTime -> notificationManager.setNotificationExpirationTime(
                                        expirationTime, PushNotificationType.U2F_AUTHENTICATION, event.getUuid()));
                    }
                });
    }

    /**
     * getType() must hold a value here, because get() is called on it to pick the bucket the
     * notification is filed under. entityId may be null, and then the type itself becomes the key.
     */
    private void sendNotification(@NonNull PushNotification pushNotification, @NonNull PendingIntent pendingIntent,
            @Nullable Object entityId, @Nullable Bitmap largeIcon) {
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.notification_icon)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(pushNotification.getBody()))
                        .setContentTitle(pushNotification.getTitle())
                        .setColor(WalletApplication.getContext().getResources().getColor(R.color.green))
                        .setContentText(pushNotification.getBody())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        Optional.ofNullable(largeIcon).ifPresent(notificationBuilder::setLargeIcon);

        notificationManager.notify(notificationBuilder.build(), pushNotification.getType().get(), entityId);
    }
}
