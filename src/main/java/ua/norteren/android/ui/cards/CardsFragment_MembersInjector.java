/*
 * Puts a presenter into CardsFragment for Dagger: injectMembers takes one presenter from the
 * provider on each call and writes it into the fragment's package-visible field through
 * injectMPresenter.
 */
package ua.norteren.android.ui.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final Provider<CardsMvpPresenter<CardsMvpView>> mPresenterProvider;

  public CardsFragment_MembersInjector(
      Provider<CardsMvpPresenter<CardsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardsFragment> create(
      Provider<CardsMvpPresenter<CardsMvpView>> mPresenterProvider) {
    return new CardsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CardsFragment instance,
      CardsMvpPresenter<CardsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
