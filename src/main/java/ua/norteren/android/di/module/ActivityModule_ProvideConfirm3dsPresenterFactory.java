/*
 * Wraps the Confirm3ds binding from ActivityModule as a Dagger Factory. The constructor stores the
 * module and a Provider for the concrete Confirm3dsPresenter. Each get() resolves a presenter from
 * that Provider and hands it to ActivityModule.provideConfirm3dsPresenter, returning the result
 * typed as the Confirm3dsMvpPresenter interface.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsMvpPresenter;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsMvpView;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsPresenter;

public final class ActivityModule_ProvideConfirm3dsPresenterFactory implements Factory<Confirm3dsMvpPresenter<Confirm3dsMvpView>> {
    /**
     * Only the module's provideConfirm3dsPresenter method is used, and that method does not read
     * the module's activity field.
     */
    private final ActivityModule module;

    private final Provider<Confirm3dsPresenter<Confirm3dsMvpView>> presenterProvider;

    public ActivityModule_ProvideConfirm3dsPresenterFactory(ActivityModule module,
                                                            Provider<Confirm3dsPresenter<Confirm3dsMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public Confirm3dsMvpPresenter<Confirm3dsMvpView> get() {
        return provideConfirm3dsPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideConfirm3dsPresenterFactory create(
            ActivityModule module,
            Provider<Confirm3dsPresenter<Confirm3dsMvpView>> presenterProvider) {
        return new ActivityModule_ProvideConfirm3dsPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static Confirm3dsMvpPresenter<Confirm3dsMvpView> provideConfirm3dsPresenter(
            ActivityModule instance, Confirm3dsPresenter<Confirm3dsMvpView> presenter) {
        // Because the module method only passes its argument through, this returns the presenter
        // it was given, typed as the interface. If that method returns null,
        // checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideConfirm3dsPresenter(presenter));
    }
}
