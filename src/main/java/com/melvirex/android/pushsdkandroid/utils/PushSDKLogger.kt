package com.melvirex.android.pushsdkandroid.utils

import android.content.Context
import android.util.Log
import com.melvirex.android.pushsdkandroid.PushSDK

/**
 * Writes the SDK's messages to the Android log. Debug messages appear only at
 * PUSHSDK_LOG_LEVEL_DEBUG, the level the last PushSDK was created with.
 */
object PushSDKLogger {
    private const val TAG = "PushSDK"

    var logLevel = PushSDK.LogLevels.PUSHSDK_LOG_LEVEL_ERROR

    fun debug(context: Context, message: String) {
        if (logLevel == PushSDK.LogLevels.PUSHSDK_LOG_LEVEL_DEBUG) {
            Log.d(TAG, "${context.packageName}: $message")
        }
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
