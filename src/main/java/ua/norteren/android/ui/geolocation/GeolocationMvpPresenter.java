/*
 * Presenter contract for the geolocation screen, adding two gas-station filter operations to the
 * map-locations presenter.
 */
package ua.norteren.android.ui.geolocation;

import java.util.List;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.map.MapLocationsMvpPresenter;

@PerActivity
public interface GeolocationMvpPresenter<V extends GeolocationMvpView> extends MapLocationsMvpPresenter<V> {

    void filterGasStations(List<List<Long>> fuels, List<Integer> services);

    /**
     * The fragment passes the search box text as id.
     */
    void filterGasStations(String id, List<List<Long>> fuels, List<Integer> services);

}
