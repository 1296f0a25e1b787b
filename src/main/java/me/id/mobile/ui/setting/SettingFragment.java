/*
 * Shows the settings menu below a header with a gear image, description text and a bottom margin,
 * listing every SettingMenuItem. Tapping a row starts the matching screen through a Henson-built
 * intent. The screen is reported to analytics as SETTINGS.
 */
package me.id.mobile.ui.setting;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Arrays;
import java.util.List;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.CommonHeaderFragment;

@FragmentWithArgs
public class SettingFragment extends CommonHeaderFragment<SettingMenuItem> {

    @Override
    protected List<SettingMenuItem> getOptions() {
        // Rows follow enum declaration order, so adding a constant adds a row here.
        return Arrays.asList(SettingMenuItem.values());
    }

    @Override
    protected void setupHeader() {
        super.setupHeader();

        this.header.setImage(getDrawable(R.drawable.settings_gear));

        this.header.setText(R.string.help_header_settings_description);

        this.header.setMarginBottom(getResources().getDimension(R.dimen.common_header_margin_bottom));

    }

    @Override
    protected void onOptionTapped(final SettingMenuItem option) {
        switch (option) {
            case PERSONAL_INFO: {
                final Intent intent = Henson.with(getContext())
                        .gotoPersonalInfoActivity()
                        .build();
                startActivity(intent);
                break;
            }
            case PREFERENCES: {
                final Intent intent = Henson.with(getContext())
                        .gotoPreferenceActivity()
                        .build();
                startActivity(intent);
                break;
            }
            // Each new SettingMenuItem constant needs its own case above; otherwise tapping it
            // throws IllegalStateException.
            default:
                throw new IllegalStateException("Option is not recognized");
        }
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.SETTINGS;
    }
}
