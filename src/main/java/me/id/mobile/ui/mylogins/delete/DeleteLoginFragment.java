/*
 * Lets the user confirm removal of one Connection. A press asks UserController to delete it, and
 * on completion the inherited success handler is called. The isDeleting flag keeps a second
 * request from starting while one is running. The subscription is bound to the view lifecycle, so
 * its callbacks stop once the view is destroyed.
 */
package me.id.mobile.ui.mylogins.delete;

import android.support.annotation.Nullable;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.common.DeleteCardEntityFragment;

/**
 * Fragment to interact with the user in order to delete a {@link Connection}.
 */

@FragmentWithArgs
public class DeleteLoginFragment extends DeleteCardEntityFragment {

    @Arg(bundler = ParcelerArgsBundler.class)
    Connection connection;

    @Inject
    UserController userController;

    /**
     * Set on the first press and cleared only when the request finishes while the view is alive;
     * presses in between start nothing.
     */
    private boolean isDeleting;

    @Override
    public void onDeleteAccountPressed() {
        if (!isDeleting) {
            isDeleting = true;
            // Binding until DESTROY_VIEW ends the subscription with the view, so callbacks never
            // touch a fragment whose view is gone.
            userController.deleteConnection(connection)
                    .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                    .subscribe(new GeneralCompletableSubscriber(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // super.onCompleted runs before the fragment's own success handling.
                            DeleteLoginFragment.this.onDeleteSuccessfully();
                        }

                        @Override
                        public void onFinished() {
                            super.onFinished();
                            // The flag is reset only while the view exists; if the view was
                            // destroyed first, the flag stays true.
                            if (DeleteLoginFragment.this.isViewAlive()) {
                                DeleteLoginFragment.this.isDeleting = false;
                            }
                        }

                        @Nullable
                        @Override
                        protected Integer getErrorMessage(Throwable throwable) {
                            // Every failure maps to the same removal error message, whatever the
                            // throwable is.
                            return R.string.message_error_removing_card;
                        }
                    });
        }
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.REMOVE_LOGIN;
    }

    @Override
    protected String getName() {
        // The name shown is the title of the connection's type, so connection must already be set
        // when this is called.
        return connection.getType().getTitle();
    }
}
