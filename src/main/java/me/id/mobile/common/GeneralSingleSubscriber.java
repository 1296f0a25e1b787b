package me.id.mobile.common;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import rx.SingleSubscriber;

/**
 * Default alerts for {@link rx.Single} subscriptions. Can be changed for custom cases.
 *
 */
public class GeneralSingleSubscriber<T> extends SingleSubscriber<T> {

    @NonNull
    private ViewComponentReference<ViewComponent> viewComponentReference;


    public GeneralSingleSubscriber() {
        this(null);
    }

    public GeneralSingleSubscriber(@Nullable ViewComponent viewComponent) {
        this.viewComponentReference = new ViewComponentReference<>(viewComponent);
    }


    @CallSuper
    @Override
    public void onSuccess(T t) {
        // The success value is neither stored nor passed on. Override and call super to use it.
        final ViewComponent viewComponent = viewComponentReference.getViewComponent();

        // show the success message if set and possible
        if (viewComponentReference.isViewAlive(viewComponent) && getSuccessMessage() != null) {
            // getSuccessMessage is called twice, so an override must return the same value each
            // time.
            viewComponent.showAlert(getSuccessMessage().intValue());
        }

        // onFinished runs after any alert on both the success and error paths.
        onFinished();
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        final ViewComponent viewComponent = viewComponentReference.getViewComponent();

        // show the error if possible
        if (alertOnError(e) && viewComponentReference.isViewAlive(viewComponent)) {
            // A null getErrorMessage result is still passed along with the throwable.
            viewComponent.showAlert(e, getErrorMessage(e));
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
