/*
 * Base for the app's fragments: it sets up argument and dependency injection, view binding, screen
 * analytics, a progress dialog, and snackbar or toast alerts, and it drives U2F event handling
 * while its screen is in front. On resume, a fragment that allows U2F events registers itself with
 * the event manager, which hands back registration events or authentication containers; each is
 * announced by a tappable blue snackbar showing the pending count. Tapping marks an event as
 * processing and starts the controller work. Authentication runs through an activity started for
 * result, whose answer comes back in onActivityResult and is then finished or declined. The flows
 * end by calling eventProcessFinished on the event manager, and the $lock monitor serialises
 * showing and hiding the event snackbar.
 */
package me.id.mobile.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidadvance.topsnackbar.TSnackbar;
import com.annimon.stream.Optional;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.beans.ConstructorProperties;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.common.GeneralSubscriber;
import me.id.mobile.common.ViewComponent;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.mobile.helper.ui.MetricsHelper;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.model.mfa.u2f.U2fError;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventsContainer;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.customview.LoadingProgressDialog;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragment;
import me.id.webverifylib.exception.UserCanceledException;

import org.parceler.Parcels;
import org.threeten.bp.LocalDateTime;

import rx.Observable;
import rx.exceptions.CompositeException;
import rx.functions.Action0;

import timber.log.Timber;

/**
 * Base class for all Fragments
 */
@FragmentWithArgs
public abstract class BaseFragment extends RxFragment implements ViewComponent {
    /**
     * Monitor shared by showEventAlertSnackbar and hideEventAlertSnackbarIfNeeded; the show path
     * calls the hide path while already holding it, which works because Java monitors are
     * reentrant.
     */
    private final Object $lock = new Object[0];
    /**
     * Bound by ButterKnife only when the inflated layout has a view with this id; otherwise it
     * stays null and getSnackbarContent falls back to the fragment's root view.
     */
    @Nullable
    @BindView(android.R.id.content)
    FrameLayout snackbarContent;
    @Inject
    AnalyticProvider analyticProvider;
    @Inject
    U2fController u2fController;
    @Inject
    U2fEventManager eventManager;
    /**
     * Optional argument filled by FragmentArgs.inject in onCreate; onResume opens it once in the
     * authentication activity and then sets it to null, so a later resume does not open it again.
     */
    @Arg(bundler = ParcelerArgsBundler.class, required = false)
    @Nullable
    public U2fAuthorizationEvent authorizationEvent;
    /**
     * True until the first onResume, so that the first resume is not reported through
     * onResumeFromAnotherActivityOrBackground.
     */
    private boolean initializing = true;
    private Unbinder unbinder;
    @Nullable
    private LoadingProgressDialog progressDialog;
    /**
     * The U2F pending-events snackbar currently on screen, or null when none is shown; only
     * replaced or cleared while holding $lock.
     */
    private TSnackbar eventAlertMessage;
    @Nullable
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Earliest time another no-internet snackbar may appear; it starts at construction time, so
     * the first such alert is never held back.
     */
    private LocalDateTime croutonEndTime = LocalDateTime.now();

    /**
     * Subclasses pass the layout here so onPause can reset its refreshing state; null turns that
     * reset off.
     */
    public void setSwipeRefreshLayout(@Nullable SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private boolean isInitializing() {
        return initializing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
        WalletApplication.getContext().inject(this);
        afterInjections();
    }


    /**
     * Handles an authentication container: nothing happens until the user taps the pending-events
     * snackbar. The tap shows the progress dialog and asks the controller for an authorization
     * event, bound so that it is dropped when the view is destroyed.
     */
    protected void processU2fEventsContainer(@NonNull U2fEventsContainer u2fEventsContainer) {
        showEventNotificationAlert(() -> {
            showProgressDialog();
            BaseFragment.this.u2fController.startAuthenticationEventProcess(u2fEventsContainer)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW).forSingle())
                    .subscribe(new GeneralSingleSubscriber<U2fAuthorizationEvent>(this) {

                        // On success the event opens in the authentication activity, not in
                        // confirmation mode; its verdict comes back through onActivityResult under
                        // PROCESS_U2F_AUTH_EVENT.
                        @Override
                        public void onSuccess(U2fAuthorizationEvent u2fAuthorizationEvent) {
                            super.onSuccess(u2fAuthorizationEvent);
                            final Intent intent = Henson.with(getContext())
                                    .gotoU2fAuthenticationEventActivity()
                                    .authorizationEvent(u2fAuthorizationEvent)
                                    .successConfirmationMode(false)
                                    .build();
                            startActivityForResult(intent, ActivityRequest.PROCESS_U2F_AUTH_EVENT);
                        }

                        // Any failure closes the event process. A U2F exception opens the
                        // confirmation screen in error mode, unless its code is
                        // ERROR_VERIFYING_USER_PRESENCE, which shows no screen.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            eventManager.eventProcessFinished();
                            if (throwable instanceof U2fRegistrationOrAuthenticationException
                                    && !((U2fRegistrationOrAuthenticationException) throwable).getCode()
                                    .equals(U2fError.ERROR_VERIFYING_USER_PRESENCE.getCode())
                                    ) {
                                final Intent intent = Henson.with(BaseFragment.this.getContext())
                                        .gotoU2fConfirmationActivity()
                                        .error((U2fRegistrationOrAuthenticationException) throwable).build();
                                startActivity(intent);
                            }
                        }

                        // Runs on both success and error, so the progress dialog opened by the tap
                        // is always hidden.
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            hideProgressDialog();
                        }

                        // Answers false for U2F registration or authentication errors and for user
                        // cancellation, which onError handles itself or ignores; any other error
                        // answers true.
                        @Override
                        protected boolean alertOnError(Throwable throwable) {
                            return !(throwable instanceof U2fRegistrationOrAuthenticationException)
                                    && !(throwable instanceof UserCanceledException);
                        }

                    });
        });
    }

    /**
     * Second half of authentication, fed from onActivityResult. An authorized event is finished
     * with the controller and, when that completes, the success confirmation screen opens. A
     * declined event is declined with no confirmation or error screen. In both cases the
     * subscriber's onFinished closes the event process.
     */
    protected void processU2fEventsContainerResult(@NonNull U2fAuthorizationEvent u2fAuthorizationEvent) {
        if (u2fAuthorizationEvent.isAuthorized()) {
            BaseFragment.this.u2fController.finishAuthenticationEventProcess(this.getActivity(), u2fAuthorizationEvent)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW).forCompletable())
                    .subscribe(getProcessEventSubscriber(false, true, true, u2fAuthorizationEvent));
        } else {
            BaseFragment.this.u2fController.declineAuthenticationEvent(u2fAuthorizationEvent)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW).forCompletable())
                    .subscribe(getProcessEventSubscriber(false, false, false, u2fAuthorizationEvent));
        }
    }

    /**
     * Builds the subscriber shared by registration, approval and decline. The flags pick which
     * screen opens: enrollment confirmation takes precedence over authentication confirmation on
     * completion, and errors only open a screen when showErrorScreenIfNeeded is set. For example,
     * processU2fEvent passes (true, false, true, null) and an approval passes (false, true, true,
     * event).
     */
    @CheckResult
    @NonNull
    private GeneralCompletableSubscriber getProcessEventSubscriber(final boolean showEnrollmentConfirmationScreenIfNeeded,
                                                                   final boolean showAuthenticationConfirmationScreenIfNeeded,
                                                                   final boolean showErrorScreenIfNeeded,
                                                                   @Nullable final U2fAuthorizationEvent authorizationEvent) {
        return new GeneralCompletableSubscriber(BaseFragment.this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Same rule as in processU2fEventsContainer: U2F exceptions open the error screen
                // except for ERROR_VERIFYING_USER_PRESENCE, and here only when the caller asked
                // for error screens.
                if (showErrorScreenIfNeeded && throwable instanceof U2fRegistrationOrAuthenticationException
                        && !((U2fRegistrationOrAuthenticationException) throwable).getCode()
                        .equals(U2fError.ERROR_VERIFYING_USER_PRESENCE.getCode())
                        ) {
                    final Intent intent = Henson.with(BaseFragment.this.getContext())
                            .gotoU2fConfirmationActivity()
                            .error((U2fRegistrationOrAuthenticationException) throwable).build();
                    startActivity(intent);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (showEnrollmentConfirmationScreenIfNeeded) {
                    final Intent intent = Henson.with(BaseFragment.this.getContext())
                            .gotoU2fConfirmationActivity().build();
                    startActivity(intent);
                } else if (showAuthenticationConfirmationScreenIfNeeded) {
                    final Intent intent = Henson.with(BaseFragment.this.getContext())
                            .gotoU2fAuthenticationEventActivity()
                            .authorizationEvent(authorizationEvent)
                            .successConfirmationMode(true)
                            .build();
                    startActivity(intent);
                }
            }

            // Closes the event process whether the completable completed or failed, so the event
            // manager can move on.
            @Override
            public void onFinished() {
                super.onFinished();
                eventManager.eventProcessFinished();
            }

            @Override
            protected boolean alertOnError(Throwable throwable) {
                return !(throwable instanceof U2fRegistrationOrAuthenticationException)
                        && !(throwable instanceof UserCanceledException);
            }
        };
    }

    /**
     * Dismisses and forgets the current event snackbar, but only while the fragment is added; when
     * it is not added, the field keeps its old value.
     */
    final void hideEventAlertSnackbarIfNeeded() {
        synchronized ($lock) {
            if (isViewAlive()) {
                Optional.ofNullable(eventAlertMessage)
                        .ifPresent(tSnackbar -> {
                            tSnackbar.dismiss();
                            eventAlertMessage = null;
                        });
            }
        }
    }


    /**
     * Builds and shows the blue pending-events snackbar at the top, replacing any one already
     * shown. number is drawn in a white circle before the message, and onAlertHidden runs when the
     * user lifts a finger on it or, for AUTO_HIDE, when the timer ends. Nothing is shown when the
     * fragment is not added or there is no host view.
     */
    private void showEventAlertSnackbar(final int number, final String message, @NonNull final EventAlertSnackbarDuration duration, @NonNull final Action0 onAlertHidden) {
        synchronized ($lock) {
            final View view = getSnackbarContent();
            if (isViewAlive() && view != null) {
                hideEventAlertSnackbarIfNeeded();
                eventAlertMessage = TSnackbar.make(view, message, TSnackbar.LENGTH_INDEFINITE);
                eventAlertMessage.setMaxWidth(Integer.MAX_VALUE);
                final View snackbarView = eventAlertMessage.getView();
                // The sizes passed to dpToPxInt here and below are density-independent pixels;
                // setTextSize takes scaled pixels by default.
                snackbarView.setMinimumHeight(MetricsHelper.dpToPxInt(46));
                snackbarView.setBackgroundColor(getResources().getColor(R.color.blueAlert));
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                // Pushes the snackbar below whatever the host activity reports, for example a
                // toolbar; outside SingleFragmentWithToolbarActivity the margin is 0.
                params.setMargins(0, getSnackbarTopMargin(), 0, 0);
                snackbarView.setLayoutParams(params);
                final TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextSize(16);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                final TextView numberTextView = new TextView(getContext());
                numberTextView.setBackground(getDrawable(R.drawable.white_circle_background));
                numberTextView.setGravity(Gravity.CENTER);
                numberTextView.setText(String.format(Locale.getDefault(), "%d", number));
                numberTextView.setTextColor(getResources().getColor(R.color.blueAlert));
                numberTextView.setTextSize(16);
                ((ViewGroup) snackbarView).addView(numberTextView, 0);

                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                numberTextView.setLayoutParams(new LinearLayout.LayoutParams(MetricsHelper.dpToPxInt(28), MetricsHelper.dpToPxInt(28)));
                //We need to wait for this stuff to be properly measured so we can provide bias which keeps text centered at all times:
                snackbarView.post(() -> {
                    if (isAdded()) {
                        if (isViewAlive()) {
                            final int contentWidth = textView.getMeasuredWidth() + numberTextView.getMeasuredWidth();
                            final int snackbarWidth = snackbarView.getMeasuredWidth();
                            final LinearLayout.LayoutParams numberTextViewLayoutParams = (LinearLayout.LayoutParams) numberTextView.getLayoutParams();
                            numberTextViewLayoutParams.setMarginStart((int) ((snackbarWidth - contentWidth) * 0.5));
                            numberTextView.setLayoutParams(numberTextViewLayoutParams);
                        }
                    }
                });

                // Wraps the caller's action so that, when it is triggered, the snackbar is also
                // taken down after the action runs.
                final Action0 alertHiddenAction = () -> {
                    onAlertHidden.call();
                    hideEventAlertSnackbarIfNeeded();
                };
                // Any finger-up on the snackbar counts as a tap and consumes the event; other
                // actions return false so the view still gets them.
                snackbarView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        alertHiddenAction.call();
                        return true;
                    }
                    return false;
                });

                // FOREVER has no timer and stays until tapped or hidden by the event manager;
                // AUTO_HIDE fires the hidden action after 3000 ms. The timer is bound to the
                // lifecycle, so it stops if the fragment goes away first.
                if (duration == EventAlertSnackbarDuration.AUTO_HIDE) {
                    Observable.timer(duration.getDurationInMilliseconds(), TimeUnit.MILLISECONDS)
                            .compose(bindToLifecycle())
                            .subscribe(new GeneralSubscriber<Long>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    alertHiddenAction.call();
                                }
                            });
                }

                eventAlertMessage.show();
            }
        }
    }

    /**
     * Picks the snackbar host in order: the host activity's content when it is a
     * SingleFragmentWithToolbarActivity, then the bound android.R.id.content frame, then the
     * fragment's root view, which can be null.
     */
    protected View getSnackbarContent() {
        return getActivity() instanceof SingleFragmentWithToolbarActivity
                ? ((SingleFragmentWithToolbarActivity) getActivity()).getSnackbarContent()
                : (snackbarContent == null
                    ? getView()
                    : snackbarContent);
    }

    @Dimension(unit = Dimension.PX)
    protected int getSnackbarTopMargin() {
        return getActivity() instanceof SingleFragmentWithToolbarActivity
                ? ((SingleFragmentWithToolbarActivity) getActivity()).getSnackbarTopMargin()
                : 0;
    }

    /**
     * Handles a registration event: after the user taps the pending-events snackbar, the
     * controller runs the registration request. Completion opens the enrollment confirmation
     * screen, and failures may open the error screen.
     */
    protected void processU2fEvent(@NonNull final U2fEvent event) {
        showEventNotificationAlert(() -> {
            BaseFragment.this.u2fController.registrationRequest(this.getActivity(), event)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW).forCompletable())
                    .subscribe(BaseFragment.this.getProcessEventSubscriber(true, false, true, null));
        });
    }

    /**
     * Shows the pending count from the event manager, with a plural string chosen by that count,
     * in a snackbar that never hides by itself. The tap marks an event as processing before
     * running the given work.
     */
    private void showEventNotificationAlert(Action0 action) {
        String message = this.getResources().getQuantityString(R.plurals.pending_events, eventManager.eventCount());
        showEventAlertSnackbar(eventManager.eventCount(), message, EventAlertSnackbarDuration.FOREVER, () -> {
            eventManager.setProcessingEvent(true);
            action.call();
        });
    }

    /**
     * Hook for subclasses, called from onCreate after FragmentArgs and the application component
     * have filled their fields; empty by default.
     */
    protected void afterInjections() {

    }


    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout comes from the subclass. The unbinder is kept so onDestroyView can release
        // the bound views, and the screen is tracked each time a view is created.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        trackViewIfNeeded();
        return view;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A new dialog is made for each activity the fragment attaches to; onDetach dismisses it
        // and clears the field.
        progressDialog = new LoadingProgressDialog(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; it needs onCreateView to have
        // run.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses can opt out through shouldShowU2fEvents. An event passed as an argument is
        // opened once, and the manager is marked as processing before the activity starts.
        if (shouldShowU2fEvents()) {
            if (this.authorizationEvent != null) {
                final Intent intent = Henson.with(BaseFragment.this.getContext())
                        .gotoU2fAuthenticationEventActivity()
                        .authorizationEvent(authorizationEvent)
                        .successConfirmationMode(false)
                        .build();
                authorizationEvent = null;
                eventManager.setProcessingEvent(true);
                startActivityForResult(intent, ActivityRequest.PROCESS_U2F_AUTH_EVENT);
            }
            // Registers this fragment as the current U2F view on every resume, with handlers for
            // registration events, authentication containers and hiding the alert.
            eventManager.setupCurrentView(this,
                    //Event processors:
                    o -> processU2fEvent(o),
                    o -> processU2fEventsContainer(o),
                    () -> this.hideEventAlertSnackbarIfNeeded());
        }
        // The first resume only clears the flag; every later resume, after another activity or
        // coming back from the background, calls the subclass hook.
        if (isInitializing()) {
            initializing = false;
        } else {
            onResumeFromAnotherActivityOrBackground();
        }
    }

    /**
     * Typed result handler that subclasses can override. For PROCESS_U2F_AUTH_EVENT with OK, the
     * event is read from a bundle extra that holds a Parceler-wrapped parcelable under the same
     * key, and it goes on to processU2fEventsContainerResult. A null event or any non-OK result
     * just closes the event process.
     */
    public void onActivityResult(@NonNull ActivityRequest requestCode, @NonNull ActivityResult resultCode, Intent data) {
        switch (requestCode) {
            case PROCESS_U2F_AUTH_EVENT: {
                if (resultCode == ActivityResult.OK) {
                    final Bundle bundle = data.getBundleExtra(U2fAuthenticationEventFragment.EVENT_EXTRA_KEY);
                    final U2fAuthorizationEvent u2fAuthorizationEvent =
                            Parcels.unwrap(bundle.getParcelable(U2fAuthenticationEventFragment.EVENT_EXTRA_KEY));
                    if (u2fAuthorizationEvent == null) {
                        Timber.e("Authorization event cannot be null");
                        eventManager.eventProcessFinished();
                    } else {
                        this.processU2fEventsContainerResult(u2fAuthorizationEvent);
                    }
                } else {
                    eventManager.eventProcessFinished();
                }
            }
        }
    }

    @Override
    @Deprecated
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Maps the raw codes through fromCode on the request and result enums and passes them to
        // the typed overload; @CallSuper is there so subclasses that override this still reach the
        // U2F handling.
        onActivityResult(ActivityRequest.fromCode(requestCode), ActivityResult.fromCode(resultCode), data);
    }

    /**
     * Default answer true; subclasses return false to keep U2F alerts and the pending event
     * argument off their screen.
     */
    protected boolean shouldShowU2fEvents() {
        return true;
    }

    protected void trackAnalyticScreenEvent(final @NonNull AnalyticEvent analyticEvent) {
        this.analyticProvider.trackScreen(getActivity(), analyticEvent);
    }

    /**
     * Skipped when the subclass returns no analytics event.
     */
    protected void trackViewIfNeeded() {
        Optional.ofNullable(getScreenAnalyticsEvent())
                .ifPresent(this::trackAnalyticScreenEvent);
    }

    protected void onResumeFromAnotherActivityOrBackground() {

    }

    /**
     * Returns false when there is no view; otherwise returns whatever hideSoftInputFromWindow
     * reports for the view's window.
     */
    protected boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) WalletApplication.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getView();
        return null != view && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing between onDetach and the next onAttach, when no dialog exists.
     */
    public void showProgressDialog() {
        Optional.ofNullable(progressDialog)
                .ifPresent(Dialog::show);
    }

    /**
     * After dismissing, it swaps in a new dialog for the current activity, so the next
     * showProgressDialog uses a new instance. Only runs while the fragment is added.
     */
    public void hideProgressDialog() {
        if (isAdded()) {
            Optional.ofNullable(progressDialog)
                    .executeIfPresent(dialog -> {
                        dialog.dismiss();
                        progressDialog = new LoadingProgressDialog(getActivity());
                    });
        }
    }

    /**
     * False when no dialog exists.
     */
    public boolean isProgressDialogShowing() {
        return Optional.ofNullable(progressDialog)
                .map(Dialog::isShowing)
                .orElse(false);
    }

    protected void removeItselfFromActivity() {
        ((BaseAppCompatActivity) getActivity()).removeFragment(this);
    }

    protected void removeItselfFromParentFragment() {
        // Commits a removal through the parent's child fragment manager; it is only called from
        // removeItselfFromParent when a parent fragment exists.
        getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Nested fragments are removed by their parent fragment, and top-level ones by their
     * BaseAppCompatActivity.
     */
    protected void removeItselfFromParent() {
        if (getParentFragment() == null) {
            removeItselfFromActivity();
        } else {
            removeItselfFromParentFragment();
        }
    }


    /**
     * Counts the fragment's view as alive whenever the fragment is added; this gates the snackbar
     * code above.
     */
    @Override
    public boolean isViewAlive() {
        return isAdded();
    }

    @Override
    public void showAlert(@StringRes int stringResId) {
        showSnackbarMessage(stringResId);
    }

    @Override
    public void showAlert(Throwable error) {
        showAlert(error, null);
    }

    /**
     * A CompositeException is unwrapped to its first error. A CancellationException shows nothing,
     * any IOException shows the no-internet snackbar, and anything else shows the given message or
     * the generic service error.
     */
    @Override
    public void showAlert(Throwable error,
                          @Nullable @StringRes Integer message) {
        //A CompositeException is unwrapped to the first error it holds
        if (error instanceof CompositeException) {
            error = ((CompositeException) error).getExceptions().get(0);
        }
        if (error instanceof CancellationException) {
            //we ignore this one w/o showing crouton
        } else if (error instanceof IOException) {
            showNoInternetConnectionCroutonMessage();
        } else if (message == null) {
            showSnackbarMessage(R.string.message_error_service_call);
        } else {
            showSnackbarMessage(message);
        }
    }

    /**
     * Resolves the string through the application context, so it works even when the fragment is
     * not attached.
     */
    protected void showSnackbarMessage(@StringRes int message) {
        showSnackbarMessage(WalletApplication.getContext().getString(message));
    }

    /**
     * Shows a red no-internet snackbar at most once per 3 seconds: if one is shown at 10:00:00, a
     * call at 10:00:02 is skipped and one at 10:00:03 shows again. The window only starts when a
     * snackbar is really created.
     */
    protected void showNoInternetConnectionCroutonMessage() {
        if (!croutonEndTime.isAfter(LocalDateTime.now())) {
            View view = getView();
            if (isViewAlive() && view != null) {
                croutonEndTime = LocalDateTime.now().plusSeconds(3);
                final TSnackbar snackbar;
                // Attaching to the root view lets the snackbar span the whole window rather than
                // only the fragment.
                if (view.getRootView() != null) {
                    view = view.getRootView();
                }
                snackbar = TSnackbar.make(view, R.string.no_internet_connection, TSnackbar.LENGTH_LONG)
                        .setIconLeft(R.drawable.warning_icon, 24)
                        .setIconRight(R.drawable.cancel_icon, 24);
                snackbar.setMaxWidth(Integer.MAX_VALUE);
                final View snackbarView = snackbar.getView();
                snackbarView.setMinimumHeight(MetricsHelper.dpToPxInt(56));
                snackbarView.setPadding(snackbarView.getPaddingLeft(),
                        MetricsHelper.dpToPxInt(30),
                        snackbarView.getPaddingRight(),
                        snackbarView.getPaddingBottom());
                snackbarView.setBackgroundColor(getResources().getColor(R.color.red));
                final TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextSize(14);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);

                //A tap on the right-hand cancel icon dismisses the snackbar
                snackbarView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= snackbarView.getWidth() -
                                (MetricsHelper.dpToPx(34.0f) + textView.getCompoundDrawablePadding() + snackbarView.getPaddingEnd())) {
                            snackbar.dismiss();
                            return true;
                        }
                    }
                    return false;
                });

                snackbar.show();
            }
        }

    }

    /**
     * Uses a Snackbar while the fragment has a view, and a Toast otherwise, such as before
     * onCreateView or after the view is destroyed.
     */
    protected void showSnackbarMessage(@NonNull final String message) {
        if (getView() != null) {
            final Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
            snackbar.show();
        } else {
            final Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Loads through application context resources, so it does not need the fragment to be
     * attached.
     */
    @Nullable
    protected Drawable getDrawable(@DrawableRes final int drawableResId) {
        //noinspection deprecation
        return WalletApplication.getContext().getResources().getDrawable(drawableResId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The swipe-refresh reset runs on every pause, so a refresh spinner does not stay visible
        // when the screen comes back.
        clearSwipeRefreshLayoutStateToAvoidABug();
    }

    @SuppressWarnings("ConstantConditions")
    protected void clearSwipeRefreshLayoutStateToAvoidABug() {
        // Stops the spinner, drops the drawing cache and cancels any running animation; does
        // nothing when no layout was set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Sets the result code and data on the host activity and then finishes it; does nothing when
     * the fragment has no activity.
     */
    protected void finishActivity(@NonNull final ActivityResult result,
                                  final Intent resultIntent) {
        if (getActivity() != null) {
            getActivity().setResult(result.getResultCode(), resultIntent);
            finishActivity();
        }

    }

    /**
     * Same as the overload above, but sets only the result code, with no data.
     */
    protected void finishActivity(@NonNull final ActivityResult result) {
        if (getActivity() != null) {
            getActivity().setResult(result.getResultCode());
            finishActivity();
        }

    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Kept only for the platform; callers in this class use the ActivityRequest overload so
     * results come back through fromCode in onActivityResult.
     */
    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Intent intent, ActivityRequest requestCode) {
        super.startActivityForResult(intent, requestCode.getCode());
    }

    /**
     * Layout inflated in onCreateView.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Screen event logged when the view is created; null means the screen is not tracked.
     */
    @Nullable
    protected abstract AnalyticEvent getScreenAnalyticsEvent();

    /**
     * How long the pending-events snackbar stays: FOREVER starts no timer, and AUTO_HIDE hides it
     * after its millisecond value.
     */
    private enum EventAlertSnackbarDuration {
        FOREVER(0),
        AUTO_HIDE(3000);

        private final int durationInMilliseconds;

        @ConstructorProperties({"durationInMilliseconds"})
        EventAlertSnackbarDuration(int durationInMilliseconds) {
            this.durationInMilliseconds = durationInMilliseconds;
        }

        public int getDurationInMilliseconds() {
            return durationInMilliseconds;
        }
    }
}
