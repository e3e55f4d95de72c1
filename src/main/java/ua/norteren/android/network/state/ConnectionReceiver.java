/*
 * Reacts to any broadcast it receives by re-checking connectivity and posting the result on the
 * EventBus as a NetworkStateEvent. The check has two stages: a quick look at the system's active
 * network on the calling thread, then a DNS lookup on a new background thread. The result is
 * posted on the main thread, so subscribers get it there.
 */
package ua.norteren.android.network.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.event.NetworkStateEvent;

public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        checkNetworkConnection();
    }

    public static void checkNetworkConnection() {
        boolean isConnectedToNetwork = isNetworkConnected();//first check connection to wifi or mobile, in boolean var
        // The first stage's result is captured before the background work starts, and &&
        // short-circuits, so no DNS lookup runs when no network is active.
        Observable.fromCallable(() -> isConnectedToNetwork && isInternetAvailable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isConnected -> EventBus.getDefault().post(new NetworkStateEvent(isConnected)))
                .subscribe();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) NorteRenApplication.getAppComponent().context()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Counts a network that is still connecting as connected, so a link that is still
            // coming up can pass this stage.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } else return false;
    }

    public static boolean isInternetAvailable() {
        try {
            // An InetAddress is never equal to a String, so this returns true whenever the name
            // resolves. It returns false only when resolution throws UnknownHostException.
            return !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException e) {
            return false;
        }
    }

}
