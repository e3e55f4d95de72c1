/*
 * Supplies a P2PTransferMvpPresenter<P2PTransferMvpView> by resolving a P2PTransferPresenter and
 * passing it to ActivityModule.provideP2PTransferPresenter. Both fields are final and set once in
 * the constructor, so one factory always works against the same module and provider.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.p2p.P2PTransferMvpPresenter;
import ua.norteren.android.ui.p2p.P2PTransferMvpView;
import ua.norteren.android.ui.p2p.P2PTransferPresenter;

public final class ActivityModule_ProvideP2PTransferPresenterFactory implements Factory<P2PTransferMvpPresenter<P2PTransferMvpView>> {
  private final ActivityModule module;

  private final Provider<P2PTransferPresenter<P2PTransferMvpView>> presenterProvider;

  public ActivityModule_ProvideP2PTransferPresenterFactory(ActivityModule module,
      Provider<P2PTransferPresenter<P2PTransferMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public P2PTransferMvpPresenter<P2PTransferMvpView> get() {
    // Asks the provider anew on each call, so any reuse of the presenter is decided by the
    // provider.
    return provideP2PTransferPresenter(module, presenterProvider.get());
  }

  /**
   * Convenience factory method with the same effect as calling the constructor.
   */
  public static ActivityModule_ProvideP2PTransferPresenterFactory create(ActivityModule module,
      Provider<P2PTransferPresenter<P2PTransferMvpView>> presenterProvider) {
    return new ActivityModule_ProvideP2PTransferPresenterFactory(module, presenterProvider);
  }

  public static P2PTransferMvpPresenter<P2PTransferMvpView> provideP2PTransferPresenter(
      ActivityModule instance, P2PTransferPresenter<P2PTransferMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideP2PTransferPresenter(presenter));
  }
}
