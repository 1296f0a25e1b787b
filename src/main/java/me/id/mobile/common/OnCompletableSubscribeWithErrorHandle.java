/*
 * Inserts an error side-callback into a Completable's subscription: call hands the source a
 * wrapper subscriber instead of the real one. The wrapper forwards completion and the subscription
 * unchanged and, on error, runs the callback before passing the same throwable on. Both
 * constructor arguments are checked for null up front, so a missing one fails at construction
 * rather than at subscription time.
 */
package me.id.mobile.common;

import android.support.annotation.NonNull;

import java.beans.ConstructorProperties;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Wraps a {@link Completable.OnSubscribe} and passes every error to a callback
 * before forwarding it to the subscriber.
 */
public class OnCompletableSubscribeWithErrorHandle implements Completable.OnSubscribe {

    @NonNull
    private final Completable.OnSubscribe source;

    @NonNull
    private final Action1<Throwable> onErrorHandleCallback;

    @ConstructorProperties({"source", "onErrorHandleCallback"})
    public OnCompletableSubscribeWithErrorHandle(@NonNull final Completable.OnSubscribe source,
                                                 @NonNull final Action1<Throwable> onErrorHandleCallback) {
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
    public void call(final CompletableSubscriber subscriber) {
        // A new wrapper is created per subscriber, so separate subscriptions share only the
        // immutable callback.
        source.call(new OnErrorSubscriber(subscriber,
                onErrorHandleCallback)
        );
    }

    private static final class OnErrorSubscriber
            implements CompletableSubscriber {

        private final CompletableSubscriber actual;
        private final Action1<Throwable> onErrorHandleCallback;

        @ConstructorProperties({"actual", "onErrorHandleCallback"})
        public OnErrorSubscriber(final CompletableSubscriber actual,
                                 final Action1<Throwable> onErrorHandleCallback) {
            this.actual = actual;
            this.onErrorHandleCallback = onErrorHandleCallback;
        }

        @Override
        public void onCompleted() {
            actual.onCompleted();
        }

        @Override
        public void onSubscribe(final Subscription subscription) {
            actual.onSubscribe(subscription);
        }

        @Override
        public void onError(final Throwable e) {
            // The callback runs first; if it throws, actual.onError is never reached.
            onErrorHandleCallback.call(e);
            actual.onError(e);
        }
    }
}
