package me.id.mobile.helper.ui;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen metrics from the system resources, so no activity or context is needed.
 */
public class MetricsHelper {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPxInt(float dp) {
        return Math.round(dpToPx(dp));
    }

    /**
     * Distance between (x1, y1) and (x2, y2).
     */
    public static float euclideanDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
