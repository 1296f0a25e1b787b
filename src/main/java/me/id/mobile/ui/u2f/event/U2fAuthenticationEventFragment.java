/*
 * Shows a sign-in request: account email, time, IP, OS and location. The user can approve it, deny
 * it or close the screen. Each path ends in sendResult, which stores the chosen authorized flag on
 * the authorization and finishes the activity with that object in the result intent. Both
 * arguments must be set before onViewCreated fills the views. In success confirmation mode the
 * buttons are disabled and the screen closes itself after a delay. The showingDetails flag tracks
 * whether the details section is expanded or collapsed.
 */
package me.id.mobile.ui.u2f.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.BaseFragment;

import org.parceler.Parcels;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

@FragmentWithArgs
public class U2fAuthenticationEventFragment extends BaseFragment {

  /**
   * Milliseconds, passed to Handler.postDelayed.
   */
  private static final int DISMISS_DELAY_TIME = 2000;

  /**
   * Used twice: as the result intent's extra key and as the key inside the nested bundle. A caller
   * must read with this key at both levels.
   */
  public static final String EVENT_EXTRA_KEY =
      U2fAuthenticationEventFragment.class.getCanonicalName() + ".event";

  @BindView(R.id.card)
  LinearLayout cardView;

  @BindView(R.id.collapsible_container)
  LinearLayout collapsibleContainer;

  @BindView(R.id.titleIcon)
  ImageView titleIcon;

  @BindView(android.R.id.title)
  TextView title;

  @BindView(R.id.account_email)
  TextView accountEmail;

  @BindView(R.id.event_ip)
  TextView eventIP;

  @BindView(R.id.event_os)
  TextView eventOS;

  @BindView(R.id.event_date)
  TextView date;

  @BindView(R.id.event_location)
  TextView location;

  @BindView(R.id.showDetailsButton)
  Button showDetailsButton;

  @BindView(R.id.cancel_button)
  Button cancelButton;

  @BindView(R.id.confirmation_button)
  Button confirmButton;

  /**
   * Mutated by sendResult, which sets its authorized flag before it is returned.
   */
  @Arg(bundler = ParcelerArgsBundler.class)
  U2fAuthorizationEvent authorization;

  @Arg
  boolean successConfirmationMode;

  /**
   * Starts collapsed, so the first tap expands the details.
   */
  private boolean showingDetails = false;

  @Override
  @LayoutRes
  protected int getLayoutResId() {
    return R.layout.fragment_u2f_event;
  }

  @Override
  @Nullable
  protected AnalyticEvent getScreenAnalyticsEvent() {
    return AnalyticEvent.FIDO_AUTHENTICATION_REQUEST;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    U2fEvent event = authorization.getEvent();
    // With no creation time the current time is used, so the date shows now and the age text
    // becomes "just now".
    ZonedDateTime eventTime = Optional.ofNullable(event.getCreatedAt()).orElse(ZonedDateTime.now());
    // Converted to the device zone first, so the shown time matches the local clock.
    LocalDateTime localCreatedDate =
        eventTime
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime();

    // Time comes first, then the medium-format date, separated by one space.
    date.setText(String.format(Locale.getDefault(),
        "%s %s", DateHelper.getDeviceTimeFormat().format(localCreatedDate),
        DateHelper.getDeviceMediumDateFormat().format(localCreatedDate)));

    accountEmail.setText(authorization.getMetadata().getEmail());

    String timeAgo;
    // Whole seconds from the event to now. An event in the future gives a negative count and falls
    // into "just now".
    long seconds = ChronoUnit.SECONDS.between(eventTime, ZonedDateTime.now());

    // Integer division truncates. For example, 150 seconds gives 2 minutes, while 59 seconds gives
    // "just now".
    if (seconds >= 60) {
      long minutes = seconds / 60;
      timeAgo = String.format(Locale.getDefault(), getString(R.string.x_minutes_ago), minutes);
    } else {
      timeAgo = getString(R.string.just_now);
    }

    // Either format takes two arguments: the consumer name, then the age text.
    String titleFormat = getString(successConfirmationMode
        ? R.string.sign_in_attempted_from
        : R.string.sign_in_attempted_to);

    // Without metadata every field shows a placeholder.
    if (event.getMetadata() == null) {
      eventIP.setText(R.string.ip_unknown);
      eventOS.setText(R.string.os_unknown);
      location.setText(R.string.location_unknown);
      title.setText(String.format(Locale.getDefault(), titleFormat,
          getString(R.string.unknown_consumer), timeAgo));
    } else {
      // IP and location depend on event.getLocation(), not on the metadata, so they can read
      // unknown even when metadata exists.
      String ip = event.getLocation() == null
          ? getString(R.string.ip_unknown)
          : event.getLocation().getIpAddress();
      eventIP.setText(ip);

      String os = event.getMetadata().getPlatform() != null
          ? event.getMetadata().getPlatform()
          : getString(R.string.os_unknown);

      eventOS.setText(os);

      String locationField = event.getLocation() == null
          ? getString(R.string.location_unknown)
          : event.getLocation().toString();

      location.setText(locationField);

      String message = String.format(Locale.getDefault(),
          titleFormat, event.getMetadata().getConsumer(), timeAgo);

      // Parsed as HTML so markup in the format or the consumer name renders. The no-metadata
      // branch sets plain text instead.
      title.setText(Html.fromHtml(message));
    }

    // Nothing is left for the user to decide. Both buttons are disabled, and after 2000 ms the
    // result is sent as CANCELED with authorized false.
    if (successConfirmationMode) {
      disableActions();
      sendResultDelayed(false, ActivityResult.CANCELED, DISMISS_DELAY_TIME);
      confirmButton.setText(R.string.sign_in_verified);
      hideActionButton(cancelButton);
    }
  }

  @Override
  protected boolean shouldShowU2fEvents() {
    return false;
  }

  @OnClick(R.id.showDetailsButton)
  void onShowDetailsButtonTapped(View view) {
    // Collapsing sets the container height to 0, which hides its children without changing their
    // visibility.
    if (showingDetails) {
      collapsibleContainer.setLayoutParams(
          new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          0));

      showDetailsButton.setText(R.string.show_details);
      showDetailsButton.setCompoundDrawablesWithIntrinsicBounds(
          0,
          0,
          R.drawable.u2f_chevron_down_dark,
          0);

      titleIcon.setVisibility(View.VISIBLE);

    } else {
      collapsibleContainer.setLayoutParams(
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT));

      showDetailsButton.setText(R.string.hide_details);
      showDetailsButton.setCompoundDrawablesWithIntrinsicBounds(
          0,
          0,
          R.drawable.u2f_chevron_top_dark,
          0);

      titleIcon.setVisibility(View.GONE);
    }

    // Flipped after the views are updated, so the flag describes what is now shown.
    showingDetails = !showingDetails;
  }

  /**
   * A denial is sent as OK with authorized false after the delay. A close is CANCELED with false,
   * so callers tell the two apart by the result code.
   */
  @OnClick(R.id.cancel_button)
  void onCancelTapped() {
    cancelButton.setText(R.string.sign_in_denied);
    disableActions();
    hideActionButton(confirmButton);
    sendResultDelayed(false, ActivityResult.OK, DISMISS_DELAY_TIME);
  }

  @OnClick(R.id.confirmation_button)
  void onConfirmationButtonTapped() {
    // Approval finishes at once, with no delay.
    sendResult(true, ActivityResult.OK);
  }

  @OnClick(R.id.close_button)
  void onCloseButtonTapped() {
    sendResult(false, ActivityResult.CANCELED);
  }

  private void disableActions() {
    cancelButton.setEnabled(false);
    confirmButton.setEnabled(false);
  }

  /**
   * Shared by every exit path. The authorization is wrapped by Parceler inside a Bundle, and that
   * Bundle becomes the intent extra. A reader unwraps it in the same two steps.
   */
  private void sendResult(boolean confirmed, ActivityResult result) {
    authorization.setAuthorized(confirmed);
    Bundle bundle = new Bundle();
    bundle.putParcelable(EVENT_EXTRA_KEY, Parcels.wrap(authorization));
    Intent resultIntent = new Intent()
        .putExtra(EVENT_EXTRA_KEY, bundle);

    finishActivity(result, resultIntent);
  }

  private void sendResultDelayed(boolean confirmed, ActivityResult result, int delay) {
    // The Handler uses the calling thread's looper; here that is the UI thread, since callers are
    // view callbacks.
    Handler handler = new Handler();
    handler.postDelayed(() -> sendResult(confirmed, result), delay);
  }

  private void hideActionButton(Button button) {
    // The cast assumes the button's parent is a LinearLayout. Setting weight 0 lets the remaining
    // button take the freed space.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
    params.weight = 0.0f;
    button.setLayoutParams(params);
    button.setVisibility(View.GONE);
  }

}
