package ua.norteren.android.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import retrofit2.Retrofit;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.di.component.ActivityComponent;
import ua.norteren.android.di.component.DaggerActivityComponent;
import ua.norteren.android.di.module.ActivityModule;
import ua.norteren.android.di.module.NetworkModule;
import ua.norteren.android.ui.attrs.ColorTheme;

/**
 * Builds the activity's Dagger component and keeps the screens (BaseFragments) in one container
 * and one back stack. Each back-stack entry is named by the tag of the fragment it added, so the
 * screens below the top one can be found again.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private NetworkModule mNetworkModule;
    private ActivityComponent mActivityComponent;

    /**
     * The category drawer picks return to: the one of the first screen, or the one set by
     * setCurrentFragmentCategory (MAIN once the user has signed in).
     */
    private String mCurrentFragmentCategory = AppConstants.FRAGMENT_CATEGORY_MAIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which re-attaches restored fragments that inject themselves.
        mNetworkModule = new NetworkModule(getApplicationContext());
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .networkModule(mNetworkModule)
                .appComponent(NorteRenApplication.getAppComponent())
                .build();
        super.onCreate(savedInstanceState);
        onPostParentCreate();
    }

    /**
     * Runs at the end of onCreate; the subclass sets its content view here.
     */
    public abstract void onPostParentCreate();

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public Retrofit getRetrofit() {
        return mNetworkModule.provideRetrofit();
    }

    public void replaceFragment(BaseFragment fragment, boolean addToBackStack, boolean animate) {
        replaceFragment(fragment, addToBackStack, animate, true);
    }

    /**
     * Shows the fragment in the container. keepBackStack false drops every screen first, so the
     * new one starts a new back stack and its category becomes the current one.
     */
    public void replaceFragment(BaseFragment fragment, boolean addToBackStack, boolean animate, boolean keepBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!keepBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!keepBackStack || fragmentManager.getBackStackEntryCount() == 0) {
            mCurrentFragmentCategory = fragment.getCategory();
        }

        String tag = fragment.getClass().getSimpleName() + "_" + System.identityHashCode(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
        }
        transaction.replace(R.id.container_fragment, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Screens change from request callbacks too, which may come after the state is saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens a screen of another category (a drawer pick, a push): the screens above the last one
     * of the current category are dropped first, so back leads to that one.
     */
    public void replaceFragmentCategory(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int index = fragmentManager.getBackStackEntryCount() - 1;
        while (index > 0 && !isCurrentCategory(getBackStackFragment(index))) {
            index--;
        }
        if (index >= 0 && index < fragmentManager.getBackStackEntryCount() - 1) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(index).getName(), 0);
        }
        replaceFragment(fragment, true, true);
    }

    public void setCurrentFragmentCategory(String category) {
        mCurrentFragmentCategory = category;
    }

    public Fragment getTopFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    public String getTopFragmentCategory() {
        Fragment fragment = getTopFragment();
        return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getCategory() : null;
    }

    /**
     * The screen back would return to, or null when the top screen is the first one.
     */
    public BaseFragment getPreviousFragment() {
        return getBackStackFragment(getSupportFragmentManager().getBackStackEntryCount() - 2);
    }

    public String getPreviousFragmentCategory() {
        BaseFragment fragment = getPreviousFragment();
        return fragment != null ? fragment.getCategory() : null;
    }

    private BaseFragment getBackStackFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (index < 0 || index >= fragmentManager.getBackStackEntryCount()) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(index).getName());
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    private boolean isCurrentCategory(BaseFragment fragment) {
        return fragment != null && mCurrentFragmentCategory != null
                && mCurrentFragmentCategory.equals(fragment.getCategory());
    }

    public abstract void changeToolbar(ColorTheme theme, String title);

    /**
     * The container a screen may inflate its own drawer content into; null without a drawer.
     */
    public abstract ViewGroup getNavDrawerRoot();

    public abstract void replaceNavDrawer(View view);

    /**
     * Subclasses with a drawer close it; the base has none.
     */
    public void closeNavDrawer() {
    }

    /**
     * Called once the user is signed in: the subclass loads the session and the full menu.
     */
    public abstract void onSignIn();
}
