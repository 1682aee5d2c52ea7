/*
 * Shows purchasable products with name, price and validity, and starts a payment flow when a row
 * is tapped. The price and product code shown depend on the first stored ProfileData row: a "demo"
 * status uses the MRP and getProductcode, while any other non-empty status uses the online sale
 * rate and getRproductcode. A tap writes the chosen product, amount, customer id and the profile's
 * produce code into adapter fields, then getProductEligiblity sends them through Retrofit. On a
 * success message it opens PayUmoney with those values and the returned order id and finishes the
 * host activity. These fields are shared by every row, so whichever bind or tap ran last decides
 * what is sent.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.AlterNativePayment.Payment.PayUmoney;
import com.quaridor.AlterNativePayment.Payment.ProductEligiblty;
import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.ProductInfo;
import com.quaridor.model.ProfileData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProductOptionAdapter extends RecyclerView.Adapter<ProductOptionAdapter.ViewHolder> {
    Integer Customer_id;
    /**
     * Despite its name, this holds the profile's produce code (getProduce_code), not the status
     * text.
     */
    String Productstatus;
    /**
     * Like product, this is overwritten by every bind and every tap; the tap sets both right
     * before the request, so the tapped row's values are the ones sent.
     */
    String amount;
    private Context context;
    private ArrayList<ProductInfo.Data> dashBoardOptions;
    String product;
    /**
     * Opened lazily on the first bind and reused for the adapter's whole life.
     */
    private Realm realm;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView amount;
        private TextView title;
        private TextView validity;

        public ViewHolder(View view) {
            super(view);
            this.amount = (TextView) view.findViewById(R.id.amount);
            this.validity = (TextView) view.findViewById(R.id.validity);
            this.title = (TextView) view.findViewById(R.id.prod_title);
        }
    }

    public ProductOptionAdapter(Context context, ArrayList<ProductInfo.Data> dashBoardOptions) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_prod_list, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The first bind takes a Realm instance that later binds reuse. load() forces the async
        // query to finish so that get(0) can be read right away, which needs at least one
        // ProfileData row.
        if (this.realm == null) {
            this.realm = Realm.getDefaultInstance();
        }
        final RealmResults<ProfileData> results = this.realm.where(ProfileData.class).findAllAsync();
        results.load();
        final ProductInfo.Data item = this.dashBoardOptions.get(position);
        holder.title.setText(item.getProductname());
        // When the status is null or empty, this bind leaves the amount line and the product and
        // amount fields as they were.
        if (results.get(0).getProduct_status() != null && !results.get(0).getProduct_status().isEmpty()) {
            if (results.get(0).getProduct_status().equalsIgnoreCase("demo")) {
                TextView textView = holder.amount;
                StringBuilder sb = new StringBuilder();
                sb.append("Amount : Rs. ");
                sb.append(item.getProductmrp());
                textView.setText(sb.toString());
                this.product = item.getProductcode();
                this.amount = item.getProductmrp();
            } else {
                TextView textView2 = holder.amount;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Amount : Rs. ");
                sb2.append(item.getRateforonlinesale());
                textView2.setText(sb2.toString());
                this.product = item.getRproductcode();
                this.amount = item.getRateforonlinesale();
            }
        }
        TextView textView3 = holder.validity;
        StringBuilder sb3 = new StringBuilder();
        sb3.append("Validity : ");
        sb3.append(item.getDurationdescription());
        textView3.setText(sb3.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Marks the tapped row with a translucent colour; nothing in this adapter resets
                // it.
                view.setBackgroundColor(Color.parseColor("#80f44336"));
                // A product without an MRP gets a toast instead of an eligibility request.
                if (item.getProductmrp() != null) {
                    // The profile is read again on tap, and the demo/non-demo choice is repeated
                    // so the fields match the tapped item even if other rows were bound after it.
                    ProductOptionAdapter.this.Productstatus = results.get(0).getProduce_code();
                    ProductOptionAdapter.this.Customer_id = Integer.valueOf(results.get(0).getCust_id());
                    if (results.get(0).getProduct_status().equalsIgnoreCase("demo")) {
                        TextView textView = holder.amount;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Amount : Rs. ");
                        sb.append(item.getProductmrp());
                        textView.setText(sb.toString());
                        ProductOptionAdapter.this.product = item.getProductcode();
                        ProductOptionAdapter.this.amount = item.getProductmrp();
                    } else {
                        TextView textView2 = holder.amount;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Amount : Rs. ");
                        sb2.append(item.getRateforonlinesale());
                        textView2.setText(sb2.toString());
                        ProductOptionAdapter.this.product = item.getRproductcode();
                        ProductOptionAdapter.this.amount = item.getRateforonlinesale();
                    }
                    // Must run after the fields above are set, because the request reads them.
                    ProductOptionAdapter.this.getProductEligiblity();
                    return;
                }
                // The duration value 1 is Toast.LENGTH_LONG.
                Toast.makeText(ProductOptionAdapter.this.context, "Please try again", 1).show();
            }
        });
    }

    public int getItemCount() {
        return this.dashBoardOptions.size();
    }

    /**
     * Builds a new Retrofit client on every call, with a fixed base URL and Gson conversion. It
     * sends the customer id, the product code parsed as an int, the amount and a constant 1. A
     * product code that is not all digits throws NumberFormatException before any request is made.
     * The callbacks run later, on the main thread.
     */
    public void getProductEligiblity() {
        new Retrofit.Builder().baseUrl("https://mobile-api.example/api/").addConverterFactory(GsonConverterFactory.create()).build().create(Api.class).producteligiblity(this.Customer_id, Integer.valueOf(Integer.parseInt(this.product)), this.amount, Integer.valueOf(1)).enqueue(new Callback<ProductEligiblty>() {
            public void onResponse(Call<ProductEligiblty> call, Response<ProductEligiblty> response) {
                // Only a message equal to "Succes", ignoring case, proceeds; any other message
                // does nothing. The order id is taken from the first entry of dataList.
                if (response.body().toString() != null && response.body().Message.equalsIgnoreCase("Succes")) {
                    List<ProductEligiblty.Data> dataList = response.body().dataList;
                    Intent intent = new Intent(ProductOptionAdapter.this.context, PayUmoney.class);
                    intent.putExtra("amount", ProductOptionAdapter.this.amount);
                    intent.putExtra("prod_code", String.valueOf(ProductOptionAdapter.this.product));
                    intent.putExtra("prod_stat", ProductOptionAdapter.this.Productstatus);
                    intent.putExtra("customer_id", ProductOptionAdapter.this.Customer_id);
                    intent.putExtra("order_id", dataList.get(0).getOrder_id());
                    ProductOptionAdapter.this.context.startActivity(intent);
                    ((Activity) ProductOptionAdapter.this.context).finish();
                }
            }

            // A network failure is only logged, and the log text is the call object itself; the
            // user sees no message.
            public void onFailure(Call<ProductEligiblty> call, Throwable t) {
                StringBuilder sb = new StringBuilder();
                sb.append(call);
                sb.append("");
                Log.i("error", sb.toString());
            }
        });
    }
}
