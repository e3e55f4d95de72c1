/*
 * Extension functions register a broadcast receiver, either from a single action string or from a
 * full intent filter. The action form wraps its string in a filter and delegates to the filter
 * form.
 */
package ua.norteren.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

fun Context.registerReceiver(
    broadcastReceiver: BroadcastReceiver?,
    action: String,
    isExported: Boolean = false
) {
    registerReceiver(broadcastReceiver, IntentFilter(action), isExported)
}

fun Context.registerReceiver(
    broadcastReceiver: BroadcastReceiver?,
    intentFilter: IntentFilter,
    isExported: Boolean = false
) {
    // Below API 33 the export flag argument is unavailable, so isExported is ignored and the
    // two-argument call is used.
    if (Build.VERSION.SDK_INT >= 33) {
        registerReceiver(
            broadcastReceiver,
            intentFilter,
            if (isExported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
        )
    } else {
        registerReceiver(broadcastReceiver, intentFilter)
    }
}
