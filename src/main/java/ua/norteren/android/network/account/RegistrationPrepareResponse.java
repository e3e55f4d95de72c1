/*
 * Reply read by Gson that holds a challenge type and a challenge id, each null when absent from
 * the JSON. A challenge id of this kind can be passed to
 * RegistrationExecuteRequest.setChallenge(String).
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationPrepareResponse {
    @Expose
    @SerializedName("challengeType")
    private String challengeType;
    @Expose
    @SerializedName("challengeId")
    private String challengeId;

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }
}
