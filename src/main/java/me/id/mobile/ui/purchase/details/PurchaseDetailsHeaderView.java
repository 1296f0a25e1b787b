/*
 * Header view for the purchase details screen that keeps CommonHeaderView's behaviour and supplies
 * only its layout, view_purchase_header. Its constructors forward to the matching superclass
 * constructors for creation from code or from XML.
 */
package me.id.mobile.ui.purchase.details;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;

import me.id.mobile.R;
import me.id.mobile.ui.customview.CommonHeaderView;

public class PurchaseDetailsHeaderView extends CommonHeaderView {
    public PurchaseDetailsHeaderView(Context context) {
        super(context);
    }

    public PurchaseDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected
    @LayoutRes
    int getLayoutRes() {
        return R.layout.view_purchase_header;
    }
}
