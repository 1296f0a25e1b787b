/*
 * Binds the layout's barcode_scanner view to the fragment's barcodeScannerView after the base
 * binding and nulls it after the base unbinding.
 */
package me.id.mobile.ui.mfa.qr;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class QrCodeReaderFragment_ViewBinding<T extends QrCodeReaderFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public QrCodeReaderFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.barcodeScannerView = null;
  }
}
