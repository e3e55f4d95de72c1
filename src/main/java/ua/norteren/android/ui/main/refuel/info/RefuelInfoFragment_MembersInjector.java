/*
 * Fills RefuelInfoFragment's mPresenter field from a provider. injectMembers asks the provider for
 * a presenter on every call and assigns it through injectMPresenter. Callers can also call
 * injectMPresenter directly with a presenter they already hold.
 */
package ua.norteren.android.ui.main.refuel.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefuelInfoFragment_MembersInjector implements MembersInjector<RefuelInfoFragment> {
  private final Provider<RefuelInfoMvpPresenter<RefuelInfoMvpView>> mPresenterProvider;

  public RefuelInfoFragment_MembersInjector(
      Provider<RefuelInfoMvpPresenter<RefuelInfoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefuelInfoFragment> create(
      Provider<RefuelInfoMvpPresenter<RefuelInfoMvpView>> mPresenterProvider) {
    return new RefuelInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefuelInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RefuelInfoFragment instance, RefuelInfoMvpPresenter<RefuelInfoMvpView> mPresenter) {
    // Direct field assignment, so mPresenter must stay visible to this class in the same package
    // and cannot be private.
    instance.mPresenter = mPresenter;
  }
}
