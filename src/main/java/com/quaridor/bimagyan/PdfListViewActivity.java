/*
 * Lists the PDF entries stored in Realm for one sub-menu, keeping only those in the English
 * language. init reads the parent id, the sub-menu id and the screen title from Intent extras. It
 * queries ImageRealmController for the sub-menu's entries and passes them to setRealmAdapter.
 * setRealmAdapter filters the entries by language, then either attaches a PdfListAdapter or shows
 * a no-data toast.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.PdfListAdapter;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import io.realm.RealmResults;

import java.util.ArrayList;

public class PdfListViewActivity extends Activity {
    ImageView ivBack;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    PdfListAdapter pdfListAdapter;
    private String[] optionName = null;
    private int[] optionIcons = null;
    TextView tvTitle;
    View includeProgress;

    String parentID = "";
    String subMenuID = "";

    ArrayList<ImageViewRealmModel> imageViewModelsTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);

        recyclerView = findViewById(R.id.recyclerView);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        includeProgress = findViewById(R.id.includeProgress);


        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A fixed size lets RecyclerView avoid re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        init();


    }

    private void init() {
        // String.valueOf turns a missing extra into the text null, so SUB_MENU_ID must hold an
        // integer; Integer.valueOf below throws NumberFormatException on anything else, such as
        // null or 12a.
        parentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));
        subMenuID = String.valueOf(getIntent().getExtras().get(Constant.SUB_MENU_ID));
        tvTitle.setText(String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD)));

        setRealmAdapter(ImageRealmController.with(App.getInstance()).getSubImage(Integer.valueOf(subMenuID)), Constant.English);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();


            }
        });
    }

    /**
     * Rebuilds imageViewModelsTemp from realmResults, keeping only rows whose language equals lang
     * ignoring case. Clearing the list first stops repeated calls from appending duplicates. A new
     * adapter is attached only when at least one row survives the filter; otherwise any earlier
     * adapter stays in place and a no-data toast is shown.
     */
    public void setRealmAdapter(RealmResults<ImageViewRealmModel> realmResults, String lang) {

        imageViewModelsTemp.clear();
        for (int i = 0; i < realmResults.size(); i++) {
            ImageViewRealmModel s = realmResults.get(i);
            if (s.getLanguage().equalsIgnoreCase(lang)) {
                imageViewModelsTemp.add(s);
            }
        }

        if (imageViewModelsTemp.size() != 0) {
            pdfListAdapter = new PdfListAdapter(this, imageViewModelsTemp);
            recyclerView.setAdapter(pdfListAdapter);
            for (int i = 0; i < imageViewModelsTemp.size(); i++) {
                String pdfPath = imageViewModelsTemp.get(i).getSaudiovideopath().replace(" ", "%20");

            }
        } else {
            Util.showToast(Constant.NO_DATA, this);
        }
    }

}
