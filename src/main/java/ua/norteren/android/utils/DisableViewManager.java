package ua.norteren.android.utils;

import android.view.View;

/**
 * Enables or disables a view; a disabled view is drawn half transparent.
 */
public class DisableViewManager {

    public static void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
        view.setAlpha(enable ? 1f : 0.5f);
    }
}
