/*
 * Lists video entries stored in the local Realm database for the current content_for value, newest
 * first by av_id, and lets the user narrow the list by text search. On creation the fragment
 * registers itself with the host activity, which can later call onSwitchToggle to change the
 * content_for value and reload. onCreateView binds the views, gives the recycler a layout manager
 * and a placeholder adapter, runs the first load, then wires the search box. Each load or search
 * builds a new list and a new ZcrtAdapter that replaces the recycler's adapter, and shows a toast
 * when nothing matches.
 */
package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.ZcrtAdapter;
import com.quaridor.model.AVRealmModel;
import com.quaridor.utils.RealmController;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Objects;

/*This class is used for retrieving and displaying "Video Content" from the local Realm database*/
public class Zcrt extends Fragment implements AudioVideoActivity.ZCRTCallBacks {
    private RecyclerView recyclerView;
    LinearLayout search_lay;
    SearchView etSearch;
    ArrayList<AVRealmModel> avModelsTemp;
    private ZcrtAdapter adapter;
    FloatingActionButton searchbtn;
    private Realm realm;
    View includeProgress;
    /**
     * Used as the content_for filter by every query until the activity passes a different value
     * through onSwitchToggle.
     */
    String toggleValue = "ZCRT";
    /**
     * Holds only the most recent query result; each load or search overwrites it.
     */
    RealmResults<AVRealmModel> realmResults;

    /**
     * Registers with the host so toggle changes reach onSwitchToggle; the cast throws if the host
     * is not an AudioVideoActivity, and requireNonNull throws if there is no activity yet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {//when the fragment is created
        super.onCreate(savedInstanceState);
        ((AudioVideoActivity) Objects.requireNonNull(getActivity())).setZcrtListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_audio_list, container, false);

        recyclerView = view.findViewById(R.id.audio_list);
        searchbtn = view.findViewById(R.id.search_fab);
        search_lay = view.findViewById(R.id.lay_audioSearch);
        includeProgress = view.findViewById(R.id.includeProgress);
        etSearch = view.findViewById(R.id.et_Search);
        // This instance is kept in a field, but the load and search methods open and close their
        // own default instance instead.
        realm = RealmController.with(getActivity()).getRealm();      //to get Realm object
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only reveals the search layout; tapping it while the layout is
                // already visible does nothing.
                if (search_lay.getVisibility() == view.GONE) {
                    search_lay.setVisibility(view.VISIBLE);
                }

            }
        });
        // The recycler gets its layout manager and an empty placeholder adapter before the first
        // load replaces that adapter.
        setupRecycler();
        LocalRetrieveDataTask();
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting refilters with the same text, and returning false leaves the
                // SearchView's default submit handling in place.
                filterDataTask(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke runs a new query, so clearing the box falls through to the full
                // reload in filterDataTask.
                filterDataTask(s);
                return false;
            }
        });


        return view;
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // use a linear layout manager
        recyclerView.setLayoutManager(linearLayoutManager);

        // A null list serves as the placeholder until a query supplies real data.
        adapter = new ZcrtAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSwitchToggle(String toggleValue) {
        // Stored first so that both this reload and any later search filter on the new value.
        this.toggleValue = toggleValue;
        LocalRetrieveDataTask();
    }

    private void LocalRetrieveDataTask() {
        // Try-with-resources closes this Realm instance once the synchronous transaction has
        // finished.
        try (Realm realmObj = Realm.getDefaultInstance()) {
            realmObj.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    avModelsTemp = new ArrayList<>();
                    // With toggleValue "ZCRT", only rows with content_type "Video" and content_for
                    // "ZCRT" are kept, with the highest av_id first.
                    realmResults = realm.where(AVRealmModel.class).equalTo("content_type", "Video").
                            equalTo("content_for", toggleValue).
                            findAllSorted("av_id", Sort.DESCENDING);
                    //being used to temporarily hold all the data which is being fetched
                    //clear it
                    avModelsTemp.clear();
                    // Both branches build the adapter in the same way, so an empty result still
                    // replaces the old list with an empty one; only the toast differs.
                    if (realmResults.size()!=0){
                        avModelsTemp.addAll(realmResults);
                        adapter = new ZcrtAdapter(getActivity(), avModelsTemp);
                        recyclerView.setAdapter(adapter);
                    }
                    else {
                        avModelsTemp.addAll(realmResults);
                        adapter = new ZcrtAdapter(getActivity(), avModelsTemp);
                        recyclerView.setAdapter(adapter);
                        Toast.makeText(getActivity(), "Sorry, No data", Toast.LENGTH_LONG).show();
                    }

                }
            });

        }

    }


    private void filterDataTask(String value) {
        // Empty text restores the full sorted list instead of running a contains query.
        if (value.isEmpty()) {
            LocalRetrieveDataTask();
        } else {
            adapter = null;
            try (Realm realmObj = Realm.getDefaultInstance()) {
                realmObj.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        avModelsTemp = new ArrayList<>();

                        // With value "tax", a row whose heading_name is "Tax Basics" or whose
                        // heading_description contains "TAX" matches, because case is ignored; the
                        // group keeps the OR inside the type and toggle filters, and these results
                        // are not sorted.
                        realmResults = realm.
                                where(AVRealmModel.class).
                                equalTo("content_type", "Video").
                                equalTo("content_for", toggleValue).
                                beginGroup().
                                contains("heading_name", value, Case.INSENSITIVE).
                                or().
                                contains("heading_description", value, Case.INSENSITIVE).
                                endGroup().
                                findAll();
                        //being used to temporarily hold all the data which is being fetched
                        //clear it
                        avModelsTemp.clear();
                        // As in the full load, an empty result still clears the list and then
                        // shows the toast.
                        if (realmResults.size()!=0){
                            avModelsTemp.addAll(realmResults);
                            adapter = new ZcrtAdapter(getActivity(), avModelsTemp);
                            recyclerView.setAdapter(adapter);
                        }
                        else {
                            avModelsTemp.addAll(realmResults);
                            adapter = new ZcrtAdapter(getActivity(), avModelsTemp);
                            recyclerView.setAdapter(adapter);
                            Toast.makeText(getActivity(), "Sorry, No data", Toast.LENGTH_LONG).show();
                        }

                    }
                });

            }
        }
    }


}
