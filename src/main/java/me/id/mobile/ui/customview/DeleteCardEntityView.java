/*
 * Plays a one-shot deletion animation over five image children. The scissors slide across to the
 * cross, the two card halves tilt and drift apart, the cross fades out and the check fades in.
 * startAnimations launches all five at once. The card and fade animations share a 200 ms start
 * offset, so they begin while the 600 ms scissor slide is still running. Each animation keeps its
 * end state through fillAfter, and the scissor distance is read from the laid-out children, so the
 * call belongs after layout.
 */
package me.id.mobile.ui.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import me.id.mobile.R;

public class DeleteCardEntityView extends RelativeLayout {

    private static final int CARD_DELAY_TIME = 200;
    private static final int CARD_TIME = 250;
    private static final int SCISSORS_TIME = 600;

    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.scissor)
    ImageView scissor;
    @BindView(R.id.card_top)
    ImageView cardTop;
    @BindView(R.id.card_bottom)
    ImageView cardBottom;

    public DeleteCardEntityView(Context context) {
        this(context, null);
    }

    public DeleteCardEntityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteCardEntityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_delete_card_entity, this, true);
        ButterKnife.bind(this, view);

        // The halves rotate and translate beyond their own bounds, so clipping is disabled to keep
        // those parts drawn.
        setClipChildren(false);
    }

    public void startAnimations() {
        animateScissors();
        animateTopCard();
        animateBottomCard();
        animateCheck();
        animateCross();
    }

    public void animateScissors() {
        // The distance is the gap between the current left edges. For example, a cross at x 300
        // and scissors at x 40 move the scissors 260 px right. Before layout both are 0 and the
        // scissors do not move.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, cross.getX() - scissor.getX(),
                0, 0);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(SCISSORS_TIME);
        translateAnimation.setFillAfter(true);
        scissor.startAnimation(translateAnimation);
    }

    private void animateTopCard() {
        // A pivot of (1, 1) relative to itself is the bottom-right corner, so the top half swings
        // 15 degrees clockwise around it while moving 5% of its width left and 10% of its height
        // up.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 15,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 1f);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.05f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.1f);

        cardTop.startAnimation(getCardAnimationSet(rotateAnimation, translateAnimation));
    }

    private void animateBottomCard() {
        // The pivot is the top-right corner, and -10 degrees turns the bottom half
        // counter-clockwise while it moves 5% of its width left and 10% of its height down, away
        // from the top half.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -10,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.05f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.1f);

        cardBottom.startAnimation(getCardAnimationSet(rotateAnimation, translateAnimation));
    }

    private void animateCross() {
        cross.startAnimation(getCrossAndCheckAnimation(1f, 0.01f));
    }

    private void animateCheck() {
        check.startAnimation(getCrossAndCheckAnimation(0.01f, 1f));
    }

    @NonNull
    private AnimationSet getCardAnimationSet(@NonNull Animation... animations) {
        // true makes the set's interpolator apply to both children, replacing their own.
        AnimationSet animationSet = new AnimationSet(true);
        Stream.of(animations).forEach(animationSet::addAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator(2f));
        // The cards start 200 ms after the call and run 250 ms, finishing at 450 ms, before the
        // 600 ms scissor slide ends.
        animationSet.setStartOffset(CARD_DELAY_TIME);
        animationSet.setDuration(CARD_TIME);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    @NonNull
    private AlphaAnimation getCrossAndCheckAnimation(float fromAlpha, float toAlpha) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setStartOffset(CARD_DELAY_TIME);
        // CARD_DELAY_TIME serves as both offset and duration, so each fade runs from 200 ms to 400
        // ms.
        alphaAnimation.setDuration(CARD_DELAY_TIME);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }
}
