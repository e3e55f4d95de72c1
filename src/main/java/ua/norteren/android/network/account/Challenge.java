package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Refers to the challenge issued by a prepare or e-mail request.
 */
public class Challenge {
    @Expose
    @SerializedName("challengeId")
    private String challengeId;

    public Challenge(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getChallengeId() {
        return challengeId;
    }
}
