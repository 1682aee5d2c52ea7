package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of CheckPincode: Message "Success" with the pin code's city and state under "Data".
 */
public class CityState {
    @SerializedName("Message")
    public String Message;

    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    public static class Data {
        @SerializedName("city_id")
        public String city_id;
        @SerializedName("city_name")
        public String city_name;
        @SerializedName("state_id")
        public String state_id;
        @SerializedName("state_name")
        public String state_name;
    }
}
