// Stand-in for circularprogressview's com.github.runly.circularprogressview.ProgressView, a
// circular progress view, which no registry serves.
package com.github.runly.circularprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a ring: a spinning arc after start() (taking the next stroke colour on each turn), or an
 * arc from the top, clockwise, for setProgress(0..100) in the first stroke colour.
 */
public class ProgressView extends View {
    private static final int DEFAULT_SIZE_DP = 48;
    private static final int DEFAULT_STROKE_DP = 4;
    private static final long TURN_DURATION_MS = 1000;
    private static final float SPINNING_SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] strokeColors = {0xFF2196F3};
    private boolean spinning;
    private int progress;
    private int colorIndex;
    private float angle;
    private ValueAnimator animator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dpToPx(context, DEFAULT_STROKE_DP));
    }

    /**
     * An empty array keeps the colours set before.
     */
    public void setStrokeColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            strokeColors = colors.clone();
            colorIndex = 0;
            invalidate();
        }
    }

    public void setStrokeSizeDp(Context context, int sizeDp) {
        paint.setStrokeWidth(dpToPx(context, sizeDp));
        invalidate();
    }

    /**
     * Spins until setProgress is called; the animation runs while the view is attached.
     */
    public void start() {
        spinning = true;
        if (ViewCompat.isAttachedToWindow(this)) {
            startAnimation();
        }
        invalidate();
    }

    /**
     * Shows a fixed progress, clamped to 0..100, and stops spinning.
     */
    public void setProgress(int progress) {
        spinning = false;
        stopAnimation();
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (spinning) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dpToPx(getContext(), DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - 2 * inset;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + (height - diameter) / 2;
        oval.set(left, top, left + diameter, top + diameter);

        if (spinning) {
            paint.setColor(strokeColors[colorIndex % strokeColors.length]);
            canvas.drawArc(oval, angle, SPINNING_SWEEP, false, paint);
        } else if (progress > 0) {
            paint.setColor(strokeColors[0]);
            canvas.drawArc(oval, -90f, progress * 360f / 100f, false, paint);
        }
    }

    private void startAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue() - 90f;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                colorIndex = (colorIndex + 1) % strokeColors.length;
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
