/*
 * Checks whether Google Pay is available and opens the Google Pay payment sheet.
 * checkIsGooglePayEnable builds an is-ready-to-pay request from PaymentsUtil JSON and sends it
 * through the lazily created PaymentsClient. It stores the asynchronous answer in
 * isGooglePayEnabled and passes it to onGooglePayEnableCheck, and nonCardsStackSize reads that
 * stored flag. confirmGooglePayOperation turns a price into a payment data request and hands the
 * task to AutoResolveHelper, so the outcome reaches the host activity under
 * LOAD_PAYMENT_DATA_REQUEST_CODE. Both requests are built only on Android N and above, because
 * they use java.util.Optional.
 */
package ua.norteren.android.ui.main.refuel.base;

import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.Optional;

import org.json.JSONObject;

import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.utils.PaymentsUtil;

public abstract class GooglePayFragment extends BaseFragment{

    /**
     * Request code given to AutoResolveHelper; the payment sheet's outcome comes back to the
     * activity's onActivityResult tagged with this value.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    /**
     * Stays false until the asynchronous readiness check succeeds with true; a failed task or an
     * older platform leaves it false.
     */
    protected boolean isGooglePayEnabled = false;

    private PaymentsClient paymentsClient;

    /**
     * Creates the client from the base activity on first use and returns that same instance on
     * every later call.
     */
    public final PaymentsClient getPaymentsClient() {
        if (paymentsClient == null) {
            paymentsClient = PaymentsUtil.createPaymentsClient(getBaseActivity());
        }
        return paymentsClient;
    }

    protected final void checkIsGooglePayEnable() {
        // Below Android N the check is skipped and subclasses are told false at once,
        // synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
            // If PaymentsUtil cannot build the request JSON, the method returns without calling
            // onGooglePayEnableCheck, so subclasses get no answer in that case.
            if (!isReadyToPayJson.isPresent()) {
                return;
            }
            // Use JSON object to create IsReadyToPayRequest object
            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
            // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
            // OnCompleteListener to be triggered when the result of the call is known.
            Task<Boolean> task = getPaymentsClient().isReadyToPay(request);
            // Registering with the activity ties the listener to the activity lifecycle, so the
            // callback is dropped once the activity stops.
            task.addOnCompleteListener(getBaseActivity(),
                    task1 -> {
                        boolean result = false;
                        // A failed task counts as not ready; getResult is read only on success,
                        // since it throws for a failed task.
                        if (task1.isSuccessful()) {
                            result = task1.getResult();
                        }
                        // The field is set before the callback, so overrides of
                        // onGooglePayEnableCheck can already rely on nonCardsStackSize.
                        isGooglePayEnabled = result;
                        onGooglePayEnableCheck(result);
                    });
        } else {
            onGooglePayEnableCheck(false);
        }
    }

    protected abstract void onGooglePayEnableCheck(boolean isCheckEnabled);

    /**
     * Initiate a payment.
     *
     * @param summaryPrice the amount to pay
     */
    protected void confirmGooglePayOperation(long summaryPrice) {
        // The amount is forwarded unchanged to PaymentsUtil.getPaymentDataRequest; no scaling
        // happens here.
        long priceCents = summaryPrice;

        // Below Android N, or when no request JSON can be built, no sheet opens and nothing
        // reports back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(priceCents);
            if (!paymentDataRequestJson.isPresent()) {
                return;
            }
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
            // resolveTask shows the Google Pay sheet when needed and delivers the outcome to the
            // activity's onActivityResult rather than to a listener here.
            AutoResolveHelper.resolveTask(getPaymentsClient().loadPaymentData(request), getBaseActivity(), LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    /**
     * Number of non-card items in the stack; Google Pay adds one when enabled.
     */
    protected int nonCardsStackSize() {
        // Until the asynchronous readiness check finishes, the flag is still false, so this
        // returns 1 even on a device that supports Google Pay.
        return isGooglePayEnabled ? 2 : 1;
    }
}
