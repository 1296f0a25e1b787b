/*
 * Hosts NavigationMenuFragment as the single fragment of its screen. The fragment is built with no
 * arguments, so its authorizationEvent is never set from here.
 */
package me.id.mobile.ui.navigationmenu;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class NavigationMenuActivity extends SingleFragmentActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new NavigationMenuFragmentBuilder().build();
    }
}
