/*
 * Backs the security setup screen. savePin stores the PIN through PinCodeManager and reports the
 * boolean result to the view. setFingerprint keeps one FingerprintHelper at a time, cancelling any
 * previous one before starting a new check. cancelFingerprintSensor undoes that and clears the
 * field. Calls that need the view do nothing when none is attached.
 */
package ua.norteren.android.ui.account.secure;

import android.content.Context;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.security.FingerprintUtils;
import ua.norteren.android.security.PinCodeManager;
import ua.norteren.android.ui.base.BasePresenter;

public class SecureSetupPresenter<V extends SecureSetupMvpView> extends BasePresenter<V>
        implements SecureSetupMvpPresenter<V> {
    private FingerprintHelper fingerprintManager;

    @Inject
    public SecureSetupPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void savePin(String pin) {
        if (getMvpView() != null) {
            boolean success = PinCodeManager.setPin(pin);
            getMvpView().onPinSet(success);
        }
    }

    @Override
    public void setFingerprint(Context context, FingerprintHelper.FingerprintHelperCallback callback) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
            // Cancelling the previous helper first ensures only one sensor session reports to the
            // callback.
            if (fingerprintManager != null) {
                fingerprintManager.cancel();
            }
            this.fingerprintManager = new FingerprintHelper(context, callback);
            fingerprintManager.startAuth();
        }
    }

    @Override
    public void cancelFingerprintSensor() {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }

        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }

        // Cleared so a repeated cancel is a no-op and the next setFingerprint starts from scratch.
        fingerprintManager = null;
    }

    @Override
    public boolean isFingerprintAvailable(Context context) {
        return FingerprintUtils.isSupportFingerprint(context);
    }
}
