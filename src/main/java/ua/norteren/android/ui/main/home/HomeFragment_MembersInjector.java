/*
 * Fills the presenter field of a HomeFragment from a Provider. Each injectMembers call asks the
 * provider for an instance, so the provider's scoping decides whether fragments share one
 * presenter.
 */
package ua.norteren.android.ui.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment>
{
  private final Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeMvpPresenter<HomeMvpView>> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance)
  {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      HomeFragment instance, HomeMvpPresenter<HomeMvpView> mPresenter)
  {
    // This writes the package-private field directly, which only works from inside the same
    // package as HomeFragment.
    instance.mPresenter = mPresenter;
  }
}
