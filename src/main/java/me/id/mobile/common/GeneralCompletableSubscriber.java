package me.id.mobile.common;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import rx.CompletableSubscriber;
import rx.Subscription;

/**
 * Default alerts for {@link rx.Completable} subscriptions. Can be changed for custom cases.
 */
public class GeneralCompletableSubscriber implements CompletableSubscriber, Subscription {

    @NonNull
    private ViewComponentReference<ViewComponent> viewComponentReference;

    /**
     * Package-private, for subclasses in this package that need the view.
     */
    @NonNull
    ViewComponentReference<ViewComponent> getViewComponentReference() {
        return viewComponentReference;
    }


    /**
     * Once set, onError and onCompleted return early: no alert and no onFinished call.
     */
    private boolean unsubscribed;

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }


    public GeneralCompletableSubscriber() {
        this(null);
    }

    public GeneralCompletableSubscriber(@Nullable ViewComponent viewComponent) {
        this.viewComponentReference = new ViewComponentReference<>(viewComponent);
    }


    /**
     * The upstream Subscription is ignored, so unsubscribe does not cancel the work. It only
     * suppresses the callbacks below.
     */
    @Override
    public void onSubscribe(Subscription d) {}

    @CallSuper
    @Override
    public void onError(Throwable throwable) {
        if (unsubscribed) {
            return;
        }

        final ViewComponent viewComponent = viewComponentReference.getViewComponent();

        // show the error if possible
        if (alertOnError(throwable)&& viewComponentReference.isViewAlive(viewComponent)) {
            // A null getErrorMessage result is still passed along with the throwable.
            viewComponent.showAlert(throwable, getErrorMessage(throwable));
        }

        // Runs whether or not an alert was shown, including when alertOnError returns false or the
        // view is gone.
        onFinished();
    }

    @CallSuper
    @Override
    public void onCompleted() {
        if (unsubscribed) {
            return;
        }

        final ViewComponent viewComponent = viewComponentReference.getViewComponent();

        // show the success message if set and possible
        if (viewComponentReference.isViewAlive(viewComponent) && getSuccessMessage() != null) {
            // getSuccessMessage is called twice, so an override must return the same value each
            // time.
            viewComponent.showAlert(getSuccessMessage().intValue());
        }

        onFinished();
    }

    /**
     * Override this method if you want to take some finalize steps at the end
     * of the chain method regardless of the method that executed.
     */
    @CallSuper
    public void onFinished() {}

    /**
     * Method for customization of success message.
     *
     * @return Null (no success message will be shown) or string resource id.
     */
    @Nullable
    @StringRes
    protected Integer getSuccessMessage() {
        return null;
    }

    /**
     * Method for customization of error message. If the method returns null,
     * already parsed error message will be passed.
     *
     * @param throwable Thrown error.
     * @return Null (error message will be passed) or string resource id.
     */
    @Nullable
    @StringRes
    protected Integer getErrorMessage(Throwable throwable) {
        return null;
    }

    /**
     * Method for customization of error alerts. If the method returns false,
     * error alert will not be shown
     *
     * @param throwable Thrown error.
     * @return True (error message will be shown) or false.
     */
    @CheckResult
    protected boolean alertOnError(Throwable throwable) {
        return true;
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
    }

}
