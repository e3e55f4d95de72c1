package ua.norteren.android.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;

/**
 * Posts push messages as system notifications on one channel. Each notification gets its own id
 * and request code, so an earlier one keeps its own intent extras.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "push_messages";

    private static NotificationUtils instance;

    /** Starts from the clock, so ids don't repeat across starts, and counts up, so pushes in one millisecond don't replace each other. */
    private final AtomicInteger mNextId = new AtomicInteger((int) System.currentTimeMillis());

    public static NotificationUtils getInstance() {
        if (instance == null) {
            instance = new NotificationUtils();
        }
        return instance;
    }

    public void showNotificationMessage(String title, String body, Intent intent) {
        Context context = NorteRenApplication.getAppComponent().context();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }

        int id = mNextId.getAndIncrement();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        manager.notify(id, builder.build());
    }
}
