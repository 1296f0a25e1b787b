/*
 * Shows a non-cancelable dialog holding a circular spinner that starts turning as soon as the
 * dialog is constructed. The spinner colours are read from an array resource once, when the class
 * first loads, and every instance shares them.
 */
package me.id.mobile.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.github.runly.circularprogressview.ProgressView;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;

public class LoadingProgressDialog extends Dialog {
    @ColorInt
    private static final int[] SPINNER_COLORS;

    static {
        // Runs at class load, so the application context must already exist when
        // LoadingProgressDialog is first used.
        Resources resources = WalletApplication.getContext().getResources();
        TypedArray typedArray = resources.obtainTypedArray(R.array.loading_spinner_colors);
        // An entry with no value yields 0, which is fully transparent.
        SPINNER_COLORS = Stream.range(0, typedArray.length())
                .mapToInt(pos -> typedArray.getColor(pos, 0))
                .toArray();
        typedArray.recycle();
    }

    @BindView(R.id.progress)
    ProgressView progressView;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);

        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_loading, null);
        // Binding searches the freshly inflated tree, so progressView is usable before the view is
        // added to the dialog.
        ButterKnife.bind(this, contentView);
        setCancelable(false);
        initializeProgressDialog(context);

        // The layout was inflated with no parent, so its root layout params were dropped;
        // wrap-content params are supplied here instead.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        addContentView(contentView, params);
    }

    private void initializeProgressDialog(Context context) {
        progressView.setStrokeColors(SPINNER_COLORS);
        progressView.setStrokeSizeDp(context, 4);
        progressView.start();
    }
}
