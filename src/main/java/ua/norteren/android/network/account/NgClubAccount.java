/*
 * Account profile of a user, persisted by Realm and filled from JSON by Gson. It holds personal
 * data, credit and saving figures, cards and a list of Counter objects. Beyond plain accessors it
 * derives isClient from the name fields, and the fuel, product and total bonus amounts by scanning
 * counters for the Counter ids that mark each kind. Boxed numeric fields stay null when the JSON
 * omits them, so callers must check before unboxing.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import ua.norteren.android.network.cards.Card;

public class NgClubAccount extends RealmObject{

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("providerId")
    private String providerId;
    @Expose
    @SerializedName("balance")
    private Long balance;
    @Expose
    @SerializedName("birthday")
    private String birthday;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("usedCreditLimit")
    private Integer usedCreditLimit;
    /**
     * Kept as a RealmList so it persists with the account; the bonus getters below search it.
     */
    @Expose
    @SerializedName("counters")
    private RealmList<Counter> counters;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("secretWord")
    private String secretWord;
    @Expose
    @SerializedName("cardsList")
    private RealmList<Card> cardsList;
    @Expose
    @SerializedName("rateId")
    private String rateId;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("savingAccountNumber")
    private String savingAccountNumber;
    @Expose
    @SerializedName("savingAccountBalance")
    private Integer savingAccountBalance;
    @Expose
    @SerializedName("creditLimit")
    private Integer creditLimit;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("email")
    private String email;

    /**
     * These are the values an instance keeps when the JSON omits the fields: both lists null, and
     * middleName the literal "empty", which callers then see instead of null.
     */
    public NgClubAccount() {
        super();
        counters = null;
        cardsList = null;
        middleName = "empty";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * This field is separate from getBalanceAmount, which sums bonus counters and never reads
     * balance.
     */
    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getUsedCreditLimit() {
        return usedCreditLimit;
    }

    public void setUsedCreditLimit(Integer usedCreditLimit) {
        this.usedCreditLimit = usedCreditLimit;
    }

    public RealmList<Counter> getCounters() {
        return counters;
    }

    public void setCounters(RealmList<Counter> counters) {
        this.counters = counters;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSecretWord() {
        return secretWord;
    }

    public void setSecretWord(String secretWord) {
        this.secretWord = secretWord;
    }

    /**
     * Returns the stored RealmList typed as a List, which may be null.
     */
    public List<Card> getCardsList() {
        return cardsList;
    }

    public void setCardsList(RealmList<Card> cardsList) {
        this.cardsList = cardsList;
    }

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSavingAccountNumber() {
        return savingAccountNumber;
    }

    public void setSavingAccountNumber(String savingAccountNumber) {
        this.savingAccountNumber = savingAccountNumber;
    }

    public Integer getSavingAccountBalance() {
        return savingAccountBalance;
    }

    public void setSavingAccountBalance(Integer savingAccountBalance) {
        this.savingAccountBalance = savingAccountBalance;
    }

    public Integer getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Integer creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * True only when both first and last name are non-null and non-empty; no other field is
     * checked.
     */
    public boolean isClient() {
        return firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty();
    }

    /**
     * Returns the value of the first counter whose id marks fuel bonuses, ignoring any later
     * duplicates. A null or empty list, or no match, gives 0. Each counter's id must be set, since
     * the check unboxes it.
     */
    public float getFuelBonusesAmount() {
        if (counters != null && counters.size() > 0) {
            for (Counter counter : counters) {
                if (counter.isFuelsBonuses()) {
                    return counter.getFloatValue();
                }
            }
        }

        return 0;
    }

    /**
     * Same scan as getFuelBonusesAmount, matching the product bonus id instead.
     */
    public float getProductBonusesAmount() {
        if (counters != null && counters.size() > 0) {
            for (Counter counter : counters) {
                if (counter.isProductBonuses()) {
                    return counter.getFloatValue();
                }
            }
        }

        return 0;
    }

    /**
     * Sum of both bonus amounts. With counters id 3 = "10,5" and id 1 = "4", this gives 10.5 + 4 =
     * 14.5.
     */
    public float getBalanceAmount() {
        return getFuelBonusesAmount() + getProductBonusesAmount();
    }
}
