/*
 * Builds a BrowserParams snapshot of the device for a browser-style request. It reads an IP from
 * the active network's link addresses, the display size, the default locale, the time zone offset
 * and the system http.agent user agent. Color depth and the accept header are fixed values.
 */
package ua.norteren.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import ua.norteren.android.model.common.BrowserParams
import java.util.Locale

fun Context.getBrowserParams(): BrowserParams {
    var ip = ""
    if (ip.isNullOrBlank()) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            // The active network is only queried from API 23, so on older devices userIp stays
            // empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Uses the second link address of the active network when there is one
                connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                    ?.linkAddresses?.let {
                        // With a single address, index 0 is used instead; an empty list or a
                        // missing host address leaves ip empty through return@let.
                        ip = it.getOrNull(if (it.size >= 2) 1 else 0)?.address?.hostAddress ?: return@let
                    }
            }
        }
    }
    // The x field becomes the screen width and y the height.
    SystemUtils.getDisplaySize(this).let {
        return BrowserParams(
            browserColorDepth = "24",
            browserLanguage = Locale.getDefault().toString(),
            browserScreenHeight = it.y.toString(),
            browserScreenWidth = it.x.toString(),
            browserTz = SystemUtils.getTimeZoneOffset(),
            browserAcceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            browserUserAgent = System.getProperty("http.agent") ?: "",
            userIp = ip,
        )
    }
}
