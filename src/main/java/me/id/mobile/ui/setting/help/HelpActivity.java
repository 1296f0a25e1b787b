/*
 * Creates its single fragment through HelpFragmentBuilder with no arguments set, so the
 * authorization-event flag is absent and that field is never injected; showNavigationIcon
 * returning true asks the toolbar base class for a navigation icon.
 */
package me.id.mobile.ui.setting.help;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

/**
 * The activity holding the {@link HelpFragment}.
 */
public class HelpActivity extends SingleFragmentWithToolbarActivity {

  @Override
  @NonNull
  protected BaseFragment createFragment() {
    return new HelpFragmentBuilder().build();
  }

  @Override
  protected boolean showNavigationIcon() {
    return true;
  }

}
