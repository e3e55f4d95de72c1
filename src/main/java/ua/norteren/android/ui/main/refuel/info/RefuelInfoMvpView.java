/*
 * Callbacks the refuel info presenter drives on its view: phone number, OTP and 3DS steps, refuel
 * outcome, saved cards, fuel price and nozzle state. getBrowserParams is the one call in the other
 * direction and lets the presenter read browser parameters from the view.
 */
package ua.norteren.android.ui.main.refuel.info;

import java.util.List;

import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.base.MvpView;

public interface RefuelInfoMvpView extends MvpView {

    void setPhoneNumber(String phone);

    void requestOtp(String token);

    void request3dSecure(PaymentResponse response);

    void open3DSConfirm(String action, String pa, String md, String termUrl, Boolean cascadingSuccess);

    void onRefuelResult(boolean isSuccessRequest, boolean isCascadingSuccess);

    void onRefuelResult(boolean isSuccessRequest, boolean isCascadingSuccess, String message);

    void onCardsLoaded(List<Card> savedCards);

    void onFuelPriceLoaded(RefuelInfo response);

    /**
     * This overload and the next differ only in the second parameter's type; an int argument
     * selects this one, a boolean the next.
     */
    void onFuelPriceLoaded(int fuelPrice, int savedMoney);

    void onFuelPriceLoaded(int fuelPrice, boolean isActiveNozzle);

    void onNozzleNotReady();

    void onNozzleReady(long stationId, long pumpNumber);

    BrowserParams getBrowserParams();
}
