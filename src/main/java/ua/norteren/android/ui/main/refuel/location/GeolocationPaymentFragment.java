/*
 * Shows the geolocation refuel screen: a red toolbar, a map child fragment and a refuel info child
 * fragment, with a presenter that tracks which gas station the user is near. The fragment holds no
 * map logic of its own. It relays presenter callbacks onto the global EventBus as map and fragment
 * events, so the child fragments hear of loaded locations and of entering or leaving a station
 * only through those events. The presenter is injected and attached in setupView, subscribed
 * between onStart and onStop, and detached in onDestroyView.
 */
package ua.norteren.android.ui.main.refuel.location;

import android.os.Bundle;
import android.os.Handler;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentRefuelGeolocationBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.event.MapEvent;
import ua.norteren.android.model.RefuelMode;
import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.geolocation.map.MapFragment;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoFragment;

public class GeolocationPaymentFragment extends BaseFragment implements GeolocationPaymentMvpView {

    /**
     * Null until setupView runs the activity component injection, and every presenter call in the
     * lifecycle methods depends on that having happened first.
     */
    @Inject GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView> mPresenter;

    private FragmentRefuelGeolocationBinding binding;

    /**
     * Built with the fragment, so it posts to the Looper of the thread that constructs the
     * fragment; onStop clears its queue.
     */
    private Handler mPrepareMapHandler = new Handler();

    public GeolocationPaymentFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRefuelGeolocationBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach, since mPresenter stays null until this call fills
        // it.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        getBaseActivity().changeToolbar(ColorTheme.RED, getString(R.string.title_geolocation_payment));

        prepareMap();
        prepareRefuelInfoFragment();
    }

    @Override
    public void onFragmentAnimationEnd() {
        super.onFragmentAnimationEnd();
        // Locations are requested only once the entry animation has finished, not in setupView.
        mPresenter.loadLocations();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.registerEventSubscriber();

        if (mPrepareMapHandler != null) {
            // The map is asked to prepare 250 ms after every start; if the fragment stops before
            // then, onStop removes the pending post and no event is sent.
            mPrepareMapHandler.postDelayed(() -> EventBus.getDefault().post(new MapEvent.PrepareMapEvent()),
                    250);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPrepareMapHandler != null) {
            mPrepareMapHandler.removeCallbacksAndMessages(null);
        }
        // Unsubscribing also makes the presenter report a station exit, so each stop ends with a
        // CancelFuelPriceLoadEvent posted.
        mPresenter.unregisterEventSubscriber();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        // Released because the view it wraps is being destroyed; the next onCreateView inflates a
        // new one.
        binding = null;
        super.onDestroyView();
    }

    private void prepareMap() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in the container, so a repeated setupView
        // leaves a single MapFragment there.
        transaction.replace(R.id.container_map, new MapFragment());
        transaction.commit();
    }

    private void prepareRefuelInfoFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_refuel_info,
                RefuelInfoFragment.newInstance(ColorTheme.RED, RefuelMode.GEOLOCATION));
        transaction.commit();
    }

    @Override
    public void onLocationsLoaded(List<LocationItem> list) {
        // The list reaches the map over the bus rather than through a reference to the
        // MapFragment.
        EventBus.getDefault().post(new MapEvent.LocationsReadyEvent(list));
    }

    @Override
    public void onGasStationEnter(GasStation gasStation, LongSparseArray<String> fuelTypes) {
        // Sent when the presenter finds a new nearest station inside the enter distance, carrying
        // that station and the fuel types keyed by long id.
        EventBus.getDefault().post(new FragmentEvent.GasStaionInfoLoadedEvent(gasStation,
                fuelTypes));
    }

    @Override
    public void onGasStationExit() {
        // Counterpart of onGasStationEnter; it is also sent on every stop through
        // unregisterEventSubscriber.
        EventBus.getDefault().post(new FragmentEvent.CancelFuelPriceLoadEvent());
    }
}
