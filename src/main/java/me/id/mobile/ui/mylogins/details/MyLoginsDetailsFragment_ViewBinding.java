/*
 * Binds the card view of MyLoginsDetailsFragment and releases it again, on top of the list
 * bindings handled by the parent binding class.
 */
package me.id.mobile.ui.mylogins.details;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.card.CommonCardView;

public class MyLoginsDetailsFragment_ViewBinding<T extends MyLoginsDetailsFragment> extends ListBaseFragment_ViewBinding<T> {
  @UiThread
  public MyLoginsDetailsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Looks up R.id.cardView in the source view and stores it as a CommonCardView on the fragment.
    target.commonCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'commonCardView'", CommonCardView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, and the card field is then cleared so
    // the fragment keeps no reference to the view.
    T target = this.target;
    super.unbind();

    target.commonCardView = null;
  }
}
