/*
 * Posts system notifications and remembers their ids per notification type and entity, so a later
 * cancel or expiry timer can find and remove the right one. The ids come from one counter shared
 * by all types. The record map is read and written only inside synchronized methods. A lookup also
 * deletes the record, so each posted notification can be cancelled through this class at most
 * once.
 */
package me.id.mobile.googleservices;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.id.mobile.WalletApplication;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.model.pushnotification.PushNotificationType;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import rx.Observable;

@Singleton
public class SystemNotificationManager {

    private static final NotificationManager NOTIFICATION_MANAGER = (NotificationManager) WalletApplication.getContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The first notification gets id 1000, the next 1001, and so on.
     */
    private int currentId = 1000;
    /**
     * Starts at 0 and serves as the request code for pending intents, apart from the notification
     * ids.
     */
    private int notificationRequestIndex;
    private final Map<PushNotificationType, Map<Object, Integer>> notificationsMaps = new HashMap<>();

    @Inject
    public SystemNotificationManager() {
    }

    synchronized void notify(@NonNull Notification notification, @NonNull PushNotificationType pushNotificationType,
            @Nullable Object entityId) {
        notify(currentId++, notification, pushNotificationType, entityId);
    }

    private synchronized void notify(int notificationId, @NonNull Notification notification,
            @NonNull PushNotificationType pushNotificationType, @Nullable Object entityId) {
        NOTIFICATION_MANAGER.notify(notificationId, notification);

        // Posting a second notification with the same type and key overwrites the stored id, so
        // only the newest one can be cancelled by that key.
        Map<Object, Integer> map = Optional.ofNullable(notificationsMaps.get(pushNotificationType))
                .orElse(new HashMap<>());
        Object key = Optional.ofNullable(entityId).orElse(pushNotificationType);
        map.put(key, notificationId);
        notificationsMaps.put(pushNotificationType, map);
    }

    int generateNotificationRequestIndex() {
        return notificationRequestIndex++;
    }

    void setNotificationExpirationTime(@NonNull LocalDateTime localDateTime,
                                              @NonNull PushNotificationType pushNotificationType,
                                              @NonNull Object entityId) {
        // Both times are read as if they were in UTC, so only their difference counts: an expiry
        // at 12:00:30 with now at 12:00:00 gives a 30-second timer.
        long secondsToExpire = localDateTime.toEpochSecond(ZoneOffset.UTC) -
                LocalDateTime.now().toEpochSecond(ZoneOffset.UTC);
        // An expiry that is now or already past starts no timer, and the notification stays.
        if (secondsToExpire > 0) {
            Observable.timer(secondsToExpire, TimeUnit.SECONDS)
                    .subscribe(new GeneralObserver<Long>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // The timer emits once and then completes, so the cancel runs once.
                            cancelNotification(pushNotificationType, entityId);
                        }
                    });
        }
    }

    @NonNull
    private synchronized Optional<Integer> getNotification(@NonNull PushNotificationType pushNotificationType,
                                              @NonNull Object entityId) {
        // remove both reads and deletes the record; an unknown type or key gives an empty
        // Optional, and nothing is cancelled.
        return Optional.ofNullable(notificationsMaps.get(pushNotificationType))
                .map(objectIntegerMap -> objectIntegerMap.remove(entityId));
    }

    public void cancelNotification(PushNotificationType pushNotificationType, Object entityId) {
        getNotification(pushNotificationType, entityId)
                .ifPresent(NOTIFICATION_MANAGER::cancel);
    }

    public void cancelNotification(PushNotificationType pushNotificationType) {
        // This matches notifications posted with a null entity id, which were recorded under the
        // type itself.
        getNotification(pushNotificationType, pushNotificationType)
                .ifPresent(NOTIFICATION_MANAGER::cancel);
    }
}
