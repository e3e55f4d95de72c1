/*
 * Hosts the geolocation screen: a two-tab pager with the map and the list, plus a search box and a
 * gas-station filter. setupView injects the presenter and attaches this view. onStart registers on
 * the EventBus and posts a PrepareMapEvent after 1.5 s. The map answers with OnMapReadyEvent,
 * which starts the presenter's loadLocations. Search clicks and filter callbacks both go to the
 * presenter's filterGasStations with the current search text. Results come back through
 * onLocationsLoaded and are rebroadcast as a LocationsReadyEvent for both tabs.
 */
package ua.norteren.android.ui.geolocation;

import android.os.Bundle;
import android.os.Handler;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapsInitializer;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentGeolocationBinding;
import ua.norteren.android.event.MapEvent;
import ua.norteren.android.geolocation.LocationsManager;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.view.GasStationsFilter;

public class GeolocationFragment extends BaseFragment implements GeolocationMvpView,
        GasStationsFilter.OnFilterCallback {

    /**
     * Null until setupView calls inject on the activity component; every presenter call here
     * depends on that having run first.
     */
    @Inject
    GeolocationMvpPresenter<GeolocationMvpView> mPresenter;

    /**
     * Created in setupView and never cleared, so onLocationItemSelectedEvent can use it to tell
     * whether setup has happened.
     */
    GeolocationPagerAdapter mFragmentPagerAdapter;
    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentGeolocationBinding binding;

    public GeolocationFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_GEOLOCATION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentGeolocationBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Must come before onAttach, since mPresenter is null until injection fills it.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.RED, getString(R.string.title_menu_geolocation));
        // Initialises the Maps SDK before the nested map tab uses any map classes.
        MapsInitializer.initialize(getBaseActivity());

        binding.customTabs.initTabs(getResources().getStringArray(R.array.gelocation_tabs),0);

        // The child fragment manager ties the two tab fragments to this fragment's lifecycle
        // rather than the activity's.
        mFragmentPagerAdapter = new GeolocationPagerAdapter(getChildFragmentManager());
        binding.customTabs.setAdapter(mFragmentPagerAdapter);

        binding.imbSearch.setOnClickListener(view1 -> {
            // return if no gas stations
            if (LocationsManager.getInstance().isEmpty()) {
                // With no locations loaded there is nothing to filter, so the click is ignored.
                return;
            }

            // The search text and both filter selections are sent together, so a search also keeps
            // whatever fuel types and services are checked.
            mPresenter.filterGasStations(binding.inputSearch.getText().toString(),
                    binding.gasStationsFilter.getFilteredFuelTypes(),
                    binding.gasStationsFilter.getFilteredServices());
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shown here and hidden again in onStop.
        binding.customTabs.setViewPagerVisibility(true);
        // Paired with the unregister in onStop, so subscriber methods only fire while the fragment
        // is started.
        EventBus.getDefault().register(this);
        // request map preparation after a short delay
        new Handler().postDelayed(this::prepareMap, 1500);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.customTabs.setViewPagerVisibility(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Detaches before the binding is dropped, so later presenter callbacks do not reach a view
        // whose binding is null.
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    private void prepareMap() {
        // MapFragment's onPrepareMapEvent receives this and initialises its map at most once.
        EventBus.getDefault().post(new MapEvent.PrepareMapEvent());
    }

    @Override
    public void onLocationsLoaded(List<LocationItem> list) {
        // Both tabs subscribe to this event: MapFragment rebuilds its markers and
        // LocationsListFragment fills its list.
        EventBus.getDefault().post(new MapEvent.LocationsReadyEvent(list));
    }

    @Override
    public void setFilterData(LongSparseArray<String> typesList, List<Integer> servicesList) {
        // set only if the filter is not initialized yet
        if (!binding.gasStationsFilter.isInitialized()) {
            // Applied only on the first call; later location updates leave the filter's current
            // options and selections in place.
            binding.gasStationsFilter.setFilterTypes(typesList, servicesList);
            // Registered after the types are set, so onFilter only runs once the filter has
            // options.
            binding.gasStationsFilter.setOnFilterCallback(this);
        }
    }

    @Override
    public void onFilter(List<List<Long>> fLists, List<Integer> fServices) {
        // Reads the current search text, so changing the filter keeps the active search.
        mPresenter.filterGasStations(binding.inputSearch.getText().toString(), fLists, fServices);
    }

    @Subscribe
    public void onMapReadyEvent(MapEvent.OnMapReadyEvent event) {
        // The map is ready to draw, so loading locations now lets their markers be placed right
        // away.
        mPresenter.loadLocations();
    }

    @Subscribe
    public void onLocationItemSelectedEvent(MapEvent.MoveCameraEvent event) {
        if (mFragmentPagerAdapter != null) {
            // MoveCameraEvent comes from a list row click; position 0 is the map tab, so the user
            // sees the camera move.
            binding.customTabs.selectPosition(0);
        }
    }


}
