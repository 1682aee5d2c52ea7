/*
 * Supplies spinner rows from a list of strings, using item_spinner for the closed view and
 * item_spinner_dropdown for open entries. Both label their row through a TextView with id
 * txt_spinner. The count and labels come from the list kept here.
 */
package com.quaridor.fragment.children_future_calculator;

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

    /**
     * The list goes to ArrayAdapter and is also kept by reference, so both see the same contents.
     * It must hold Strings, because the views pass list.get(position) to setText.
     */
    public CustomSpinnerAdapter(Context context, int resource, int textViewResourceId, List list) {
        super(context, resource, textViewResourceId, list);
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // Reads the kept list's size on every call.
        return list.size();// total number of elements in the list
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row from item_spinner on each call instead of reusing convertView, then
        // sets its label from the kept list.
        super.getView(position, convertView, parent);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View row=inflater.inflate(R.layout.item_spinner, parent, false);
        TextView label=row.findViewById(R.id.txt_spinner);
        label.setText(list.get(position));

        return row;


    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same steps as getView, but with the dropdown layout.
        super.getDropDownView(position, convertView, parent);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View row=inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
        TextView label=row.findViewById(R.id.txt_spinner);
        label.setText(list.get(position));

        return row;
    }
}
