/*
 * Shows the details of one consent. The @InjectExtra consent field is passed to
 * ConsentDetailsFragmentBuilder to create the single hosted fragment, and the toolbar shows a
 * navigation icon.
 */
package me.id.mobile.ui.consent.details;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.Consent;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class ConsentDetailsActivity extends SingleFragmentWithToolbarActivity {

	@InjectExtra
	Consent consent;

	@Override
	protected boolean showNavigationIcon() {
		return true;
	}

	@NonNull
	@Override
	protected BaseFragment createFragment() {
		return new ConsentDetailsFragmentBuilder(consent).build();
	}
}
