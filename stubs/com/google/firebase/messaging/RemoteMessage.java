// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): pushes come
// from Google's push server, absent here, so a run makes the message itself from its data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
