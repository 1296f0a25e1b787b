/*
 * Fills the shared header with an image, a description and a bottom margin, lists every
 * HelpMenuItem as an option, and opens the tapped option's URL with an ACTION_VIEW intent after
 * logging an analytics event.
 */
package me.id.mobile.ui.setting.help;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Arrays;
import java.util.List;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.ui.common.CommonHeaderFragment;

/**
 * Fragment which shows the help section.
 */
@FragmentWithArgs
public class HelpFragment extends CommonHeaderFragment<HelpMenuItem> {

  @Override
  protected void setupHeader() {
    super.setupHeader();
    header.setImage(getDrawable(R.drawable.comments));
    header.setText(R.string.help_header_help_description);
    header.setMarginBottom(getResources().getDimension(R.dimen.common_header_margin_bottom));
  }

  @Override
  protected List<HelpMenuItem> getOptions() {
    // values() keeps declaration order, so the list reads contact support, terms of services,
    // privacy policy, help.
    return Arrays.asList(HelpMenuItem.values());
  }

  @Override
  protected void onOptionTapped(HelpMenuItem option) {
    trackAnalyticScreenEvent(AnalyticEvent.HELP_WEBVIEW);
    // For CONTACT_SUPPORT the Uri is parsed from the url_contact_support string, and the system
    // picks an app that can view it.
    Intent myIntent = new Intent(Intent.ACTION_VIEW, option.getUri());
    startActivity(myIntent);
  }

  @Override
  @Nullable
  protected AnalyticEvent getScreenAnalyticsEvent() {
    return AnalyticEvent.HELP;
  }

}
