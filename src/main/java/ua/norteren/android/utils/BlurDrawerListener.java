package ua.norteren.android.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import jp.wasabeef.blurry.Blurry;

/**
 * Shows a blurred copy of the main content under the navigation drawer. The copy is taken when the
 * drawer starts to open, fades in with the slide offset and is dropped when the drawer closes.
 */
public class BlurDrawerListener implements DrawerLayout.DrawerListener {

    private final DrawerLayout mDrawerLayout;
    private final FrameLayout mContentRoot;
    private final ImageView mBlurView;
    private boolean isBlurred = false;

    public BlurDrawerListener(DrawerLayout drawerLayout, FrameLayout contentRoot, ImageView blurView) {
        mDrawerLayout = drawerLayout;
        mContentRoot = contentRoot;
        mBlurView = blurView;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        if (!isBlurred) {
            Blurry.with(mDrawerLayout.getContext())
                    .radius(10)
                    .sampling(4)
                    .capture(mContentRoot)
                    .into(mBlurView);
            isBlurred = true;
        }
        mBlurView.setVisibility(View.VISIBLE);
        mBlurView.setAlpha(slideOffset);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        mBlurView.setVisibility(View.GONE);
        mBlurView.setImageDrawable(null);
        isBlurred = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
