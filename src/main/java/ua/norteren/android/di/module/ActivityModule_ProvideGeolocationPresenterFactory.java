/*
 * Produces GeolocationMvpPresenter<GeolocationMvpView> instances for Dagger from
 * ActivityModule.provideGeolocationPresenter. The factory is built through create() or its
 * constructor with a module and a Provider of the concrete GeolocationPresenter. get() asks that
 * Provider for a presenter and routes it through the static helper, which calls the module and
 * null-checks the return.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.geolocation.GeolocationMvpPresenter;
import ua.norteren.android.ui.geolocation.GeolocationMvpView;
import ua.norteren.android.ui.geolocation.GeolocationPresenter;

/**
 * This key differs from GeolocationMvpPresenter's payment counterpart, so this factory and
 * ActivityModule_ProvideGeolocationPaymentPresenterFactory never stand in for each other.
 */
public final class ActivityModule_ProvideGeolocationPresenterFactory implements Factory<GeolocationMvpPresenter<GeolocationMvpView>> {
    private final ActivityModule module;

    private final Provider<GeolocationPresenter<GeolocationMvpView>> presenterProvider;

    public ActivityModule_ProvideGeolocationPresenterFactory(ActivityModule module,
                                                             Provider<GeolocationPresenter<GeolocationMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public GeolocationMvpPresenter<GeolocationMvpView> get() {
        // The Provider is asked every time get() runs, so the presenter returned is whatever that
        // Provider yields on this call.
        return provideGeolocationPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideGeolocationPresenterFactory create(
            ActivityModule module,
            Provider<GeolocationPresenter<GeolocationMvpView>> presenterProvider) {
        return new ActivityModule_ProvideGeolocationPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static GeolocationMvpPresenter<GeolocationMvpView> provideGeolocationPresenter(
            ActivityModule instance, GeolocationPresenter<GeolocationMvpView> presenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeolocationPresenter(presenter));
    }
}
