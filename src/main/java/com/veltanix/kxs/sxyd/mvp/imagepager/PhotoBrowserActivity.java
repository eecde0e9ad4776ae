/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching intent, opens
 * at a given page and closes on any tap. An anonymous PagerAdapter builds one ImageView per page
 * and loads it with Glide. A page-change listener keeps the "n/total" counter in step, and the
 * counter is also set once after the first page is chosen.
 */
package com.veltanix.kxs.sxyd.mvp.imagepager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltanix.kxs.sxyd.R;

import java.util.ArrayList;

/**
 * 查看大图：img_list 中的图片左右翻页，从 selPos 开始，点击图片关闭
 */
public class PhotoBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra("img_list");
        // A missing extra becomes an empty list, so the adapter, the counter and the size calls
        // never see null.
        ArrayList<String> images = imgList == null ? new ArrayList<>() : imgList;
        ViewPager viewPager = findViewById(R.id.photo_browser_vp);
        TextView tvIndex = findViewById(R.id.photo_browser_index_tv);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoBrowserActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoBrowserActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are built on demand in instantiateItem and detached here once the pager
                // lets them go.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        int selPos = getIntent().getIntExtra("selPos", 0);
        // ViewPager clamps an out-of-range index, so selPos 9 with 3 images opens the third page
        // and a negative value opens the first.
        viewPager.setCurrentItem(selPos);
        // The counter is set here because starting on page 0 changes nothing and fires no
        // onPageSelected. With 5 images and selPos 2 it reads "3/5", and an empty list shows
        // nothing.
        tvIndex.setText(images.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + images.size());
    }
}
