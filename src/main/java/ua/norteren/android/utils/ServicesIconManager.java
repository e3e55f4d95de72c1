/*
 * Resolves a service id to a drawable resource through a fixed switch over ids 1 to 10.
 */
package ua.norteren.android.utils;

import ua.norteren.android.R;

/**
 * Maps a gas-station service id (from the stations catalogue) to its filter icon.
 */
public class ServicesIconManager {

    // 0 means the service has no icon.
    public static int getServiceIcon(int serviceId) {
        // Each of the ids 1 to 10 has its own icon, and any id outside that range, negatives
        // included, reaches the default.
        switch (serviceId) {
            case 1:
                return R.drawable.ic_filter_24_7;
            case 2:
                return R.drawable.ic_filter_card;
            case 3:
                return R.drawable.ic_filter_clean;
            case 4:
                return R.drawable.ic_filter_coffee;
            case 5:
                return R.drawable.ic_filter_fix;
            case 6:
                return R.drawable.ic_filter_pump;
            case 7:
                return R.drawable.ic_filter_shop;
            case 8:
                return R.drawable.ic_filter_wash;
            case 9:
                return R.drawable.ic_filter_wc;
            case 10:
                return R.drawable.ic_filter_wifi;
            // Callers must read 0 as no resource, because Android never gives 0 as a valid
            // drawable id.
            default:
                return 0;
        }
    }
}
