package ua.norteren.android.ui.main.refuel.qr;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.network.refuel.GasPumpQrInfo;
import ua.norteren.android.ui.base.MvpPresenter;

/**
 * Contract interface which defines methods to control some action on QrPaymentFragment.
 *
 * @param <V> a subtype of {@link QrPaymentMvpView} that defines view layer of QR code payment.
 */
@PerActivity
public interface QrPaymentMvpPresenter<V extends QrPaymentMvpView> extends MvpPresenter<V> {

    /**
     * Replaces any load still running. cancelGasSationLoadInfo stops it without notifying the
     * view.
     */
    void loadGasStaionInfo(GasPumpQrInfo gasPumpQrInfo);

    void cancelGasSationLoadInfo();
}
