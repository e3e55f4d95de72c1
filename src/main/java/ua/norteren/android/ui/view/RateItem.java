package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import ua.norteren.android.R;

/**
 * A single star of a RatePicker, carrying its 1-based rate value.
 */
public class RateItem extends AppCompatImageButton {

    // The state the item
    private boolean isSelected;
    // The rate of the item
    private int mRate;

    public RateItem(Context context) {
        super(context);

        init();
    }

    public RateItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    // Init the default view properties
    private void init() {
        // setSelected here sets the View state only. The isSelected field stays false and the
        // image stays the selected star until setSelectedRate runs, which RatePicker.setRates does
        // right after creating each item.
        setBackgroundResource(android.R.color.transparent);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(R.drawable.img_star_selected);
        setSelected(false);
    }

    public boolean isSelectedRate() {
        return isSelected;
    }

    // Set the rate state to selected and set the selected rate image
    public void setSelectedRate(boolean selected) {
        isSelected = selected;

        if (selected) {
            setImageResource(R.drawable.img_star_selected);
        } else {
            setImageResource(R.drawable.img_star_unselected);
        }
    }

    public int getRate() {
        return mRate;
    }

    // Set the rate value - the item value
    public void setRate(int rate) {
        mRate = rate;
    }
}
