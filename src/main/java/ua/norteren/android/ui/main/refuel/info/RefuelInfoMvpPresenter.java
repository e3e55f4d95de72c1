/*
 * Contract for the refuel info presenter: loading fuel prices with optional cashback and nozzle
 * checks, OTP confirmation, card loading, starting the refuel, cancelling the price load, reading
 * a picked contact and checking for an active nozzle. It carries the PerActivity scope annotation
 * for dependency injection.
 */
package ua.norteren.android.ui.main.refuel.info;

import android.net.Uri;

import androidx.annotation.NonNull;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.network.refuel.PaymentRequest;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface RefuelInfoMvpPresenter<V extends RefuelInfoMvpView> extends MvpPresenter<V> {

    void getFuelPrice(PaymentRequest paymentRequest);

    void getFuelPrice(PaymentRequest paymentRequest, boolean withCashBack);

    void getFuelPrice(PaymentRequest paymentRequest, boolean withCashBack, boolean checkNozzle);

    void confirmOtp(String token, String otp);

    void loadCards();

    void executeRefuel(@NonNull PaymentRequest request);

    void cancelFuelPriceLoad();

    void parseContact(Uri contactUri);

    void checkActiveNozzle(String gid, String phone);
}
