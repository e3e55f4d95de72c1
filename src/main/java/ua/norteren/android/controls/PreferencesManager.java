/*
 * Provides one lazily created, process-wide wrapper around the norteren_preferences file. All
 * writers go through apply(), so a value is visible in memory at once and reaches disk later, and
 * no write reports a result.
 */
package ua.norteren.android.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import ua.norteren.android.NorteRenApplication;

/**
 * The app's SharedPreferences. Byte arrays are kept as Base64 strings.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "norteren_preferences";

    /**
     * Marked volatile so that a thread reading the field outside the lock cannot see a half-built
     * instance.
     */
    private static volatile PreferencesManager sPreferencesManager;

    private final SharedPreferences mPreferences;

    private PreferencesManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesManager get() {
        // The unlocked check avoids taking the lock once the instance exists.
        if (sPreferencesManager == null) {
            synchronized (PreferencesManager.class) {
                // Checked again inside the lock, because two threads can both pass the first
                // check.
                if (sPreferencesManager == null) {
                    // get() works only once NorteRenApplication.getAppComponent() returns a
                    // component, because the context comes from it.
                    sPreferencesManager = new PreferencesManager(NorteRenApplication.getAppComponent().context());
                }
            }
        }
        return sPreferencesManager;
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public byte[] getByteArray(String key) {
        String value = mPreferences.getString(key, null);
        // Both this method and putByteArray use Base64.DEFAULT, so the line breaks that encoding
        // adds are accepted on decode. For example, 3 bytes are stored as 4 characters.
        return value != null ? Base64.decode(value, Base64.DEFAULT) : null;
    }

    public void putByteArray(String key, byte[] value) {
        mPreferences.edit().putString(key, Base64.encodeToString(value, Base64.DEFAULT)).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in norteren_preferences, not just the ones a particular caller wrote.
        mPreferences.edit().clear().apply();
    }
}
