package me.id.mobile.ui.mfa.qr;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.ui.common.BaseFragment;

/**
 * Scans one code with the camera. zxing's CaptureManager reads the scan options from the
 * activity's intent, and on a result sets it on the activity and finishes it.
 */
@FragmentWithArgs
public class QrCodeReaderFragment extends BaseFragment {

    @BindView(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;

    private CaptureManager capture;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_qr_code_reader;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.READ_TOTP_QR_CODE;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        capture = new CaptureManager(getActivity(), barcodeScannerView);
        capture.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onDestroyView() {
        capture.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null when the state is saved before the view was created.
        if (capture != null) {
            capture.onSaveInstanceState(outState);
        }
    }

    /**
     * Lets the scanner take the volume keys (they switch the torch); false for any other key and
     * while there is no view.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeScannerView != null && barcodeScannerView.onKeyDown(keyCode, event);
    }
}
