/*
 * Row of equal-width TipItem children built from a list of amounts; tapping an item makes it the
 * current tip, and getCurrentTip returns its amount, or 0 when nothing is selected.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class TipPicker extends LinearLayout {

    private int mCurrentTip;

    public TipPicker(Context context) {
        super(context);
    }

    public TipPicker(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Items are appended, not replaced. Each tag is the item's list index, which matches its child
     * position only when these are the first children added.
     */
    public void setTips(List<Integer> tips) {
        for (int i = 0; i < tips.size(); i++) {
            final TipItem tipItem = new TipItem(getContext());
            tipItem.setTipAmount(tips.get(i));
            tipItem.setTag(i);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            tipItem.setOnClickListener(view -> setCurrentTip((int) view.getTag()));
            addView(tipItem, params);
        }
    }

    public void setCurrentTip(int tipPosition) {
        // Every selected item is cleared, including the tapped one. With amounts [100, 200] and
        // item 1 selected, tapping 1 gives 0 and tapping 0 gives 100.
        mCurrentTip = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View item = getChildAt(i);
            if (item instanceof TipItem) {
                TipItem tipItem = (TipItem) item;
                if (tipItem.isSelectedTip())
                    tipItem.setSelectedTip(false);
                else {
                    if (i == tipPosition) {
                        tipItem.setSelectedTip(true);
                        mCurrentTip = tipItem.getTipAmount();
                    }
                }
            }
        }
    }

    public int getCurrentTip() {
        return mCurrentTip;
    }
}
