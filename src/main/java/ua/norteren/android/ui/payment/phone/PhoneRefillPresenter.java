/*
 * Backs the phone refill screen. Cards come straight from the session, and a picked contact's
 * number is read from the contacts provider. Card and Google Pay refills share one request builder
 * and one sender. The sender shows loading, sends the request through Retrofit off the main
 * thread, and maps the response status to success, failure or a 3-D Secure redirect. Errors end in
 * a failure result.
 */
package ua.norteren.android.ui.payment.phone;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.model.mapper.Confirm3dsRequestMapperKt;
import ua.norteren.android.network.SrcContractRef;
import ua.norteren.android.network.payment.Confirm3dsRequest;
import ua.norteren.android.network.payment.Destination;
import ua.norteren.android.network.payment.PhoneRefillRequest;
import ua.norteren.android.ui.base.BasePresenter;
import ua.norteren.android.utils.TextFormatManager;

public class PhoneRefillPresenter<V extends PhoneRefillMvpView> extends BasePresenter<V> implements PhoneRefillMvpPresenter<V> {

    @Inject
    public PhoneRefillPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void loadCards() {
        // The list is read from the session at once; nothing happens when no view is attached.
        if (getMvpView() != null) {
            getMvpView().onCardsLoaded(SessionManager.getInstance().getCardList());
        }
    }

    @Override
    public void parseContact(Uri contactUri) {
        if (getMvpView() != null) {
            // Only the number column is requested and only the first row is read, so an empty
            // result leaves the phone field unchanged.
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
            Cursor cursor = NorteRenApplication.getAppComponent().context().getContentResolver().query(
                    contactUri, projection, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    getMvpView().setPhoneNumber(cursor.getString(columnIndex));
                }
                cursor.close();
            }
        }
    }

    private PhoneRefillRequest prepareRefillRequest(String phone, String amount, boolean isReferenceable) {
        // The recipient is sent with spaces removed. The session user's own phone is the source
        // reference, marked referenceable only for Google Pay.
        Destination destination = new Destination(TextFormatManager.replaceSpaces(phone));
        SrcContractRef srcContractRef = new SrcContractRef(SessionManager.getInstance().getPhoneNumber(), isReferenceable);
        PhoneRefillRequest phoneRefillRequest = new PhoneRefillRequest();
        phoneRefillRequest.setPhoneNumber(SessionManager.getInstance().getPhoneNumber());
        // The amount goes to minor units, rounded to the nearest whole unit. For example,
        // "12.34" becomes 1234.
        phoneRefillRequest.setAmount(Math.round(TextFormatManager.parseFloat(amount) * 100));
        phoneRefillRequest.setDestination(destination);
        phoneRefillRequest.setSrcContractRef(srcContractRef);
        return phoneRefillRequest;
    }

    @Override
    public void refillPhone(String recipient, String amount, String selectedCardTokenUUID) {
        PhoneRefillRequest phoneRefillRequest = prepareRefillRequest(
                recipient,
                amount,
                false);
        phoneRefillRequest.setCardAlias(selectedCardTokenUUID);
        // Stored so the fragment reselects this card the next time it builds the spinner.
        SessionManager.getInstance().setLastUsedCard(selectedCardTokenUUID);
        refillPhone(phoneRefillRequest);
    }

    @Override
    public void refillPhoneWithGooglePay(String recipient, String amount, String encodeToString) {
        PhoneRefillRequest phoneRefillRequest = prepareRefillRequest(
                recipient,
                amount,
                true);
        phoneRefillRequest.setGooglePayCardToken(encodeToString);
        // Stores the fixed label "google pay" in place of a card id.
        SessionManager.getInstance().setLastUsedCard("google pay");
        refillPhone(phoneRefillRequest);
    }

    private void refillPhone(PhoneRefillRequest phoneRefillRequest) {
        getMvpView().showLoading();
        // Browser data is read from the view at send time.
        phoneRefillRequest.setBrowserParams(getMvpView().getBrowserParams());
        // The request runs on an io thread, and results arrive on the main thread, where the view
        // calls are made.
        getRetrofit().create(AmicAPI.class).phoneRefillRequest(
                SessionManager.getInstance().getToken(),
                phoneRefillRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The view may be detached by the time the response arrives.
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        switch (response.getStatus()) {
                            case "SUCCESS":
                                getMvpView().onPhoneRefillComplete(true);
                                break;
                            case "WAIT_FOR_PROCESSING":
                                // Only secure type "3D" moves on to confirmation; any other
                                // pending type counts as a failure.
                                if (response.getCorrectSecureType().equals("3D")) {
                                    // Builds the confirm request from the sent refill request plus
                                    // the response's payment id and MasterPass flag, then adds
                                    // fresh browser data and the response's card alias.
                                    Confirm3dsRequest initRequest = Confirm3dsRequestMapperKt.toConfirm3dsRequest(
                                            phoneRefillRequest,
                                            response.getCorrectPaymentId(),
                                            response.isMasterPass());
                                    initRequest.setBrowserParams(getMvpView().getBrowserParams());
                                    initRequest.setCorrectCardAlias(response.getCardAlias());
                                    getMvpView().open3DSConfirm(response.getCorrectThreeDSUrl(), response.getCorrectMp3Url(), initRequest);
                                } else {
                                    getMvpView().onPhoneRefillComplete(false);
                                }
                                break;
                            // Any other status is reported as a failure.
                            default:
                                getMvpView().onPhoneRefillComplete(false);
                        }
                    }
                }, this::processError);
    }

    @Override
    public void processError(Throwable t) {
        // After the base handling, loading stops and the failure dialog is shown, but only if a
        // view is still attached.
        super.processError(t);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPhoneRefillComplete(false);
        }
    }

}
