/*
 * Selectable chip for one fuel name that may stand for several fuel ids. A caller sets the ids,
 * label and premium marker. Clicks toggle the chip's own selection flag and hand back the id list.
 * An optional compact mode shrinks the chip to a fixed square.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutFuelFilterItemBinding;
import ua.norteren.android.geolocation.LocationsManager;

public class FuelFilterItem extends LinearLayout {

    private LayoutFuelFilterItemBinding binding;
    /**
     * Own selection flag; the isSelected override reports this rather than the view's selected
     * state.
     */
    private boolean mIsSelected;
    private List<Long> mFuelIds;

    public FuelFilterItem(Context context) {
        super(context);
        init(context);
    }

    public FuelFilterItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutFuelFilterItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFuelType(long fuelId, boolean isPremium, boolean isShort) {
        List<Long> fuelIds = new ArrayList<>();
        fuelIds.add(fuelId);
        // The label is looked up by id in the shared fuel-type map, and the chip carries a
        // one-element id list.
        final String type = LocationsManager.getInstance().getFuelTypes().get(fuelId);
        setFuelType(fuelIds, type, isPremium, isShort);
    }

    public void setFuelType(List<Long> fuelIds, String type, boolean isPremium) {
        setFuelType(fuelIds, type, isPremium, false);
    }

    public void setFuelType(List<Long> fuelIds, String type, boolean isPremium, boolean isShort) {
        if (isShort) setIconMode();
        // The list is stored as passed, so the caller and this item share the same instance.
        mFuelIds = fuelIds;
        binding.textType.setText(type);
        binding.textPremium.setVisibility(isPremium ? View.VISIBLE : View.GONE);
    }

    private void setIconMode() {
        final int size = getResources().getDimensionPixelSize(R.dimen.icon_size_fuel_filter_small);
        // Marks the root selected without changing mIsSelected, so isSelected() stays false until
        // the first click sets both to true.
        binding.root.setSelected(true);
        binding.root.setLayoutParams(new LayoutParams(size, size));
        // The dimension values are pixel sizes, so the text size is applied in pixel units to
        // avoid a second scaling.
        binding.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_static_caption));
        binding.textPremium.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_static_extra_tiny));
    }

    public List<Long> onItemClick() {
        // Flips the flag and mirrors it on the root view, then returns the ids so the caller can
        // add them to or remove them from its filter.
        mIsSelected = !mIsSelected;
        binding.root.setSelected(mIsSelected);
        return getFuelType();
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public List<Long> getFuelType() {
        return mFuelIds;
    }
}
