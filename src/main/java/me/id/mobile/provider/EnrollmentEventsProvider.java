/*
 * Keeps a queue of pending U2F enrollment events, restored from shared preferences at construction
 * and exposed through one Single built once in the constructor. Each subscription either calls the
 * supplied service, dropping FAILED events, or copies the in-memory queue, depending on a flag.
 * The result is filtered to valid events, de-duplicated by UUID, written back into the queue,
 * persisted, and delivered on the main thread. A successful fetch clears the flag, so later
 * subscriptions reuse the queue until forceReload sets it again.
 */
package me.id.mobile.provider;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.controller.SharedPreferencesController;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fStatusType;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnrollmentEventsProvider {

  private static final String SHARED_PREFERENCE_KEY = "EnrollmentEventsProvider.pending_enrollments_key";
  /**
   * Touched from io-thread callbacks and from callers on other threads, so every access after
   * construction holds this queue's lock.
   */
  @NonNull
  private final Queue<U2fEvent> cachedElements;
  private final Single<Queue<U2fEvent>> enrollmentEvents;
  @Inject
  SharedPreferencesController sharedPreferencesController;
  /**
   * Starts true so that the first subscription reaches the service.
   */
  private boolean shouldCallGetUserEventsService = true;

  public EnrollmentEventsProvider(@NonNull Single<List<U2fEvent>> getEventsServiceCall) {
    // Injection has to come first because the next statement reads sharedPreferencesController.
    WalletApplication.getContext().inject(this);

    // Restore the pending enrollments persisted by a previous run
    cachedElements = sharedPreferencesController.getEntity(SHARED_PREFERENCE_KEY, U2fEvent[].class)
        .map(Arrays::asList)
        .map(LinkedList::new)
        .orElse(new LinkedList<>());

    enrollmentEvents = getUserEventSingle(getEventsServiceCall);
  }

  private boolean shouldCallGetUserEventsService() {
    return shouldCallGetUserEventsService;
  }

  public EnrollmentEventsProvider shouldCallGetUserEventsService(boolean shouldCallGetUserEventsService) {
    this.shouldCallGetUserEventsService = shouldCallGetUserEventsService;
    return this;
  }

  /**
   * The same Single is returned every time, and the flag is re-read on each subscription.
   */
  public Single<Queue<U2fEvent>> getEnrollmentEvents() {
    return enrollmentEvents;
  }

  @CheckResult
  @NonNull
  private Single<Queue<U2fEvent>> getUserEventSingle(@NonNull Single<List<U2fEvent>> serviceCall) {
    // The defer makes the flag be read at subscribe time rather than in the constructor. For
    // example, if the source yields A, B and a second A with the same UUID, and B is invalid, the
    // queue holds only the first A.
    return Single.defer(() -> shouldCallGetUserEventsService() ? getServiceEnrollmentEventsSingle(serviceCall) : Single.just(copyCachedElements()))
        .observeOn(Schedulers.io())
        .toObservable()
        .flatMap(Observable::from)
        .filter(U2fEvent::isValid)
        .distinct(U2fEvent::getUuid)
        .toList()
        .<Queue<U2fEvent>>map(LinkedList::new)
        .share().toSingle()
        .doOnSuccess(events -> {
          // Later subscriptions are served from the cache until a reload is forced
          shouldCallGetUserEventsService = false;
          // Clearing and refilling under the lock keeps copyCachedElements from seeing a
          // half-built queue.
          synchronized (cachedElements) {
            cachedElements.clear();
            cachedElements.addAll(events);
            saveEventsInDatabase();
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
  }

  @CheckResult
  @NonNull
  private Single<List<U2fEvent>> getServiceEnrollmentEventsSingle(@NonNull Single<List<U2fEvent>> serviceCall) {
    return Single.defer(() -> {
      Single<List<U2fEvent>> service = serviceCall
          .observeOn(Schedulers.io())
          .toObservable()
          .flatMap(Observable::from)
          .filter(u2fEvent -> !Objects.equals(u2fEvent.getStatus(), U2fStatusType.FAILED))
          .toList()
          .toSingle();
      // The flag is checked again when this inner Single is subscribed. An empty list replacing
      // the call still reaches doOnSuccess and empties the queue.
      if (!shouldCallGetUserEventsService()) {
        service = Single.just(Collections.emptyList());
      }
      return service;
    });
  }

  @NonNull
  private List<U2fEvent> copyCachedElements() {
    synchronized (cachedElements) {
      return new ArrayList<>(cachedElements);
    }
  }

  private void saveEventsInDatabase() {
    // Only valid events are saved, so the stored array can be shorter than the queue.
    final U2fEvent[] events = Stream.ofNullable(cachedElements)
        .filter(U2fEvent::isValid)
        .toArray(U2fEvent[]::new);
    sharedPreferencesController.saveEntity(SHARED_PREFERENCE_KEY, events);
  }

  public void onU2fEventConsumed(@NonNull U2fEvent event) {
    synchronized (cachedElements) {
      // remove matches by equals and drops only the first matching event.
      cachedElements.remove(event);
      saveEventsInDatabase();
    }
  }

  public void clearCachedEvents() {
    synchronized (cachedElements) {
      cachedElements.clear();
      saveEventsInDatabase();
    }
  }

  public void forceReload() {
    // Takes effect on the next subscription to getEnrollmentEvents, which then calls the service
    // again.
    shouldCallGetUserEventsService = true;
  }
}
