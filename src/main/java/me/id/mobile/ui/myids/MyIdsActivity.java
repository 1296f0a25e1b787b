/*
 * Screen that hosts one MyIdsFragment, built with no arguments, under a toolbar, and shows the
 * toolbar's navigation icon.
 */
package me.id.mobile.ui.myids;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class MyIdsActivity extends SingleFragmentWithToolbarActivity {
  @NonNull @Override protected BaseFragment createFragment() {
    return new MyIdsFragmentBuilder().build();
  }

  @Override protected boolean showNavigationIcon() {
    return true;
  }
}
