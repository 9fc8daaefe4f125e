/*
 * RelativeLayout holding a ViewPager and a row of indicator dots that pages through caller data,
 * using views built by BannerHolder objects from a BannerHolderCreator. With looping on and at
 * least two items, the adapter reports 300 times the data size, and setDatas starts at 100 times
 * the size so the user can swipe far both ways; every page position maps back to an item by
 * modulo. The banner is itself the Runnable posted for auto-turning, and as its own page listener
 * it recolours the dots in onPageSelected. setPages must run before any page is created, because
 * the adapter needs the creator.
 */
package com.lorrorex.libs.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.lorrorex.libs.R;
import com.lorrorex.libs.widget.banner.holder.BannerHolder;
import com.lorrorex.libs.widget.banner.holder.BannerHolderCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 可循环的ViewPager, 页面指示点, 自动翻页.
 */
public class ConvenientBanner extends RelativeLayout implements ViewPager.OnPageChangeListener, Runnable {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> points = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();
    /**
     * Starts empty; page positions are reduced modulo its size to pick an item.
     */
    private List datas = new ArrayList();
    private BannerHolderCreator creator;
    private OnItemClickListener itemClickListener;
    /**
     * Two drawable ids: index 0 for unselected dots and index 1 for the selected dot.
     */
    private int[] indicatorRes;
    /**
     * Read only through loops(), which also requires more than one item.
     */
    private boolean canLoop;
    /**
     * Interval in milliseconds; zero or less makes run stop without turning or reposting.
     */
    private long turningTime;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_convenient_banner, this, true);
        viewPager = (ViewPager) findViewById(R.id.cbLoopViewPager);
        indicator = (LinearLayout) findViewById(R.id.loPageTurningPoint);
        viewPager.addOnPageChangeListener(this);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** 翻页动画的时长(毫秒). */
    public void setScrollDuration(final int duration) {
        // Replaces ViewPager's private mScroller with a Scroller that ignores the duration
        // ViewPager asks for and always uses the given one. If the field can't be found or set,
        // the default duration stays.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), null) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // 保持默认时长
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // Passing 0 removes the rule, so any other align value drops right alignment and the
        // indicator falls back to its layout position.
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        indicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPages(BannerHolderCreator creator, List datas) {
        this.creator = creator;
        // The adapter is attached before setDatas so that notifyDataSetChanged and setCurrentItem
        // act on it.
        viewPager.setAdapter(adapter);
        setDatas(datas);
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        updateIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public void setDatas(List datas) {
        this.datas = datas;
        adapter.notifyDataSetChanged();
        // Example: with looping and 5 items the count is 1500 and the pager starts at 500; 500 % 5
        // = 0 is the first item, with 500 pages to swipe back. Without looping it starts at 0.
        viewPager.setCurrentItem(loops() ? datas.size() * 100 : 0, false);
        // Dots are rebuilt after the current item moves, so the selected dot matches the new
        // position.
        updateIndicator();
    }

    /** 每 time 毫秒翻到下一页. */
    public void startTurning(long time) {
        turningTime = time;
        // Removing first keeps a single pending callback when startTurning is called repeatedly.
        removeCallbacks(this);
        postDelayed(this, time);
    }

    @Override
    public void run() {
        // With one page or fewer, or a non-positive interval, nothing is reposted, so turning
        // stays stopped until startTurning is called again.
        if (turningTime > 0 && adapter.getCount() > 1) {
            int next = viewPager.getCurrentItem() + 1;
            // Wraps to page 0 only at the adapter's end, which with looping is hundreds of pages
            // away.
            viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            postDelayed(this, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending turns so the callback doesn't keep paging a detached view.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * Looping needs at least two items; otherwise the count stays at the plain data size.
     */
    private boolean loops() {
        return canLoop && datas.size() > 1;
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        points.clear();
        // No dots are built for fewer than two items or when no drawables were given.
        if (indicatorRes == null || datas.size() < 2) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            // Padding is in raw pixels, not dp.
            point.setPadding(5, 0, 5, 0);
            indicator.addView(point);
            points.add(point);
        }
        // Marks the dot for the current page at once instead of waiting for the next page change.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // points is empty when no dots were built, so indicatorRes is never read then. Example: 3
        // dots at position 7 gives 7 % 3 = 1, which selects the second dot.
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageResource(indicatorRes[i == position % points.size() ? 1 : 0]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Example: 4 items with looping gives 1200 pages; without looping, or with one item,
            // the count equals the data size.
            return loops() ? datas.size() * 300 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: position 7 with 3 items is item 1; the click listener receives this data
            // index, not the pager position.
            final int real = position % datas.size();
            // Each instantiation creates a new holder and view; pages are not recycled.
            BannerHolder holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.updateView(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and rebuild every page on
            // notifyDataSetChanged, so new data is shown on pages already created.
            return POSITION_NONE;
        }
    }
}
