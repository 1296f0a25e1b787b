package me.id.mobile.controller;

import android.support.annotation.NonNull;

import me.id.mobile.WalletApplication;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the controllers. The constructor injects the instance, so injected fields are set before
 * a subclass constructor or field initializer reads them.
 */
public abstract class Controller {

    public Controller() {
        WalletApplication.getContext().inject(this);
    }

    /**
     * Subscribes on an io thread and delivers on the main thread.
     */
    @NonNull
    protected Completable.Transformer applyCompletableIoSchedulers() {
        return completable -> completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes on an io thread and delivers on the main thread.
     */
    @NonNull
    protected <T> Single.Transformer<T, T> applySingleIoSchedulers() {
        return single -> single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
