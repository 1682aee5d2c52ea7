package com.quaridor.AlterNativePayment.Payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the multipart Product call that reports a payment: Message "Success" with the licence
 * key rows under "Data".
 */
public class PaymentModel {
    @SerializedName("Message")
    public String Message;

    @SerializedName("Data")
    private List<DataEntity> data = new ArrayList<>();

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("key_no")
        private String key_no;

        public String getKey_no() {
            return key_no;
        }
    }
}
