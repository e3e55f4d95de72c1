/*
 * Root Dagger component built from AppModule and NetworkModule. Its two provision methods are all
 * that ActivityComponent can draw from it.
 */
package ua.norteren.android.di.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.di.annotations.ApplicationContext;
import ua.norteren.android.di.module.AppModule;
import ua.norteren.android.di.module.NetworkModule;

@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {

    // The qualifier keeps this from clashing with an @ActivityContext Context binding.
    @ApplicationContext
    Context context();

    Application application();

    void inject(NorteRenApplication norteRenApplication);

}
