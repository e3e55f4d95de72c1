/*
 * A Dagger members injector for Confirm3ds2Fragment. injectMembers takes a presenter from the
 * provider on each call and writes it straight into the fragment's presenter field through the
 * static injectPresenter.
 */
package ua.norteren.android.ui.main.refuel.thee_ds_two;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Confirm3ds2Fragment_MembersInjector implements MembersInjector<Confirm3ds2Fragment> {
  private final Provider<Confirm3ds2Presenter<Confirm3ds2MvpView>> presenterProvider;

  public Confirm3ds2Fragment_MembersInjector(
      Provider<Confirm3ds2Presenter<Confirm3ds2MvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Confirm3ds2Fragment> create(
      Provider<Confirm3ds2Presenter<Confirm3ds2MvpView>> presenterProvider) {
    return new Confirm3ds2Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Confirm3ds2Fragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The direct write requires that field to be accessible from this package.
   */
  public static void injectPresenter(Confirm3ds2Fragment instance,
      Confirm3ds2Presenter<Confirm3ds2MvpView> presenter) {
    instance.presenter = presenter;
  }
}
