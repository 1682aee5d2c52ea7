/*
 * Shows recurring-deposit schedule rows, filling five text views per row with the month, deposit,
 * total deposited, interest earned and maturity amount from an RDClass. Rows are reused through
 * convertView, and a RecordHolder is kept in each row's tag so the views are looked up only when a
 * row is first inflated.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaridor.R;
import com.quaridor.model.RDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;

import java.util.ArrayList;

public class MaturityAdapter extends ArrayAdapter<RDClass> {
    ArrayList<RDClass> data = new ArrayList<RDClass>();
    Context context;
    int layoutResourceId;

    public MaturityAdapter(Context context, int layoutResourceId,
                           ArrayList<RDClass> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    private Realm realm;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        realm = RealmController.getInstance().getRealm();
        View row = convertView;
        RecordHolder holder = null;

        // A null convertView means a new row is inflated and its holder stored as the tag; a
        // recycled row gets its holder back from the tag.
        if (row == null) {
            // The context passed in must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.month_no_value = row.findViewById(R.id.month_no_value);
            holder.deposit_amt_value = row.findViewById(R.id.deposit_amt_value);
            holder.total_dep_amt_value = row.findViewById(R.id.total_dep_amt_value);
            holder.interest_earned_value = row.findViewById(R.id.interest_earned_value);
            holder.maturity_amt_value = row.findViewById(R.id.maturity_amt_value);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        // getItem reads the list given to super, which is the same list object kept in data.
        RDClass item = getItem(position);
        holder.month_no_value.setText(item.getmMonth());
        holder.deposit_amt_value.setText(item.getDeposite());
        holder.total_dep_amt_value.setText(item.gettotalDeposite());
        holder.interest_earned_value.setText(item.getintEarn());
        holder.maturity_amt_value.setText(item.getmaturity());

        return row;

    }

    static class RecordHolder {

        TextView month_no_value;
        TextView deposit_amt_value;
        TextView total_dep_amt_value;
        TextView interest_earned_value;
        TextView maturity_amt_value;
    }

}
