/*
 * Pager adapter that builds one page per image URL, loading each with Glide into an inflated
 * item_slider view. ViewPager calls instantiateItem to attach a page and destroyItem to detach it.
 * The view itself serves as the page key. Taps on a banner image are forwarded to the supplied
 * ViewPagerListener.
 */
package com.symelio.tcell.root.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.symelio.tcell.R;
import com.symelio.tcell.listeners.ViewPagerListener;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter{

    public Activity activity;
    public ArrayList<String> imageUrls;
    public ViewPagerListener listener;
    public SliderAdapter( Activity activity ,ArrayList<String> imageUrls, ViewPagerListener listener) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.listener = listener;


    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives an empty pager.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached to the pager by hand below.
        View v = inflater.inflate(R.layout.item_slider, null);
        ImageView image = v.findViewById(R.id.bannerImage);
        String url = imageUrls.get(position);
        Glide.with(activity).load(url).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click with the fixed value 1 and the tapped ImageView, not the page
                // position.
                listener.onBannerClicked(1,image);
            }
        });
        ViewPager viewPager = (ViewPager) container;
        // ViewPager lays out children by its own page positions, so index 0 only affects child
        // order.
        viewPager.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }
}
