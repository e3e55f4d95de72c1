/*
 * Runs one fingerprint authentication and forwards its outcome to a FingerprintHelperCallback. On
 * API 23 exactly it calls the platform FingerprintManager and routes that manager's events into
 * this class's compat callback methods. Above 23 it registers this object with
 * FingerprintManagerCompat. Below 23 it starts nothing, but still reports the sensor as enabled. A
 * successful match stores a preference flag that isFingerprintEnable checks, and cancel stops
 * either kind of request.
 */
package ua.norteren.android.security;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import ua.norteren.android.controls.PreferencesManager;

@SuppressWarnings("Deprecation")
public class FingerprintHelper extends FingerprintManagerCompat.AuthenticationCallback {

    private static final String KEY_PREF_FINGERPRINT = "key_pref_fingerprint";

    private CancellationSignal mCancellationSignal;
    private android.os.CancellationSignal mCancellationSignalM;
    /**
     * Static, so the callback given to the newest instance replaces the one used by every other
     * instance.
     */
    private static FingerprintHelperCallback mFingerprintCallback;
    private Context mContext;

    public interface FingerprintHelperCallback {

        void onSensorEnable();
        void onAuthenticationSuccess();
        void onAuthenticationFailed();
        void onAuthenticationError(CharSequence errString);
        void onAuthenticationCancel();
    }

    public FingerprintHelper(Context mContext, FingerprintHelperCallback fingerprintCallback) {
        this.mContext = mContext;
        mFingerprintCallback = fingerprintCallback;
    }

    public void startAuth() {
        // Created on every branch, even when only the platform signal below is used.
        // onAuthenticationError reads it to tell whether cancel was called.
        mCancellationSignal = new CancellationSignal();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManagerM = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            mCancellationSignalM = new android.os.CancellationSignal();
            // Passes no crypto object, no flags and no handler, so success proves a fingerprint
            // match but unlocks no key.
            fingerprintManagerM.authenticate(null, mCancellationSignalM, 0, getAuthenticationCallbackM(), null);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(mContext);
            fingerprintManagerCompat.authenticate(null, 0, mCancellationSignal, this, null);
        }
        // Runs even below API 23, where no authentication was started.
        mFingerprintCallback.onSensorEnable();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private FingerprintManager.AuthenticationCallback getAuthenticationCallbackM() {
        return new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                FingerprintHelper.this.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Wraps the event in a compat result with a null crypto object, because none was
                // requested.
                FingerprintHelper.this.onAuthenticationSucceeded(new FingerprintManagerCompat.AuthenticationResult(null));
            }

            @Override
            public void onAuthenticationFailed() {
                FingerprintHelper.this.onAuthenticationFailed();
            }
        };
    }

    public void cancel() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        if (mCancellationSignalM != null) {
            mCancellationSignalM.cancel();
        }
        // The cancel notice is sent even when no authentication was running.
        if (mFingerprintCallback != null) mFingerprintCallback.onAuthenticationCancel();
    }

    public static boolean isFingerprintEnable() {
        return PreferencesManager.get().contains(KEY_PREF_FINGERPRINT);
    }

    public static void deleteFingerprint() {
        PreferencesManager.get().remove(KEY_PREF_FINGERPRINT);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors that arrive after cancel() are dropped, because cancel marks this signal first.
        // Calling this before startAuth would throw NullPointerException.
        if (!mCancellationSignal.isCanceled())
            mFingerprintCallback.onAuthenticationError(errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // isFingerprintEnable checks only that this key exists, so the stored value itself is
        // never read.
        PreferencesManager.get().putBoolean(KEY_PREF_FINGERPRINT, true);
        mFingerprintCallback.onAuthenticationSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
        mFingerprintCallback.onAuthenticationFailed();
    }

}
