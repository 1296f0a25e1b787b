/*
 * Builds an explicit Intent that opens ChangeEmailActivity. This class puts no values into the
 * bundler before build merges its bundle into the intent.
 */
package me.id.mobile.ui.setting.changeemail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ChangeEmailActivity$$IntentBuilder {

    private Intent intent;
    private Bundler bundler = Bundler.create();

    public ChangeEmailActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, ChangeEmailActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
