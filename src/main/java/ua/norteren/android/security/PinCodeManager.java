/*
 * Saves a PIN as the SHA-256 hex of its digits, encrypted with the keystore key under ALIAS_PIN,
 * and stores the ciphertext and IV in preferences. checkPin decrypts the stored hash and compares
 * it with the hash of the entry. Three wrong entries in a row block checking for five minutes,
 * tracked by a stored counter and a stored block start time.
 */
package ua.norteren.android.security;

import java.util.Calendar;
import java.util.Locale;

import ua.norteren.android.controls.PreferencesManager;

public class PinCodeManager {


    private static final String KEY_PREF_PIN = "pref_key_pin";
    private static final String KEY_PREF_PIN_IV = "pref_key_pin_IV";

    private static final String ALIAS_PIN = "alias_pin";

    private static final String KEY_PREF_PIN_ATTEMPTS = "pref_key_pin_attempts";
    private static final String KEY_PREF_PIN_BLOCK_TIME = "pref_key_pin_block_time";

    private static final int PIN_ATTEMPTS_COUNT = 3;
    private static final String ALIAS_PIN_IV = "alias_pin_iv";

    public PinCodeManager() {
    }

    /*
       Delete saved PIN
     */
    public static void deletePIN() {
        // Removes only the ciphertext; the stored IV and the keystore key stay.
        PreferencesManager.get().remove(KEY_PREF_PIN);
    }

    /**
     * Storing a new PIN does not change the attempt counter or any block in progress.
     */
    public static boolean setPin(String rawPin) {
        final String hashedValue = CryptoUtils.getHashValue(rawPin);
        try {
            CryptoUtils cryptoUtils = new CryptoUtils();
            byte[] encrypt = cryptoUtils.encryptText(ALIAS_PIN, hashedValue);
            byte[] iv = cryptoUtils.getIv();
            PreferencesManager.get().putByteArray(KEY_PREF_PIN, encrypt);
            // Below API 23 the cipher has no IV, so none is written.
            if (iv != null) PreferencesManager.get().putByteArray(KEY_PREF_PIN_IV, iv);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
    Check PIN to correctness
    */
    public static boolean checkPin(String enterPin) {
        // While the PIN is blocked, an entry is rejected without being counted as another wrong
        // attempt.
        if (isPinBlocked()) return false;
        try {
            CryptoUtils cryptoUtils = new CryptoUtils();
            String decryptedPin = cryptoUtils.decryptData(ALIAS_PIN,
                    PreferencesManager.get().getByteArray(KEY_PREF_PIN),
                    PreferencesManager.get().getByteArray(KEY_PREF_PIN_IV));
            // A decryption failure or an empty result also returns false, without counting an
            // attempt.
            if (decryptedPin != null && !decryptedPin.isEmpty()) {

                final String currentPinHash = CryptoUtils.getHashValue(enterPin);
                boolean result = decryptedPin.equals(currentPinHash);
                if (result) {
                    resetPinAttempts();
                } else onWrongAttempt();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isPinBlocked() {
        long currentTimeMills = Calendar.getInstance().getTimeInMillis();
        long blockedTimeMills = PreferencesManager.get().getLong(KEY_PREF_PIN_BLOCK_TIME, 0);
        // With no block stored, blockedTimeMills is 0, so the difference is the current epoch
        // time, far above the limit, and the PIN is not blocked.
        long deltaTime = currentTimeMills - blockedTimeMills;
        // blocked for 5 minutes
        if (deltaTime < 300000L) return true;
        else {
            // Once the block has expired, the block time and the counter are cleared, so the next
            // entry starts with three attempts.
            if (blockedTimeMills > 0) resetPinAttempts();
            return false;
        }
    }

    private static void onWrongAttempt() {
        // Starting from the default of 3, the first miss stores 2 and the second stores 1. The
        // third reaches 0 and records the block time instead, leaving 1 stored until the reset
        // after the block ends.
        int pinAttempts = PreferencesManager.get().getInt(KEY_PREF_PIN_ATTEMPTS, PIN_ATTEMPTS_COUNT);
        pinAttempts--;
        if (pinAttempts <= 0) {
            PreferencesManager.get().putLong(KEY_PREF_PIN_BLOCK_TIME,
                    Calendar.getInstance(Locale.getDefault()).getTimeInMillis());
        } else PreferencesManager.get().putInt(KEY_PREF_PIN_ATTEMPTS, pinAttempts);
    }

    private static void resetPinAttempts() {
        PreferencesManager.get().remove(KEY_PREF_PIN_BLOCK_TIME);
        PreferencesManager.get().putInt(KEY_PREF_PIN_ATTEMPTS, PIN_ATTEMPTS_COUNT);
    }

}
