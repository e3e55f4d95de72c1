// Stand-in for com.google.android.gms.wallet.PaymentsClient (Google Pay, play-services-wallet): not
// served here, and Google Pay is a billing service that needs Google's host. This client answers
// "not ready to pay" and ends every payment unpaid (cancelled), so the app's own non-Google-Pay
// path runs. Only code among the tests may switch it to paid (see sPaidPaymentJsonForTests).
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    /**
     * TEST-ONLY switch. Package-private on purpose: only a helper placed in this package under the
     * test sources may set it; the app's code never does. While null (always, outside tests) the
     * client answers unpaid. When a test sets it to a Google Pay PaymentData JSON, isReadyToPay
     * answers true and loadPaymentData completes with that JSON.
     */
    static String sPaidPaymentJsonForTests;

    PaymentsClient(Activity activity) {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(sPaidPaymentJsonForTests != null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String paid = sPaidPaymentJsonForTests;
        return paid == null ? Tasks.forCanceled() : Tasks.forResult(PaymentData.fromJson(paid));
    }
}
