/*
 * Shows a fixed-deposit schedule as RecyclerView rows, one per FDClass record, with month,
 * deposit, interest and maturity columns. Records come from the Realm-backed base adapter through
 * getItem and getRealmAdapter. Rows whose deposit column holds a period label such as End of
 * Quarter are shaded light grey and show the record's count in an extra column. All other rows get
 * the drawable background.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.model.FDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;

public class FDAdapter extends RealmRecyclerViewAdapter<FDClass> {


    public FDAdapter(final Context context) {
        this.context = context;
    }

    final Context context;
    private LayoutInflater inflater;
    private Realm realm;

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activityfd_details_view, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Looks up the Realm from the RealmController singleton on every bind and stores it in the
        // field.
        realm = RealmController.getInstance().getRealm();

        final FDClass fdRow = getItem(position);
        RecordHolder vh = (RecordHolder) holder;

        vh.month_no_value.setText(fdRow.getMonth());

        vh.deposit_amt_value.setText(fdRow.getBasic_deposit());
        // Hidden first on every bind so that a recycled row that was a period summary does not
        // keep showing its count; the three summary branches turn it back on.
        vh.deposit_break_value.setVisibility(View.GONE);
        vh.interest_earned_value.setText(fdRow.getInterest_earned());

        vh.maturity_amt_value.setText(fdRow.getMaturity_value());
        String count = fdRow.getCount();
        String basic_deposit = fdRow.getBasic_deposit().toString();

        // The label match ignores case, so End Of Year and End of Year both count. Each summary
        // row colours all five columns with the same light grey, Color.rgb(238,233,233).
        if (basic_deposit.equalsIgnoreCase("End Of Year")) {
            vh.month_no_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_amt_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.interest_earned_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.maturity_amt_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_break_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_break_value.setVisibility(View.VISIBLE);
            vh.deposit_break_value.setText(count);
        } else if (basic_deposit.equalsIgnoreCase("End of Half Year")) {
            vh.month_no_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_amt_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.interest_earned_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.maturity_amt_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_break_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_break_value.setVisibility(View.VISIBLE);
            vh.deposit_break_value.setText(count);
        } else if (basic_deposit.equalsIgnoreCase("End of Quarter")) {
            vh.month_no_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_amt_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.interest_earned_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.maturity_amt_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_break_value.setBackgroundColor(Color.rgb(238,233,233));
            vh.deposit_break_value.setVisibility(View.VISIBLE);
            vh.deposit_break_value.setText(count);
        } else if (!basic_deposit.equalsIgnoreCase("End of Year") || !basic_deposit.equalsIgnoreCase("End of Half Year") || !basic_deposit.equalsIgnoreCase("End of Quarter")) {
            vh.month_no_value.setBackgroundResource(R.drawable.neweditextstyle);
            vh.deposit_amt_value.setBackgroundResource(R.drawable.neweditextstyle);
            vh.interest_earned_value.setBackgroundResource(R.drawable.neweditextstyle);
            vh.maturity_amt_value.setBackgroundResource(R.drawable.neweditextstyle);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero until a Realm adapter has been attached, so the list shows empty rather
        // than failing before data is set.
        return (getRealmAdapter() != null) ? getRealmAdapter().getCount() : 0;
    }

    /**
     * Static holder that caches the five column views so binding does not repeat findViewById.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {

        public TextView month_no_value, deposit_amt_value, deposit_break_value, interest_earned_value, maturity_amt_value;

        public RecordHolder(View view) {
            super(view);

            month_no_value = view.findViewById(R.id.month_no_value);
            deposit_amt_value = view.findViewById(R.id.deposit_amt_value);
            deposit_break_value = view.findViewById(R.id.deposit_break_value);
            interest_earned_value = view.findViewById(R.id.interest_earned_value);
            maturity_amt_value = view.findViewById(R.id.maturity_amt_value);
        }
    }
}
