/*
 * Fills the fragment's package-private mPresenter field from a Provider. injectMembers asks the
 * provider for a value on every call and hands it to injectMPresenter. injectMPresenter writes the
 * field directly, which only works because this class sits in the same package as the fragment.
 */
package ua.norteren.android.ui.native_p2p.secure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2p3dsFragment_MembersInjector implements MembersInjector<P2p3dsFragment> {
  /**
   * Whether repeated get calls return the same presenter depends on how the component binds it.
   */
  private final Provider<P2p3dsMvpPresenter<P2p3dsMvpView>> mPresenterProvider;

  public P2p3dsFragment_MembersInjector(
      Provider<P2p3dsMvpPresenter<P2p3dsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<P2p3dsFragment> create(
      Provider<P2p3dsMvpPresenter<P2p3dsMvpView>> mPresenterProvider) {
    return new P2p3dsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(P2p3dsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      P2p3dsFragment instance, P2p3dsMvpPresenter<P2p3dsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
