/*
 * Shows the preference rows in a list, keeps the shop offers switch in step with the stored user's
 * category, and handles toggles and taps. onViewCreated reads the user from the database and marks
 * SHOP_OFFERS as checked when the category is COMMERCIAL. A toggle of that switch asks
 * UserController to change the category, and a tap on DEFAULT_HOMEPAGE opens the homepage
 * selection screen. Both subscriptions are dropped when the view is destroyed. The items list is
 * shared with the adapter, so checked changes made here appear after notifyDataSetChanged.
 */
package me.id.mobile.ui.setting.preference;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.model.Category;
import me.id.mobile.model.User;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ListBaseFragment;

@FragmentWithArgs
public class PreferenceFragment extends ListBaseFragment<PreferenceAdapter> {

    @Inject
    UserController userController;

    /**
     * Holds the enum constants in declaration order; because they are singletons, their checked
     * flags are shared with every other user of PreferenceMenuItem.
     */
    List<PreferenceMenuItem> items = Arrays.asList(PreferenceMenuItem.values());

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding until DESTROY_VIEW stops onSuccess from touching the adapter after the view is
        // gone.
        userController.getUserFromDatabase()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).<User>forSingle())
                .subscribe(new GeneralSingleSubscriber<User>(this) {

                    @Override
                    public void onSuccess(User user) {
                        super.onSuccess(user);

                        // Sync the shop offers switch with the user's stored category
                        Stream.of(items)
                                .filter(menuItem -> Objects.equals(PreferenceMenuItem.SHOP_OFFERS, menuItem))
                                .findFirst()
                                .ifPresent(menuItem -> {
                                    boolean checked = Objects.equals(user.getCategory(), Category.COMMERCIAL);
                                    // Refreshing only on a real change avoids rebinding every row
                                    // each time the view is created.
                                    if (menuItem.isChecked() != checked) {
                                        menuItem.setChecked(checked);
                                        adapter.notifyDataSetChanged();
                                    }

                                });
                    }
                });
    }

    @NonNull
    @Override
    protected PreferenceAdapter createRecyclerViewAdapter() {
        return new PreferenceAdapter(items, (preferenceMenuItem, isChecked) -> onSwitchStatusChanged(preferenceMenuItem, isChecked),
                preferenceMenuItem -> onPreferenceTapped(preferenceMenuItem));
    }

    final void onSwitchStatusChanged(PreferenceMenuItem preferenceMenuItem, @NonNull Boolean isChecked) {
        switch (preferenceMenuItem) {
            case SHOP_OFFERS:
                // Checked maps to COMMERCIAL and unchecked to NON_COMMERCIAL, matching the mapping
                // read in onViewCreated.
                userController.changeCategory(isChecked ? Category.COMMERCIAL : Category.NON_COMMERCIAL)
                        .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                        .subscribe(new GeneralCompletableSubscriber(this) {

                            @Override
                            public void onFinished() {
                                super.onFinished();
                                // Guarded so that no dialog call is made for a view that no longer
                                // exists.
                                if (isViewAlive()) {
                                    hideProgressDialog();
                                }
                            }

                            @Override
                            @Nullable
                            protected Integer getErrorMessage(Throwable throwable) {
                                // Any failure shows the same message, whatever the throwable.
                                return R.string.message_error_updating_preferences;
                            }
                        });

                break;
        }
    }

    final void onPreferenceTapped(PreferenceMenuItem preferenceMenuItem) {
        switch (preferenceMenuItem) {
            // Only DEFAULT_HOMEPAGE acts on a tap; taps on SHOP_OFFERS do nothing here, because
            // its change arrives through the switch callback.
            case DEFAULT_HOMEPAGE:
                Intent intent = Henson.with(getContext()).gotoSelectHomepageActivity().build();
                startActivity(intent);
                break;
        }
    }

    @Override
    @Nullable
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PREFERENCES;
    }
}
