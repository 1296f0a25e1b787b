/*
 * Shows one Consent as a header with its logo and a three-row option list: the ID groups used, the
 * authorization date and time, and a revoke action. Tapping revoke opens the consent-removal
 * activity for a result. An OK result for that request finishes this activity, and every other
 * result goes to the superclass. The consent argument must be set before the view and options are
 * built, because the title, header and options all read it.
 */
package me.id.mobile.ui.consent.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.Consent;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ActivityRequest;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.CommonHeaderFragment;
import me.id.mobile.ui.common.CommonMenuItem;

@FragmentWithArgs
public class ConsentDetailsFragment extends CommonHeaderFragment<CommonMenuItem> {

	@Inject
	UiHelper uiHelper;

	@Arg(bundler = ParcelerArgsBundler.class)
	Consent consent;

	private CommonMenuItem revokeMenuItem;

	@Nullable
	@Override
	protected AnalyticEvent getScreenAnalyticsEvent() {
		return AnalyticEvent.PGA_DETAIL;
	}

	@LayoutRes
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_purchase_details;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The cast assumes the host is ConsentDetailsActivity. If the action bar is null, the
		// title is not set to the consumer name.
		final ActionBar supportActionBar = ((ConsentDetailsActivity) getActivity()).getSupportActionBar();
		Optional.ofNullable(supportActionBar).ifPresent(actionBar -> {
			actionBar.setTitle(consent.getConsumerName());
		});
	}

	@Override
	protected void setupHeader() {
		super.setupHeader();

		header.setBackgroundColor(getResources().getColor(R.color.white));
		// The header shows no text. Its icon view gets the consent logo through uiHelper, along
		// with the consent's placeholder.
		header.setText(null);
		uiHelper.loadImage(consent.getLogoUrl(), consent.getPlaceholder(), header.getIconImageView());
	}

	@Override
	protected List<CommonMenuItem> getOptions() {
		// Builds a string of the form "<medium date> <localized 'at'> <time>", using the device's
		// date and time formats on the same consent date.
		String date = String.format(Locale.getDefault(), "%s %s %s",
				DateHelper.getDeviceMediumDateFormat().format(consent.getDate()),
				WalletApplication.getContext().getResources().getString(R.string.at),
				DateHelper.getDeviceTimeFormat().format(consent.getDate()));

		// Stored in a field so that onOptionTapped can recognize a revoke tap by equality. It is
		// recreated on every getOptions call.
		revokeMenuItem = new CommonMenuItem(R.drawable.ic_inhable, null, getString(R.string.revoke), false, true);

		return Arrays.asList(
				new CommonMenuItem(R.drawable.ic_group_2,
						getString(R.string.id_used), consent.getGroups(), false, false),
				new CommonMenuItem(R.drawable.ic_check_mark,
						getString(R.string.authorized), date, false, false),
				revokeMenuItem
		);
	}

	@Override
	protected void onOptionTapped(CommonMenuItem option) {
		if (Objects.equals(option, revokeMenuItem)) {
			Intent intent = Henson.with(getContext()).gotoConsentRemoveActivity().consent(consent).build();
			startActivityForResult(intent, ActivityRequest.REVOKE_CONSENT);
		}
	}

	@Override
	public void onActivityResult(@NonNull ActivityRequest request, @NonNull ActivityResult result, Intent data) {
		// Non-OK results and unknown requests go to the superclass. Only an OK result for
		// REVOKE_CONSENT closes this screen, passing the result on.
		if (result != ActivityResult.OK) {
			super.onActivityResult(request, result, data);
		} else {
			switch (request) {
				case REVOKE_CONSENT:
					finishActivity(result);
					break;
				default:
					super.onActivityResult(request, result, data);
			}
		}
	}
}
