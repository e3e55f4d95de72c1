package com.melvirex.android.pushsdkandroid

import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.melvirex.android.pushsdkandroid.models.PushDataMessageModel
import com.melvirex.android.pushsdkandroid.utils.PushSDKLogger

/**
 * Base of the app's messaging service. Messages from the push server carry their content as a
 * JSON string under "message": {"messageId", "title", "body", "image": {"url"}}.
 *
 * summaryTitleAndText is the title and text of a summary for grouped notifications; this SDK
 * posts no grouped notifications.
 */
open class PushKFirebaseService(
    summaryTitleAndText: Pair<String, String>,
    private val notificationIconRes: Int
) : FirebaseMessagingService() {

    /**
     * Builds the notification for a server message; null when data has no "message".
     */
    protected open fun prepareNotification(data: Map<String, String>): NotificationCompat.Builder? {
        val json = data["message"] ?: return null
        val message = Gson().fromJson(json, PushDataMessageModel::class.java)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(notificationIconRes)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
    }

    /**
     * Called by the service once it has handled a server message, with what it found about the
     * device's notification settings and whether a notification was shown.
     */
    fun onNotificationSent(
        appIsNotificationsPermitted: Boolean,
        isPushChannelEnabled: Boolean,
        isDoNotDisturbActive: Boolean,
        isNotificationShown: Boolean,
        remoteMessage: RemoteMessage
    ) {
        PushSDKLogger.debug(this, "Message handled: ${remoteMessage.data["message"]}, permitted: "
                + "$appIsNotificationsPermitted, channel enabled: $isPushChannelEnabled, "
                + "do not disturb: $isDoNotDisturbActive, shown: $isNotificationShown")
    }

    private companion object {
        const val CHANNEL_ID = "push_sdk"
    }
}
