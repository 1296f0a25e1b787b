// Stand-in for TSnackbar (com.androidadvance.topsnackbar), a snackbar shown at the top of the
// screen, which no registry serves.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with one message, laid at the top of the nearest content frame above the given view. Its
 * view is a horizontal LinearLayout holding the message (id snackbar_text of the design library),
 * with FrameLayout layout parameters.
 */
public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;
    /**
     * Every duration except LENGTH_INDEFINITE gets this one delay in this stub, and LENGTH_SHORT
     * (-1) is not declared, so -1 also stays 2.75 s here, unlike the library, which keeps a short
     * bar for 1.5 s.
     */
    private static final long LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final TextView messageView;
    private final int duration;
    private final Runnable dismissRunnable = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();

        view = new SnackbarLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        int padding = dpToPx(context, 12);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        messageView = new TextView(context);
        messageView.setId(android.support.design.R.id.snackbar_text);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setText(text);
        view.addView(messageView, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    @NonNull
    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    @NonNull
    public static TSnackbar make(@NonNull View view, @StringRes int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * The android.R.id.content frame above the view, or else the topmost FrameLayout.
     */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent viewParent = current.getParent();
            current = viewParent instanceof View ? (View) viewParent : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No FrameLayout above the given view to show the snackbar in");
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    public void setMaxWidth(int maxWidth) {
        view.maxWidth = maxWidth;
        view.requestLayout();
    }

    public TSnackbar setIconLeft(@DrawableRes int drawableRes, float sizeDp) {
        Drawable[] drawables = messageView.getCompoundDrawables();
        messageView.setCompoundDrawables(icon(drawableRes, sizeDp), drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public TSnackbar setIconRight(@DrawableRes int drawableRes, float sizeDp) {
        Drawable[] drawables = messageView.getCompoundDrawables();
        messageView.setCompoundDrawables(drawables[0], drawables[1], icon(drawableRes, sizeDp), drawables[3]);
        return this;
    }

    private Drawable icon(@DrawableRes int drawableRes, float sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable == null) {
            throw new IllegalArgumentException("Not a drawable: " + drawableRes);
        }
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                view.getResources().getDisplayMetrics());
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * Adds the bar on top of the parent's other children; LENGTH_LONG dismisses it after 2.75 s.
     */
    public void show() {
        // The bar appears at once, without the library's slide-in from the top, and no manager is
        // involved, so bars shown together are all added instead of the newer one replacing the
        // older as in the library.
        if (view.getParent() == null) {
            parent.addView(view);
        }
        view.removeCallbacks(dismissRunnable);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(dismissRunnable, LONG_DURATION_MS);
        }
    }

    public void dismiss() {
        // The view goes at once, without the library's slide-out animation.
        view.removeCallbacks(dismissRunnable);
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(view);
        }
    }

    private static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The bar's view; it is never wider than maxWidth when that is set.
     */
    private static final class SnackbarLayout extends LinearLayout {
        int maxWidth;

        SnackbarLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }
    }
}
