/*
 * Builds an explicit Intent that opens SettingActivity. This class puts no values into the bundler
 * before build merges its bundle into the intent.
 */
package me.id.mobile.ui.setting;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SettingActivity$$IntentBuilder {

    private Intent intent;
    private Bundler bundler = Bundler.create();

    public SettingActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, SettingActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
