/*
 * A Dagger members injector that fills Confirm3dsFragment's package-private mPresenter field.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectMPresenter.
 */
package ua.norteren.android.ui.main.refuel.secure3d;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Confirm3dsFragment_MembersInjector implements MembersInjector<Confirm3dsFragment> {
  private final Provider<Confirm3dsMvpPresenter<Confirm3dsMvpView>> mPresenterProvider;

  public Confirm3dsFragment_MembersInjector(
      Provider<Confirm3dsMvpPresenter<Confirm3dsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Confirm3dsFragment> create(
      Provider<Confirm3dsMvpPresenter<Confirm3dsMvpView>> mPresenterProvider) {
    return new Confirm3dsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Confirm3dsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is a direct field write, so it only compiles from the same package as the fragment.
   */
  public static void injectMPresenter(Confirm3dsFragment instance,
      Confirm3dsMvpPresenter<Confirm3dsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
