/*
 * Supplies a NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView> by resolving a
 * NewsSpecialOffersPresenter from its provider and passing it to
 * ActivityModule.provideNewsSpecialOffersPresenter. Instances come from the constructor or create,
 * and then serve get(); the static method is the shared step that both get() and outside callers
 * go through.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.news.NewsSpecialOffersMvpPresenter;
import ua.norteren.android.ui.main.news.NewsSpecialOffersMvpView;
import ua.norteren.android.ui.main.news.NewsSpecialOffersPresenter;

public final class ActivityModule_ProvideNewsSpecialOffersPresenterFactory implements Factory<NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView>> {
  private final ActivityModule module;

  private final Provider<NewsSpecialOffersPresenter<NewsSpecialOffersMvpView>> presenterProvider;

  public ActivityModule_ProvideNewsSpecialOffersPresenterFactory(ActivityModule module,
      Provider<NewsSpecialOffersPresenter<NewsSpecialOffersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView> get() {
    // The provider is called every time, so this factory adds no caching of its own.
    return provideNewsSpecialOffersPresenter(module, presenterProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and simply returns a new factory holding them.
   */
  public static ActivityModule_ProvideNewsSpecialOffersPresenterFactory create(
      ActivityModule module,
      Provider<NewsSpecialOffersPresenter<NewsSpecialOffersMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNewsSpecialOffersPresenterFactory(module, presenterProvider);
  }

  public static NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView> provideNewsSpecialOffersPresenter(
      ActivityModule instance, NewsSpecialOffersPresenter<NewsSpecialOffersMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // the interface-typed result handed back is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSpecialOffersPresenter(presenter));
  }
}
