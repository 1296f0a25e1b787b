// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the RxJava 1 release), which no
// registry serves: asks the platform for runtime permissions.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Answers true when every permission asked for is granted. Permissions not yet granted are
 * requested from the user through a headless fragment of the activity, which hears the answer.
 */
public class RxPermissions {
    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions.RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one value and completes, on the main thread. An activity without a support fragment
     * manager cannot hear the answer, so a missing permission answers false there.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.<Boolean>unsafeCreate(subscriber -> {
            if (allGranted(permissions)) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            } else if (activity instanceof FragmentActivity) {
                PermissionsFragment fragment = new PermissionsFragment();
                fragment.permissions = permissions;
                fragment.subscriber = subscriber;
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .beginTransaction()
                        .add(fragment, FRAGMENT_TAG)
                        .commitNowAllowingStateLoss();
            } else {
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions once it is created and removes itself when the answer comes.
     */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;

        String[] permissions;
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated after the process died: nobody waits for the answer any more.
                remove();
            } else if (savedInstanceState == null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
            remove();
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
