/*
 * Shows the signed-in user's avatar and an email, phone and address list under a common header,
 * and lets the user change the avatar, open email change, or resend or cancel a pending email
 * change. The user's data arrives from `userController` when the view is created and again from
 * the database on resume, and each time `bindUser` fills the header image and rebuilds the list.
 * Tapping the header text opens a dialog of photo actions. The chosen action runs a camera or
 * gallery pick, then an upload, then an image refresh. Every Rx chain is bound to the view's
 * lifecycle, so callbacks that touch `header` or `adapter` stop once the view is destroyed.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.miguelbcr.ui.rx_paparazzo.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo.entities.Response;
import com.miguelbcr.ui.rx_paparazzo.entities.UserCanceledException;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.ActionAdapter;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.common.PhotoAction;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.ui.IntentHelper;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.User;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.CommonHeaderFragment;
import me.id.mobile.ui.common.CommonMenuItem;
import me.id.mobile.ui.common.adapter.CommonHeaderAdapter;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

@FragmentWithArgs
public class PersonalInfoFragment extends CommonHeaderFragment<CommonMenuItem> {

    /**
     * Static, so one instance is shared by every fragment instance in the process, and `bindUser`
     * changes its text and pending flag in place.
     */
    private final static EmailMenuItem EMAIL_ITEM = new EmailMenuItem(
            R.drawable.ic_mail,
            WalletApplication.getContext().getString(R.string.email),
            null,
            true,
            true,
            false);

    /**
     * Added to the list only when the user has a non-empty phone; `bindUser` overwrites its text.
     */
    private final static CommonMenuItem PHONE_ITEM = new CommonMenuItem(
            R.drawable.ic_phone,
            WalletApplication.getContext().getString(R.string.phone),
            null,
            false,
            false);

    /**
     * Added to the list only when the user has a non-empty location, which becomes its text.
     */
    private final static CommonMenuItem ADDRESS_ITEM = new CommonMenuItem(
            R.drawable.ic_address,
            WalletApplication.getContext().getString(R.string.address),
            null,
            false,
            false);

    @Inject
    UiHelper uiHelper;

    @Inject
    UserController userController;

    @Override
    protected @LayoutRes
    int getLayoutResId() {
        return R.layout.fragment_personal_info;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PERSONAL_INFO;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebinds on each emitted user until the view is destroyed, so later updates from the
        // controller refresh the screen while it is shown.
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

    @Override
    protected void setupHeader() {
        super.setupHeader();

        header.getTextView()
                .setOnClickListener(v -> {
                    // The filter drops CAMERA only when the device reports no camera, so a
                    // camera-less device is offered only the other actions.
                    List<PhotoAction> items = Stream.of(PhotoAction.values())
                            .filterNot(profilePhotoAction -> !IntentHelper.deviceHasCameraAbility()
                                    && Objects.equals(profilePhotoAction, PhotoAction.CAMERA))
                            .collect(Collectors.toList());

                    ActionAdapter adapter = new ActionAdapter<PhotoAction>(items,
                            option -> onPhotoActionSelected(option));

                    MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                            .adapter(adapter, null)
                            .build();
                    // The adapter receives the built dialog.
                    adapter.setDialog(dialog);
                    dialog.show();
                });
    }

    /**
     * Runs a photo pick, then an upload, then an image refresh, as one Single whose errors all
     * reach the subscriber below.
     */
    final void onPhotoActionSelected(PhotoAction action) {

        // Deferred so the RxPaparazzo builder is created only on subscription, and so the
        // IllegalStateException for an unknown action is delivered as an error rather than thrown
        // here.
        Observable.defer(() -> {
            RxPaparazzo.BuilderImage<PersonalInfoFragment> builderImage =
                    RxPaparazzo.takeImage(PersonalInfoFragment.this);

            final Observable<Response<PersonalInfoFragment, String>> observable;
            switch (action) {
                case CAMERA:
                    observable = builderImage.usingCamera();
                    break;
                case GALLERY:
                    observable = builderImage.usingGallery();
                    break;
                default:
                    // Reaches the subscriber as an error; it is not an HttpException, so
                    // `getErrorMessage` returns null for it.
                    throw new IllegalStateException("Option is not recognized");
            }
            return observable;

        })
                .toSingle()
                .flatMap(response -> response.resultCode() == Activity.RESULT_OK
                        ? Single.just(new File(response.data()))
                        : Single.error(new UserCanceledException()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                        .forSingle())
                .doOnSuccess(file -> showProgressDialog())
                .flatMap(file -> userController.changeProfileImage(file)
                        .toSingleDefault(file))
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                        .forSingle())
                .subscribe(new GeneralSingleSubscriber<File>(this) {

                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        uiHelper.loadCircleImage(file,
                                R.drawable.image_place_holder,
                                header.getIconImageView());
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the progress dialog shown before the
                        // upload is always hidden again.
                        super.onFinished();
                        hideProgressDialog();
                    }

                    @Override
                    protected boolean alertOnError(Throwable throwable) {
                        return !(throwable instanceof UserCanceledException);
                    }

                    @Nullable
                    @Override
                    protected Integer getErrorMessage(Throwable throwable) {
                        // Only HTTP failures get the upload-specific message. For any other error
                        // this returns null.
                        return throwable instanceof HttpException
                                ? R.string.message_error_uploading_profile_image
                                : null;
                    }
                });
    }

    /**
     * Replaces the whole list each time. Email is always the first row, and phone and address
     * follow only when non-empty.
     */
    private void bindUser(User user) {
        uiHelper.loadCircleImage(user.getAvatarUrl(), R.drawable.image_place_holder,
                header.getIconImageView());

        // Shows the pending address while a change is unconfirmed. Example: email a@x and
        // unconfirmed b@x gives text b@x with pending true. With unconfirmed null, it gives a@x
        // with pending false.
        EMAIL_ITEM.setText(Optional.ofNullable(user.getUnconfirmedEmail())
                .orElse(user.getEmail()));
        EMAIL_ITEM.setPendingEmail(!StringUtils.stringIsNullOrEmpty(user.getUnconfirmedEmail()));

        List<CommonMenuItem> items = new ArrayList<>(Collections.singletonList(EMAIL_ITEM));
        if (!StringUtils.stringIsNullOrEmpty(user.getPhone())) {
            PHONE_ITEM.setText(user.getPhone());
            items.add(PHONE_ITEM);
        }

        if (!StringUtils.stringIsNullOrEmpty(user.getLocation())) {
            ADDRESS_ITEM.setText(user.getLocation());
            items.add(ADDRESS_ITEM);
        }

        adapter.setItems(items);
    }

    @Override
    protected @NonNull
    CommonHeaderAdapter<CommonMenuItem> createCommonHeaderAdapter() {
        // The two lambdas are the resend and cancel actions for a pending email.
        return new PersonalInfoAdapter<CommonMenuItem>(
                option -> onOptionTapped(option),
                () -> onResendPendingEmailTapped(),
                () -> onCancelPendingEmailTapped());
    }

    @Override
    protected List<CommonMenuItem> getOptions() {
        // Gives all three items in fixed order, before any user is bound. `bindUser` later drops
        // empty phone or address rows.
        return Arrays.asList(
                EMAIL_ITEM,
                PHONE_ITEM,
                ADDRESS_ITEM);
    }

    final void onCancelPendingEmailTapped() {
        userController.cancelConfirmationEmail()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                        .forSingle())
                .subscribe(new GeneralSingleSubscriber<User>(this) {
                    @Override
                    public void onSuccess(User user) {
                        super.onSuccess(user);
                        // Rebinds with the returned user, which clears the pending flag if that
                        // user has no unconfirmed email.
                        bindUser(user);
                    }

                    @Nullable
                    @Override
                    protected Integer getSuccessMessage() {
                        return R.string.message_success_cancel_change_email;
                    }

                    @Nullable
                    @Override
                    protected Integer getErrorMessage(Throwable throwable) {
                        return R.string.message_error_cancel_change_email;
                    }
                });
    }

    final void onResendPendingEmailTapped() {
        // Completes with no data, so the list is not rebound; only a success or error message is
        // shown.
        userController.resendConfirmationEmail()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                        .forCompletable())
                .subscribe(new GeneralCompletableSubscriber(this) {
                    @Nullable
                    @Override
                    protected Integer getSuccessMessage() {
                        return R.string.message_success_resend_pending_email;
                    }

                    @Nullable
                    @Override
                    protected Integer getErrorMessage(Throwable throwable) {
                        return R.string.message_error_resend_pending_email;
                    }
                });
    }

    @Override
    protected void onOptionTapped(CommonMenuItem option) {
        Intent intent;
        // Rows are told apart by their icon resource. Only the email row acts; phone and address
        // taps do nothing.
        switch (option.getStartDrawableRes()) {
            case R.drawable.ic_mail:
                intent = Henson.with(getContext())
                        .gotoChangeEmailActivity()
                        .build();
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResumeFromAnotherActivityOrBackground() {
        super.onResumeFromAnotherActivityOrBackground();

        // Reads the stored user, not the stream from `onViewCreated`, so changes made in another
        // activity appear on return.
        userController.getUserFromDatabase()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW)
                        .forSingle())
                .subscribe(new GeneralSingleSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        super.onSuccess(user);
                        bindUser(user);
                    }
                });
    }
}
