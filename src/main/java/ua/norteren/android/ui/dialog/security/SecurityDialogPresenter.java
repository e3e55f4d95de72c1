/*
 * Carries out the dialog's requests on the spot through the static PinCodeManager and
 * FingerprintHelper calls and reports each result to the attached view, skipping the report when
 * no view is attached. Fingerprint scanning goes through a helper instance built by
 * setFingerprintCallback from the injected context, and checkFingerprint and cancelFingerprintScan
 * do nothing until that helper exists. Errors get the base handling and are also passed to
 * ServerErrorManager while a view is attached.
 */
package ua.norteren.android.ui.dialog.security;

import android.content.Context;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.security.PinCodeManager;
import ua.norteren.android.ui.base.BasePresenter;

public class SecurityDialogPresenter<V extends SecurityDialogMvpView> extends BasePresenter<V> implements SecurityDialogMvpPresenter<V> {

    @Inject
    Context mContext;

    private FingerprintHelper mFingerprintManager;

    @Inject
    public SecurityDialogPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void processError(Throwable throwable) {
        super.processError(throwable);
        if (getMvpView() != null) {
            ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
        }
    }

    @Override
    public void setFingerprintCallback(FingerprintHelper.FingerprintHelperCallback callback) {
        // Each call builds a new helper and replaces any earlier one; fingerprint events then go
        // straight to the given callback rather than through getMvpView.
        mFingerprintManager = new FingerprintHelper(mContext, callback);
    }

    @Override
    public void checkPin(String pin) {
        if (getMvpView() != null) {
            getMvpView().onPinCheckResult(PinCodeManager.checkPin(pin));
        }
    }

    @Override
    public void changePin(String newPin) {
        // The PIN is stored even when no view is attached; only the notification depends on the
        // view.
        PinCodeManager.setPin(newPin);
        if (getMvpView() != null) {
            getMvpView().onPinChange();
        }
    }

    @Override
    public void checkFingerprint() {
        if (mFingerprintManager != null) {
            mFingerprintManager.startAuth();
        }
    }

    @Override
    public void deleteFingerprint() {
        // The deletion happens whether or not a view is attached; only the notification depends on
        // it.
        FingerprintHelper.deleteFingerprint();
        if (getMvpView() != null) {
            getMvpView().onFingerprintDelete();
        }
    }

    @Override
    public void cancelFingerprintScan() {
        if (mFingerprintManager != null) {
            mFingerprintManager.cancel();
        }
    }
}
