/*
 * Shows every Homepage value as a selectable list and keeps the selection in step with the stored
 * user preference. When the view is created it loads the user from the database and marks that
 * user's homepage as selected. Tapping an item asks UserController to change the default homepage,
 * and the item is marked only once that change completes. Both subscriptions are bound to the
 * DESTROY_VIEW event, so their callbacks stop once the view is gone. userController must be
 * injected before either path runs.
 */
package me.id.mobile.ui.setting.preference.selecthomepage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.model.Homepage;
import me.id.mobile.model.User;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.common.adapter.CommonSelectableAdapter;

/**
 * THis class displays list of all {@link Homepage} items.
 */
@FragmentWithArgs
public class SelectHomepageFragment extends ListBaseFragment<CommonSelectableAdapter<Homepage>> {

    // region @Inject
    @Inject
    UserController userController;
    // endregion

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The selection is set only in the success callback, after the asynchronous database read,
        // so until then the list shows whatever selection the adapter starts with.
        userController
            .getUserFromDatabase()
            .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forSingle())
            .subscribe(new GeneralSingleSubscriber<User>() {
                @Override
                public void onSuccess(User user) {
                    super.onSuccess(user);
                    adapter.setSelectedAction(user.getHomepage());
                }
            });
    }

    @NonNull
    @Override
    protected CommonSelectableAdapter<Homepage> createRecyclerViewAdapter() {
        // Taps reach onItemSelected through the method reference, and the list holds all Homepage
        // constants in their declaration order.
        CommonSelectableAdapter<Homepage> adapter = new CommonSelectableAdapter<>(this::onItemSelected);
        adapter.setItems(Homepage.values());
        return adapter;
    }

    /**
     * The tapped item becomes selected only when the change completes; if it fails, the previous
     * selection stays marked.
     */
    public void onItemSelected(final Homepage item) {
        userController.changeDefaultHomepage(item)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                .subscribe(new GeneralCompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // item is final so the anonymous subscriber can capture it.
                        adapter.setSelectedAction(item);
                    }

                    @Nullable
                    @Override
                    protected Integer getErrorMessage(Throwable throwable) {
                        // Every failure maps to the same preferences error string, whatever the
                        // throwable is.
                        return R.string.message_error_updating_preferences;
                    }
                });
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PREFERENCES_HOMEPAGE;
    }
}
