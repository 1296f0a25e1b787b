/*
 * Binds the fragment's card view from the inflated layout after the superclass binds its own
 * views, and clears it on unbind. findRequiredViewAsType fails if R.id.cardView is missing or is
 * not a CardView.
 */
package me.id.mobile.ui.myids.details;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.card.CardView;

public class MyIdsDetailsFragment_ViewBinding<T extends MyIdsDetailsFragment> extends ListBaseFragment_ViewBinding<T> {
  @UiThread
  public MyIdsDetailsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.commonCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'commonCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.commonCardView = null;
  }
}
