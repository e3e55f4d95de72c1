/*
 * Reads only the "android" key of the platform object into an AppVersion; Gson ignores any other
 * keys by default.
 */
package ua.norteren.android.network.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class AppVersionsResponse(
    @Expose
    @SerializedName("android")
    val androidVersions: AppVersion? = null
)
