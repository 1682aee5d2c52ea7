package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Content with Autho_key, customerid and edate: what was entered after edate, each list
 * in the shape of the Realm model that stores it (the local fields imagePath, isSave and imgByte
 * are not sent). The dashboard slider comes whole with every reply.
 */
public class ImageContentModel {
    @SerializedName("Data")
    private List<ImageViewRealmModel> dataList = new ArrayList<>();
    @SerializedName("Personalise")
    private List<PersonalizeRealmModel> personaliseList = new ArrayList<>();
    @SerializedName("Sms")
    private List<MsgRealmModel> smsList = new ArrayList<>();
    /** One row per Mix Plan image: its plan details image, SMS and audio. */
    @SerializedName("MixPlan")
    private List<MixPlanRealmModel> mixPlanList = new ArrayList<>();
    @SerializedName("Slider")
    private SliderImages slider;

    public List<ImageViewRealmModel> getDataList() {
        return dataList;
    }

    public List<PersonalizeRealmModel> getPersonaliseList() {
        return personaliseList;
    }

    public List<MsgRealmModel> getSmsList() {
        return smsList;
    }

    public List<MixPlanRealmModel> getMixPlanList() {
        return mixPlanList;
    }

    public SliderImages getSlider() {
        return slider;
    }
}
