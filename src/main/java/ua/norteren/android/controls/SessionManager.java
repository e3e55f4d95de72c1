/*
 * Holds the app's session state in one lazily created instance per process and fronts the storage
 * behind it. The auth token and phone number live in fields and are written to PreferencesManager;
 * the token is encrypted by CryptoUtils under AppConstants.ENCRYPT_ALIAS, and its IV is stored
 * next to it. Account, card, refuel and push-message data pass straight through to DBHelper.
 * Smaller values such as the push token, email confirmation, last used card and first launch are
 * read from or written to preferences on each call. At startup setSessionData restores the token
 * and phone number, and after login setUserRegistered persists the fields.
 */
package ua.norteren.android.controls;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.db.DBHelper;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.model.list.Item;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.DeviceInfo;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.security.CryptoUtils;
import ua.norteren.android.utils.ResourceManager;

public class SessionManager {

    /**
     * An empty string means no session; isSessionActive also accepts null, because setSessionToken
     * stores whatever it is given.
     */
    private String mToken = "";
    private String mPhoneNumber = "";

    /**
     * Only setUserRegistered or a successful decrypt of a non-empty saved token sets this to true;
     * an exception while encrypting or decrypting sets it back to false.
     */
    private boolean isUserAuthorized = false;
    /**
     * These two "updated" flags are in-memory markers that callers set and read; they start false
     * in each process and are never persisted.
     */
    private boolean isAccountInfoUpdated = false;
    private boolean isRefuelInfoUpdated = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SessionManager sSessionManager = null;
    /**
     * Stays null if the CryptoUtils constructor throws; later encrypt or decrypt calls then throw
     * inside their try blocks, which leave isUserAuthorized false.
     */
    private CryptoUtils cryptoUtils;


    /**
     * The first check skips the lock once the instance exists; the second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static SessionManager getInstance() {
        if (sSessionManager == null) {
            synchronized (SessionManager.class) {
                if (sSessionManager == null) {
                    sSessionManager = new SessionManager();
                }
            }
        }
        return sSessionManager;
    }

    private SessionManager() {
        try {
            cryptoUtils = new CryptoUtils();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSessionActive() {
        return mToken != null && !mToken.isEmpty();
    }

    public boolean isUserAuthorized() {
        return isUserAuthorized;
    }

    /**
     * Static, and only checks that the encrypted-token key exists without decrypting it, so this
     * can be true while isUserAuthorized is still false.
     */
    public static boolean isUserRegistered() {
        return PreferencesManager.get().contains(AppConstants.PREF_KEY_TOKEN);
    }

    /**
     * Sets only the in-memory token and returns this so calls can be chained; nothing is stored
     * until setAndSaveToken or setUserRegistered runs.
     */
    public SessionManager setSessionToken(String token) {
        mToken = token;
        return this;
    }

    /**
     * The field is updated before encryption, so if encryption throws the session stays active in
     * memory while isUserAuthorized becomes false. Ciphertext and IV go under two separate keys,
     * and setSavedToken needs both.
     */
    public void setAndSaveToken(String token) {
        setSessionToken(token);
        try {
            byte[] encryptedToken = cryptoUtils.encryptText(AppConstants.ENCRYPT_ALIAS, token);
            PreferencesManager.get().putByteArray(AppConstants.PREF_KEY_TOKEN, encryptedToken);
            PreferencesManager.get().putByteArray(AppConstants.PREF_KEY_TOKEN_IV, cryptoUtils.getIv());
        } catch (Exception e) {
            e.printStackTrace();
            isUserAuthorized = false;
        }
    }

    /**
     * Reads the ciphertext and IV, decrypts them and marks the user authorized only for a
     * non-empty token; on any exception the token field keeps its old value and authorization
     * becomes false.
     */
    public void setSavedToken() {
        try {
            byte[] encryptedToken = PreferencesManager.get().getByteArray(AppConstants.PREF_KEY_TOKEN);
            byte[] iv = PreferencesManager.get().getByteArray(AppConstants.PREF_KEY_TOKEN_IV);
            String token = cryptoUtils.decryptData(AppConstants.ENCRYPT_ALIAS, encryptedToken, iv);
            setSessionToken(token);
            isUserAuthorized = !token.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            isUserAuthorized = false;
        }
    }

    /**
     * Restores at startup: the token first, then the phone number, which is "" when none was
     * saved.
     */
    public void setSessionData() {
        setSavedToken();
        setPhoneNumber(PreferencesManager.get().getString(AppConstants.PREF_KEY_PHONE_NUMBER, ""));
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Falls back to preferences whenever the field is empty, so a stored number is found even if
     * setSessionData has not run.
     */
    public String getPhoneNumber() {
        if (mPhoneNumber.isEmpty()) {
            mPhoneNumber = PreferencesManager.get().getString(AppConstants.PREF_KEY_PHONE_NUMBER, "");
        }
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    /**
     * Does nothing without an active token. Otherwise it sets the flag before saving, so if
     * encryption then fails setAndSaveToken clears the flag again; the phone number is saved
     * either way.
     */
    public void setUserRegistered() {
        if (isSessionActive()) {
            isUserAuthorized = true;
            setAndSaveToken(mToken);
            PreferencesManager.get().putString(AppConstants.PREF_KEY_PHONE_NUMBER, mPhoneNumber);
        }
    }

    /**
     * The stored default picture index (0 if unset) picks a drawable. A saved photo URI takes
     * precedence and shows that drawable as a placeholder while loading; otherwise the drawable
     * itself is loaded.
     */
    public void setUserPicture(Context context, ImageView view) {
        int defaultImageId = ResourceManager.parseUserPicById(PreferencesManager.get()
                .getInt(AppConstants.PREF_KEY_DEFAULT_USERPIC, 0));

        if (PreferencesManager.get().contains(AppConstants.PREF_KEY_PHOTO_USERPIC)) {
            Uri uri = Uri.parse(PreferencesManager.get().getString(AppConstants.PREF_KEY_PHOTO_USERPIC, ""));
            Glide.with(context).load(uri)
                    .apply(new RequestOptions().placeholder(defaultImageId))
                    .into(view);
        } else {
            Glide.with(context).load(defaultImageId).into(view);
        }
    }

    public NgClubAccount getAccountInfo() {
        return DBHelper.getAccountInfo();
    }

    public void saveAccountInfo(NgClubAccount account) {
        DBHelper.saveOrUpdateAccountInfo(account);
    }

    public List<Card> getCardList() {
        return DBHelper.getCardList();
    }

    /**
     * After saving, posts CardsLoadedEvent on the default EventBus so subscribers can reload;
     * deleteCards posts no event.
     */
    public void saveCards(List<Card> cards) {
        DBHelper.saveOrUpdateCardList(cards);
        EventBus.getDefault().post(new FragmentEvent.CardsLoadedEvent());
    }

    public void deleteCards() {
        DBHelper.deleteCardsFromRealm();
    }

    /**
     * Never returns null: a new, empty RefuelInfo is returned when the database has none.
     */
    public RefuelInfo getRefuelInfo() {
        RefuelInfo refuelInfo = DBHelper.getRefuelInfo();
        return refuelInfo != null ? refuelInfo : new RefuelInfo();
    }

    public void saveRefuelInfo(RefuelInfo refuelInfo) {
        DBHelper.saveOrUpdateRefuelInfo(refuelInfo);
    }

    public void savePushToken(String token) {
        Log.d("SessionManager", "FCM token - " + token);
        PreferencesManager.get().putString(AppConstants.PREF_KEY_PUSH_TOKEN, token);
    }

    public String getPushToken() {
        return PreferencesManager.get().getString(AppConstants.PREF_KEY_PUSH_TOKEN, "");
    }

    public void setPushTokenRegistered(boolean isRegistered) {
        Log.d("SessionManager", "FCM token registered - " + isRegistered);
        PreferencesManager.get().putBoolean(AppConstants.PREF_KEY_PUSH_TOKEN_REGISTERED, isRegistered);
    }

    /**
     * Builds a new DeviceInfo on each call from Build fields, a fixed OS type and app version
     * string, and the ANDROID_ID read through the application context's content resolver.
     */
    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOsType("Android");
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setAppVersion("2.0.16");
        String androidId = Settings.System.getString(NorteRenApplication.getAppComponent()
                .context().getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceInfo.setDeviceId(androidId);
        return deviceInfo;
    }

    /**
     * Gson serializes the DeviceInfo built on each call to a JSON string.
     */
    public String getDeviceInfoString() {
        return new Gson().toJson(getDeviceInfo(), DeviceInfo.class);
    }

    /**
     * Runs asynchronously: the token is saved only when the Firebase task succeeds, so
     * getPushToken can still return "" right after this call.
     */
    public void prepareFCMToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::savePushToken);
    }

    public boolean isAccountInfoUpdated() {
        return isAccountInfoUpdated;
    }

    public void setAccountInfoUpdated(boolean accountInfoUpdated) {
        isAccountInfoUpdated = accountInfoUpdated;
    }

    public boolean isRefuelInfoUpdated() {
        return isRefuelInfoUpdated;
    }

    public void setRefuelInfoUpdated(boolean refuelInfoUpdated) {
        isRefuelInfoUpdated = refuelInfoUpdated;
    }

    public boolean isEmailConfirmed() {
        return PreferencesManager.get().getBoolean(AppConstants.PREF_KEY_EMAIL_CONFIRMED, false);
    }

    /**
     * Scans every attribute, and a later matching key overrides an earlier one; no match, or a
     * value other than "true" in any case, stores false. Example: a list with
     * ATTR_IS_EMAIL_CONFIRMED set to "TRUE" stores true, and an empty list stores false.
     */
    public void setEmailConfirmed(List<Attribute> attributeList) {
        boolean result = false;
        for (Attribute attribute : attributeList) {
            if (attribute.getKey().equals(AppConstants.ATTR_IS_EMAIL_CONFIRMED)) {
                result = Boolean.parseBoolean(attribute.getValue());
            }
        }
        setEmailConfirmed(result);
    }

    public void setEmailConfirmed(boolean isConfirmed) {
        PreferencesManager.get().putBoolean(AppConstants.PREF_KEY_EMAIL_CONFIRMED, isConfirmed);
    }

    public void saveMessage(PushMessage message) {
        DBHelper.savePushMessage(message);
    }

    /**
     * Copies the DBHelper result into a new ArrayList typed as List<Item>; both date bounds are
     * passed through unchanged.
     */
    public List<Item> getMessages(long dateFrom, long dateTo) {
        return new ArrayList<>(DBHelper.getPushMessageList(dateFrom, dateTo));
    }

    public void setLastUsedCard(String token) {
        PreferencesManager.get().putString(AppConstants.PREF_KEY_LAST_USED_CARD, token);
    }

    public String getLastUsedCard() {
        return PreferencesManager.get().getString(AppConstants.PREF_KEY_LAST_USED_CARD, "");
    }

    /**
     * Returns true until setFirstLaunch stores a value.
     */
    public boolean isFirstLaunch() {
        return PreferencesManager.get().getBoolean(AppConstants.PREF_KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(Boolean b) {
        PreferencesManager.get().putBoolean(AppConstants.PREF_KEY_FIRST_LAUNCH, b);
    }
}
