/*
 * Builds an explicit Intent that starts HelpActivity; build attaches the Bundler's extras, which
 * stay empty because this class has no method that adds any, and returns the Intent.
 */
package me.id.mobile.ui.setting.help;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class HelpActivity$$IntentBuilder {
    private Intent intent;

    private Bundler bundler = Bundler.create();

    public HelpActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, HelpActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());

        return intent;
    }
}
