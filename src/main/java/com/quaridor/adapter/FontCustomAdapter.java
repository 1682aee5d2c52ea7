/*
 * Fills a Spinner-style list with font choices and draws each choice's label in the typeface it
 * names. getView and getDropDownView both route to getCustomView, so the closed spinner and its
 * drop-down look the same. Labels come from SpinnerModel.getCatName and are matched exactly
 * against a fixed set of names, each mapped to a font file under the assets fonts folder. The
 * holder and tf fields are shared between calls and hold only the values for the row most recently
 * built.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaridor.R;
import com.quaridor.model.SpinnerModel;

import java.util.ArrayList;

public class FontCustomAdapter extends ArrayAdapter<String> {

    private Context mContext;
    int layoutResourceId;
    /**
     * Holds the same list that was passed to ArrayAdapter, so getCount from the base class and
     * data.get here index the same entries.
     */
    ArrayList<SpinnerModel> data = new ArrayList<SpinnerModel>();
    public Resources res;
    SpinnerModel tempValues = null;


    LayoutInflater inflater;

    /**
     * data is taken as a raw list and must hold SpinnerModel items, or reading one in
     * getCustomView fails. mContext must be an Activity, because getCustomView casts it to get the
     * inflater.
     */
    public FontCustomAdapter(Context mContext, int layoutResourceId, ArrayList data) {
        super(mContext, layoutResourceId, data);
        this.mContext = mContext;
        this.data = data;
        this.layoutResourceId = layoutResourceId;

    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    RecordHolder holder = null;
    Typeface tf;

    public View getCustomView(int position, View row, ViewGroup parent) {
        // A fresh row is inflated only when there is none to reuse. The holder is stored as the
        // row's tag so a recycled row skips findViewById.
        if (row == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.fontName = row.findViewById(R.id.txt_FontName);
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        SpinnerModel spnItems = data.get(position);
        holder.fontName.setText(spnItems.getCatName());

        // The switch reads the label back from the TextView, so matching is exact and
        // case-sensitive; for example, Text Style 3 loads fonts/font4.ttf. A label with no case
        // falls to default and leaves the typeface as it was, which for a recycled row is the
        // previous label's font.
        switch (holder.fontName.getText().toString()) {
            case "Normal":
                // createFromAsset loads the font file each time a row is drawn. The asset path
                // must match the file name exactly, including the upper-case .TTF extensions
                // below.
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/robotoregular.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 1":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font1.otf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 2":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font2.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 3":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font4.ttf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 4":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font5.otf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 5":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font6.ttf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 6":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font7.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 7":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font8.ttf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 8":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font9.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 9":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Calibri.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 10":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/essai.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 11":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/hobostd.otf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 12":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/lobster.ttf");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 13":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font13.TTF");
                holder.fontName.setTypeface(tf);
                break;

            case "Text Style 14":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font14.TTF");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 15":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font15.ttf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 16":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font16.ttf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 17":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font17.ttf");
                holder.fontName.setTypeface(tf);
                break;


            case "Text Style 18":
                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/font18.ttf");
                holder.fontName.setTypeface(tf);
                break;

            default:
                break;

        }


        return row;

    }


    /**
     * Caches the label view for each row through setTag and getTag.
     */
    static class RecordHolder {
        TextView fontName;


    }


}
