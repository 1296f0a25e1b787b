/*
 * Drives the change-password screen, reached from the menu through Security. A valid change must
 * update the stub account's password and show the success message. Each field's rule must appear
 * once focus leaves that field, and submitting with a broken rule must send nothing. A wrong
 * current password must come back as that field's error and empty the field. The type helper moves
 * focus before setting text, because that focus change is what triggers validation of the field
 * just left.
 */
package me.id.mobile.ui.security.changepassword;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Test;

import java.util.Arrays;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.security.SecurityActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePasswordFragmentTest extends AppTest {

    @Test
    public void aValidChangeIsAcceptedByTheServerAndShowsTheSuccess() {
        ChangePasswordActivity screen = open();
        // This is the stub account's actual current password.
        type(screen, R.id.current_password_editText, "Passw0rd!");
        type(screen, R.id.new_password_editText, "N3wSecret");
        type(screen, R.id.confirmation_new_password_editText, "N3wSecret");

        AppHost.tap(screen, text(screen, R.string.change_password));

        AppHost.waitForText(screen, text(screen, R.string.password_change_successfully));
        // The server now holds the new password.
        assertEquals("N3wSecret", server.account().password());
    }

    @Test
    public void eachFieldShowsItsRuleWhenLeftAndNothingIsSentWhileOneIsBroken() {
        ChangePasswordActivity screen = open();
        // The current password is left empty; its error only shows once focus moves on to the next
        // field, which is checked after the next step.
        type(screen, R.id.current_password_editText, "");
        type(screen, R.id.new_password_editText, "short");
        assertTrue(AppHost.visibleTexts(screen).contains(text(screen, R.string.please_enter_your_current_password)));
        // Moving to the confirmation field validates "short" (5 characters) against the minimum
        // length of 8.
        type(screen, R.id.confirmation_new_password_editText, "shorter");
        assertTrue(AppHost.visibleTexts(screen).contains("Use at least 8 characters."));
        // Going back to the current field validates the confirmation: "shorter" differs from
        // "short", so they don't match.
        type(screen, R.id.current_password_editText, "Passw0rd!");
        assertTrue(AppHost.visibleTexts(screen).contains(text(screen, R.string.the_passwords_do_not_match)));
        // "longenough1" is 11 characters long and matches its confirmation, but it has no
        // upper-case letter, so leaving the new-password field shows that rule.
        type(screen, R.id.new_password_editText, "longenough1");
        type(screen, R.id.confirmation_new_password_editText, "longenough1");
        assertTrue(AppHost.visibleTexts(screen).contains("Use at least 1 upper case letter."));

        AppHost.tap(screen, text(screen, R.string.change_password));

        // After the tap the rule still shows, no success message appears, and the server's
        // password is unchanged.
        assertTrue(AppHost.visibleTexts(screen).contains("Use at least 1 upper case letter."));
        assertFalse(AppHost.visibleTexts(screen).contains(text(screen, R.string.password_change_successfully)));
        assertEquals("Passw0rd!", server.account().password());
    }

    @Test
    public void aWrongCurrentPasswordShowsTheMessageAndClearsThatField() {
        ChangePasswordActivity screen = open();
        type(screen, R.id.current_password_editText, "Wr0ngPass");
        type(screen, R.id.new_password_editText, "N3wSecret");
        type(screen, R.id.confirmation_new_password_editText, "N3wSecret");

        AppHost.tap(screen, text(screen, R.string.change_password));

        AppHost.waitForText(screen, text(screen, R.string.wrong_password_message));
        assertEquals(text(screen, R.string.wrong_password_message),
                ((TextInputLayout) screen.findViewById(R.id.current_password_textInputLayout)).getError().toString());
        // The current password field is emptied for retyping, while the new password stays in
        // place.
        assertEquals("", field(screen, R.id.current_password_editText).getText().toString());
        assertTrue(AppHost.visibleTexts(screen).containsAll(Arrays.asList("N3wSecret", text(screen, R.string.change_password))));
        assertEquals("Passw0rd!", server.account().password());
    }

    /** Signs in and goes Menu, Security, Change your password. */
    private static ChangePasswordActivity open() {
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.scrollTo(menu, text(menu, R.string.security));
        AppHost.tap(menu, text(menu, R.string.security));
        SecurityActivity security = AppHost.next(SecurityActivity.class);
        AppHost.tap(security, text(security, R.string.change_your_password));
        return AppHost.next(ChangePasswordActivity.class);
    }

    /** The user moves to the field (leaving the one before) and types. */
    private static void type(Activity screen, int id, String value) {
        // Focus moves first, so the field left behind loses focus and validates; the idle call
        // then runs the pending UI work before any checks.
        field(screen, id).requestFocus();
        field(screen, id).setText(value);
        AppHost.idle();
    }

    private static EditText field(Activity screen, int id) {
        return (EditText) screen.findViewById(id);
    }
}
