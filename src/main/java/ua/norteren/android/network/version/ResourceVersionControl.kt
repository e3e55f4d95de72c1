/*
 * Middle layer of the version payload: it holds the "versionControl" object that carries the
 * per-platform versions.
 */
package ua.norteren.android.network.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class ResourceVersionControl(
    @Expose
    @SerializedName("versionControl")
    val versionControl: AppVersionsResponse
)
