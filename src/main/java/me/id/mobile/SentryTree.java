/*
 * Forwards log calls made through Timber to Sentry, but only at error severity. log filters out
 * the lower Android priorities, and each remaining call becomes one Sentry event carrying the
 * message, the tag and any throwable.
 */
package me.id.mobile;

import android.support.annotation.Nullable;
import android.util.Log;

import com.joshdholtz.sentry.Sentry;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SentryTree extends Timber.Tree {
  private static final String SENTRY_LOG_KEY_TAG = "tag";
  public static final String SENTRY_ENVIRONMENT_TAG_KEY = "environment";

  @Override
  protected void log(int priority, @Nullable String tag, @Nullable String message,
    @Nullable Throwable t) {
    // Passes Log.ERROR and Log.ASSERT, plus any priority value outside the standard constants.
    if (priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
      && priority != Log.WARN) {
      Map<String, String> tags = new HashMap<>();
      tags.put(SENTRY_LOG_KEY_TAG, tag);
      final Sentry.SentryEventBuilder eventBuilder = new Sentry.SentryEventBuilder().setMessage(
        message).setLevel(levelFromPriority(priority)).setTags(tags);
      if (t != null) {
        eventBuilder.setException(t);
      }
      Sentry.captureEvent(eventBuilder);
    }
  }

  /**
   * Maps an Android priority to a Sentry level. For example, Log.ASSERT gives ERROR, while an
   * unlisted value such as 8 passes log's filter and is reported as DEBUG.
   */
  private Sentry.SentryEventLevel levelFromPriority(int priority) {
    Sentry.SentryEventLevel sentryEventLevel;
    switch (priority) {
      case Log.DEBUG:
      case Log.VERBOSE:
        sentryEventLevel = Sentry.SentryEventLevel.DEBUG;
        break;
      case Log.INFO:
        sentryEventLevel = Sentry.SentryEventLevel.INFO;
        break;
      case Log.WARN:
        sentryEventLevel = Sentry.SentryEventLevel.WARNING;
        break;
      case Log.ERROR:
      case Log.ASSERT:
        sentryEventLevel = Sentry.SentryEventLevel.ERROR;
        break;
      default:
        sentryEventLevel = Sentry.SentryEventLevel.DEBUG;
    }
    return sentryEventLevel;
  }
}
