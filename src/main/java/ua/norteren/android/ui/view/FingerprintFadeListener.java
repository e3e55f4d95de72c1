/*
 * Animation listener that swaps a fingerprint indicator's image during a view animation. When the
 * animation starts, the front image gets the new drawable and the back image fades out. When it
 * ends, the back image takes the same drawable and the indicator's callback, if set, is notified.
 */
package ua.norteren.android.ui.view;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import ua.norteren.android.utils.AnimationManager;

class FingerprintFadeListener implements Animation.AnimationListener {

    final FingerprintIndicator indicator;
    final Drawable resource;

    FingerprintFadeListener(FingerprintIndicator indicator, Drawable resource) {
        this.indicator = indicator;
        this.resource = resource;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        indicator.getFingerprint().setImageDrawable(resource);
        AnimationManager.startFadeOutAnimation(indicator.getFingerprintBack(), null);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        indicator.getFingerprintBack().setImageDrawable(resource);
        if (indicator.mCallback != null) indicator.mCallback.onStateChangeFinish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
