/*
 * Supplies a QrPaymentMvpPresenter<QrPaymentMvpView> by resolving a QrPaymentPresenter and routing
 * it through ActivityModule.provideQrPaymentPresenter. Callers either build a factory via create
 * or the constructor and then call get(), or call the static provideQrPaymentPresenter with
 * arguments they already have.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.main.refuel.qr.QrPaymentMvpPresenter;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentMvpView;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentPresenter;

public final class ActivityModule_ProvideQrPaymentPresenterFactory implements Factory<QrPaymentMvpPresenter<QrPaymentMvpView>> {
  private final ActivityModule module;

  private final Provider<QrPaymentPresenter<QrPaymentMvpView>> presenterProvider;

  public ActivityModule_ProvideQrPaymentPresenterFactory(ActivityModule module,
      Provider<QrPaymentPresenter<QrPaymentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public QrPaymentMvpPresenter<QrPaymentMvpView> get() {
    // Resolves the dependency anew on each call; this factory stores no presenter.
    return provideQrPaymentPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideQrPaymentPresenterFactory create(ActivityModule module,
      Provider<QrPaymentPresenter<QrPaymentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideQrPaymentPresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry point shared with get(), so both routes apply the same module call and null
   * check.
   */
  public static QrPaymentMvpPresenter<QrPaymentMvpView> provideQrPaymentPresenter(
      ActivityModule instance, QrPaymentPresenter<QrPaymentMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideQrPaymentPresenter(presenter));
  }
}
