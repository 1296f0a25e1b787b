package me.id.mobile.common;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import rx.Observer;

/**
 * Default alerts for {@link Observer} subscriptions. Can be changed for custom cases.
 *
 */
public class GeneralObserver<T> implements Observer<T> {

    @NonNull
    private ViewComponentReference<ViewComponent> viewComponentReference;

    /**
     * The last value handled by observer.
     */
    @Nullable
    private T lastValue;
    /**
     * Only the most recent onNext value is kept. It is null before any value arrives.
     */
    @Nullable
    public T getLastValue() {
        return lastValue;
    }


    public GeneralObserver() {
        this(null);
    }

    public GeneralObserver(@Nullable ViewComponent viewComponent) {
        this.viewComponentReference = new ViewComponentReference<>(viewComponent);
    }


    @CallSuper
    @Override
    public void onCompleted() {
        final ViewComponent viewComponent = viewComponentReference.getViewComponent();

        // show the success message if set and possible
        if (viewComponentReference.isViewAlive(viewComponent) && getSuccessMessage() != null) {
            // getSuccessMessage is called twice, so an override must return the same value each
            // time.
            viewComponent.showAlert(getSuccessMessage().intValue());
        }

        onFinished();
    }

    @CallSuper
    @Override
    public void onNext(T t) {
        // Overrides must call super, or getLastValue stops updating.
        lastValue = t;
    }

    @CallSuper
    @Override
    public void onError(Throwable throwable) {
        // Unlike GeneralCompletableSubscriber there is no unsubscribed check. Alerts depend only
        // on the view being alive.
        final ViewComponent viewComponent = viewComponentReference.getViewComponent();

        // show the error if possible
        if (alertOnError(throwable)&& viewComponentReference.isViewAlive(viewComponent)) {
            viewComponent.showAlert(throwable, getErrorMessage(throwable));
        }

        // Runs after any alert, on both the completion and error paths.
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
    protected Integer getSuccessMessage() { return null; }

    /**
     * Method for customization of error message. If the method returns null,
     * already parsed error message will be passed.
     *
     * @param throwable Thrown error.
     * @return Null (error message will be passed) or string resource id.
     */
    @Nullable
    @StringRes
    protected Integer getErrorMessage(Throwable throwable) { return null; }

    /**
     * Method for customization of error alerts. If the method returns false,
     * error alert will not be shown
     *
     * @param throwable Thrown error.
     * @return True (error message will be shown) or false.
     */
    @CheckResult
    protected boolean alertOnError(Throwable throwable) { return true; }

}
