/*
 * Shows a searchable list of audio items stored in Realm, narrowed by a value that the hosting
 * AudioVideoActivity toggles. On creation the fragment opens a Realm for its whole life and
 * registers itself as the activity's audio listener. Building the view then loads the full list.
 * Each toggle change or change to the search text rebuilds the list by running a fresh query and
 * attaching a new AudioAdapter. The load and filter paths share toggleValue, realmResults,
 * avModelsTemp and adapter, and each query overwrites them.
 */
package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.AudioAdapter;
import com.quaridor.model.AVRealmModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Objects;

public class AudioFragment extends Fragment implements AudioVideoActivity.AudioCallBacks {
    private RecyclerView recyclerView;
    private AudioAdapter adapter;
    View includeProgress;
    /**
     * Compared with the content_for field in every query; onSwitchToggle replaces it and reloads.
     */
    String toggleValue = "You";
    // Held while the fragment lives: the list shows objects of the Realm, which the last close ends.
    private Realm fragmentRealm;
    RealmResults<AVRealmModel> realmResults;
    ArrayList<AVRealmModel> avModelsTemp;
    SearchView etSearch;
    FloatingActionButton searchbtn;
    LinearLayout search_lay;
    String lang;

    public AudioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentRealm = Realm.getDefaultInstance();
        // Register this fragment as the toggle listener of the hosting activity.
        ((AudioVideoActivity) Objects.requireNonNull(getActivity())).setAudioListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.simple_audio_list, container, false);

        recyclerView = view.findViewById(R.id.audio_list);
        includeProgress=view.findViewById(R.id.includeProgress);
        etSearch=view.findViewById(R.id.et_Search);
        searchbtn=view.findViewById(R.id.search_fab);
        search_lay=view.findViewById(R.id.lay_audioSearch);

        // The button only opens the search bar; nothing here hides it again.
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (search_lay.getVisibility()==View.GONE){
                    search_lay.setVisibility(View.VISIBLE);
                }
            }
        });
        // setupRecycler has to run first so the list has a layout manager before the loaded
        // adapter replaces the empty one.
        setupRecycler();
        LocalRetrieveDataTask();


        // Both a submit and every text change run the filter, so the list follows each keystroke,
        // and clearing the box reloads the full list. Returning false leaves the SearchView's own
        // default handling in place.
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterDataTask(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                filterDataTask(newText);
                return false;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentRealm.close();
    }

    private void setupRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // Starts with no list; the adapter is replaced as soon as data is loaded.
        adapter = new AudioAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSwitchToggle(String value) {
        toggleValue = value;
        LocalRetrieveDataTask();
    }

    /**
     * Queries the Audio items for the current toggle value, newest av_id first, copies them into a
     * fresh list and installs a new adapter. The query runs on a Realm reference that the try
     * block closes, while fragmentRealm keeps the Realm open on this thread for the copied
     * objects.
     */
    private void LocalRetrieveDataTask() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    avModelsTemp = new ArrayList<>();
                    realmResults = realm.where(AVRealmModel.class).
                            equalTo("content_type", "Audio").equalTo("content_for", toggleValue).findAllSorted("av_id", Sort.DESCENDING);
                    avModelsTemp.clear();
                    // Both branches install the same kind of adapter, so an empty result clears
                    // the previous list; only the empty case adds a toast.
                    if (realmResults.size() != 0) {
                        avModelsTemp.addAll(realmResults);

                        adapter = new AudioAdapter(getActivity(), avModelsTemp);
                        recyclerView.setAdapter(adapter);
                    } else {
                        avModelsTemp.addAll(realmResults);

                        adapter = new AudioAdapter(getActivity(), avModelsTemp);
                        recyclerView.setAdapter(adapter);

                        Toast.makeText(getActivity(), "Sorry, No data", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }

    /**
     * An empty query falls back to the full load, including its toast when nothing is found.
     * Otherwise a match needs the Audio type and the current toggle value, plus the text in
     * heading_name or heading_description, ignoring case. Unlike the full load, filtered results
     * are not sorted.
     */
    private void filterDataTask(final String value) {
        if (value.isEmpty()) {
            LocalRetrieveDataTask();
        } else {
            adapter=null;
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        avModelsTemp = new ArrayList<>();

                        // The group keeps the or inside it, so both fixed conditions apply to
                        // either text match; for example, "tax" matches a heading "Income Tax" or
                        // a description containing "TAX".
                        realmResults = realm.where(AVRealmModel.class).
                                equalTo("content_type", "Audio").equalTo("content_for", toggleValue)
                                .beginGroup()
                                .contains("heading_name", value, Case.INSENSITIVE)
                                .or()
                                .contains("heading_description", value, Case.INSENSITIVE)
                                .endGroup()
                                .findAll();

                        avModelsTemp.clear();
                        if (realmResults.size() != 0) {
                            avModelsTemp.addAll(realmResults);
                            adapter = new AudioAdapter(getActivity(), avModelsTemp);
                            recyclerView.setAdapter(adapter);
                        } else {
                            avModelsTemp.addAll(realmResults);

                            adapter = new AudioAdapter(getActivity(), avModelsTemp);
                            recyclerView.setAdapter(adapter);
                        }

                    }
                });
            }
        }
    }

}
