/*
 * Shows a two-column grid of image content read from Realm, filtered by language for section
 * views, and downloads each image not yet marked saved into the app's AllContent folder. onCreate
 * binds the views, then init reads the intent extras, picks a Realm query from the FROM extra and
 * hands the results to setRealmAdapter. setRealmAdapter builds the adapter and queues one
 * LongThread per unsaved image on the shared executor. A finished download posts a local "message"
 * broadcast, which the receiver (registered only between onResume and onPause) turns into an
 * isSave update in Realm. The search view forwards every query change to the adapter's filter.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.AllImageAdapter;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageViewActivity extends Activity {

    private String[] optionName = null;
    private int[] optionIcons = null;
    RecyclerView recyclerView;
    ImageView ivBack;
    TextView tvTitle,tvErrorMsg;
    Switch switchLang;
    SearchView etSearch;
    View includeProgress;
    LinearLayout linearLangSwitch,layoutError;
    GridLayoutManager gridLayoutManager;
    AllImageAdapter allImageAdapter;
    /**
     * Ids and source tag copied from the intent extras as strings; setRealmAdapter parses
     * strParentID and strSubMenuID with Integer.parseInt, so both must hold numeric text whenever
     * rows are found.
     */
    String strParentID = "", strSubMenuID = "",eventID = "", from="";
    Realm realm;
    ThreadPoolExecutor executor;
    /**
     * init sizes the executor from this value: core size is this times 100 and maximum is this
     * times 10000, so 4 cores give 400 and 40000.
     */
    int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * Rows handed to the adapter; cleared and refilled on every setRealmAdapter call.
     */
    ArrayList<ImageViewRealmModel> imageViewModelsTemp = new ArrayList<>();


    /**
     * Sets isSave on the row whose content_id matches the broadcast CONTENT_ID: 1 when TO_SAVE is
     * true, 0 otherwise, inside a Realm transaction. LocalBroadcastManager delivers it on the main
     * thread, the same thread that opened realm in init.
     */
    private BroadcastReceiver bReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d("broadcast_content", intent.getIntExtra(Constant.CONTENT_ID,0)+"");
                Log.d(Constant.TO_SAVE, String.valueOf(intent.getBooleanExtra(Constant.TO_SAVE,false)));
                if (intent.getBooleanExtra(Constant.TO_SAVE,true)){
                    ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class).equalTo("content_id", intent.getIntExtra(Constant.CONTENT_ID,0)).findFirst();
                    realm.beginTransaction();
                    contentModel.setIsSave(1);
                    realm.commitTransaction();
                }else {
                    ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class).equalTo("content_id", intent.getIntExtra(Constant.CONTENT_ID,0)).findFirst();
                    realm.beginTransaction();
                    contentModel.setIsSave(0);
                    realm.commitTransaction();
                }

            }
        }
    };

    /**
     * Listens for the "message" action that LongThread.sendBroadcast uses; because onPause
     * unregisters it, completions that arrive while paused do not update Realm.
     */
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(bReceiver, new IntentFilter("message"));
    }
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);
        recyclerView = findViewById(R.id.recyclerView);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvErrorMsg = findViewById(R.id.tvErrorMsg);
        switchLang = findViewById(R.id.switchLang);
        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        layoutError = findViewById(R.id.layoutError);
        includeProgress = findViewById(R.id.includeProgress);
        etSearch = findViewById(R.id.et_Search);
        // Two images per row.
        gridLayoutManager = new GridLayoutManager(ImageViewActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // init needs the views bound above, because it sets the title, the switch listener and the
        // adapter on them.
        init();

    }


    /**
     * Reads the extras, opens Realm and builds the download pool, then loads the first list in
     * English. getIntent().getExtras() must be non-null, and an absent key becomes the text "null"
     * through String.valueOf.
     */
    private void init() {
        strParentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));
        strSubMenuID = String.valueOf(getIntent().getExtras().get(Constant.SUB_MENU_ID));
        eventID = String.valueOf(getIntent().getExtras().get(Constant.EVENT_ID));
        from = String.valueOf(getIntent().getExtras().get(Constant.FROM));
        tvTitle.setText(String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD)));
        realm = ImageRealmController.with(App.getInstance()).getRealm();
        // Threads above the core count are kept 1440 minutes. Because the LinkedBlockingQueue is
        // unbounded, the pool does not grow past its core size, so the core count limits how many
        // downloads run at once.
        executor = new ThreadPoolExecutor(NUMBER_OF_CORES * 100, NUMBER_OF_CORES * 10000, 1440, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());

        // Parent Greetings_ID hides the language switch.
        if (strParentID.equals(String.valueOf(Constant.Greetings_ID))) {
            linearLangSwitch.setVisibility(View.GONE);
        } else {
            linearLangSwitch.setVisibility(View.VISIBLE);
        }

        // Section and sub-section lists come from getSubImage and are filtered by language in
        // setRealmAdapter; toggling the switch re-queries and rebuilds the adapter, with checked
        // meaning Hindi.
        if (from.equals(Constant.FROM_SECTION) || from.equals(Constant.FROM_SUB_SECTION)) {
            setRealmAdapter(ImageRealmController.with(App.getInstance()).getSubImage( Integer.valueOf(strSubMenuID)), Constant.English);

            switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setRealmAdapter(ImageRealmController.with(App.getInstance()).getSubImage( Integer.valueOf(strSubMenuID)), Constant.Hindi);
                    } else {
                        setRealmAdapter(ImageRealmController.with(App.getInstance()).getSubImage( Integer.valueOf(strSubMenuID)), Constant.English);
                    }
                }
            });
        } else if (from.equals(Constant.FROM_EVENT)) {

            // My content is looked up by the parent id itself, and this branch passes
            // Constant.English for both switch states.
            if (strParentID.equalsIgnoreCase(String.valueOf(Constant.My_Content_ID))) {
                setRealmAdapter(ImageRealmController.with(App.getInstance()).getMyContentImage(Integer.valueOf(strParentID)), Constant.English);
                switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            setRealmAdapter(ImageRealmController.with(App.getInstance()).getMyContentImage( Integer.valueOf(strParentID)), Constant.English);
                        } else {
                            setRealmAdapter(ImageRealmController.with(App.getInstance()).getMyContentImage( Integer.valueOf(strParentID)), Constant.English);
                        }
                    }
                });
            } else {
                // Event images are looked up by sub-menu id and event id. Here the language value
                // only reaches the adapter, because setRealmAdapter filters by language for
                // sections only.
                setRealmAdapter(ImageRealmController.with(App.getInstance()).getEventImage( Integer.valueOf(strSubMenuID), Integer.valueOf(eventID)), Constant.English);
                switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            setRealmAdapter(ImageRealmController.with(App.getInstance()).getEventImage( Integer.valueOf(strSubMenuID), Integer.valueOf(eventID)), Constant.Hindi);
                        } else {
                            setRealmAdapter(ImageRealmController.with(App.getInstance()).getEventImage( Integer.valueOf(strSubMenuID), Integer.valueOf(eventID)), Constant.English);
                        }
                    }
                });
            }
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Binds the search view to this activity's searchable configuration and lets it span the
        // full width.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        etSearch.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        etSearch.setMaxWidth(Integer.MAX_VALUE);

        // Both submit and each keystroke filter the current adapter, which stays null until
        // setRealmAdapter first finds rows; returning false leaves the default handling in place.
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (allImageAdapter != null) {
                    allImageAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (allImageAdapter != null) {
                    allImageAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Copies the Realm results into imageViewModelsTemp. For section or sub-section sources it
     * keeps only rows whose language matches langType, ignoring case; for other sources it keeps
     * every row. For example, rows English, Hindi, English with langType English leave two. A
     * non-empty list gets a new adapter; an empty one shows NO_DATA and leaves the previous
     * adapter in place.
     */
    public void setRealmAdapter(RealmResults<ImageViewRealmModel> contents, String langType) {
        imageViewModelsTemp.clear();
        for (int i = 0; i < contents.size(); i++) {
            ImageViewRealmModel contentModel = contents.get(i);
            if (from.equals(Constant.FROM_SECTION) || from.equals(Constant.FROM_SUB_SECTION)) {
                if (contentModel.getLanguage().equalsIgnoreCase(langType)) {
                    imageViewModelsTemp.add(contentModel);
                }
            } else {
                imageViewModelsTemp.add(contentModel);
            }
        }

        if (imageViewModelsTemp.size() != 0) {
            allImageAdapter = new AllImageAdapter(ImageViewActivity.this,imageViewModelsTemp,null, ImageViewActivity.this, Integer.parseInt(strParentID),Integer.parseInt(strSubMenuID),langType,from,eventID);
            recyclerView.setAdapter(allImageAdapter);
            // Download images that are not saved locally yet
            for(int i =0;i<imageViewModelsTemp.size();i++){
                if(imageViewModelsTemp.get(i).getSaudiovideopath()!=null) {
                    // Spaces become %20 so that URL can open the path, e.g. "a b.jpg" becomes
                    // "a%20b.jpg".
                    String path = "" + imageViewModelsTemp.get(i).getSaudiovideopath().replace(" ", "%20");
                    // Queues a download only for rows not yet saved and only when the network
                    // check passes. The Handler is created here, on the calling thread, so
                    // LongThread posts its completion back to that thread.
                    if(imageViewModelsTemp.get(i).getIsSave()==0 && Util.isNetworkEnabled(ImageViewActivity.this))
                        executor.execute(new LongThread(i, path, new Handler(),imageViewModelsTemp.get(i).getContent_id()));
                }
            }
        } else {
            Util.showToast(Constant.NO_DATA,ImageViewActivity.this);
        }
    }

    /**
     * Download task for one image: run fetches and stores the bitmap through getBitmap, then posts
     * a message to the handler given at construction, using the list index as its what.
     */
    class LongThread implements Runnable {
        public static final String TAG = "download";
        int threadNo;
        Handler handler;
        String imageUrl;
        /**
         * Also used as the file name under AllContent and as the id sent in the broadcast.
         */
        int contentId;

        public LongThread() {
        }
        public LongThread(int no, String imageUrl, Handler handler, int ContentID) {
            threadNo = no;
            this.handler = handler;
            this.imageUrl = imageUrl;
            contentId = ContentID;
        }

        @Override
        public void run() {
            Log.i(TAG, "Starting Thread : " + threadNo);
            getBitmap(imageUrl);

            sendMessage(threadNo, "Thread Completed");
            Log.i(TAG, "Thread Completed " + threadNo);
        }

        public void sendMessage(int what, String msg) {
            // obtainMessage ties the message to this handler, so sendToTarget queues it on that
            // handler's looper thread.
            handler.obtainMessage(what, msg).sendToTarget();
        }
        /**
         * Each download uses its own file and streams. All exceptions are caught here, and the
         * broadcast is sent only if writing completes without one.
         */
        private Bitmap getBitmap(String url) {
            Bitmap bm = null;
            try {
                URL aURL = new URL(url);
                InputStream urlStream = aURL.openStream();
                try {
                    // Decodes straight from the network stream, which the finally block closes
                    // even if decoding throws; decodeStream returns null for data it cannot
                    // decode.
                    bm = BitmapFactory.decodeStream(urlStream);
                } finally {
                    urlStream.close();
                }
                // The file receives bytes produced by Util.getBytes(bm), not the raw downloaded
                // stream.
                InputStream inputfile = new ByteArrayInputStream(Util.getBytes(bm));
                File path = getFilesDir();
                // Each file goes under the app's private files directory in AllContent and is
                // named by its content id, e.g. content 42 maps to files/AllContent/42.
                File directory = new File(path.getAbsoluteFile() + File.separator + "AllContent");

                if (!directory.exists()) {
                    directory.mkdir();
                }
                File thefile = new File(directory, "" + File.separator + contentId);
                Log.e("Content File", thefile.getAbsolutePath());
                // An existing file is deleted here; the FileOutputStream below creates it again.
                if (thefile.exists()) {
                    thefile.delete();
                } else {
                    try {
                        thefile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileOutputStream outputfile = null;
                try {
                    outputfile = new FileOutputStream(thefile);
                    while (inputfile.read(Util.getBytes(bm)) > 0) {
                        outputfile.write(Util.getBytes(bm));
                    }
                    // Reached only after the write loop ends without throwing; the receiver then
                    // marks the row saved.
                    sendBroadcast(contentId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputfile != null) {
                        outputfile.close();
                    }
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the decoded bitmap, or null if fetching failed; run ignores the value.
            return bm;
        }

        public void sendBroadcast(int contentId, boolean isSave) {
            Intent intent = new Intent("message"); //put the same message as in the filter you used in the activity when registering the receiver
            intent.putExtra(Constant.CONTENT_ID, contentId);
            intent.putExtra(Constant.TO_SAVE, isSave);
            // Uses the application context's LocalBroadcastManager, the same singleton the
            // activity registers with, so the intent reaches bReceiver while the activity is
            // resumed.
            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
        }

        public void updateDataInRealm(int contentId) {
            try {
                realm = ImageRealmController.with(App.getInstance()).getRealm();
                realm.refresh();
                ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class).equalTo("content_id", contentId).findFirst();
                contentModel.setIsSave(1);
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Removes the cache directory and its contents through deleteDir; any exception is swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: every child must be deleted before the directory itself, and the first
     * failure stops the walk and returns false. A plain file skips the loop and is deleted
     * directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return Objects.requireNonNull(dir).delete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets queued and running downloads finish but accepts no new ones; their
        // broadcasts find no receiver once onPause has run.
        executor.shutdown();
    }
}
