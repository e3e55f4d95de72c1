package ua.norteren.android.ui.main.refuel.location;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.map.MapLocationsMvpPresenter;

/**
 * Contract interface which defines methods to control some action on GeolocationPaymentFragment.
 *
 * @param <V> a subtype of {@link GeolocationPaymentMvpView} that defines view layer of geolocation
 *           payment.
 */
@PerActivity
public interface GeolocationPaymentMvpPresenter<V extends GeolocationPaymentMvpView> extends MapLocationsMvpPresenter<V> {

    /**
     * Must be balanced by unregisterEventSubscriber, because EventBus throws when the same
     * subscriber registers twice.
     */
    void registerEventSubscriber();

    void unregisterEventSubscriber();
}
