/*
 * Presenter contract for 3-D Secure confirmation. One call sends a prepared Confirm3dsRequest; the
 * other builds a confirmation from an order ID, challenge data, a wallet flag and a card alias.
 */
package ua.norteren.android.ui.main.refuel.thee_ds_two

import ua.norteren.android.network.payment.Confirm3dsRequest
import ua.norteren.android.ui.base.MvpPresenter

interface Confirm3ds2MvpPresenter<V : Confirm3ds2MvpView> : MvpPresenter<V> {
    fun confirm3ds(confirm3dsRequest: Confirm3dsRequest)
    fun confirm3ds(orderId: String, threeDsData: String, isMasterPass: Boolean, cardAlias: String)
}
