/*
 * Handles Firebase messages on top of PushKFirebaseService: new tokens are stored in
 * SessionManager, and each incoming data payload is turned into a PushMessage and saved. The
 * payload is parsed either from the nested "message" JSON, when the source is the messaging hub,
 * or from the whole data map otherwise. The handler then posts a notification to the main thread
 * that opens MainActivity, with extras chosen by message type. Hub messages from registered users
 * are finally passed to onNotificationSent.
 */
package ua.norteren.android.messaging

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.melvirex.android.pushsdkandroid.PushKFirebaseService

import org.json.JSONObject

import ua.norteren.android.NorteRenApplication
import ua.norteren.android.controls.SessionManager
import ua.norteren.android.network.fcm.PushMessage
import ua.norteren.android.ui.MainActivity
import ua.norteren.android.utils.NotificationUtils

class MyPushKFirebaseService : PushKFirebaseService(Pair("title", "text"), android.R.drawable.ic_notification_overlay) {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The superclass runs its own token handling before the token is saved locally.
        SessionManager.getInstance().savePushToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.d("FMCMSG", "message received")
        var isRegular = false
        val message = if (data.isNotEmpty() && remoteMessage.data["source"] == "Messaging HUB" && data["message"] != null) {
            val obj = JSONObject(data["message"] as String)
            // Image and time are dropped before Gson parses the message; the time is set again
            // below.
            obj.remove("image")
            obj.remove("time")
            Gson().fromJson(obj.toString(), PushMessage::class.java)
        } else {
            isRegular = true
            // Any payload not shaped as a hub message is parsed from the whole data map, and
            // isRegular keeps it from being reported back.
            val obj = JSONObject(data as Map<*, *>)
            Gson().fromJson(obj.toString(), PushMessage::class.java)
        }
        // The payload's time is replaced with the local receive time in milliseconds.
        message.time = System.currentTimeMillis()

        SessionManager.getInstance().saveMessage(message)

        // The registration check inside each posted block runs when the main thread handles the
        // post, not when the message arrives.
        val uiHandler = Handler(Looper.getMainLooper())
        val intent = Intent(NorteRenApplication.getAppComponent().context(), MainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK is needed because the activity is started from a service context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A non-null type other than REFUEL or FRIEND_REQUEST matches no branch, so no
        // notification is shown; a null type gets the generic MESSAGE notification.
        if (message.type != null) {
            when(message.type) {
                "REFUEL" -> {
                    uiHandler.post {
                        if (SessionManager.isUserRegistered()) {
                            // The extra is the raw string under rateParams in the top-level data
                            // map, not the parsed message, and it is null if that key is absent.
                            intent.putExtra("push", data["rateParams"])
                            intent.putExtra("type", "REFUEL")
                            NotificationUtils.getInstance().showNotificationMessage(message.title, message.body, intent)
                        }
                    }
                }
                "FRIEND_REQUEST" -> {
                    uiHandler.post {
                        if (SessionManager.isUserRegistered()) {
                            intent.putExtra("push", data["requestData"])
                            intent.putExtra("type", "FRIEND_REQUEST")
                            NotificationUtils.getInstance().showNotificationMessage(message.title, message.body, intent)
                        }
                    }
                }
            }
        } else {
            uiHandler.post {
                if (SessionManager.isUserRegistered()) {
                    intent.putExtra("type", "MESSAGE")
                    NotificationUtils.getInstance().showNotificationMessage(message.title, message.body, intent)
                }
            }
        }

        // Only messages from the messaging hub are reported back as sent
        if (SessionManager.isUserRegistered() && !isRegular) {
            // Here registration is checked at once on the calling thread, so the report can be
            // sent even if the posted notification later finds the user unregistered.
            onNotificationSent(false, false, false, false, remoteMessage)
        }
    }

    /**
     * The override is declared public so outside callers can get the superclass's builder; it adds
     * no behaviour of its own.
     */
    public override fun prepareNotification(data: Map<String, String>): NotificationCompat.Builder? {
        return super.prepareNotification(data)
    }
}
