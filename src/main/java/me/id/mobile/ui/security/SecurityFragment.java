/*
 * Shows the security menu. Every SecurityMenuItem becomes an option under a header with a shield
 * image and a description. Tapping an option opens the matching screen through a Henson intent.
 * Screen analytics report the SECURITY event.
 */
package me.id.mobile.ui.security;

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
public class SecurityFragment extends CommonHeaderFragment<SecurityMenuItem> {
    @Override
    protected List<SecurityMenuItem> getOptions() {
        // Options follow enum declaration order, so reordering the constants reorders the menu.
        return Arrays.asList(SecurityMenuItem.values());
    }

    @Override
    protected void setupHeader() {
        super.setupHeader();

        header.setImage(getDrawable(R.drawable.shield));
        header.setText(R.string.help_header_security_description);
    }

    @Override
    protected void onOptionTapped(SecurityMenuItem securityMenuItem) {
        // The intent stays null for any item without a case, so tapping such an item starts
        // nothing.
        Intent intent = null;

        switch (securityMenuItem) {
            case CHANGE_PASSWORD:
                intent = Henson.with(getContext())
                        .gotoChangePasswordActivity()
                        .build();
                break;
            case PARTNERS_GRANTED_ACCESS:
                intent = Henson.with(getContext())
                        .gotoConsentListActivity()
                        .build();
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.SECURITY;
    }
}
