/*
 * Map filter panel that builds one chip per distinct fuel name and one per service that has a
 * known icon, then tracks which chips are selected. setFilterTypes fills both rows and plays the
 * bottom slide-in. Each click updates the selected fuel-id groups or service ids and passes both
 * lists to the callback. Fuel ids that share a name are grouped, so one chip covers them all.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutMapFilterBinding;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.ServicesIconManager;

public class GasStationsFilter extends FrameLayout {

    private LayoutMapFilterBinding binding;
    private LongSparseArray<String> mFuelTypes = new LongSparseArray<>();
    private List<Integer> mServices = new ArrayList<>();
    /**
     * Each entry is the whole id list of one selected fuel chip; contains and remove compare lists
     * element by element.
     */
    private List<List<Long>> mFilteredFuelTypes = new ArrayList<>();
    private List<Integer> mFilteredServices = new ArrayList<>();
    /**
     * True only after setFilterTypes received non-empty fuel types and non-empty services. While
     * false, the init methods clear their row before adding chips.
     */
    private boolean isInitialized;
    private OnFilterCallback mOnFilterCallback;

    public GasStationsFilter(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GasStationsFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutMapFilterBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnFilterCallback (OnFilterCallback callback) {
        mOnFilterCallback = callback;
    }

    public void setFilterTypes(LongSparseArray<String> fuelTypes, List<Integer> services) {
        // Ignored once initialized. With null or empty input the flag stays false, so a later call
        // rebuilds both rows, clears the selections and replays the slide animation.
        if (!isInitialized) {
            mFuelTypes = fuelTypes;
            mServices = services;
            mFilteredFuelTypes.clear();
            mFilteredServices.clear();

            initFuelTypeItems(mFuelTypes);
            initServiceItems(mServices);

            // Set after the items are built, so the init methods above still clear their
            // containers during this call.
            isInitialized = ((fuelTypes != null) && fuelTypes.size() > 0 && (services != null) && (services.size() > 0));

            AnimationManager.startBottomRevealSlideAnimation(this);
        }
    }

    public void initFuelTypeItems(LongSparseArray<String> fuelTypes) {
        // Once initialized, a direct call adds chips after the existing ones instead of replacing
        // them.
        if (!isInitialized) binding.containerFuelTypes.removeAllViews();

        if (fuelTypes != null) {
            Map<String, List<Long>> fuelIdsByName = splitFuelIdsByName(fuelTypes);
            // HashMap iteration order, so the chip order need not follow the order of the fuel
            // ids.
            for (String key : fuelIdsByName.keySet()) {
                FuelFilterItem item = new FuelFilterItem(getContext());
                item.setFuelType(fuelIdsByName.get(key), key, false);
                item.setOnClickListener(this::onFuelFilterItemClick);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_half));
                binding.containerFuelTypes.addView(item, params);
            }
        }
    }

    /**
     * Groups ids by fuel name, walking the array in index order and skipping names already
     * recorded in addedFuels. Example: {1:"A95", 2:"Diesel", 3:"A95"} gives {"A95":[1,3],
     * "Diesel":[2]}. The time is quadratic in the number of entries.
     */
    public Map<String, List<Long>> splitFuelIdsByName(LongSparseArray<String> fuels) {
        Map<String, List<Long>> result = new HashMap<>();

        if (fuels != null) {
            List<String> addedFuels = new ArrayList<>();
            for (int i = 0; i < fuels.size(); i++) {
                String fuelName = fuels.valueAt(i);
                boolean isFound = false;
                for (String addedFuel : addedFuels) {
                    if (fuelName.equals(addedFuel)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) continue;
                List<Long> fuelIds = new ArrayList<>();
                fuelIds.add(fuels.keyAt(i));
                for (int j = i + 1; j < fuels.size(); j++) {
                    if (fuels.valueAt(j).equals(fuelName)) fuelIds.add(fuels.keyAt(j));
                }
                addedFuels.add(fuelName);
                result.put(fuelName, fuelIds);
            }
        }

        return result;
    }

    public void initServiceItems(List<Integer> serviceTypes) {
        if (!isInitialized) binding.containerServiceTypes.removeAllViews();

        if (serviceTypes != null) {
            for (Integer serviceType : serviceTypes) {
                @DrawableRes int icon = ServicesIconManager.getServiceIcon(serviceType);
                // A service whose icon resolves to 0 gets no chip, so it cannot be filtered.
                if (icon != 0) {
                    ServicesFilterItem item = new ServicesFilterItem(getContext());
                    item.setServiceType(serviceType);
                    item.setOnClickListener(this::onServiceFilterItemClick);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            getResources().getDimensionPixelOffset(R.dimen.icon_size_service_filter),
                            getResources().getDimensionPixelOffset(R.dimen.icon_size_service_filter));
                    params.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_half));
                    binding.containerServiceTypes.addView(item, params);
                }
            }
        }
    }

    private void onFuelFilterItemClick(View itemView) {
        FuelFilterItem item = (FuelFilterItem) itemView;
        List<Long> fuelIds = item.onItemClick();

        if (item.isSelected()) {
            // The chip returns the same list instance on every click, so the contains check keeps
            // one entry per chip.
            if (!mFilteredFuelTypes.contains(fuelIds)) mFilteredFuelTypes.add(fuelIds);
        } else {
            mFilteredFuelTypes.remove(fuelIds);
        }

        // The callback receives the live lists, not copies.
        mOnFilterCallback.onFilter(mFilteredFuelTypes, mFilteredServices);
    }

    private void onServiceFilterItemClick(View itemView) {
        ServicesFilterItem item = (ServicesFilterItem) itemView;
        Integer serviceId = item.onItemClick();

        if (item.isSelected()) {
            if (!mFilteredServices.contains(serviceId)) mFilteredServices.add(serviceId);
        } else {
            // serviceId is an Integer, so this calls List.remove(Object) and removes by value, not
            // by index.
            mFilteredServices.remove(serviceId);
        }

        mOnFilterCallback.onFilter(mFilteredFuelTypes, mFilteredServices);
    }

    public List<List<Long>> getFilteredFuelTypes() {
        return mFilteredFuelTypes;
    }

    public List<Integer> getFilteredServices() {
        return mFilteredServices;
    }

    public LongSparseArray<String> getFuelTypes() {
        // Returns the fuel types exactly as last given to setFilterTypes.
        return mFuelTypes;
    }

    public List<Integer> getServiceTypes() {
        return mServices;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public interface OnFilterCallback {
        void onFilter(List<List<Long>> filteredFuelTypes, List<Integer> filteredServices);
    }

}
