/*
 * Shows location items in a RecyclerView, where only items of recycler type 3 get a holder and are
 * cast to GasStation for binding: distance, name, one chip per fuel id and one icon per known
 * service id. Every row gets the shared click listener and is tagged with the station's own
 * position value, which lets the listener find the station. The list reference is kept as given.
 * removeItemAt and clearItems change it without notifying, while addItems swaps in a copy and
 * refreshes all rows.
 */
package ua.norteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.norteren.android.R;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.ui.view.FuelFilterItem;
import ua.norteren.android.ui.view.ServicesFilterItem;
import ua.norteren.android.utils.ServicesIconManager;

public class LocationsAdapter extends RecyclerView.Adapter {

    private List<LocationItem> mList;
    private View.OnClickListener mOnClickListener;

    public LocationsAdapter(List<LocationItem> list, View.OnClickListener onClickListener) {
        mList = list;
        mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 3 produces a holder here; any other type returns null.
        RecyclerView.ViewHolder viewHolder = null;

        // 3 is the gas station item type
        switch (viewType) {
            case 3:
                viewHolder = new GasStationLocationsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gas_station, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checks both the holder class and the item's type before the GasStation cast below.
        if (holder instanceof GasStationLocationsHolder && getItemViewType(position) == 3) {
            GasStationLocationsHolder gasStationHolder = (GasStationLocationsHolder) holder;
            Context context = gasStationHolder.view.getContext();

            GasStation gasStation = (GasStation) mList.get(position);

            gasStationHolder.view.setOnClickListener(mOnClickListener);
            // The tag is the station's getPosition value, not the adapter position, so the
            // listener reads it from the clicked view rather than from the list index.
            gasStationHolder.view.setTag(gasStation.getPosition());

            gasStationHolder.textDistance.setText(String.format(context.getString(R.string.format_distance), gasStation.getDistance()));
            gasStationHolder.textAddress.setText(gasStation.getName());

            // Recycled holders still hold the previous station's chips, so both containers are
            // emptied first; without this, icons would pile up across binds.
            gasStationHolder.containerFuelTypes.removeAllViews();
            gasStationHolder.containerServices.removeAllViews();

            FuelFilterItem fuelFilterItem;
            ServicesFilterItem servicesFilterItem;

            long[] fuels = gasStation.getFuelIds();
            // One FuelFilterItem is added per fuel id in array order, sized to its content with a
            // quarter margin at the end; three ids give three chips.
            for (long fuel : fuels) {
                fuelFilterItem = new FuelFilterItem(context);
                fuelFilterItem.setFuelType(fuel, false, true);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_quarter));

                gasStationHolder.containerFuelTypes.addView(fuelFilterItem, layoutParams);
            }

            int[] services = gasStation.getServiceIds();
            for (int idService : services) {
                // A service whose icon lookup returns 0 is skipped, so a station with five service
                // ids, two of them without icons, shows three icons.
                if (ServicesIconManager.getServiceIcon(idService) == 0)
                    continue;

                servicesFilterItem = new ServicesFilterItem(context);
                servicesFilterItem.setServiceType(idService, true);

                // Each service icon is a square of icon_size_small pixels per side.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        context.getResources().getDimensionPixelOffset(R.dimen.icon_size_small),
                        context.getResources().getDimensionPixelOffset(R.dimen.icon_size_small));

                layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_quarter));

                gasStationHolder.containerServices.addView(servicesFilterItem, layoutParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getRecyclerItemType();
    }

    public List<LocationItem> getLocationsList() {
        return mList;
    }

    /**
     * Removes from the backing list only; the caller has to notify the adapter for the row to
     * disappear.
     */
    public void removeItemAt(int position) {
        mList.remove(position);
    }

    /**
     * Replaces rather than appends: the items are copied into a new ArrayList, so later changes to
     * the caller's list don't reach the adapter, then every row is rebound.
     */
    public void addItems(List<LocationItem> companiesList) {
        mList = new ArrayList<>(companiesList);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list, which may be the list passed to the constructor, without notifying.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 3) {
            GasStation gasStation = (GasStation) mList.get(holder.getAdapterPosition());
        }
    }

    /**
     * Looks up the row's views once by id so each bind reuses them instead of searching the
     * layout.
     */
    private static class GasStationLocationsHolder extends RecyclerView.ViewHolder {

        View view;
        TextView textDistance, textAddress;
        ViewGroup containerFuelTypes, containerServices;

        GasStationLocationsHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            textDistance = itemView.findViewById(R.id.text_distance);
            textAddress = itemView.findViewById(R.id.text_address);
            containerFuelTypes = itemView.findViewById(R.id.container_fuel_types);
            containerServices = itemView.findViewById(R.id.container_service_types);
        }
    }
}
