// Stand-in for Sentry's Android client (com.joshdholtz.sentry), an error-report service: no
// registry serves it; here reports and breadcrumbs are recorded in memory.
package com.joshdholtz.sentry;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records each captured event (after the capture listener has seen it), with the breadcrumbs
 * left before it.
 */
public final class Sentry {
    private static final int MAX_BREADCRUMBS = 100;

    private static final List<Map<String, Object>> capturedEvents = new ArrayList<>();
    private static final List<Map<String, Object>> breadcrumbs = new ArrayList<>();
    private static String dsn;
    private static SentryEventCaptureListener captureListener;

    private Sentry() {
    }

    /**
     * The dsn names the project on the report service and goes with each recorded event; crash
     * capture is not set up here.
     */
    public static synchronized void init(Context context, String dsn, boolean setupUncaughtExceptionHandler) {
        Sentry.dsn = dsn;
    }

    public static synchronized void setCaptureListener(SentryEventCaptureListener listener) {
        captureListener = listener;
    }

    public static synchronized void captureEvent(SentryEventBuilder builder) {
        SentryEventBuilder event = captureListener == null ? builder : captureListener.beforeCapture(builder);
        Map<String, Object> recorded = new HashMap<>(event.event);
        recorded.put("breadcrumbs", new ArrayList<>(breadcrumbs));
        recorded.put("dsn", dsn);
        capturedEvents.add(recorded);
    }

    public static void captureException(Throwable throwable) {
        captureEvent(new SentryEventBuilder()
                .setMessage(throwable.getMessage())
                .setLevel(SentryEventLevel.ERROR)
                .setException(throwable));
    }

    public static void addHttpBreadcrumb(String url, String method, int statusCode) {
        Map<String, Object> data = new HashMap<>();
        data.put("url", url);
        data.put("method", method);
        data.put("status_code", statusCode);
        Map<String, Object> breadcrumb = new HashMap<>();
        breadcrumb.put("category", "http");
        breadcrumb.put("data", data);
        addBreadcrumb(breadcrumb);
    }

    public static void addBreadcrumb(String category, String message) {
        Map<String, Object> breadcrumb = new HashMap<>();
        breadcrumb.put("category", category);
        breadcrumb.put("message", message);
        addBreadcrumb(breadcrumb);
    }

    private static synchronized void addBreadcrumb(Map<String, Object> breadcrumb) {
        if (breadcrumbs.size() == MAX_BREADCRUMBS) {
            breadcrumbs.remove(0);
        }
        breadcrumbs.add(breadcrumb);
    }

    /**
     * Called just before an event is recorded; answers the builder to record.
     */
    public interface SentryEventCaptureListener {
        SentryEventBuilder beforeCapture(SentryEventBuilder builder);
    }

    public enum SentryEventLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    /**
     * Collects one event's fields.
     */
    public static class SentryEventBuilder {
        private final Map<String, Object> event = new HashMap<>();

        public SentryEventBuilder setMessage(String message) {
            event.put("message", message);
            return this;
        }

        public SentryEventBuilder setLevel(SentryEventLevel level) {
            event.put("level", level);
            return this;
        }

        public SentryEventBuilder setTags(Map<String, String> tags) {
            event.put("tags", new HashMap<>(tags));
            return this;
        }

        @SuppressWarnings("unchecked")
        public SentryEventBuilder addTag(String key, String value) {
            Map<String, String> tags = (Map<String, String>) event.get("tags");
            if (tags == null) {
                tags = new HashMap<>();
                event.put("tags", tags);
            }
            tags.put(key, value);
            return this;
        }

        public SentryEventBuilder setUser(Map<String, String> user) {
            event.put("user", new HashMap<>(user));
            return this;
        }

        public SentryEventBuilder setException(Throwable throwable) {
            event.put("exception", throwable);
            return this;
        }
    }
}
