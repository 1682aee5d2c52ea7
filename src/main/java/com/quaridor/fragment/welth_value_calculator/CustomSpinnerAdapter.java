/*
 * Spinner adapter for a list of strings that shows each entry in custom layouts. It uses
 * item_spinner_welth for the closed spinner and item_spinner_dropdown_welth for the open list, and
 * both fill the txt_spinner text view. The list given to the constructor must hold only Strings,
 * since each entry is passed to setText as a String.
 */
package com.quaridor.fragment.welth_value_calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaridor.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter {
    Context context;
    List<String> list;

    public CustomSpinnerAdapter(Context context, int resource, int textViewResourceId, List items) {
        super(context, resource, textViewResourceId,items);
        this.context = context;
        this.list = items;
    }

    @Override
    public int getCount() {
        // The count comes from the list kept here, which is the same one handed to the superclass.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position,convertView ,parent);
        LayoutInflater inflater =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, from the item layout for the closed spinner.
        View row=inflater.inflate(R.layout.item_spinner_welth, parent, false);
        TextView label=row.findViewById(R.id.txt_spinner);
        label.setText(list.get(position));
        return row;
     }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        super.getDropDownView(position,convertView,parent);
        LayoutInflater inflater =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Dropdown rows use their own layout, also inflated fresh on each call.
        View row=inflater.inflate(R.layout.item_spinner_dropdown_welth, parent, false);
        TextView label=row.findViewById(R.id.txt_spinner);
        label.setText(list.get(position));
        return row;
    }
}
