package com.quaridor.model;

import io.realm.RealmObject;

/**
 * The five image URLs of the dashboard slider, stored by Realm (proxy
 * io.realm.SliderImagesRealmProxy). A null URL is a slide not shown.
 */
public class SliderImages extends RealmObject {

    private String slider1;
    private String slider2;
    private String slider3;
    private String slider4;
    private String slider5;

    public String getSlider1() {
        return slider1;
    }

    public void setSlider1(String slider1) {
        this.slider1 = slider1;
    }

    public String getSlider2() {
        return slider2;
    }

    public void setSlider2(String slider2) {
        this.slider2 = slider2;
    }

    public String getSlider3() {
        return slider3;
    }

    public void setSlider3(String slider3) {
        this.slider3 = slider3;
    }

    public String getSlider4() {
        return slider4;
    }

    public void setSlider4(String slider4) {
        this.slider4 = slider4;
    }

    public String getSlider5() {
        return slider5;
    }

    public void setSlider5(String slider5) {
        this.slider5 = slider5;
    }
}
