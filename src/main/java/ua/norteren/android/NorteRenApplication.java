/*
 * Builds the Dagger application component at process start and keeps it in a static field for
 * global lookup, then injects this application, initializes Realm and logs the stored push token.
 * getAppComponent returns null until onCreate or setAppComponent assigns the field.
 */
package ua.norteren.android;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.db.DBManager;
import ua.norteren.android.di.component.AppComponent;
import ua.norteren.android.di.component.DaggerAppComponent;
import ua.norteren.android.di.module.AppModule;

public class NorteRenApplication extends MultiDexApplication {

    private static AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        mAppComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        mAppComponent.inject(this);
        DBManager.initRealm(this);

        Log.d("FCM_TOKEN", SessionManager.getInstance().getPushToken());
    }

    public static AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Writes the static field, so the replacement is seen by every later getAppComponent caller.
     */
    public void setAppComponent(AppComponent appComponent) {
        mAppComponent = appComponent;
    }
}
