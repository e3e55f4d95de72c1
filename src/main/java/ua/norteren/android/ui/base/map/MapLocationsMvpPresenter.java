/*
 * Contract for an activity-scoped presenter that a map view asks to load station locations.
 */
package ua.norteren.android.ui.base.map;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface MapLocationsMvpPresenter<V extends MapLocationsMvpView> extends MvpPresenter<V> {
    void loadLocations();
}
