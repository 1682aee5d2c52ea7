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
import com.quaridor.adapter.VideoAdapter;
import com.quaridor.model.AVRealmModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Second tab of AudioVideoActivity: the "Video" records from the default Realm for the
 * You/Customer toggle, newest first, with a search on heading and description. The same as
 * AudioFragment for videos; the Realm stays open while the fragment lives, since the adapter
 * holds its objects.
 */
public class VideoFragment extends Fragment implements AudioVideoActivity.VideoCallBacks {
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    SearchView etSearch;
    FloatingActionButton searchbtn;
    LinearLayout search_lay;
    /**
     * The content_for filter; "You" until the activity reports a toggle.
     */
    String toggleValue = "You";
    private Realm realm;

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register this fragment as the video toggle listener of the hosting activity.
        ((AudioVideoActivity) Objects.requireNonNull(getActivity())).setVideoListener(this);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_audio_list, container, false);

        recyclerView = view.findViewById(R.id.audio_list);
        etSearch = view.findViewById(R.id.et_Search);
        searchbtn = view.findViewById(R.id.search_fab);
        search_lay = view.findViewById(R.id.lay_audioSearch);

        // The button only reveals the search bar.
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (search_lay.getVisibility() == View.GONE) {
                    search_lay.setVisibility(View.VISIBLE);
                }
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        loadVideos();

        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterVideos(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterVideos(newText);
                return false;
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onSwitchToggle(String value) {
        toggleValue = value;
        loadVideos();
    }

    /**
     * The full list for the current toggle, newest av_id first; a toast when it is empty.
     */
    private void loadVideos() {
        RealmResults<AVRealmModel> realmResults = realm.where(AVRealmModel.class)
                .equalTo("content_type", "Video").equalTo("content_for", toggleValue).findAllSorted("av_id", Sort.DESCENDING);
        adapter = new VideoAdapter(getActivity(), new ArrayList<>(realmResults));
        recyclerView.setAdapter(adapter);
        if (realmResults.size() == 0) {
            Toast.makeText(getActivity(), "Sorry, No data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An empty query restores the full list; otherwise records whose heading or description
     * contains the text, ignoring case.
     */
    private void filterVideos(String value) {
        if (value.isEmpty()) {
            loadVideos();
        } else {
            RealmResults<AVRealmModel> realmResults = realm.where(AVRealmModel.class)
                    .equalTo("content_type", "Video").equalTo("content_for", toggleValue)
                    .beginGroup()
                    .contains("heading_name", value, Case.INSENSITIVE)
                    .or()
                    .contains("heading_description", value, Case.INSENSITIVE)
                    .endGroup()
                    .findAll();
            adapter = new VideoAdapter(getActivity(), new ArrayList<>(realmResults));
            recyclerView.setAdapter(adapter);
        }
    }
}
