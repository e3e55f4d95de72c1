/*
 * List tab of the geolocation screen. A LocationsReadyEvent fills the list or shows the empty
 * placeholder. An UpdateDistanceEvent recomputes each item's distance from the new position and
 * re-sorts the list nearest first. A row click posts a MoveCameraEvent with the row's LatLng tag,
 * which switches to the map tab and moves its camera. Subscriptions last from onStart to onStop.
 */
package ua.norteren.android.ui.geolocation.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.adapter.LocationsAdapter;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentLocationsListBinding;
import ua.norteren.android.event.MapEvent;
import ua.norteren.android.geolocation.LocationsManager;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.geolocation.GeolocationMvpPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpView;

public class LocationsListFragment extends BaseFragment implements View.OnClickListener{

    @Inject
    GeolocationMvpPresenter<GeolocationMvpView> mPresenter;

    /**
     * Created on the first LocationsReadyEvent and not cleared in onDestroyView, so it outlives a
     * recreated view and its RecyclerView.
     */
    private LocationsAdapter mListLocationAdapter;
    private FragmentLocationsListBinding binding;

    public LocationsListFragment(){
        setCategory(AppConstants.FRAGMENT_CATEGORY_GEOLOCATION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLocationsListBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Runs on every view creation, because each new RecyclerView needs its own layout manager.
        binding.listLocations.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Subscribe
    public void onLocationsReadyEvent(MapEvent.LocationsReadyEvent event) {
        // The first delivery creates the adapter; later ones go to addItems.
        if (mListLocationAdapter == null) {
            // A non-empty list hides the "no gas stations" placeholder; an empty list of size 0
            // shows it.
            binding.containerNoGasStations.setVisibility(event.getLocationList().size() > 0 ? View.GONE : View.VISIBLE);

            // This fragment is the row click listener, which is handled in onClick.
            mListLocationAdapter = new LocationsAdapter(event.getLocationList(), this);
            binding.listLocations.setAdapter(mListLocationAdapter);
        } else {
            binding.containerNoGasStations.setVisibility(event.getLocationList().size() > 0 ? View.GONE : View.VISIBLE);

            // After the view is recreated, the new RecyclerView has no adapter, so the kept one is
            // attached again before it is updated.
            if (binding.listLocations.getAdapter() != mListLocationAdapter) {
                binding.listLocations.setAdapter(mListLocationAdapter);
            }
            // Hands the new list to the existing adapter instead of building a new one.
            mListLocationAdapter.addItems(event.getLocationList());
        }
    }

    @Subscribe
    public void onUpdateDistanceEvent(MapEvent.UpdateDistanceEvent event) {
        // update last time
        LocationsManager.getInstance().setDistanceUpdateTime();

        // update distance
        if (mListLocationAdapter != null) {
            // Each distance is measured from the position in the event to the item's own position.
            for (LocationItem item : mListLocationAdapter.getLocationsList()) {
                item.setDistance(LocationsManager.getDistanceBetweenPoints(event.getPosition(), item.getPosition()));
            }

            // sort list
            Collections.sort(mListLocationAdapter.getLocationsList(),
                    (o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()));

            // A full refresh is needed because sorting can move every row.
            mListLocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on views whose tag is missing or not a LatLng are ignored.
        if (view.getTag() != null && view.getTag() instanceof LatLng) {
            EventBus.getDefault().post(new MapEvent.MoveCameraEvent((LatLng) view.getTag()));
        }
    }

}
