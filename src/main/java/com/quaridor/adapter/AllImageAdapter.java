/*
 * Shows content rows in a RecyclerView and turns a tapped row's image into a personalised picture.
 * Rows come from filterArrListAllData, which starts as the same list object as arrListAllData and
 * is replaced by getFilter; bindView loads each row's URL with Picasso. A tap either opens the URL
 * as a PDF or copies recipient, salutation, colour and checkbox choices into shared fields.
 * GetImageFormURL then downloads the image, draws those fields, the stored profile block, logo,
 * optional header and a watermark on it, saves it as a cache PNG and starts the next activity.
 * RetriveData's constructor loads that profile before the adapter's constructor returns.
 */
package com.quaridor.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.App;
import com.quaridor.bimagyan.FrameActivity;
import com.quaridor.bimagyan.FullImageActivity;
import com.quaridor.bimagyan.SmartFullImageActivity;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.PersonalizeRealmModel;
import com.quaridor.model.ProfileData;
import com.quaridor.model.RowData;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.realm.ProfileRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.Util;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public class AllImageAdapter<T extends RealmObject> extends RecyclerView.Adapter<AllImageAdapter<T>.ViewHolder> implements Filterable {
    /**
     * Static, so the recipient name typed in a dialog outlives this adapter and is prefilled the
     * next time either dialog opens, even from a new adapter instance.
     */
    private static String rName;
    /**
     * Colour of the row being processed. The text and border methods only test it against
     * Constant.WHITE (white paint, otherwise black), but the watermark methods pass it to
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse, so it
     * must hold a colour name or hex value parseColor accepts.
     */
    private String mPColor = "Black";
    /**
     * Static salutation drawn above the recipient name: "Dear" or "Respected" from the radio
     * buttons, "" for none, or the typed text when "Other" was picked. It is null until the first
     * dialog or My Content click, which is why ProcessingBitmapNew* guard it; the header overlays
     * also read it to pick their top offset.
     */
    private static String rHeading;
    /**
     * Recipient name from the last OK press. The ProcessingBitmapNew* methods draw the salutation
     * and name only when it is non-empty, and the My Content click path clears it to "" so nothing
     * is drawn there.
     */
    private String receiverName = "";
    /**
     * Closing line drawn first in formatAddressPersonal; the bottom-up layout in
     * formatAddressContent does not draw it.
     */
    private String regards = "With Best Regards,";
    /**
     * This and the next four fields hold placeholder text that stays in place when no profile is
     * stored; RetriveData's constructor overwrites them with the profile's name, designation,
     * combined mobile string, email and website, and the address and watermark methods draw
     * whatever they hold.
     */
    private String textFullName = "textFullName";
    private String subHeading = "subHeading";
    private String mob = "mob";
    private String email = "email";
    private String rWebsite = "website";
    private ArrayList<ImageViewRealmModel> realmModelArrayList;
    private Context context;
    private Activity activity;
    /**
     * Decoded from the profile's footer and header image bytes. While null, the logo getters fall
     * back to bundled asset images, so a profile without images still gets a logo and header.
     */
    private Bitmap bitmapLogo, bitmapHeader;
    /**
     * Static, so the two checkbox states persist between dialogs: headerV decides whether the
     * header bitmap is overlaid, and whatsapp_chk prefills the WhatsApp checkbox and is mirrored
     * into whatsappCheckText.
     */
    private static boolean watermark_chk = false, headerV = false, whatsapp_chk = false;
    private int parentID, subMenuID;
    private ArrayList<ImageViewRealmModel> dashBoardOptions;
    /**
     * Top of the bottom logo. overlayPersonal and overlayContent recompute it, and
     * formatAddressContent writes it too, so it holds whichever value was written last.
     */
    private int printImage = 0;
    private String language = "";
    private ProfileRealmController custRealm;
    private RealmResults<ProfileData> detailRealms;
    /**
     * Text form of whatsapp_chk ("true" or "false") sent to the next activity as the
     * WHATSAPP_Check extra. It is empty until a dialog's OK button sets it, and the My Content
     * path leaves it as it was.
     */
    public String whatsappCheckText = "";
    /**
     * Set by RetriveData's constructor. Every click path checks it inside the Picasso callback and
     * shows a "fill profile" toast instead of rendering when it is false.
     */
    private Boolean isProfieDetailAvailable = false;
    RowData item;
    /**
     * Holds the Target of the latest click. Picasso keeps only a weak reference to targets, so
     * without this strong reference the target could be collected before onBitmapLoaded fires and
     * the click would silently do nothing.
     */
    private Target clickTarget;

    private ImageView img;
    private TextView tvHeading;
    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;
    /**
     * navigateFrom chooses the row layout and, together with parentID, which click path runs;
     * equals is called on it, so it must not be null.
     */
    String navigateFrom = "", eventID = "";
    /**
     * Written in onCreateViewHolder each time a row is inflated and read in onClick, so it applies
     * to the whole adapter rather than to a single row.
     */
    Boolean isLICSection = false;
    /**
     * Adapter position of the last tapped row. The dialog buttons, GetImageFormURL and the intent
     * methods read it later, so it must still index filterArrListAllData when they run; a filter
     * change in between shifts which row they read.
     */
    int clickPosition;

    /**
     * Result of the last downloadFile call: reset at its start and set in each catch, then read by
     * DownloadFile.onPostExecute to choose between opening the file and a toast with errorMsg.
     */
    String errorMsg = "";
    Boolean doesErrorExist = false;
    /**
     * Shown by DownloadFile.onPreExecute and dismissed in its onPostExecute; public and shared, so
     * overlapping downloads replace each other's reference.
     */
    public ProgressDialog progressDialog;
    /**
     * Subfolder of the cache directory that DownloadFile writes PDFs into and later reopens them
     * from.
     */
    String FOLDER = "BimaGyan pdf";
    ArrayList<RowData> localRowDataArrLst = new ArrayList<>();
    private ArrayAdapter<CharSequence> arrayHeading;
    Realm realm;
    boolean isSearched = false;
    /**
     * Copy buffer size for downloadFile: 1024 × 1024 = 1,048,576 bytes per read.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private File thefile;
    private ArrayList<PersonalizeRealmModel> personaliseRealmModelArrayList;
    private CustomerDetails customerDetails = new CustomerDetails();
    /**
     * arrListAllData is the unfiltered source that getFilter searches; filterArrListAllData is
     * what the adapter counts, binds and indexes on click.
     */
    ArrayList<RowData> arrListAllData;
    ArrayList<RowData> filterArrListAllData;

    /**
     * Stores the lists, IDs, language and navigation source, then starts RetriveData. The profile
     * fields are read in RetriveData's constructor on the calling thread, so they are already set
     * when this constructor returns; only the Realm lookup in doInBackground runs on a worker.
     */
    public AllImageAdapter(Context context,
                           ArrayList<ImageViewRealmModel> realmModelArrayList,
                           ArrayList<RowData> arrayList,
                           Activity activity,
                           int parentID, int subMenuID, String language, String navigateFrom, String eventID) {

        this.realmModelArrayList = realmModelArrayList;
        this.context = context;
        this.activity = activity;
        this.parentID = parentID;
        this.subMenuID = subMenuID;
        this.language = language;
        this.navigateFrom = navigateFrom;
        this.eventID = eventID;

        dashBoardOptions = realmModelArrayList;

        // Both fields start as the same list object, so a clear or add through one is seen through
        // the other until publishResults assigns a different list.
        arrListAllData = arrayList;
        filterArrListAllData = arrayList;
        // From API 11 on, executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel
        // with other AsyncTasks instead of queueing it on the serial default executor.
        RetriveData retreiveData = new RetriveData(String.valueOf(subMenuID), realmModelArrayList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            retreiveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            retreiveData.execute();
    }

    /**
     * Inflates the LIC layout when navigateFrom equals Constant.LIC_Circulars, otherwise the image
     * row layout, and records the choice in isLICSection for onClick.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (navigateFrom.equals(Constant.LIC_Circulars)) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_lic_item, viewGroup, false);
            isLICSection = true;
        } else {
            isLICSection = false;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_imageview_row, viewGroup, false);
        }
        return new ViewHolder(view);
    }


    /**
     * Fills a holder from Realm results at the given position, but only when ImageRealmController
     * reports stored images. The heading is always set; rows under Constant.LIC_CIRCULAR_ID get no
     * image, an isSave of 0 gives the placeholder, and any other value loads the cached file
     * through retriveImages.
     */
    private void setImageRealm(ViewHolder holder, RealmResults<ImageViewRealmModel> realmResults, int position, String agentName) {
        if (ImageRealmController.with(App.getInstance()).hasImages()) {
            // An empty result only produces the NO_DATA toast; the holder keeps whatever it showed
            // before.
            if (realmResults.size() != 0) {
                holder.tvHeading.setText(realmResults.get(position).getHeading_name());
                if (parentID != Constant.LIC_CIRCULAR_ID) {
                    if (realmResults.get(position).getIsSave() == 0) {
                        holder.img.setImageResource(R.drawable.imageplaceholder);
                    } else {
                        retriveImages(holder, realmResults.get(position).getContent_id());
                    }
                }
            } else {
                Util.showToast(Constant.NO_DATA, context);
            }
        }


    }

    /**
     * Loads the stored profile into the adapter's text and bitmap fields. All of that happens in
     * the constructor on the caller's thread; doInBackground only fetches a Realm, and
     * onPostExecute does nothing extra.
     */
    class RetriveData extends AsyncTask<Void, Void, Void> {
        String subMenuId;
        ArrayList<ImageViewRealmModel> realmModelArrayLst;

        RetriveData(String subMenuId, ArrayList<ImageViewRealmModel> realmModelArrayLst) {
            this.subMenuId = subMenuId;
            this.realmModelArrayLst = realmModelArrayLst;

            // detailRealms.get(0) below assumes at least one record once hasDetail is true, and
            // getDetail is looked up by that first record's first name.
            detailRealms = ProfileRealmController.with(App.getInstance()).getCustomerDetails();
            custRealm = ProfileRealmController.with(App.getInstance());
            if (custRealm.hasDetail()) {
                ProfileData realmData;
                realmData = ProfileRealmController.with(App.getInstance()).getDetail(detailRealms.get(0).getFirstName());
                textFullName = realmData.getFirstName();
                subHeading = realmData.getDesignation();
                mob = realmData.getMobile();
                // A second number other than null or "0" is appended: mob "111" with mobile2 "222"
                // becomes "111 / 222", and ProcessingBitmap later keeps only the part before "/",
                // which is "111 " with its trailing space.
                if (realmData.getMobile2() != null && !realmData.getMobile2().equals("0")) {
                    mob = mob + " / " + realmData.getMobile2();
                } else {
                    mob = realmData.getMobile();
                }
                email = realmData.getEmail();
                rWebsite = realmData.getWebsite();
                // decodeByteArray returns null for bytes it cannot decode, which leaves bitmapLogo
                // null and makes getLogoPersonal and getLogoContent use the bundled asset instead.
                if (realmData.getFooterImage() != null) {
                    bitmapLogo = BitmapFactory.decodeByteArray(realmData.getFooterImage(), 0, realmData.getFooterImage().length);
                }
                if (realmData.getHeaderImage() != null) {
                    bitmapHeader = BitmapFactory.decodeByteArray(realmData.getHeaderImage(), 0, realmData.getHeaderImage().length);
                }
                isProfieDetailAvailable = true;
            } else {
                isProfieDetailAvailable = false;
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The only work done off the main thread; the Realm it stores in the adapter's realm
            // field was obtained on the worker thread.
            realm = ImageRealmController.with(App.getInstance()).getRealm();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Rebuilds filterArrListAllData from Realm for one sub menu, newest edate first, then fills
     * one holder from row pos in onPostExecute. The query and list rebuild run in the constructor
     * on the caller's thread, and the language filter comes from the adapter's language field.
     */
    class LocalRetriveDataTask extends AsyncTask<Void, Void, Void> {
        String subMenuId;
        String lang;
        int pos;
        AllImageAdapter.ViewHolder viewHolder;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ImageViewRealmModel> realmResults;

        LocalRetriveDataTask(String subMenuId, String lang, int pos, AllImageAdapter.ViewHolder viewHolder) {
            this.subMenuId = subMenuId;
            this.lang = lang;
            // Integer.valueOf throws NumberFormatException if subMenuId is not a whole number,
            // before any list change happens.
            realmResults = Realm.getDefaultInstance().where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(subMenuId)).equalTo("language", language).findAllSorted("edate",
                    Sort.DESCENDING);
            this.pos = pos;
            this.viewHolder = viewHolder;
            // Clearing first means the rebuilt list holds only this query's rows; while the two
            // list fields still share one object, the unfiltered list is emptied and refilled as
            // well.
            filterArrListAllData.clear();
            // When the whole ImageViewRealmModel table is empty the list stays cleared and no
            // toast is shown; a non-empty table with no matching rows shows NO_DATA instead.
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty()) {
                if (realmResults.size() != 0) {
                    for (int i = 0; i < realmResults.size(); i++) {
                        // isSave is stored as a string here and parsed back with Integer.valueOf
                        // in onPostExecute, so the two must stay in step.
                        filterArrListAllData.add(new RowData(String.valueOf(realmResults.get(i).getContent_id()), realmResults.get(i).getHeading_name(),
                                String.valueOf(realmResults.get(i).getIsSave()), realmResults.get(i).getSaudiovideopath(), realmResults.get(i).getColor()));
                    }
                } else {
                    Util.showToast(Constant.NO_DATA, context);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // pos must be below the rebuilt size; get(pos) throws IndexOutOfBoundsException
            // otherwise.
            if (filterArrListAllData.size() != 0) {
                viewHolder.tvHeading.setText(filterArrListAllData.get(pos).getHeadingName());
                if (parentID != Constant.LIC_CIRCULAR_ID) {
                    // "0" shows the placeholder; any other number reads the cached image file for
                    // that content id.
                    if (Integer.valueOf(filterArrListAllData.get(pos).getIsSave()) == 0) {
                        viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                    } else {
                        retriveImages(viewHolder, Integer.valueOf(filterArrListAllData.get(pos).getContentId()));
                    }
                }
            }
        }
    }

    /**
     * Same rebuild-and-fill flow as LocalRetriveDataTask, but the Realm query is keyed by eventid
     * instead of sub_menu_id.
     */
    class GreetingSectionLocalRetriveDataTask extends AsyncTask<Void, Void, Void> {
        String eventId;
        String lang;
        int pos;
        AllImageAdapter.ViewHolder viewHolder;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ImageViewRealmModel> realmResults;

        GreetingSectionLocalRetriveDataTask(String eventId, String lang, int pos, AllImageAdapter.ViewHolder viewHolder) {
            this.eventId = eventId;
            this.lang = lang;
            // eventId must parse as an integer; the results are also filtered by the adapter's
            // language field and sorted newest edate first.
            realmResults = Realm.getDefaultInstance().where(ImageViewRealmModel.class).equalTo("eventid", Integer.valueOf(eventId)).equalTo("language", language).findAllSorted("edate",
                    Sort.DESCENDING);

            this.pos = pos;
            this.viewHolder = viewHolder;
            filterArrListAllData.clear();
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty()) {
                if (realmResults.size() != 0) {
                    for (int i = 0; i < realmResults.size(); i++) {
                        filterArrListAllData.add(new RowData(String.valueOf(realmResults.get(i).getContent_id()), realmResults.get(i).getHeading_name(),
                                String.valueOf(realmResults.get(i).getIsSave()), realmResults.get(i).getSaudiovideopath(), realmResults.get(i).getColor()));
                    }
                } else {
                    Util.showToast(Constant.NO_DATA, context);
                }
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (filterArrListAllData.size() != 0) {
                viewHolder.tvHeading.setText(filterArrListAllData.get(pos).getHeadingName());
                if (parentID != Constant.LIC_CIRCULAR_ID) {
                    if (Integer.valueOf(filterArrListAllData.get(pos).getIsSave()) == 0) {
                        viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                    } else {
                        retriveImages(viewHolder, Integer.valueOf(filterArrListAllData.get(pos).getContentId()));
                    }
                }
            }
        }
    }

    /**
     * This method will DOWNLOAD the Pdf File from Server
     *
     * @param fileURL    PDF File URL
     * @param fileToCopy PDF Object To Copy/Store File
     */
    public void downloadFile(String fileURL, File fileToCopy) {
        // The flags are reset first so that after this call they describe only this download;
        // DownloadFile.onPostExecute reads them once doInBackground returns.
        try {
            doesErrorExist = false;
            errorMsg = "";
            FileOutputStream fileoutput = null;
            // Only spaces are escaped: "a b.pdf" becomes "a%20b.pdf", while other characters pass
            // to URL unchanged.
            fileURL = fileURL.replace(" ", "%20");
            URL url = new URL(fileURL);
            HttpURLConnection urlconnection = (HttpURLConnection) url.openConnection();
            urlconnection.connect();
            // HttpURLConnection throws FileNotFoundException here for a 404 or 410 response, which
            // lands in the first catch with the "File not found" message.
            InputStream input = urlconnection.getInputStream();
            fileoutput = new FileOutputStream(fileToCopy);
            int totalsize = urlconnection.getContentLength();
            byte[] buffer = new byte[MEGABYTE];
            int bufferlength = 0;
            // Copies up to MEGABYTE bytes per read into the target file until read stops returning
            // a positive count.
            while ((bufferlength = input.read(buffer)) > 0) {
                fileoutput.write(buffer, 0, bufferlength);
            }
            fileoutput.close();
        } catch (FileNotFoundException e) {
            doesErrorExist = true;
            errorMsg = "File not found";
            e.printStackTrace();
        } catch (MalformedURLException e) {
            doesErrorExist = true;
            errorMsg = "Malfunctioned URL";
            e.printStackTrace();
        } catch (IOException e) {
            doesErrorExist = true;
            errorMsg = "IO Exception";
            e.printStackTrace();
        }
    }

    /**
     * This AsyncTask Class will DOWNLOAD FILE (PDF File) form the server
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        /**
         * Expects execute(url, fileName). pdfName is written in doInBackground and read again in
         * onPostExecute to rebuild the path of the file just written.
         */
        String pdfName = "";

        @Override
        protected Void doInBackground(String... arg) {
            String fileURL = arg[0];
            pdfName = arg[1];
            // mkdir returns false when the folder already exists; the result is ignored, so an
            // existing folder is simply reused.
            String filePath = context.getCacheDir().toString();
            File folder = new File(filePath, FOLDER);
            folder.mkdir();
            File pdfFile = new File(folder, pdfName.trim());
            try {
                // createNewFile returns false for an existing file; the FileOutputStream opened in
                // downloadFile truncates it anyway, so an old copy is overwritten.
                pdfFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Runs on the worker thread and only sets doesErrorExist and errorMsg; all user-facing
            // feedback waits for onPostExecute on the UI thread.
            downloadFile(fileURL, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Closes the dialog opened in onPreExecute, whether or not the download succeeded.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!doesErrorExist) {
                try {
                    File file = new File(context.getCacheDir().getPath() + "/" + FOLDER + "/" + pdfName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(context, "com.bimagyan.fileprovider", file);
                        Log.d("HERE!!", uri.toString());
                        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
                        pdfOpenIntent.setDataAndType(uri, "application/pdf");
                        pdfOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(pdfOpenIntent);
                    } else {
                        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
                        pdfOpenIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
                        pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(pdfOpenIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Reached when no installed app can handle a PDF view intent.
                    Toast.makeText(context, "PDF Reader Application Not Installed !!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // errorMsg holds the message set by the catch in downloadFile that fired.
                Util.showToast(errorMsg, context);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
            // download.
            progressDialog = ProgressDialog.show(context, "Please Wait !!!", "Downloading File From Server");
        }
    }

    /**
     * Reads the row at position into item and mPColor, then hands the actual drawing to
     * holder.bindView. Both try blocks only print their exceptions, so a failing row keeps
     * whatever the recycled view showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            item = filterArrListAllData.get(position);

            String imgURL = item.getUrl().replace(" ", "%20");
            // mPColor is overwritten on every bind and therefore holds the colour of the last
            // bound row; each click path reloads it from the tapped row before rendering.
            mPColor = item.getColor();
            ImageViewRealmModel data = new ImageViewRealmModel();
            try {

                holder.bindView(position, holder);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the cached image bytes of a content item into the holder, or asks for a re-save when they are unreadable
    private void retriveImages(ViewHolder holder, int contentId) {
        // Cache file name is "AllContent" plus the id, so content id 42 reads
        // cacheDir/AllContent42.
        File file = new File(context.getCacheDir().getAbsoluteFile() + File.separator + "AllContent" + contentId);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The buffer is sized from the file length, cast to int, and filled by a single read
            // call.
            byte[] bytes = new byte[(int) file.length()];
            fileInputStream.read(bytes);
            // When the bytes do not decode, the placeholder is shown and a local "message"
            // broadcast carries the content id with TO_SAVE false to whichever receiver is
            // registered for it.
            if (Util.byteToBitmap(bytes) == null) {
                holder.img.setImageResource(R.drawable.imageplaceholder);
                Intent intent = new Intent("message");
                intent.putExtra(Constant.CONTENT_ID, contentId);
                intent.putExtra(Constant.TO_SAVE, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                holder.img.setImageBitmap(Util.byteToBitmap(bytes));
            }
            new String(bytes);
        } catch (FileNotFoundException e) {
            // A missing cache file shows the placeholder without any broadcast.
            System.out.println("File not found" + e);
            holder.img.setImageResource(R.drawable.imageplaceholder);
        } catch (IOException e) {
            System.out.println("Exception while reading file " + e);
        } finally {
            // The stream is closed in finally so it is released on success and on every caught
            // failure.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    System.out.println("Error while closing stream: " + e);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search or a Local*RetriveDataTask rebuild changes the row
        // count.
        return filterArrListAllData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<RowData> resultList;
                // An empty query returns arrListAllData itself rather than a copy, so after
                // clearing a search both fields again share one list.
                if (charString.isEmpty()) {
                    isSearched = false;
                    resultList = arrListAllData;
                } else {
                    isSearched = true;
                    ArrayList<RowData> filteredList = new ArrayList<>();
                    for (RowData row : arrListAllData) {
                        // Case-insensitive substring match on the heading: query "Plan" keeps
                        // "Child plan" because both sides are lowercased before contains.
                        if (row.getHeadingName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A non-empty search gives filterArrListAllData a new list, so from then on the
                // two fields no longer share one object and clickPosition indexes the filtered
                // rows.
                filterArrListAllData = (ArrayList<RowData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds a row's image and heading views and acts as the click listener for the whole row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img;

        private TextView tvHeading;


        public ViewHolder(View view) {
            super(view);
            // Applies the OpenSans font across the inflated row's views before the children are
            // looked up.
            FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");
            img = view.findViewById(R.id.img);
            tvHeading = view.findViewById(R.id.tvHeading);

            // The whole row is clickable, not just the image.
            view.setOnClickListener(this);
        }

        /**
         * Sets the heading at once and loads the row's URL into the image through a Picasso
         * Target, showing the placeholder while loading; a failed load only logs and leaves the
         * placeholder in place.
         */
        public void bindView(int position, final ViewHolder viewHolder) {
            // The "" prefix forces a String; spaces become %20 as in onBindViewHolder.
            String url = "" + filterArrListAllData.get(position).getUrl().replace(" ", "%20");
            viewHolder.tvHeading.setText(filterArrListAllData.get(position).getHeadingName());
            Target target = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    viewHolder.img.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        Log.d("onBitmapFailed", errorDrawable.toString());
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // Called before loading starts, so a recycled view never shows the previous
                    // row's picture while the new one loads.
                    viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                    if (placeHolderDrawable != null) {
                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                    }
                }
            };
            // Tagging the view with the Target keeps a strong reference to it for as long as the
            // view lives; Picasso holds targets weakly, so without this the load could be dropped
            // before onBitmapLoaded runs.
            img.setTag(target);
            Picasso.with(context).load(url).into(target);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and the get calls below then throw
            // IndexOutOfBoundsException.
            clickPosition = getAdapterPosition();
            final String imgUrl;
            // Both branches build the same escaped URL, so the network state does not change
            // imgUrl.
            if (Util.isNetworkEnabled(context)) {
                imgUrl = "" + filterArrListAllData.get(getAdapterPosition()).getUrl().replace(" ", "%20");
            } else {
                imgUrl = "" + filterArrListAllData.get(getAdapterPosition()).getUrl().replace(" ", "%20");
            }
            // LIC rows open their URL directly in a PDF viewer when online; offline,
            // Util.showAlert is shown and nothing is opened.
            if (isLICSection) {
                if (Util.isNetworkEnabled(context)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse receives the stored URL unchanged, without the %20 escaping
                    // applied to imgUrl.
                    Uri data = Uri.parse(filterArrListAllData.get(clickPosition).getUrl());
                    intent.setDataAndType(data, "application/pdf");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "PDF Reader Application Not Installed !!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Util.showAlert(context);
                }
            } else {
                // Concept, mixed plan, leaders corner, LIC plans, and the two greeting sources ask
                // for recipient details before rendering. The Personalized Greetings test below is
                // a separate if and My Content is its else branch, so they are checked on their
                // own after this block.
                if (parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID ||
                        parentID == Constant.LIC_Plans_ID || navigateFrom.equals(Constant.Greetings_Section) || navigateFrom.equals(Constant.Congratulation_Greet)) {
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt_name, null);

                    // Same font as the rows, applied to the dialog's inflated view.
                    FontChange.setfont(context, promptsView, "fonts/OpenSans-Regular.ttf");

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptsView);

                    final RadioButton dear = promptsView.findViewById(R.id.rbDear);
                    final RadioButton respected = promptsView.findViewById(R.id.rbRespected);
                    final RadioButton other = promptsView.findViewById(R.id.rbOther);
                    final RadioButton none = promptsView.findViewById(R.id.rbNone);

                    arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    final EditText userInput = promptsView.findViewById(R.id.userInput);
                    final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);
                    final CheckBox chkHeader = promptsView.findViewById(R.id.checkHeader);

                    final CheckBox chkwhatsapp = promptsView.findViewById(R.id.checkwhatsapp_text);

                    // The checkboxes reopen with the static states saved by the previous OK press.
                    if (headerV) {
                        chkHeader.setChecked(true);
                    } else {
                        chkHeader.setChecked(false);
                    }

                    if (whatsapp_chk) {
                        chkwhatsapp.setChecked(true);
                    } else {
                        chkwhatsapp.setChecked(false);
                    }
                    // The salutation is reset to "Dear" every time the dialog opens, unlike the
                    // name and checkboxes, which are restored from the statics.
                    dear.setChecked(true);
                    rHeading = "Dear";
                    // Each of the four listeners unchecks the other three, so exactly one
                    // salutation stays selected and rHeading always matches the selected button.
                    dear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                rHeading = "Dear";
                                userSalutation.setVisibility(View.GONE);
                                respected.setChecked(false);
                                none.setChecked(false);
                                other.setChecked(false);
                            }
                        }
                    });
                    respected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                rHeading = "Respected";
                                userSalutation.setVisibility(View.GONE);
                                dear.setChecked(false);
                                none.setChecked(false);
                                other.setChecked(false);
                            }
                        }
                    });

                    other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only "Other" shows the free-text salutation field; the placeholder
                            // value "Other" in rHeading is replaced by the typed text when OK is
                            // pressed.
                            if (isChecked) {
                                rHeading = "Other";
                                userSalutation.setVisibility(View.VISIBLE);
                                userSalutation.setFocusable(true);
                                dear.setChecked(false);
                                none.setChecked(false);
                                respected.setChecked(false);
                            }
                        }
                    });

                    none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // "None" stores an empty salutation, so the drawing methods draw
                                // an empty string where the salutation would be.
                                rHeading = "";
                                userSalutation.setVisibility(View.GONE);
                                dear.setChecked(false);
                                respected.setChecked(false);
                                other.setChecked(false);
                            }
                        }
                    });

                    // Prefills the last name entered and gives it the normal 15-size style that
                    // the text watcher would otherwise apply only on typing.
                    if (rName != null && !rName.isEmpty()) {
                        userInput.setText(rName);
                        userInput.setTypeface(null, Typeface.NORMAL);
                        userInput.setTextSize(15);
                    }

                    // Empty fields show small italic text and filled ones normal 15-size text, so
                    // the style follows the content as it changes.
                    userSalutation.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (userSalutation.getText().length() > 0) {
                                userSalutation.setTypeface(null, Typeface.NORMAL);
                                userSalutation.setTextSize(15);

                            } else {
                                userSalutation.setTypeface(null, Typeface.ITALIC);
                                userSalutation.setTextSize(12);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    userInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (userInput.getText().length() > 0) {
                                userInput.setTypeface(null, Typeface.NORMAL);
                                userInput.setTextSize(15);

                            } else {
                                userInput.setTypeface(null, Typeface.ITALIC);
                                userInput.setTextSize(12);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // set dialog message
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        // Copies the dialog into the shared fields in order
                                        // (colour, name, salutation, checkboxes) and only then
                                        // starts the image load, because every later drawing step
                                        // reads these fields rather than the dialog. Example:
                                        // choosing Other and typing "Sir" leaves rHeading as
                                        // "Sir".
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (Util.isNetworkEnabled(context)) {
                                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                                            } else {
                                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                                            }
                                            receiverName = userInput.getText().toString();
                                            rName = receiverName;
                                            // Choosing Other and leaving the field empty stores ""
                                            // as the salutation.
                                            if(rHeading.equalsIgnoreCase("Other")){
                                                rHeading=userSalutation.getText().toString();
                                            }
                                            // The static header flag also decides what this
                                            // checkbox shows next time any dialog opens.
                                            if (chkHeader.isChecked()) {
                                                headerV = true;
                                            } else {
                                                headerV = false;
                                            }
                                            if (chkwhatsapp.isChecked()) {
                                                whatsapp_chk = true;
                                                whatsappCheckText = String.valueOf(whatsapp_chk);
                                            } else {
                                                whatsapp_chk = false;
                                                whatsappCheckText = String.valueOf(whatsapp_chk);
                                            }
                                            // The bitmap Picasso delivers is not itself drawn on;
                                            // onBitmapLoaded only starts GetImageFormURL, which
                                            // fetches the same URL again and runs the whole render
                                            // chain.
                                            Picasso.with(context).load(imgUrl).into(clickTarget = new Target() {
                                                @Override
                                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                                    // Rendering needs the profile fields; without a
                                                    // stored profile only the toast appears and nothing
                                                    // is saved or opened.
                                                    if (isProfieDetailAvailable) {
                                                        GetImageFormURL getImagesFromURL = new GetImageFormURL(clickPosition, imgUrl);
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                                            getImagesFromURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                        else
                                                            getImagesFromURL.execute();
                                                    } else {
                                                        Util.showToast("Please fill profile detail before going ahead", context);
                                                    }
                                                }

                                                @Override
                                                public void onBitmapFailed(Drawable errorDrawable) {
                                                    // A null error drawable is treated as "image not
                                                    // found" and shown as a toast; a non-null one is
                                                    // only logged.
                                                    if (errorDrawable != null) {
                                                        Log.d("onBitmapFailed", errorDrawable.toString());
                                                    } else {
                                                        Util.showToast(Constant.NO_IMAGE_FOUND, context);
                                                    }
                                                }

                                                @Override
                                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                                    if (placeHolderDrawable != null) {
                                                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                                                    }
                                                }
                                            });

                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });


                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                }
                // Personalized greetings get the same recipient dialog, built the same way but
                // without the font change, and their render ends in FrameActivity through
                // intentGreetingImage.
                if (parentID == Constant.Personalized_Greetings_ID && navigateFrom.equals(Constant.Personalized_Greetings)) {
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt_name, null);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                    // set prompts.xml to alertdialog builder
                    alertDialogBuilder.setView(promptsView);

                    final RadioButton dear = promptsView.findViewById(R.id.rbDear);
                    final RadioButton respected = promptsView.findViewById(R.id.rbRespected);
                    final RadioButton other = promptsView.findViewById(R.id.rbOther);
                    final RadioButton none = promptsView.findViewById(R.id.rbNone);

                    arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    final EditText userInput = promptsView.findViewById(R.id.userInput);
                    final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);
                    final CheckBox checkHeader = promptsView.findViewById(R.id.checkHeader);
                    final CheckBox chkwhatsapp = promptsView.findViewById(R.id.checkwhatsapp_text);

                    if (headerV) {
                        checkHeader.setChecked(true);
                    } else {
                        checkHeader.setChecked(false);
                    }

                    if (whatsapp_chk) {
                        chkwhatsapp.setChecked(true);
                    } else {
                        chkwhatsapp.setChecked(false);
                    }

                    // As in the first dialog, the salutation starts at "Dear" on every opening.
                    dear.setChecked(true);
                    rHeading = "Dear";
                    dear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {
                                rHeading = "Dear";
                                userSalutation.setVisibility(View.GONE);
                                respected.setChecked(false);
                                none.setChecked(false);
                                other.setChecked(false);
                            }
                        }
                    });
                    respected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                rHeading = "Respected";
                                userSalutation.setVisibility(View.GONE);
                                dear.setChecked(false);
                                none.setChecked(false);
                                other.setChecked(false);
                            }
                        }
                    });

                    other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                rHeading = "Other";
                                userSalutation.setVisibility(View.VISIBLE);
                                userSalutation.setFocusable(true);
                                dear.setChecked(false);
                                none.setChecked(false);
                                respected.setChecked(false);
                            }
                        }
                    });

                    none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                rHeading = "";
                                userSalutation.setVisibility(View.GONE);
                                dear.setChecked(false);
                                respected.setChecked(false);
                                other.setChecked(false);
                            }
                        }
                    });

                    if (rName != null && !rName.isEmpty()) {
                        userInput.setText(rName);
                        userInput.setTypeface(null, Typeface.NORMAL);
                        userInput.setTextSize(15);
                    }
                    userSalutation.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (userSalutation.getText().length() > 0) {
                                userSalutation.setTypeface(null, Typeface.NORMAL);
                                userSalutation.setTextSize(15);

                            } else {
                                userSalutation.setTypeface(null, Typeface.ITALIC);
                                userSalutation.setTextSize(12);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    userInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (userInput.getText().length() > 0) {
                                userInput.setTypeface(null, Typeface.NORMAL);
                                userInput.setTextSize(15);

                            } else {
                                userInput.setTypeface(null, Typeface.ITALIC);
                                userInput.setTextSize(12);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // set dialog message
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        // Same field order as the first dialog's OK button:
                                        // colour, name, salutation, checkboxes, then the load; the
                                        // drawing code reads only these fields.
                                        public void onClick(DialogInterface dialog, int id) {

                                            if (Util.isNetworkEnabled(context)) {
                                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                                            } else {
                                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                                            }

                                            receiverName = userInput.getText().toString();
                                            rName = receiverName;
                                            if(rHeading.equalsIgnoreCase("Other")){
                                                rHeading=userSalutation.getText().toString();
                                            }
                                            if (checkHeader.isChecked()) {
                                                headerV = true;
                                            } else {
                                                headerV = false;
                                            }
                                            if (chkwhatsapp.isChecked()) {
                                                whatsapp_chk = true;
                                                whatsappCheckText = String.valueOf(whatsapp_chk);
                                            } else {
                                                whatsapp_chk = false;
                                                whatsappCheckText = String.valueOf(whatsapp_chk);
                                            }
                                            // As above, Picasso only confirms the image loads;
                                            // GetImageFormURL downloads it again and renders it.
                                            Picasso.with(context).load(imgUrl).into(clickTarget = new Target() {
                                                @Override
                                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                                    if (isProfieDetailAvailable) {
                                                        GetImageFormURL getImagesFromURL = new GetImageFormURL(clickPosition, imgUrl);
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                                            getImagesFromURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                        else
                                                            getImagesFromURL.execute();
                                                    } else {
                                                        Util.showToast("Please fill profile detail before going ahead", context);
                                                    }
                                                }

                                                @Override
                                                public void onBitmapFailed(Drawable errorDrawable) {
                                                    if (errorDrawable != null) {
                                                        Log.d("onBitmapFailed", errorDrawable.toString());
                                                    } else {
                                                        Util.showToast(Constant.NO_IMAGE_FOUND, context);
                                                    }
                                                }

                                                @Override
                                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                                    if (placeHolderDrawable != null) {
                                                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                                                    }

                                                }
                                            });
                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });


                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                } else if (parentID == Constant.My_Content_ID) {
                    // My Content renders with no dialog: name and salutation are cleared so none
                    // is drawn, and the static header flag is switched off, which also unchecks
                    // the header box in the next dialog. whatsappCheckText keeps its previous
                    // value.
                    receiverName = "";
                    rHeading = "";
                    headerV = false;
                    mPColor = filterArrListAllData.get(clickPosition).getColor();
                    Picasso.with(context).load(imgUrl).into(clickTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            if (isProfieDetailAvailable) {
                                GetImageFormURL getImagesFromURL = new GetImageFormURL(clickPosition, imgUrl);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                    getImagesFromURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                else
                                    getImagesFromURL.execute();
                            } else {
                                Util.showToast("Please fill profile detail before going ahead", context);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            if (errorDrawable != null) {
                                Log.d("onBitmapFailed", errorDrawable.toString());
                            } else {
                                Util.showToast(Constant.NO_IMAGE_FOUND, context);
                            }
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            if (placeHolderDrawable != null) {
                                Log.d("onPrepareLoad", placeHolderDrawable.toString());
                            }

                        }
                    });
                }
            }
        }

    }

    /**
     * Saves the rendered bitmap as one shared PNG in the cache dir and opens it in
     * SmartFullImageActivity or FullImageActivity, passing the file URI and profile text as
     * extras. Every call overwrites the same file, so the receiving activity sees the latest
     * render.
     */
    private void intentImage(Bitmap bitmap) {

        //Write file
        String filename = "Bima1.png";
        File pathStore = context.getCacheDir();
        File mypath = new File(pathStore, filename);
        // An existing file is removed before writing; the delete result is ignored because
        // FileOutputStream would truncate it anyway.
        if (mypath.exists()) {
            boolean deleted = mypath.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(mypath);
            // PNG is lossless, so the quality value 100 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            //Cleanup
            stream.flush();
            // The stream is flushed and closed before the activity starts so the file is complete
            // when it is read.
            stream.close();

            try {

                String contentID, imageHeading;

                if (Util.isNetworkEnabled(context)) {
                    contentID = filterArrListAllData.get(clickPosition).getContentId();
                    imageHeading = filterArrListAllData.get(clickPosition).getHeadingName();
                } else {
                    contentID = filterArrListAllData.get(clickPosition).getContentId();
                    imageHeading = filterArrListAllData.get(clickPosition).getHeadingName();
                }

                // Within these parents, the four mixed-plan sub menus go to SmartFullImageActivity
                // with parent, sub menu and content id extras; every other sub menu goes to
                // FullImageActivity with heading and profile extras only.
                if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID ||
                        parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                    if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID ||
                            subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                        Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, SmartFullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, data.toString());
                        intent.putExtra(Constant.PARENT_ID, parentID);
                        intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        intent.putExtra(Constant.CONTENT_ID, contentID);
                        intent.putExtra(Constant.IMAGE_HEADING, imageHeading);
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);
                    } else {
                        Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, data.toString());
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        intent.putExtra(Constant.IMAGE_HEADING, imageHeading);
                        context.startActivity(intent);
                    }

                } else {
                    // Parents outside the list above always use FullImageActivity.
                    Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                    Intent intent = new Intent(context, FullImageActivity.class);
                    intent.putExtra(Constant.IMAGE_URI, data.toString());
                    intent.putExtra(Constant.IMAGE_HEADING, imageHeading);
                    intent.putExtra(Constant.NAME, textFullName);
                    intent.putExtra(Constant.DESIGNATION, subHeading);
                    intent.putExtra(Constant.MOB, mob);
                    intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                    intent.putExtra(Constant.WEBSITE, rWebsite);
                    context.startActivity(intent);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same save step as intentImage. Personalized Greetings and My Content open FrameActivity with
     * colour and fixed extras; other parents choose SmartFullImageActivity or FullImageActivity as
     * intentImage does, adding parent and sub menu ids for FullImageActivity.
     */
    private void intentGreetingImage(Bitmap bitmap, String headingName) {

        //Write file
        String filename = "Bima1.png";
        File pathStore = context.getCacheDir();
        File mypath = new File(pathStore, filename);
        if (mypath.exists()) {
            boolean deleted = mypath.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            //Cleanup
            stream.flush();
            stream.close();

            String path = mypath.getPath();

            try {
                // && binds tighter than ||, so this reads (Personalized Greetings parent and
                // source) or My Content parent.
                if (parentID == Constant.Personalized_Greetings_ID && navigateFrom.equals(Constant.Personalized_Greetings)
                        || parentID == Constant.My_Content_ID) {
                    Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                    Intent intent = new Intent(context, FrameActivity.class);
                    intent.putExtra(Constant.IMAGE_URI, data.toString());
                    // "ID" and "License" are fixed strings passed as they stand; only Color
                    // depends on the tapped row.
                    intent.putExtra("ID", "387");
                    intent.putExtra("Color", mPColor);
                    intent.putExtra("License", "Licence");
                    intent.putExtra(Constant.NAME, textFullName);
                    intent.putExtra(Constant.DESIGNATION, subHeading);
                    intent.putExtra(Constant.MOB, mob);
                    intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                    intent.putExtra(Constant.WEBSITE, rWebsite);
                    context.startActivity(intent);
                } else {
                    String contentID, imageHeading;

                    if (Util.isNetworkEnabled(context)) {
                        contentID = filterArrListAllData.get(clickPosition).getContentId();
                        imageHeading = filterArrListAllData.get(clickPosition).getHeadingName();
                    } else {
                        contentID = filterArrListAllData.get(clickPosition).getContentId();
                        imageHeading = filterArrListAllData.get(clickPosition).getHeadingName();
                    }
                    if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID ||
                            parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                        if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID ||
                                subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                            Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                            Intent intent = new Intent(context, SmartFullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, data.toString());
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.CONTENT_ID, contentID);
                            intent.putExtra(Constant.IMAGE_HEADING, imageHeading);
                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        } else {
                            Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, data.toString());
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.IMAGE_HEADING, imageHeading);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        }

                    } else {
                        Uri data = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, data.toString());
                        intent.putExtra(Constant.PARENT_ID, parentID);
                        intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        intent.putExtra(Constant.IMAGE_HEADING, imageHeading);
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the image at urlDisplay and runs the render chain on the result. Arguments to
     * execute are ignored; the URL comes from the constructor, and clickPosition rather than
     * position decides the row used afterwards.
     */
    private class GetImageFormURL extends AsyncTask<String, Void, Bitmap> {

        int position;
        String urlDisplay;
        Bitmap bitmap = null;

        GetImageFormURL(int position, String urlDisplay) {
            this.position = position;
            this.urlDisplay = urlDisplay;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // decodeStream returns null for data it cannot decode, and an OutOfMemoryError from a
            // very large image is caught too; both leave bitmap null and end in the NO_IMAGE_FOUND
            // toast.
            try {
                java.net.URL url = new URL(urlDisplay);
                InputStream in = url.openStream();
                try {
                    // The inner finally closes the stream whether or not decoding throws.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap stops the chain here, before any drawing or permission request.
            if (bitmap == null) {
                Util.showToast(Constant.NO_IMAGE_FOUND, context);
                return;
            }
            // Order matters: the salutation, name, profile block, logo and header are drawn first,
            // and the watermark is drawn over that result.
            Bitmap newbmp1 = ProcessingBitmapNewPersonal(bitmap);
            // Birthday sub menus skip the watermark and keep only the personalised layer.
            if (subMenuID != Constant.Birthday_ID) {
                newbmp1 = ProcessingBitmap(newbmp1);
            }
            // Parents other than Personalized Greetings and My Content end in intentImage; those
            // two end in intentGreetingImage.
            if (parentID != Constant.Personalized_Greetings_ID && parentID != Constant.My_Content_ID) {
                if (newbmp1 != null) {
                    final Bitmap newbmp = newbmp1;
                    // Saving and opening happen only after Dexter reports the storage permission
                    // granted; a denial leaves the rendered bitmap unused.
                    Dexter.withActivity(activity)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Log.d("onPermissionGranted", "onPermissionGranted");
                                    intentImage(newbmp);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // Only a permanent denial offers the settings dialog; an
                                    // ordinary denial does nothing, so the next tap asks again.
                                    if (response.isPermanentlyDenied()) {
                                        AlertDialog alertDialog;
                                        alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle("Permission Denied");
                                        alertDialog.setIcon(R.drawable.launcge_icon);
                                        alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                        // setButton fills the positive slot and setButton2 the
                                        // negative slot, so "No" sits in the positive position and
                                        // "Yes" opens the app's settings page.
                                        alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                                intent.setData(uri);
                                                context.startActivity(intent);
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    // Continues straight to the system prompt without showing any
                                    // rationale of its own.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            } else if (newbmp1 != null) {
                // Same permission flow as above, ending in intentGreetingImage.
                final Bitmap newbmp = newbmp1;
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Log.d("onPermissionGranted", "onPermissionGranted");
                                // Both branches pass the clicked row's heading, so the network
                                // state changes nothing here.
                                if (Util.isNetworkEnabled(context)) {
                                    intentGreetingImage(newbmp, filterArrListAllData.get(clickPosition).getHeadingName());
                                } else {
                                    intentGreetingImage(newbmp, filterArrListAllData.get(clickPosition).getHeadingName());
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                if (response.isPermanentlyDenied()) {
                                    AlertDialog alertDialog;
                                    alertDialog = new AlertDialog.Builder(context).create();
                                    alertDialog.setTitle("Permission Denied");
                                    alertDialog.setIcon(R.drawable.launcge_icon);
                                    alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                    alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        }
    }

    /**
     * Draws the regards line and the profile lines down from 177 px above the bottom at a fixed x
     * of 220, and returns the same canvas it drew on.
     */
    public Canvas formatAddressPersonal(Canvas canvas, String address, String fontSize, String color, int startWidth, int endWidth) {
        Typeface Ebrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

        int width = 0, height = 0;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Text is white only when mPColor matches Constant.WHITE, ignoring case; any other colour
        // name gives black.
        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setColor(Color.WHITE);
        else
            paint.setColor(Color.BLACK);

        // Both callers pass the literal "BIG", and identical string literals are interned, so this
        // reference comparison is true for them. The size and alignment chosen here are replaced
        // before drawing anyway.
        if (fontSize == "BIG") {
            paint.setTextSize(22);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(18);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        paint.setStyle(Paint.Style.FILL);

        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        else
            paint.setShadowLayer(0f, 0f, 0f, Color.BLACK);

        paint.setTypeface(Ebrima);
        // Alignment ends up LEFT whatever fontSize was, so x = 220 is the left edge of every line.
        paint.setTextAlign(Paint.Align.LEFT);

        int nameY = 0, websiteHeight = 0, regardsY = 0, emailRightX = 0, designationHeight = 0,
                mobileY = 0, mobileHeight = 0, emailY = 0, emailHeight = 0, designationY = 0,
                nameHeight = 0, websiteY = 0;
        width = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + width);
        height = canvas.getHeight();
        Log.e("ForAdd Can Height :", "" + height);

        String bwidth = Integer.toString(width);

        // lines are laid out top-down starting 177px above the bottom edge
        height = height - 177;
        Log.e("Height Global :", "" + height);

        // Example with a 1000 px canvas: start 823, regards baseline 831, then 842. A name 20 px
        // tall gives baseline 866 and moves on to 874; each following line adds its height + 4 for
        // its baseline and 8 more after it.
        if (regards.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            height = height + 8;
            regardsY = height;
            height = height + 11;
            Log.e("Height Global FullName:", "" + height);

        }
        // An empty field is skipped, keeps Y 0 and draws an empty string, so nothing appears and
        // the lines below move up by its slot.
        if (textFullName.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
            nameHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Name :", "" + textWidth);
            // This horizontal value is replaced on the next line; only the vertical baseline is
            // kept, and drawing uses the fixed x.
            nameY = width - (textWidth + 5);
            Log.e("Y1", "" + nameY);
            nameY = height + (nameHeight + 4);
            height = nameY + 8;
            Log.e("Height Global FullName:", "" + height);
        }

        if (subHeading.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), bounds);
            designationHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Subheading :", "" + textWidth);
            designationY = width - (textWidth + 5);
            Log.e("Y6 :", "" + designationY);
            designationY = height + (designationHeight + 4);
            height = designationY + 8;
            Log.e("Height Global SubHeading:", "" + height);
        }

        if (mob.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), bounds);
            mobileHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Mobile :", "" + textWidth);
            mobileY = width - (textWidth + 5);
            Log.e("y4 :", "" + mobileY);
            mobileY = height + (mobileHeight + 4);
            height = mobileY + 8;
            Log.e("Height Global Mobile :", "" + height);
        }

        // Same step as the other lines; emailRightX is only logged, and the email is drawn at x
        // 220 like the rest.
        if (email.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(email, 0, email.length(), bounds);
            emailHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Email :", "" + textWidth);
            int emailRightMargin = 30;
            emailY = emailHeight + 4 + height;
            emailRightX = width - (textWidth + emailRightMargin);
            Log.e("Text Width y5 :", "" + emailRightX);
            height = emailY + 8;
            Log.e("Height Global Email :", "" + height);
        }

        // An empty website becomes one space so it can be measured and drawn; a null website skips
        // the measuring and leaves websiteY at 0.
        if (rWebsite != null) {
            if (rWebsite.length() == 0) {
                rWebsite=" ";
            }
            if (rWebsite.length() > 0) {
                Rect bounds = new Rect();
                paint.getTextBounds(rWebsite, 0, rWebsite.length(), bounds);
                websiteHeight = bounds.height();
                int textWidth = bounds.width();
                Log.e("Text Width Email :", "" + textWidth);
                // The website baseline is height plus its text height, without the extra 4 px the
                // other lines add, and height is not advanced afterwards.
                websiteY = height + websiteHeight;
                Log.e("Text Width y5 :", "" + emailRightX);
                Log.e("Height Global Email :", "" + (websiteY + 8));
            }
        }

        // The final draw resets the styles: 21 size for regards, designation, mobile, email and
        // website, 25 bold in font14 for the name.
        paint.setTypeface(Ebrima);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(regards, 220, regardsY, paint);

        paint.setTextSize(25);
        paint.setFakeBoldText(true);
        paint.setTypeface(myfont);
        canvas.drawText(textFullName, 220, nameY, paint);

        paint.setTypeface(Ebrima);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(subHeading, 220, designationY, paint);

        canvas.drawText(mob, 220, mobileY, paint);
        canvas.drawText(email, 220, emailY, paint);
        canvas.drawText(rWebsite, 220, websiteY, paint);

        return canvas;
    }

    /**
     * Uses the profile footer bitmap, or the bundled asset when none decoded, scaled to 185 × 172.
     * An IOException from closing the asset stream is thrown to the caller, which catches it.
     */
    private Bitmap getLogoPersonal() throws IOException {
        Bitmap logo = bitmapLogo;
        if (logo == null) {
            InputStream inputStream = null;

            try {
                inputStream = context.getAssets().open("launcge_icon.png");
                logo = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }

        return getResizedBitmapPersonal(logo, 185, 172);
    }

    /**
     * Copies the base into a new ARGB_8888 bitmap and draws the logo with a rounded border near
     * the bottom-left. Width 1120 gives left 20; a 185 × 172 logo grows to 201 × 188 with the
     * border, so on a 1000 px tall image its top is 1000 − 193 = 807.
     */
    private Bitmap overlayPersonal(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect drawableRect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int left = canvas.getWidth() / 56;
        int top = canvas.getHeight() / 2;

        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            bmp2 = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.WHITE);
        } else {
            bmp2 = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.BLACK);

        }
        // Keeps the logo 5 px above the bottom edge and records that top in printImage.
        printImage =bmp1.getHeight()-(bmp2.getHeight()+5);

        canvas.drawBitmap(bmp2, left, printImage, null);

        return bmOverlay;
    }

    /**
     * Uses the profile header bitmap, or the bundled asset when none decoded, scaled to 155 × 70.
     */
    private Bitmap getHeaderLogoPersonal() throws IOException {
        Bitmap header = bitmapHeader;
        if (header == null) {
            InputStream inputStream = null;

            try {
                inputStream = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {

                    inputStream.close();
                }
            }
        }

        return getResizedBitmapPersonal(header, 155, 70);
    }

    /**
     * Draws the header bitmap in the top-right corner of a copy of the image.
     */
    private Bitmap overlayHeaderPersonal(Bitmap bitmap, Bitmap bmpHeader) {

        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Rect drawableRect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Right-aligned with a 5 px margin: a 1080 px wide image and a 155 px header give left
        // 920. The top is 5 px after "Dear" and 3 px otherwise.
        int left = canvas.getWidth() - (bmpHeader.getWidth() + 5);
        int y = 3;
        if(rHeading.equalsIgnoreCase("Dear")){
            y=5;
        }
        canvas.drawBitmap(bmpHeader, left, y, null);

        return bmOverlay;

    }

    /**
     * Scales to the exact size with filtering, ignoring the aspect ratio of the source.
     */
    public Bitmap getResizedBitmapPersonal(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Returns a new bitmap that is 2 × borderWidth larger each way, with a rounded border around
     * the source. The source is recycled at the end, so callers must not draw it again.
     */
    protected Bitmap addBorderToRoundedBitmapPersonal(Bitmap source, int radius, int borderWidth, int borderColor) {

        // With border 8, a 185 × 172 source gives a 201 × 188 output.
        Bitmap output = Bitmap.createBitmap(source.getWidth() + borderWidth * 2, source.getHeight() + borderWidth * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // border paint
        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on a rectangle inset by borderWidth, so a 2 × borderWidth stroke
        // covers the outer 16 px for border 8. The image drawn at offset 8 then covers the inner
        // half, leaving an 8 px visible ring.
        borderPaint.setStrokeWidth(borderWidth * 2);
        borderPaint.setAntiAlias(true);

        // draw the rounded border
        Rect rect = new Rect(borderWidth, borderWidth, output.getWidth() - borderWidth, output.getHeight() - borderWidth);
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);

        // draw the bitmap
        canvas.drawBitmap(source, borderWidth, borderWidth, null);

        // dispose
        source.recycle();

        return output;
    }

    /**
     * Builds the personalised layer: copies the image, draws the salutation and name at the top
     * left and the profile block near the bottom, overlays the bordered logo, and adds the header
     * when headerV is set. Drawing errors inside the try are printed and the partial copy
     * continues through the overlays.
     */
    private Bitmap ProcessingBitmapNewPersonal(Bitmap bmp) {
        Bitmap bitmapClone = null;
        try {
            Bitmap.Config bitmapConfig = bmp.getConfig();
            // getConfig can return null for an unknown pixel format; the copy then falls back to
            // ARGB_8888.
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmapClone = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);
            // create a canvas where we can draw on
            Canvas canvas = new Canvas(bitmapClone);
            // draw a copy of input
            canvas.drawBitmap(bmp, 0, 0, null);

            Typeface Ebrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

            int nameBaseline = 0;
            // rHeading is null before any dialog or My Content click, and this guard skips the
            // salutation in that case.
            if (rHeading != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint.setColor(Color.WHITE);
                else
                    paint.setColor(Color.BLACK);
                paint.setTextSize(25);
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);
                Rect bounds1 = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                paint.setTextAlign(Paint.Align.LEFT);
                int w = canvas.getWidth() / 2;
                int h1 = canvas.getHeight() / 2;

                // The name's baseline starts from the salutation's measured text height and gets
                // an offset added below.
                nameBaseline = bounds1.height();

                // True exactly when receiverName is non-empty, so the salutation and name are
                // drawn only with a name.
                if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                    // Salutations are drawn at x 8: "Respected" on baseline 24, "Dear" and any
                    // other text on baseline 27.
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8,
                                27, paint);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8,
                                24, paint);
                    } else {
                        canvas.drawText(rHeading, 8,
                                27, paint);
                    }

                }

            }

            if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(myfont);
                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint.setColor(Color.WHITE);
                else
                    paint.setColor(Color.BLACK);
                paint.setTextSize(25);
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);

                Rect bounds1 = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                paint.setTextAlign(Paint.Align.LEFT);
                int w = canvas.getWidth() / 2;
                int h1 = canvas.getHeight() / 2;

                // Example: a salutation 18 px tall gives a name baseline of 60 after "Dear" and 53
                // otherwise.
                if (rHeading.equalsIgnoreCase("Dear")) {

                    nameBaseline = nameBaseline + 42;
                } else {

                    nameBaseline = nameBaseline + 35;
                }
                canvas.drawText(receiverName, 8,
                        nameBaseline, paint);
            }
            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // The profile block is drawn before the logo and header overlays, so those overlays
            // land on top of the text where they overlap.
            formatAddressPersonal(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmapFinal = null;

        Bitmap logoPersonal = null;
        try {
            logoPersonal = getLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Throws NullPointerException here if the copy was never created, before overlayPersonal
        // tries to read its size.
        Objects.requireNonNull(bitmapClone);
        bitmapFinal = overlayPersonal(bitmapClone, logoPersonal);

        Bitmap rBitmap = null;
        Bitmap headerLogoPersonal = null;
        try {
            headerLogoPersonal = getHeaderLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The header is added only when the checkbox was ticked and a header bitmap is available.
        if (headerV && headerLogoPersonal != null) {
            rBitmap = overlayHeaderPersonal(bitmapFinal, headerLogoPersonal);
        } else {
            rBitmap = bitmapFinal;
        }

        return rBitmap;
    }

    /**
     * Lays out website, email, mobile, designation and name bottom-up from the canvas bottom at x
     * 125, then draws them; unlike the personal version, no regards line is drawn.
     */
    public Canvas formatAddressContent(Canvas canvas, String address, String fontSize, String color, int startWidth, int endWidth) {
        Typeface Ebrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

        int width = 0, height = 0;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setColor(Color.WHITE);
        else
            paint.setColor(Color.BLACK);

        if (fontSize == "BIG") {
            paint.setTextSize(19);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(14);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        paint.setStyle(Paint.Style.FILL);

        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        else
            paint.setShadowLayer(0f, 0f, 0f, Color.BLACK);

        paint.setTypeface(Ebrima);
        paint.setTextAlign(Paint.Align.LEFT);

        int websiteY = 0, nameY = 0, mobileY = 0, emailY = 0, designationY = 0;
        width = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + width);
        height = canvas.getHeight();
        Log.e("ForAdd Can Height :", "" + height);

        String bwidth = Integer.toString(width);

        // lines are laid out bottom-up starting at the bottom edge
        height = height - 1;
        Log.e("Height Global :", "" + height);

        // rWebsite must be non-null here; an empty value becomes one space so it is always
        // measured and drawn.
        if(rWebsite.length()==0){
            rWebsite=" ";
        }
        Rect websiteBounds = new Rect();
        paint.getTextBounds(rWebsite, 0, rWebsite.length(), websiteBounds);
        // Example with a 1000 px canvas: start 999, website baseline 994, then 991.
        int websiteGap = 5;
        height -= websiteGap;
        websiteY = height;
        height -= 3;
        Log.e("Height Global Email :", "" + height);


        // Each line sits its text height plus a gap above the previous one: an email 14 px tall
        // gives baseline 991 − 16 = 975 and moves up to 972; a mobile 14 px tall then lands on
        // 955.
        if (email.length() > 0) {
            Rect emailBounds = new Rect();
            paint.getTextBounds(email, 0, email.length(), emailBounds);
            int emailHeight = emailBounds.height();
            int emailGap = 2;
            emailY = height - (emailHeight + emailGap);
            height = emailY - 3;
            Log.e("Height Global Email :", "" + height);
        }


        if (mob.length() > 0) {
            Rect mobileBounds = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), mobileBounds);
            int mobileHeight = mobileBounds.height();
            int lineGap = 3;
            mobileY = height - (mobileHeight + lineGap);
            height = mobileY - 3;
            Log.e("Height Global Mobile :", "" + height);
        }

        if (subHeading.length() > 0) {
            Rect designationBounds = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), designationBounds);
            int designationHeight = designationBounds.height();
            int lineGap = 3;
            designationY = height - (designationHeight + lineGap);
            height = designationY - 3;
            Log.e("Height Global SubHeading :", "" + height);
        }

        if (textFullName.length() != 0) {
            Rect nameBounds = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), nameBounds);
            int nameHeight = nameBounds.height();
            int lineGap = 3;
            nameY = height - (nameHeight + lineGap);
            // The name moves up by its own height rather than the fixed 3 px used for the other
            // lines.
            height = nameY - nameHeight;
            Log.e("Height Global FullName :", "" + height);
        }

        // printImage is recorded here, but overlayContent writes it again when it places the logo.
        printImage = height - 2;
        Log.e("Last Height Global :", "" + height);
        Log.e("Print Image :", "" + printImage);

        paint.setTypeface(Ebrima);

        paint.setTextSize(18);

        paint.setFakeBoldText(true);

        // Final styles: bold 18 Ebrima for the four detail lines and 22 font14 for the name; the
        // size and alignment chosen from fontSize earlier are replaced.
        canvas.drawText(rWebsite, 125, websiteY, paint);
        canvas.drawText(email, 125, emailY, paint);
        canvas.drawText(mob, 125, mobileY, paint);
        canvas.drawText(subHeading, 125, designationY, paint);

        paint.setTypeface(myfont);
        paint.setTextSize(22);
        canvas.drawText(this.textFullName, 125, nameY, paint);
        return canvas;
    }

    /**
     * Same fallback as getLogoPersonal, but scaled to 100 × 95.
     */
    private Bitmap getLogoContent() throws IOException {
        Bitmap logo = bitmapLogo;
        if (logo == null) {
            InputStream inputStream = null;

            try {
                inputStream = context.getAssets().open("launcge_icon.png");
                logo = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {

                    inputStream.close();
                }
            }
        }

        return getResizedBitmapContent(logo, 100, 95);
    }

    /**
     * Same fallback as getHeaderLogoPersonal, but scaled to 120 × 52.
     */
    private Bitmap getHeaderLogoContent() throws IOException {
        Bitmap header = bitmapHeader;
        if (header == null) {
            InputStream inputStream = null;

            try {
                inputStream = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {

                    inputStream.close();
                }
            }
        }

        return getResizedBitmapContent(header, 120, 52);
    }

    public Bitmap getResizedBitmapContent(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Draws the logo with a thin square border at the bottom left of a copy of the image.
     */
    private Bitmap overlayContent(Bitmap bmp1, Bitmap bmp2) {

        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect drawableRect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int left = canvas.getWidth() / 56;
        int top = canvas.getHeight() / 2;

        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            bmp2 = addBorderToBitmapContent(bmp2, 2, Color.WHITE);
        } else {
            bmp2 = addBorderToBitmapContent(bmp2, 2, Color.BLACK);

        }

        // A 100 × 95 logo becomes 104 × 99 with the border; y = height − 103 puts its bottom 4 px
        // above the edge, e.g. 897 to 996 on a 1000 px image.
        canvas.drawBitmap(bmp2, left, printImage = bmp1.getHeight() - 103, null);
        return bmOverlay;
    }

    /**
     * Returns a new bitmap borderWidth larger on each side with a square border, and recycles the
     * source.
     */
    protected Bitmap addBorderToBitmapContent(Bitmap source, int borderWidth, int borderColor) {

        Bitmap output = Bitmap.createBitmap(source.getWidth() + borderWidth * 2, source.getHeight() + borderWidth * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // border paint
        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

        // draw the border
        Rect rect = new Rect(borderWidth / 2, borderWidth / 2, canvas.getWidth() - borderWidth / 2, canvas.getHeight() - borderWidth / 2);
        // The stroke, borderWidth wide, is centred on a rectangle inset by half of it, so it fills
        // the outer borderWidth pixels; with 2 the rect is inset 1 and the stroke covers pixels 0
        // to 2.
        canvas.drawRect(rect, borderPaint);

        // draw the bitmap
        canvas.drawBitmap(source, borderWidth, borderWidth, null);

        // dispose
        source.recycle();

        return output;
    }

    /**
     * Draws the header at the fixed position x 325, at y 7 after "Dear" and 5 otherwise, whatever
     * the image width.
     */
    private Bitmap overlayHeaderContent(Bitmap bmp1, Bitmap bmp2) {

        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect drawableRect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int left = canvas.getWidth() / 5;
        int x = 325;
        int y = 5;
        if(rHeading.equalsIgnoreCase("Dear")){
            y=7;
        }
        canvas.drawBitmap(bmp2, x, y, null);

        return bmOverlay;
    }

    /**
     * Counterpart of ProcessingBitmapNewPersonal for a smaller layout: 22 size text in font14,
     * name offsets of 35 or 34, the bottom-up profile block, a 100 × 95 logo and a fixed-position
     * header.
     */
    private Bitmap ProcessingBitmapNewContent(Bitmap bmp) {
        Bitmap bitmapClone = null;
        try {
            Bitmap.Config bitmapConfig = bmp.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmapClone = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);
            // create a canvas where we can draw on
            Canvas canvas = new Canvas(bitmapClone);
            // draw a copy of input
            canvas.drawBitmap(bmp, 0, 0, null);

            Typeface Ebrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

            int nameBaseline = 0;
            if (rHeading != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint.setColor(Color.WHITE);
                else
                    paint.setColor(Color.BLACK);
                paint.setTextSize(22);
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);
                paint.setTypeface(myfont);
                Rect bounds1 = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                paint.setTextAlign(Paint.Align.LEFT);
                int w = canvas.getWidth() / 2;

                // The name baseline starts at the salutation's measured height.
                nameBaseline = bounds1.height();

                if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8,
                                27, paint);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8,
                                24, paint);
                    } else {
                        canvas.drawText(rHeading, 8,
                                27, paint);
                    }

                }

            }

            if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(myfont);
                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint.setColor(Color.WHITE);
                else
                    paint.setColor(Color.BLACK);
                paint.setTextSize(22);
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);

                Rect bounds1 = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                paint.setTextAlign(Paint.Align.LEFT);
                int w = canvas.getWidth() / 2;

                // Example: a salutation 16 px tall gives a name baseline of 51 after "Dear" and 50
                // otherwise.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline = nameBaseline + 35;
                } else {
                    nameBaseline = nameBaseline + 34;
                }
                canvas.drawText(receiverName, 8,
                        nameBaseline, paint);


            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // Drawn before the logo and header overlays, which are placed on top of this text.
            formatAddressContent(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmapFinal = null;

        Bitmap logoContent = null;
        try {
            logoContent = getLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // overlayContent also rewrites printImage from the image height.
        bitmapFinal = overlayContent(bitmapClone, logoContent);

        Bitmap rBitmap = null;
        Bitmap headerLogoContent = null;
        try {
            headerLogoContent = getHeaderLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (headerV && headerLogoContent != null) {
            rBitmap = overlayHeaderContent(bitmapFinal, headerLogoContent);
        } else {
            rBitmap = bitmapFinal;
        }

        return rBitmap;

    }

    /**
     * Returns a copy of bmp with a translucent, wrapped, rotated watermark of "name : first
     * mobile" across the middle, plus an opaque copy of the same text rotated a quarter turn, both
     * in mPColor.
     */
    private Bitmap ProcessingBitmap(Bitmap bmp) {

        String strMob = "";
        // Keeps only the part before the first "/": "111 / 222" gives "111 ", and a single number
        // stays whole.
        if (mob.contains("/")) {
            strMob = mob.split("/")[0];
        } else
            strMob = mob;

        Bitmap bitmapClone = null;
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        bitmapClone = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);
        // create a canvas where we can draw on
        Canvas canvas = new Canvas(bitmapClone);
        // draw a copy of input
        canvas.drawBitmap(bmp, 0, 0, null);

        String watermarkText = textFullName + " : " + strMob;
        if (watermarkText != null) {
            // Sizes scale with screen density: at density 3 the text is 30 px and the wrap width
            // is the image width minus 24.
            float scale = context.getResources().getDisplayMetrics().density;

            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            // Color.parseColor throws IllegalArgumentException for a colour string it does not
            // know, so mPColor must be parseable here.
            textPaint.setColor(Color.parseColor(mPColor));
            textPaint.setTextSize((int) (10 * scale));
            textPaint.setShadowLayer(.2f, 0, 0, Color.parseColor(mPColor));
            // setAlpha must follow setColor, which would otherwise replace it with the colour's
            // own alpha; 30 of 255 makes the text faint.
            textPaint.setAlpha(30);

            // StaticLayout gives autobreak feature which does not come in canvas.drawText
            // but static layout takes width of box in which text is present

            // So we get the width of bitmap and set that as the width for static layout
            int txtW = canvas.getWidth() - (int) (8 * scale);
            // StaticLayout wraps the text to txtW and centres each line, which a single drawText
            // call cannot do.
            StaticLayout statLayout = new StaticLayout(watermarkText, textPaint, txtW, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
            int textHeight = statLayout.getHeight();


            // Integer division happens before the float conversion: width 800 and txtW 784 give x
            // = 8.
            float x = (bmp.getWidth() - txtW) / 2;
            // Centres the wrapped block vertically: a 1000 px tall image and a 40 px block give y
            // = 480.
            float y = (bmp.getHeight() - textHeight) / 2;


            // save and restore confine the translate and rotate to the wrapped watermark; the
            // second rotation below is applied after restore.
            canvas.save();
            // With the existing example values x 8 and y 480, the block moves to (−52, 430) and
            // turns −40° about (358, 130) in the moved coordinates.
            canvas.translate(x - 60, y - 50);
            // x, y will be the co ordinates of the text in canvas
            canvas.rotate(-40, x + 350, y + -350);
            statLayout.draw(canvas);
            canvas.restore();

            // No alpha is set on this paint, so this second text is drawn at the colour's full
            // opacity at size 15.
            Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setColor(Color.parseColor(mPColor));
            paint1.setTextSize(15);
            paint1.setStyle(Paint.Style.FILL);

            Rect bounds1 = new Rect();
            paint1.getTextBounds(watermarkText, 0, watermarkText.length(), bounds1);
            // Turns the canvas −90° about (x + 450, y − 505), then draws the text at (−80, its own
            // height) in that rotated frame.
            canvas.rotate(-90, x + 450, y + -505);
            canvas.drawText(watermarkText, -80,
                    bounds1.height(), paint1);
        }
        return bitmapClone;
    }

    /**
     * A quieter variant of ProcessingBitmap: smaller text with a dark-grey shadow, centred and
     * wrapped, shifted 50 px left and 100 px up, and not rotated.
     */
    private Bitmap ProcessingBitmap1(Bitmap bmp) {

        String strMob = "";
        if (mob.contains("/")) {
            strMob = mob.split("/")[0];
        } else
            strMob = mob;

        Bitmap bitmapClone = null;
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        bitmapClone = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);
        // create a canvas where we can draw on
        Canvas canvas = new Canvas(bitmapClone);
        // draw a copy of input
        canvas.drawBitmap(bmp, 0, 0, null);

        String watermarkText = textFullName + " : " + strMob;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;

            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor(mPColor));
            // The cast truncates: density 2.625 gives 21 px text, and the wrap width is the image
            // width minus that same value.
            int textSize = (int) (8 * scale);
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(.2f, 1, 1, Color.DKGRAY);
            textPaint.setAlpha(30);

            // StaticLayout gives autobreak feature which does not come in canvas.drawText
            // but static layout takes width of box in which text is present

            // So we get the width of bitmap and set that as the width for static layout
            int txtW = canvas.getWidth() - textSize;
            StaticLayout statLayout = new StaticLayout(watermarkText, textPaint, txtW, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
            int textHeight = statLayout.getHeight();


            // Integer division before the float conversion: an 800 px image with 16 px text gives
            // txtW 784 and x = 8; a 1000 px height with a 40 px block gives y = 480.
            float x = (bmp.getWidth() - txtW) / 2;
            float y = (bmp.getHeight() - textHeight) / 2;


            canvas.save();
            // Moves the block 50 px left and 100 px up from the centred position before drawing
            // it.
            canvas.translate(x - 50, y - 100);
            statLayout.draw(canvas);
            canvas.restore();

        }
        return bitmapClone;
    }

    /**
     * Draws "name : first mobile" once, unwrapped, at x 20 with its baseline 550 px plus its text
     * height from the top, at alpha 40. Images shorter than that put the text below the visible
     * area.
     */
    private Bitmap ProcessingBitmap2(Bitmap bmp) {

        String strMob = "";
        if (mob.contains("/")) {
            strMob = mob.split("/")[0];
        } else
            strMob = mob;

        Bitmap bitmapClone = null;
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        bitmapClone = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);
        // create a canvas where we can draw on
        Canvas canvas = new Canvas(bitmapClone);
        // draw a copy of input
        canvas.drawBitmap(bmp, 0, 0, null);

        String watermarkText = textFullName + " : " + strMob;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (mPColor.equalsIgnoreCase(Constant.WHITE))
                paint.setColor(Color.parseColor(mPColor));
            else
                paint.setColor(Color.parseColor(mPColor));
            paint.setTextSize((int) (8 * scale));
            paint.setAlpha(40);
            paint.setStyle(Paint.Style.FILL);

            Rect bounds1 = new Rect();
            paint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds1);
            int x = 20;
            int y = 550;
            canvas.drawText(watermarkText, x, bounds1.height() + y, paint);
        }
        return bitmapClone;
    }

}
