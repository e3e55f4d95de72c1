/*
 * Supplies a P2p3dsMvpPresenter<P2p3dsMvpView> by taking a P2p3dsPresenter from its provider and
 * letting ActivityModule.provideP2p3dsPresenter produce the returned value. get() on an instance
 * and the static provideP2p3dsPresenter end in the same module call and the same null check.
 */
package ua.norteren.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.ui.native_p2p.secure.P2p3dsMvpPresenter;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsMvpView;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsPresenter;

public final class ActivityModule_ProvideP2p3dsPresenterFactory implements Factory<P2p3dsMvpPresenter<P2p3dsMvpView>> {
  private final ActivityModule module;

  private final Provider<P2p3dsPresenter<P2p3dsMvpView>> presenterProvider;

  public ActivityModule_ProvideP2p3dsPresenterFactory(ActivityModule module,
      Provider<P2p3dsPresenter<P2p3dsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public P2p3dsMvpPresenter<P2p3dsMvpView> get() {
    // The presenter is resolved before the module runs, and this happens again on every call, so
    // this factory holds no instance between requests.
    return provideP2p3dsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideP2p3dsPresenterFactory create(ActivityModule module,
      Provider<P2p3dsPresenter<P2p3dsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideP2p3dsPresenterFactory(module, presenterProvider);
  }

  public static P2p3dsMvpPresenter<P2p3dsMvpView> provideP2p3dsPresenter(ActivityModule instance,
      P2p3dsPresenter<P2p3dsMvpView> presenter) {
    // A null from the module method is rejected with NullPointerException instead of being handed
    // to the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideP2p3dsPresenter(presenter));
  }
}
