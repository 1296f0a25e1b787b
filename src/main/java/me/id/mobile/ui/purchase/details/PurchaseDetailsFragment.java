/*
 * Shows one purchase: the merchant name becomes the activity title, the header shows the merchant
 * logo on a white background, and four rows list the date, order number, sale amount and cash back
 * amount. The purchase arrives as a fragment argument bundled with Parceler, and uiHelper is
 * supplied by injection. Both must be set before onViewCreated, setupHeader or getOptions read
 * them. Tapping a row does nothing.
 */
package me.id.mobile.ui.purchase.details;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.Purchase;
import me.id.mobile.ui.common.CommonHeaderFragment;
import me.id.mobile.ui.common.CommonMenuItem;

@FragmentWithArgs
public class PurchaseDetailsFragment extends CommonHeaderFragment<CommonMenuItem> {

    /**
     * This is a required argument: PurchaseDetailsFragmentBuilder.injectArguments throws if its
     * flag key is missing from the arguments.
     */
    @Arg(bundler = ParcelerArgsBundler.class)
    Purchase purchase;

    @Inject
    UiHelper uiHelper;

    @Override
    protected
    @LayoutRes
    int getLayoutResId() {
        return R.layout.fragment_purchase_details;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PURCHASE_DETAIL;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(purchase.getMerchantName());
    }

    @Override
    protected void setupHeader() {
        super.setupHeader();
        // Header text is cleared, which leaves the icon view as its content; uiHelper fills that
        // view from the logo URL, given the purchase's placeholder.
        header.setBackgroundColor(getResources().getColor(R.color.white));
        header.setText(null);
        uiHelper.loadImage(
                purchase.getLogoUrl(),
                purchase.getPlaceholder(),
                header.getIconImageView()
        );
    }

    @Override
    protected List<CommonMenuItem> getOptions() {
        // Rows are rebuilt on each call from the current purchase. The same two false flags are
        // passed to every row. Money values are formatted by UiHelper, and the date uses the
        // device's date format.
        return Arrays.asList(
                new CommonMenuItem(
                        R.drawable.ic_alarm,
                        getString(R.string.purchase_date),
                        DateHelper.getDeviceDateFormat().format(purchase.getDate()),
                        false,
                        false
                ),
                new CommonMenuItem(
                        R.drawable.ic_box,
                        getString(R.string.order_number),
                        purchase.getOrderId(),
                        false,
                        false
                ),
                new CommonMenuItem(
                        R.drawable.ic_dolar,
                        getString(R.string.order_total),
                        UiHelper.getStringRepresentationOfMoney(purchase.getSaleAmount()),
                        false,
                        false
                ),
                new CommonMenuItem(
                        R.drawable.ic_dolar,
                        getString(R.string.cash_back_total),
                        UiHelper.getStringRepresentationOfMoney(purchase.getCashBackAmount()),
                        false,
                        false
                )
        );
    }

    /**
     * Every row is informational, so taps are ignored.
     */
    @Override
    protected void onOptionTapped(CommonMenuItem option) {
    }
}
