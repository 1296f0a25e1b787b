/*
 * Enrols a security key and scans a TOTP code for the same email, then checks that the two-step
 * list shows both methods under that email. It then opens the key's details, which must show its
 * use count and its last access formatted with the device's time and medium date formats.
 */
package me.id.mobile.ui.mfa.fidodetails;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import me.id.mobile.R;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.helper.u2f.U2fKeys;
import me.id.mobile.ui.mfa.TwoStepAppTest;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import stubserver.AppHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FidoDetailsFragmentTest extends TwoStepAppTest {

    @Test
    public void anEnrolledKeyShowsUnderItsEmailAndTellsHowOftenAndWhenItWasUsed() {
        TwoStepAuthenticationListActivity list = openTwoStepList(signIn());
        // The 2 passed here is the count the details screen must show through accessed_n_times.
        // The returned metadata supplies the last-access time the details must also show.
        IdentityMetadata key = U2fKeys.enrol("key-1", 2);
        scan(list, "otpauth://totp/Acme:" + EMAIL + "?secret=JBFHX9CSUMMI2IFV");

        // One account per email: the TOTP method first, then the key.
        List<String> texts = AppHost.visibleTexts(list);
        // subList from the first email drops the toolbar texts above it. The TOTP method's email,
        // type and issuer then come before the key's email, type and name.
        assertEquals(asList(EMAIL, EMAIL, text(list, R.string.mfa_totp), "Acme",
                EMAIL, text(list, R.string.mfa_idme), text(list, R.string.id_me_name)),
                texts.subList(texts.indexOf(EMAIL), texts.size()));

        AppHost.tap(list, text(list, R.string.id_me_name));
        Activity details = AppHost.next(FidoDetailsActivity.class);
        assertTrue(AppHost.visibleTexts(details).containsAll(asList(EMAIL, text(details, R.string.accessed_n_times, 2),
                text(details, R.string.last_accessed, DateHelper.getDeviceTimeFormat().format(key.getLastAccess()),
                        DateHelper.getDeviceMediumDateFormat().format(key.getLastAccess())))));
    }
}
