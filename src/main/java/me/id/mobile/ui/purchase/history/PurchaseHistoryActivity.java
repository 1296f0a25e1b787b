/*
 * Hosts the purchase history list in a toolbar activity: createFragment returns a
 * PurchaseHistoryFragment built with no authorization event, and the navigation icon is shown.
 */
package me.id.mobile.ui.purchase.history;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class PurchaseHistoryActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new PurchaseHistoryFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
