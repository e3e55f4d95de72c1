/*
 * Frame that stacks a plain button and a Google Pay button, with one shown at a time. showButton
 * and showGooglePayButton switch between them, and enabled, click and clickable settings are
 * passed on to the children instead of being handled by the frame itself.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import ua.norteren.android.databinding.LayoutButtonWthGooglePayBinding;
import ua.norteren.android.utils.DisableViewManager;

public class ButtonWithGooglePay extends FrameLayout {
    private LayoutButtonWthGooglePayBinding binding;

    public ButtonWithGooglePay(Context context) {
        super(context);
        init(context);
    }

    public ButtonWithGooglePay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonWithGooglePay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ButtonWithGooglePay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutButtonWthGooglePayBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        DisableViewManager.setViewEnable(binding.buttonSimple, enabled);
        DisableViewManager.setViewEnable(binding.buttonGooglePay.getRoot(), enabled);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        binding.buttonSimple.setOnClickListener(listener);
    }

    public void setOnGooglePayClickListener(OnClickListener listener) {
        binding.buttonGooglePay.getRoot().setOnClickListener(listener);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Unlike setEnabled, this updates the frame as well as both children.
        super.setClickable(clickable);
        binding.buttonSimple.setClickable(clickable);
        binding.buttonGooglePay.getRoot().setClickable(clickable);
    }

    public void setText(String text) {
        binding.buttonSimple.setText(text);
    }

    public void showButton() {
        // The hidden button is made INVISIBLE rather than GONE, so it keeps its space and the
        // frame's size does not change when switching.
        binding.buttonSimple.setVisibility(VISIBLE);
        binding.buttonGooglePay.getRoot().setVisibility(INVISIBLE);
    }

    public void showGooglePayButton() {
        binding.buttonGooglePay.getRoot().setVisibility(VISIBLE);
        binding.buttonSimple.setVisibility(INVISIBLE);
    }

    /**
     * Returns the plain button itself; changes made through it bypass this wrapper.
     */
    public Button getSimpleButton() {
        return binding.buttonSimple;
    }
}
