/*
 * Draws a card that starts folded to its title row and, on a tap, animates its height open to the
 * full content or back down. The constructor inflates the layout a subclass picks, binds views,
 * records the full height and applies the folded height. Touches go through an interceptor that
 * calls onTapped, which picks the direction from isExpanded, runs a 300ms decelerating height
 * animation and tells an optional status listener. bindContent fills the title and verified date
 * for subclasses to extend, and each redraw adds a 7dp bottom shadow.
 */
package me.id.mobile.ui.customview.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.ui.MetricsHelper;
import me.id.mobile.ui.common.CardContentView;
import me.id.mobile.ui.common.OnTappedListenerInterceptor;
import me.id.mobile.ui.dashboard.CardContent;
import me.id.mobile.ui.dashboard.CardStatusListener;

import org.threeten.bp.LocalDate;

public class CardView extends FrameLayout {
    private static final int SPEED_ANIMATION_TRANSITION = 300;
    private static final int MAX_WIDTH = MetricsHelper.dpToPxInt(320);
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator(3);
    /**
     * Full height measured at construction and never updated; isExpanded compares the live height
     * against it.
     */
    private final int height;
    private final Paint shadowPaint;
    @BindView(R.id.card) View contentView;
    @BindView(android.R.id.title) TextView title;
    @BindView(R.id.verified_date) TextView verifiedDate;
    private CardContent cardContentData;
    protected CardContent getCardContentData() { return cardContentData; }
    private CardStatusListener cardStatusListener;
    public void setCardStatusListener(final CardStatusListener cardStatusListener) { this.cardStatusListener = cardStatusListener; }
    /**
     * Folded height, the title's measured height plus 24dp, refreshed by setupMinHeight.
     */
    private int minHeight;
    private boolean collapsible = true;

    public boolean isCollapsible() { return collapsible; }
    public void setCollapsible(final boolean collapsible) { this.collapsible = collapsible; }

    OnTappedListenerInterceptor listener = new OnTappedListenerInterceptor(() -> onTapped());

    public CardView(final Context context) {
        this(context, null);
    }

    public CardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getCardViewLayoutRes is called here, before any subclass field initialiser has run, so
        // an override must not read its own instance fields.
        final View view = inflater.inflate(getCardViewLayoutRes(),this,true);
        // For a subclass instance this also fills the subclass's own @BindView fields.
        ButterKnife.bind(this,view);

        bindAttributes(context, attrs);

        measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        height = view.getMeasuredHeight();
        setupMinHeight();
        contentView.measure(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        if (MAX_WIDTH < contentView.getMeasuredWidth()) {
            contentView.getLayoutParams().width = MAX_WIDTH;
        }
        setWillNotDraw(false);
        minimizeCard();
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    }

    private void bindAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.Commons,0,0);
        final float elevation = a.getDimension(R.styleable.Commons_android_elevation,-1);
        a.recycle();
        // An absent elevation attribute passes the -1 default straight through.
        ViewCompat.setElevation(contentView,elevation);
    }

    @LayoutRes
    protected int getCardViewLayoutRes() { return R.layout.view_card; }

    private void setupMinHeight() {
        title.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a 48px title on a 2x screen, 24dp is 48px, giving a folded height of 96px.
        minHeight = (int) (title.getMeasuredHeight() + MetricsHelper.dpToPx(24));
    }

    /**
     * A height caught mid-animation differs from the stored one, so it counts as not expanded and
     * a tap then expands.
     */
    public boolean isExpanded() { return height == getMeasuredHeight(); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { return listener.onTouch(ev); }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        showShadow(canvas);
    }

    private void showShadow(final Canvas canvas) {
        // The gradient is rebuilt on each draw because the measured height, and so the shadow's
        // place, changes while the card animates. It runs from the black3 colour at the bottom
        // edge to transparent 7dp above.
        shadowPaint.setShader(new LinearGradient(0, getMeasuredHeight(), 0, getMeasuredHeight() - MetricsHelper.dpToPx(7), getResources().getColor(R.color.black3), Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getMeasuredHeight() - MetricsHelper.dpToPx(7), getMeasuredWidth(), getMeasuredHeight(), shadowPaint);
    }

    @CallSuper
    public void bindContent(final CardContent cardContent) {
        this.cardContentData = cardContent;
        final CardContentView cardContentView = cardContent.getCardContentView();
        title.setText(cardContentView.getTitle());
        // without a verification date, a blank stands in for today's formatted date
        final String s = cardContent.getVerified() == null ? LocalDate.now().format(DateHelper.getDeviceDateFormat()).replaceAll (".*", " ") : cardContent.getVerified().format(DateHelper.getDeviceDateFormat());
        // Label and date are joined as label, colon, space, date, with the US locale fixing the
        // formatting.
        verifiedDate.setText(String.format(Locale.US, "%s: %s", getResources().getString(R.string.verified), s));
    }

    public void minimizeCard() {
        setupMinHeight();
        // Full width and the folded height, replacing whatever params the card had.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight));
        setLayoutParams(lp);
    }

    public void expand() {
        final Animation animation = getExpandAnimation(this);
        this.setAnimation(animation);
        requestLayout();
        startAnimation(animation);
    }

    @NonNull
    private Animation getExpandAnimation(final View view) {
        // Measures the full target height and pins the layout height to the current height, so the
        // animation starts where the card is now.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();
        final int initialHeight = view.getHeight();
        view.getLayoutParams().height = initialHeight;
        view.setVisibility(View.VISIBLE);

        final Animation animation = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // From 96px toward 300px, an interpolated time of 0.5 gives 96 + 204 * 0.5 =
                // 198px. On the last frame the height goes back to WRAP_CONTENT so the card
                // follows its content.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (initialHeight + (targetHeight - initialHeight) * interpolatedTime);
                view.requestLayout();
            }
        };
        animation.setInterpolator(INTERPOLATOR);
        animation.setDuration(SPEED_ANIMATION_TRANSITION);
        return animation;
    }

    public void collapse() {
        final Animation animation = getCollapseAnimation(this);
        this.setAnimation(animation);
        requestLayout();
        startAnimation(animation);
    }

    @NonNull
    public Animation getCollapseAnimation(final View view) {
        // Starts from the measured height, so a collapse begun mid-move starts from the partly
        // open height.
        final int initialHeight = view.getMeasuredHeight();
        final Animation animation = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                if (interpolatedTime == 1) {
                    view.getLayoutParams().height = minHeight;
                } else {
                    // From 300px down to a 96px minimum, an interpolated time of 0.25 gives 300 -
                    // 51 = 249px. The last frame lands exactly on minHeight.
                    view.getLayoutParams().height = initialHeight - (int) ((initialHeight - minHeight) * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        animation.setInterpolator(INTERPOLATOR);
        animation.setDuration(SPEED_ANIMATION_TRANSITION);
        return animation;
    }

    protected void onTapped() {
        if (isCollapsible()) {
            // Stops any running animation first, so a tap in mid-move starts a fresh animation
            // from the current height.
            this.clearAnimation();
            if (isExpanded()) {
                collapse();
                // The listener is optional and is told only after the animation has started.
                if (cardStatusListener != null) {
                    cardStatusListener.onCollapse();
                }
            } else {
                expand();
                if (cardStatusListener != null) {
                    cardStatusListener.onExpand();
                }
            }
            this.invalidate();
        }
    }
}
