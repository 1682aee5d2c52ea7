/*
 * Asks through a dialog whether to download content, then saves every media file for one sub menu
 * into the app's AllContent folder and records each file's local path on its Realm entry. Pressing
 * Yes starts Callmethod. Its background step reads the matching ImageViewRealmModel rows, checks
 * free storage and streams each URL to a file named by its content_id. When the task ends, its
 * UI-thread step calls downloadme, which lists the folder, turns each file name back into a
 * content_id, stores the absolute path on that entry and shows the outcome as a toast. Pressing No
 * instead shows one fixed image file if it exists.
 */
package com.quaridor.DownloadData;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.model.DataDownload;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends AppCompatActivity {
    /**
     * Assigned from ImageRealmController when a Callmethod is built; the background step and
     * downloadme open their own default instances instead.
     */
    Realm realm ;
    ImageView imageView;
    /**
     * Default ids handed to the download task; subMenuId must parse as an integer, since the
     * task's query calls Integer.valueOf on it.
     */
    String contentId="1";
    String subMenuId="1";
    String localimagepath="";
    TextView textView;
    public String imageu;
    ArrayList<ImageViewRealmModel> imageViewModelsTemp=new ArrayList<>();
    List<DataDownload> mDownload=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        textView=findViewById(R.id.text_view);
        mDownload=new ArrayList<>();
        imageViewModelsTemp=new ArrayList<>();
        imageView=findViewById(R.id.imageview_demo);
        // The confirm dialog is built and shown on every creation, so a recreated activity asks
        // again.
        alert_dai();
    }
    /**
     * Yes passes contentId and subMenuId to the download task; both start as "1". The dialog is
     * hidden, not dismissed, once the task has started.
     */
    public void alert_dai(){
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        Button buttonNo = dialogView.findViewById(R.id.buttonNo);
        Button buttonYes = dialogView.findViewById(R.id.buttonYES);
        buttonYes.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                try {
                    // The checked exceptions come from the constructor's signature; execute
                    // returns at once, so the dialog is hidden while the download is still
                    // running.
                    new Callmethod(DownloadActivity.this,contentId,subMenuId).execute();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                alertDialog.hide();
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // No starts no download and leaves the dialog open; it only loads the fixed image
                // below and shows a toast.
                viewImage();
                Toast.makeText(getApplicationContext(),"Click",Toast.LENGTH_LONG).show();
            }
        });
        alertDialog.show();
    }
    // Records the local path of each downloaded file on its matching content entry.
    public void downloadme(){
        textView.setVisibility(View.INVISIBLE);
        // Same folder the download task writes to, where each file is named by a content_id.
        final String path= getFilesDir().getAbsoluteFile()+File.separator+"AllContent";
        Log.d("Files", "Path: " + path);

        File[] files=new File(path).listFiles();
        // listFiles returns null when the folder does not exist yet, for example before any file
        // has been saved, so there is nothing to record.
        if (files == null) {
            return;
        }
        Log.d("Files", "Size: "+ files.length);
        for (int i = 0; i < files.length; i++)
        {
            Log.d("Files", "FileName:" + files[i].getName());
            Toast.makeText(getApplicationContext(),files[i].getName(),Toast.LENGTH_LONG);
            textView.setText(files[i].getName());
            // A Realm instance is opened and closed for each file on the calling thread, which is
            // the UI thread when this runs from onPostExecute.
            Realm realm=Realm.getDefaultInstance();
            RealmQuery<ImageViewRealmModel> query=realm.where(ImageViewRealmModel.class);
            // The file name is parsed as an Integer, so a file named 115 matches the entry whose
            // content_id is 115; a name that is not a number throws NumberFormatException here.
            query.equalTo("content_id",Integer.valueOf(files[i].getName()));
            final ImageViewRealmModel imagepath=query.findFirst();
            if(imagepath!=null){
                final int finalI = i;
                // executeTransaction commits synchronously, so the path is stored before
                // realm.close below; a file with no matching entry is left unrecorded.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // finalI copies the loop index because the anonymous Transaction can only
                        // read effectively final locals; files is captured the same way.
                        imagepath.setImagePath(files[finalI].getAbsolutePath());
                    }
                });
            }
            realm.close();
        }

    }
    public void viewImage(){
        // Absolute path inside the app's private data folder; when the file is absent the
        // ImageView keeps what it already shows.
        String filepath="/data/data/com.quaridor/files/AllContent/image/115";
        File fpath=new File(filepath);
        if(fpath.exists()){
            Bitmap myBitmap = BitmapFactory.decodeFile(fpath.getAbsolutePath());
            ImageView myImage = findViewById(R.id.imageview_demo);
            myImage.setImageBitmap(myBitmap);

        }
    }

    /**
     * Runs the downloads off the UI thread; its fields carry the outcome (result, message,
     * textView) from doInBackground to onPostExecute, which runs on the UI thread.
     */
    class Callmethod extends AsyncTask<String,String,String> {
        File thefile;
        /**
         * result and message are rewritten for each file, so after a completed loop they reflect
         * the last file handled; an exception ends the loop and sets the server message.
         */
        boolean result=false;
        String message="";
        TextView textView;
        InputStream inputfile=null;
        FileOutputStream outputfile=null;
        List<ImageViewRealmModel> list;
        File makeDir;
        int position;
        int Status=0;
        String contentId;
        String subMenuId;
        String filePath;
        private Context context;
        /**
         * mcontent_id is stored in contentId and msub_menu_id in subMenuId. Only subMenuId drives
         * the query.
         */
        public Callmethod(Context context,String mcontent_id, String msub_menu_id) throws URISyntaxException, MalformedURLException {
            this.subMenuId=msub_menu_id;
            this.contentId=mcontent_id;
            this.context=context;
            // Sets the activity's realm field, not a field of this task.
            realm = ImageRealmController.with(DownloadActivity.this).getRealm();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... aurl)
        {int count;
            // This runs on a worker thread, and Realm instances are bound to the thread that
            // opened them, so a new one is opened here. The transaction is cancelled right after
            // the query, so entries are only read.
            Realm workerRealm=Realm.getDefaultInstance();
            OutputStream output = null;
            InputStream input = null;
            workerRealm.beginTransaction();
            // Newest edate comes first, so files download in that order. A non-numeric subMenuId
            // throws here, outside the try.
            RealmResults<ImageViewRealmModel> imageTempList = workerRealm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(subMenuId)).findAllSorted("edate", Sort.DESCENDING);
            workerRealm.cancelTransaction();
            imageViewModelsTemp.clear();
            // With no matching entries nothing is downloaded, and result stays false with message
            // still empty.
            if (imageTempList.size() != 0)
            {
                try {
                    for(int i=0;i<imageTempList.size();i++)
                    {
                        ImageViewRealmModel imageTempModel = imageTempList.get(i);
                        imageu = imageTempModel.getSaudiovideopath();
                        int content_id = imageTempModel.getContent_id();
                        // getSaudiovideopath holds the remote address; a null or malformed value
                        // throws and jumps to the catch, which skips the remaining files.
                        URL theurl = new URL(imageu);
                        URLConnection connection = theurl.openConnection();
                        connection.connect();
                        // The length comes from this first connection's header and is -1 when the
                        // server sends none; the bytes are read through a second stream opened by
                        // openStream below.
                        int contentlenght = connection.getContentLength();
                        // download the file
                        input = new BufferedInputStream(theurl.openStream(), 8192);
                        // Output stream
                        String FOLDER = context.getFilesDir().getAbsoluteFile()+File.separator+"AllContent";
                        File dir = new File(FOLDER);
                        // mkdir creates only the last folder level, which is enough because
                        // getFilesDir returns a folder that already exists.
                        if (!dir.exists())
                        {
                            dir.mkdir();
                        }

                        // The file is named by content_id alone, e.g. content_id 115 gives
                        // AllContent/115, which downloadme later parses back; FileOutputStream
                        // overwrites a file left by an earlier run.
                        thefile = new File(dir,"/"+content_id);
                        output = new FileOutputStream(thefile.getAbsolutePath());
                        byte data[] = new byte[8192];
                        long available=0;
                        long total = 0;
                        // Free space is read with the API each version offers: block size times
                        // available blocks on 16 to 18, getAvailableBytes above 18; below 16,
                        // available stays 0.
                        int version=Build.VERSION.SDK_INT;
                        if (version >= Build.VERSION_CODES.JELLY_BEAN && version <= Build.VERSION_CODES.JELLY_BEAN_MR2)
                        {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            available = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
                        }
                        if(version>Build.VERSION_CODES.JELLY_BEAN_MR2)
                        {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            available = stat.getAvailableBytes();
                        }

                        // With available at 0 any positive length fails this check, while an
                        // unknown length of -1 always passes and then no progress is published.
                        if(available>=contentlenght)
                        {
                            while ((count = input.read(data)) != -1)
                            {
                                total += count;
                                // publishing the progress....
                                if (contentlenght > 0)
                                {
                                    // total is a long, so total * 100 stays in range for large
                                    // files; e.g. 4096 of 16384 bytes gives 409600 / 16384 = 25.
                                    publishProgress("" + (int) (total * 100 / contentlenght));
                                }
                                output.write(data, 0, count);
                            }
                            output.flush();
                            output.close();
                            input.close();
                            thefile.getAbsolutePath();
                            // textView is set only after a complete write, so the null check in
                            // onPostExecute skips the view when no file was saved.
                            textView=DownloadActivity.this.findViewById(R.id.text_view);
                            result=true;
                        }
                        else
                        {
                            // Nothing was written, and the empty file the stream created is
                            // deleted so downloadme records no path for it; the loop then moves on
                            // to the next entry.
                            Util.closeQuietly(output);
                            Util.closeQuietly(input);
                            thefile.delete();
                            result = false;
                            message = "Insufficient Storage Memory !!!";
                        }
                    }
                }
                catch (Exception e)
                {
                    // closeQuietly is used because either stream may still be null when the
                    // failure happens.
                    Util.closeQuietly(output);
                    Util.closeQuietly(input);
                    result=false;
                    message = "There is Some Problem on Server" ;
                    Log.e("Error: ", e.getMessage());
                }
            }

            // Closed on the worker thread that opened it, as Realm instances are tied to their
            // thread.
            workerRealm.close();
            return null;
        }
        @Override
        protected void onProgressUpdate(String... progress)
        {
        }
        @Override
        protected void onPostExecute(String unused)
        {
            if (textView != null) {
                textView.setText(unused);
            }
            // downloadme runs after every run, whether or not a file was saved, so files left in
            // the folder by earlier runs are recorded too.
            downloadme();
            if(result==true)
            {
                Toast.makeText(context,"Download Successfully !!",Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
        }
    }

}
