/*
 * Bridges ActivityModule.provideGeolocationPaymentPresenter to Dagger's Factory contract for the
 * GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView> key. The stored Provider yields the
 * concrete GeolocationPaymentPresenter, the module hands it back under the interface type, and
 * Preconditions.checkNotNullFromProvides rejects a null result. Nothing is kept between get()
 * calls, so each call repeats the whole chain.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentMvpPresenter;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentMvpView;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentPresenter;

public final class ActivityModule_ProvideGeolocationPaymentPresenterFactory implements Factory<GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView>> {
    private final ActivityModule module;

    /**
     * The field is typed to the concrete GeolocationPaymentPresenter with the same view argument
     * as the returned interface. A provider with another view type would not compile here.
     */
    private final Provider<GeolocationPaymentPresenter<GeolocationPaymentMvpView>> presenterProvider;

    public ActivityModule_ProvideGeolocationPaymentPresenterFactory(ActivityModule module,
                                                                    Provider<GeolocationPaymentPresenter<GeolocationPaymentMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView> get() {
        return provideGeolocationPaymentPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideGeolocationPaymentPresenterFactory create(
            ActivityModule module,
            Provider<GeolocationPaymentPresenter<GeolocationPaymentMvpView>> presenterProvider) {
        return new ActivityModule_ProvideGeolocationPaymentPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static GeolocationPaymentMvpPresenter<GeolocationPaymentMvpView> provideGeolocationPaymentPresenter(
            ActivityModule instance, GeolocationPaymentPresenter<GeolocationPaymentMvpView> presenter) {
        // The module call runs first, and its result is what gets checked. On null,
        // checkNotNullFromProvides throws NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(
                instance.provideGeolocationPaymentPresenter(presenter));
    }
}
