/*
 * Sends 3-D Secure confirmations to the server through Retrofit and turns each reply into a
 * show3DsResult call on the view. Each call creates AmicAPI from the injected Retrofit and adds
 * the session token. The request runs on the io scheduler and the result is delivered on the main
 * thread. Both success and error hide the loading state first. Subscriptions are collected in
 * compositeDisposable and cleared in onDetach.
 */
package ua.norteren.android.ui.main.refuel.thee_ds_two

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Retrofit
import ua.norteren.android.api.AmicAPI
import ua.norteren.android.controls.SessionManager
import ua.norteren.android.network.payment.Confirm3dsRequest
import ua.norteren.android.network.refuel.PaymentConfirmRequest
import ua.norteren.android.ui.base.BasePresenter

class Confirm3ds2Presenter<V : Confirm3ds2MvpView> @Inject constructor(retrofit: Retrofit) :
    BasePresenter<V>(retrofit),
    Confirm3ds2MvpPresenter<V> {

    /**
     * Holds every confirmation request that is still in flight, so they can all be cancelled
     * together on detach.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun confirm3ds(confirm3dsRequest: Confirm3dsRequest) {
        val api = retrofit.create(AmicAPI::class.java)
        val disposable = api.confirmThreeDsTwo(
            SessionManager.getInstance().getToken(), confirm3dsRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView.hideLoading()
                // Only the status "SUCCESS" counts as success; any other status, or any error,
                // reports a failure with no warning.
                mvpView.show3DsResult(response.status == "SUCCESS", false)
            }) {
                mvpView.hideLoading()
                mvpView.show3DsResult(false, false)
            }
        compositeDisposable.add(disposable)
    }

    override fun confirm3ds(
        orderId: String,
        threeDsData: String,
        isMasterPass: Boolean,
        cardAlias: String
    ) {
        val request = PaymentConfirmRequest().also {
            it.cardAlias = cardAlias
        }
        // The challenge data goes into the MasterPass field or into the Google Pay field, never
        // into both.
        if (isMasterPass) request.masterPassPayThreeds2Data = threeDsData else request.googlePayThreeds2Data =
            threeDsData
        val api = retrofit.create(
            AmicAPI::class.java
        )
        val disposable = api.refuelConfirm(SessionManager.getInstance().getToken(), orderId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paymentResponse ->
                mvpView.hideLoading()
                // The last attribute whose key matches nozzleStatus, ignoring case, wins. For
                // [nozzleStatus=IN_TANK, NOZZLESTATUS=OUT] the result is false. A null attribute
                // list also gives false.
                val isInTank: Boolean = paymentResponse.attributes?.let { list ->
                    list.findLast {
                        it.key.equals(
                            KEY_NOZZLE_STATUS,
                            ignoreCase = true
                        )
                    }?.value == "IN_TANK"
                } ?: false
                // Success needs both the status "SUCCESS" and the processing step
                // "KASU_PAYMENT_CONFIRMED"; a SUCCESS reply at any other step reports failure.
                mvpView.show3DsResult(
                    paymentResponse.status == "SUCCESS"
                            && paymentResponse.processingCurrentStep == "KASU_PAYMENT_CONFIRMED",
                    isInTank
                )
            }) {
                mvpView.hideLoading()
                mvpView.show3DsResult(false, false)
            }
        compositeDisposable.add(disposable)
    }

    override fun onDetach() {
        super.onDetach()
        // clear disposes the pending requests but leaves the container usable, so the presenter
        // still works if it is attached again.
        compositeDisposable.clear()
    }

}

/**
 * Attribute key that marks the nozzle state in a refuel confirmation reply.
 */
private const val KEY_NOZZLE_STATUS = "nozzleStatus"
