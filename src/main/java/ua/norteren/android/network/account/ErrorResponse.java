/*
 * Body of a server error as converted by ServerErrorManager: errorMessageKey is the key that
 * parseErrorKey turns into text, and errorDescription travels alongside it. Each field stays null
 * when absent from the JSON.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose
    @SerializedName("errorMessageKey")
    private String errorMessageKey;
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    public String getErrorMessageKey() {
        return errorMessageKey;
    }

    public void setErrorMessageKey(String errorMessageKey) {
        this.errorMessageKey = errorMessageKey;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
