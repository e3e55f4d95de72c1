/*
 * One entry of the localizations list: a language tag plus the texts that go with the latest and
 * the minimum stable version. A missing key stays null.
 */
package ua.norteren.android.network.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class VersionControlLocal(
    @Expose
    @SerializedName("lang")
    val lang: String? = null,

    @Expose
    @SerializedName("lastProdStableText")
    val lastProdStableText: String? = null,

    @Expose
    @SerializedName("minProdStableText")
    val minProdStableText: String? = null
)
