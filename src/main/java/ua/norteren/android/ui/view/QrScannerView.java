/*
 * Wraps a QR code reader with a flashlight toggle and controls when the camera runs and when
 * decoding is on. A reveal can run at once through startReveal, or be scheduled through
 * startDelayedReveal, which posts startReveal to a handler after 750 ms. When the animation
 * starts, the reader becomes visible and the camera starts; decoding is switched on only when it
 * ends. hideView reverses this: it stops the camera, drops any pending reveal, turns decoding off,
 * hides the reader and resets the flashlight flag.
 */
package ua.norteren.android.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutQrScannerBinding;
import ua.norteren.android.utils.AnimationManager;

/**
 * The component based on {@link QRCodeReaderView} to use the basic QR scanner functionality.
 */
public class QrScannerView extends FrameLayout {

    // Layout binding object
    private LayoutQrScannerBinding binding;
    // Helper to handle the pending reveal animation
    private Runnable mRevealRunnable;
    // The flashlight state
    private boolean isFlashlightEnabled = false;

    // This handler is used to handle the pending 'startDelayedReveal'
    private Handler mRevealPostDelayedHandler;

    public QrScannerView(Context context) {
        super(context);

        init(context);
    }

    public QrScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        binding = LayoutQrScannerBinding.inflate(LayoutInflater.from(context), this, true);

        // A Handler made without a Looper argument binds to the looper of the thread running this
        // constructor, so the delayed reveal later runs on that thread.
        mRevealPostDelayedHandler = new Handler();

        // Set autofocus interval
        binding.qrReader.setAutofocusInterval(2000L);
        // Use the back camera
        binding.qrReader.setBackCamera();

        // Turn on/off the flashlight
        binding.imbFlashlight.setOnClickListener(v -> {
            // The flag flips first so the torch and the tint below both follow the new state: off
            // becomes on with the flashlight color, and on becomes off with white.
            isFlashlightEnabled = !isFlashlightEnabled;
            binding.qrReader.setTorchEnabled(isFlashlightEnabled);
            binding.imbFlashlight.setColorFilter(ContextCompat.getColor(getContext(),
                    isFlashlightEnabled ? R.color.button_flashlight : R.color.color_white),
                    PorterDuff.Mode.SRC_IN);
        });
    }

    // Cancel the pending animations, because the view was detached
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a reveal still waiting in the handler, so a detached view does not later start
        // its camera.
        cancelDelayedReveal();
    }

    // Cancel the pending animations
    public void cancelDelayedReveal() {
        // This is null until the first startDelayedReveal. After that, the last posted runnable
        // stays stored, and removing one that has already run does nothing.
        if (mRevealRunnable != null) {
            mRevealPostDelayedHandler.removeCallbacks(mRevealRunnable);
        }
    }

    // Start the reveal animation after some delay
    public void startDelayedReveal() {
        // Clearing the earlier runnable keeps at most one reveal pending, so repeated calls
        // restart the 750 ms wait instead of stacking reveals.
        cancelDelayedReveal();
        mRevealRunnable = this::startReveal;
        mRevealPostDelayedHandler.postDelayed(mRevealRunnable, 750L);
    }

    // Start reveal animation without delay
    public void startReveal() {
        // Posting to the reader's queue runs the animation in a later message on the UI thread
        // rather than inside this call.
        binding.qrReader.post(() ->
                AnimationManager.startCircularRevealAnimation(binding.qrReader, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        onRevealStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        onRevealEnd();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {}

                    @Override
                    public void onAnimationRepeat(Animator animator) {}
                }, 0, true)
        );
    }

    // When the reveal animation was started
    private void onRevealStart() {
        binding.qrReader.setVisibility(VISIBLE);
        // The camera starts as the animation begins, so the preview shows during the reveal, while
        // decoding is only switched on in onRevealEnd.
        binding.qrReader.startCamera();
        binding.imbFlashlight.setColorFilter(ContextCompat.getColor(getContext(),
                isFlashlightEnabled ? R.color.button_flashlight : R.color.color_white),
                PorterDuff.Mode.SRC_IN);
    }

    // When the reveal animation was ended
    private void onRevealEnd() {
        binding.qrReader.setQRDecodingEnabled(true);
    }

    public void stopScan() {
        binding.qrReader.stopCamera();
        setScanEnable(false);
    }

    public void startScan() {
        binding.qrReader.startCamera();
        setScanEnable(true);
    }

    // Hide the QR Scanner Reader
    public void hideView() {
        binding.qrReader.stopCamera();
        cancelDelayedReveal();
        // The flag is reset before the tint below, so the icon returns to white.
        isFlashlightEnabled = false;
        binding.qrReader.setQRDecodingEnabled(false);
        binding.qrReader.setVisibility(INVISIBLE);
        binding.imbFlashlight.setColorFilter(ContextCompat.getColor(getContext(),
                isFlashlightEnabled ? R.color.button_flashlight : R.color.color_white),
                PorterDuff.Mode.SRC_IN);
    }

    public void setQrReaderListener(QRCodeReaderView.OnQRCodeReadListener onQRCodeReadListener) {
        binding.qrReader.setOnQRCodeReadListener(onQRCodeReadListener);
    }

    public void setScanEnable(boolean isEnable) {
        binding.qrReader.setQRDecodingEnabled(isEnable);
    }
}
