/*
 * Receives Firebase push messages and device push tokens. Each data payload is turned into JSON,
 * parsed with Gson into a PushMessage, stamped with the receipt time and stored through
 * SessionManager. A notification that opens MainActivity as a launcher start is then posted on the
 * main thread, but only for registered users. The message type decides which extras the
 * notification intent carries.
 */
package ua.norteren.android.messaging;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.utils.NotificationUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Stores each refreshed token in the session.
        SessionManager.getInstance().savePushToken(s);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("FMCMSG", "message received");
        Map<String, String> data = remoteMessage.getData();
        // The string map becomes a JSON object so Gson can map its keys onto PushMessage fields.
        JSONObject jdata = new JSONObject(data);
        Gson gson = new Gson();
        PushMessage message = gson.fromJson(jdata.toString(), PushMessage.class);
        message.setTime(System.currentTimeMillis());
        // The message is saved whatever its type and whether or not the user is registered.
        SessionManager.getInstance().saveMessage(message);
        // Notification work is posted to the main looper, and registration is checked when that
        // work runs, not at this point.
        Handler handler = new Handler(Looper.getMainLooper());
        Intent notificationIntent = new Intent(NorteRenApplication.getAppComponent().context(), MainActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The null check is needed because a switch on a null String throws NullPointerException.
        // Types other than the two cases below produce no notification.
        if (message.getType() != null) {
            switch (message.getType()) {
                case "FRIEND_REQUEST":
                    handler.post(() -> {
                        if (SessionManager.isUserRegistered()) {
                            // The raw requestData string becomes the push extra; for example, a
                            // FRIEND_REQUEST payload yields extras push = its requestData value
                            // and type = FRIEND_REQUEST.
                            notificationIntent.putExtra("push", data.get("requestData"));
                            notificationIntent.putExtra("type", "FRIEND_REQUEST");
                            NotificationUtils.getInstance().showNotificationMessage(message.getTitle(), message.getBody(), notificationIntent);
                        }
                    });
                    break;
                case "REFUEL":
                    handler.post(() -> {
                        if (SessionManager.isUserRegistered()) {
                            // REFUEL forwards the rateParams value as the push extra instead.
                            notificationIntent.putExtra("push", data.get("rateParams"));
                            notificationIntent.putExtra("type",  "REFUEL");
                            NotificationUtils.getInstance().showNotificationMessage(message.getTitle(),
                                    message.getBody(), notificationIntent);
                        }
                    });
                    break;
            }
        } else {
            // Untyped messages are shown as MESSAGE with no push extra.
            handler.post(() ->{
                if (SessionManager.isUserRegistered()) {
                    notificationIntent.putExtra("type", "MESSAGE");
                    NotificationUtils.getInstance().showNotificationMessage(message.getTitle(), message.getBody(), notificationIntent);
                }
            });
        }
    }


}
