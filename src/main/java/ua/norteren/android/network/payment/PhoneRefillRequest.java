/*
 * Carries the JSON body of a phone top-up request: amount, phone number, card alias, contract
 * reference, a Destination and a set of browser and client values. Most fields have a getter and
 * setter, but the seven browser fields are read-only from outside and are filled only by
 * setBrowserParams, which also overwrites userIp. A caller should therefore call setBrowserParams
 * before any setUserIp meant to override the copied address. All fields start null, so anything
 * left unset stays null in the object.
 */
package ua.norteren.android.network.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.SrcContractRef;

public class PhoneRefillRequest {

    /**
     * Boxed Integer, so an unset amount is null rather than zero, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("cardAlias")
    @Expose
    private String cardAlias;
    @SerializedName("srcContractRef")
    @Expose
    private SrcContractRef srcContractRef;
    /**
     * Nested object serialized inside this request; new Destination(account) fills its two fixed
     * identifiers.
     */
    @SerializedName("destination")
    @Expose
    private Destination destination;
    @SerializedName("browser_color_depth")
    @Expose
    private String browserColorDepth;
    @SerializedName("browser_language")
    @Expose
    private String browserLanguage;
    @SerializedName("browser_screen_height")
    @Expose
    private String browserScreenHeight;
    @SerializedName("browser_screen_width")
    @Expose
    private String browserScreenWidth;
    @SerializedName("browser_tz")
    @Expose
    private String browserTz;
    @SerializedName("browser_accept_header")
    @Expose
    private String browserAcceptHeader;
    @SerializedName("browser_user_agent")
    @Expose
    private String browserUserAgent;
    @SerializedName("user_ip")
    @Expose
    private String userIp;
    @SerializedName("psdt")
    @Expose
    private String googlePayCardToken;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public SrcContractRef getSrcContractRef() {
        return srcContractRef;
    }

    public void setSrcContractRef(SrcContractRef srcContractRef) {
        this.srcContractRef = srcContractRef;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public String getGooglePayCardToken() {
        return googlePayCardToken;
    }

    public void setGooglePayCardToken(String googlePayCardToken) {
        this.googlePayCardToken = googlePayCardToken;
    }

    public String getBrowserColorDepth() {
        return browserColorDepth;
    }

    public String getBrowserLanguage() {
        return browserLanguage;
    }

    public String getBrowserScreenHeight() {
        return browserScreenHeight;
    }

    public String getBrowserScreenWidth() {
        return browserScreenWidth;
    }

    public String getBrowserTz() {
        return browserTz;
    }

    public String getBrowserAcceptHeader() {
        return browserAcceptHeader;
    }

    public String getBrowserUserAgent() {
        return browserUserAgent;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    /**
     * Copies eight values in one step and replaces any earlier userIp, so a later setUserIp is the
     * only way to change the address afterward. Passing null throws NullPointerException on the
     * first getter call, before any field changes.
     */
    public void setBrowserParams(BrowserParams browserParams) {
        this.browserUserAgent = browserParams.getBrowserUserAgent();
        this.browserAcceptHeader = browserParams.getBrowserAcceptHeader();
        this.browserTz = browserParams.getBrowserTz();
        this.browserScreenWidth = browserParams.getBrowserScreenWidth();
        this.browserScreenHeight = browserParams.getBrowserScreenHeight();
        this.browserLanguage = browserParams.getBrowserLanguage();
        this.browserColorDepth = browserParams.getBrowserColorDepth();
        this.userIp = browserParams.getUserIp();
    }
}
