/*
 * Shows a searchable list of articles stored in Realm for one parent id, limited to English
 * entries. onCreate reads the parent id from the launching intent and sets up the RecyclerView,
 * then LocalRetrieveDataTask fills the list with every match, newest first. Each query change in
 * the SearchView goes through filterDataTask, which either reloads that full list for an empty
 * query or runs a narrower query and swaps in a new ArticleAdapter. Both queries share
 * strParentID, realmResults and imageViewModelsTemp, so the latest query always owns those fields.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.ArticleAdapter;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.RealmController;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class ActivityArticles extends Activity {

    Context context = this;

    private Realm realm;
    private RecyclerView recyclerView;
    private ArticleAdapter mAdapter;

    RealmResults<ImageViewRealmModel> realmResults;
    ArrayList<ImageViewRealmModel> imageViewModelsTemp;

    TextView tvTitle;
    ImageView back ;
    SearchView etSearch;

    LinearLayout search_lay, lang;

    /**
     * Kept as text and parsed with Integer.valueOf on every query, so it must hold a whole number
     * such as "5" or the parse throws.
     */
    String strParentID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articles_list);

        tvTitle = findViewById(R.id.tvTitle);
        search_lay = findViewById(R.id.lay_audioSearch);
        recyclerView = findViewById(R.id.article_list);
        etSearch = findViewById(R.id.et_Search);
        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);
        back = findViewById(R.id.ivBack);
        tvTitle.setText(Constant.Articles);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Points the SearchView at this activity's own searchable configuration, and setMaxWidth
        // below lets it stretch across the whole bar instead of stopping at its default width.
        etSearch.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        etSearch.setMaxWidth(Integer.MAX_VALUE);

        // The PARENT_ID extra is required. A missing extras bundle throws here, and a missing key
        // turns into the text "null", which Integer.valueOf rejects at the first query. An extra
        // of 5 becomes "5" and then 5 in the query.
        strParentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));

        // get the Realm instance
        realm = RealmController.with(this).getRealm();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The layout manager has to be in place before LocalRetrieveDataTask attaches the first
        // adapter.
        setupRecycler();

        LocalRetrieveDataTask();


        // Both callbacks run the same filter, so submitting repeats the query already applied
        // while typing. Returning false leaves the SearchView's default handling in place.
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                filterDataTask(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filterDataTask(s);
                return false;
            }
        });


    }



    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Helper that sets a vertical LinearLayoutManager on the recyclerview.
     */
    private void setupRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a short-lived default Realm that try-with-resources closes, queries inside a
     * transaction, and rebuilds the adapter from a fresh list each time. Matches must have the
     * given parent_id and language "English", and they come back ordered by article_date, latest
     * first. When nothing matches it only shows a toast and leaves whatever adapter was attached
     * before.
     */
    private void LocalRetrieveDataTask() {

        try (Realm imageRealm = Realm.getDefaultInstance()) {

                imageRealm.executeTransaction(new Realm.Transaction() {

                    @Override
                    public void execute(Realm realm) {
                        imageViewModelsTemp = new ArrayList<>();


                        realmResults =  realm.where(ImageViewRealmModel.class)
                                .equalTo("parent_id",Integer.valueOf(strParentID))
                                .equalTo("language","English")
                                .findAllSorted("article_date", Sort.DESCENDING);

                        imageViewModelsTemp.clear();

                        if (realmResults.size() != 0) {
                            imageViewModelsTemp.addAll(realmResults);
                            mAdapter = new ArticleAdapter(context,imageViewModelsTemp);
                            recyclerView.setAdapter(mAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(), "Sorry, No data", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        }
    }

    /**
     * An empty query restores the full sorted list. Any other query keeps the parent and language
     * filters and adds a grouped OR, so a case-insensitive substring hit in either heading_name or
     * heading_description is enough; "tax" matches a heading "Income Tax". These results are not
     * sorted. An empty result detaches the adapter, so the list goes blank before the toast.
     */
    private void filterDataTask(String value) {

        if (value.isEmpty()){
            LocalRetrieveDataTask();
        }else {

            mAdapter = null;

            try (Realm imageRealm = Realm.getDefaultInstance()) {

                imageRealm.executeTransaction(new Realm.Transaction() {

                    @Override
                    public void execute(Realm realm) {
                        imageViewModelsTemp = new ArrayList<>();


                        realmResults =  realm.where(ImageViewRealmModel.class)
                                .equalTo("parent_id",Integer.valueOf(strParentID))
                                .equalTo("language","English")
                                .beginGroup()
                                .contains("heading_name",value,Case.INSENSITIVE)
                                .or()
                                .contains("heading_description",value,Case.INSENSITIVE)
                                .endGroup()
                                .findAll();

                        imageViewModelsTemp.clear();

                        if (realmResults.size() != 0) {
                            imageViewModelsTemp.addAll(realmResults);
                            mAdapter = new ArticleAdapter(context,imageViewModelsTemp);
                            recyclerView.setAdapter(mAdapter);
                        } else {
                            recyclerView.setAdapter(null);
                            Toast.makeText(getApplicationContext(), "Sorry, No data", Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }

        }

    }

}
