/*
 * Builds a MapManager from an Android Context by resolving the Context through its provider and
 * passing it to ActivityModule.provideMapManager. Unlike the presenter factories beside it, its
 * only input is a Context.
 */
package ua.norteren.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.norteren.android.geolocation.MapManager;

public final class ActivityModule_ProvideMapManagerFactory implements Factory<MapManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideMapManagerFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapManager get() {
    // The Context is fetched again on each call, so the MapManager gets whatever Context the
    // provider currently supplies.
    return provideMapManager(module, contextProvider.get());
  }

  public static ActivityModule_ProvideMapManagerFactory create(ActivityModule module,
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideMapManagerFactory(module, contextProvider);
  }

  public static MapManager provideMapManager(ActivityModule instance, Context context) {
    // A null MapManager from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMapManager(context));
  }
}
