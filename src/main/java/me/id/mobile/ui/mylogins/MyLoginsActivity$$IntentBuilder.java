/*
 * Builds an explicit intent that opens MyLoginsActivity. No extras are ever set, so build copies
 * an empty bundle into it.
 */
package me.id.mobile.ui.mylogins;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class MyLoginsActivity$$IntentBuilder {

	private Intent intent;
	private Bundler bundler;

	public MyLoginsActivity$$IntentBuilder(Context context) {
		intent = new Intent(context, MyLoginsActivity.class);
		bundler = Bundler.create();
	}


	public Intent build() {
		intent.putExtras(bundler.get());
		return intent;
	}
}
