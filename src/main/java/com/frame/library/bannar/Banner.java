/*
 * A FrameLayout that stacks an image ViewPager under two bottom overlays, a dot row and a
 * "current/total" counter, and advances the pager on a timer. setImages, setImageLoader,
 * setBannerStyle and setOnBannerListener only store settings. start() builds the adapter and the
 * dots from those settings and posts a self-reposting Runnable. The page-change listener refreshes
 * the overlays after each page change. Touch, attach and detach events stop or restart the timer
 * once start() has run.
 */
package com.frame.library.bannar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.library.bannar.listener.OnBannerListener;
import com.frame.library.bannar.loader.ImageLoader;
import com.frame.library.bannar.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：setImages + setImageLoader 后 start()，每 3 秒翻到下一张，末张之后回到第一张
 */
public class Banner extends FrameLayout {
    /**
     * Interval in milliseconds between automatic page turns; it is also the wait after a touch or
     * a reattach.
     */
    private static final long DELAY = 3000;
    private final BannerViewPager viewPager;
    private final LinearLayout dots;
    private final TextView numText;
    private List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = 1;
    /**
     * Set by start(); until then, touches and attachment never post the timer.
     */
    private boolean started;
    /**
     * Reposts itself every time, even with zero or one image, so the chain runs until
     * removeCallbacks. For example, with 3 images page 2 goes to (2+1)%3 = 0.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With one image or none there is nothing to turn to, but the repost below still
            // happens.
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = dp(10);
        addView(dots, dotsLp);
        numText = new TextView(context);
        numText.setTextColor(Color.WHITE);
        numText.setTextSize(12);
        numText.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(dp(10));
        numText.setBackground(bg);
        LayoutParams numLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        numLp.setMargins(dp(10), dp(10), dp(10), dp(10));
        addView(numText, numLp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner setImages(List<?> images) {
        // Copies into a new list, so later changes to the caller's list are not seen.
        this.images = new ArrayList<>();
        if (images != null) this.images.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * @param bannerStyle 0 不显示指示器，1 圆点，2 数字（当前/总数）
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * 指示器在底部；gravity 为 Gravity 的水平值（START/CENTER_HORIZONTAL/END 等），其他值靠右
     */
    public Banner setIndicatorGravity(int gravity) {
        int horizontal = Gravity.isHorizontal(gravity) ? gravity : Gravity.END;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        ((LayoutParams) numText.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        requestLayout();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按当前设置生成页面并开始自动轮播
     */
    public Banner start() {
        // A new adapter is installed on each call, and it reads the images field whenever the
        // pager asks.
        viewPager.setAdapter(new ImagePagerAdapter());
        dots.removeAllViews();
        // One dot per image; updateIndicator sets their colours.
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
        updateIndicator();
        started = true;
        // Removing first keeps a single posted chain when start() is called more than once.
        removeCallbacks(task);
        postDelayed(task, DELAY);
        return this;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Dots show only for style 1 with at least two images, and the counter only for style 2 with
     * at least one. For example, page 0 of 4 gives "1/4" and a white first dot.
     */
    private void updateIndicator() {
        int current = viewPager.getCurrentItem();
        dots.setVisibility(bannerStyle == 1 && images.size() > 1 ? VISIBLE : GONE);
        numText.setVisibility(bannerStyle == 2 && images.size() > 0 ? VISIBLE : GONE);
        numText.setText((current + 1) + "/" + images.size());
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses auto-play, and lifting or cancelling restarts the full delay, so
        // the page never turns while being dragged.
        if (started) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(task);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(task);
                postDelayed(task, DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if start() has run, since detaching removed the Runnable.
        if (started) {
            removeCallbacks(task);
            postDelayed(task, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView is made for every page; nothing is reused after destroyItem.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is the index in the images list.
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
