/*
 * Carries an encrypted payload string with a date, which Gson writes under the keys "encrypted"
 * and "date".
 */
package ua.norteren.android.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EncryptedRequest (
        @Expose
        @SerializedName("encrypted")
        val encrypted: String,
        @Expose
        @SerializedName("date")
        val date: String)
