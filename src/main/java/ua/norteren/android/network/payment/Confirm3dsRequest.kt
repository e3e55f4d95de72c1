/*
 * Carries payment identifiers, 3DS data strings, a card alias and browser details. Gson serializes
 * it to JSON under the keys in the annotations, and Android components pass it between themselves
 * as a Parcelable. Callers build it in the constructor, then may fill the private browser and IP
 * fields through setBrowserParams and the alias through setCorrectCardAlias. Those setters change
 * the instance in place, so values set after it was parcelled or serialized are not in that
 * output. writeToParcel and CREATOR.createFromParcel share one fixed field order. An int presence
 * flag comes before the nullable Long and each nested object, whose fields are written inline into
 * the same parcel.
 */
package ua.norteren.android.network.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ua.norteren.android.model.common.BrowserParams

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property,
 * including the private browser fields and cardAlias. Two requests that differ only in user agent
 * are therefore not equal.
 */
data class Confirm3dsRequest(
    @field:SerializedName("amount")
    @field:Expose
    val amount: Long?,
    @field:SerializedName("destination")
    @field:Expose
    val destination: Destination?,
    @field:SerializedName("phoneNumber")
    @field:Expose
    val phoneNumber: String?,
    @field:SerializedName("srcContractRef")
    @field:Expose
    val srcContractRef: SrcContractRef?,
    @field:SerializedName("gp_payment_id")
    @field:Expose
    val paymentId: String?,
    @field:SerializedName("gp_3ds_threeds_data")
    @field:Expose
    val threeDsData: String?,
    @field:SerializedName("cardAlias")
    @field:Expose
    private var cardAlias: String?=null,
    @field:SerializedName("mp_payment_id")
    @field:Expose
    val mpPaymentId: String?,
    @field:SerializedName("mp_3ds_threeds_data")
    @field:Expose
    val mpThreeDsData: String?,
    @field:SerializedName("browser_color_depth")
    @field:Expose
    private var browserColorDepth: String? = null,
    @field:SerializedName("browser_language")
    @field:Expose
    private var browserLanguage: String? = null,
    @field:SerializedName("browser_screen_height")
    @field:Expose
    private var browserScreenHeight: String? = null,
    @field:SerializedName("browser_screen_width")
    @field:Expose
    private var browserScreenWidth: String? = null,
    @field:SerializedName("browser_tz")
    @field:Expose
    private var browserTz: String? = null,
    @field:SerializedName("browser_accept_header")
    @field:Expose
    private var browserAcceptHeader: String? = null,
    @field:SerializedName("browser_user_agent")
    @field:Expose
    private var browserUserAgent: String? = null,
    @field:SerializedName("user_ip")
    @field:Expose
    private var userIp: String? = null
) : Parcelable{

    // Copies all eight browser and IP values, replacing earlier ones, and sets null wherever the
    // source field is null. After construction this is the only way to set these private fields.
    fun setBrowserParams(browserParams: BrowserParams) {
        this.browserUserAgent = browserParams.browserUserAgent
        this.browserAcceptHeader = browserParams.browserAcceptHeader
        this.browserTz = browserParams.browserTz
        this.browserScreenWidth = browserParams.browserScreenWidth
        this.browserScreenHeight = browserParams.browserScreenHeight
        this.browserLanguage = browserParams.browserLanguage
        this.browserColorDepth = browserParams.browserColorDepth
        this.userIp = browserParams.userIp
    }

    // Replaces the alias that both the parcel and the JSON key cardAlias carry; passing null
    // clears it.
    fun setCorrectCardAlias(cardAlias: String?) {
        this.cardAlias = cardAlias
    }

    // A plain class rather than a data class, so equality is by reference; all three fields
    // default to null.
    class Destination(
        @field:SerializedName("billerId")
        @field:Expose
        val billerId: String?=null,
        @field:SerializedName("providerId")
        @field:Expose
        val providerId: String?=null,
        @field:SerializedName("billerAccount")
        @field:Expose
        val billerAccount: String?=null
    ) : Parcelable {
        /**
         * Reads billerId, providerId, billerAccount, the same order writeToParcel writes them.
         * Changing one side without the other shifts values into the wrong fields.
         */
        constructor(parcel: Parcel) : this (
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the strings inline, with no class name before them, so the reader must already
         * know a Destination follows. The outer request tells it so with its presence flag. The
         * flags argument is not used here.
         */
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(this.billerId)
            parcel.writeString(this.providerId)
            parcel.writeString(this.billerAccount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Destination> =
                object : Parcelable.Creator<Destination> {
                    override fun createFromParcel(parcel: Parcel): Destination {
                        return Destination(parcel)
                    }

                    override fun newArray(size: Int): Array<Destination?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // Follows the same parcel pattern as Destination with two fields. Its providerId is a separate
    // field from Destination.providerId.
    class SrcContractRef(
        @field:SerializedName("contractId")
        @field:Expose
        val contractId: String?=null,
        @field:SerializedName("providerId")
        @field:Expose
        val providerId: String?=null
    ): Parcelable {
        constructor(parcel: Parcel) : this (
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes contractId then providerId, matching the parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(this.contractId)
            parcel.writeString(this.providerId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SrcContractRef> =
                object : Parcelable.Creator<SrcContractRef> {
                    override fun createFromParcel(parcel: Parcel): SrcContractRef {
                        return SrcContractRef(parcel)
                    }

                    override fun newArray(size: Int): Array<SrcContractRef?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The nullable Long and each nested object get an int flag first. For amount 500 it writes 1
    // then 500L; for null it writes only 0, with no placeholder long after it. Strings need no
    // flag because writeString records null itself.
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (this.amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.amount)
        }
        if (this.destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.destination.writeToParcel(parcel, p1)
        }
        parcel.writeString(this.phoneNumber)
        if (this.srcContractRef==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.srcContractRef.writeToParcel(parcel, p1)
        }
        parcel.writeString(this.paymentId)
        parcel.writeString(this.threeDsData)
        // The strings from here on must stay in constructor parameter order, because
        // createFromParcel passes its reads by position.
        parcel.writeString(this.cardAlias)

        parcel.writeString(this.mpPaymentId)
        parcel.writeString(this.mpThreeDsData)
        // The browser fields follow the constructor order, which differs from the order
        // setBrowserParams assigns them.
        parcel.writeString(this.browserColorDepth)
        parcel.writeString(this.browserLanguage)
        parcel.writeString(this.browserScreenHeight)
        parcel.writeString(this.browserScreenWidth)
        parcel.writeString(this.browserTz)
        parcel.writeString(this.browserAcceptHeader)
        parcel.writeString(this.browserUserAgent)
        parcel.writeString(this.userIp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Confirm3dsRequest> =
            object : Parcelable.Creator<Confirm3dsRequest> {
                // Reads by position into the primary constructor. Three flag checks decide whether
                // a Long, Destination or SrcContractRef is read, then thirteen readString calls
                // fill paymentId through userIp. A flag of 0 reads nothing more, so the next read
                // lands on the following field just as it was written.
                override fun createFromParcel(parcel: Parcel): Confirm3dsRequest {
                    return Confirm3dsRequest(
                        if (parcel.readInt()==0) null as Long? else parcel.readLong(),
                        if (parcel.readInt()==0) null as Destination? else Destination.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt()==0) null as SrcContractRef? else SrcContractRef.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }
                // Returns an all-null array of the requested size for the platform to fill.
                override fun newArray(size: Int): Array<Confirm3dsRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
