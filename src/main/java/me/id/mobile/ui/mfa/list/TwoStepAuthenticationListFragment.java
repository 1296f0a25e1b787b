/*
 * Shows the signed-in user's two-step verification accounts and lets the user add TOTP accounts by
 * scanning a QR code. getAccounts merges accounts from MfaController with FIDO keys from
 * U2fController into one entry per account name. The adapter is refilled from that list when it is
 * created, on each resume and after a successful add. Tapping a method opens a TOTP code screen or
 * a FIDO key details screen. Both the add menu item and the empty view's button start the QR
 * reader for a result, and onActivityResult passes the scanned text to createTotpFromUrl, which
 * saves the new method through MfaController.
 */
package me.id.mobile.ui.mfa.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.exception.DuplicateEntityException;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.TotpHepler;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.model.Session;
import me.id.mobile.model.mfa.IdMeVerificationMethod;
import me.id.mobile.model.mfa.MfaVerificationAccount;
import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.model.mfa.TotpVerificationMethod;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.customview.CommonEmptyView;
import me.id.mobile.ui.mfa.qr.QrCodeReaderActivity;

import timber.log.Timber;

@FragmentWithArgs
public class TwoStepAuthenticationListFragment extends ListBaseFragment<TwoStepAuthenticationListAdapter> {

    /**
     * Uses the ZXing integrator's own request code, so IntentIntegrator.parseActivityResult
     * recognises the reader's result in onActivityResult.
     */
    private static final int READ_QR_CODE_REQUEST_CODE = IntentIntegrator.REQUEST_CODE;

    @Inject
    SessionController sessionController;

    @Inject
    MfaController mfaController;

    @Inject
    U2fController u2fController;

    @BindView(R.id.emptyView)
    CommonEmptyView commonEmptyView;

    @LayoutRes
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_two_step_authentication;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.TWO_STEP_AUTHENTICATION;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The empty view's default button starts the same QR scan flow as the add menu item.
        commonEmptyView.setOnDefaultActionButtonClicked(this::addNewAccount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list matches the controllers' current data when the user
        // comes back from another screen; the empty view shows only when there are no items.
        adapter.setItems(getAccounts());
        commonEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }



    @NonNull
    @Override
    protected TwoStepAuthenticationListAdapter createRecyclerViewAdapter() {
        // Assigns the field as well as returning it, because onResume and the add flow use adapter
        // directly; taps go to onVerificationMethodTapped.
        adapter = new TwoStepAuthenticationListAdapter(o -> onVerificationMethodTapped(o));
        adapter.setItems(getAccounts());
        return adapter;
    }

    private List<MfaVerificationAccount> getAccounts() {
        Stream<MfaVerificationAccount> fidoAccounts = Stream.of(u2fController.getIdentityMetadata())
                .groupBy(IdentityMetadata::getEmail)
                .map(stringListEntry -> {
                    List<MfaVerificationMethod> methods = Stream.of(stringListEntry.getValue())
                            .map(identityMetadata -> (MfaVerificationMethod) new IdMeVerificationMethod(identityMetadata)).toList();
                    return MfaVerificationAccount.builder()
                            .accountName(stringListEntry.getKey())
                            .verificationMethods(methods)
                            .build();
                });
        return Stream.concat(Stream.of(mfaController.getUserAccounts()), fidoAccounts)
                .flatMap(Stream::of)
                .groupBy(MfaVerificationAccount::getAccountName)
                .map(stringListEntry -> {
                    List<MfaVerificationMethod> methods = Stream.of(stringListEntry.getValue())
                            .map(MfaVerificationAccount::getVerificationMethods)
                            .flatMap(Stream::of).toList();
                    return MfaVerificationAccount.builder()
                            .accountName(stringListEntry.getKey())
                            .verificationMethods(methods)
                            .build();
                } )
                .sortBy(MfaVerificationAccount::getAccountName)
                .toList();
    }

    /**
     * Chooses the screen from the method's type, and each case casts to the class for that type;
     * any type other than TOTP or ID_ME throws IllegalStateException.
     */
    final void onVerificationMethodTapped(MfaVerificationMethod verificationMethod) {
        Intent intent;
        switch (verificationMethod.getType()) {
            case TOTP:
                intent = Henson.with(getContext())
                        .gotoGenerateMfaSecurityCodeActivity()
                        .totpVerificationMethod((TotpVerificationMethod) verificationMethod)
                        .build();
                break;
            case ID_ME:
                intent = Henson.with(getContext())
                        .gotoFidoDetailsActivity()
                        .fidoKey(((IdMeVerificationMethod) verificationMethod).getIdentityMetadata())
                        .build();
                break;
            default:
                throw new IllegalStateException(String.format(Locale.US, "Unhandled verification type, type = %s", verificationMethod));
        }
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the menu before inflating, so the add item appears only once even if the menu
        // already holds items.
        menu.clear();
        inflater.inflate(R.menu.add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the add item and leaves every other item to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.add:
                addNewAccount();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    void addNewAccount() {
        Intent intent = QrCodeReaderActivity.getQrCodeReaderInetnt(this);
        startActivityForResult(intent, READ_QR_CODE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and cancelled results never reach the superclass. A
        // null parse result or null contents means nothing is added.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == READ_QR_CODE_REQUEST_CODE) {
                Optional.ofNullable(IntentIntegrator.parseActivityResult(requestCode, resultCode, data))
                        .map(IntentResult::getContents)
                        .ifPresent(this::createTotpFromUrl);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Reads the secret and period from the scanned URI, and the issuer and account name from its
     * path. If the secret or the name is null or empty, an alert is shown. Without a signed-in
     * session, only a warning is logged and nothing is saved. Otherwise the method is stored for
     * the session's user.
     */
    final void createTotpFromUrl(String url) {
        // The url carries the TOTP secret, so it is not logged
        Timber.d("Qr code url received");
        Uri uri = Uri.parse(url);
        String secret = TotpHepler.getSecret(uri);
        String issuer = TotpHepler.getIssuerName(uri.getPath());
        String name = TotpHepler.getAccountName(uri.getPath());

        if(StringUtils.stringIsNullOrEmpty(secret) || StringUtils.stringIsNullOrEmpty(secret) || StringUtils.stringIsNullOrEmpty(name)) {
            showAlert(R.string.there_was_an_error_decoding_this_qr);
        } else {
            Integer period = TotpHepler.getPeriod(uri);

            Session session = sessionController.getSession().orElse(null);
            if(session == null) {
                Timber.w("There is no signed in user");
            } else {
                TotpVerificationMethod totpVerificationMethod = (TotpVerificationMethod) new TotpVerificationMethod()
                        .setUserId(session.getUser().getId())
                        .setIssuer(issuer)
                        .setSeed(secret)
                        .setPeriod(period)
                        .setName(name);
                mfaController.addMfaVerificationAccount(totpVerificationMethod)
                        .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                        .subscribe(new GeneralCompletableSubscriber(this) {
                            @Override
                            @Nullable
                            protected Integer getErrorMessage(Throwable throwable) {
                                // A duplicate account gets its own message; other errors fall back
                                // to the general subscriber's message.
                                if (throwable instanceof DuplicateEntityException) {
                                    return R.string.mfa_account_already_added_error;
                                } else {
                                    return super.getErrorMessage(throwable);
                                }
                            }
                            @Override
                            public void onCompleted() {
                                // Once the account is saved, the list is rebuilt from both
                                // controllers and the empty view is updated, as in onResume.
                                super.onCompleted();
                                adapter.setItems(getAccounts());
                                commonEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            }
                        });
            }

        }
    }
}
