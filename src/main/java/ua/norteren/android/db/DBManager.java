/*
 * Sets the default Realm configuration that every DBHelper call opens, so it must run first.
 */
package ua.norteren.android.db;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DBManager {

    public static void initRealm(Context context) {
        Realm.init(context);
        // The file name is the app label plus "_realm". With schema version 0, any schema change
        // wipes the stored data instead of migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(context.getApplicationInfo()
                        .loadLabel(context.getPackageManager())
                        .toString() + "_realm"
                )
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded() // delete DB if a migration is needed
                .build();
        Realm.setDefaultConfiguration(config);
    }

}
