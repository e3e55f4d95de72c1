package ua.norteren.android.controls;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import ua.norteren.android.security.CryptoUtils;

/**
 * Application-wide constants: preference keys, screen categories and map/location settings.
 */
public final class AppConstants {

    // PreferencesManager keys
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_TOKEN_IV = "pref_key_token_iv";
    public static final String PREF_KEY_PHONE_NUMBER = "pref_key_phone_number";
    public static final String PREF_KEY_PUSH_TOKEN = "pref_key_push_token";
    public static final String PREF_KEY_PUSH_TOKEN_REGISTERED = "pref_key_push_token_registered";
    public static final String PREF_KEY_EMAIL_CONFIRMED = "pref_key_email_confirmed";
    public static final String PREF_KEY_LAST_USED_CARD = "pref_key_last_used_card";
    public static final String PREF_KEY_FIRST_LAUNCH = "pref_key_first_launch";
    public static final String PREF_KEY_DEFAULT_USERPIC = "pref_key_default_userpic";
    public static final String PREF_KEY_PHOTO_USERPIC = "pref_key_photo_userpic";
    public static final String PREF_KEY_LAST_KNOWN_LOCATION = "pref_key_last_known_location";

    // Key store alias of the session token
    public static final String ENCRYPT_ALIAS = "alias_token";

    // Session attribute that tells whether the e-mail is confirmed ("true"/"false")
    public static final String ATTR_IS_EMAIL_CONFIRMED = "isEmailConfirmed";

    // Screen categories (BaseFragment.setCategory)
    public static final String FRAGMENT_CATEGORY_MAIN = "category_main";
    public static final String FRAGMENT_CATEGORY_LOGIN = "category_login";
    public static final String FRAGMENT_CATEGORY_PUSH = "category_push";
    public static final String FRAGMENT_CATEGORY_3DS = "category_3ds";
    public static final String FRAGMENT_CATEGORY_CARDS = "category_cards";
    public static final String FRAGMENT_CATEGORY_CONTACTS = "category_contacts";
    public static final String FRAGMENT_CATEGORY_GEOLOCATION = "category_geolocation";
    public static final String FRAGMENT_CATEGORY_MESSAGES = "category_messages";
    public static final String FRAGMENT_CATEGORY_MY_INFO = "category_my_info";
    public static final String FRAGMENT_CATEGORY_MY_OPERATIONS = "category_my_operations";
    public static final String FRAGMENT_CATEGORY_P2P = "category_p2p";
    public static final String FRAGMENT_CATEGORY_PAYMENTS = "category_payments";

    // Location updates, ms
    public static final int LOCATION_INTERVAL = 10000;
    public static final int LOCATION_FASTEST_INTERVAL = 5000;
    // Smallest group of stations drawn as one cluster
    public static final int LOCATION_CLUSTER_SIZE = 4;
    public static final float CAMERA_ZOOM = 15f;
    // Distance to a station, km (LocationsManager.getDistanceBetweenPoints), that counts as being at it
    public static final double GAS_STATION_ENTER_DISTANCE = 0.1;

    // Main office on the contacts map
    public static final double LAT_MAIN_OFFICE = 50.4501;
    public static final double LNG_MAIN_OFFICE = 30.5234;

    private AppConstants() {
    }

    /**
     * Identifies this device to the backend: the SHA-256 hex of the Android id and the build
     * fingerprint.
     */
    public static String getDeviceFingerprint(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return CryptoUtils.getHashValue(androidId + Build.FINGERPRINT);
    }
}
