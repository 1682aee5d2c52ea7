/*
 * Renders SpinnerModel rows with one custom layout for both the closed view and the drop-down
 * list. getCustomView inflates that layout only when no recycled view is offered and caches the
 * text views in a RecordHolder stored as the view's tag. It then fills in the category name, the
 * id and, if the layout has one, the total.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaridor.R;
import com.quaridor.model.SpinnerModel;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<String> {

    private Context mContext;
    ArrayList<SpinnerModel> data = new ArrayList<SpinnerModel>();
    int layoutResourceId;
    SpinnerModel tempValues = null;
    LayoutInflater inflater;
    public Resources res;
    RecordHolder holder = null;


    /**
     * The raw list goes both to ArrayAdapter, which counts items from it, and to data, which
     * getCustomView reads, so it must hold SpinnerModel objects or reading a row throws
     * ClassCastException.
     */
    public CustomAdapter(Context mContext, int layoutResourceId, ArrayList data) {

        super(mContext, layoutResourceId, data);

        this.mContext = mContext;
        this.data = data;
        this.layoutResourceId = layoutResourceId;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // mContext must be an Activity, because its inflater is obtained through this cast.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.catID = convertView.findViewById(R.id.txt_GreetingCategoryID);
            holder.catName = convertView.findViewById(R.id.txt_GreetingCategoryName);
            holder.total = convertView.findViewById(R.id.txt_GreetingCategoryTotal);
            FontChange.setfont(mContext, convertView, "fonts/robotoregular.ttf");
            convertView.setTag(holder);

        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        SpinnerModel row = data.get(position);

        holder.catName.setText(row.getCatName());
        holder.catID.setText("" + row.getCatId());
        // The total view is optional: findViewById returns null when the layout lacks
        // txt_GreetingCategoryTotal, and the total is then not shown.
        if (holder.total != null) {
            holder.total.setText(row.getTotal());

        }

        return convertView;
    }

    static class RecordHolder {
        TextView catName, catID, total;
    }
}
