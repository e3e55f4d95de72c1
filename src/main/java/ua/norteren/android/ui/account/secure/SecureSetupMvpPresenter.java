/*
 * Presenter contract for the security setup screen: PIN saving, starting and cancelling a
 * fingerprint check, and a support test.
 */
package ua.norteren.android.ui.account.secure;

import android.content.Context;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface SecureSetupMvpPresenter<V extends SecureSetupMvpView> extends MvpPresenter<V> {

    void savePin(String pin);

    void setFingerprint(Context context, FingerprintHelper.FingerprintHelperCallback callback);

    void cancelFingerprintSensor();

    boolean isFingerprintAvailable(Context context);
}
