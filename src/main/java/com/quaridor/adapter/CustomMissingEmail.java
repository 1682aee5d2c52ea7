package com.quaridor.adapter;

import android.content.Context;

import com.quaridor.model.Item;

import java.util.ArrayList;

/**
 * Read-only rows of the missing e-mail report (ProspectReportActivity "Email"). readProspectMissingEmail
 * builds the same Item(id, name, mobile, referred by, date, status) as the client lists, so the
 * rows are shown the same way.
 */
public class CustomMissingEmail extends CustomNewCustomerAdapter {

    public CustomMissingEmail(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
    }
}
