/*
 * Builds the Google Pay pieces a payment screen needs: a PaymentsClient bound to the activity, and
 * two request objects that share one version header. The readiness request lists card payment
 * without tokenization, while the payment data request adds the gateway tokenization and the
 * transaction total. Both request builders catch JSONException and return an empty Optional, so
 * callers must check that a value is present before using the JSON.
 */
package ua.norteren.android.utils;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Optional;

/**
 * Google Pay client and request JSON (Google Pay API version 2.0): card payments with Visa or
 * Mastercard, tokenized for the payment gateway, in UAH. The Optional methods need API 24.
 */
public class PaymentsUtil {

    /**
     * These two go only into the tokenization parameters, which only the payment data request
     * carries.
     */
    private static final String GATEWAY = "example";
    private static final String GATEWAY_MERCHANT_ID = "exampleGatewayMerchantId";
    private static final String CURRENCY_CODE = "UAH";
    private static final String COUNTRY_CODE = "UA";

    public static PaymentsClient createPaymentsClient(Activity activity) {
        // The environment set here applies to every request made through the returned client.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    /**
     * A new object is built on each call, so the tokenization that getCardPaymentMethod adds to it
     * never reaches the readiness request.
     */
    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA"));
        return new JSONObject().put("type", "CARD").put("parameters", parameters);
    }

    private static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject tokenization = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", GATEWAY)
                        .put("gatewayMerchantId", GATEWAY_MERCHANT_ID));
        return getBaseCardPaymentMethod().put("tokenizationSpecification", tokenization);
    }

    /**
     * Asks only whether a Visa or Mastercard card can be used, so it carries no tokenization and
     * no price.
     */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            JSONObject request = getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    // priceCents is in kopecks: 12345 becomes the total price "123.45".
    public static Optional<JSONObject> getPaymentDataRequest(long priceCents) {
        try {
            // The price is split with integer division and remainder, and the remainder is padded
            // to two digits: 5 kopecks gives 0 and 5, so "0.05". Locale.US keeps the digits and
            // the point plain ASCII.
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", String.format(Locale.US, "%d.%02d", priceCents / 100, priceCents % 100))
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", CURRENCY_CODE)
                    .put("countryCode", COUNTRY_CODE);
            JSONObject request = getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()))
                    .put("transactionInfo", transactionInfo);
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }
}
