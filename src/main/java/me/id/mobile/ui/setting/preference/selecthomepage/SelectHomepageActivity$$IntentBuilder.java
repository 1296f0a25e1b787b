/*
 * Builds an explicit Intent that opens SelectHomepageActivity, with a Henson Bundler collecting
 * extras; no setter here adds any, so build only copies an empty set of extras onto the intent.
 */
package me.id.mobile.ui.setting.preference.selecthomepage;

/**
 * This is generated class.
 * Please do not modify this one.
 */
public class SelectHomepageActivity$$IntentBuilder {

  private android.content.Intent intent;

  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public SelectHomepageActivity$$IntentBuilder(android.content.Context context) {
    intent = new android.content.Intent(context, me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageActivity.class);
  }

  

  public android.content.Intent build() {
    // Each call copies the bundler's current extras onto the same Intent object and returns that
    // one instance.
    intent.putExtras(bundler.get());
    return intent;
  }
}
