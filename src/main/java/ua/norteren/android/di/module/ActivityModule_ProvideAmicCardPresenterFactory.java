package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.amiccard.AmicCardMvpPresenter;
import ua.norteren.android.ui.main.amiccard.AmicCardMvpView;
import ua.norteren.android.ui.main.amiccard.AmicCardPresenter;

/**
 * Используется для создания объектов зависимостей, которые находятся в ActivityModule.
 * <p>
 * Информирует даггер о том, как он должен предоставлять соответствующий объект зависимости.
 * <p>
 * Использует ActivityModule для создания объекта зависимости, который запрашивается в даггере.
 */
public final class ActivityModule_ProvideAmicCardPresenterFactory implements Factory<AmicCardMvpPresenter<AmicCardMvpView>> {
    /**
     * Kept because provideAmicCardPresenter is an instance method of ActivityModule. The activity
     * this factory serves is whichever module is passed in.
     */
    private final ActivityModule module;

    private final Provider<AmicCardPresenter<AmicCardMvpView>> presenterProvider;

    public ActivityModule_ProvideAmicCardPresenterFactory(ActivityModule module,
                                                          Provider<AmicCardPresenter<AmicCardMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public AmicCardMvpPresenter<AmicCardMvpView> get() {
        // No caching happens here. Each call pulls a presenter from presenterProvider and forwards
        // it, so having a single instance per activity relies on the scope applied around this
        // factory.
        return provideAmicCardPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideAmicCardPresenterFactory create(
            ActivityModule module, Provider<AmicCardPresenter<AmicCardMvpView>> presenterProvider) {
        return new ActivityModule_ProvideAmicCardPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static AmicCardMvpPresenter<AmicCardMvpView> provideAmicCardPresenter(
            ActivityModule instance, AmicCardPresenter<AmicCardMvpView> presenter) {
        // Throws NullPointerException if the module method returns null, since the binding is not
        // @Nullable.
        return Preconditions.checkNotNullFromProvides(instance.provideAmicCardPresenter(presenter));
    }
}
