/*
 * Fills navigation drawer rows from a list of NavDrawerItem, one row per item, reusing recycled
 * row views. getView sets the icon and title from the item. For an item with a non-zero text
 * color, it switches the title to the splash_back color and swaps in a red icon chosen by row
 * position. The counter text is filled only when the item asks for it.
 */
package com.quaridor.bimagyan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaridor.R;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params on the root of drawer_list_item are not
            // applied.
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }

        ImageView imgIcon = convertView.findViewById(R.id.icon);
        TextView txtTitle = convertView.findViewById(R.id.title);
        TextView txtCount = convertView.findViewById(R.id.counter);
     RelativeLayout rowLayout = convertView.findViewById(R.id.relativeLayout);

        imgIcon.setImageResource(navDrawerItems.get(position).getIcon());
        txtTitle.setText(navDrawerItems.get(position).getTitle());
        // 0 means the black title and the item's own icon; any other value highlights the row.
        if(navDrawerItems.get(position).getTextColor()==0) {
            txtTitle.setTextColor(context.getResources().getColor(R.color.menu_black));
        }else {
            txtTitle.setTextColor(context.getResources().getColor(R.color.splash_back));
            // Red icons are tied to positions 0 to 7, not to the item, so reordering the list
            // changes which icon a highlighted row gets; positions past 7 keep the item's own
            // icon.
            switch (position) {
                case 0:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_profile_red));
                    break;
                case 1:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_prod_details_red));
                    break;
                case 2:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_about_us_red));
                    break;
                case 3:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_contact_us_red));
                    break;
                case 4:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_us_red));
                    break;
                case 5:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_prod_details_red));
                    break;
                case 6:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_history_red));
                    break;
                case 7:
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_exit_red));
                    break;
            }
        }

        // The counter is filled only when the item enables it; otherwise it is hidden.
        if(navDrawerItems.get(position).getCounterVisibility()){
            txtCount.setText(navDrawerItems.get(position).getCount());
        }else{
            txtCount.setVisibility(View.GONE);
        }

        return convertView;
    }

}
