/*
 * call() wraps each incoming subscriber in an OnErrorSubscriber and subscribes that wrapper to the
 * source, so the source emits into the wrapper rather than into the subscriber. The wrapper
 * forwards values and completion unchanged. On error it runs the callback and then forwards the
 * same throwable. The source and the callback are fixed at construction and shared by all
 * subscriptions.
 */
package me.id.mobile.common;

import android.support.annotation.NonNull;

import java.beans.ConstructorProperties;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Wraps an {@link Observable.OnSubscribe} and passes every error to a callback
 * before forwarding it to the subscriber.
 */
public class OnObservableSubscribeWithErrorHandle<T> implements Observable.OnSubscribe<T> {

    @NonNull
    private final Observable.OnSubscribe<T> source;

    @NonNull
    private final Action1<Throwable> onErrorHandleCallback;

    @ConstructorProperties({"source", "onErrorHandleCallback"})
    public OnObservableSubscribeWithErrorHandle(@NonNull final Observable.OnSubscribe<T> source,
                                                @NonNull final Action1<Throwable> onErrorHandleCallback) {
        // Both arguments are checked here, so a missing source or callback fails when the wrapper
        // is built rather than at the first subscribe; the message names the null argument.
        if (source == null) {
            throw new NullPointerException("source");
        }
        if (onErrorHandleCallback == null) {
            throw new NullPointerException("onErrorHandleCallback");
        }
        this.source = source;
        this.onErrorHandleCallback = onErrorHandleCallback;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        source.call(new OnErrorSubscriber<>(subscriber, onErrorHandleCallback));
    }

    private static final class OnErrorSubscriber<T> extends Subscriber<T> {

        private final Subscriber<? super T> actual;
        private final Action1<Throwable> onErrorHandleCallback;

        /**
         * Shares the subscriber's subscription list and backpressure, so unsubscribing and
         * requests pass straight through.
         */
        @ConstructorProperties({"actual", "onErrorHandleCallback"})
        public OnErrorSubscriber(final Subscriber<? super T> actual,
                                 final Action1<Throwable> onErrorHandleCallback) {
            super(actual);
            this.actual = actual;
            this.onErrorHandleCallback = onErrorHandleCallback;
        }

        /**
         * Only the error path adds work; onNext and onCompleted pass straight through to the
         * wrapped subscriber.
         */
        @Override
        public void onNext(final T value) {
            actual.onNext(value);
        }

        @Override
        public void onCompleted() {
            actual.onCompleted();
        }

        @Override
        public void onError(final Throwable e) {
            // The callback runs first, as in OnCompletableSubscribeWithErrorHandle.
            onErrorHandleCallback.call(e);
            // If the callback throws, this line is not reached and the exception leaves onError,
            // so the subscriber never sees the original error.
            actual.onError(e);
        }
    }
}
