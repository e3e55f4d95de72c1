/*
 * Supplies the two geolocation tabs, the map at position 0 and the list at position 1. It also
 * tracks the fragment the pager currently shows.
 */
package ua.norteren.android.ui.geolocation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.geolocation.map.LocationsListFragment;
import ua.norteren.android.ui.geolocation.map.MapFragment;

public class GeolocationPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Null until the pager first calls setPrimaryItem; afterwards it holds the visible page.
     */
    private BaseFragment mCurrentFragment;

    /**
     * Matches the two cases in getItem.
     */
    private static final int NUM_ITEMS = 2;

    public GeolocationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new MapFragment();
            case 1:
                return new LocationsListFragment();
            default:
                // Not reached while getCount returns 2.
                return null;

        }
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls setPrimaryItem often, so the field is only reassigned when the page
        // really changes.
        if (getCurrentFragment() != object) {
            // The cast holds because both pages returned by getItem extend BaseFragment.
            mCurrentFragment = ((BaseFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }


}
