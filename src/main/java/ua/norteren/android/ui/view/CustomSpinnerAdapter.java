/*
 * Adapter that shows each entry as a text row with an optional icon and a divider between rows.
 * Entries are kept as text/drawable-id pairs, and the string constructor wraps every string with
 * id -1, so those rows never show an icon. getItemPositionByContent maps text back to a position
 * for CustomSpinner.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;

import ua.norteren.android.R;

public class CustomSpinnerAdapter extends BaseAdapter {

    /**
     * Pairs of item text and drawable resource id; only ids above 0 are shown as icons.
     */
    private Pair<String, Integer>[] mCounting;
    private LayoutInflater inflator;

    public CustomSpinnerAdapter(Context mContext, String[] counting) {
        this.inflator = LayoutInflater.from(mContext);
        Pair<String, Integer>[] array = new Pair[counting.length];
        // The Rx chain has no scheduler, so it runs synchronously and mCounting is set before the
        // constructor returns. Because the array has exactly the list's size, toArray fills it in
        // place; an empty input gives a zero-length mCounting.
        Observable.fromArray(counting).map(s -> new Pair<>(s, -1))
                .toList()
                .map(list -> list.toArray(array))
                .subscribe(mCounting -> this.mCounting = mCounting);
    }

    public CustomSpinnerAdapter(Context mContext, Pair<String, Integer>[] counting) {
        this.inflator = LayoutInflater.from(mContext);
        this.mCounting = counting;
    }

    @Override
    public int getCount() {
        return mCounting.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View itemView =  inflator.inflate(R.layout.item_custom_spinner, null);
        if (mCounting != null) {
            TextView itemTitle = itemView.findViewById(R.id.text_item);
            ImageView imgIcon = itemView.findViewById(R.id.icon);
            View divider = itemView.findViewById(R.id.divider);

            itemTitle.setText(mCounting[i].first);
            // Shows the icon only for a positive resource id, so the -1 from the string
            // constructor hides it.
            if (mCounting[i].second > 0) {
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageResource(mCounting[i].second);
            } else {
                imgIcon.setVisibility(View.GONE);
            }

            // The divider is hidden on the last row only: with 3 items, rows 0 and 1 show it and
            // row 2 does not.
            divider.setVisibility(i >= getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return itemView;
    }

    public int getItemPositionByContent(String content) {
        if (mCounting != null) {
            for (int i = 0; i < mCounting.length; i++) {
                // Case-insensitive match on the text, where the first match wins; no match, or
                // null content, returns 0, the first position.
                if (mCounting[i].first.equalsIgnoreCase(content)) return i;
            }
        }
        return 0;
    }
}
