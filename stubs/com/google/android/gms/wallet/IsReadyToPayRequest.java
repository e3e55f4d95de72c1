// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Pay, play-services-wallet):
// not served here. Holds the request JSON built by utils.PaymentsUtil.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
