/*
 * Root of the version payload. The path is resource, then versionControl, then android, which
 * leads to AppVersion.
 */
package ua.norteren.android.network.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class VersionControlResponse(
    @Expose
    @SerializedName("resource")
    val resource: ResourceVersionControl
)
