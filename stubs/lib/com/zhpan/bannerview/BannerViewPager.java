/* Stand-in for the banner view of the zhpan BannerViewPager library (com.zhpan.bannerview), which the
 * registry does not serve: a RelativeLayout hosting a ViewPager2 that pages through a BaseBannerAdapter's
 * items, with the members the app calls. Looping, auto play and indicators are the library's looks and are
 * kept as settings only. */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> bannerAdapter;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int indicatorVisibility = View.VISIBLE;
    private OnPageClickListener onPageClickListener;
    private int interval = 3000;
    private int scrollDuration = 500;
    private int indicatorStyle;
    private int indicatorSlideMode;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorHeight;
    private int indicatorNormalColor;
    private int indicatorCheckedColor;
    private View indicatorView;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        bannerAdapter = adapter;
        if (adapter != null) adapter.setPageClickListener(onPageClickListener);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return bannerAdapter;
    }

    /**
     * The lifecycle is ignored here; the library observes it to stop auto play on pause and
     * restart it on resume.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    /** The neighbouring pages peek in by left and right pixels. */
    public BannerViewPager<T> setRevealWidth(int left, int right) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setPadding(left, 0, right, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Only stored here, so page changes use ViewPager2's own scroll speed; the library applies
     * this duration to the pager's scroller.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        indicatorSlideMode = mode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    /** An indicator view outside the banner, shown or hidden as setIndicatorVisibility says. */
    public BannerViewPager<T> setIndicatorView(View indicator) {
        // Kept here only to set its visibility in create; the library also feeds its indicator the
        // page count and the current page.
        indicatorView = indicator;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (bannerAdapter != null) bannerAdapter.setPageClickListener(listener);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Shows data in the adapter given before. */
    public void create(List<T> data) {
        if (bannerAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        bannerAdapter.setData(data);
        if (indicatorView != null) indicatorView.setVisibility(indicatorVisibility);
        viewPager.setAdapter(bannerAdapter);
    }

    public void refreshData(List<T> data) {
        if (bannerAdapter != null) bannerAdapter.setData(data);
    }

    public List<T> getData() {
        return bannerAdapter == null ? Collections.emptyList() : bannerAdapter.getData();
    }
}
