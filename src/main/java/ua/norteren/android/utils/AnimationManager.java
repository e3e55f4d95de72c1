package ua.norteren.android.utils;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import ua.norteren.android.R;

/**
 * View animations used by screens and custom views. Animations that show a view make it VISIBLE
 * before they start.
 */
public class AnimationManager {

    private static final int DURATION_SHORT = 250;
    private static final int DURATION_LONG = 500;
    private static final int DURATION_ROTATE = 1000;

    public enum Direction {
        Left, Right
    }

    public static void startCustomAnimation(View view, int animRes) {
        startCustomAnimation(view, animRes, null);
    }

    public static void startCustomAnimation(View view, int animRes, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        animation.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    // Slides the view in from the side it is named after.
    public static void startEnterAnimation(View view, Direction direction) {
        startCustomAnimation(view, direction == Direction.Left ? R.anim.enter_from_left : R.anim.enter_from_right);
    }

    // Slides the view out to the given side, then sets visibilityAfter (View.GONE or INVISIBLE).
    public static void startExitAnimation(View view, Direction direction, int visibilityAfter) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(),
                direction == Direction.Left ? R.anim.exit_to_left : R.anim.exit_to_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibilityAfter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public static void startFromLeftSlideAnimation(View view) {
        startCustomAnimation(view, R.anim.animation_decorator_left);
    }

    public static void startFromRightSlideAnimation(View view) {
        startCustomAnimation(view, R.anim.animation_decorator_right);
    }

    public static void startBottomRevealSlideAnimation(View view) {
        startCustomAnimation(view, R.anim.enter_from_bottom);
    }

    public static void startFadeInAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION_SHORT);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public static void startFadeOutAnimation(View view) {
        startFadeOutAnimation(view, null);
    }

    // The view is made INVISIBLE when the fade ends, before the listener (may be null) is told.
    public static void startFadeOutAnimation(View view, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION_SHORT);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Full turns around the view centre. repeatCount 0 turns once, -1 (Animation.INFINITE) turns
     * until the animation is cleared.
     */
    public static void startRotateAnimation(View view, int repeatCount, Animation.AnimationListener listener) {
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION_ROTATE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(repeatCount);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    // Turns the view from one angle to another (degrees); fillAfter keeps the final angle.
    public static void startRotateAnimation(View view, int fromDegrees, int toDegrees, boolean fillAfter) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION_SHORT);
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    /**
     * Shrinks a centred circle from the view's half diagonal to endRadius. The view stays visible;
     * the listener hides it.
     */
    public static void startCircularHideAnimation(View view, Animator.AnimatorListener listener, int endRadius) {
        float fullRadius = (float) Math.hypot(view.getWidth(), view.getHeight()) / 2;
        Animator animator = ViewAnimationUtils.createCircularReveal(view,
                view.getWidth() / 2, view.getHeight() / 2, fullRadius, endRadius);
        animator.setDuration(DURATION_SHORT);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Makes the view visible and grows a centred circle from startRadius to the view's half
     * diagonal. fast picks the short duration, otherwise the long one.
     */
    public static void startCircularRevealAnimation(View view, Animator.AnimatorListener listener, int startRadius, boolean fast) {
        float fullRadius = (float) Math.hypot(view.getWidth(), view.getHeight()) / 2;
        Animator animator = ViewAnimationUtils.createCircularReveal(view,
                view.getWidth() / 2, view.getHeight() / 2, startRadius, fullRadius);
        animator.setDuration(fast ? DURATION_SHORT : DURATION_LONG);
        animator.addListener(listener);
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Animates a colour from fromColor to toColor; the update listener reads the current colour as
     * an Integer from getAnimatedValue(). The end listener may be null.
     */
    public static void startColorAnimation(int duration, int fromColor, int toColor,
                                           Animator.AnimatorListener listener,
                                           ValueAnimator.AnimatorUpdateListener updateListener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(duration);
        if (listener != null) animator.addListener(listener);
        animator.addUpdateListener(updateListener);
        animator.start();
    }
}
