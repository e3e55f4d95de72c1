/*
 * Models a payment status reply read by Gson, in which every field is optional and a missing key
 * stays null. Each id, URL and secure type can arrive under a gp_ key or an mp_ key, and the
 * computed properties take the gp_ value when it is present and fall back to the mp_ one
 * otherwise.
 */
package ua.norteren.android.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * cardAlias is the only field declared var, so it can be changed after parsing.
 */
class PaymentStatusResponse(
        @Expose
        @SerializedName("status")
        val status: String? = null,
        @Expose
        @SerializedName("gp_secure_type")
        val secureType: String? = null,
        @Expose
        @SerializedName("mp_secure_type")
        val mpSecureType: String? = null,
        @Expose
        @SerializedName("gp_3ds_asc_url")
        val threeDSUrl: String? = null,
        @Expose
        @SerializedName("gp_3ds_term_url")
        val threeDsTermUrl: String? = null,
        @Expose
        @SerializedName("gp_payment_id")
        val paymentId: String? = null,
        @Expose
        @SerializedName("cardAlias")
        var cardAlias: String? = null,

        // MasterPass related
        @Expose
        @SerializedName("mp_payment_id")
        val mpPaymentId: String? = null,
        @Expose
        @SerializedName("mp_3ds_asc_url")
        val mp3dsAscUrl: String? = null,
        @Expose
        @SerializedName("mp_3ds_term_url")
        val mp3dsTermUrl: String? = null
)
{
        /**
         * If both ids are set, the gp_ id wins: paymentId "a" with mpPaymentId "b" gives "a".
         */
        val correctPaymentId: String? get() = if (paymentId == null) this.mpPaymentId else paymentId

        /**
         * Returns a term URL, not an ACS URL: gp_3ds_term_url when present, otherwise
         * mp_3ds_term_url.
         */
        val correctMp3Url: String? get() = if (threeDsTermUrl == null) this.mp3dsTermUrl else threeDsTermUrl

        /**
         * Returns null only when both ACS URLs are missing.
         */
        val correctThreeDSUrl: String? get() = if (threeDSUrl == null) this.mp3dsAscUrl else threeDSUrl

        val correctSecureType: String? get() = if (secureType == null) this.mpSecureType else secureType

        /**
         * Depends only on mp_payment_id, so a reply that carries both ids counts as MasterPass
         * while correctPaymentId still returns the gp_ id.
         */
        val isMasterPass: Boolean get() = mpPaymentId != null
}
