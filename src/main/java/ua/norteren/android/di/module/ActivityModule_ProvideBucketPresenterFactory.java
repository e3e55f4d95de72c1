/*
 * Adapts ActivityModule.provideBucketPresenter to Dagger's Factory interface. Each get() call
 * pulls a BucketPresenter from presenterProvider, routes it through the module method and returns
 * it as BucketMvpPresenter. The factory keeps no instance of its own, so any reuse across calls
 * must come from whatever wraps it.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.bucket.BucketMvpPresenter;
import ua.norteren.android.ui.main.bucket.BucketMvpView;
import ua.norteren.android.ui.main.bucket.BucketPresenter;

public final class ActivityModule_ProvideBucketPresenterFactory implements Factory<BucketMvpPresenter<BucketMvpView>> {
    private final ActivityModule module;

    /**
     * This provider is asked anew on every get(). Whether it returns the same presenter each time
     * is decided by the provider, not by this class.
     */
    private final Provider<BucketPresenter<BucketMvpView>> presenterProvider;

    public ActivityModule_ProvideBucketPresenterFactory(ActivityModule module,
                                                        Provider<BucketPresenter<BucketMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Возвращает объект зависимости, который создает ActivityModule.
     */
    @Override
    public BucketMvpPresenter<BucketMvpView> get() {
        return provideBucketPresenter(module, presenterProvider.get());
    }

    /**
     * Создает фабрику для модуля и провайдера презентера.
     */
    public static ActivityModule_ProvideBucketPresenterFactory create(
            ActivityModule module, Provider<BucketPresenter<BucketMvpView>> presenterProvider) {
        return new ActivityModule_ProvideBucketPresenterFactory(module, presenterProvider);
    }

    /**
     * Используется для получения объекта зависимости, который может быть использован даггером.
     */
    public static BucketMvpPresenter<BucketMvpView> provideBucketPresenter(
            ActivityModule instance, BucketPresenter<BucketMvpView> presenter) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a null presenter fails here rather than at the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideBucketPresenter(presenter));
    }
}
