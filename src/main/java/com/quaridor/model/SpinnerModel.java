/*
 * Holds one choice for a spinner: a name, an id, a total and an optional image.
 */
package com.quaridor.model;

import android.graphics.Bitmap;

public class SpinnerModel {


    /**
     * The text fields start as empty strings, so a constructor that skips one leaves it empty, not
     * null. mCatImage stays null unless the first constructor or setImage supplies it.
     */
    String mCat_Name="";
    String mCat_ID="";
    String mTotal="";
    Bitmap mCatImage;

    public SpinnerModel(String mCat_Name, String mCat_ID, Bitmap mCatImage) {
        this.mCat_Name = mCat_Name;
        this.mCat_ID = mCat_ID;
        this.mCatImage = mCatImage;
    }

    /**
     * Sets only the name, leaving the id and total empty.
     */
    public SpinnerModel(String mCat_Name) {
        this.mCat_Name = mCat_Name;
    }

    public SpinnerModel(String mCat_Name, String mCat_ID, String mTotal) {
        this.mCat_Name = mCat_Name;
        this.mCat_ID = mCat_ID;
        this.mTotal = mTotal;
    }

    public void setCatName(String catName) {
        this.mCat_Name = catName;
    }
    public void setCatId(String catID) {
        this.mCat_ID = catID;
    }
    public void setTotal(String total) {
        this.mTotal = total;
    }

    public void setImage(Bitmap catImage) {
        this.mCatImage = catImage;
    }

    public String getCatName() {
        return mCat_Name;
    }
    public String getCatId() {
        return mCat_ID;
    }
    public String getTotal() {
        return mTotal;
    }
    public Bitmap getImage() {
        return mCatImage;
    }

}
