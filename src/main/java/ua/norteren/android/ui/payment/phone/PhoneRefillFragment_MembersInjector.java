/*
 * Fills the fragment's package-visible mPresenter field: injectMembers takes a presenter from the
 * provider and assigns it directly. The static injectMPresenter does the same assignment with a
 * presenter the caller passes in.
 */
package ua.norteren.android.ui.payment.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRefillFragment_MembersInjector implements MembersInjector<PhoneRefillFragment> {
  private final Provider<PhoneRefillMvpPresenter<PhoneRefillMvpView>> mPresenterProvider;

  public PhoneRefillFragment_MembersInjector(
      Provider<PhoneRefillMvpPresenter<PhoneRefillMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneRefillFragment> create(
      Provider<PhoneRefillMvpPresenter<PhoneRefillMvpView>> mPresenterProvider) {
    return new PhoneRefillFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneRefillFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PhoneRefillFragment instance,
      PhoneRefillMvpPresenter<PhoneRefillMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
