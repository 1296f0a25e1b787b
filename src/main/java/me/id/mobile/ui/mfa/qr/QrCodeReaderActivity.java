/*
 * Hosts one QR reader fragment in a toolbar activity, passes key presses to it first, and builds
 * the ZXing scan intent that opens this activity as the capture screen.
 */
package me.id.mobile.ui.mfa.qr;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.google.zxing.integration.android.IntentIntegrator;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class QrCodeReaderActivity extends SingleFragmentWithToolbarActivity {

    /**
     * Built once with the activity and given no arguments, so every createFragment call returns
     * this same instance.
     */
    private final QrCodeReaderFragment qrCodeReaderFragment =
            new QrCodeReaderFragmentBuilder().build();

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return qrCodeReaderFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity handles the key only when the fragment returns false.
        return qrCodeReaderFragment.onKeyDown(keyCode, event) ||
                super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }

    /**
     * Only creates the intent; the caller must start it. It accepts QR codes only, keeps the beep
     * off and asks for the barcode image in the result.
     */
    public static Intent getQrCodeReaderInetnt(BaseFragment context) {
        return IntentIntegrator.forSupportFragment(context)
                .setCaptureActivity(QrCodeReaderActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                .setCameraId(0)
                .setBeepEnabled(false)
                .setBarcodeImageEnabled(true)
                .createScanIntent();
    }
}
