/*
 * Shows the current TOTP code for one verification method and counts down the seconds left in its
 * window. When the view is created it builds a TotpClock from the method's period and a Totp from
 * its seed, then fills the labels and the progress ring's colours. Each onResume starts a ticker
 * that rereads the clock and recomputes the code until the fragment pauses. Tapping the method
 * name opens the removal screen, and an OK result from it finishes this activity with OK.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.github.runly.circularprogressview.ProgressView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.controller.MfaController;
import me.id.mobile.model.mfa.TotpVerificationMethod;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ActivityRequest;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.BaseFragment;

import org.jboss.aerogear.security.otp.Totp;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@FragmentWithArgs
public class GenerateMfaSecurityCodeFragment extends BaseFragment {

    /**
     * Filled from the arguments set by GenerateMfaSecurityCodeFragmentBuilder, and read by the
     * TOTP setup, the labels and the delete action, so the fragment must be created through that
     * builder.
     */
    @Arg(bundler = ParcelerArgsBundler.class) TotpVerificationMethod totpVerificationMethod;
    @BindView(R.id.progress) ProgressView progress;
    @BindView(R.id.percentage) TextView percentage;
    @BindView(R.id.code) TextView code;
    @BindView(R.id.account_name) TextView accountName;
    @BindView(R.id.verification_type) TextView verificationType;
    @BindView(R.id.verification_issuer) TextView verificationIssuer;
    @BindView(R.id.account_verification_method_image_view) ImageView accountVerificationMethodImageView;

    @Inject MfaController mfaController;
    /**
     * Both are created in onViewCreated and read on every tick; onViewCreated runs before
     * onResume, so they exist when the ticker starts.
     */
    private Totp totp;
    private TotpClock totpClock;

    @LayoutRes
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_generate_mfa_security_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeTotp();
        initializeViews();
    }

    private void initializeTotp() {
        totpClock = TotpClock.getClock(totpVerificationMethod);
        // Built on the same clock as the countdown, so the code and the displayed seconds share
        // one window length.
        totp = new Totp(totpVerificationMethod.getSeed(), totpClock);
    }

    private void initializeViews() {
        accountName.setText(totpVerificationMethod.getName());
        verificationIssuer.setText(totpVerificationMethod.getIssuer());
        verificationType.setText(totpVerificationMethod.getType().toString());
        accountVerificationMethodImageView.setImageDrawable(getResources().getDrawable(R.drawable.forbiden_icon));

        final TypedArray typedArray = WalletApplication.getContext().getResources()
                .obtainTypedArray(R.array.loading_spinner_colors);
        // A colour missing from the array falls back to 0; the array is recycled once the ints are
        // copied out.
        final int[] colors = Stream.range(0, typedArray.length()).mapToInt(pos -> typedArray.getColor(pos, 0))
                .toArray();
        typedArray.recycle();

        progress.setStrokeColors(colors);
    }

    @Override
    public void onResume() {
        super.onResume();

        startTimer();
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.GENERATE_SECURITY_CODE;
    }

    private void startTimer() {
        // getIntervalProgress returns the percent of the window already gone, and the cast
        // truncates it, e.g. 12.5 s into a 30 s window gives 12500 / 300 = 41.67, so 41. The ring
        // is set here once per resume, while the ticks update only the text.
        progress.setProgress((int)totpClock.getIntervalProgress());

        // Fires at once and then every 800 ms, so the countdown never lags by more than a second.
        // Dropped ticks cost nothing because each tick reads the clock again. The ticker stops at
        // PAUSE, before the unbind step nulls the views, and onResume() starts it again.
        Observable.interval(0, 800, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);

                        // Seconds left in the window: with a 30 s interval and 12 s elapsed it
                        // shows 18, counting down to 1 and then wrapping to 30.
                        percentage.setText(String.valueOf(totpClock.getInterval() - totpClock.getElapsedIntervalTime()));
                        code.setText(totp.now());
                    }
                });
    }

    @Override
    public void onActivityResult(@NonNull ActivityRequest request, @NonNull ActivityResult result, Intent data) {
        // Any non-OK result goes to the base class unchanged.
        if(result != ActivityResult.OK) {
            super.onActivityResult(request, result, data);
            return;
        }

        switch(request) {
            case DELETE_ACCOUNT:
                // The method was removed, so this screen closes and reports OK to whoever started
                // it.
                finishActivity(ActivityResult.OK);
                break;
            default:
                super.onActivityResult(request, result, data);
                break;
        }
    }

    @OnClick(R.id.method_name)
    void onDeleteAccountTapped() {
        // Opens the removal screen for this same method; its OK result comes back through
        // onActivityResult as DELETE_ACCOUNT.
        final Intent intent = Henson.with(getContext())
                .gotoMfaRemoveVerificationMethodActivity()
                .verificationMethod(totpVerificationMethod)
                .build();
        startActivityForResult(intent, ActivityRequest.DELETE_ACCOUNT);
    }
}
