/*
 * Builds the intent that opens MyIdsDetailsActivity, with the affiliation wrapped as a Parcelable
 * in a bundle. The affiliation step returns an AllSet, so build can only be reached after the
 * affiliation is given; build then copies the bundle into the intent.
 */
package me.id.mobile.ui.myids.details;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import me.id.mobile.model.affiliation.Affiliation;

import org.parceler.Parcels;

public class MyIdsDetailsActivity$$IntentBuilder {

	private Intent intent;
	private Bundler bundler;

	public MyIdsDetailsActivity$$IntentBuilder(Context context) {
		intent = new Intent(context, MyIdsDetailsActivity.class);
		bundler = Bundler.create();
	}


	public AllSet affiliation(Affiliation affiliation) {
		bundler.put("affiliation", Parcels.wrap(affiliation));
		return new AllSet();
	}

	public class AllSet {
		public Intent build() {
			intent.putExtras(bundler.get());
			return intent;
		}
	}
}
