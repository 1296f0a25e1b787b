package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.id.mobile.common.GeneralObserver;
import me.id.mobile.common.GeneralSubscriber;
import me.id.mobile.common.ViewComponent;
import me.id.mobile.common.ViewComponentReference;
import me.id.mobile.controller.U2fController;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventsContainer;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

@Singleton
public class U2fEventManager {

  @NonNull private final U2fController u2fController;
  @NonNull private Queue<U2fEventsContainer> u2fEventsContainers = new LinkedList<>();
  @NonNull private Queue<U2fEvent> u2fEvents = new LinkedList<>();

  private Subscription expirationTimeSubscription;

  private boolean processingEvent;

  /** Reference to a {@link ViewComponent} currently visible */
  private ViewComponentReference<ViewComponent> viewComponentReference =
      new ViewComponentReference<>(null);

  @Nullable private Action1<U2fEvent> processEventAction;
  @Nullable private Action1<U2fEventsContainer> processEventContainerAction;
  private Action0 hidePopUpIfNeededAction;

  @Inject
  public U2fEventManager(@NonNull final U2fController u2fController) {
    this.u2fController = u2fController;
    // Field initializers run before the constructor body, so eventSubscriber is already assigned
    // when it is registered here.
    this.u2fController.registerU2fNotificationsSubscription(eventSubscriber);
  }

  /**
   * Replaces the queue rather than copying into it; loadEvents passes each fetched result straight
   * in.
   */
  final void setU2fEventsContainers(@NonNull final Queue<U2fEventsContainer> u2fEventsContainers) {
    if (u2fEventsContainers == null) {
      throw new NullPointerException("u2fEventsContainers");
    }
    this.u2fEventsContainers = u2fEventsContainers;
  }

  final void setU2fEvents(@NonNull final Queue<U2fEvent> u2fEvents) {
    if (u2fEvents == null) {
      throw new NullPointerException("u2fEvents");
    }
    this.u2fEvents = u2fEvents;
  }

  /**
   * Get State for processing an event.
   *
   * @return true if event is processing and not complete, false otherwise.
   */
  private boolean isProcessingEvent() {
    return processingEvent;
  }

  /** @param processingEvent true when an event is being processed, otherwise false. */
  public void setProcessingEvent(boolean processingEvent) {
    this.processingEvent = processingEvent;
  }

  /**
   * Any callbacks associated with processing {@link U2fEvent}s should be registered here.
   *
   * @param viewComponent current visible view component.
   * @param processEventCallback usually called when a single {@link U2fEvent} is processed.
   * @param processEventContainerCallback usually called when a {@link U2fEventsContainer} is
   *     processed.
   */
  public void setupCurrentView(
      @NonNull final ViewComponent viewComponent,
      @NonNull final Action1<U2fEvent> processEventCallback,
      @NonNull final Action1<U2fEventsContainer> processEventContainerCallback,
      @NonNull final Action0 hidePopUpIfNeededCallback) {
    processEventAction = processEventCallback;
    processEventContainerAction = processEventContainerCallback;
    hidePopUpIfNeededAction = hidePopUpIfNeededCallback;

    if (!Objects.equals(viewComponent, viewComponentReference.getViewComponent())) {
      // A new reference is made only when the view changes; the same view keeps its existing
      // reference.
      viewComponentReference = new ViewComponentReference<>(viewComponent) ;
    }

    // While an event is being processed, the lists are not reloaded, so the shown event stays in
    // place.
    if (!isProcessingEvent()) {
      loadEvents();
    }
  }

  /** Load any events that need processing. */
  public void loadEvents() {
    // clear event collections
    u2fEventsContainers.clear();
    // Clearing first means a source that fails leaves its queue empty rather than holding the
    // previous load's events.
    u2fEvents.clear();

    // fetch both event sources and process the next event once both have finished
    Observable.mergeDelayError(
            u2fController
                .getUserEnrolmentEvents()
                .doOnSuccess(this::setU2fEvents)
                .toObservable(),
            u2fController
                .getDevicePendingAuthenticationEvents()
                .doOnSuccess(this::setU2fEventsContainers)
                .toObservable())
        .observeOn(AndroidSchedulers.mainThread(), true)
        .subscribe(
            new GeneralObserver<Queue<?>>() {
              @Override
              public void onFinished() {
                super.onFinished();
                // Runs once after both fetches end; mergeDelayError lets one source fail without
                // cutting the other short.
                processNextEvent();
              }
            });
  }

  /** Get the earliest {@link LocalDateTime} for event expiration date. */
  private Optional<LocalDateTime> getFirstExpirationDate() {

    // Events inside containers are flattened so the earliest expiry is found across both queues.
    final Stream<U2fEvent> u2fEventContainerStream =
        Stream.ofNullable(u2fEventsContainers)
            .map(U2fEventsContainer::getEvents)
            .flatMap(Stream::of);

    // Sorting and taking the first gives the minimum; no valid events yields an empty Optional.
    return Stream.concat(u2fEventContainerStream, Stream.of(u2fEvents))
        .filter(U2fEvent::isValid)
        .map(U2fEvent::getExpiresAt)
        .sorted()
        .findFirst();
  }

  /** Process the next u2f event. Checking for {@link U2fEventsContainer} first, then {@link U2fEvent}. */
  private void processNextEvent() {
    // Skip while the view is gone or an event is on screen; eventProcessFinished clears the flag
    // and reloads.
    if (!viewComponentReference.isViewAlive() || isProcessingEvent()) {
      return;
    }
    // the event process callbacks are registered through `setupCurrentView`; warn if they are missing
    if (processEventContainerAction == null || processEventAction == null) {
      Timber.w("Event callback cannot be null");
    }

    // hide the popup before processing the next event
    hidePopUpIfNeededAction.call();

    // Only one item is handled per call, and a valid container always takes priority over a single
    // event.
    boolean processedU2fEvent = false;
    // check for any event containers first
    processedU2fEvent =
        Stream.ofNullable(u2fEventsContainers)
            .filter(U2fEventsContainer::isValid)
            .findFirst()
            .executeIfPresent(processEventContainerAction::call)
            .isPresent();

    // process any events next
    if (!processedU2fEvent) {
      processedU2fEvent =
          Stream.ofNullable(u2fEvents).filter(U2fEvent::isValid).findFirst()
              .executeIfPresent(processEventAction::call)
              .isPresent();
    }

    // if an event has been processed, find out when the next event will expire
    // and schedule the next item to be loaded when this occurs
    if (processedU2fEvent) {
      // Expiry times that are already past are dropped, so no timer is scheduled for them.
      getFirstExpirationDate()
          .filter(d -> d.isAfter(LocalDateTime.now()))
          .ifPresent(
              expirationDate -> {
                // clear any earlier subscription
                Optional.ofNullable(expirationTimeSubscription)
                    .filter(s -> !s.isUnsubscribed())
                    .ifPresent(Subscription::unsubscribe);

                // Both sides use the same offset, so it cancels out. For example, an expiry at
                // 10:05:30 with now at 10:05:00 gives 30 seconds. Fractions of a second are
                // dropped.
                final long secondsToExpire =
                    expirationDate.toEpochSecond(ZoneOffset.UTC)
                        - LocalDateTime.now().toEpochSecond(ZoneOffset.UTC);

                // schedule to call loadEvents again once the event will expire;
                Timber.d(
                    "The event will expire at %s (in %s seconds)", expirationDate, secondsToExpire);
                // Only one expiry timer is kept; the previous one was unsubscribed just above.
                expirationTimeSubscription =
                    Observable.timer(secondsToExpire, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            new GeneralObserver<Long>() {
                              @Override
                              public void onCompleted() {
                                super.onCompleted();
                                // A reload is skipped if an event is still being processed.
                                if (!isProcessingEvent()) {
                                  loadEvents();
                                }
                              }
                            });
              });
    }
  }

  /**
   * Ends the current event and refetches, which leads back to processNextEvent.
   */
  public void eventProcessFinished() {
    setProcessingEvent(false);
    loadEvents();
  }

  /**
   * Get the count of pending u2f events
   *
   * @param events pending u2f events collection
   * @return the count of pending u2f events
   */
  private int getEventsCount(@Nullable final Collection<U2fEvent> events) {
    // Only valid events count, and a null collection counts as zero.
    return (int) Stream.ofNullable(events).filter(U2fEvent::isValid).count();
  }

  /** Return the count of pending events. */
  public int eventCount() {
    final int u2fEventsCount = getEventsCount(u2fEvents);

    /*
    A revoked container counts as a single event. Otherwise count the valid events in the
    container.
     */
    final int u2fEventContainerCount =
        Stream.ofNullable(u2fEventsContainers)
            .mapToInt(u2f -> u2f.isRevoked() ? 1 : getEventsCount(u2f.getEvents()))
            .sum();

    return u2fEventsCount + u2fEventContainerCount;
  }

  /** General U2F notification processing callbacks */
  private final GeneralSubscriber<U2fEvent> eventSubscriber =
      new GeneralSubscriber<U2fEvent>() {
        @Override
        public void onNext(final U2fEvent event) {
          super.onNext(event);

          // Null until setupCurrentView has run, so the call is skipped in that case.
          Optional.ofNullable(hidePopUpIfNeededAction).ifPresent(Action0::call);

          loadEvents();
        }
      };
}
