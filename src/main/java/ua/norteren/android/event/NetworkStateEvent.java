package ua.norteren.android.event;

/**
 * Posted by ConnectionReceiver whenever the connection state has been checked.
 */
public class NetworkStateEvent {

    private final boolean isNetworkAvailable;

    public NetworkStateEvent(boolean isNetworkAvailable) {
        this.isNetworkAvailable = isNetworkAvailable;
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }
}
