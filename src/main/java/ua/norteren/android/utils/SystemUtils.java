package ua.norteren.android.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.util.TimeZone;

/**
 * Device values sent as browser parameters for 3-D Secure.
 */
public class SystemUtils {

    // Display width in x and height in y, in pixels.
    public static Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    // Minutes from local time to UTC, as a browser reports it: "-120" for UTC+2.
    public static String getTimeZoneOffset() {
        int offsetMs = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return String.valueOf(-offsetMs / 60000);
    }
}
