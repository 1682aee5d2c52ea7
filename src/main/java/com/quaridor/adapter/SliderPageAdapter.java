/*
 * Pages through images in a ViewPager, with one inflated slide per string in the list, each loaded
 * by Picasso. The page view itself is the key object returned by instantiateItem. That is why
 * isViewFromObject compares by identity and destroyItem casts the object back to a View to remove
 * it.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quaridor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderPageAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<String> image_arraylist;
    private LayoutInflater layoutInflater;

    public SliderPageAdapter(Activity activity, ArrayList<String> image_arraylist) {
        this.activity = activity;
        this.image_arraylist = image_arraylist;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up from the activity again for every page created.
        this.layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = this.layoutInflater.inflate(R.layout.item_main_slider, container, false);
        ImageView imageView = view.findViewById(R.id.im_slider);
        // The launcher icon shows while the image loads and again if loading fails; Picasso gets
        // the application context rather than the activity.
        Picasso.with(this.activity.getApplicationContext()).load(this.image_arraylist.get(position)).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
        // The page must be added to the container before it is returned, or the pager would have
        // nothing to display for this position.
        container.addView(view);
        return view;
    }

    public int getCount() {
        return this.image_arraylist.size();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
