/*
 * Builds a two-page pager with one OperationsListFragment per page. The first page gets true and
 * the second gets false. The adapter also remembers which page the pager last made primary.
 */
package ua.norteren.android.ui.operations;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ua.norteren.android.ui.base.BaseFragment;

public class OperationsPagerAdapter extends FragmentStatePagerAdapter {
    private static final int NUM_ITEMS = 2;
    /**
     * Null until the pager first calls setPrimaryItem. After that it holds the primary page, which
     * getCurrentFragment returns.
     */
    private BaseFragment mCurrentFragment;

    public OperationsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields newInstance(true), and position 1 yields newInstance(false).
        return OperationsListFragment.newInstance(position == 0);
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((BaseFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
