/*
 * Tests the Personal info screen reached through the menu and Settings. It checks that the
 * account's phone, address and email are shown, and that a pending email can be resent and then
 * cancelled on the server. It also checks that the photo dialog offers the camera only when the
 * device reports one, and that the picture from either source is uploaded as the avatar. Dialog
 * content is read and tapped by walking the dialog's view tree with the texts and find helpers.
 * startedForResult waits for the camera or picker intent that the app launched.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.setting.SettingActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoFragmentTest extends AppTest {

    @Test
    public void showsTheAccountsEmailPhoneAndAddress() {
        PersonalInfoActivity screen = open();

        // The address is scrolled into view before the phone and address labels and values are
        // checked together.
        AppHost.scrollTo(screen, "Austin, TX");
        assertTrue(AppHost.visibleTexts(screen).containsAll(Arrays.asList(
                text(screen, R.string.phone), "(512) 555-0134", text(screen, R.string.address), "Austin, TX")));
        // With no pending email, the email row must offer no resend action.
        AppHost.scrollTo(screen, "jordan.rivera@example.com");
        assertFalse(AppHost.visibleTexts(screen).contains(text(screen, R.string.resend_email)));
    }

    @Test
    public void aPendingEmailCanBeResentAndCancelled() {
        // The pending address is set before the screen opens so that its first load shows it; this
        // request sends the first confirmation email.
        server.account().requestEmailChange("jordan@example.org");
        PersonalInfoActivity screen = open();
        AppHost.waitForText(screen, "jordan@example.org");
        assertTrue(AppHost.visibleTexts(screen).contains(text(screen, R.string.pending_confirmation)));

        AppHost.tap(screen, text(screen, R.string.resend_email));
        AppHost.waitForText(screen, text(screen, R.string.message_success_resend_pending_email));
        // There are two confirmation emails for the same address: one from the request and one
        // from the resend.
        assertEquals(Arrays.asList("jordan@example.org", "jordan@example.org"), server.account().confirmationEmails());

        // Cancelling drops the pending address, so the screen falls back to the current email and
        // hides resend again.
        AppHost.tap(screen, text(screen, R.string.cancel));
        AppHost.waitForText(screen, "jordan.rivera@example.com");
        assertNull(server.account().user().get("unconfirmed_email"));
        assertFalse(AppHost.visibleTexts(screen).contains(text(screen, R.string.resend_email)));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatarOnTheServer() {
        // With the camera feature reported, the photo dialog must offer both the camera and the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        PersonalInfoActivity screen = open();
        AppHost.tap(screen, text(screen, R.string.change_photo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts must be exactly these two, in this order.
        assertEquals(Arrays.asList(text(screen, R.string.take_photo), text(screen, R.string.choose_photo_from_gallery)),
                texts(dialog.getWindow().getDecorView(), new ArrayList<>()));

        tap(dialog, text(screen, R.string.take_photo));
        Intent camera = startedForResult(screen, MediaStore.ACTION_IMAGE_CAPTURE);
        // A 40 by 30 bitmap is returned in the "data" extra, which is where an image-capture
        // result carries its thumbnail.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        AppHost.waitUntil(() -> server.account().avatarImage() != null);
        // The uploaded bytes are decoded and only the size is compared, so the check holds however
        // the app encodes the picture.
        Bitmap avatar = BitmapFactory.decodeByteArray(server.account().avatarImage(), 0, server.account().avatarImage().length);
        assertEquals(40, avatar.getWidth());
        assertEquals(30, avatar.getHeight());
    }

    @Test
    public void withoutACameraThePictureComesFromTheGalleryAndBecomesTheAvatarOnTheServer() {
        // With no camera reported, the dialog must offer only the gallery.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        PersonalInfoActivity screen = open();
        AppHost.tap(screen, text(screen, R.string.change_photo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(text(screen, R.string.choose_photo_from_gallery)),
                texts(dialog.getWindow().getDecorView(), new ArrayList<>()));

        tap(dialog, text(screen, R.string.choose_photo_from_gallery));
        Intent gallery = startedForResult(screen, Intent.ACTION_GET_CONTENT);
        // The picker asks for any image type.
        assertEquals("image/*", gallery.getType());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a 20 by 20 bitmap as JPEG at quality 90; these bytes stand for the picked file.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Registering the stream makes the app's read of this uri return the JPEG bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));

        AppHost.waitUntil(() -> server.account().avatarImage() != null);
        // The server must receive exactly the file's bytes.
        assertArrayEquals(jpeg.toByteArray(), server.account().avatarImage());
    }

    /** Signs in and goes Menu, Settings, Personal info. */
    private static PersonalInfoActivity open() {
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.tap(menu, text(menu, R.string.settings));
        SettingActivity settings = AppHost.next(SettingActivity.class);
        AppHost.tap(settings, text(settings, R.string.personal_info));
        PersonalInfoActivity screen = AppHost.next(PersonalInfoActivity.class);
        // The phone number arriving shows that the screen has loaded the account from the server.
        AppHost.waitForText(screen, "(512) 555-0134");
        return screen;
    }

    /** The intent the app started for a result with this action (the camera or the picker). */
    private static Intent startedForResult(Activity activity, String action) {
        // A one-element array lets the lambda hand back the matching intent, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        AppHost.waitUntil(() -> {
            // Each poll takes the next started-for-result intent off the queue, so intents with
            // other actions are skipped and dropped until one matches.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && action.equals((started[0] = next.intent).getAction());
        });
        return started[0];
    }

    private static void tap(Dialog dialog, String text) {
        // find returns null when no view shows the text, so performClick then throws a
        // NullPointerException.
        find(dialog.getWindow().getDecorView(), text).performClick();
        AppHost.idle();
    }

    private static List<String> texts(View view, List<String> texts) {
        // Collects the text of every non-empty TextView depth first, each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition means views that aren't groups never enter the
        // loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private static View find(View view, String text) {
        // contentEquals compares the String with the view's CharSequence character by character;
        // the first match found depth first is returned, or null if none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
