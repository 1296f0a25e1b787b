/*
 * Shows details of one FIDO key held in the fidoKey argument: the account email, how many times
 * the key was accessed, and when it was last accessed. onViewCreated fills the bound text views
 * once the layout exists. The confirmation button closes the hosting activity, and the overrides
 * give BaseFragment the analytics event and the layout id.
 */
package me.id.mobile.ui.mfa.fidodetails;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class FidoDetailsFragment extends BaseFragment {

    @BindView(R.id.account_name)
    TextView accountName;

    @BindView(R.id.accessed_times)
    TextView accessedTimes;

    @BindView(R.id.accessed_date)
    TextView accessedDate;

    @Arg(bundler = ParcelerArgsBundler.class)
    IdentityMetadata fidoKey;

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.FIDO_KEY_DETAILS;
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_fido_details;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountName.setText(fidoKey.getEmail());
        // A count of zero shows the not-accessed message. Any other count is formatted into
        // accessed_n_times with the default locale, so a count of 3 fills 3 into that string.
        accessedTimes.setText(fidoKey.getAccessCount() == 0 ? getString(R.string.this_key_was_not_accessed_yet) :
                String.format(Locale.getDefault(), getString(R.string.accessed_n_times), fidoKey.getAccessCount()));

        // The date row is hidden when there is no last access or the count is zero, so a date
        // never appears beside the not-accessed message. Otherwise the time and the medium date,
        // in the device formats, fill last_accessed in that order.
        if (fidoKey.getLastAccess() == null || fidoKey.getAccessCount() == 0) {
            accessedDate.setVisibility(View.GONE);
        } else {
            accessedDate.setText(String.format(Locale.getDefault(), getString(R.string.last_accessed),
                    DateHelper.getDeviceTimeFormat().format(fidoKey.getLastAccess()),
                    DateHelper.getDeviceMediumDateFormat().format(fidoKey.getLastAccess())));
        }
    }

    /**
     * Closes the whole activity, not just this fragment.
     */
    @OnClick(R.id.confirmation_ok)
    void onConfirmationButtonTapepd() {
        finishActivity();
    }
}
