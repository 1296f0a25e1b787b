/*
 * Shows the navigation menu: a header with the signed-in user's avatar, name and email, and a list
 * of every NavigationMenuOption. onViewCreated fills the header from userController and installs
 * the option list. A tap on an option either starts that option's screen or, for sign out,
 * confirms and then logs out. The header is refreshed from the database each time the screen
 * returns from another activity or from background. Both user subscriptions stop at DESTROY_VIEW,
 * so bindUser never touches views after they have been unbound.
 */
package me.id.mobile.ui.navigationmenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.User;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class NavigationMenuFragment extends BaseFragment {

    @BindView(R.id.profile_image) ImageView profileImage;
    @BindView(R.id.full_name) TextView fullName;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.recyclerView) RecyclerView optionsRecyclerView;

    @Inject UiHelper uiHelper;
    @Inject UserController userController;
    @Inject AuthController authController;

    @Override
    protected
    @LayoutRes
    int getLayoutResId() {
        return R.layout.fragment_navigation_menu;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.MENU;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpHeader();
        setUpOptions();
    }

    private void setUpHeader() {
        // The subscription ends at DESTROY_VIEW because bindUser writes to bound views, and those
        // views are released when the view is destroyed; any user emitted later is dropped.
        userController.getUser()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                .subscribe(new GeneralObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        super.onNext(user);

                        bindUser(user);
                    }
                });
    }

    /**
     * Called for each emitted user, so the header shows the most recent one; the placeholder
     * drawable is used while the avatar loads.
     */
    protected void bindUser(User user) {
        uiHelper.loadCircleImage(user.getAvatarUrl(), R.drawable.profile_placeholder, profileImage);

        fullName.setText(user.getFullName());
        email.setText(user.getEmail());
    }

    private void setUpOptions() {
        // Every enum constant is listed, in declaration order, and each tap is routed to
        // onOptionTapped.
        NavigationMenuAdapter<NavigationMenuOption> adapter = new NavigationMenuAdapter<>(option -> onOptionTapped((NavigationMenuOption) option));
        adapter.setItems(NavigationMenuOption.values());

        optionsRecyclerView.setAdapter(adapter);
        optionsRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        optionsRecyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("ConstantConditions")
    final void onOptionTapped(@NonNull NavigationMenuOption option) {
        Intent intent;

        switch (option) {
            case MY_IDS:
                intent = Henson.with(getContext())
                        .gotoMyIdsActivity()
                        .build();
                break;
            case MY_LOGINS:
                intent = Henson.with(getContext())
                        .gotoMyLoginsActivity()
                        .build();
                break;
            case SETTINGS:
                intent = Henson.with(getContext())
                        .gotoSettingActivity()
                        .build();
                break;
            case TWO_STEP_AUTHENTICATION:
                intent = Henson.with(getContext())
                        .gotoTwoStepAuthenticationListActivity()
                        .build();
                break;
            case SECURITY:
                intent = Henson.with(getContext())
                        .gotoSecurityActivity()
                        .build();
                break;
            case ACTIVITY:
                intent = Henson.with(getContext())
                        .gotoActivityListActivity()
                        .build();
                break;
            case MY_CASH:
                intent = Henson.with(getContext())
                        .gotoMyCashActivity()
                        .build();
                break;
            case HELP:
                intent = Henson.with(getContext())
                        .gotoHelpActivity()
                        .build();
                break;
            case SIGN_OUT:
                onSignOutTapped();
                return;
            default:
                throw new IllegalStateException("Option is not recognized");
        }

        startActivity(intent);
    }

    private void onSignOutTapped() {
        // Logout runs only when the user confirms with OK; choosing no just closes the dialog and
        // leaves the session unchanged.
        new MaterialDialog.Builder(getContext())
                .title(R.string.log_out_question)
                .content(R.string.warning_log_out_text)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.no)
                .onPositive((dialog, which) -> {
                    authController.logout(getActivity())
                            .subscribe(new GeneralCompletableSubscriber() {
                                @Override
                                public void onFinished() {
                                    super.onFinished();
                                    // The sign-in screen is started in onFinished. CLEAR_TASK
                                    // together with NEW_TASK empties the current task, so Back
                                    // cannot return to screens that need a signed-in user.
                                    Intent intent = Henson.with(WalletApplication.getContext())
                                            .gotoSignInSignUpActivity()
                                            .build()
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                                    WalletApplication.getContext().startActivity(intent);
                                }
                            });
                })
                .show();
    }

    @OnClick(R.id.back)
    void onBackOptionTapped() {
        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    protected void onResumeFromAnotherActivityOrBackground() {
        super.onResumeFromAnotherActivityOrBackground();
        // Reads the stored user rather than calling getUser again, so changes made on other
        // screens appear in the header when the user returns. forSingle adapts the lifecycle
        // binding to this single-value source.
        userController.getUserFromDatabase()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forSingle())
                .subscribe(new GeneralObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        super.onNext(user);
                        bindUser(user);
                    }
                });
    }
}
