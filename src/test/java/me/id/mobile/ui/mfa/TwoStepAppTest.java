package me.id.mobile.ui.mfa;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity;
import me.id.mobile.ui.mfa.qr.QrCodeReaderActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import stubserver.AppHost;

/** A test of the two-step screens, reached as the user reaches them. */
public abstract class TwoStepAppTest extends AppTest {

    protected static final String EMAIL = "jordan.rivera@example.com";

    /** From the dashboard: the toolbar's menu button, then "Two-step authentication". */
    protected static TwoStepAuthenticationListActivity openTwoStepList(DashboardActivity dashboard) {
        NavigationMenuActivity menu = openMenu(dashboard);
        AppHost.waitForText(menu, EMAIL);
        AppHost.tap(menu, text(menu, R.string.two_step_authentication));
        return AppHost.next(TwoStepAuthenticationListActivity.class);
    }

    /**
     * Taps the list's add item; the QR reader opens and ends as zxing's CaptureManager ends it on a
     * scan: its result intent carries the code's text.
     */
    protected static void scan(TwoStepAuthenticationListActivity list, String qrText) {
        scan(list, text(list, R.string.add), qrText);
    }

    /** Taps the button with this text (the add item, or the empty list's add button) and scans the code. */
    protected static void scan(TwoStepAuthenticationListActivity list, String button, String qrText) {
        AppHost.tap(list, button);
        QrCodeReaderActivity reader = AppHost.next(QrCodeReaderActivity.class);
        reader.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(
                new BarcodeResult(new Result(qrText, null, null, BarcodeFormat.QR_CODE), null), null));
        reader.finish();
        AppHost.returnTo(list, reader);
    }
}
