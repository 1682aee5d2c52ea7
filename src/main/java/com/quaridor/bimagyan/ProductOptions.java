/*
 * Fetches the list of purchasable products from a REST endpoint and shows it as a vertical list
 * for the user to pick from. onCreate sets up the list and header, hides the language switch, then
 * either shows a network alert or calls fetchDetails. fetchDetails builds a Retrofit client with a
 * Gson converter and enqueues the product_option call. On a Success message it copies each
 * returned record into productDetails and attaches a ProductOptionAdapter over that list.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.ProductOptionAdapter;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.ProductInfo;
import com.quaridor.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProductOptions extends Activity {
    RecyclerView prodList;
    TextView tvTitle;
    ImageView back;
    String userstatus;
    LinearLayout lang;
    ProductOptionAdapter prodAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Holds copies of the records from the latest successful response; it is cleared before each
     * refill, so a later fetch replaces the entries rather than appending to them.
     */
    private ArrayList<ProductInfo.Data> productDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_option);

        prodList = findViewById(R.id.prod_list);
        tvTitle = findViewById(R.id.tvTitle);

        mLayoutManager = new LinearLayoutManager(this);
        prodList.setLayoutManager(mLayoutManager);


        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);
        back = findViewById(R.id.ivBack);

        tvTitle.setText("Select Your Product");

        // The request is sent only when Util reports an available network; otherwise an alert is
        // shown and the list stays empty.
        if (!Util.isNetworkEnabled(this)) {
            Util.showAlert(ProductOptions.this);
        } else {

            fetchDetails();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back icon behaves like the system back key.
                onBackPressed();
                finish();

            }
        });


    }

    public void fetchDetails() {
        // A new Retrofit client is built on every call; the Gson converter maps the JSON body into
        // ProductInfo, whose Message and dataList fields are read below.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl("https://api.service.example/api/Product/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api service = restAdapter.create(Api.class);
        Call<ProductInfo> responseCall = service.product_option("YOUR_API_KEY");

        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse on the main thread, so the views can be updated directly inside it.
        responseCall.enqueue(new Callback<ProductInfo>() {


            @Override
            public void onResponse(Call<ProductInfo> call, Response<ProductInfo> response) {
                // Retrofit leaves body() null for a non-2xx response; that case skips everything
                // and leaves the list unchanged.
                if (response != null && response.body() != null) {
                    System.out.println("================" + response.body());
                    ProductInfo responseLoginObject = response.body();
                    String responseMessage = responseLoginObject.Message;
                    List<ProductInfo.Data> userdetails = responseLoginObject.dataList;
                    // Message is compared ignoring case, so SUCCESS also counts; any other message
                    // leaves the previous list on screen.
                    if (responseMessage.equalsIgnoreCase("Success")) {
                        productDetails.clear();
                        // Each record is copied field by field into a fresh ProductInfo.Data: id,
                        // name, description, duration text, MRP, code, online sale rate,
                        // rproductcode and tax.
                        for (int i = 0; i < userdetails.size(); i++) {
                            ProductInfo.Data prodInfo = new ProductInfo.Data();
                            prodInfo.setProductid(userdetails.get(i).productid);
                            prodInfo.setProductname(userdetails.get(i).productname);
                            prodInfo.setProductdescription(userdetails.get(i).productdescription);
                            prodInfo.setDurationdescription(userdetails.get(i).getDurationdescription());
                            prodInfo.setProductmrp(userdetails.get(i).getProductmrp());
                            prodInfo.setProductcode(userdetails.get(i).getProductcode());
                            prodInfo.setRateforonlinesale(userdetails.get(i).getRateforonlinesale());
                            prodInfo.setRproductcode(userdetails.get(i).getRproductcode());
                            prodInfo.setTax(userdetails.get(i).getTax());

                            productDetails.add(prodInfo);
                        }


                        // Attaching a newly built adapter replaces any adapter from an earlier
                        // successful fetch.
                        prodAdapter = new ProductOptionAdapter(ProductOptions.this, productDetails);
                        prodList.setAdapter(prodAdapter);
                        prodAdapter.notifyDataSetChanged();

                    }

                }
            }

            @Override
            public void onFailure(Call<ProductInfo> call, Throwable t) {

            }
        });

    }
}
