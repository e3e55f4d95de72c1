// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): tokens
// are issued by Google's push server, absent here. getToken() completes with a token made on
// first use (a random UUID) and kept for the rest of the process, as a device keeps its token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging sInstance = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return sInstance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
