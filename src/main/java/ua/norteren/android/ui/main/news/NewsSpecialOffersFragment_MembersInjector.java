/*
 * Dagger members injector that takes a presenter from its provider and writes it straight into
 * NewsSpecialOffersFragment's package-private mPresenter field.
 */
package ua.norteren.android.ui.main.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsSpecialOffersFragment_MembersInjector implements MembersInjector<NewsSpecialOffersFragment> {
  private final Provider<NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView>> mPresenterProvider;

  public NewsSpecialOffersFragment_MembersInjector(
      Provider<NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsSpecialOffersFragment> create(
      Provider<NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView>> mPresenterProvider) {
    return new NewsSpecialOffersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsSpecialOffersFragment instance) {
    // Asks the provider on each injection. Whether that returns a shared instance depends on the
    // component's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewsSpecialOffersFragment instance,
      NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView> mPresenter) {
    // A plain field write, which requires the field to be visible in this package.
    instance.mPresenter = mPresenter;
  }
}
