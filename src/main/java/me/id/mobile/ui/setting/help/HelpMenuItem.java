package me.id.mobile.ui.setting.help;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import lombok.AllArgsConstructor;
import lombok.Getter;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.MenuItem;

/**
 * Item for the help menu.
 */
@AllArgsConstructor
enum HelpMenuItem implements MenuItem {

  /**
   * The order of the entries sets the order of the rows in the help menu.
   */
  CONTACT_SUPPORT(R.drawable.ic_mail, R.string.contact_support, R.string.url_contact_support),
  TERMS_OF_SERVICES(R.drawable.ic_terms_of_service, R.string.terms_of_services, R.string.url_terms_of_services),
  PRIVACY_POLICY(R.drawable.ic_visible, R.string.privacy_policy, R.string.url_privacy_policy),
  HELP(R.drawable.ic_help, R.string.help, R.string.url_help_section_url);

  /** The resources id for the menu item start icon. */
  @Getter
  @DrawableRes final int startDrawableRes;
  /** The resources id for the menu item text. */
  @Getter
  @StringRes final int textRes;
  /** The resources id for the menu item url text. */
  @Getter
  @StringRes final int urlTextRes;

  @NonNull
  @Override
  public String getText() {
    return getString(textRes);
  }

  @NonNull
  public Uri getUri() {
    // Reads the URL from a string resource on every call. Uri.parse does not validate the text.
    return Uri.parse(getString(urlTextRes));
  }

  @NonNull
  private String getString(int textRes) {
    // Resolves the text through the application context, so the enum constants need no Context.
    // WalletApplication must be set up before any text is read.
    return WalletApplication.getContext().getResources().getString(textRes);
  }

  @Nullable
  @Override
  public String getLabelTextRes() {
    // No help row shows a trailing label.
    return null;
  }

  @Override
  public boolean hasEndArrow() {
    return true;
  }

  @Override
  public boolean isClickable() {
    return true;
  }
}
