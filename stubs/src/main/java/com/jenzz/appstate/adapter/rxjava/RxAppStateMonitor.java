// Stand-in for jenzz AppState's RxJava 1 adapter (com.jenzz.appstate.adapter.rxjava), which no
// registry serves.
package com.jenzz.appstate.adapter.rxjava;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jenzz.appstate.AppState;

import rx.Emitter;
import rx.Observable;

/**
 * Follows the application's activities: FOREGROUND when the first one starts, BACKGROUND when the
 * last one stops. An activity recreated for a configuration change counts as staying on screen.
 */
public final class RxAppStateMonitor {

    private RxAppStateMonitor() {
    }

    /**
     * Emits each change of state from the subscription on, on the main thread.
     */
    public static Observable<AppState> monitor(Application application) {
        return Observable.create(emitter -> {
            Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                private int startedActivities;
                private boolean changingConfigurations;

                @Override
                public void onActivityStarted(Activity activity) {
                    startedActivities++;
                    if (startedActivities == 1 && !changingConfigurations) {
                        emitter.onNext(AppState.FOREGROUND);
                    }
                    changingConfigurations = false;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // An activity started before the subscription is not counted.
                    if (startedActivities == 0) {
                        return;
                    }
                    startedActivities--;
                    changingConfigurations = activity.isChangingConfigurations();
                    if (startedActivities == 0 && !changingConfigurations) {
                        emitter.onNext(AppState.BACKGROUND);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            application.registerActivityLifecycleCallbacks(callbacks);
            emitter.setCancellation(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
        }, Emitter.BackpressureMode.LATEST);
    }
}
