/*
 * Displays RDClass records as rows showing the month number, deposit, total deposit, interest
 * earned and maturity amount. Unlike NewsAdapter, items come from the base class: getItem supplies
 * each record, and getRealmAdapter().getCount() gives the count. The count is 0 whenever
 * getRealmAdapter() returns null. Each row's text is copied straight from the record's getters,
 * with no formatting.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.model.RDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;

public class RDAdapter extends RealmRecyclerViewAdapter<RDClass> {
    final Context context;
    private LayoutInflater inflater;
    private Realm realm;

    static class RecordHolder extends RecyclerView.ViewHolder {
        public TextView deposit_amt_value;
        public TextView interest_earned_value;
        public TextView maturity_amt_value;
        public TextView month_no_value;
        public TextView total_dep_amt_value;

        public RecordHolder(View itemView) {
            super(itemView);
            this.month_no_value = itemView.findViewById(R.id.month_no_value);
            this.deposit_amt_value = itemView.findViewById(R.id.deposit_amt_value);
            this.total_dep_amt_value = itemView.findViewById(R.id.total_dep_amt_value);
            this.interest_earned_value = itemView.findViewById(R.id.interest_earned_value);
            this.maturity_amt_value = itemView.findViewById(R.id.maturity_amt_value);
        }
    }

    public RDAdapter(Context context) {
        this.context = context;
    }

    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_rddetails_view, parent, false));
    }

    /**
     * The cast assumes the holder came from onCreateViewHolder above; this adapter creates only
     * RecordHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The Realm handle is fetched again from RealmController on every bind.
        this.realm = RealmController.getInstance().getRealm();
        RDClass rdClass = getItem(position);
        RecordHolder myHolder = (RecordHolder) holder;
        myHolder.month_no_value.setText(rdClass.getmMonth());
        myHolder.deposit_amt_value.setText(rdClass.getDeposite());
        myHolder.total_dep_amt_value.setText(rdClass.gettotalDeposite());
        myHolder.interest_earned_value.setText(rdClass.getintEarn());
        myHolder.maturity_amt_value.setText(rdClass.getmaturity());
    }

    public int getItemCount() {
        if (getRealmAdapter() != null) {
            return getRealmAdapter().getCount();
        }
        return 0;
    }
}
