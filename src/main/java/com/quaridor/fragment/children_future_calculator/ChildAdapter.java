/*
 * Shows each Child from a list as one RecyclerView row of four text fields: name, date of birth,
 * age and a total amount. The total is the sum of the child's eleven calculated strings, parsed as
 * doubles and cut to a whole number. ChildrenFutureResultActivity builds the adapter with the list
 * from SharedPrefs and attaches it to a vertical LinearLayoutManager.
 */
package com.quaridor.fragment.children_future_calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;

import java.util.ArrayList;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, stored by reference. Later
     * changes to that list show only after the adapter is notified.
     */
    ArrayList<Child> details = new ArrayList<>();
    SharedPrefs prefs;


    public ChildAdapter(Context context, ArrayList<Child> details) {
        this.context = context;
        this.details = details;
        prefs = SharedPrefs.getInstance(context);
    }

    /**
     * Looks up the four EditText views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText edt_childname,edt_dob,edt_age,edt_need;

        public MyViewHolder(View view) {
            super(view);
            edt_childname =  view.findViewById(R.id.edt_childname);
            edt_dob =  view.findViewById(R.id.edt_dob);
            edt_age =  view.findViewById(R.id.edt_age);
            edt_need =  view.findViewById(R.id.edt_need);
        }
    }


    @Override
    public ChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_child_future_calculator, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ChildAdapter.MyViewHolder holder, int position) {
        Child detail = details.get(position);

        // Concatenating with "" turns a null name, date or age into the text "null" instead of
        // throwing.
        holder.edt_childname.setText(""+detail.getChild_name());
        holder.edt_dob.setText(""+detail.getChild_dob());
        holder.edt_age.setText(""+detail.getChild_age());
        double need = 0;
        // Sums the same eleven fields as ChildrenFutureResultActivity.calculateResult. A null or
        // non-numeric field throws here while the row is being bound.
        need = Double.parseDouble(detail.getJr_sixteen_calculated()) + Double.parseDouble(detail.getJr_seventeen_calculated())
                + Double.parseDouble(detail.getGrad_eighteen_calculated()) + Double.parseDouble(detail.getGrad_nineteen_calculated())
                + Double.parseDouble(detail.getGrad_twenty_calculated()) + Double.parseDouble(detail.getPost_tone_calculated())
                + Double.parseDouble(detail.getPost_ttwo_calculated()) + Double.parseDouble(detail.getPost_tthree_calculated())
                + Double.parseDouble(detail.getPost_tfour_calculated()) + Double.parseDouble(detail.getOther_tfive_calculated())
                + Double.parseDouble(detail.getMarriage_calculated());
        // The cast drops the fraction toward zero, so 1999.99 shows as 1999 and -5.7 as -5.
        holder.edt_need.setText(""+(int)need);
    }


    @Override
    public int getItemCount() {
        // The row count follows the stored list's current size.
        return details.size();
    }

}
