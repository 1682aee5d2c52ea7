package com.quaridor.adapter;

import android.content.Context;

import com.quaridor.model.Item;

import java.util.ArrayList;

/**
 * Read-only prospect rows of the "Existing" client list (FragmentExistCustomerList). Its rows have
 * the same shape as the "New" list's, so it shows them the same way.
 */
public class CustomExistCustomerAdapter extends CustomNewCustomerAdapter {

    public CustomExistCustomerAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
    }
}
