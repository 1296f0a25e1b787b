package me.id.mobile.provider;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.controller.SharedPreferencesController;
import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventsContainer;
import me.id.mobile.model.mfa.u2f.U2fKindType;

import org.threeten.bp.LocalDateTime;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Query cached or external service components to return valid authentication events
 */
public class AuthenticationEventsProvider {

    private static final int MIN_UPDATE_TIME_IN_MINUTES = 15;
    private static final String SHARED_PREFERENCE_CACHED_EVENTS_KEY = "AuthenticationEventsProvider.pending_authentication_key";
    private static final String SHARED_PREFERENCE_PROCESSED_REVOKE_EVENTS_KEY = "AuthenticationEventsProvider.processed_revoke_events_key";

    /**
     * Kept in memory only, so the first request after a process start always calls the service.
     */
    @Nullable
    private LocalDateTime lastUpdatedTime;

    @Inject SharedPreferencesController sharedPreferencesController;

    /**
     * Cache that holds events and if expired call external service to requested updated ones.
     */
    @NonNull
    private final Queue<U2fEventsContainer> cachedElements;

    /**
     * Cache that holds processed revoke events
     */
    @NonNull
    private final List<String> processedRevokeEvents;

    /**
     * Observer that returns valid authentication events.
     */
    private final Single<Queue<U2fEventsContainer>> authenticationEvents;

    public Single<Queue<U2fEventsContainer>> getAuthenticationEvents() {
        return authenticationEvents;
    }

    public AuthenticationEventsProvider(@NonNull Single<List<U2fEventsContainer>> getEventsServiceCall,
                                        @NonNull Action1<U2fEventsContainer> onEventRevokedAction,
                                        @NonNull Func1<String, Optional<IdentityMetadata>> getIdentityMetadataFunc) {
        // Injection must run before the preference reads below.
        WalletApplication.getContext().inject(this);
        //restore cached events and processed revoke events from preferences
        cachedElements =
                sharedPreferencesController.getEntity(SHARED_PREFERENCE_CACHED_EVENTS_KEY, U2fEventsContainer[].class)
                        .map(Arrays::asList)
                        .map(LinkedList::new)
                        .orElse(new LinkedList<>());
        processedRevokeEvents =
                sharedPreferencesController.getEntity(SHARED_PREFERENCE_PROCESSED_REVOKE_EVENTS_KEY, String[].class)
                        .map(Arrays::asList)
                        .map(ArrayList::new)
                        .orElse(new ArrayList<>());
        authenticationEvents = getUserEventSingle(getEventsServiceCall, onEventRevokedAction, getIdentityMetadataFunc);
    }

    /**
     * Get the observer to authentication events that will handle the logic of retrieving data
     * from cached or external service.
     * @param serviceCall service that can be called to retrieve user events.
     * @param onEventRevokedAction Action that is invoked for each U2Fevent that was revoked
     * @param getIdentityMetadata Function that takes a key handle and returns a matching identity metadata.
     * @return a single that will return all valid events merged that match our requirements.
     */
    @CheckResult
    @NonNull
    private Single<Queue<U2fEventsContainer>> getUserEventSingle(@NonNull Single<List<U2fEventsContainer>> serviceCall,
                                                                 @NonNull Action1<U2fEventsContainer> onEventRevokedAction,
                                                                 @NonNull Func1<String, Optional<IdentityMetadata>> getIdentityMetadata) {
        // Deferred so the cache-or-service choice is made on each subscription, not once at
        // construction. The cached path emits a copy, so the clear and refill below and the
        // consume callbacks never change the list being iterated.
        return Single.defer(() -> shouldCallService()
                ? getServiceAuthenticationEventsSingle(serviceCall, onEventRevokedAction)
                : Single.just(copyCachedElements()))
                .observeOn(Schedulers.io())
                .toObservable()
                .flatMap(Observable::from)
                .filter(eventsContainer -> eventsContainer.isRevoked() || !CollectionHelper.isNullOrEmpty(eventsContainer.getEvents()))
                .flatMap(u2fEventsContainer -> getIdentityMetadata
                        .call(u2fEventsContainer.getKeyHandle())
                        .map(u2fEventsContainer::setMetadata)
                        .map(u2fEvents -> Observable.<U2fEventsContainer>just(u2fEvents))
                        .orElseGet(Observable::empty))
                .filter(U2fEventsContainer::isValid)
                .distinct(U2fEventsContainer::getKeyHandle)
                .filter(eventsContainer -> !eventsContainer.isRevoked())
                .toList()
                .<Queue<U2fEventsContainer>>map(LinkedList::new)
                .share()
                .toSingle()
                .doOnSuccess(events -> {
                    synchronized (this) {
                        //update cached events
                        cachedElements.clear();
                        // The cache is replaced by the filtered result on both the service and cached
                        // paths, then persisted, so dropped containers do not come back after a
                        // restart.
                        cachedElements.addAll(events);
                        saveEventsInDatabase();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Get events from service and remove any invalid ones.
     * @param serviceCall service that can be called to retrieve user events.
     * @param onEventRevokedAction Action that is invoked for each U2Fevent that was revoked
     * @return the events that are validated from server.
     */
    @CheckResult
    @NonNull
    private Single<List<U2fEventsContainer>> getServiceAuthenticationEventsSingle(
            @NonNull Single<List<U2fEventsContainer>> serviceCall,
            @NonNull Action1<U2fEventsContainer> onEventRevokedAction) {
        return Single.defer(() -> {
            Single<List<U2fEventsContainer>> call = serviceCall
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .toObservable()
                    .flatMap(Observable::from)
                    .map(u2fEventsContainer -> {
                        //Keep only confirmation events
                        List<U2fEvent> events =
                                Stream.ofNullable(u2fEventsContainer.getEvents())
                                        .filter(event -> Objects.equals(event.getKind(), U2fKindType.CONFIRMATION))
                                        .toList();
                        // Events are replaced in place with only the CONFIRMATION ones. A null
                        // event list becomes an empty list.
                        u2fEventsContainer.setEvents(events);
                        return u2fEventsContainer;
                    })
                    .filter(U2fEventsContainer::isValid)
                    .doOnNext(u2fEventsContainer -> {
                        //Perform revocation for each revoked event only once.
                        if (u2fEventsContainer.isRevoked() && !processedRevokeEvents.contains(u2fEventsContainer.getUuid())) {
                            // The uuid is recorded and persisted only after the action returns. If
                            // the action throws, the uuid is not recorded and the action is tried
                            // again on the next service call.
                            onEventRevokedAction.call(u2fEventsContainer);
                            processedRevokeEvents.add(u2fEventsContainer.getUuid());
                            saveProcessedRevokeEvents();
                        }
                    })
                    .toList()
                    .share()
                    .toSingle()
                    .doOnSuccess(events -> lastUpdatedTime = LocalDateTime.now());
            // The throttle is checked again when this block runs. If the threshold is no longer
            // passed, the built call is never subscribed, no request is made, and an empty list is
            // emitted.
            if (!shouldCallService()) {
                call = Single.just(Collections.emptyList());
            }
            return call;
        });

    }

    /**
     * Determine if a call to external service will be performed.
     * Service will be called only if a threshold time from the last call has be reached
     * @return true if should call service. False otherwise.
     */
    private boolean shouldCallService() {
        // Null means never called since the process started, or forced. Example: a last update at
        // 10:00 allows the next call only after 10:15, since isAfter is strict and 10:15:00 itself
        // does not qualify.
        return lastUpdatedTime == null || LocalDateTime.now().isAfter(lastUpdatedTime.plusMinutes(MIN_UPDATE_TIME_IN_MINUTES));
    }

    @NonNull
    private synchronized List<U2fEventsContainer> copyCachedElements() {
        return new ArrayList<>(cachedElements);
    }

    /**
     * Saves cached events in preferences.
     */
    private void saveEventsInDatabase() {
        sharedPreferencesController.saveEntity(SHARED_PREFERENCE_CACHED_EVENTS_KEY,
                cachedElements.toArray(new U2fEventsContainer[cachedElements.size()]));
    }

    /**
     * Saves processed revoke events in preferences.
     */
    private void saveProcessedRevokeEvents() {
        sharedPreferencesController.saveEntity(SHARED_PREFERENCE_PROCESSED_REVOKE_EVENTS_KEY,
                processedRevokeEvents.toArray(new String[processedRevokeEvents.size()]));
    }

    /**
     * Callback to be invoked when an event had been consumed by the user.
     * @param keyHandle Event's key handle.
     */
    public synchronized void onU2fEventContainerConsumed(@NonNull String keyHandle) {
        Stream.ofNullable(cachedElements)
                .filter(event -> Objects.equals(event.getKeyHandle(), keyHandle))
                .findFirst()
                .ifPresent(event -> {
                    // Only the first container with a matching key handle is removed. If none
                    // matches, nothing is saved.
                    cachedElements.remove(event);
                    saveEventsInDatabase();
                });
    }

    /**
     * Callback to be invoked when a specific event had been consumed by the user.
     * Method will decide if entire container should be removed or only one of the events.
     * @param keyHandle Event's key handle.
     * @param eventId Id of the single event.
     */
    public synchronized void onU2fEventContainerConsumed(@NonNull String keyHandle, @NonNull String eventId) {
        Stream.ofNullable(cachedElements)
                .filter(event -> Objects.equals(event.getKeyHandle(), keyHandle))
                .findFirst()
                .executeIfPresent(eventsContainer -> Stream.ofNullable(eventsContainer.getEvents())
                        .indexed()
                        .filter(eventPair -> Objects.equals(eventPair.getSecond().getUuid(), eventId))
                        .findFirst()
                        .ifPresent(u2fEventIntPair -> {
                            // This removes by index, the position found by indexed(). A container
                            // left empty is removed from the cache as well.
                            eventsContainer.getEvents().remove(u2fEventIntPair.getFirst());
                            if (eventsContainer.getEvents().size() == 0) {
                                cachedElements.remove(eventsContainer);
                            }
                            saveEventsInDatabase();
                        }));
    }

    /**
     * Callback to be invoked when single event was consumed by user.
     * @param eventUuid unique uuid of the event.
     */
    public synchronized void onU2fEventConsumed(@NonNull String eventUuid) {
        // Finds the first container holding the uuid, then removes by its key handle and the uuid.
        Stream.ofNullable(cachedElements)
                .filter(eventsContainer -> Stream.ofNullable(eventsContainer.getEvents())
                        .anyMatch(event -> Objects.equals(event.getUuid(), eventUuid)))
                .findFirst()
                .executeIfPresent(eventsContainer -> onU2fEventContainerConsumed(eventsContainer.getKeyHandle(), eventUuid));
    }

    /**
     * Method to reset stored date and force reloading events from external service.
     */
    public void forceReload() {
        // The next subscription calls the service. Cached events stay until that call succeeds.
        lastUpdatedTime = null;
    }
}
