/*
 * Binds the purchase history screen's empty-state view after the parent list binding runs, and
 * clears that reference again on unbind.
 */
package me.id.mobile.ui.purchase.history;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonEmptyView;

@SuppressWarnings("UnusedDeclaration")
public class PurchaseHistoryFragment_ViewBinding<T extends PurchaseHistoryFragment> extends ListBaseFragment_ViewBinding<T> {
    @UiThread
    public PurchaseHistoryFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the layout lacks emptyView or that view is not a CommonEmptyView.
        target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'commonEmptyView'", CommonEmptyView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which may clear this.target.
        T target = this.target;
        super.unbind();

        target.commonEmptyView = null;
    }
}
