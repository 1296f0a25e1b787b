/*
 * Builds the Intent that opens DeleteLoginActivity. The constructor targets the activity class,
 * and connection() stores the wrapped Connection under the key the extra injector reads. Only the
 * returned AllSet exposes build(), so a connection has to be given before an Intent can be
 * produced.
 */
package me.id.mobile.ui.mylogins.delete;

// Generated code from Henson. Do not modify!
public class DeleteLoginActivity$$IntentBuilder {
  private android.content.Intent intent;

  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public DeleteLoginActivity$$IntentBuilder(android.content.Context context) {
    intent = new android.content.Intent(context, DeleteLoginActivity.class);
  }

  public AllSet connection(me.id.mobile.model.connection.Connection connection) {
    bundler.put("connection", org.parceler.Parcels.wrap(connection));
    return new AllSet();
  }

  public class AllSet {
    public android.content.Intent build() {
      // Copies everything collected in the bundler into the one Intent created by the constructor
      // and returns it.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
