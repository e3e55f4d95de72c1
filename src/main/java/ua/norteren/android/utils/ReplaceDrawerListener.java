package ua.norteren.android.utils;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Shows a custom view (user agreement, operation details) in the navigation drawer in place of
 * the menu. The view is put into the drawer container, which is shown while the NavigationView
 * is hidden, and the drawer is opened. When the drawer closes, the view and the container go, the
 * menu is shown again and this listener removes itself.
 */
public class ReplaceDrawerListener implements DrawerLayout.DrawerListener {

    private final DrawerLayout mDrawerLayout;
    private final NavigationView mNavigationView;
    private final FrameLayout mContainer;
    private View mReplaceView;

    public ReplaceDrawerListener(DrawerLayout drawerLayout, NavigationView navigationView, FrameLayout containerNavDrawer) {
        mDrawerLayout = drawerLayout;
        mNavigationView = navigationView;
        mContainer = containerNavDrawer;
    }

    public void replaceNavDrawer(View view) {
        mReplaceView = view;
        mNavigationView.setVisibility(View.GONE);
        mContainer.addView(view);
        mContainer.setVisibility(View.VISIBLE);
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        mContainer.removeView(mReplaceView);
        mContainer.setVisibility(View.GONE);
        mNavigationView.setVisibility(View.VISIBLE);
        mDrawerLayout.removeDrawerListener(this);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
