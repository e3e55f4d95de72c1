/*
 * Dagger members injector that fetches an AdPresenter from its provider and assigns it to
 * RefuelFragment's package-private mPresenter field.
 */
package ua.norteren.android.ui.main.refuel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.norteren.android.ui.account.login.AdMvpView;
import ua.norteren.android.ui.account.login.AdPresenter;

public final class RefuelFragment_MembersInjector implements MembersInjector<RefuelFragment> {
  private final Provider<AdPresenter<AdMvpView>> mPresenterProvider;

  public RefuelFragment_MembersInjector(Provider<AdPresenter<AdMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefuelFragment> create(
      Provider<AdPresenter<AdMvpView>> mPresenterProvider) {
    return new RefuelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefuelFragment instance) {
    // Calls the provider on every injection. Whether instances are shared depends on scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RefuelFragment instance,
      AdPresenter<AdMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
