/*
 * Dagger injector that sets P2PTransferFragment's mPresenter field from a provider.
 */
package ua.norteren.android.ui.p2p;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PTransferFragment_MembersInjector
    implements MembersInjector<P2PTransferFragment> {
  private final Provider<P2PTransferMvpPresenter<P2PTransferMvpView>> mPresenterProvider;

  public P2PTransferFragment_MembersInjector(
      Provider<P2PTransferMvpPresenter<P2PTransferMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<P2PTransferFragment> create(
      Provider<P2PTransferMvpPresenter<P2PTransferMvpView>> mPresenterProvider) {
    return new P2PTransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(P2PTransferFragment instance) {
    // Fetches a presenter from the provider on each call, so whether fragments share one depends
    // on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(P2PTransferFragment instance,
      P2PTransferMvpPresenter<P2PTransferMvpView> mPresenter) {
    // Writes the field directly, which needs mPresenter to be non-private and this class to be in
    // the fragment's package.
    instance.mPresenter = mPresenter;
  }
}
