/*
 * Dagger MembersInjector for QrPaymentFragment: injectMembers asks the provider for one presenter
 * per call and stores it through the static injectMPresenter.
 */
package ua.norteren.android.ui.main.refuel.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrPaymentFragment_MembersInjector
    implements MembersInjector<QrPaymentFragment> {
  private final Provider<QrPaymentMvpPresenter<QrPaymentMvpView>>
      mPresenterProvider;

  public QrPaymentFragment_MembersInjector(
      Provider<QrPaymentMvpPresenter<QrPaymentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrPaymentFragment> create(
      Provider<QrPaymentMvpPresenter<QrPaymentMvpView>> mPresenterProvider) {
    return new QrPaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrPaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      QrPaymentFragment instance, QrPaymentMvpPresenter<QrPaymentMvpView> mPresenter) {
    // Writes the package-private field straight from this class, which works only because both
    // classes sit in the same package.
    instance.mPresenter = mPresenter;
  }
}
