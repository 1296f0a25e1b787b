/*
 * Hosts the purchase details screen in a toolbar activity: the purchase taken from the extras is
 * handed to a new PurchaseDetailsFragment, and the navigation icon is shown.
 */
package me.id.mobile.ui.purchase.details;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.Purchase;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class PurchaseDetailsActivity extends SingleFragmentWithToolbarActivity {

    @InjectExtra
    Purchase purchase;

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        // The fragment builder marks its purchase parameter as non-null.
        return new PurchaseDetailsFragmentBuilder(purchase).build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
