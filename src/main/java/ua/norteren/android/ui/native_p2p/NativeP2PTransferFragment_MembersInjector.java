/*
 * Sets the fragment's presenter field from a provider, asking the provider for a presenter on each
 * injectMembers call. create and the constructor only store the provider. injectMPresenter writes
 * the package-visible field directly, so that field cannot become private without breaking this
 * class.
 */
package ua.norteren.android.ui.native_p2p;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeP2PTransferFragment_MembersInjector implements MembersInjector<NativeP2PTransferFragment> {
  private final Provider<NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView>> mPresenterProvider;

  public NativeP2PTransferFragment_MembersInjector(
      Provider<NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NativeP2PTransferFragment> create(
      Provider<NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView>> mPresenterProvider) {
    return new NativeP2PTransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NativeP2PTransferFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NativeP2PTransferFragment instance,
      NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
