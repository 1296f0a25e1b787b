/*
 * Wraps a Single source so that a callback sees each error first. Every call makes a new wrapper
 * around the subscriber, adds it to that subscriber's subscriptions and hands it to the source.
 * The source then reports success or error through the wrapper.
 */
package me.id.mobile.common;

import android.support.annotation.NonNull;

import java.beans.ConstructorProperties;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

/**
 * Wraps a {@link Single.OnSubscribe} and passes every error to a callback
 * before forwarding it to the subscriber.
 */
public class OnSingleSubscribeWithErrorHandle<T> implements Single.OnSubscribe<T> {

    @NonNull
    private final Single.OnSubscribe<T> source;

    @NonNull
    private final Action1<Throwable> onErrorHandleCallback;

    @ConstructorProperties({"source", "onErrorHandleCallback"})
    public OnSingleSubscribeWithErrorHandle(@NonNull final Single.OnSubscribe<T> source,
                                            @NonNull final Action1<Throwable> onErrorHandleCallback) {
        // Nulls are rejected at construction, so a bad argument fails before anything subscribes.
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
    public void call(final SingleSubscriber<? super T> subscriber) {
        final OnErrorSubscriber<T> wrapper = new OnErrorSubscriber<>(subscriber, onErrorHandleCallback);
        // Unsubscribing the subscriber also unsubscribes what the source adds to the wrapper.
        subscriber.add(wrapper);
        source.call(wrapper);
    }

    private static final class OnErrorSubscriber<T> extends SingleSubscriber<T> {

        private final SingleSubscriber<? super T> actual;
        private final Action1<Throwable> onErrorHandleCallback;

        @ConstructorProperties({"actual", "onErrorHandleCallback"})
        public OnErrorSubscriber(final SingleSubscriber<? super T> actual,
                                 final Action1<Throwable> onErrorHandleCallback) {
            // Only the two references are kept; unsubscription reaches this wrapper through the
            // add in call.
            this.actual = actual;
            this.onErrorHandleCallback = onErrorHandleCallback;
        }

        @Override
        public void onSuccess(final T value) {
            // Success goes straight through, and the callback is not called.
            actual.onSuccess(value);
        }

        @Override
        public void onError(final Throwable error) {
            // The callback runs first, as in OnCompletableSubscribeWithErrorHandle.
            onErrorHandleCallback.call(error);
            // Runs only after the callback returns; if the callback throws, the subscriber does
            // not get this error.
            actual.onError(error);
        }
    }
}
