/*
 * Shows the user's cash-back figures as a list under a header image and text. When the base class
 * asks for options, getOptions creates four menu items, subscribes to the user stream and returns
 * the items in display order. Each user value rewrites the text of the first three items and
 * refreshes the adapter. Only the fourth item reacts to taps, opening the purchase history screen.
 */
package me.id.mobile.ui.cashback;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Objects;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.User;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.CommonHeaderFragment;
import me.id.mobile.ui.common.CommonMenuItem;

@FragmentWithArgs
public class MyCashFragment extends CommonHeaderFragment<CommonMenuItem> {

    @Inject
    UserController userController;

    private CommonMenuItem currentCashBackItem;
    private CommonMenuItem lifetimeCashBackItem;
    private CommonMenuItem nextPayoutDateItem;
    private CommonMenuItem purchaseHistoryItem;

    @Override
    protected void setupHeader() {
        super.setupHeader();
        header.setImage(getDrawable(R.drawable.my_cash_wallet));
        header.setText(R.string.help_header_my_cash_description);
    }

    /**
     * The three value items start with null text and are filled in later by bindUserInformation;
     * the purchase history item puts its label in the third argument instead of the second and
     * passes true for both flags.
     */
    private void setupOptions() {
        currentCashBackItem = new CommonMenuItem(
                R.drawable.ic_dolar,
                getString(R.string.current_cash_back),
                null,
                false,
                false);
        lifetimeCashBackItem = new CommonMenuItem(
                R.drawable.ic_dolar,
                getString(R.string.lifetime_cash_back),
                null,
                false,
                false);
        nextPayoutDateItem = new CommonMenuItem(
                R.drawable.ic_alarm,
                getString(R.string.next_payout_date),
                null,
                false,
                false);
        purchaseHistoryItem = new CommonMenuItem(
                R.drawable.ic_flag,
                null,
                getString(R.string.purchase_history),
                true,
                true);

        // bindToLifecycle ties the subscription to the fragment's lifecycle, so user updates stop
        // once it ends; a new subscription is made each time setupOptions runs.
        userController
                .getUser()
                .compose(bindToLifecycle())
                .subscribe(new GeneralObserver<User>() {
            @Override
            public void onNext(User user) {
                super.onNext(user);
                bindUserInformation(user);
            }
        });
    }

    /**
     * Changes the existing item objects in place instead of building a new list, so
     * notifyDataSetChanged is what makes the adapter redraw them.
     */
    private void bindUserInformation(@NonNull User user) {
        currentCashBackItem.setText(UiHelper.getStringRepresentationOfMoney(user.getCashBackBalance()));
        lifetimeCashBackItem.setText(UiHelper.getStringRepresentationOfMoney(user.getCashBackLifetime()));
        // A missing payout date sets the text to null instead of formatting it; otherwise the date
        // is shown in the device's date format.
        nextPayoutDateItem.setText(user.getPayoutDate() == null ?
                null :
                DateHelper.getDeviceDateFormat().format(user.getPayoutDate()));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected List<CommonMenuItem> getOptions() {
        // setupOptions must run first because it creates the items the list holds; without it the
        // list would contain nulls. Arrays.asList returns a fixed-size list.
        setupOptions();
        return Arrays.asList(
                currentCashBackItem,
                lifetimeCashBackItem,
                nextPayoutDateItem,
                purchaseHistoryItem
                );
    }

    @Override
    protected void onOptionTapped(CommonMenuItem option) {
        // The tapped option is compared with the stored field, so only the purchase history item
        // starts an activity and taps on the other three items do nothing.
        if (Objects.equals(option, purchaseHistoryItem)) {
            Intent intent = Henson.with(getContext())
                    .gotoPurchaseHistoryActivity()
                    .build();
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.MY_CASH;
    }
}
