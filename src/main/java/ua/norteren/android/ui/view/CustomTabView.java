/*
 * Builds a row of tabs from one of three inflated layouts: plain, with a ViewPager, or with a
 * ViewPager inside a SwipeRefreshLayout. A single indicator view slides under the selected tab. A
 * tap animates the indicator to that tab's window position, notifies OnTabSelectCallback and, when
 * a pager exists, moves the pager; pager scroll callbacks in turn drag the indicator by page
 * fraction. The fields mCurrPos, initialX, TAB_WIDTH, clickId and isAnimated link both paths:
 * isAnimated mutes scroll tracking during a tap animation, and the settle callback commits the new
 * position. initTabs must run before any selection or scroll, since it builds the tabs and
 * measures the tab width.
 */
package ua.norteren.android.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutCustomTabViewBinding;
import ua.norteren.android.databinding.LayoutCustomTabViewPagerBinding;
import ua.norteren.android.databinding.LayoutCustomTabViewPagerRefreshBinding;
import ua.norteren.android.ui.attrs.ColorTheme;

public class CustomTabView extends RelativeLayout implements View.OnClickListener {
    /**
     * Width in pixels of the tab active at initTabs, measured after its first layout and used as
     * the distance per page when the indicator follows pager scrolling; it stays 0 until that
     * layout pass.
     */
    private int TAB_WIDTH;
    private int TABS_COUNT;

    private String[] mTabNames;
    /**
     * Index of the selected tab; with a pager it is committed only when the pager starts settling,
     * without one at the start of a tap animation.
     */
    private int mCurrPos = 0;
    /**
     * Indicator translationX for the settled page, recomputed as TAB_WIDTH * mCurrPos when the
     * pager settles; scroll offsets are added to or subtracted from it.
     */
    private int initialX = 0;
    private OnTabSelectCallback mOnTabSelectCallback;
    private boolean useViewPager;
    /**
     * True while a tap animation runs, so onPageScrolled leaves the indicator to the animation.
     */
    private boolean isAnimated = false;
    private boolean userSwipeRefresh;
    /**
     * Number of pages between the pager's item and the tapped tab when a tap starts, e.g. 3 for a
     * jump from 0 to 3; reset to 0 when the pager goes idle.
     */
    private int clickId = 0;


    /**
     * Only one of the three bindings is inflated per instance, chosen in init, and the private
     * getters at the end pick the matching views.
     */
    private LayoutCustomTabViewBinding binding;
    private LayoutCustomTabViewPagerBinding bindingPager;
    private LayoutCustomTabViewPagerRefreshBinding bindingPagerRefresh;


    public CustomTabView(Context context) {
        super(context);
        init(context, false, false);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.custom_tabs, 0, 0);
        // Styleable index 1: use view pager, index 0: use swipe refresh
        boolean useViewPager = false;
        if (a.hasValue(1)) {
            useViewPager = a.getBoolean(1, false);
        }
        boolean enableRefresh = false;
        if (a.hasValue(0)) {
            enableRefresh = a.getBoolean(0, false);
        }
        a.recycle();

        init(context, useViewPager, enableRefresh);
    }

    private void init(Context context, boolean useViewPager, boolean enableRefresh) {
        this.useViewPager = useViewPager;
        // Refresh requires a pager: a refresh flag without the pager flag inflates the plain
        // layout and leaves every refresh method a no-op.
        this.userSwipeRefresh = useViewPager && enableRefresh;

        if (useViewPager) {
            if (enableRefresh) {
                bindingPagerRefresh = LayoutCustomTabViewPagerRefreshBinding.inflate(LayoutInflater.from(context), this, true);
            } else {
                bindingPager = LayoutCustomTabViewPagerBinding.inflate(LayoutInflater.from(context), this, true);
            }
        } else {
            binding = LayoutCustomTabViewBinding.inflate(LayoutInflater.from(context), this, true);
        }

        if (userSwipeRefresh) {
            bindingPagerRefresh.swipeRefreshLayout.setColorSchemeResources(R.color.green_center);
        }
        // Pull-to-refresh starts disabled until a caller passes true to setEnableRefresh.
        setEnableRefresh(false);
    }

    /**
     * Stores the callback invoked on each tab tap and selects the first tab.
     */
    public void initTabs(String[] tabs, OnTabSelectCallback onTabSelectCallback) {
        mOnTabSelectCallback = onTabSelectCallback;
        initTabs(tabs, null, 0);
    }

    /**
     * Keeps any callback stored earlier and attaches no pager adapter.
     */
    public void initTabs(String[] tabs, int activePos) {
        initTabs(tabs, null, activePos);
    }

    /**
     * Tabs are rebuilt from scratch on each call. mCurrPos is assigned before the loop because
     * initTab reads it to decide which tab sizes the indicator. activePos must index one of tabs,
     * since getChildAt gives null otherwise.
     */
    public void initTabs(String[] tabs, FragmentStatePagerAdapter viewPagerAdapter, int activePos) {
        TABS_COUNT = tabs.length;
        mTabNames = tabs;
        mCurrPos = activePos;

        getTabContainer().removeAllViews();
        for (int i = 0; i < mTabNames.length; i++) {
            initTab(mTabNames[i], i);
        }

        // A null adapter leaves the pager as it is; setAdapter also ignores a pager that already
        // has one.
        if (viewPagerAdapter != null) {
            setAdapter(viewPagerAdapter);
        }

        View selectedTab = getTabContainer().getChildAt(activePos);
        // The selection is replayed through callOnClick only after the next global layout, when
        // the window positions animateIndicator reads exist; the listener removes itself so it
        // fires once.
        selectedTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                selectedTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                selectedTab.callOnClick();
            }
        });
    }

    /**
     * Attaches the adapter and the indicator-following listener only when the pager has no adapter
     * yet; later calls and the plain layout do nothing.
     */
    public void setAdapter(FragmentStatePagerAdapter viewPagerAdapter) {
        if (getViewPage() != null && getViewPage().getAdapter() == null) {
            getViewPage().setAdapter(viewPagerAdapter);
            getViewPage().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Moves the indicator with a swipe. Worked case: TAB_WIDTH 200, mCurrPos 1,
                // initialX 200. Swiping forward gives i 1, v 0.5, so translation = 200 + 200 * 0.5
                // = 300. Swiping back gives i 0, v 0.25, so translation = 200 - 200 * 0.75 = 50.
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (!isAnimated) {
                        if (v > 0.0f) {
                            Log.d("animation_log", "SCROLLING");
                            int offset = TAB_WIDTH;

                            // After a multi-page tap jump the step widens to the jumped distance,
                            // e.g. clickId 3 with TAB_WIDTH 200 gives 600.
                            if (clickId > 1) {
                                offset = (TAB_WIDTH * clickId);
                            }

                            float translation = initialX;
                            if (i < mCurrPos) {
                                translation -= offset * (1.0f - v);
                            } else {
                                translation += offset * (v);
                            }

                            // The offset is applied only while the left page i is the current page
                            // or the one before it.
                            if (Math.abs(i - mCurrPos) < 2) {
                                if (mCurrPos >= i) {
                                    getTabsIndicator().setTranslationX(translation);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageSelected(int i) {

                }

                // In ViewPager's scroll states 2 is settling and 0 is idle. On settling the target
                // page becomes current, the base offset is recomputed and the label updated; on
                // idle the tap jump distance is cleared.
                @Override
                public void onPageScrollStateChanged(int i) {
                    if (i == 2) {
                        mCurrPos = getViewPage().getCurrentItem();
                        initialX = TAB_WIDTH * mCurrPos;
                        getIndicatorText().setText(mTabNames[mCurrPos]);
                    } else if (i == 0) {
                        clickId = 0;
                    }
                }
            });
        }
    }

    /**
     * Sizes the indicator to the active tab's measured width and records that width as TAB_WIDTH.
     */
    private void initIndicator(String tabName, int width) {
        getIndicatorText().setText(tabName);

        RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams)
                getTabsIndicator().getLayoutParams();
        indicatorParams.width = width;
        getTabsIndicator().setLayoutParams(indicatorParams);

        TAB_WIDTH = width;
    }

    /**
     * Inflates each tab without attaching and then adds it as its own child of the container. The
     * tag holds the index that animateIndicator reads back. Only the active tab registers a
     * one-shot layout listener to size the indicator.
     */
    private void initTab(String tabName, int index) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab,
                getTabContainer(), false);
        FrameLayout tabHolder = tabView.findViewById(R.id.tab_background);

        tabHolder.setBackground(ContextCompat.getDrawable(getContext(),
                getTabBackground(index)));
        tabHolder.setOnClickListener(this);
        tabHolder.setTag(index);

        TextView textView = tabView.findViewById(R.id.tab_text);
        textView.setText(tabName);

        if (mCurrPos == index) {
            tabHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tabHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    initIndicator(tabName, tabHolder.getWidth());
                }
            });
        }

        getTabContainer().addView(tabView);
    }

    /**
     * Cycles through three backgrounds by index modulo 3; any theme other than YELLOW or GREEN
     * gets the red drawable.
     */
    private int getTabBackground(int position) {
        ColorTheme colorTheme = ColorTheme.fromId(position % 3);
        switch (colorTheme) {
            case RED:
            default:
                return R.drawable.background_custom_tab_red;
            case YELLOW:
                return R.drawable.background_custom_tab_yellow;
            case GREEN:
                return R.drawable.background_custom_tab_green;
        }
    }

    @Override
    public void onClick(View v) {
        // Only FrameLayout tab holders react; clicks from other views are ignored.
        if (v instanceof FrameLayout) {
            animateIndicator((FrameLayout) v);
        }
    }

    /**
     * targetX turns the tab's window x into an indicator translation, because the indicator's
     * untranslated x is its window x minus its current translation. E.g. tab at 400, indicator
     * drawn at 150 with translation 100: untranslated x 50, so targetX is 350.
     */
    private void animateIndicator(FrameLayout newTab) {
        int[] location = new int[2];
        newTab.getLocationInWindow(location);
        int[] indicatorLocation = new int[2];
        getTabsIndicator().getLocationInWindow(indicatorLocation);
        float targetX = location[0] - (indicatorLocation[0] - getTabsIndicator().getTranslationX());
        int newPosition = (Integer) newTab.getTag();
        // The animation lasts the pager's scroll bar fade duration, or 250 ms when there is no
        // pager.
        getTabsIndicator().animate()
                .translationX(targetX)
                .setDuration(getViewPage() != null ? (long) getViewPage().getScrollBarFadeDuration() : 250)
                .setListener(new Animator.AnimatorListener() {
                    // Work runs at animation start. isAnimated mutes scroll tracking during the
                    // pager jump, and with a pager mCurrPos waits for the settle callback. The
                    // label is read from the holder's first child, cast to TextView.
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isAnimated = true;
                        if (getViewPage() != null) {
                            clickId = Math.abs(getViewPage().getCurrentItem() - newPosition);
                            getViewPage().setCurrentItem(newPosition);
                        } else {
                            mCurrPos = newPosition;
                        }
                        getIndicatorText().setText(((TextView) newTab.getChildAt(0)).getText());
                        if (mOnTabSelectCallback != null) {
                            mOnTabSelectCallback.onTabSelected(newPosition);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimated = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    public int getCurrentPosition() {
        return mCurrPos;
    }

    /**
     * Positions past the end clamp to the last tab, e.g. 5 with 3 tabs selects 2; that tab's click
     * listener then does the move.
     */
    public void selectPosition(int position) {
        mCurrPos = position;
        if (position + 1 > getTabContainer().getChildCount()) {
            mCurrPos = getTabContainer().getChildCount() - 1;
        }
        getTabContainer().getChildAt(mCurrPos).callOnClick();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the pager keeps its layout space.
     */
    public void setViewPagerVisibility(boolean visible) {
        if (getViewPage() != null) {
            getViewPage().setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Each refresh method acts only in the pager-with-refresh layout and does nothing otherwise.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (userSwipeRefresh) {
            bindingPagerRefresh.swipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * Disabling also stops a running refresh spinner.
     */
    public void setEnableRefresh(boolean enable) {
        if (userSwipeRefresh) {
            bindingPagerRefresh.swipeRefreshLayout.setEnabled(enable);
            if (!enable) {
                bindingPagerRefresh.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        if (userSwipeRefresh) {
            bindingPagerRefresh.swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    public interface OnTabSelectCallback {
        void onTabSelected(int position);
    }

    /**
     * Returns null for the plain layout, which has no pager, so every caller checks for null or
     * runs only from the pager's own listener.
     */
    private ViewPager getViewPage() {
        if (useViewPager) {
            if (userSwipeRefresh) {
                return bindingPagerRefresh.viewPager;
            } else {
                return bindingPager.viewPager;
            }
        }
        return null;
    }

    private View getTabsIndicator(){
        if (useViewPager) {
            if (userSwipeRefresh) {
                return bindingPagerRefresh.tabIndicator;
            } else {
                return bindingPager.tabIndicator;
            }
        }
        return binding.tabIndicator;
    }

    private LinearLayout getTabContainer(){
        if (useViewPager) {
            if (userSwipeRefresh) {
                return bindingPagerRefresh.tabsContainer;
            } else {
                return bindingPager.tabsContainer;
            }
        }
        return binding.tabsContainer;
    }

    private TextView getIndicatorText(){
        if (useViewPager) {
            if (userSwipeRefresh) {
                return bindingPagerRefresh.tabIndicatorText;
            } else {
                return bindingPager.tabIndicatorText;
            }
        }
        return binding.tabIndicatorText;
    }
}
