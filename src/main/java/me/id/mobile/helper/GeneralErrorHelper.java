/*
 * Central error sink for Rx subscriptions: the single Action1 it hands out splits a
 * CompositeException into its parts and sends each throwable through one filter, log and mark
 * path. Already-marked throwables are skipped silently; untracked classes and service errors
 * carrying error messages are only logged as untracked, at debug level when Sentry is enabled and
 * error level otherwise. HTTP failures are logged with request details and a Sentry breadcrumb,
 * anything else with Timber.e. Reported throwables are then marked by overwriting their stack
 * trace with a shared sentinel element, so a throwable reaching the action again is ignored.
 */
package me.id.mobile.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.google.firebase.FirebaseException;
import com.joshdholtz.sentry.Sentry;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.ServiceExceptionWithMessage;
import me.id.mobile.common.exception.DuplicateEntityException;
import me.id.mobile.common.exception.EntityNotFoundException;
import me.id.mobile.common.exception.NoUserFoundException;
import me.id.mobile.controller.SessionController;
import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.webverifylib.exception.UnauthenticatedException;
import me.id.webverifylib.exception.UserCanceledException;

import retrofit2.adapter.rxjava.HttpException;

import rx.exceptions.CompositeException;
import rx.functions.Action1;

import timber.log.Timber;

public class GeneralErrorHelper {
    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    SessionController sessionController;

    @Inject
    Context applicationContext;

    public GeneralErrorHelper() {
        WalletApplication.getContext().inject(this);
    }

    // Handled exceptions get their stack trace replaced by this dummy element,
    // so they can be recognised later and are not reported twice.
    private static final StackTraceElement DUMMY_STACK_TRACE_ELEMENT =
            new StackTraceElement("", "", null, -1);
    /**
     * Marking and detection compare the element by reference, so this one static instance must be
     * the only element used as the marker.
     */
    private static final StackTraceElement[] DUMMY_STACK_TRACE_ELEMENT_ARRAY =
            new StackTraceElement[]{ DUMMY_STACK_TRACE_ELEMENT };

    /**
     * Matched by exact runtime class through contains, so subclasses of these types are still
     * reported. Two UserCanceledException types from different packages are both listed.
     */
    private final List<Class<?>> UNTRACKED_CLASSES = Arrays.asList(
            CancellationException.class,
            ConnectException.class,
            DuplicateEntityException.class,
            EntityNotFoundException.class,
            FirebaseException.class,
            SecurityException.class,
            NoSuchElementException.class,
            NoUserFoundException.class,
            U2fRegistrationOrAuthenticationException.class,
            UserCanceledException.class,
            UnauthenticatedException.class,
            UnknownHostException.class,
            com.miguelbcr.ui.rx_paparazzo.entities.UserCanceledException.class
    );

    /**
     * Each inner throwable of a composite is handled and marked on its own; the composite itself
     * is never marked.
     */
    final Action1<Throwable> generalErrorAction = throwable -> {
        if (throwable instanceof CompositeException) {
            CompositeException exceptions = (CompositeException) throwable;
            Stream.of(exceptions.getExceptions()).forEach(this::handleException);
        } else {
            handleException(throwable);
        }
    };

    public Action1<Throwable> getGeneralErrorAction() {
        return generalErrorAction;
    }

    private void logErrorToSentry(ServiceExceptionWithMessage exceptionWithMessage) {
        // All details come from the raw response; the message uses a US locale so the code formats
        // the same everywhere, e.g. result code = 404 followed by headers, url and error body.
        String url = ServiceHelper.getUrl(exceptionWithMessage.getResponse().raw());
        String method = exceptionWithMessage.getResponse().raw().request().method();
        int resultCode = exceptionWithMessage.getCode();
        String headers = exceptionWithMessage.getResponse().headers().toString();
        String body = exceptionWithMessage.getErrorBody();

        Sentry.addHttpBreadcrumb(url, method, resultCode);
        String message = String.format(
                Locale.US, "Sentry keys - result code = %d, headers = %s, url = %s, body = %s",
                resultCode, headers, url, body
        );
        Timber.w(exceptionWithMessage, message);
    }

    final void handleException(Throwable throwable) {
        if (!shouldHandleThrowable(throwable)) {
            // Marked throwables also fail shouldHandleThrowable, so this second check keeps them
            // silent while untracked ones are still logged.
            if (!exceptionIsAlreadyBeingHandled(throwable)) {
                // this is used for getting feedback of exceptions we are not
                // captured yet so can log them or add them to UNTRACKED_CLASSES
                if (AnalyticProvider.isSentryEnabled()) {
                    Timber.d(throwable, "Untracked exception");
                } else {
                    Timber.e(throwable, "Untracked exception");
                }
            }
            return;
        }

        if (throwable instanceof HttpException || throwable instanceof ServiceExceptionWithMessage) {
            // A plain HttpException is wrapped in a ServiceExceptionWithMessage with itself as
            // cause, so both kinds share one logging path; the wrapper is what gets logged.
            logErrorToSentry(throwable instanceof ServiceExceptionWithMessage ? (ServiceExceptionWithMessage) throwable
                                                                              : ((ServiceExceptionWithMessage) new ServiceExceptionWithMessage(
                    (HttpException) throwable).initCause(throwable)));
        } else {
            Timber.e(throwable);
        }

        // Only the original throwable is marked, not the wrapper built above, and marking happens
        // only after logging.
        markExceptionAsHandled(throwable);
    }

    /**
     * @param throwable the throwable to check
     * @return <code>true</code> if the throwable was not handled yet, is not of an untracked class
     * and, for service exceptions, carries no specific error messages; <code>false</code> otherwise.
     */
    private boolean shouldHandleThrowable(Throwable throwable) {
        // The marker check comes first, so a handled throwable is rejected before its class or
        // error list is looked at.
        return !exceptionIsAlreadyBeingHandled(throwable)
                && !UNTRACKED_CLASSES.contains(throwable.getClass())
                && (!(throwable instanceof ServiceExceptionWithMessage) ||
                    shouldHandleHttpException((ServiceExceptionWithMessage) throwable));
    }

    /**
     * A non-empty error list makes this false, so such errors are only logged as untracked; an
     * empty list is reported as an error.
     */
    private boolean shouldHandleHttpException(ServiceExceptionWithMessage httpException) {
        // We shouldn't handle an error that contains specific error messages.

        return httpException.getErrorList().size() <= 0;
    }

    private boolean isClassInStacktrace(Throwable throwable, Class<?> clazz) {
        return Stream.of(throwable.getStackTrace())
                     .anyMatch(e -> Objects.equals(e.getClassName(), clazz.getCanonicalName()));
    }

    private boolean exceptionIsAlreadyBeingHandled(Throwable throwable) {
        // A throwable counts as marked when its trace has exactly one element and that element is
        // the sentinel instance, compared by reference.
        StackTraceElement[] stackTrace = throwable.getStackTrace();

        // an exception is being handled if its stack trace has been replaced
        // by the dummy stack trace
        return Objects.equals(stackTrace, DUMMY_STACK_TRACE_ELEMENT_ARRAY) ||
               (stackTrace.length == DUMMY_STACK_TRACE_ELEMENT_ARRAY.length &&
                DUMMY_STACK_TRACE_ELEMENT == throwable.getStackTrace()[0]);

    }

    private void markExceptionAsHandled(Throwable throwable) {
        // The original trace is replaced here; the array passed in holds the shared sentinel,
        // which the reference check above relies on.
        throwable.setStackTrace(DUMMY_STACK_TRACE_ELEMENT_ARRAY);
    }
}
