/*
 * Shows a fingerprint image that switches between neutral, success and error drawables, with an
 * optional hint text in the standard layout. A styled boolean attribute picks one of two layouts
 * to inflate, and every image or hint access branches on that mode. Changing state loads the
 * drawable through Glide and reveals it on the front image over the back image. When the reveal
 * ends, the drawable is copied to the back image and the callback is notified.
 */
package ua.norteren.android.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutFingerprintIndicatorBinding;
import ua.norteren.android.databinding.LayoutFingerprintIndicatorRoundBinding;
import ua.norteren.android.utils.AnimationManager;

public class FingerprintIndicator extends LinearLayout {

     public enum FingerprintState {
        NEUTRAL,
        SUCCESS,
        ERROR
    };

    /**
     * Package-private so the fade listener in this package can notify it too; null means nobody is
     * notified.
     */
    FingerprintIndicatorCallback mCallback;

    private LayoutFingerprintIndicatorBinding binding;
    private LayoutFingerprintIndicatorRoundBinding bindingRound;
    /**
     * Decides which binding exists: only bindingRound in dialog mode, only binding otherwise, so
     * the other one stays null.
     */
    private boolean isDialogMode = false;

    public FingerprintIndicator(Context context) {
        super(context);
        init(context);
    }

    public FingerprintIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the first attribute of the styleable. It is read before init because init
        // inflates according to it; the one-argument constructor skips this and always gets the
        // standard layout.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.fingerprint_indicator, 0, 0);
        if (a.hasValue(0)) {
            isDialogMode = a.getBoolean(0, false);
        }
        // The TypedArray must be recycled once its value has been read.
        a.recycle();

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isDialogMode) {
            bindingRound = LayoutFingerprintIndicatorRoundBinding.inflate(inflater, this, true);
        } else {
            binding = LayoutFingerprintIndicatorBinding.inflate(inflater, this, true);
        }
    }

    public void setCallback(FingerprintIndicatorCallback callback) {
        mCallback = callback;
    }

    public void setFingerprintState(FingerprintState state) {
        int resource = 0;

        switch (state) {
            case NEUTRAL:
                resource = isDialogMode ? R.drawable.img_fingerprint_set_circle : R.drawable.img_fingerprint_yellow;
                break;
            case SUCCESS:
                resource = isDialogMode ? R.drawable.img_success_circle : R.drawable.img_fingerprint_green;
                break;
            case ERROR:
                resource = isDialogMode ? R.drawable.img_failure_circle : R.drawable.img_fingerprint_red;
                break;
        }

        // preload() only fetches the drawable and binds it to no view, so the listener below is
        // what actually shows the image.
        Glide.with(getContext())
                .load(resource)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling; no
                        // animation runs and the callback is not called.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // The back image still holds the previous drawable, so the reveal
                                // plays the new image over the old one.
                                getFingerprint().setImageDrawable(resource);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Once the reveal finishes, the back image catches up, so the next
                                // state change reveals over the current image.
                                getFingerprintBack().setImageDrawable(resource);
                                if (mCallback != null) mCallback.onStateChangeFinish();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) { }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }
                        };

                        AnimationManager.startCircularRevealAnimation(getFingerprint(), listener, 0, true);

                        // false keeps Glide's normal handling; the animation has already been
                        // started above.
                        return false;
                    }
                })
                .preload();
    }

    public void setFingerprintHint(int resource) {
        setFingerprintHint(getContext().getString(resource));
    }

    public void setFingerprintHint(String message) {
        // In dialog mode nothing happens, which also keeps this from touching binding, which is
        // null in that mode.
        if (!isDialogMode) if (binding.textFingerprintIndicator != null) {
            binding.textFingerprintIndicator.setVisibility(View.VISIBLE);
            binding.textFingerprintIndicator.setText(message);
        }
    }

    public void hideHint() {
        // INVISIBLE rather than GONE, so the hint keeps its space in the layout.
        if (!isDialogMode) if (binding.textFingerprintIndicator != null) {
            binding.textFingerprintIndicator.setVisibility(View.INVISIBLE);
        }
    }

    public interface FingerprintIndicatorCallback {
        void onStateChangeFinish();
    }

    final ImageView getFingerprint () {
        // Returns the front image of whichever layout was inflated; the back image getter below
        // follows the same rule.
        return isDialogMode ? bindingRound.imageFingerprint : binding.imageFingerprint;
    }

    final ImageView getFingerprintBack () {
        return isDialogMode ? bindingRound.imageFingerprintBack : binding.imageFingerprintBack;
    }

}
