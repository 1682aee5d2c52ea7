/*
 * Backs a RecyclerView of image rows (a heading plus a picture) and turns a tapped row into a
 * personalised PNG that it hands to another screen. Constructing the adapter runs RetriveData,
 * which copies the stored profile from Realm into shared fields: name, designation, mobile, email,
 * website, and the logo and header bitmaps. When Util.isNetworkEnabled reports true, each row
 * loads from its URL through Picasso; otherwise tasks rebuild the rows from Realm and read the
 * images from files in the cache directory. A tap can open a salutation dialog; the image is then
 * downloaded again, text and logos are drawn onto a copy, and the copy is saved as Bima1.png in
 * the cache and passed by URI in an Intent. getFilter narrows the shown list by heading text, and
 * binding, clicks and intents all read filterArrListAllData.
 */
package com.quaridor.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.quaridor.realm.PersonaliseRealmController;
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

/**
 * Adapter and Filterable in one. The rendering state lives in instance fields plus a few static
 * ones, which the dialog, the Picasso targets and the drawing methods write and read in turn. The
 * click flow therefore depends on those fields being set before GetImageFormURL processes the
 * bitmap.
 */
public class PersonalisedImageAdapter<T extends RealmObject> extends RecyclerView.Adapter<PersonalisedImageAdapter<T>.ViewHolder> implements Filterable {
    /**
     * Menu identifiers taken from the constructor. parentID is compared with Constant IDs to
     * choose the dialog, the drawing flow and the activity to start; subMenuID also picks the
     * offline query and the Mix sub-menu screen.
     */
    private int subMenuID, parentID;
    private Context context;
    private Activity activity;
    private Bitmap bitmapLogo, bitmapHeader;
    private File thefile;
    private ArrayList<PersonalizeRealmModel> personaliseRealmModelArrayList;
    /**
     * Size of the copy buffer in downloadFile: 1024 * 1024 = 1,048,576 bytes per read.
     */
    private static final int MEGABYTE = 1024 * 1024;
    RowData item;
    private ImageView img;
    private TextView tvHeading;
    /**
     * Static, so the chosen salutation and the last recipient name outlive this adapter; rName
     * pre-fills the name box the next time any dialog opens, and rHeading is read by every drawing
     * method.
     */
    private static String rHeading, rName;
    private ArrayAdapter<CharSequence> arrayHeading;
    /**
     * Defaults used until RetriveData overwrites the profile fields. regards is never replaced and
     * always opens the personal address block; mPColor is replaced by the tapped row's colour.
     */
    private String mPColor = "Black", receiverName = "", regards = "With Best Regards,", textFullName = "textFullName", subHeading = "subHeading", mob = "mob", email = "email";
    private CustomerDetails customerDetails = new CustomerDetails();
    /**
     * Whether the header logo is overlaid. It is static, so the last confirmed checkbox state
     * becomes the initial state of the next dialog.
     */
    private static boolean headerV = false;
    /**
     * Vertical pixel position written by overlayPersonal, overlayContent and formatAddressContent.
     * It records where the logo or the top of the text block was placed.
     */
    private int printImage = 0;
    public ProgressDialog progressDialog;
    private String rWebsite = "website";
    /**
     * Profile rows queried in RetriveData's constructor; custRealm is the controller whose
     * hasDetail decides whether a profile is read at all.
     */
    private RealmResults<ProfileData> detailRealms;
    private ProfileRealmController custRealm;
    /**
     * Starts as the default instance opened in RetriveData's constructor and is later replaced by
     * the instance from PersonaliseRealmController in doInBackground. LocalRetriveEventDataTask
     * queries whichever instance it holds at that moment.
     */
    Realm realm;
    /**
     * Held in a field so the confirm-load Target stays strongly referenced until Picasso calls
     * back. Picasso keeps only a weak reference to targets, so an unreferenced one could be
     * collected mid-load.
     */
    private Target confirmTarget;
    /**
     * Adapter position of the last tapped row. The dialog's OK handler, intentGreetingImage and
     * intentImage read it later to pick the colour and the heading extra.
     */
    int clickPosition;
    private boolean watermark_chk;
    /**
     * Static copy of the last confirmed WhatsApp checkbox. It seeds the next dialog and is passed
     * as a boolean extra to the full-image screens.
     */
    private static boolean whatsapp_chk;
    private String language = "";
    /**
     * String form of whatsapp_chk, "true" or "false", passed to FrameActivity instead of the
     * boolean.
     */
    public String whatsappCheckText = "";
    /**
     * Set by RetriveData. When false, the confirm callbacks stop with a toast asking for profile
     * details instead of building the image.
     */
    private Boolean isProfieDetailAvailable = false;
    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;
    /**
     * A navigateFrom equal to Constant.NON_FROM_EVENT selects the offline query by sub-menu; any
     * other value selects the query by eventID.
     */
    String navigateFrom = "", eventID = "";
    Boolean isLICSection = false;
    String title = "";
    String imgUrl = "";
    /**
     * Failure message and flag set by downloadFile and read by DownloadFile.onPostExecute to show
     * a toast.
     */
    String errorMsg = "";
    Boolean doesErrorExist = false;
    ArrayList<RowData> localRowDataArrLst = new ArrayList<>();
    /**
     * arrListAllData is the full list and filterArrListAllData is the one shown. The constructor
     * points both at the same object, so until a filter publishes a new list, an in-place edit
     * through either one (such as the clear and refill in LocalRetriveDataTask) changes both.
     */
    ArrayList<RowData> arrListAllData;
    ArrayList<RowData> filterArrListAllData;

    /**
     * Stores the menu context and starts RetriveData. Because the profile lookup runs inside
     * RetriveData's constructor, the text fields and logos are already filled when this
     * constructor returns.
     */
    public PersonalisedImageAdapter(Context context, ArrayList<PersonalizeRealmModel> personaliseRealmModelArrayList, ArrayList<RowData> arrListAllData, Activity activity, int parentID, int subMenu_ID, String lang, String navigateFrom, String event_ID, String title) {
        this.personaliseRealmModelArrayList = personaliseRealmModelArrayList;
        this.context = context;
        this.activity = activity;
        this.parentID = parentID;
        this.subMenuID = subMenu_ID;
        this.language = lang;
        this.navigateFrom = navigateFrom;
        this.eventID = event_ID;
        this.arrListAllData = arrListAllData;
        this.filterArrListAllData = arrListAllData;
        this.title = title;
        // The Realm query happens synchronously in this call; only the task's near-empty
        // doInBackground is queued.
        RetriveData retriveData = new RetriveData(String.valueOf(subMenu_ID), personaliseRealmModelArrayList);
        // From Honeycomb on, plain execute uses a serial executor. executeOnExecutor with
        // THREAD_POOL_EXECUTOR lets this task run alongside the per-row tasks instead of waiting
        // behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            retriveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            retriveData.execute();
        }

    }

    @Override
    public PersonalisedImageAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // would add the view twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageview_row, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Streams the response body of url into outputFile in 1 MB chunks on the caller's thread,
     * which is why DownloadFile calls it from doInBackground. It never throws: on failure it
     * stores a short message in errorMsg and sets doesErrorExist.
     */
    public void downloadFile(String url, File outputFile) {
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            URL downloadUrl = new URL(url);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            connection.connect();
            in = connection.getInputStream();
            fos = new FileOutputStream(outputFile);
            int lenghtOfFile = connection.getContentLength();
            byte[] buffer = new byte[MEGABYTE];
            int len = 0;
            // Copies until read returns -1 at end of stream. Only the len bytes actually read are
            // written, so a short final chunk, say 300 bytes of a 1,048,876-byte file, is written
            // exactly.
            while ((len = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (FileNotFoundException e) {
            // HttpURLConnection.getInputStream throws FileNotFoundException for an HTTP 404, so a
            // missing remote file lands here, as does a local file that cannot be opened for
            // writing.
            doesErrorExist = true;
            errorMsg = "File not found";
            e.printStackTrace();
        } catch (MalformedURLException e) {
            // MalformedURLException and FileNotFoundException both extend IOException. They must
            // stay above the general IOException catch to get their own messages, and the compiler
            // rejects the other order.
            doesErrorExist = true;
            errorMsg = "Malfunctioned URL";
            e.printStackTrace();
        } catch (IOException e) {
            // Any other I/O failure, such as a connection that drops mid-read, ends up here.
            doesErrorExist = true;
            errorMsg = "IO Exception";
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike. in, fos and connection may still be null if the
            // URL or the connect step failed first, and connection is checked before disconnect.
            Util.closeQuietly(in);
            Util.closeQuietly(fos);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With the network up, the row binds from its URL. Without it, a task rebuilds the rows
        // from Realm and takes the image from the cached file.
        if (Util.isNetworkEnabled(context)) {
            try {
                item = filterArrListAllData.get(position);
                ImageViewRealmModel imageViewRealmModel = new ImageViewRealmModel();
                try {
                    try {
                        // bindView indexes filterArrListAllData by position itself. The catches
                        // only print, so a failing row keeps whatever the recycled holder showed
                        // before.
                        holder.bindView(position, holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline path. A new task is started for every bind, and each one runs its own Realm
            // query in its constructor.
            if (navigateFrom.equals(Constant.NON_FROM_EVENT)) {
                LocalRetriveDataTask localRetriveDataTask = new LocalRetriveDataTask(String.valueOf(subMenuID), language, position, holder);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    localRetriveDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    localRetriveDataTask.execute();
                }
            } else {
                LocalRetriveEventDataTask localRetriveEventDataTask = new LocalRetriveEventDataTask(String.valueOf(eventID), language, position, holder);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    localRetriveEventDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    localRetriveEventDataTask.execute();
                }
            }
        }
    }

    /**
     * Reads the file named by contentID under cacheDir/AllContent and decodes it with
     * Util.byteToBitmap. If decoding yields null, it shows the placeholder and sends a local
     * broadcast with action "message", the content ID and TO_SAVE false, so a receiver registered
     * for that action can react.
     */
    private void retriveImages(PersonalisedImageAdapter.ViewHolder viewHolder, int contentID) {
        FileInputStream fin = null;
        File file = new File(context.getCacheDir().getAbsoluteFile() + File.separator + "AllContent/" + contentID);
        try {
            //convert file into array of bytes
            fin = new FileInputStream(file);
            // The buffer is sized from the file length cast to int, and a single read call fills
            // it from the stream.
            byte[] bytes = new byte[(int) file.length()];
            fin.read(bytes);
            String decodeString = new String(bytes);
            Bitmap bitmap = Util.byteToBitmap(bytes);
            // A null result covers bytes that do not decode, including an empty file of length 0.
            if (bitmap == null) {
                viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                Intent intent = new Intent("message");
                intent.putExtra(Constant.CONTENT_ID, contentID);
                intent.putExtra(Constant.TO_SAVE, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            } else {
                viewHolder.img.setImageBitmap(Util.byteToBitmap(bytes));
            }

        } catch (FileNotFoundException e) {
            System.out.println("File not found" + e);
        } catch (IOException ioe) {
            System.out.println("Exception while reading file " + ioe);
        } finally {
            //close resources
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException ioe) {
                System.out.println("Error while closing stream: " + ioe);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so only rows that passed the last filter are laid out.
        return filterArrListAllData.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. Android runs performFiltering on a worker thread
        // and publishResults on the UI thread, which is why the list swap and notifyDataSetChanged
        // happen in publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint would throw here; pass an empty string to show every row.
                String charString = constraint.toString();
                ArrayList<RowData> resultList;
                // Empty text restores the unfiltered list object itself, not a copy, so
                // filterArrListAllData and arrListAllData become the same object again.
                if (charString.isEmpty()) {
                    resultList = arrListAllData;
                } else {
                    ArrayList<RowData> filteredList = new ArrayList<>();
                    for (RowData row : arrListAllData) {
                        // match on the heading name
                        if (row.getHeadingName().toLowerCase().contains(charString.toLowerCase()) ) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast is unchecked; performFiltering only ever stores an ArrayList<RowData>
                // in values.
                filterArrListAllData = (ArrayList<RowData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Downloads imgUrl on a worker thread and decodes it; the varargs are ignored because the URL
     * comes from the constructor. onPostExecute draws the personal text and logos onto the bitmap,
     * and once WRITE_EXTERNAL_STORAGE is granted through Dexter, it saves the result and opens the
     * next screen.
     */
    private class GetImageFormURL extends AsyncTask<String, Void, Bitmap> {
        Bitmap bitmap = null;
        String imgUrl = "";

        public GetImageFormURL(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... url) {
            // Any failure, including an OutOfMemoryError while decoding a large image, is printed
            // and leaves bitmap null.
            try {
                URL aURL = new URL(imgUrl);
                InputStream is = aURL.openStream();
                // The inner finally closes the stream even if decodeStream throws.
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            super.onPostExecute(bmp);
            // Both branches process the bitmap the same way and differ only in the next step:
            // intentGreetingImage for Personalized_Greetings_ID and My_Content_ID, intentImage for
            // every other parent.
            if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                // With a null bmp, ProcessingBitmapNewPersonal fails on bm.getConfig(), catches
                // the exception and returns null, so no permission request or screen follows.
                final Bitmap newbmp = ProcessingBitmapNewPersonal(bmp);
                if (newbmp != null) {
                    // Dexter requests the storage permission and calls onPermissionGranted right
                    // away if it is already held, so the image is saved and opened on either path.
                    Dexter.withActivity(activity)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Log.d("onPermissionGranted", "onPermissionGranted");
                                    intentGreetingImage(newbmp);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // Only a permanent denial shows the dialog. A one-time denial
                                    // does nothing, and the user can tap again to be asked again.
                                    if (response.isPermanentlyDenied()) {
                                        // open device settings when the permission is
                                        // denied permanently

                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle("Permission Denied");
                                        alertDialog.setIcon(R.drawable.launcge_icon);
                                        alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                        // setButton and setButton2 fill the dialog's first and
                                        // second button slots: "No" just dismisses, and "Yes"
                                        // opens this app's system settings page.
                                        alertDialog.setButton( "No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.setButton2( "Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                intent.setAction(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                // A "package" URI with
                                                // ACTION_APPLICATION_DETAILS_SETTINGS targets this
                                                // app's own details screen, where the permission can
                                                // be switched back on.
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
                                    // Continuing without showing a rationale lets the system
                                    // permission prompt appear straight away.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            } else {
                // Same processing and permission handling as above; only the granted path differs,
                // going to intentImage.
                final Bitmap newbmp = ProcessingBitmapNewPersonal(bmp);
                if (newbmp != null) {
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
                                    // As above, only a permanent denial offers the settings
                                    // shortcut.
                                    if (response.isPermanentlyDenied()) {
                                        // open device settings when the permission is
                                        // denied permanently

                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle("Permission Denied");
                                        alertDialog.setIcon(R.drawable.launcge_icon);
                                        alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                        alertDialog.setButton( "No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.setButton2( "Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                intent.setAction(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
    }

    /**
     * Writes newbmp to Bima1.png in the cache directory, replacing any earlier file, and starts an
     * activity with that file's URI and the profile text. The screen depends on parentID and
     * subMenuID: FrameActivity for personalised greetings and my content, SmartFullImageActivity
     * for the four Mix sub-menus, FullImageActivity otherwise. GetImageFormURL calls it only for
     * the first two parents, so from there the FrameActivity branch is taken.
     */
    private void intentGreetingImage(Bitmap newbmp) {
        File cachePath = context.getCacheDir();
        File newFile = new File(cachePath, "Bima1.png");
        if (newFile.exists()) {
            // Deleting first makes sure the new PNG does not inherit anything from a previous,
            // possibly larger file.
            newFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            // PNG is lossless and ignores the quality argument, so 100 has no effect on the
            // output.
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            String sd = newFile.getPath();
            try {
                if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                    File dirFile = new File(context.getCacheDir(), "Bima1.png");
                    Uri uri = Uri.fromFile(dirFile);
                    Intent newIntent = new Intent(context, FrameActivity.class);
                    newIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                    // Here "ID" is the literal String "387", while intentImage passes parentID as
                    // an int extra, so a receiver must read the type that matches the caller.
                    newIntent.putExtra("ID", "387");
                    newIntent.putExtra("Color", mPColor);
                    // The License extra is "Licence" here and "License" in intentImage.
                    newIntent.putExtra("License", "Licence");
                    newIntent.putExtra(Constant.NAME, (textFullName));
                    newIntent.putExtra(Constant.DESIGNATION, (subHeading));
                    newIntent.putExtra(Constant.MOB, mob);
                    newIntent.putExtra(Constant.WEBSITE, rWebsite);
                    // FrameActivity gets the WhatsApp choice as the string "true" or "false"; the
                    // other two screens below get the boolean whatsapp_chk.
                    newIntent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                    // Relies on filterArrListAllData still holding the tapped row at clickPosition
                    // when the save finishes.
                    newIntent.putExtra(Constant.IMAGE_HEADING, filterArrListAllData.get(clickPosition).getHeadingName());
                    context.startActivity(newIntent);
                } else if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID
                        || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                    // The four Mix sub-menus go to SmartFullImageActivity; every other sub-menu of
                    // these parents goes to FullImageActivity. Both get parent and sub-menu IDs so
                    // they can choose their own layout.
                    if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                        File dirFile = new File(context.getCacheDir(), "Bima1.png");
                        Uri uri = Uri.fromFile(dirFile);
                        Intent newIntent = new Intent(context, SmartFullImageActivity.class);
                        newIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                        newIntent.putExtra(Constant.PARENT_ID, parentID);
                        newIntent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        newIntent.putExtra(Constant.NAME, (textFullName));
                        newIntent.putExtra(Constant.DESIGNATION, (subHeading));
                        newIntent.putExtra(Constant.MOB, mob);
                        newIntent.putExtra(Constant.WHATSAPP_Check, whatsapp_chk);
                        newIntent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(newIntent);
                    } else {
                        File dirFile = new File(context.getCacheDir(), "Bima1.png");
                        Uri uri = Uri.fromFile(dirFile);
                        Intent newIntent = new Intent(context, FullImageActivity.class);
                        newIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                        newIntent.putExtra(Constant.PARENT_ID, parentID);
                        newIntent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        newIntent.putExtra(Constant.NAME, (textFullName));
                        newIntent.putExtra(Constant.DESIGNATION, (subHeading));
                        newIntent.putExtra(Constant.MOB, mob);
                        newIntent.putExtra(Constant.WHATSAPP_Check, whatsapp_chk);
                        newIntent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(newIntent);
                    }
                } else {
                    File dirFile = new File(context.getCacheDir(), "Bima1.png");
                    Uri uri = Uri.fromFile(dirFile);
                    Intent newIntent = new Intent(context, FullImageActivity.class);
                    newIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                    newIntent.putExtra(Constant.PARENT_ID, parentID);
                    newIntent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                    newIntent.putExtra(Constant.NAME, (textFullName));
                    newIntent.putExtra(Constant.DESIGNATION, (subHeading));
                    newIntent.putExtra(Constant.MOB, mob);
                    newIntent.putExtra(Constant.WHATSAPP_Check, whatsapp_chk);
                    newIntent.putExtra(Constant.WEBSITE, rWebsite);
                    context.startActivity(newIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same save to Bima1.png as intentGreetingImage, but always opens FrameActivity, with parentID
     * as an int "ID" extra and the tapped row's heading.
     */
    private void intentImage(Bitmap newbmp) {
        File cachePath = context.getCacheDir();
        File newFile = new File(cachePath, "Bima1.png");
        if (newFile.exists()) {
            newFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            try {
                File dirFile = new File(context.getCacheDir(), "Bima1.png");
                Uri uri = Uri.fromFile(dirFile);
                Intent newIntent = new Intent(context, FrameActivity.class);
                newIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                // An int extra, unlike the String "387" in intentGreetingImage.
                newIntent.putExtra("ID", parentID);
                newIntent.putExtra("Color", mPColor);
                newIntent.putExtra("License", "License");
                newIntent.putExtra(Constant.NAME, (textFullName));
                newIntent.putExtra(Constant.DESIGNATION, (subHeading));
                newIntent.putExtra(Constant.MOB, mob);
                newIntent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                newIntent.putExtra(Constant.WEBSITE, rWebsite);
                newIntent.putExtra(Constant.IMAGE_HEADING, filterArrListAllData.get(clickPosition).getHeadingName());
                context.startActivity(newIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner non-static class, so it reads and writes the adapter's fields directly: bindView loads
     * one row's image, and onClick drives the whole personalise flow.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img;
        private TextView tvHeading;

        public ViewHolder(View itemView) {
            super(itemView);
            // Applies the OpenSans asset font to the row's views through FontChange before the
            // fields are looked up.
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            img = itemView.findViewById(R.id.img);
            tvHeading = itemView.findViewById(R.id.tvHeading);
            // The whole row is the click target; onClick receives the item view.
            itemView.setOnClickListener(this);
        }

        /**
         * Sets the heading and loads the row's URL through Picasso into a Target that writes the
         * bitmap into the holder's ImageView and shows the placeholder while loading.
         * onBindViewHolder passes the holder itself, so img and viewHolder.img are the same view.
         */
        public void bindView(final int position, final PersonalisedImageAdapter<T>.ViewHolder viewHolder) {
            // Spaces become %20, so "new offer.jpg" is requested as "new%20offer.jpg"; no other
            // character is escaped. imgUrl is a shared field, so it ends up holding the last bound
            // row, and onClick rebuilds it from the tapped row.
            imgUrl = "" + filterArrListAllData.get(position).getUrl().replace(" ", "%20");
            viewHolder.tvHeading.setText(filterArrListAllData.get(position).getHeadingName());
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    viewHolder.img.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if (errorDrawable != null)
                        Log.d("onBitmapFailed", errorDrawable.toString());
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                    if (placeHolderDrawable != null)
                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                }
            };
            // Storing the Target as the ImageView's tag gives it a strong reference from the view.
            // Without one, Picasso's weak reference could let the target be collected before the
            // image arrives, and the row would stay on the placeholder.
            img.setTag(target);
            Picasso.with(context).load(imgUrl).into(target);
        }

        @Override
        public void onClick(View v) {
            // The adapter position indexes the filtered list, which is what the row currently
            // shows.
            clickPosition = getAdapterPosition();
            // Rebuilt from the tapped row, with the same space escaping as bindView, so the
            // confirm load uses this row's image even if other rows were bound since.
            imgUrl = "" + filterArrListAllData.get(clickPosition).getUrl().replace(" ", "%20");
            mPColor = filterArrListAllData.get(clickPosition).getColor();
            // Reports an "Image"/"view" event with the URL through the application's tracker
            // before any dialog opens.
            App.getInstance().trackEvent("Image", "view", imgUrl);
            // Concept, Mix plan, Leaders corner and LIC_Plans parents get the salutation dialog
            // with the extra watermark checkbox; Personalized_Greetings_ID gets the same dialog
            // below, My_Content_ID skips the dialog, and any other parent stops after tracking.
            if (parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View promptView = inflater.inflate(R.layout.prompt_name, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);
                alertDialogBuilder.setView(promptView);

                final RadioButton rbDear = promptView.findViewById(R.id.rbDear);
                final RadioButton rbRespected = promptView.findViewById(R.id.rbRespected);
                final RadioButton rbOther = promptView.findViewById(R.id.rbOther);
                final RadioButton rbNone = promptView.findViewById(R.id.rbNone);
                arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                final EditText input = promptView.findViewById(R.id.userInput);
                final EditText userSalutation = promptView.findViewById(R.id.userSalutation);
                final CheckBox chkHeader = promptView.findViewById(R.id.checkHeader);
                final CheckBox chkwhatsapp = promptView.findViewById(R.id.checkwhatsapp_text);
                final CheckBox chkWatermark = promptView.findViewById(R.id.checkWatermark_text);
                // The checkboxes start from the static values of the last confirmed dialog in any
                // adapter.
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

                // Dear is preselected on every opening and rHeading is reset to match, whatever
                // was chosen last time.
                rbDear.setChecked(true);
                rHeading = "Dear";
                // The four buttons are kept mutually exclusive by hand: when one becomes checked,
                // its listener unchecks the other three and sets rHeading. Unchecking fires those
                // listeners with isChecked false, which they ignore, so there is no loop.
                rbDear.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Dear";
                            userSalutation.setVisibility(View.GONE);
                            rbRespected.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);

                        }
                    }
                }));

                rbRespected.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Respected";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                }));

                rbOther.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        // "Other" is only a marker. It makes the custom salutation box visible,
                        // and the OK handler replaces the marker with the typed text.
                        if (isChecked) {
                            rHeading = "Other";
                            userSalutation.setVisibility(View.VISIBLE);
                            userSalutation.setFocusable(true);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbRespected.setChecked(false);
                        }
                    }
                }));

                // None sets an empty salutation, so the drawing code draws an empty heading before
                // the name.
                rbNone.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbRespected.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                }));
                // Restores the previous recipient with the typed-text style, since setText here
                // runs before the watcher below is added.
                if (rName != null && !rName.isEmpty()) {
                    input.setText(rName);
                    input.setTypeface(null, Typeface.NORMAL);
                    input.setTextSize(15);
                }
                // Styles the box as a hint when empty (italic, 12 sp) and as typed text otherwise
                // (normal, 15 sp); setTextSize with a bare number uses sp.
                userSalutation.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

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
                    public void afterTextChanged(Editable s) {
                    }
                });
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (input.getText().length() > 0) {
                            input.setTypeface(null, Typeface.NORMAL);
                            input.setTextSize(15);
                        } else {
                            input.setTypeface(null, Typeface.ITALIC);
                            input.setTextSize(12);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // Not cancelable, so the dialog closes only through OK or Cancel and the static
                // choices change only on OK.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The colour is re-read at OK time from the row at clickPosition.
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                                receiverName = input.getText().toString();
                                rName = receiverName;
                                // Replaces the "Other" marker with the typed salutation; an empty
                                // box leaves rHeading as an empty string.
                                if (rHeading.equalsIgnoreCase("Other")) {
                                    rHeading = userSalutation.getText().toString();
                                }

                                // Both checkbox results are written to the static fields, so they
                                // apply to the drawing and become the next dialog's defaults.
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


                                // Loads the image through Picasso first as an availability check;
                                // on success the delivered bitmap is not used and GetImageFormURL
                                // downloads imgUrl again for drawing. Assigning confirmTarget in
                                // the call keeps the target referenced until a callback fires.
                                Picasso.with(context).load(imgUrl).into(confirmTarget = new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        // Without a stored profile nothing is generated; a toast
                                        // asks for the profile first.
                                        if (isProfieDetailAvailable) {
                                            GetImageFormURL getImageFormURL = new GetImageFormURL(imgUrl);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                getImageFormURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            } else {
                                                getImageFormURL.execute();
                                            }
                                        } else {
                                            Util.showToast("Please fill profile detail before going ahead", context);
                                        }


                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {
                                        // Picasso passes a null error drawable when no error image
                                        // was configured, which is the case here, so a failed load
                                        // normally shows the no-image toast.
                                        if (errorDrawable != null)
                                            Log.d("onBitmapFailed", errorDrawable.toString());
                                        else
                                            Util.showToast(Constant.NO_IMAGE_FOUND, context);
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        if (placeHolderDrawable != null)
                                            Log.d("onPrepareLoad", placeHolderDrawable.toString());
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
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            // Same dialog without the watermark checkbox and with the same OK flow. Concept-type
            // parents skip this branch and reach the else below, where nothing more happens for
            // them.
            if (parentID == Constant.Personalized_Greetings_ID) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View promptView = inflater.inflate(R.layout.prompt_name, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);
                alertDialogBuilder.setView(promptView);

                final RadioButton rbDear = promptView.findViewById(R.id.rbDear);
                final RadioButton rbRespected = promptView.findViewById(R.id.rbRespected);
                final RadioButton rbOther = promptView.findViewById(R.id.rbOther);
                final RadioButton rbNone = promptView.findViewById(R.id.rbNone);
                arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                final EditText input = promptView.findViewById(R.id.userInput);
                final EditText userSalutation = promptView.findViewById(R.id.userSalutation);
                final CheckBox chkHeader = promptView.findViewById(R.id.checkHeader);
                final CheckBox chkwhatsapp = promptView.findViewById(R.id.checkwhatsapp_text);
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

                rbDear.setChecked(true);
                // Reset to Dear on every opening, as in the dialog above.
                rHeading = "Dear";
                rbDear.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Dear";
                            userSalutation.setVisibility(View.GONE);
                            rbRespected.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);

                        }
                    }
                }));

                rbRespected.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Respected";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                }));

                rbOther.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Other";
                            userSalutation.setVisibility(View.VISIBLE);
                            userSalutation.setFocusable(true);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbRespected.setChecked(false);
                        }
                    }
                }));

                rbNone.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbRespected.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                }));
                if (rName != null && !rName.isEmpty()) {
                    input.setText(rName);
                    input.setTypeface(null, Typeface.NORMAL);
                    input.setTextSize(15);
                }
                userSalutation.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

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
                    public void afterTextChanged(Editable s) {
                    }
                });
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (input.getText().length() > 0) {
                            input.setTypeface(null, Typeface.NORMAL);
                            input.setTextSize(15);
                        } else {
                            input.setTypeface(null, Typeface.ITALIC);
                            input.setTextSize(12);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // From here on the OK handler matches the one above: colour,
                                // recipient, salutation, header and WhatsApp choices, then the
                                // confirm load.
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                                receiverName = input.getText().toString();
                                rName = receiverName;
                                if (rHeading.equalsIgnoreCase("Other")) {
                                    rHeading = userSalutation.getText().toString();
                                }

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


                                // Confirm load as above; on success GetImageFormURL downloads and
                                // draws the image.
                                Picasso.with(context).load(imgUrl).into(confirmTarget = new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        if (isProfieDetailAvailable) {
                                            GetImageFormURL getImageFormURL = new GetImageFormURL(imgUrl);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                getImageFormURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            } else {
                                                getImageFormURL.execute();
                                            }
                                        } else {
                                            Util.showToast("Please fill profile detail before going ahead", context);
                                        }


                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {
                                        if (errorDrawable != null)
                                            Log.d("onBitmapFailed", errorDrawable.toString());
                                        else
                                            Util.showToast(Constant.NO_IMAGE_FOUND, context);
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        if (placeHolderDrawable != null)
                                            Log.d("onPrepareLoad", placeHolderDrawable.toString());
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
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            } else {
                // My content skips the dialog. Clearing the name and salutation makes
                // ProcessingBitmapNewPersonal draw only the address block and logo, and setting
                // the static headerV to false also unticks the header box in the next dialog;
                // whatsapp_chk keeps its last value.
                if (parentID == Constant.My_Content_ID) {
                    receiverName = "";
                    rHeading = "";
                    headerV = false;
                    // Same availability check and profile guard as the dialog flows.
                    Picasso.with(context).load(imgUrl).into(confirmTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            if (isProfieDetailAvailable) {
                                GetImageFormURL getImageFormURL = new GetImageFormURL(imgUrl);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    getImageFormURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    getImageFormURL.execute();
                                }
                            } else {
                                Util.showToast("Please fill profile detail before going ahead", context);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            if (errorDrawable != null)
                                Log.d("onBitmapFailed", errorDrawable.toString());
                            else
                                Util.showToast(Constant.NO_IMAGE_FOUND, context);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            if (placeHolderDrawable != null)
                                Log.d("onPrepareLoad", placeHolderDrawable.toString());
                        }
                    });
                }
            }
        }
    }


    /**
     * Copies bm onto a new bitmap of the same size and draws the salutation and recipient name at
     * the top left. It then lays out the address block near the bottom, stamps the bordered logo
     * at the bottom left, and adds the header logo at the top right when headerV is set. An
     * exception during drawing leaves bitmap null and the method returns null.
     */
    private Bitmap ProcessingBitmapNewPersonal(Bitmap bm) {
        Bitmap bitmap = null;
        try {
            Bitmap.Config config = bm.getConfig();
            // getConfig returns null for pixel formats with no public Config, so ARGB_8888 is used
            // to keep createBitmap valid.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bm, 0, 0, null);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
            int nameBaseline = 0, height = 0;
            Rect bounds = null;
            // rHeading starts as null because it is static; every click flow that reaches this
            // method first sets it to a string.
            if (rHeading != null) {
                Paint heading = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Text is white only when mPColor equals Constant.WHITE ignoring case; every other
                // colour value, including "Black", draws black.
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    heading.setColor(Color.WHITE);
                } else {
                    heading.setColor(Color.BLACK);
                }

                heading.setTextSize(25);
                heading.setStyle(Paint.Style.FILL);
                heading.setFakeBoldText(true);
                bounds = new Rect();
                heading.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                heading.setTextAlign(Paint.Align.LEFT);
                int x = (canvas.getWidth() / 2);
                int y = (canvas.getHeight() / 2);
                float ascent = -heading.ascent();
                float descent = heading.descent();
                // Both tests are true exactly when receiverName is non-empty, so the salutation is
                // drawn only when a recipient name was given.
                if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                    // Baselines are fixed pixel offsets from the top at x = 8: 27 for Dear and
                    // custom text, 24 for Respected.
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, heading);
                    } else {
                        if (rHeading.equalsIgnoreCase("Respected")) {
                            canvas.drawText(rHeading, 8, 24, heading);
                        } else {
                            canvas.drawText(rHeading, 8, 27, heading);
                        }
                    }
                }
                // nameBaseline starts at the measured height of the salutation text, even when it
                // was not drawn; an empty salutation measures 0.
                nameBaseline = bounds.height();
            }
            if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                Paint reciever = new Paint(Paint.ANTI_ALIAS_FLAG);
                reciever.setTypeface(typeface2);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    reciever.setColor(Color.WHITE);
                } else {
                    reciever.setColor(Color.BLACK);
                }

                reciever.setTextSize(25);
                reciever.setStyle(Paint.Style.FILL);
                reciever.setFakeBoldText(true);
                bounds = new Rect();
                reciever.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                reciever.setTextAlign(Paint.Align.LEFT);
                int x = (canvas.getWidth() / 2);
                int y = (canvas.getHeight() / 2);
                float ascent = -reciever.ascent();
                float descent = reciever.descent();
                // The name goes 42 px below the salutation height after Dear and 35 px otherwise.
                // If "Dear" measures 18 px tall, the name baseline is 18 + 42 = 60.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline = nameBaseline + 42;
                    canvas.drawText(receiverName, 8, nameBaseline, reciever);
                } else {
                    nameBaseline = nameBaseline + 35;
                    canvas.drawText(receiverName, 8, nameBaseline, reciever);
                }

            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // Draws the profile lines onto the same canvas; formatAddressPersonal places text from
            // the canvas size and the fields only, and does not read startWidth or endWidth.
            formatAddressPersonal(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the drawing step failed before the bitmap was created, as with a null
        // bm.
        if (bitmap == null) {
            return null;
        }
        Bitmap logo = null;
        try {
            logo = getLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The logo is stamped first, and the header is overlaid on that result, so both end up on
        // the same final bitmap.
        Bitmap bmOverlay = overlayPersonal(bitmap, logo);
        Bitmap headerLogo = null;
        try {
            headerLogo = getHeaderLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The header appears only when the user ticked it and a header image, from the profile or
        // the asset, could be loaded.
        if (headerV) {
            if (headerLogo != null) {
                bmOverlay = overlayHeaderPersonal(bmOverlay, headerLogo);
            }
        }
        return bmOverlay;
    }

    /**
     * Stacks regards, name, designation, mobile, email and website downward at x = 220, starting
     * 177 px above the canvas bottom. Each line's height is measured with one shared paint at size
     * 22 in the first typeface, and its baseline sits below the previous line by that height plus
     * a small gap. Returns the same canvas after drawing on it.
     */
    public Canvas formatAddressPersonal(Canvas canvas, String address, String fontSize, String color, int startWidth, int endWidth) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        // Compares references; it matches because the caller passes the literal "BIG", and
        // identical string literals are the same interned object.
        if (fontSize == "BIG") {
            paint.setTextSize(22);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(18);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        paint.setStyle(Paint.Style.FILL);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        } else {
            paint.setShadowLayer(0f, 0f, 0f, Color.BLACK);
        }


        paint.setTypeface(typeface);
        // Overrides the RIGHT alignment set above, so every line is drawn left-aligned from its x.
        paint.setTextAlign(Paint.Align.LEFT);
        int prntWidth = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + prntWidth);
        int canvasHeight = canvas.getHeight();
        Log.e("ForAdd Can Height :", "" + canvasHeight);
        int PADDING_TOP_email = 0, PADDING_TOP_mobile = 0, PADDING_TOP_subheading = 0, PADDING_TOP_fullname = 0, PADDING_TOP_regards = 0, PADDING_TOP_website = 0;
        int width_regards = 0, width_name = 0, width_email = 0, width_mobile = 0, width_subheading = 0, width_website = 0;
        String str = Integer.toString(prntWidth);
        int y2 = 0, Height_Global = 0;
        Height_Global = canvasHeight - 177; // the address block starts 177 px above the bottom
        Log.e("Height Global :", "" + Height_Global);
        int width1 = 0, height1 = 0, x1 = 0, y1 = 0, width2 = 0, height2 = 0, x2 = 0, y2_otherCity = 0, width3 = 0, height3 = 0, x3 = 0, y3 = 0, width4 = 0, height4 = 0, x4 = 0, y4 = 0;

        int width5 = 0, height5 = 0, x5 = 0, y5 = 0, width6 = 0, height6 = 0, x6 = 0, y6 = 0, width7 = 0, height7 = 0, x7 = 0, y7 = 0;
        Rect bounds = null;
        if (regards != null) {
            if (regards.length() > 0) {
                bounds = new Rect();
                paint.getTextBounds(regards, 0, regards.length(), bounds);

                height1 = bounds.height();
                width_regards = bounds.width();
                // Regards sits 8 px into the block, and the next line starts 11 px lower. For a
                // canvas 1000 px tall: 823 + 8 = 831 is the regards baseline, and the name starts
                // from 842.
                Height_Global = Height_Global + 8;
                PADDING_TOP_regards = Height_Global;
                Height_Global = Height_Global + 11;
                Log.e("Height Global FullName:", "" + Height_Global);
            }
        }

        if (textFullName != null) {
            if (textFullName.length() > 0) {
                bounds = new Rect();
                paint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
                int height_name = bounds.height();
                width_name = bounds.width();
                Log.e("Text Width Name :", "" + width_name);
                // Each following line's baseline is the running height plus the text height plus
                // 4, and the running height then moves 8 px past that baseline. With a 17 px name
                // after 842, the baseline is 863 and the next line starts at 871.
                PADDING_TOP_fullname = Height_Global + (height_name + 4);
                Log.e("Y1", "" + (prntWidth - (width_name + 5)));
                Height_Global = PADDING_TOP_fullname + 8;
                Log.e("Height Global FullName:", "" + Height_Global);
            }
        }

        if (subHeading != null) {
            if (subHeading.length() > 0) {
                Rect bounds_subHeading = new Rect();
                paint.getTextBounds(subHeading, 0, subHeading.length(), bounds_subHeading);
                int height_subheading = bounds_subHeading.height();
                width_subheading = bounds_subHeading.width();
                Log.e("Text Width Subheading :", "" + width_subheading);
                float ascent = -paint.ascent();
                // Same rule for the designation: a 16 px line after 871 gets baseline 891, and the
                // mobile starts from 899.
                PADDING_TOP_subheading = Height_Global + (height_subheading + 4);
                Log.e("Y6 :", "" + (prntWidth - (width_subheading + 5)));
                Height_Global = PADDING_TOP_subheading + 8;
                Log.e("Height Global SubHeading:", "" + Height_Global);
            }
        }

        if (mob != null) {
            if (mob.length() > 0) {
                bounds = new Rect();
                paint.getTextBounds(mob, 0, mob.length(), bounds);
                int height_tel = bounds.height();
                width_mobile = bounds.width();
                Log.e("Text Width Mobile :", "" + width_mobile);
                float ascent = -paint.ascent();
                // Mobile follows the same rule: a 16 px line after 899 gets baseline 919, and the
                // email starts from 927.
                PADDING_TOP_mobile = Height_Global + (height_tel + 4);
                Log.e("y4 :", "" + (prntWidth - (width_mobile + 5)));
                Height_Global = PADDING_TOP_mobile + 8;
                Log.e("Height Global Mobile :", "" + Height_Global);
            }
        }

        if (email != null) {
            if (email.length() > 0) {
                bounds = new Rect();
                paint.getTextBounds(email, 0, email.length(), bounds);
                int height_email = bounds.height();
                width_email = bounds.width();
                Log.e("Text Width Email :", "" + width_email);
                // Email follows the same rule, so the website starts 8 px below the email
                // baseline.
                PADDING_TOP_email = Height_Global + (height_email + 4);
                y3 = prntWidth - (width_email + 30);
                Log.e("Text Width y5 :", "" + y3);
                Height_Global = PADDING_TOP_email + 8;
                Log.e("Height Global Email :", "" + Height_Global);
            }
        }

        if (rWebsite != null) {
            // An empty website becomes a single space, so a line is still measured; the space
            // stays in the field for later calls.
            if (rWebsite.length() == 0) {
                rWebsite = " ";
            }
            if (rWebsite.length() > 0) {
                bounds = new Rect();
                paint.getTextBounds(rWebsite, 0, rWebsite.length(), bounds);
                int height_website = bounds.height();
                width_website = bounds.width();
                Log.e("Text Width Email :", "" + width_website);
                // The website gets no 4 px gap: a 16 px line after 955 gets baseline 971.
                PADDING_TOP_website = Height_Global + (height_website);
                Log.e("Text Width y5 :", "" + y3);
                Height_Global = PADDING_TOP_website + 8;
                Log.e("Height Global Email :", "" + Height_Global);
            }
        }


        if (email.length() > textFullName.length() && email.length() > mob.length() && email.length() > subHeading.length() && email.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (email.length() == subHeading.length() && email.length() > textFullName.length() && email.length() > mob.length() && email.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            width5 = (prntWidth - (width5 + 5));
            width5 = bounds.width();
            height5 = -(bounds.height());
        } else if (email.length() == textFullName.length() && email.length() > subHeading.length() && email.length() > mob.length() && email.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            width5 = (prntWidth - (width5 + 5));
            width5 = bounds.width();
            height5 = -(bounds.height());
        } else if (email.length() == mob.length() && email.length() > subHeading.length() && email.length() > textFullName.length() && email.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            width5 = (prntWidth - (width5 + 5));
            width5 = bounds.width();
            height5 = -(bounds.height());
        }
        if (textFullName.length() > email.length() && textFullName.length() > mob.length() && textFullName.length() > subHeading.length() && textFullName.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (textFullName.length() == mob.length() && textFullName.length() > email.length() && textFullName.length() > subHeading.length() && textFullName.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            width5 = (prntWidth - (width5 + 5));
            width5 = bounds.width();
            height5 = -(bounds.height());
        } else if (textFullName.length() == subHeading.length() && textFullName.length() > email.length() && textFullName.length() > mob.length() && textFullName.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            width5 = (prntWidth - (width5 + 5));
            width5 = bounds.width();
            height5 = -(bounds.height());
        }
        if (regards.length() > email.length() && regards.length() > mob.length() && regards.length() > subHeading.length() && regards.length() > textFullName.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (regards.length() == mob.length() && regards.length() > email.length() && regards.length() > subHeading.length() && regards.length() > mob.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
        } else if (regards.length() == subHeading.length() && regards.length() > email.length() && regards.length() > mob.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());

        }
        if (mob.length() > email.length() && mob.length() > textFullName.length() && mob.length() > subHeading.length() && mob.length() > regards.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (mob.length() == subHeading.length() && mob.length() > email.length() && mob.length() > textFullName.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());

        }
        if (subHeading.length() > email.length() && subHeading.length() > textFullName.length() && subHeading.length() > mob.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        }

        paint.setTypeface(typeface);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        // Drawing pass at a fixed x of 220. Regards, designation, mobile, email and website use 21
        // px in the first typeface, and the name uses 25 px fake-bold in the second. A field whose
        // block was skipped because it was empty keeps baseline 0 and draws nothing.
        canvas.drawText(regards, 220, PADDING_TOP_regards, paint);
        paint.setTextSize(25);
        paint.setFakeBoldText(true);
        paint.setTypeface(typeface2);
        canvas.drawText(textFullName, 220, PADDING_TOP_fullname, paint);
        paint.setTypeface(typeface);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(subHeading, 220, PADDING_TOP_subheading, paint);
        canvas.drawText(mob, 220, PADDING_TOP_mobile, paint);
        canvas.drawText(email, 220, PADDING_TOP_email, paint);
        canvas.drawText(rWebsite, 220, PADDING_TOP_website, paint);
        return canvas;
    }

    /**
     * Uses the profile footer bitmap when present, otherwise decodes the bundled logo.png asset,
     * closing the stream in finally. A failed asset open is printed and leaves logo null.
     */
    private Bitmap getLogoPersonal() throws IOException {

        InputStream stream = null;
        Bitmap logo = bitmapLogo;

        if (logo == null) {
            try {

                stream = context.getAssets().open("logo.png");
                logo = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }

        // The logo comes out 185 wide and 172 high.
        return getResizedBitmapPersonal(logo, 185, 172);


    }

    /**
     * Uses the profile header bitmap when present, otherwise the bundled ic_lic.png asset, and
     * scales it to 155 x 70 px.
     */
    private Bitmap getHeaderLogoPersonal() throws IOException {

        InputStream stream = null;
        Bitmap header = bitmapHeader;

        if (header == null) {
            try {

                stream = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }

        return getResizedBitmapPersonal(header, 155, 70);

    }

    /**
     * Draws bmp1 onto a new ARGB_8888 bitmap and stamps the logo after giving it a rounded border
     * in the text colour. The logo goes at left = width / 56 with its bottom 5 px above the
     * image's bottom edge. The 8 px border turns a 185 x 172 logo into 201 x 188, so on a 1080 x
     * 1080 image it lands at x = 19, y = 1080 - 193 = 887.
     */
    private Bitmap overlayPersonal(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect r = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int left = canvas.getWidth() / 56;
        int x = (canvas.getWidth() / 2);
        int y = (canvas.getHeight() / 2);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            bmp2 = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.WHITE);
        } else {
            bmp2 = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.BLACK);
        }
        // printImage records the logo's top edge. The logo passed in is recycled by the border
        // helper and must not be drawn again.
        canvas.drawBitmap(bmp2, left, printImage = bmp1.getHeight() - (bmp2.getHeight() + 5), null);
        return bmOverlay;
    }

    /**
     * Copies bmp1 and draws the header in the top right corner, 5 px in from the right edge. For a
     * 1080 px wide image and a 155 px header, x = 1080 - 160 = 920.
     */
    private Bitmap overlayHeaderPersonal(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay2 = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect r = new Rect();
        Canvas canvas1 = new Canvas(bmOverlay2);
        canvas1.drawBitmap(bmp1, 0, 0, null);
        int width1 = canvas1.getWidth() / 5;
        int x = (canvas1.getWidth() / 2);
        int y = (canvas1.getHeight() / 2);
        int top = 0;
        // The header sits 5 px down after Dear and 3 px otherwise, following the different
        // salutation baselines (27 and 24).
        if (rHeading.equalsIgnoreCase("Dear")) {
            top = 5;
        } else {
            top = 3;
        }
        canvas1.drawBitmap(bmp2, canvas1.getWidth() - (bmp2.getWidth() + 5), top, null);
        return bmOverlay2;
    }

    /**
     * Scales to exactly the given size with filtering, without keeping the aspect ratio.
     */
    public Bitmap getResizedBitmapPersonal(Bitmap image, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }

    /**
     * Returns a new bitmap border_size larger on every side, with a rounded-rectangle stroke of
     * the given colour and corner radius, and the original drawn inset by border_size. The stroke
     * is 2 x border_size wide and centred on a rect inset by border_size, so it fills the outer
     * band; the image drawn afterwards covers the inner half. With border 8 the stroke spans 0 to
     * 16 px and the image starts at 8. The input bitmap is recycled.
     */
    @SuppressWarnings("unused")
    protected Bitmap addBorderToRoundedBitmapPersonal(Bitmap bitmap, int radius, int border_size,
                                                      int border_color) {
        Bitmap borderedBitmap = Bitmap.createBitmap(bitmap.getWidth()
                + border_size * 2, bitmap.getHeight() + border_size * 2,
                Bitmap.Config.ARGB_8888);
        Canvas dest_canvas = new Canvas(borderedBitmap);
        Paint borderPaint = new Paint();
        borderPaint.setColor(border_color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(border_size * 2);
        borderPaint.setAntiAlias(true);
        Rect borderRect = new Rect(border_size, border_size, borderedBitmap
                .getWidth() - border_size, borderedBitmap.getHeight()
                - border_size);
        RectF borderRectF = new RectF(borderRect);
        dest_canvas.drawRoundRect(borderRectF, radius, radius, borderPaint);
        dest_canvas.drawBitmap(bitmap, border_size, border_size, null);
        bitmap.recycle();
        return borderedBitmap;
    }

    /**
     * Content layout, drawn the same way as ProcessingBitmapNewPersonal with smaller 22 px text.
     * The salutation uses the second typeface, and the name sits 35 px below the salutation height
     * after Dear and 34 px otherwise. The address block is stacked upward from the bottom by
     * formatAddressContent, followed by a 100 x 95 logo with a square 2 px border and the header
     * at x = 325.
     */
    private Bitmap ProcessingBitmapNewContent(Bitmap bm) {
        Bitmap bitmap = null;
        try {
            Bitmap.Config config = bm.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bm, 0, 0, null);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
            int nameBaseline = 0, height = 0;
            Rect bounds = null;
            if (rHeading != null) {

                Paint heading = new Paint(Paint.ANTI_ALIAS_FLAG);
                heading.setTypeface(typeface2);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    heading.setColor(Color.WHITE);
                } else {
                    heading.setColor(Color.BLACK);
                }

                heading.setTextSize(22);
                heading.setStyle(Paint.Style.FILL);
                heading.setFakeBoldText(true);
                Rect bounds1 = new Rect();
                heading.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                heading.setTextAlign(Paint.Align.LEFT);
                int x = (canvas.getWidth() / 2);
                // As in the personal layout, this is true exactly when receiverName is non-empty.
                if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {

                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, heading);
                    } else {
                        if (rHeading.equalsIgnoreCase("Respected")) {
                            canvas.drawText(rHeading, 8, 24, heading);
                        } else {
                            canvas.drawText(rHeading, 8, 27, heading);
                        }
                    }
                }
                // The name's vertical offset starts from the measured salutation height; an empty
                // salutation gives 0.
                nameBaseline = bounds1.height();

            }
            if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                Paint reciever = new Paint(Paint.ANTI_ALIAS_FLAG);
                reciever.setTypeface(typeface2);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    reciever.setColor(Color.WHITE);
                } else {
                    reciever.setColor(Color.BLACK);
                }

                reciever.setTextSize(22);
                reciever.setStyle(Paint.Style.FILL);
                reciever.setFakeBoldText(true);
                bounds = new Rect();
                reciever.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                reciever.setTextAlign(Paint.Align.LEFT);
                int x = (canvas.getWidth() / 2);
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline = nameBaseline + 35;
                    canvas.drawText(receiverName, 8, nameBaseline, reciever);
                } else {
                    nameBaseline = nameBaseline + 34;
                    canvas.drawText(receiverName, 8, nameBaseline, reciever);
                }

            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // Lays out the address block on the same canvas before the logos are stamped.
            formatAddressContent(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap logo = null;
        try {
            logo = getLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The logo is stamped first and the header overlaid on that result.
        Bitmap bmOverlay = overlayContent(bitmap, logo);
        Bitmap headerLogo = null;
        try {
            headerLogo = getHeaderLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (headerV) {
            if (headerLogo != null) {
                bmOverlay = overlayHeaderContent(bmOverlay, headerLogo);
            }
        }
        return bmOverlay;
    }

    /**
     * Builds the block bottom-up at x = 125: website, then email, mobile, designation and name,
     * each above the previous one. Heights are measured at 19 px in the first typeface. For a 1000
     * px canvas with 14 px lines and a 16 px name: website 994, email 975, mobile 955, designation
     * 935, name 913.
     */
    public Canvas formatAddressContent(Canvas canvas, String address, String fontSize, String color, int startWidth, int endWidth) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        if (fontSize == "BIG") {
            paint.setTextSize(19);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(14);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        paint.setStyle(Paint.Style.FILL);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        } else {
            paint.setShadowLayer(0f, 0f, 0f, Color.BLACK);
        }


        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        int prntWidth = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + prntWidth);
        int canvasHeight = canvas.getHeight();
        Log.e("ForAdd Can Height :", "" + canvasHeight);
        int PADDING_TOP_email = 0, PADDING_TOP_mobile = 0, PADDING_TOP_subheading = 0, PADDING_TOP_fullname = 0, PADDING_TOP_regards = 15;
        int width_regards = 0, width_name = 0, width_email = 0, width_mobile = 0, width_subheading = 0, width_website = 0;
        String str = Integer.toString(prntWidth);
        int y2 = 0, Height_Global = 0;
        // The running height starts 1 px above the bottom edge.
        Height_Global = canvasHeight - 1;
        Log.e("Height Global :", "" + Height_Global);
        int width1 = 0, height1 = 0, x1 = 0, y1 = 0, width2 = 0, height2 = 0, x2 = 0, y2_otherCity = 0, width3 = 0, height3 = 0, x3 = 0, y3 = 0, width4 = 0, height4 = 0, x4 = 0, y4 = 0;

        int width5 = 0, height5 = 0, x5 = 0, y5 = 0, width6 = 0, height6 = 0, x6 = 0, y6 = 0, width7 = 0, height7 = 0, x7 = 0, y7 = 0;
        Rect bounds = null;
        // An empty website becomes a single space so it is measured and drawn like the other
        // lines.
        if (rWebsite.length() == 0) {
            rWebsite = " ";
        }
        bounds = new Rect();
        paint.getTextBounds(rWebsite, 0, rWebsite.length(), bounds);

        int websiteHeight = bounds.height();
        int websiteWidth = bounds.width();

        int websiteRightX = (prntWidth - (websiteWidth + 3));
        // the website line sits at the very bottom; the other lines stack upwards from it
        int websiteY = Height_Global - 5;
        Height_Global = websiteY - 3;
        Log.e("Height Global Email :", "" + Height_Global);
        if (email.length() > 0) {
            bounds = new Rect();
            paint.getTextBounds(email, 0, email.length(), bounds);

            int height_email = bounds.height();
            width_email = bounds.width();
            // Email baseline = running height - (text height + 2), and the next line starts 3 px
            // above it: 991 - 16 = 975, then 972.
            PADDING_TOP_email = Height_Global - (height_email + 2);
            Height_Global = PADDING_TOP_email - 3;
            Log.e("Height Global Email :", "" + Height_Global);
        }

        if (mob.length() > 0) {
            bounds = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), bounds);
            int height_tel = bounds.height();
            width_mobile = bounds.width();
            // Mobile uses a 3 px gap: 972 - 17 = 955, then 952.
            PADDING_TOP_mobile = Height_Global - (height_tel + 3);
            Height_Global = PADDING_TOP_mobile - 3;
            Log.e("Height Global Mobile :", "" + Height_Global);
        }

        if (subHeading != null) {
            if (subHeading.length() > 0) {
                bounds = new Rect();
                paint.getTextBounds(subHeading, 0, subHeading.length(), bounds);

                int height_subheading = bounds.height();
                width_subheading = bounds.width();
                // Designation, when present, follows the same rule: 952 - 17 = 935, then 932.
                PADDING_TOP_subheading = Height_Global - (height_subheading + 3);
                Height_Global = PADDING_TOP_subheading - 3;
                Log.e("Height Global SubHeading :", "" + Height_Global);
            }
        }


        if (textFullName.length() > 0) {
            bounds = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
            int height_name = bounds.height();
            width_name = bounds.width();
            // The name's baseline is 3 px above the gap plus its height: 932 - 19 = 913. The
            // running height then drops by the name height, 913 - 16 = 897.
            PADDING_TOP_fullname = Height_Global - (height_name + 3);
            Height_Global = PADDING_TOP_fullname - height_name;
            Log.e("Height Global FullName :", "" + Height_Global);
        }

        // Records the block's top edge minus 2 (895 in the example); overlayContent later
        // overwrites printImage with its own logo position.
        printImage = Height_Global - 2;
        Log.e("Last Height Global :", "" + Height_Global);
        Log.e("Print Image :", "" + printImage);
        if (PADDING_TOP_email > PADDING_TOP_fullname && PADDING_TOP_email > PADDING_TOP_mobile || PADDING_TOP_email > PADDING_TOP_subheading) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (PADDING_TOP_email == PADDING_TOP_subheading && PADDING_TOP_email > PADDING_TOP_fullname || PADDING_TOP_email > PADDING_TOP_mobile) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
        } else if (PADDING_TOP_email == PADDING_TOP_fullname && PADDING_TOP_email > PADDING_TOP_subheading || PADDING_TOP_email > PADDING_TOP_mobile) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
        } else if (PADDING_TOP_email == PADDING_TOP_mobile && PADDING_TOP_email > PADDING_TOP_subheading || PADDING_TOP_email > PADDING_TOP_fullname) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
        }
        if (textFullName.length() > mob.length() && textFullName.length() > email.length() && textFullName.length() > subHeading.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (textFullName.length() == mob.length() && textFullName.length() > email.length() && textFullName.length() > subHeading.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
        } else if (textFullName.length() == subHeading.length() && textFullName.length() > email.length() && textFullName.length() > mob.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
            bounds = new Rect();
        }


        if (mob.length() > textFullName.length() && mob.length() > email.length() && mob.length() > subHeading.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        } else if (mob.length() == subHeading.length() && mob.length() > textFullName.length() && mob.length() > email.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            height6 = -(bounds.height());
        }
        if (subHeading.length() > textFullName.length() && subHeading.length() > mob.length() && subHeading.length() > email.length()) {
            width6 = bounds.width();
            width5 = (prntWidth - (width6 + 5));
            width6 = bounds.width();
            height6 = -(bounds.height());
        }

        // Drawing pass: every small line is fake-bold 18 px in the first typeface, and the name is
        // 22 px in the second typeface, still bold because fake bold stays set.
        paint.setTextSize(18);
        paint.setFakeBoldText(true);
        canvas.drawText(rWebsite, 125, websiteY, paint);
        canvas.drawText(email, 125, PADDING_TOP_email, paint);
        canvas.drawText(mob, 125, PADDING_TOP_mobile, paint);
        canvas.drawText(subHeading, 125, PADDING_TOP_subheading, paint);
        paint.setTypeface(typeface2);
        paint.setTextSize(22);
        canvas.drawText(textFullName, 125, PADDING_TOP_fullname, paint);
        return canvas;
    }

    /**
     * Uses the profile footer bitmap when present, otherwise the logo.png asset, and scales it to
     * 100 x 95 px for the content layout.
     */
    private Bitmap getLogoContent() throws IOException {

        InputStream stream = null;
        Bitmap logo = bitmapLogo;

        if (logo == null) {
            try {

                stream = context.getAssets().open("logo.png");
                logo = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }

        return getResizedBitmapContent(logo, 100, 95);


    }

    /**
     * Uses the profile header bitmap when present, otherwise the ic_lic.png asset, scaled to 120 x
     * 52 px.
     */
    private Bitmap getHeaderLogoContent() throws IOException {

        InputStream stream = null;
        Bitmap header = bitmapHeader;

        if (header == null) {
            try {

                stream = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }

        return getResizedBitmapContent(header, 120, 52);

    }

    /**
     * Exact-size scaling with filtering, without keeping the aspect ratio, as in the personal
     * variant.
     */
    public Bitmap getResizedBitmapContent(Bitmap image, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }

    /**
     * Copies bmp1, gives the logo a square 2 px border in the text colour, and draws it at left =
     * width / 56 and 103 px above the bottom. A 100 x 95 logo becomes 104 x 99, so its bottom edge
     * sits 4 px above the image's bottom.
     */
    private Bitmap overlayContent(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect r = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int left = canvas.getWidth() / 56;
        int x = (canvas.getWidth() / 2);
        int y = (canvas.getHeight() / 2);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            bmp2 = addBorderToBitmapContent(bmp2, 2, Color.WHITE);
        } else {
            bmp2 = addBorderToBitmapContent(bmp2, 2, Color.BLACK);
        }
        canvas.drawBitmap(bmp2, left, printImage = bmp1.getHeight() - 103, null);
        return bmOverlay;
    }

    /**
     * Returns a new bitmap border_size larger on every side with a square stroke, and the original
     * drawn inset by border_size; the input is recycled. The stroke is border_size wide and
     * centred on a rect inset by border_size / 2 (integer division, so 2 gives 1), so it exactly
     * fills the outer band from 0 to 2 px.
     */
    protected Bitmap addBorderToBitmapContent(Bitmap image, int border_size,
                                              int border_Color) {
        int width = image.getWidth();
        Bitmap output = Bitmap.createBitmap(image.getWidth() + border_size * 2,
                image.getHeight() + border_size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint borderPaint = new Paint();

        borderPaint.setColor(border_Color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(border_size);
        borderPaint.setAntiAlias(true);
        Rect borderRect = new Rect(border_size / 2, border_size / 2,
                canvas.getWidth() - border_size / 2, canvas.getHeight()
                - border_size / 2);
        canvas.drawRect(borderRect, borderPaint);
        canvas.drawBitmap(image, border_size, border_size, null);
        image.recycle();
        return output;
    }

    /**
     * Copies bmp1 and draws the header at a fixed x of 325. It sits 7 px down after Dear and 5 px
     * otherwise.
     */
    private Bitmap overlayHeaderContent(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay2 = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Rect r = new Rect();
        Canvas canvas1 = new Canvas(bmOverlay2);
        canvas1.drawBitmap(bmp1, 0, 0, null);
        int width1 = canvas1.getWidth() / 5;
        int top = 0;
        if (rHeading.equalsIgnoreCase("Dear")) {
            top = 7;
        } else {
            top = 5;
        }
        canvas1.drawBitmap(bmp2, 325, top, null);
        return bmOverlay2;
    }

    private Bitmap ProcessingBitmap(Bitmap bm) {

        // Keeps the text before the first "/". RetriveData joins two numbers as "first / second",
        // so "111 / 222" becomes "111 " with a trailing space.
        String firstMobile = mob.contains("/") ? mob.split("/")[0] : mob;

        Bitmap bitmap = null;
        // The watermark reads "name : first mobile" and uses the profile fields as RetriveData
        // left them.
        String watermarkText = textFullName + " : " + firstMobile;

        Bitmap.Config config = bm.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bm, 0, 0, null);
        if (watermarkText != null) {
            // Converts 10 dp to pixels with the display density: at density 3.0 the text is 30 px.
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Color.parseColor accepts colour names such as "Black", matched without regard to
            // case, and #hex strings; anything else throws IllegalArgumentException.
            textPaint.setColor(Color.parseColor(mPColor));
            textPaint.setTextSize((int) (10 * scale));
            textPaint.setShadowLayer(0.2f, 0, 0, Color.parseColor(mPColor));

            // Alpha 30 of 255 is about 12% opacity. It is set after setColor because setColor
            // replaces the alpha with the colour's own.
            textPaint.setAlpha(30);
            int padding_in_dp = 8;  // 8 dps
            // 8 dp of padding: at density 3.0 the layout is 24 px narrower than the image.
            int padding_in_px = (int) (padding_in_dp * scale);
            int txtWidth = canvas.getWidth() - padding_in_px;
            StaticLayout mTextLayout = new StaticLayout(watermarkText, textPaint, txtWidth,
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

            // calculate x and y position where your text will be placed
            int textHeight = mTextLayout.getHeight();

            // The subtraction is done in integers before widening to float, so with 24 px of
            // padding x is 12; y centres the layout's height.
            float x = (bm.getWidth() - txtWidth) / 2;  // align center
            float y = (bm.getHeight() - textHeight) / 2;
            // save and restore limit the translation and the -40 degree rotation to the centred
            // layout.
            canvas.save();
            canvas.translate(x - 60, y - 50);
            canvas.rotate(-40, x + 350, y - 350);
            mTextLayout.draw(canvas);
            canvas.restore();
            Paint heading = new Paint(Paint.ANTI_ALIAS_FLAG);

            heading.setColor(Color.parseColor(mPColor));
            heading.setTextSize(15);
            heading.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            heading.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            // This rotation happens after restore and stays on the canvas, but only the one line
            // drawn next uses it. That line has no alpha set, so it is opaque at 15 px.
            canvas.rotate(-90, x + 450, y - 505);
            canvas.drawText(watermarkText, -80, (bounds.height()), heading);
        }
        return bitmap;
    }

    /**
     * Same watermark without the rotation or the side line: 8 dp text with its layout drawn at (x
     * - 50, y - 100).
     */
    private Bitmap ProcessingBitmap1(Bitmap bm) {

        // Same first-number rule as ProcessingBitmap.
        String firstMobile = mob.contains("/") ? mob.split("/")[0] : mob;

        Bitmap bitmap = null;
        String watermarkText = textFullName + " : " + firstMobile;

        Bitmap.Config config = bm.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bm, 0, 0, null);
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor(mPColor));
            textPaint.setTextSize((int) (8 * scale));
            // A 1 px dark-grey shadow offset down and right, unlike the colour-matched shadow in
            // ProcessingBitmap.
            textPaint.setShadowLayer(0.2f, 1, 1, Color.DKGRAY);

            // About 12% opacity, applied after setColor so the colour's own alpha does not
            // override it.
            textPaint.setAlpha(30);
            int padding_in_dp = 8;  // 8 dps
            int padding_in_px = (int) (padding_in_dp * scale);
            int txtWidth = canvas.getWidth() - padding_in_px;
            StaticLayout mTextLayout = new StaticLayout(watermarkText, textPaint, txtWidth,
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

            // calculate x and y position where your text will be placed
            int textHeight = mTextLayout.getHeight();

            float x = (bm.getWidth() - txtWidth) / 2;  // align center
            float y = (bm.getHeight() - textHeight) / 2;
            canvas.save();
            canvas.translate(x - 50, y - 100);
            mTextLayout.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }


    /**
     * Draws the watermark once, unrotated, at x = 20 with its baseline 550 px plus the text height
     * from the top, 8 dp tall at alpha 40 of 255 (about 16%).
     */
    private Bitmap ProcessingBitmap2(Bitmap bm) {

        // Same first-number rule as the other watermark methods.
        String firstMobile = mob.contains("/") ? mob.split("/")[0] : mob;

        Bitmap bitmap = null;
        String watermarkText = textFullName + " : " + firstMobile;

        Bitmap.Config config = bm.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bm, 0, 0, null);
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;

            Paint heading = new Paint(Paint.ANTI_ALIAS_FLAG);

            heading.setColor(Color.parseColor(mPColor));
            heading.setTextSize((int) (8 * scale));
            heading.setAlpha(40);
            heading.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            heading.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            canvas.drawText(watermarkText, 20, 550 + (bounds.height()), heading);
        }
        return bitmap;
    }
    /**
     * Loads the stored profile in its constructor, on the calling thread, and copies it into the
     * adapter's text fields and logo bitmaps. It sets isProfieDetailAvailable to match.
     * doInBackground only swaps the realm field for the instance from PersonaliseRealmController.
     */
    class RetriveData extends AsyncTask<Void, Void, Void> {
        String subMenuId;
        ArrayList<PersonalizeRealmModel> realmModelArrayLst;

        RetriveData(String subMenuId, ArrayList<PersonalizeRealmModel> realmModelArrayLst) {
            this.subMenuId = subMenuId;
            this.realmModelArrayLst = realmModelArrayLst;
            realm = Realm.getDefaultInstance();
            detailRealms = realm
                    .where(ProfileData.class)
                    .findAll();
            custRealm = ProfileRealmController.with(App.getInstance());

            if (custRealm.hasDetail()) {
                // Relies on hasDetail meaning at least one ProfileData row exists, since get(0)
                // throws on an empty result. The row is looked up again by that first row's
                // firstName, and the first match is used.
                ProfileData profileData = realm.where(ProfileData.class).equalTo("firstName", detailRealms.get(0).getFirstName()).findFirst();
                textFullName = profileData.getFirstName();
                subHeading = profileData.getDesignation();
                mob = profileData.getMobile();
                // A null or "0" second number leaves mob as the first; otherwise both are joined
                // as "first / second", which the watermark methods split on "/".
                if (profileData.getMobile2() == null || profileData.getMobile2().equals("0")) {
                    mob = profileData.getMobile();
                } else {
                    mob = mob + " / " + profileData.getMobile2();
                }
                email = profileData.getEmail();
                rWebsite = profileData.getWebsite();
                if (profileData.getFooterImage() != null) {
                    // decodeByteArray returns null for bytes it cannot decode, in which case the
                    // logo methods load the bundled asset instead.
                    bitmapLogo = BitmapFactory.decodeByteArray(profileData.getFooterImage(), 0, profileData.getFooterImage().length);
                }
                if (profileData.getHeaderImage() != null) {
                    bitmapHeader = BitmapFactory.decodeByteArray(profileData.getHeaderImage(), 0, profileData.getHeaderImage().length);
                }
                // Only this branch allows the click flow to generate images.
                isProfieDetailAvailable = true;
            } else {
                isProfieDetailAvailable = false;
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Replaces the default instance opened in the constructor; later event queries use
            // this one.
            realm = PersonaliseRealmController.with(App.getInstance()).getRealm();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * All querying happens in the constructor, on the UI thread; doInBackground does nothing.
     * onPostExecute binds row pos from filterArrListAllData. Rows come from sub_menu_id in the
     * list's language, newest edate first.
     */
    class LocalRetriveDataTask extends AsyncTask<Void, Void, Void> {
        String subMenuId, lang;
        int pos;
        RealmResults<PersonalizeRealmModel> results;
        PersonalisedImageAdapter<T>.ViewHolder viewHolder;

        LocalRetriveDataTask(String subMenuId, String lang, int position, PersonalisedImageAdapter<T>.ViewHolder viewHolder) {
            this.subMenuId = subMenuId;
            this.lang = lang;
            // Opens its own default Realm instance and closes it at the end of the constructor,
            // after the rows have been copied into plain RowData objects; results is not read
            // after that.
            Realm localRealm = Realm.getDefaultInstance();
            results = localRealm.where(PersonalizeRealmModel.class)
                    .equalTo("sub_menu_id", Integer.valueOf(subMenuId)).equalTo("language", lang).findAllSorted("edate", Sort.DESCENDING);
            this.pos = position;
            this.viewHolder = viewHolder;

            // Rows are rebuilt only when Realm holds images; an empty query shows the no-data
            // toast.
            if (PersonaliseRealmController.with(App.getInstance()).hasImages()) {
                if (results.size() != 0) {
                    // Clears and refills filterArrListAllData in place. As long as no filter has
                    // published a new list, this is the same object as arrListAllData, so both
                    // change. RowData receives content id, heading, isSave, path and colour in
                    // that order.
                    filterArrListAllData.clear();
                    for (int i = 0; i < results.size(); i++) {
                        filterArrListAllData.add(new RowData(String.valueOf(results.get(i).getContent_id()), results.get(i).getHeading_name(), String.valueOf(results.get(i).getIsSave()), results.get(i).getSaudiovideopath(), results.get(i).getColor()));
                    }
                } else {
                    // An empty result only shows a toast and leaves the current list as it was.
                    Util.showToast(Constant.NO_DATA, context);
                }
            }
            localRealm.close();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty list leaves the recycled holder as it was.
            if (filterArrListAllData.size() != 0) {
                viewHolder.tvHeading.setText(filterArrListAllData.get(pos).getHeadingName());
                // An isSave of 0 shows the placeholder. Any other value loads the cached file
                // named by the content id, and retriveImages shows the placeholder and sends a
                // broadcast if that file does not decode.
                if (Integer.valueOf(filterArrListAllData.get(pos).getIsSave()) == 0) {
                    viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                } else {
                    retriveImages(viewHolder, Integer.valueOf(filterArrListAllData.get(pos).getContentId()));
                }

            }

        }
    }

    class LocalRetriveEventDataTask extends AsyncTask<Void, Void, Void> {
        String eventId, lang;
        int pos;
        RealmResults<PersonalizeRealmModel> results;
        PersonalisedImageAdapter<T>.ViewHolder viewHolder;

        LocalRetriveEventDataTask(String eventId, String lang, int position, PersonalisedImageAdapter<T>.ViewHolder viewHolder) {
            this.eventId = eventId;
            this.lang = lang;
            // Filters by eventid alone, newest edate first, on the shared realm field. Unlike the
            // sub-menu task, it leaves filterArrListAllData untouched and only binds from it.
            results = realm.where(PersonalizeRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(eventId)).findAllSorted("edate", Sort.DESCENDING);
            this.pos = position;
            this.viewHolder = viewHolder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Same binding rule as the sub-menu task: heading from the list, then either the
            // placeholder or the cached file depending on isSave.
            if (filterArrListAllData.size() != 0) {
                viewHolder.tvHeading.setText(filterArrListAllData.get(pos).getHeadingName());
                if (Integer.valueOf(filterArrListAllData.get(pos).getIsSave()) == 0) {
                    viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                } else {
                    retriveImages(viewHolder, Integer.valueOf(filterArrListAllData.get(pos).getContentId()));
                }

            }

        }
    }

    /**
     * Shows a modal progress dialog, downloads strings[0] into cacheDir/testthreepdf/strings[1] on
     * a worker thread, then dismisses the dialog and shows errorMsg as a toast if downloadFile
     * recorded a failure. Expects exactly two arguments, a URL and a file name.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the public progressDialog field so onPostExecute can dismiss it.
            progressDialog = ProgressDialog.show(context, "Please Wait !!!", "Downloading File From Server");
        }

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String cacheDir = context.getCacheDir().toString();
            File folder = new File(cacheDir, "testthreepdf");
            // mkdir creates only this last folder. Its result is ignored, since an existing folder
            // is fine.
            folder.mkdir();
            File pdfFile = new File(folder, fileName);
            try {
                // createNewFile returns false if the file exists; downloadFile's FileOutputStream
                // truncates it either way.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on the worker thread; failures come back only through errorMsg and
            // doesErrorExist.
            downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The null check covers a task whose onPreExecute never created the dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (doesErrorExist) {
                Util.showToast(errorMsg, context);
            }
        }
    }

}
