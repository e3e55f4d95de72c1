/*
 * When the answer has no "successful" key, Gson leaves this at false.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of an account change.
 */
public class NgClubChangeResponse {
    @Expose
    @SerializedName("successful")
    private boolean successful;

    public boolean isSuccessful() {
        return successful;
    }
}
