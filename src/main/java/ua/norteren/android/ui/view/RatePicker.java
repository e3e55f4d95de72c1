/*
 * Shows an optional title and a row of star RateItem children built on demand, and keeps the
 * chosen rate. setRates creates the stars: it fills the container with maxRate items rated 1 to
 * maxRate and then applies currentRate. Each item's click passes its own rate back to
 * setCurrentRate.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutRatePickerBinding;

public class RatePicker extends LinearLayout {

    // Layout binding object
    private LayoutRatePickerBinding binding;
    // The rate ID
    private String mId;
    // The current rate value
    private int mCurrentRate;
    // The max rate value
    private int mMaxRate;

    public RatePicker(Context context) {
        super(context);

        init(context);
    }

    public RatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        binding = LayoutRatePickerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(int resId) {
        String title = getContext().getString(resId);
        setTitle(title);
    }

    public void setTitle(String title) {
        // Visibility is forced on here, and nothing in this class hides the title again.
        binding.textTitle.setVisibility(VISIBLE);
        binding.textTitle.setText(title);
    }

    public String getRateId() {
        return mId;
    }

    public void setRateId(String id) {
        mId = id;
    }

    // Create a collection of RateItem elements depending on maxRate value
    public void setRates(int maxRate, int currentRate) {
        mMaxRate = maxRate;

        // Clearing first lets setRates be called again with a new maximum without leaving old
        // stars behind.
        binding.containerRate.removeAllViews();
        for (int i = 1; i <= maxRate; i++) {
            RateItem item = new RateItem(getContext());
            item.setRate(i);

            LayoutParams layoutParams = new LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.icon_size_default),
                    getResources().getDimensionPixelOffset(R.dimen.icon_size_default));
            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_half));

            // The lambda captures this item, so a click on the third star calls setCurrentRate(3).
            item.setOnClickListener(v -> setCurrentRate(item.getRate()));
            binding.containerRate.addView(item, layoutParams);
        }

        setCurrentRate(currentRate);
    }

    // Set the rate value
    public void setCurrentRate(int rate) {
        // Stars whose index is below rate are selected. With 5 stars and rate 3, indexes 0 to 2
        // are selected and 3 and 4 are not; rate 0 clears all stars, and any rate above the
        // maximum selects all of them.
        for (int i = 0; i < mMaxRate; i++) {
            View view = binding.containerRate.getChildAt(i);
            if (view != null && view instanceof RateItem) {
                ((RateItem) view).setSelectedRate(i < rate);
            }
            mCurrentRate = rate;
        }
    }

    public int getCurrentRate() {
        return mCurrentRate;
    }
}
