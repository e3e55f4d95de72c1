/*
 * Implements AppComponent by passing each provision on to AppModule's factory methods. Callers get
 * an instance through Builder, which requires an AppModule.
 */
package ua.norteren.android.di.component;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.di.module.AppModule;
import ua.norteren.android.di.module.AppModule_ProvideApplicationFactory;
import ua.norteren.android.di.module.AppModule_ProvideContextFactory;
import ua.norteren.android.di.module.NetworkModule;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private AppModule appModule;

  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  @Override
  public Context context() {
    // AppModule is asked again on every call, with nothing cached here.
    return AppModule_ProvideContextFactory.provideContext(appModule);
  }

  @Override
  public Application application() {
    return AppModule_ProvideApplicationFactory.provideApplication(appModule);
  }

  // Empty, so this call fills no fields of NorteRenApplication.
  @Override
  public void inject(NorteRenApplication norteRenApplication) {
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The module is null-checked and then dropped; no provision here uses it.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule(...) was not called before build.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
