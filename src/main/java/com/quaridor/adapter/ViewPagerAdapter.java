/*
 * Supplies ViewPager pages, each showing one image that Glide loads from a list of URL strings.
 * instantiateItem inflates a page, starts the load and adds the page to the container. It returns
 * the page view itself as the key, which isViewFromObject matches by equality and destroyItem
 * later removes.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quaridor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> images;

    public ViewPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        (view).removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the size of the list, which is held by reference.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View viewlayout = inflater.inflate(R.layout.page, view, false);

        ImageView imageView = viewlayout.findViewById(R.id.image);
        if (images.size() <= 0) {
            Glide.with(context).load(R.drawable.frst_banner)
                    .placeholder(R.drawable.imageplaceholder)
                    .into(imageView);
        }
        // Loading the image
        try {
            // Spaces are encoded before loading, e.g. "a b.jpg" becomes "a%20b.jpg". A null entry
            // throws a NullPointerException here, which is caught, so the page is still added but
            // without a loaded image.
            Glide.with(context).load(images.get(position).replaceAll(" ", "%20"))
                    .placeholder(R.drawable.imageplaceholder)
                    .into(imageView);
        } catch (NullPointerException e) {

        }

        (view).addView(viewlayout, 0);

        return viewlayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
