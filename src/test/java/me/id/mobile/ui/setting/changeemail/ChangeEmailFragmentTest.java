/*
 * Tests the change-email screen, reached from Personal info. A valid address with the right
 * password must become the server's unconfirmed email and appear as pending back on Personal info.
 * An address that is empty, malformed, the current one or the pending one must be refused on the
 * screen without any server call. A wrong password must come back as the password field's error.
 * The open helper keeps the Personal info screen so that a test can return to it.
 */
package me.id.mobile.ui.setting.changeemail;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.setting.SettingActivity;
import me.id.mobile.ui.setting.personalinfo.PersonalInfoActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChangeEmailFragmentTest extends AppTest {

    /**
     * Set by open; this is the screen beneath change email, kept so the valid-change test can
     * return to it and check the pending address.
     */
    private PersonalInfoActivity personalInfo;

    @Test
    public void aValidAddressWithTheRightPasswordBecomesThePendingEmail() {
        ChangeEmailActivity screen = open();
        type(screen, R.id.email_editText, "jordan@example.org");
        // This is the stub account's correct password.
        type(screen, R.id.password_editText, "Passw0rd!");

        submit(screen);

        AppHost.waitForText(screen, text(screen, R.string.email_change_requested));
        // The server records the new address as the user's unconfirmed_email.
        assertEquals("jordan@example.org", server.account().user().get("unconfirmed_email").getAsString());
        // Dismissing the success message with OK lets the test go back to Personal info, where the
        // new address must be shown as pending.
        AppHost.tap(screen, text(screen, R.string.ok));
        AppHost.returnTo(personalInfo, screen);
        AppHost.waitForText(personalInfo, "jordan@example.org");
        assertTrue(AppHost.visibleTexts(personalInfo).contains(text(personalInfo, R.string.pending_confirmation)));
    }

    @Test
    public void anEmptyMalformedCurrentOrPendingAddressShowsItsMessageWithoutACall() {
        // A pending address is set before the screen opens, so the fourth case can be refused as
        // already pending; this request accounts for the one confirmation email checked at the
        // end.
        server.account().requestEmailChange("jordan@example.org");
        ChangeEmailActivity screen = open();
        type(screen, R.id.password_editText, "Passw0rd!");

        // Each pair holds the typed address and its expected error: empty, missing the "@", the
        // account's current email, and the pending one.
        String[][] refused = {
                {"", text(screen, R.string.the_email_not_valid)},
                {"jordan.example.org", text(screen, R.string.the_email_not_valid)},
                {"jordan.rivera@example.com", text(screen, R.string.error_change_email_set_current_email_message)},
                {"jordan@example.org", text(screen, R.string.error_change_email_set_pending_email_message)}};
        for (String[] address : refused) {
            type(screen, R.id.email_editText, address[0]);
            submit(screen);
            // The typed address is used as the assertion message, so a failure shows which case
            // broke; the password stays valid throughout, so only the address is at fault.
            assertEquals(address[0], address[1], error(screen, R.id.email_textInputLayout));
        }

        assertFalse(AppHost.visibleTexts(screen).contains(text(screen, R.string.email_change_requested)));
        // Only the confirmation email from the setup exists, so none of the refused addresses
        // reached the server.
        assertEquals(Collections.singletonList("jordan@example.org"), server.account().confirmationEmails());
    }

    @Test
    public void aWrongPasswordComesBackAsThePasswordFieldsError() {
        ChangeEmailActivity screen = open();
        type(screen, R.id.email_editText, "jordan@example.org");
        type(screen, R.id.password_editText, "Wr0ngPass");

        submit(screen);

        // "is invalid" is the server's error text, shown as it arrives; putting the literal first
        // keeps the comparison null-safe while the error is still unset.
        AppHost.waitUntil(() -> "is invalid".equals(error(screen, R.id.password_textInputLayout)));
        assertTrue(AppHost.visibleTexts(screen).containsAll(Arrays.asList("jordan@example.org", "is invalid")));
        // A rejected request stores no unconfirmed email.
        assertNull(server.account().user().get("unconfirmed_email"));
    }

    /** Signs in and goes Menu, Settings, Personal info, the email row. */
    private ChangeEmailActivity open() {
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.tap(menu, text(menu, R.string.settings));
        SettingActivity settings = AppHost.next(SettingActivity.class);
        AppHost.tap(settings, text(settings, R.string.personal_info));
        personalInfo = AppHost.next(PersonalInfoActivity.class);
        // The test waits for the email row to load before tapping it.
        AppHost.waitForText(personalInfo, text(personalInfo, R.string.email));
        AppHost.tap(personalInfo, text(personalInfo, R.string.email));
        return AppHost.next(ChangeEmailActivity.class);
    }

    /** The user moves to the field (leaving the one before) and types. */
    private static void type(Activity screen, int id, String value) {
        EditText field = (EditText) screen.findViewById(id);
        field.requestFocus();
        field.setText(value);
        AppHost.idle();
    }

    /** Taps the submit button (an icon, "Change email" to accessibility). */
    private static void submit(Activity screen) {
        // The button is clicked by its id because it is an icon with no visible text to find it
        // by.
        screen.findViewById(R.id.change_password_button).performClick();
        AppHost.idle();
    }

    /** The error the field's layout shows under it. */
    private static String error(Activity screen, int layoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        // Returns null when the layout shows no error, rather than failing on toString.
        return error == null ? null : error.toString();
    }
}
