/*
 * Lists the news records stored in the local Realm database, newest first by news_id, in a
 * vertical RecyclerView, and filters them as the user types in the search view. onCreate reads the
 * parent id extra and opens a Realm kept for the screen's life. It then installs an adapter with
 * no list and runs the full load. Each query change either reruns the full load (empty text) or
 * runs a case-insensitive match on newsdate, and each result replaces the adapter. onDestroy
 * closes the Realm held for the screen.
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
import com.quaridor.adapter.NewsAdapter;
import com.quaridor.model.NewsRealmModel;
import com.quaridor.utils.Constant;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class ActivityNews extends Activity {

	NewsAdapter adapter;

	private RecyclerView recyclerView;
	TextView tvTitle;
	ImageView back;
	LinearLayout lang, search_lay;
	SearchView etSearch;
	String strParentID = "";
	/**
	 * Each load assigns a fresh list here, so an adapter built by an earlier load keeps its own
	 * list and is not emptied by the clear() that follows.
	 */
	ArrayList<NewsRealmModel> newsModelsTempList = new ArrayList<>();
	RealmResults<NewsRealmModel> realmResults;
	Context context = this;
	// Held while the screen lives: the list shows objects of the Realm, which the last close ends.
	private Realm screenRealm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articles_list);

		etSearch = findViewById(R.id.et_Search);
		search_lay = findViewById(R.id.lay_audioSearch);
		lang = findViewById(R.id.linearLangSwitch);
		lang.setVisibility(View.GONE);// Button for Language
		recyclerView = findViewById(R.id.article_list);
		etSearch = findViewById(R.id.et_Search);
		tvTitle = findViewById(R.id.tvTitle);
		back = findViewById(R.id.ivBack);
		tvTitle.setText(Constant.News);

		SearchManager searchManager =(SearchManager)
				getSystemService(Context.SEARCH_SERVICE);
		etSearch.setSearchableInfo(
				searchManager.getSearchableInfo(getComponentName()));

		// Without this the SearchView keeps its default maximum width; MAX_VALUE lets it stretch
		// across the header.
		etSearch.setMaxWidth(Integer.MAX_VALUE);

		Bundle bundle = getIntent().getExtras();
		// getExtras() must not be null or this line throws. A missing PARENT_ID value becomes the
		// text "null" through String.valueOf, not a null reference.
		strParentID = String.valueOf(bundle.get(Constant.PARENT_ID));

		screenRealm = Realm.getDefaultInstance();

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// setup recyclerview
		setupRecycler();

		// load the news list from local storage
		LocalRetrieveDataTask();

		// Search Query
		etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				filterDataTask(query);

				return false;
			}
			@Override
			public boolean onQueryTextChange(final String keyword) {
				filterDataTask(keyword);

				return false;
			}
		});
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	private void setupRecycler() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		// The list starts with a null data list until LocalRetrieveDataTask swaps in an adapter
		// built from the query.
		adapter = new NewsAdapter(this, null);
		recyclerView.setAdapter(adapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		screenRealm.close();
	}

	// Retrieving from Local Realm DB
	private void LocalRetrieveDataTask() {
		Realm realm = Realm.getDefaultInstance();
		try {

			// executeTransaction runs the callback synchronously on this thread, so the adapter is
			// replaced before this method returns.
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					newsModelsTempList = new ArrayList<>();
					realmResults = realm.where(NewsRealmModel.class).findAllSorted("news_id", Sort.DESCENDING);
					newsModelsTempList.clear();

					if(realmResults.size()!=0)
					{
						newsModelsTempList.addAll(realmResults);

						adapter = new NewsAdapter(context, newsModelsTempList);
						recyclerView.setAdapter(adapter);
					} else {
						// With no rows, the adapter already set (the empty one from setupRecycler,
						// or the previous one) stays in place.
						Toast.makeText(getApplicationContext(), "Sorry, No data", Toast.LENGTH_LONG).show();
					}
				}
			});
		} finally {
			// Each call opens and closes its own default Realm instance; screenRealm keeps the
			// Realm, and the listed objects, open.
			if (realm != null) {
				realm.close();
			}
		}
	}

	private void filterDataTask(final String value){
		// onQueryTextChange fires on every keystroke, so clearing the search text reloads all
		// records.
		if (value.isEmpty()){
			LocalRetrieveDataTask();
		}
		else{

			adapter = null;

			Realm realm = Realm.getDefaultInstance();
			try {
				realm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						newsModelsTempList = new ArrayList<>();
						// Matches any record whose newsdate contains the typed text in any letter
						// case; typing "mar" matches "Mar" and "MAR" alike.
						realmResults = realm.where(NewsRealmModel.class)
								.beginGroup()
								.contains("newsdate",value, Case.INSENSITIVE)
								.endGroup()
								.findAllSorted("news_id", Sort.DESCENDING);
						newsModelsTempList.clear();

						if(realmResults.size()!=0)
						{
							newsModelsTempList.addAll(realmResults);

							adapter = new NewsAdapter(context, newsModelsTempList);
							recyclerView.setAdapter(adapter);
						} else {
							// Unlike the full load, an empty match installs an empty adapter so
							// earlier matches vanish from the list.
							adapter = new NewsAdapter(context, null);
							recyclerView.setAdapter(adapter);
							Toast.makeText(getApplicationContext(), "Sorry, No data", Toast.LENGTH_LONG).show();
						}
					}
				});
			} finally {
				if (realm != null) {
					realm.close();
				}
			}
		}
	}
}
