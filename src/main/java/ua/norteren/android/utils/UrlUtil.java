package ua.norteren.android.utils;

import android.content.Intent;
import android.net.Uri;

import ua.norteren.android.NorteRenApplication;

/**
 * Opens a link in the browser from the application context, so it starts a new task.
 */
public class UrlUtil {

    public static void openURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NorteRenApplication.getAppComponent().context().startActivity(intent);
    }
}
