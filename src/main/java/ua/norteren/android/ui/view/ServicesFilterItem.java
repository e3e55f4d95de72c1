/*
 * An image button for one service in a filter: setServiceType stores the service ID and shows the
 * icon that ServicesIconManager returns for it. In icon mode the item only displays the icon, with
 * clicks and focus turned off and a fixed green tint. Otherwise onItemClick toggles the selected
 * flag, tints the icon green when selected, clears the tint when not, and returns the service ID
 * so the caller can update its filter.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import ua.norteren.android.R;
import ua.norteren.android.utils.ServicesIconManager;

/**
 * The custom {@link androidx.appcompat.widget.AppCompatImageButton} based widget which shows an
 * item of the services filter.
 */
public class ServicesFilterItem extends AppCompatImageButton {

    // The prefix of the icons names.
    private static final String SERVICE_FILTER_ITEM_NAME = "ic_filter_";

    // The state of the item.
    private boolean mIsSelected;
    // The Service ID.
    private int mServiceId;

    public ServicesFilterItem(Context context) {
        super(context);

        init();
    }

    public ServicesFilterItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ServicesFilterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_INSIDE);
        setPadding(0, 0, 0, 0);
        setBackgroundColor(Color.TRANSPARENT);
    }

    // Set the filter item icon
    public void setServiceType(int type, boolean isIconMode) {
        if (isIconMode) {
            // Icon mode is applied before the image is set and is never undone here, so a later
            // call with false does not make the item clickable again.
            setIconMode();
        }

        mServiceId = type;
        setImageResource(ServicesIconManager.getServiceIcon(type));
    }

    public void setServiceType(int type) {
        setServiceType(type, false);
    }

    private void setIconMode() {
        setClickable(false);
        setFocusable(false);

        setColorFilter(ContextCompat.getColor(getContext(), R.color.green_end), PorterDuff.Mode.SRC_IN);
    }

    public int onItemClick() {
        mIsSelected = !mIsSelected;

        if (mIsSelected){
            setColorFilter(ContextCompat.getColor(getContext(), R.color.green_end), PorterDuff.Mode.SRC_IN);
        } else {
            clearColorFilter();
        }

        return getServiceType();
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public int getServiceType() {
        return mServiceId;
    }
}
