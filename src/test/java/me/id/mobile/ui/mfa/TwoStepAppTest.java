package me.id.mobile.ui.mfa;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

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
        Toolbar toolbar = (Toolbar) dashboard.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        NavigationMenuActivity menu = AppHost.next(NavigationMenuActivity.class);
        AppHost.waitForText(menu, EMAIL);
        AppHost.tap(menu, text(menu, R.string.two_step_authentication));
        return AppHost.next(TwoStepAuthenticationListActivity.class);
    }

    /**
     * Taps the list's add item; the QR reader opens and ends as zxing's CaptureManager ends it on a
     * scan: its result intent carries the code's text.
     */
    protected static void scan(TwoStepAuthenticationListActivity list, String qrText) {
        AppHost.tap(list, text(list, R.string.add));
        QrCodeReaderActivity reader = AppHost.next(QrCodeReaderActivity.class);
        reader.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(
                new BarcodeResult(new Result(qrText, null, null, BarcodeFormat.QR_CODE), null), null));
        reader.finish();
        AppHost.deliverResult(reader, list);
    }
}
