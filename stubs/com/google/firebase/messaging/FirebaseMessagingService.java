// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging):
// pushes come from Google's push server, absent here. A plain Service; a run delivers a push by
// calling onMessageReceived(new RemoteMessage(data)) on the app's service (e.g. one built with
// Robolectric.buildService), and a token refresh by calling onNewToken(token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
