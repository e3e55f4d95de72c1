/*
 * Gson model of one platform's version data: the latest and minimum stable version strings, a URL
 * for each, and per-language texts. Every field is nullable, so an absent key leaves it null.
 */
package ua.norteren.android.network.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class AppVersion(
    @Expose
    @SerializedName("lastProdStable")
    val lastProdStable: String? = null,

    @Expose
    @SerializedName("minProdStable")
    val minProdStable: String? = null,

    @Expose
    @SerializedName("localizations")
    val localizations: List<VersionControlLocal>? = null,

    @Expose
    @SerializedName("lastProdStableUrl")
    val lastProdStableUrl: String? = null,

    @Expose
    @SerializedName("minProdStableUrl")
    val minProdStableUrl: String? = null
)
