/*
 * Start-page choices, wallet or marketplace, each with a title string and an icon, usable wherever
 * an Action is expected.
 */
package me.id.mobile.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Getter;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.Action;

@AllArgsConstructor(onConstructor =
@__({@ConstructorProperties({"titleStringRes", "iconResId"})}))
@Getter
public enum Homepage implements Action {
    @SerializedName("wallet") WALLET(R.string.wallet, R.drawable.wallet),
    @SerializedName("marketplace") SHOP(R.string.shop, R.drawable.shopping_cart);

    @StringRes
    final int titleStringRes;

    @DrawableRes
    final Integer iconResId;


    @Override
    public int getValue() {
        // The value is the ordinal, so reordering the constants changes the value each page
        // returns.
        return ordinal();
    }

    @Override
    public String toString() {
        // Printing a constant gives its localized title from the application context rather than
        // its name.
        return WalletApplication.getContext().getString(titleStringRes);
    }
}
