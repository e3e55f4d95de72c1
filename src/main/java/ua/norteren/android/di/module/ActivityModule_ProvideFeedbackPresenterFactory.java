/*
 * Dagger Factory for FeedbackMvpPresenter<FeedbackMvpView>, backed by
 * ActivityModule.provideFeedbackPresenter. A call to get() runs presenterProvider.get(), then the
 * module method, then a non-null check, in that order. The factory caches nothing between calls.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.rate.FeedbackMvpPresenter;
import ua.norteren.android.ui.rate.FeedbackMvpView;
import ua.norteren.android.ui.rate.FeedbackPresenter;

/**
 * Factory extends javax.inject.Provider, so an instance can be handed to code that expects a
 * Provider of the interface type.
 */
public final class ActivityModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackMvpPresenter<FeedbackMvpView>> {
    private final ActivityModule module;

    private final Provider<FeedbackPresenter<FeedbackMvpView>> presenterProvider;

    public ActivityModule_ProvideFeedbackPresenterFactory(ActivityModule module,
                                                          Provider<FeedbackPresenter<FeedbackMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public FeedbackMvpPresenter<FeedbackMvpView> get() {
        return provideFeedbackPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideFeedbackPresenterFactory create(
            ActivityModule module, Provider<FeedbackPresenter<FeedbackMvpView>> presenterProvider) {
        // This is equivalent to calling the constructor. Neither argument is checked for null
        // here, so a null module or provider fails only once get() runs.
        return new ActivityModule_ProvideFeedbackPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static FeedbackMvpPresenter<FeedbackMvpView> provideFeedbackPresenter(
            ActivityModule instance, FeedbackPresenter<FeedbackMvpView> presenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideFeedbackPresenter(presenter));
    }
}
