/*
 * Contract for a view: its context, alerts from a string resource or a Throwable, and a liveness
 * check.
 */
package me.id.mobile.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

public interface ViewComponent {
    Context getContext();

    void showAlert(@StringRes int message);
    void showAlert(Throwable e);
    void showAlert(Throwable e, @Nullable @StringRes Integer message);

    boolean isViewAlive();
}
