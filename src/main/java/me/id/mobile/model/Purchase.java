/*
 * Models one purchase shown as an activity item: when it happened, the sale and cash-back amounts,
 * order id, merchant name and logo. JSON fills date from purchased_at and logoUrl from
 * merchant_logo_url, and Parceler carries it between screens.
 */
package me.id.mobile.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.ActivityItem;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

@Parcel
public class Purchase implements ActivityItem {

    /**
     * Marked non-null, and getDate passes it on unchanged under the same contract.
     */
    @SerializedName("purchased_at")
    @NonNull
    LocalDateTime date;
    float saleAmount;
    String orderId;
    float cashBackAmount;
    @SerializedName("merchant_logo_url")
    String logoUrl;
    String merchantName;

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    public float getCashBackAmount() {
        return cashBackAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    @NonNull
    public LocalDateTime getDate() {
        return date;
    }

    public float getSaleAmount() {
        return saleAmount;
    }

    @Override
    public String getDescription() {
        // Joins three parts with single spaces: the saleAmount as money text from UiHelper, the
        // localized at string, then merchantName. A null merchantName would appear as the text
        // null.
        return String.format(Locale.getDefault(), "%s %s %s", UiHelper.getStringRepresentationOfMoney(saleAmount), WalletApplication.getContext().getString(R.string.at), merchantName);
    }

    @Override
    @DrawableRes
    public int getPlaceholder() {
        return R.drawable.purchase_empty_view;
    }
}
