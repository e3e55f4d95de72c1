/*
 * Feeds the native P2P transfer presenter into the injection graph under its interface type. get()
 * calls the static helper with the stored module and a presenter just obtained from the provider.
 * The helper calls the module method of the same name and refuses a null return with
 * NullPointerException.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.native_p2p.NativeP2PTransferMvpPresenter;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferMvpView;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidenativeP2PTransferPresenterFactory implements Factory<NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView>> {
  private final ActivityModule module;

  private final Provider<NativeP2PTransferPresenter<NativeP2PTransferMvpView>> presenterProvider;

  public ActivityModule_ProvidenativeP2PTransferPresenterFactory(ActivityModule module,
      Provider<NativeP2PTransferPresenter<NativeP2PTransferMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView> get() {
    // The presenter is requested from the provider on each call, before the module method runs.
    return providenativeP2PTransferPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidenativeP2PTransferPresenterFactory create(ActivityModule module,
      Provider<NativeP2PTransferPresenter<NativeP2PTransferMvpView>> presenterProvider) {
    return new ActivityModule_ProvidenativeP2PTransferPresenterFactory(module, presenterProvider);
  }

  public static NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView> providenativeP2PTransferPresenter(
      ActivityModule instance,
      NativeP2PTransferPresenter<NativeP2PTransferMvpView> presenter) {
    // A null from the module stops here with NullPointerException, so a null presenter never
    // reaches any injection site.
    return Preconditions.checkNotNullFromProvides(instance.providenativeP2PTransferPresenter(presenter));
  }
}
