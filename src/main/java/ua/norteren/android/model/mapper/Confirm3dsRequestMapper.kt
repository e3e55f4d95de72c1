/*
 * Builds a 3-D Secure confirmation request from a phone refill request, copying the destination,
 * phone number and source contract into Confirm3dsRequest's own nested types.
 */
package ua.norteren.android.model.mapper

import ua.norteren.android.network.payment.Confirm3dsRequest
import ua.norteren.android.network.payment.PhoneRefillRequest

/**
 * The given paymentId goes to mpPaymentId when isMasterPass is true and to paymentId otherwise;
 * the other id stays null, as do both 3-D Secure data fields. amount is narrowed to Int before it
 * is widened to Long.
 */
fun PhoneRefillRequest.toConfirm3dsRequest(paymentId: String? = null, isMasterPass: Boolean) = Confirm3dsRequest(
        amount = amount.toInt().toLong(),
        destination = Confirm3dsRequest.Destination(
                billerId = destination.billerId,
                providerId = destination.providerId,
                billerAccount = destination.billerAccount
        ),
        phoneNumber = phoneNumber,
        srcContractRef = Confirm3dsRequest.SrcContractRef(
                contractId = srcContractRef.contractId,
                providerId = srcContractRef.providerId
        ),
        paymentId = if (!isMasterPass) paymentId else null,
        threeDsData = null,
        mpThreeDsData = null,
        mpPaymentId = if (isMasterPass) paymentId else null
)
