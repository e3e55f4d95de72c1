/*
 * Keeps the Application given to its constructor and returns that same instance from both provider
 * methods, so the injected Application and the injected application Context are one object.
 */
package ua.norteren.android.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import ua.norteren.android.di.annotations.ApplicationContext;

/**
 * Application-level module: the application itself, also as the @ApplicationContext Context.
 */
@dagger.Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    /**
     * The qualifier keeps this Context apart from the unqualified Context that ActivityModule
     * provides.
     */
    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }
}
