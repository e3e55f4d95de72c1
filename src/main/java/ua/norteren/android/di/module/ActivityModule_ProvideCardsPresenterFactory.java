/*
 * Turns ActivityModule.provideCardsPresenter into a Dagger Factory for
 * CardsMvpPresenter<CardsMvpView>. get() obtains a CardsPresenter from the stored Provider, passes
 * it with the module to the static provideCardsPresenter, and returns the result after a null
 * check. create() is a named form of the constructor.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.cards.CardsMvpPresenter;
import ua.norteren.android.ui.cards.CardsMvpView;
import ua.norteren.android.ui.cards.CardsPresenter;

public final class ActivityModule_ProvideCardsPresenterFactory implements Factory<CardsMvpPresenter<CardsMvpView>> {
    private final ActivityModule module;

    private final Provider<CardsPresenter<CardsMvpView>> presenterProvider;

    public ActivityModule_ProvideCardsPresenterFactory(ActivityModule module,
                                                       Provider<CardsPresenter<CardsMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public CardsMvpPresenter<CardsMvpView> get() {
        // The Provider is called before the module method, so any failure while building the
        // presenter surfaces here, before the module is reached.
        return provideCardsPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideCardsPresenterFactory create(
            ActivityModule module, Provider<CardsPresenter<CardsMvpView>> presenterProvider) {
        return new ActivityModule_ProvideCardsPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static CardsMvpPresenter<CardsMvpView> provideCardsPresenter(
            ActivityModule instance, CardsPresenter<CardsMvpView> presenter) {
        // Being static, this can be called with a presenter already in hand, bypassing the
        // Provider. The null check still applies on that path.
        return Preconditions.checkNotNullFromProvides(instance.provideCardsPresenter(presenter));
    }
}
