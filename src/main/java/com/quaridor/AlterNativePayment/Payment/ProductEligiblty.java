package com.quaridor.AlterNativePayment.Payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the Product eligibility call: Message "Succes" (as the caller compares it) with the new
 * order under "Data".
 */
public class ProductEligiblty {
    @SerializedName("Message")
    public String Message;

    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    public static class Data {
        @SerializedName("order_id")
        public String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
