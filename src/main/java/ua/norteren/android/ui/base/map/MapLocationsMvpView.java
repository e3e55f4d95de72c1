/*
 * Callback contract a map screen implements to receive the loaded list of location items.
 */
package ua.norteren.android.ui.base.map;

import java.util.List;

import ua.norteren.android.model.list.LocationItem;
import ua.norteren.android.ui.base.MvpView;

public interface MapLocationsMvpView extends MvpView {
    void onLocationsLoaded(List<LocationItem> data);
}
