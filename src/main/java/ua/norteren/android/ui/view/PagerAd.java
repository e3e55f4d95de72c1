/*
 * Shows a list of ad pictures in a swipeable pager with a tab indicator, previous and next
 * buttons, and optional timed auto-scrolling. setPictures builds the inner adapter, which inflates
 * one image page per picture, loads the picture with Glide and opens a language-specific link on
 * tap. startAutoScroll and stopAutoScroll post and remove one self-reposting runnable that
 * advances the page every three seconds, wrapping back to the first page.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutAdPagerBinding;
import ua.norteren.android.network.ad.Picture;
import ua.norteren.android.utils.UrlUtil;

public class PagerAd extends RelativeLayout {

    /**
     * Created in init and attached to this layout, so the pager, indicator and buttons exist from
     * construction on.
     */
    private LayoutAdPagerBinding binding;

    /**
     * Null until setPictures is called; the button listeners and the auto-scroll runnable check it
     * before moving pages.
     */
    private AdPagerAdapter mPagerAdapter;

    /**
     * Created with the no-argument Handler, so it runs the runnable on the looper of the thread
     * that builds this view.
     */
    Handler     mHandlerAutoScroll;
    Runnable    mRunnableAutoScroll;

    public PagerAd(Context context) {
        super(context);
        init(context);
    }
    public PagerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutAdPagerBinding.inflate(LayoutInflater.from(context),this,true);

        binding.tabIndicator.setupWithViewPager(binding.pagerAd);

        //setup auto scroll
        mHandlerAutoScroll = new Handler();
        mRunnableAutoScroll = new Runnable() {
            @Override
            public void run() {
                // Skips the page change while there is no adapter or no pictures, but still
                // reposts below so scrolling resumes once pictures arrive.
                if(binding.pagerAd.getAdapter() != null && mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
                    // Advances one page and wraps: with 3 pictures and page 2 shown, (2 + 1) % 3
                    // gives page 0.
                    binding.pagerAd.setCurrentItem((binding.pagerAd.getCurrentItem() +1) % mPagerAdapter.getCount(),true);
                }
                // Reposting itself keeps the loop alive until stopAutoScroll removes it.
                mHandlerAutoScroll.postDelayed(this, 3000L);
            }
        };

        //setup nav buttons listeners
        binding.imbPrev.setOnClickListener(view -> {
            if(mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
                return;
            }
            int prevPosition = binding.pagerAd.getCurrentItem() - 1;
            if(prevPosition < 0) {
                prevPosition = mPagerAdapter.getCount();
            }
            binding.pagerAd.setCurrentItem(prevPosition);
        });
        binding.imbNext.setOnClickListener(view -> {
            if(mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
                return;
            }
            // Same wrap-around as auto-scroll but without the smooth-scroll flag.
            binding.pagerAd.setCurrentItem((binding.pagerAd.getCurrentItem() +1) % mPagerAdapter.getCount());
        });
    }

    public void setPictures(List<Picture> pictures) {
        // Each call replaces the adapter, so the pager rebuilds its pages from the new list.
        mPagerAdapter = new AdPagerAdapter(getContext(), pictures);
        binding.pagerAd.setAdapter(mPagerAdapter);
    }

    public void startAutoScroll() {
        // The first advance happens 3000 ms after this call; later ones follow from the runnable
        // reposting itself.
        mHandlerAutoScroll.postDelayed(mRunnableAutoScroll, 3000L);
    }

    public void stopAutoScroll() {
        mHandlerAutoScroll.removeCallbacks(mRunnableAutoScroll);
    }

    private class AdPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        private List<Picture> mPictures;

        public AdPagerAdapter(Context context, List<Picture> pictures) {
            mContext = context;
            mPictures = pictures;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The page count equals the picture count, with no extra pages for endless scrolling.
            return mPictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough here.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Since positions run from 0 to size - 1, the modulo leaves the index unchanged: with
            // 3 pictures, position 2 gives index 2.
            int adapterIndex = position % mPictures.size();
            View view = mLayoutInflater.inflate(R.layout.layout_ad_pager_item, container,false);
            final ImageView imageView = view.findViewById(R.id.image_view);

            //load picture
            Glide.with(mContext).load(mPictures.get(adapterIndex).getSource()).into(imageView);
            container.addView(view);

            // The listener captures adapterIndex, so each page opens the link of its own picture.
            imageView.setOnClickListener(view1 -> {
                if(mPictures != null && mPictures.size() > 0) {
                    //choose language
                    String url = Locale.getDefault().getLanguage().equals("ru")?
                            mPictures.get(adapterIndex).getUrlRu():mPictures.get(adapterIndex).getUrlUa();
                    UrlUtil.openURL(url);
                }
            });

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast needs the root of layout_ad_pager_item to be a FrameLayout, or this throws.
            container.removeView((FrameLayout)object);
        }
    }
}
