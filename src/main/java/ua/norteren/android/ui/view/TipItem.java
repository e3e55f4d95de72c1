/*
 * Single tip choice drawn from an inflated layout; it holds an amount in hundredths and a selected
 * flag, and shows both through its text and background.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutTipPickerBinding;

public class TipItem extends FrameLayout {

    private boolean isSelected;
    private int mAmount;
    private LayoutTipPickerBinding binding;

    public TipItem(Context context) {
        super(context);
        init(context);
    }

    public TipItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutTipPickerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public boolean isSelectedTip() {
        return isSelected;
    }

    /**
     * Selection only swaps the background drawable and the text colour; no listener is notified.
     */
    public void setSelectedTip(boolean selected) {
        isSelected = selected;
        binding.root.setBackground(ContextCompat.getDrawable(getContext(), isSelected ? R.drawable.background_gradien_circle_green : R.drawable.background_tip_unselected));
        binding.textAmount.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.text_primary_light : R.color.text_primary));
    }

    public int getTipAmount() {
        return mAmount;
    }

    public void setTipAmount(int amount) {
        mAmount = amount;
        // The amount is stored in hundredths and divided by 100 before formatting, so 250 reaches
        // format_amount as 2.5.
        binding.textAmount.setText(String.format(getContext().getString(R.string.format_amount), (double) mAmount / 100));
    }

}
