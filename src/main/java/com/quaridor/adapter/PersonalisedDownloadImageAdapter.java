/*
 * Backs a RecyclerView of image rows: each row shows a heading and a thumbnail that Picasso loads
 * from the row's local file path, and getFilter narrows the shown list by a case-insensitive match
 * on the heading. The constructor starts RetriveData, whose constructor reads the saved
 * ProfileData from Realm into the name, designation, mobile, email, website and logo fields that
 * the drawing methods print later. A tap stores clickPosition and the row colour, may show a
 * dialog that writes the salutation, receiver name and header choice into static fields, and then
 * loads the file. When a profile exists, DecodeImageFile decodes the file on a worker thread, and
 * ProcessingBitmapNewPersonal draws the salutation, name, address block, bordered logo and
 * optional header onto a copy. Once Dexter grants storage permission, the result is written to a
 * cache PNG and an activity is started with its URI and the profile texts as extras; the static
 * fields keep their values across adapter instances.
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
 * For creating RecyclerView View of Row Type - Image
 */
public class PersonalisedDownloadImageAdapter<T extends RealmObject> extends RecyclerView.Adapter<PersonalisedDownloadImageAdapter<T>.ViewHolder> implements Filterable {
    /**
     * Used for assets, the files and cache directories, Picasso, dialogs, toasts, local broadcasts
     * and startActivity, so it must stay valid for as long as clicks and background tasks can
     * still call back into this adapter.
     */
    private Context context;
    /**
     * Needed only by Dexter.withActivity, which requests the storage permission before the
     * processed image is written to the cache and an activity is started.
     */
    private Activity activity;
    private ImageView img;
    private TextView tvHeading;
    /**
     * 1024 * 1024 = 1,048,576 bytes; downloadFile allocates one buffer of this size, so each read
     * copies at most 1 MiB.
     */
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * Filled by RetriveData from the profile's footer image bytes; while it is null,
     * getLogoPersonal and getLogoContent decode the bundled logo.png asset instead.
     */
    private Bitmap bitmapLogo;
    /**
     * Filled by RetriveData from the profile's header image bytes; while it is null, both header
     * getters fall back to a bundled asset.
     */
    private Bitmap bitmapHeader;
    /**
     * Colour name of the tapped row, refreshed on each click and again on dialog OK. The drawing
     * code compares it with Constant.WHITE ignoring case and otherwise paints black; the watermark
     * methods pass it to Color.parseColor, which throws IllegalArgumentException for a name it
     * does not recognise. It is also sent as the "Color" extra.
     */
    private String mPColor="Black";
    /**
     * Y coordinate written as a side effect: formatAddressContent stores a value just above its
     * text block, and overlayPersonal or overlayContent then overwrite it with the top edge of the
     * logo they draw.
     */
    private int printImage;
    /**
     * Salutation drawn at the top left: "Dear", "Respected", the typed text for Other, or an empty
     * string for None and for My_Content. Because it is static, the value outlives this adapter
     * and is shared by every instance.
     */
    private static String rHeading;
    /**
     * Receiver name from the last confirmed dialog; static, so the next dialog, even one opened
     * from a new adapter, pre-fills its input with it.
     */
    private static String rName;
    /**
     * Rebuilt from R.array.recepient_Heading each time a dialog opens.
     */
    private ArrayAdapter<CharSequence> arrayHeading;
    /**
     * Receiver name typed in the dialog. While it is empty, both drawing methods skip the
     * salutation and the name, so only the address block, the logo and the optional header appear.
     */
    private String receiverName="";
    /**
     * Placeholder text until RetriveData copies the profile website. The address methods replace
     * an empty value with a single space before measuring, so an empty website still gets a
     * baseline.
     */
    private String rWebsite="website";
    /**
     * Whether the header bitmap is overlaid at the top right. It is set from the dialog checkbox
     * and cleared for My_Content, and it is static, so the checkbox opens in its last state.
     */
    private static boolean headerV = false;
    /**
     * Last state of the chkwhatsapp checkbox, used to pre-check it the next time a dialog opens.
     */
    private static boolean whatsapp_chk = false;
    private String language="";
    /**
     * Public, so other classes can read the latest choice after a dialog closes; it stays an empty
     * string until the first OK.
     */
    public String whatsappCheckText = "";
    /**
     * First line of the address block in formatAddressPersonal, drawn smaller and without bold
     * above the name.
     */
    private String regards = "With Best Regards,";
    /**
     * textFullName, subHeading, mob and email start as placeholder words and are replaced by
     * RetriveData when a profile exists. They are printed in the address block, used for the
     * watermark text, and sent as intent extras.
     */
    private String textFullName = "textFullName";
    private String subHeading = "subHeading";
    private String mob = "mob";
    private String email = "email";
    private CustomerDetails customerDetails = new CustomerDetails();
    int clickPosition;
    /**
     * Holds the Target passed to Picasso on the last click. Picasso keeps targets only through
     * weak references, so without this field the anonymous Target could be collected before
     * onBitmapLoaded runs, and the click would then do nothing.
     */
    private Target imageTarget;
    /**
     * Set in RetriveData's constructor and true only when a profile was found. Every click path
     * checks it inside onBitmapLoaded and shows a toast instead of decoding while it is false.
     */
    private Boolean isProfieDetailAvailable = false;
    private InputStream inputfile=null;
    private FileOutputStream outputfile=null;
    private boolean watermark_chk;
    /**
     * Shown by DownloadFile.onPreExecute and dismissed in its onPostExecute.
     */
    public ProgressDialog progressDialog;
    String navigateFrom="", eventID="";
    Boolean isLICSection = false;
    private File thefile;
    /**
     * parentID picks which dialog onClick shows and which activity receives the image; subMenuID
     * selects SmartFullImageActivity for the four Mix sub menus in intentGreetingImage.
     */
    private int parentID,subMenuID;
    String title ="";
    /**
     * Assigned in RetriveData's constructor to Realm.getDefaultInstance() and reassigned in its
     * doInBackground; LocalRetriveEventDataTask queries through whichever instance this field
     * holds.
     */
    Realm realm;
    /**
     * All ProfileData rows; only the first row's firstName is used, to look the profile up again.
     */
    private RealmResults<ProfileData> detailRealms;
    /**
     * Controller whose hasDetail() decides whether a profile is read at all.
     */
    private ProfileRealmController custRealm;
    /**
     * errorMsg is set by the catch blocks in downloadFile and shown as a toast by
     * DownloadFile.onPostExecute.
     */
    String imgUrl="", errorMsg="";
    /**
     * Set to true by downloadFile when any of its caught exceptions occurs;
     * DownloadFile.onPostExecute shows errorMsg only while it is true.
     */
    Boolean doesErrorExist = false;
    /**
     * ArrayList using RealmObject for Query result
     */
    private ArrayList<PersonalizeRealmModel> personaliseRealmModelArrayList;
    /**
     * ArrayList for Filter
     */
    ArrayList<RowData> arrListAllData, filterArrListAllData, localRowDataArrLst = new ArrayList<>();
    /**
     * Row at the position most recently bound by onBindViewHolder.
     */
    RowData item;
    /**
     * Constructor
     * @param context
     * @param personaliseRealmModelArrayList
     * @param arrListAllData
     */
    public PersonalisedDownloadImageAdapter(Context context, ArrayList<PersonalizeRealmModel> personaliseRealmModelArrayList, ArrayList<RowData> arrListAllData, Activity activity, int parentID, int subMenuId, String language,  String navigateFrom, String eventID, String title) {
        // The same list object is handed to RetriveData below.
        this.personaliseRealmModelArrayList = personaliseRealmModelArrayList;
        this.context = context;
        this.activity=activity;
        this.parentID = parentID;
        this.subMenuID = subMenuId;
        this.language = language;
        this.navigateFrom = navigateFrom;
        this.eventID = eventID;
        // Both list fields start as the same object. A filter run later points
        // filterArrListAllData at either this object (empty query) or a new list, while
        // arrListAllData stays the unfiltered source for every filter run.
        this.arrListAllData = arrListAllData;
        this.filterArrListAllData = arrListAllData;
        this.title = title;

        // All Realm reading happens in RetriveData's constructor, which runs here on the caller's
        // thread, so the profile fields and isProfieDetailAvailable are already set when this
        // constructor returns; only doInBackground runs on a worker.
        RetriveData r = new RetriveData(String.valueOf(subMenuId), personaliseRealmModelArrayList);
        // From HONEYCOMB on, execute() uses a serial executor shared by all AsyncTasks; running on
        // THREAD_POOL_EXECUTOR keeps this task from queueing behind other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            r.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            r.execute();
        }
    }

    @Override
    public PersonalisedDownloadImageAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so the layout params from the row XML apply, but
        // attachToRoot is false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageview_row, parent, false);
        return new ViewHolder(v);
    }
    /**
     * Downloads the content at the given URL into the output file
     * @param dataUrl
     * @param outputFile
     */
    public void downloadFile(String dataUrl, File outputFile) {
            // The connection and both streams are declared before the try so the finally block can
            // release whichever of them was opened.
            HttpURLConnection connection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(dataUrl);
                connection = (HttpURLConnection) url.openConnection();
                // For an HTTP error status such as 404, getInputStream throws
                // FileNotFoundException, which lands in the "File not found" branch; other network
                // failures arrive as a plain IOException.
                connection.connect();
                in = connection.getInputStream();
                // FileOutputStream creates the output file if it is missing and truncates it
                // otherwise.
                out = new FileOutputStream(outputFile);
                int totalLength = connection.getContentLength();
                byte[] buffer = new byte[MEGABYTE];
                int len;
                // read returns -1 at the end of the stream, which ends the loop, and it may return
                // fewer bytes than the buffer holds, so only len bytes are written each pass. A
                // 2.5 MiB body needs at least three reads.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer,0,len);
                }
                // Closing here surfaces a write failure as IOException; the finally block closes
                // the stream again through Util.closeQuietly.
                out.close();
            } catch (FileNotFoundException fe) {
                doesErrorExist = true;
                errorMsg = "File not found";
                fe.printStackTrace();
            } catch (MalformedURLException me) {
                doesErrorExist = true;
                errorMsg = "Malfunctioned URL";
                me.printStackTrace();
            } catch (IOException ie) {
                doesErrorExist = true;
                errorMsg = "IO Exception";
                ie.printStackTrace();
            } finally {
                Util.closeQuietly(in);
                Util.closeQuietly(out);
                // disconnect runs last, after both streams have been closed, on success and on
                // failure alike.
                if (connection != null) connection.disconnect();
            }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            item = filterArrListAllData.get(position);
            ImageViewRealmModel model = new ImageViewRealmModel();
            try {
                // Binding errors, such as a row whose URL is null, are printed and swallowed, so
                // the recycled holder keeps whatever it showed before.
                holder.bindView(position, holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * This method retrieve images in ImageView
     */

    private void retriveImages(final ViewHolder holder, int position) {
        // Reads a cached image named "ImageViewRealmModel" plus the given number from the app's
        // files directory. The tasks below pass a content id, so content id 12 reads
        // files/ImageViewRealmModel12.
        File checkFile = new File(context.getFilesDir().getAbsoluteFile()+File.separator+ "ImageViewRealmModel"+position);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(checkFile);
            // The buffer is sized to the whole file and filled with one read call; the (int) cast
            // limits this to files under 2 GiB.
            byte[] bytes = new byte[(int) checkFile.length()];
            fis.read(bytes);
            Bitmap bitmap = Util.byteToBitmap(bytes);
            // When the bytes do not decode, the placeholder is shown and a local broadcast with
            // action "message", the number as CONTENT_ID and TO_SAVE false is sent to whatever
            // receiver is registered for that action.
            if (bitmap == null) {
                holder.img.setImageResource(R.drawable.imageplaceholder);
                Intent intent = new Intent("message");
                intent.putExtra(Constant.CONTENT_ID,position);
                intent.putExtra(Constant.TO_SAVE, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else holder.img.setImageBitmap(Util.byteToBitmap(bytes));
            String content = new String(bytes);
        } catch (FileNotFoundException e) {
            System.out.println("File not found" + e);
        } catch (IOException ioe) {
            System.out.println("Exception while reading file " + ioe);
        } finally {
            // close the streams using close method
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ioe) {
                System.out.println("Error while closing stream: " + ioe);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a filter run RecyclerView sees only the matching
        // rows.
        return filterArrListAllData.size();
    }
    /**
     *
     * This method filter data
     */
    @Override
    public Filter getFilter() {
        // A new Filter is created on every call. Filter runs performFiltering on its own worker
        // thread and publishResults on the UI thread, so only publishResults touches the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<RowData> result;
                // An empty query returns the unfiltered list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = arrListAllData;

                } else {
                    ArrayList<RowData> filteredList = new ArrayList<>();
                    for (RowData row : arrListAllData) {
                        // Case-insensitive substring match on the heading: the query "GREET" keeps
                        // a row headed "Morning Greetings" and drops one headed "Happy Birthday".
                        if (row.getHeadingName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast matches performFiltering, which only ever stores an ArrayList<RowData>;
                // notifyDataSetChanged then rebinds every visible row.
                filterArrListAllData = (ArrayList<RowData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     *
     * This method is processing bitmap for personally greeting
     */
    private Bitmap ProcessingBitmapNewPersonal(Bitmap bitmapOrg) {
        Paint paint;
        int nameBaseline = 0;
        Bitmap bitmapCopy = null;
        try {
            // getConfig returns null for pixel formats that have no public Bitmap.Config, and
            // ARGB_8888 is used then.
            Bitmap.Config bitmapConfig = bitmapOrg.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // Drawing needs a mutable bitmap, and bitmaps from BitmapFactory are immutable by
            // default, so the original is first drawn onto a new bitmap of the same size.
            bitmapCopy = Bitmap.createBitmap(bitmapOrg.getWidth(), bitmapOrg.getHeight(), bitmapConfig);
            Canvas canvas = new Canvas(bitmapCopy);
            canvas.drawBitmap(bitmapOrg, 0, 0, null);
            // Both typefaces are loaded from assets on every call; in this method only
            // fontFaceHIndi is applied, to the receiver name.
            Typeface fontface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface fontFaceHIndi = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
            // The salutation is drawn only when rHeading is set and a receiver name exists. It
            // goes at x 8 in bold size 25, with baseline y 24 for "Respected" and 27 otherwise.
            if (rHeading != null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                {
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(25);
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);
                Rect textBound = new Rect();
                // The bounds are measured before drawing so that textBound.height() can seed
                // nameBaseline.
                paint.getTextBounds(rHeading, 0, rHeading.length(), textBound);
                paint.setTextAlign(Paint.Align.LEFT);

                int x = canvas.getWidth() / 2;
                int y = canvas.getHeight() / 2;
                float mTextSize = paint.descent() - paint.ascent();
                if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {
                } else {
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, paint);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8, 24, paint);
                    } else {
                        canvas.drawText(rHeading, 8, 27, paint);
                    }
                }
                // nameBaseline starts as the heading's measured text height, so the receiver line
                // is placed relative to it.
                nameBaseline = textBound.height();
            }
            // An empty receiver name skips this block, leaving nameBaseline at the salutation
            // height.
            if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {
            } else {
                Paint paintReceiver = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintReceiver.setTypeface(fontFaceHIndi);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paintReceiver.setColor(Color.WHITE);
                } else {
                    paintReceiver.setColor(Color.BLACK);
                }
                paintReceiver.setTextSize(25);
                paintReceiver.setStyle(Paint.Style.FILL);
                paintReceiver.setFakeBoldText(true);
                Rect textBound = new Rect();
                paintReceiver.getTextBounds(rHeading, 0, rHeading.length(), textBound);
                paintReceiver.setTextAlign(Paint.Align.LEFT);
                int x = canvas.getWidth() / 2;
                int y = canvas.getHeight() / 2;
                float mTextSize = paintReceiver.descent() - paintReceiver.ascent();
                // The name baseline sits below the salutation: with a salutation 18 px tall,
                // "Dear" gives 18 + 42 = 60 and any other salutation gives 18 + 35 = 53.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline = nameBaseline + 42;
                } else {
                    nameBaseline = nameBaseline + 35;
                }
                // Drawn left aligned at x 8, the same left margin as the salutation.
                canvas.drawText(receiverName, ( 8), (nameBaseline), paintReceiver);
            }
            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // Draws the profile address block on the same canvas; the "BIG" size and both width
            // arguments are passed straight through.
            canvas = formatAddressPersonal(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmapCopy == null) {
            return null;
        }

        // The logo comes from the profile or the asset and is scaled to 185 x 172; an IOException
        // from closing the asset stream is printed and leaves logoImage null.
        Bitmap logoImage = null;
        try {
            logoImage = getLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // overlayPersonal returns a new ARGB_8888 bitmap with the bordered logo at the bottom
        // left.
        Bitmap bitmapWithFooter = overlayPersonal(bitmapCopy, logoImage);
        Bitmap headerImage = null;
        try {
            headerImage = getHeaderLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The header is added only when the dialog checkbox set headerV and a header bitmap was
        // produced.
        if (headerV) {
            if (headerImage != null) {
                bitmapWithFooter = overlayHeaderPersonal(bitmapWithFooter, headerImage);
            }
        }
        return bitmapWithFooter;
    }
    /**
     *
     * This method is for intent of greeting Image
     */
    private void intentGreetingImage(Bitmap newbmp) {
        // The result goes to one fixed cache file, Bima1.png, which is deleted first so that each
        // click replaces the previous image; intentImage writes the same file.
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, "Bima" + "1" + ".png");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. The stream is flushed and
            // closed before any activity starts, so the file is complete when the activity reads
            // it.
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            String filepath = file.getPath();
            try {
                // Routing: these two parents open FrameActivity; the listed greeting and plan
                // parents open SmartFullImageActivity for the four Mix sub menus and
                // FullImageActivity otherwise; any other parent opens FullImageActivity.
                if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                    Uri intentUri = Uri.fromFile(new File(context.getCacheDir(), "Bima" + 1 + ".png"));
                    Intent i = new Intent(context, FrameActivity.class);
                    i.putExtra(Constant.IMAGE_URI, intentUri.toString());
                    // Here "ID" carries the String "387", while intentImage puts the int parentID
                    // under the same key, so a receiver must read it according to the path that
                    // started it.
                    i.putExtra("ID", "387");
                    i.putExtra("Color", mPColor);
                    i.putExtra("License", "Licence");
                    i.putExtra(Constant.NAME, textFullName);
                    i.putExtra(Constant.DESIGNATION, subHeading);
                    i.putExtra(Constant.MOB,mob);
                    i.putExtra(Constant.WEBSITE,rWebsite);
                    // The heading comes from the filtered list at clickPosition, the row tapped
                    // before the dialog opened.
                    i.putExtra(Constant.IMAGE_HEADING,filterArrListAllData.get(clickPosition).getHeadingName());
                    context.startActivity(i);
                } else if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                    if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID ) {
                        Uri intentUri = Uri.fromFile(new File(context.getCacheDir(), "Bima" + 1 + ".png"));
                        Intent intent = new Intent(context, SmartFullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, intentUri.toString());
                        intent.putExtra(Constant.PARENT_ID, parentID);
                        intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB,mob);
                        intent.putExtra(Constant.WEBSITE,rWebsite);
                        context.startActivity(intent);
                    } else {
                        Uri intentUri = Uri.fromFile(new File(context.getCacheDir(), "Bima" + 1 + ".png"));
                        Intent i = new Intent(context, FullImageActivity.class);
                        i.putExtra(Constant.IMAGE_URI, intentUri.toString());
                        i.putExtra(Constant.PARENT_ID, parentID);
                        i.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        i.putExtra(Constant.NAME, textFullName);
                        i.putExtra(Constant.DESIGNATION, subHeading);
                        i.putExtra(Constant.MOB,mob);
                        i.putExtra(Constant.WEBSITE,rWebsite);
                        context.startActivity(i);
                    }
                } else {
                    Uri intentUri = Uri.fromFile(new File(context.getCacheDir(), "Bima" + 1 + ".png"));
                    Intent i = new Intent(context, FullImageActivity.class);
                    i.putExtra(Constant.IMAGE_URI, intentUri.toString());
                    i.putExtra(Constant.PARENT_ID, parentID);
                    i.putExtra(Constant.SUB_MENU_ID, subMenuID);
                    i.putExtra(Constant.NAME, textFullName);
                    i.putExtra(Constant.DESIGNATION, subHeading);
                    i.putExtra(Constant.MOB,mob);
                    i.putExtra(Constant.WEBSITE,rWebsite);
                    context.startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *
     * This method is for intent of images
     */
    private void intentImage(Bitmap newbmp) {
        // Same fixed cache file as intentGreetingImage; because it is deleted first, a failed
        // write leaves no earlier image behind.
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, "Bima" + "1" + ".png");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(file);
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            try {
                Uri intentUri = Uri.fromFile(new File(context.getCacheDir(), "Bima" + 1 + ".png"));
                // This path opens FrameActivity and sends parentID as an int under "ID".
                Intent i = new Intent(context, FrameActivity.class);
                i.putExtra(Constant.IMAGE_URI, intentUri.toString());
                i.putExtra("ID", parentID);
                i.putExtra("Color", mPColor);
                i.putExtra("License", "License");
                i.putExtra(Constant.NAME, textFullName);
                i.putExtra(Constant.DESIGNATION, subHeading);
                i.putExtra(Constant.MOB,mob);
                i.putExtra(Constant.WEBSITE,rWebsite);
                // The heading comes from the filtered list at clickPosition, as in
                // intentGreetingImage.
                i.putExtra(Constant.IMAGE_HEADING,filterArrListAllData.get(clickPosition).getHeadingName());
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *
     * This method is for formatting address for personal greeting
     */
    public Canvas formatAddressPersonal(Canvas canvas, String description, String size, String color, int startWidth, int endWidth) {
        // Lays out six lines top to bottom, starting 177 px above the bottom edge: regards, name,
        // designation, mobile, email and website. The first pass only measures each line and
        // advances a running baseline, aHeight; the second pass draws each string at x 220 on its
        // stored baseline.
        Typeface fontface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface fontFaceHIndi = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        // == compares references; the "BIG" literal passed by both callers is the same interned
        // String, so this branch runs for them and sets size 22. The alignment set here is
        // replaced by LEFT below.
        if (size == "BIG") {
            paint.setTextSize(22);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(18);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        paint.setStyle(Paint.Style.FILL);
        // A shadow radius of 0 removes the shadow layer, so either call leaves the text without a
        // shadow.
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setShadowLayer(0, 0, 0, Color.WHITE);
        } else {
            paint.setShadowLayer(0, 0, 0, Color.BLACK);
        }
        // Measuring below uses Ebrima at size 22, while drawing later uses sizes 21 and 25, so the
        // measured heights only approximate the drawn ones.
        paint.setTypeface(fontface);
        paint.setTextAlign(Paint.Align.LEFT);
        // all address lines start at this fixed x position
        int textX = 220;
        int aWidth = canvas.getWidth();
        Log.e("ForAdd Can Width :", ""+aWidth);
        int aHeight = canvas.getHeight();
        Log.e("ForAdd Can Height :", ""+aHeight);
        // Start of the block: on a 1000 px tall canvas, aHeight becomes 823.
        aHeight = aHeight - 177;
        Log.e("Height Global :", ""+aHeight);
        int mHeightFullName=0, mHeightSubHeading=0, mHeightMobile=0, mHeightEmail=0;
        int y1=0,y2=0,y3=0, y4=0, y5=0,y6=0;
        int mHeightRegard=0;
        Integer h = Integer.valueOf(Integer.parseInt(String.valueOf(aWidth)));
        // The regards baseline is the start plus 8, followed by 11 more as a gap: 823 gives a
        // regards baseline of 831, and 842 is carried on.
        if(regards.length()>0){
            Rect regardsBounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), regardsBounds);
            int regardsHeight = regardsBounds.height();
            int regardsWidth = regardsBounds.width();
            aHeight = aHeight + 8;
            mHeightRegard = aHeight ;
            aHeight = aHeight + 11;
            Log.e("Height Global FullName:", ""+aHeight);
        }

        // Each present line adds its measured height plus 4 to get its baseline, then 8 as a gap.
        // Continuing from 842 with a name 17 px high, the name baseline is 863 and 871 is carried
        // on.
        if(textFullName.length()>0){
            Rect textBoundFullName = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), textBoundFullName);
            int mTxtHeightFullName = textBoundFullName.height();
            int mTxtWidthFullName = textBoundFullName.width();
            Log.e("Text Width Name :", ""+mTxtWidthFullName);

            aHeight = aHeight + (mTxtHeightFullName+4);
            mHeightFullName = aHeight ;
            y1=aWidth - (mTxtWidthFullName + 5);
            Log.e("Y1", ""+y1);
            aHeight = aHeight + 8;
            Log.e("Height Global FullName:", ""+aHeight);
        }

        // Same step for the designation: measured height plus 4, then an 8 px gap. An empty string
        // is skipped and keeps baseline 0.
        if(subHeading.length()>0){
            Rect textBoundSubHeading = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), textBoundSubHeading);
            int mTxtHeightSubHeading = textBoundSubHeading.height();
            int mTxtWidthSubHeading = textBoundSubHeading.width();
            Log.e("Text Width Subheading :", ""+mTxtWidthSubHeading);
            aHeight = aHeight + (mTxtHeightSubHeading + 4);
            mHeightSubHeading = aHeight ;
            y6=aWidth - (mTxtWidthSubHeading + 5);
            Log.e("Y6 :", ""+y6);
            aHeight = aHeight + 8;
            Log.e("Height Global SubHeading:", ""+aHeight);
        }

        // The mobile line includes any " / " second number added by RetriveData and is measured as
        // one string.
        if(mob.length()>0){
            Rect textBoundMob = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), textBoundMob);
            int mTxtHeightMob = textBoundMob.height();
            int mTxtWidthMob = textBoundMob.width();
            Log.e("Text Width Mobile :", ""+mTxtWidthMob);
            aHeight = aHeight + (mTxtHeightMob + 4);
            mHeightMobile = aHeight ;
            y4 = aWidth - (mTxtWidthMob + 5);
            Log.e("y4 :", ""+y4);
            aHeight = aHeight + 8;
            Log.e("Height Global Mobile :", ""+aHeight);
        }
        // Same step for the email: height plus 4, then an 8 px gap.
        if(email.length()>0) {
            Rect textBoundEmail = new Rect();
            paint.getTextBounds(email, 0, email.length(), textBoundEmail);
            int mTxtHeightEmail = textBoundEmail.height();
            int mTxtWidthEmail = textBoundEmail.width();
            Log.e("Text Width Email :", ""+mTxtWidthEmail);
            aHeight = aHeight + (mTxtHeightEmail+4);
            mHeightEmail = aHeight ;
            y5=aWidth - (mTxtWidthEmail + 30);
            Log.e("Text Width y5 :", ""+y5);
            aHeight = aHeight + 8;
            Log.e("Height Global Email :", ""+aHeight);
        }

        int mHeightWebsite=0;
        // The website adds only its own height, without the extra 4, before its baseline. An empty
        // website becomes a single space, so it can still be measured and drawn.
        if(rWebsite!=null) {
            if (rWebsite.length() == 0) {
                rWebsite = " ";
            }
                if (rWebsite.length() > 0) {
                    Rect textBoundWebsite = new Rect();
                    paint.getTextBounds(rWebsite, 0, rWebsite.length(), textBoundWebsite);
                    int mTxtHeightWebsite = textBoundWebsite.height();
                    int mTxtWidthWebsite = textBoundWebsite.width();
                    Log.e("Text Width Email :", "" + mTxtWidthWebsite);
                    aHeight = aHeight + (mTxtHeightWebsite);
                    mHeightWebsite = aHeight;
                    Log.e("Text Width y5 :", "" + y5);
                    aHeight = aHeight + 8;
                    Log.e("Height Global Email :", "" + aHeight);
                }
        }
        if(email.length()>textFullName.length() && email.length()>mob.length() && email.length()>subHeading.length() && email.length()>regards.length()){
            email.length();

        }
        else if(email.length()==subHeading.length() && email.length()>textFullName.length() && email.length()>mob.length() && email.length()>regards.length()){
            email.length();

        }
        else if(email.length()==textFullName.length() && email.length()>subHeading.length() && email.length()>mob.length() && email.length()>regards.length()){
            email.length();

        }
        else if(email.length()==mob.length() && email.length()>subHeading.length() && email.length()>textFullName.length()){
            email.length();

        }
        else if(email.length()==mob.length() && email.length()>subHeading.length() && email.length()>textFullName.length() && email.length()==regards.length()){
            email.length();

        }
        if(textFullName.length()>email.length() && textFullName.length()>mob.length() && textFullName.length()>subHeading.length()&& textFullName.length()>regards.length()){
            textFullName.length();

        }

        else if(textFullName.length()==mob.length() && textFullName.length()>email.length() && textFullName.length()>subHeading.length()&& textFullName.length()>regards.length()){
            textFullName.length();

        }
        else if(textFullName.length()==subHeading.length() && textFullName.length()>email.length() && textFullName.length()>mob.length())
        {
            textFullName.length();

        }

        if(regards.length() > email.length() && regards.length() > mob.length() && regards.length() > subHeading.length() && regards.length() > textFullName.length())
        {
            regards.length();
            textFullName.length();

        }
        else if(regards.length()==mob.length() && regards.length() > email.length() && regards.length() > subHeading.length() && regards.length() > mob.length())
        {
            regards.length();

        }
        else if(regards.length()==subHeading.length() && regards.length() > email.length() && regards.length() > mob.length())
        {
            regards.length();

        }
        else if(mob.length() > email.length() && mob.length() > textFullName.length() && mob.length() > subHeading.length() && mob.length() > regards.length())
        {
            mob.length();

        }
        else if(mob.length()==subHeading.length() && mob.length() > email.length() && mob.length() > textFullName.length() )
        {
            mob.length();

        }
        else if(subHeading.length() > email.length() && subHeading.length()>textFullName.length() && subHeading.length()>mob.length())
        {
            subHeading.length();

        }
        // Drawing pass: regards in Ebrima size 21, the name in fontFaceHIndi bold size 25, and the
        // other lines in Ebrima size 21. A line whose string was empty keeps baseline 0 and draws
        // nothing visible.
        paint.setTypeface(fontface);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(regards, textX, mHeightRegard, paint);

        paint.setTextSize(25);
        paint.setFakeBoldText(true);
        paint.setTypeface(fontFaceHIndi);
        canvas.drawText(textFullName, textX, mHeightFullName, paint);
        paint.setTypeface(fontface);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(subHeading, textX, mHeightSubHeading, paint);

        canvas.drawText(mob, textX, mHeightMobile, paint);

        canvas.drawText(email, textX, mHeightEmail, paint);

        canvas.drawText(rWebsite, textX, mHeightWebsite, paint);
        // Returns the same canvas it was given, drawn on in place.
        return canvas;
    }
    /**
     *
     * This method is for getting logo for greeting image
     */
    private Bitmap getLogoPersonal() throws IOException {
        // Prefers the profile logo; only when it is null is logo.png decoded from assets. The
        // result is scaled to exactly 185 x 172 whatever the source aspect ratio.
        Bitmap logo = bitmapLogo;
        if(logo==null){
            InputStream input = null;
            try {
                input = context.getAssets().open("logo.png");
                logo = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The asset stream is closed even when decoding failed; an IOException from close
                // propagates to the caller, which prints it.
                if(input!=null)
                    input.close();
            }
        }
        return getResizedBitmapPersonal(logo, 185, 172);
    }

    /**
     *
     * This method is for overlapping logo on greeting
     */
    private Bitmap overlayPersonal(final Bitmap bmp, Bitmap bitmapLogo) {
        // Copies bmp onto a new ARGB_8888 bitmap of the same size and draws the bordered logo near
        // the bottom left.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Rect logoBoundText = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp, 0, 0, null);
        // The left margin is 1/56 of the width: 1080 px gives 19 px.
        int logoX = canvas.getWidth() / 56;
        int saveY = canvas.getHeight() / 2;
        Bitmap logoImage = null;
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            // Rounded border of radius 18 and width 8 in the text colour; the 185 x 172 logo
            // becomes 201 x 188.
            logoImage = addBorderToRoundedBitmapPersonal(bitmapLogo, 18, 8, Color.WHITE);
        } else {
            logoImage = addBorderToRoundedBitmapPersonal(bitmapLogo, 18, 8, Color.BLACK);
        }
        // The logo's bottom sits 5 px above the image bottom: on a 1000 px tall image its top is
        // 1000 - (188 + 5) = 807, which is also stored in printImage.
        canvas.drawBitmap(logoImage, logoX, printImage = (bmp.getHeight() - (logoImage.getHeight() + 5)), null);
        return bmOverlay;
    }

    /**
     *
     * This method is for getting header logo for greeting image
     */
    private Bitmap getHeaderLogoPersonal() throws IOException {
        // Prefers the profile header and otherwise decodes a bundled asset; the result is scaled
        // to exactly 155 x 70.
        Bitmap header = bitmapHeader;
        if(header==null){
            InputStream inputheader = null;
            try {
                inputheader = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(inputheader);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(inputheader!=null)
                    inputheader.close();
            }
        }
        int headerWidth = 155;
        int headerHeight = 70;
        return getResizedBitmapPersonal(header, headerWidth, headerHeight);
    }
    /**
     *
     * This method is for overlapping logo in header
     */
    private Bitmap overlayHeaderPersonal(final Bitmap bmp, Bitmap header) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Rect logoBoundText = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp, 0, 0, null);
                // Right aligned with a 5 px margin: a 1080 px wide image and a 155 px header give
                // x = 1080 - 160 = 920.
                int x = (canvas.getWidth()-(header.getWidth()+5));
                // The header sits 5 px from the top for "Dear" and 3 px otherwise, including for
                // the empty salutation; rHeading must be non-null here.
                if (rHeading.equalsIgnoreCase("Dear"))
            {
                canvas.drawBitmap(header, x, 5, null);
            }
            else
                {
                    canvas.drawBitmap(header, x, 3, null);
                }
        return bmOverlay;
    }
    /**
     *
     * This method is for getting resize bitmap for greeting image
     */
    public Bitmap getResizedBitmapPersonal(Bitmap image, int newWidth, int newHeight) {
        // Scales to the exact size given, with bilinear filtering on, so the aspect ratio is not
        // kept.
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }

    /**
     *
     * This method is for creating border of logo which is in rounded shape for greeting image
     */
    protected Bitmap addBorderToRoundedBitmapPersonal(Bitmap bm, int radius, int strokeWidth, int strokeColor) {
        // The output grows by strokeWidth on every side. The stroke is twice strokeWidth wide and
        // centred on a rectangle inset by strokeWidth, so with 8 it spans 0 to 16 px from the
        // edge; the bitmap drawn at offset 8 covers the inner half, leaving an 8 px visible
        // border.
        final int strokeWidthTwice = strokeWidth * 2;
        final Bitmap output1 = Bitmap.createBitmap(bm.getWidth() + strokeWidthTwice, bm.getHeight() + strokeWidthTwice, Bitmap.Config.ARGB_8888);
        final Canvas canvas1 = new Canvas(output1);
        final Paint stroke = new Paint();
        stroke.setColor(strokeColor);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(strokeWidthTwice);
        stroke.setAntiAlias(true);
        int strokeWidthRoundBorder = strokeWidthTwice / 2;
        final Rect rect = new Rect(strokeWidthRoundBorder, strokeWidthRoundBorder, output1.getWidth() - strokeWidthRoundBorder, output1.getHeight() - strokeWidthRoundBorder);
        final RectF rectF = new RectF(rect);
        // The corners use the same radius on both axes.
        canvas1.drawRoundRect(rectF, radius, radius, stroke);
        canvas1.drawBitmap(bm, strokeWidth, strokeWidth, null);
        // The input is recycled, so the caller must not draw or reuse bm afterwards.
        bm.recycle();
        return output1;
    }
    /**
     *
     * This method is processing bitmap for content images
     */
    private Bitmap ProcessingBitmapNewContent(Bitmap bitmapOrg) {
        // Content variant of the personal method: the same flow, but with size 22 text, name
        // offsets of 35 for "Dear" and 34 otherwise, a bottom-up address block, a 100 x 95 logo
        // with a square border and a 120 x 52 header.
        Paint paint;
        int nameBaseline = 0;
        Bitmap bitmapCopy = null;
        try {
            Bitmap.Config bitmapConfig = bitmapOrg.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmapCopy = Bitmap.createBitmap(bitmapOrg.getWidth(), bitmapOrg.getHeight(), bitmapConfig);
            Canvas canvas = new Canvas(bitmapCopy);
            canvas.drawBitmap(bitmapOrg, 0, 0, null);
            Typeface fontface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface fontFaceHIndi = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
            if (rHeading != null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Here the salutation also uses fontFaceHIndi.
                paint.setTypeface(fontFaceHIndi);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(22);
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);
                Rect textBound = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), textBound);
                paint.setTextAlign(Paint.Align.LEFT);
                int x = canvas.getWidth() / 2;
                if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {
                } else {
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, paint);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8, 24, paint);
                    } else {
                        canvas.drawText(rHeading, 8, 27, paint);
                    }
                }
                nameBaseline = textBound.height();
            }
            if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {
            } else {
                Paint paintReceiver = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintReceiver.setTypeface(fontFaceHIndi);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paintReceiver.setColor(Color.WHITE);
                } else {
                    paintReceiver.setColor(Color.BLACK);
                }
                paintReceiver.setTextSize(22);
                paintReceiver.setStyle(Paint.Style.FILL);
                paintReceiver.setFakeBoldText(true);
                Rect textBound = new Rect();
                paintReceiver.getTextBounds(rHeading, 0, rHeading.length(), textBound);
                paintReceiver.setTextAlign(Paint.Align.LEFT);
                int x = canvas.getWidth() / 2;
                // Example: a salutation 16 px tall gives a name baseline of 51 for "Dear" and 50
                // otherwise.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline = nameBaseline + 35;
                } else {
                    nameBaseline = nameBaseline + 34;
                }
                canvas.drawText(receiverName, (8), (nameBaseline), paintReceiver);
            }
            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // formatAddressContent also sets printImage to a value just above the text block.
            canvas = formatAddressContent(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap logoImage = null;
        try {
            logoImage = getLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmapWithFooter = overlayContent(bitmapCopy, logoImage);
        Bitmap headerImage = null;
        try {
            headerImage = getHeaderLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (headerV) {
            if (headerImage != null) {
                bitmapWithFooter = overlayHeaderContent(bitmapWithFooter, headerImage);
            }
        }
        return bitmapWithFooter;
    }
    /**
     *
     * This method is for formatting address for content images, from the bottom up
     */
    public Canvas formatAddressContent(Canvas canvas, String description, String size, String color, int startWidth, int endWidth) {
        // Lays out website, email, mobile, designation and name from the bottom up, each at x 125.
        // The running value aHeight starts 1 px above the bottom and moves up by each line's
        // measured height plus a small gap.
        Typeface fontface = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface fontFaceHIndi = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        // As in formatAddressPersonal, the interned "BIG" literal selects this branch, here with
        // size 19; the alignment set here is replaced by LEFT below.
        if (size == "BIG") {
            paint.setTextSize(19);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(14);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        paint.setStyle(Paint.Style.FILL);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setShadowLayer(0, 0, 0, Color.WHITE);
        } else {
            paint.setShadowLayer(0, 0, 0, Color.BLACK);
        }
        paint.setTypeface(fontface);
        paint.setTextAlign(Paint.Align.LEFT);
        // all address lines start at this fixed x position
        int textX = 125;
        int aWidth = canvas.getWidth();
        Log.e("ForAdd Can Width :", ""+aWidth);
        int aHeight = canvas.getHeight();
        Log.e("ForAdd Can Height :", ""+aHeight);
        Integer h = Integer.valueOf(Integer.parseInt(String.valueOf(textFullName.length())));
        int websiteY=0,emailY=0,mobileY=0, designationY=0, nameY=0;
        Integer xx = Integer.valueOf(h);
        aHeight = aHeight - 1;
        Log.e("Height Global :", ""+aHeight);
        // The website line has no length check: an empty value becomes a single space, and its
        // baseline is placed 5 px above the start whatever its height.
        if(rWebsite.length()==0){
            rWebsite = " ";
        }
            Rect textBoundWebsite = new Rect();
            paint.getTextBounds(rWebsite, 0, rWebsite.length(), textBoundWebsite);
            int mTxtHeightWebsite = textBoundWebsite.height();
            int mTxtWidthWebsite = textBoundWebsite.width();
            aHeight = aHeight - 5;
            websiteY = aHeight ;
            aHeight = aHeight - 3;
            Log.e("Height Global Email :", ""+aHeight);
        if(email.length()>0){
            Rect textBoundEmail = new Rect();
            paint.getTextBounds(email, 0, email.length(), textBoundEmail);
            int mTxtHeightEmail = textBoundEmail.height();
            int mTxtWidthEmail = textBoundEmail.width();
            // The email baseline is its height plus 2 above the carry, followed by a 3 px gap.
            aHeight = aHeight - (mTxtHeightEmail+2);
            emailY=aHeight;
            aHeight = aHeight -3;
            Log.e("Height Global Email :", ""+aHeight);

        }
        if(mob.length()>0){
            Rect textBoundMob = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), textBoundMob);
            int mTxtHeightMob = textBoundMob.height();
            int mTxtWidthMob = textBoundMob.width();
            // Mobile and designation each move up by their height plus 3, followed by a 3 px gap.
            aHeight = aHeight - (mTxtHeightMob+3);
            mobileY=aHeight;
            aHeight = aHeight -3;
            Log.e("Height Global Mobile :", ""+aHeight);
        }

        if(subHeading.length()>0){
            Rect textBoundSubHeading = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), textBoundSubHeading);
            int mTxtHeightSubHeading = textBoundSubHeading.height();
            int mTxtWidthSubHeading = textBoundSubHeading.width();
            aHeight = aHeight - (mTxtHeightSubHeading+3);
            designationY = aHeight;
            aHeight = aHeight -3;
            Log.e("Height Global SubHeading :", ""+aHeight);

        }
        // After the name baseline, the carry moves up by the full name height again, leaving room
        // above the name.
        if(textFullName.length()>0) {

            Rect textBoundFullName = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), textBoundFullName);
            int mTxtHeightFullName = textBoundFullName.height();
            int mTxtWidthFullName = textBoundFullName.width();
            aHeight = aHeight - (mTxtHeightFullName+3);
            nameY=aHeight;
            aHeight = aHeight - mTxtHeightFullName;
            Log.e("Height Global FullName :", ""+aHeight);
        }

        // printImage marks 2 px above the block; overlayContent overwrites it when it draws the
        // logo.
        printImage = aHeight-2;
        Log.e("Last Height Global :", ""+aHeight);
        Log.e("Print Image :", ""+printImage);

        if(email.length() > textFullName.length() && email.length() > mob.length() && email.length() > subHeading.length()){
            email.length();
            textFullName.length();
        }
        else if(email.length()==subHeading.length() && email.length() > textFullName.length() && email.length() > mob.length() ){
            email.length();
            textFullName.length();

        }
        else if(email.length()==textFullName.length() && email.length() > subHeading.length() && email.length()>mob.length() ){
            email.length();
            textFullName.length();

        }
        else if(email.length()==mob.length() && email.length() > subHeading.length()){
            email.length();
            textFullName.length();

        }
        if(textFullName.length()>email.length() && textFullName.length()>mob.length() && textFullName.length()>subHeading.length() ){
            textFullName.length();
            mob.length();

        }

        else if(textFullName.length()==mob.length() && textFullName.length()>email.length() && textFullName.length()>subHeading.length() )
        {
            textFullName.length();
            mob.length();

        }
        else if(textFullName.length()==subHeading.length() && textFullName.length()>email.length())
        {
            textFullName.length();
            mob.length();

        }

        if(mob.length() > email.length() && mob.length() > textFullName.length() && mob.length() > subHeading.length())
        {
            mob.length();
            textFullName.length();

        }
        else if(mob.length()==subHeading.length() && mob.length() > email.length() )
        {
            mob.length();
            textFullName.length();

        }
        if(subHeading.length() > email.length() && subHeading.length()>textFullName.length() )
        {
            subHeading.length();
            mob.length();

        }

        // Drawing pass: all lines in bold Ebrima at size 18, then the name in fontFaceHIndi at
        // size 22. Measuring used size 19, so the drawn heights differ slightly from the measured
        // ones.
        paint.setTextSize(18);
        paint.setFakeBoldText(true);
        canvas.drawText(rWebsite, textX, websiteY, paint);

        canvas.drawText(email, textX, emailY, paint);

        canvas.drawText(mob, textX, mobileY, paint);

        canvas.drawText(subHeading, textX, designationY, paint);

        paint.setTypeface(fontFaceHIndi);
        paint.setTextSize(22);
        canvas.drawText(textFullName, textX, nameY, paint);
        return canvas;
    }
    /**
     *
     * This method is for getting logo for content image
     */
    private Bitmap getLogoContent() throws IOException {
        // Same source choice as getLogoPersonal, scaled to exactly 100 x 95.
        Bitmap logo = bitmapLogo;
        if(logo==null){
            InputStream input = null;
            try {
                input = context.getAssets().open("logo.png");
                logo = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(input!=null)
                    input.close();
            }
        }
        return getResizedBitmapContent(logo, 100, 95);
    }

    /**
     *
     * This method is for getting logo in header
     */
    private Bitmap getHeaderLogoContent() throws IOException {
        // Profile header or bundled asset, scaled to exactly 120 x 52.
        Bitmap header = bitmapHeader;
        if(header==null){
            InputStream inputheader = null;
            try {
                inputheader = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(inputheader);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(inputheader!=null)
                    inputheader.close();
            }
        }
        int headerWidth = 120;
        int headerHeight = 52;
        return getResizedBitmapContent(header, headerWidth, headerHeight);
    }

    /**
     *
     * This method is for getting resize bitmap for content image
     */
    public Bitmap getResizedBitmapContent(Bitmap image, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }
    /**
     *
     * This method is for overlapping logo on content image
     */
    private Bitmap overlayContent(final Bitmap bmp, Bitmap bitmapLogo) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Rect logoBoundText = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp, 0, 0, null);
        // The left margin is width / 56, so 19 px on a 1080 px wide image.
        int logoX = canvas.getWidth() / 56;
        int saveY = canvas.getHeight() / 2;
        Bitmap logoImage = null;
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            // A square border 2 px wide makes the logo 104 x 99.
            logoImage = addBorderToBitmapContent(bitmapLogo, 2, Color.WHITE);
        } else {
            logoImage = addBorderToBitmapContent(bitmapLogo, 2, Color.BLACK);
        }
        // The logo top is a fixed 103 px above the bottom: on a 1000 px tall image y is 897, so
        // the 99 px logo ends at 996.
        canvas.drawBitmap(logoImage, logoX, printImage = (bmp.getHeight() - 103), null);
        return bmOverlay;
    }
    /**
     *
     * This method is for creating border of logo which is in rectangle or square  shape for content image
     */
    protected Bitmap addBorderToBitmapContent(Bitmap bm, int strokeWidth, int strokeColor) {
        // The output grows by strokeWidth on each side. The stroke is strokeWidth wide and centred
        // on a rectangle inset by half of it; with 2 that is 1 px, so the stroke covers 0 to 2 px,
        // exactly the margin around the bitmap drawn at offset 2.
        final Bitmap output1 = Bitmap.createBitmap(bm.getWidth() + strokeWidth * 2, bm.getHeight() + strokeWidth * 2, Bitmap.Config.ARGB_8888);
        final Canvas canvas1 = new Canvas(output1);
        final Paint stroke = new Paint();
        stroke.setColor(strokeColor);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(strokeWidth);
        stroke.setAntiAlias(true);
        final Rect rect = new Rect((strokeWidth / 2), (strokeWidth / 2), canvas1.getWidth() - (strokeWidth / 2), canvas1.getHeight() - (strokeWidth / 2));

        canvas1.drawRect(rect, stroke);
        canvas1.drawBitmap(bm, strokeWidth, strokeWidth, null);
        // The input is recycled, so the caller must not reuse bm.
        bm.recycle();
        return output1;
    }

    private Bitmap overlayHeaderContent(final Bitmap bmp, Bitmap header) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Rect logoBoundText = new Rect();
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp, 0, 0, null);
        int logoX = canvas.getWidth() / 5;
                // The header goes at a fixed x of 325, 7 px from the top for "Dear" and 5 px
                // otherwise.
                if (rHeading.equalsIgnoreCase("Dear"))
                    canvas.drawBitmap(header, 325, 7, null);
                else
                    canvas.drawBitmap(header, 325, 5, null);

        return bmOverlay;
    }

    /**
     * Draws a faint watermark of the name and first mobile number: a centred paragraph rotated by
     * -40 degrees, then a second line rotated by -90 degrees.
     */
    private Bitmap ProcessingBitmap(Bitmap bitmapOrg){
        String mobile="";
        // Only the part before the first slash is kept, including its trailing space: "12345 /
        // 67890" gives "12345 ".
        if(mob.contains("/")){
            String[] splitMob = mob.split("/");
            mobile= splitMob[0];
        }else mobile = mob;

        Bitmap.Config bmpConfig = bitmapOrg.getConfig();
        if (bmpConfig == null) {
            bmpConfig = Bitmap.Config.ARGB_8888;
        }
        // Copy of the same size and config, so the watermark is drawn on the copy and the source
        // bitmap is left untouched.
        Bitmap watermarked = Bitmap.createBitmap(bitmapOrg.getWidth(), bitmapOrg.getHeight(), bmpConfig);
        Canvas canvas = new Canvas(watermarked);
        canvas.drawBitmap(bitmapOrg, 0, 0, null);

        String watermarkText = textFullName + " : "+ mobile;

        if (watermarkText != null) {
            // Sizes scale with screen density: at density 3 the text is 30 px and the layout width
            // is the canvas width minus 24 px.
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            // Color.parseColor throws IllegalArgumentException for an unknown colour name, so
            // mPColor must hold a name it recognises or a #RRGGBB value.
            textPaint.setColor(Color.parseColor(mPColor));
            int textSize = (int) (10 * scale);
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(0.2f, 0f, 0f, Color.parseColor(mPColor));
            // setAlpha after setColor replaces the colour's alpha with 30 of 255, roughly 12%
            // opacity.
            textPaint.setAlpha(30);

            int textWidth = canvas.getWidth() - (int) (8 * scale);
            // StaticLayout wraps the text to textWidth and centres each line; a spacing multiplier
            // of 1 and extra of 0 keep the font's own line height.
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);


            int textHeight = textLayout.getHeight();
            // The integer division happens before the float conversion: (1080 - 1056) / 2 = 12.
            float x = (bitmapOrg.getWidth() - textWidth) / 2;
            float y = (bitmapOrg.getHeight() - textHeight) / 2;

            // save and restore confine the translate and the -40 degree rotation to the paragraph.
            canvas.save();
            canvas.translate(x-60, y-50);
            canvas.rotate(-40, x+350, y-350);
            textLayout.draw(canvas);
            canvas.restore();
            Paint paintReceiver = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintReceiver.setColor(Color.parseColor(mPColor));
            paintReceiver.setTextSize(15);
            paintReceiver.setStyle(Paint.Style.FILL);
            Rect textBound = new Rect();
            paintReceiver.getTextBounds(watermarkText, 0, watermarkText.length(), textBound);

            // This rotation comes after restore and stays on the canvas for the final drawText;
            // the canvas is local to this method, so the leftover transform has no later effect.
            canvas.rotate(-90, x+450, y - 505);
            canvas.drawText(watermarkText, -80, textBound.height(), paintReceiver);
        }
        return watermarked;
    }

    /**
     * Variant with an unrotated, centred paragraph at 8 dp and a dark grey shadow offset 1 px
     * right and down, shifted 50 px left and 100 px up from the centre.
     */
    private Bitmap ProcessingBitmap1(Bitmap bitmapOrg){
        String mobile="";
        if(mob.contains("/")){
            String[] splitMob = mob.split("/");
            mobile= splitMob[0];
        }else mobile = mob;
        Bitmap.Config bmpConfig = bitmapOrg.getConfig();
        if (bmpConfig == null) {
            bmpConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap watermarked = Bitmap.createBitmap(bitmapOrg.getWidth(), bitmapOrg.getHeight(), bmpConfig);
        Canvas canvas = new Canvas(watermarked);
        canvas.drawBitmap(bitmapOrg, 0, 0, null);
        String watermarkText = textFullName + " : "+ mobile;

        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            textPaint.setColor(Color.parseColor(mPColor));
            int textSize = (int) (8 * scale);
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(0.2f, 1.0f, 1.0f, Color.DKGRAY);
            textPaint.setAlpha(30);

            // The layout width is the canvas width minus the text size in px, for example 1080 -
            // 24 = 1056 at density 3.
            int textWidth = canvas.getWidth() - textSize;
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);


            int textHeight = textLayout.getHeight();
            float x = (bitmapOrg.getWidth() - textWidth)/2;
            float y = (bitmapOrg.getHeight() - textHeight)/2;

            canvas.save();
            canvas.translate(x-50, y-100);
            textLayout.draw(canvas);
            canvas.restore();
        }
        return watermarked;
    }

    /**
     * Variant that draws the text once, at x 20 with its baseline at the text height plus 550 px,
     * using alpha 40.
     */
    private Bitmap ProcessingBitmap2(Bitmap bitmapOrg){
        String mobile="";
        if(mob.contains("/")){
            String[] splitMob = mob.split("/");
            mobile= splitMob[0];
        }else mobile = mob;
        Bitmap.Config bmpConfig = bitmapOrg.getConfig();
        if (bmpConfig == null) {
            bmpConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap watermarked = Bitmap.createBitmap(bitmapOrg.getWidth(), bitmapOrg.getHeight(), bmpConfig);
        Canvas canvas = new Canvas(watermarked);
        canvas.drawBitmap(bitmapOrg, 0, 0, null);

        String watermarkText = textFullName + " : "+ mobile;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            int textSize = (int) (8* scale);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor(mPColor));
            paint.setTextSize(textSize);
            paint.setAlpha(40);
            paint.setStyle(Paint.Style.FILL);

            Rect textBound = new Rect();
            paint.getTextBounds(watermarkText, 0, watermarkText.length(), textBound);
            canvas.drawText(watermarkText, 20, (textBound.height()+550), paint);
        }
        return watermarked;
    }

    /**
     * Decodes the tapped file at full size on a worker thread, then on the main thread
     * personalises it and passes it on after the storage permission check.
     */
    private class DecodeImageFile extends AsyncTask<String, Void, Bitmap> {
        Bitmap decodedBitmap = null;
        File file;

        public DecodeImageFile(File file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                // decodeFile returns null when the file cannot be decoded; an OutOfMemoryError on
                // a large image is caught and also yields null.
                decodedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return decodedBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap makes ProcessingBitmapNewPersonal return null, and both branches below
            // then do nothing.
            Bitmap newbmp = ProcessingBitmapNewPersonal(bitmap);
            // Personalised greetings and My_Content go to intentGreetingImage; every other parent
            // goes to intentImage.
            if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                if (newbmp != null) {
                    // Dexter requests WRITE_EXTERNAL_STORAGE through the activity and calls back
                    // on this listener; the image is saved and opened only once the permission is
                    // granted.
                    Dexter.withActivity(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Log.d("onPermissionGranted", "onPermissionGranted");
                            intentGreetingImage(newbmp);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Only a permanent denial leads to the explanation and the settings
                            // offer; a one-time denial ends without a message, and the next tap
                            // asks again.
                            if (response.isPermanentlyDenied()) {
                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Permission Denied");
                                alertDialog.setIcon(R.drawable.launcge_icon);
                                alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                // setButton and setButton2 are the older forms for the positive
                                // and negative buttons, so "No" sits in the positive slot and
                                // "Yes" in the negative one.
                                alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens this app's details page in system settings, where
                                        // the permission can be granted by hand.
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        context.startActivity(i);
                                    }
                                });
                                alertDialog.show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continues straight to the system prompt without showing a custom
                            // rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
                }

            } else {
                // Same permission handling as the branch above, but the image goes to intentImage.
                if (newbmp != null) {
                    Dexter.withActivity(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Log.d("onPermissionGranted", "onPermissionGranted");
                            intentImage(newbmp);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied()) {
                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Permission Denied");
                                alertDialog.setIcon(R.drawable.launcge_icon);
                                alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        context.startActivity(i);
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
     * For setting properties of views holder and required view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The holder's own heading and image views; inside this class they shadow the adapter
         * fields of the same names.
         */
        private TextView tvHeading;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            // FontChange.setfont applies OpenSans-Regular to the row once per holder, because
            // holders are reused.
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            img = itemView.findViewById(R.id.img);
            tvHeading = itemView.findViewById(R.id.tvHeading);
            // The whole row is clickable, not only the image.
            itemView.setOnClickListener(this);
        }

        /**
         * Bind the row data at position accordingly into view holder
         *
         * @param position
         */
        public void bindView(int position, final ViewHolder holder) {
            // The row URL is used as a local file path; any spaces become %20 in the string handed
            // to File.
            String imagePath = "" + filterArrListAllData.get(position).getUrl().replace(" ", "%20");
            holder.tvHeading.setText(filterArrListAllData.get(position).getHeadingName());
            // A new Target is made on every bind: it shows the placeholder while loading and the
            // bitmap once loaded, and a failure is only logged.
            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.img.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if (errorDrawable != null)
                        Log.d("onBitmapFailed", errorDrawable.toString());
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    holder.img.setImageResource(R.drawable.imageplaceholder);
                    if (placeHolderDrawable != null)
                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                }
            };
            // Storing the Target as the view's tag keeps a strong reference to it, since Picasso
            // keeps targets only weakly; here img is this holder's own field.
            img.setTag(target);
            final File file = new File(imagePath);
            // Picasso decodes the file off the main thread and calls the Target back on the main
            // thread.
            Picasso.with(context).load(file).into(target);
        }

        @Override
        public void onClick(View v) {
            // The index points into the filtered list and is kept in a field, because the dialog's
            // OK handler and the intent builders read it later. getAdapterPosition returns -1
            // while an adapter update is pending, and such a click is ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            clickPosition = adapterPosition;

            // The image path is read at click time and captured by the handlers below, so the
            // dialog loads the row that was tapped.
            String imagePath = "" + filterArrListAllData.get(clickPosition).getUrl().replace(" ", "%20");
            // Refreshes mPColor so the drawing colour matches the tapped row.
            mPColor = filterArrListAllData.get(clickPosition).getColor();

            // These four parent IDs get the personalisation dialog, whose content matches the
            // Personalized_Greetings_ID branch below.
            if (parentID == Constant.Concept_ID
                    || parentID == Constant.Mix_Plan_ID
                    || parentID == Constant.Leaders_Corner_ID
                    || parentID == Constant.LIC_Plans_ID) {
                LayoutInflater li = LayoutInflater.from(context);
                final View promptsView = li.inflate(R.layout.prompt_name, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);
                //this is for heading(Dear.respected)
                final RadioButton rbDear = promptsView.findViewById(R.id.rbDear);
                final RadioButton rbRespected = promptsView.findViewById(R.id.rbRespected);
                final RadioButton rbOther = promptsView.findViewById(R.id.rbOther);
                final RadioButton rbNone = promptsView.findViewById(R.id.rbNone);
                arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                final EditText input = promptsView.findViewById(R.id.userInput);
                final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);
                final CheckBox chkHeader = promptsView.findViewById(R.id.checkHeader);
                final CheckBox chkwhatsapp = promptsView.findViewById(R.id.checkwhatsapp_text);

                // The checkboxes open in the state saved by the last confirmed dialog.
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

                // Dear is checked before any listener is attached, so rHeading is set directly
                // here; every time the dialog opens, the salutation resets to Dear.
                rbDear.setChecked(true);
                rHeading = "Dear";
                // The four buttons are kept exclusive by hand: each listener unchecks the other
                // three when its own button is checked. Those setChecked(false) calls fire the
                // other listeners with false, which then do nothing.
                rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "Dear";
                            userSalutation.setVisibility(View.GONE);
                            rbRespected.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });

                rbRespected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "Respected";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });

                // Other shows the salutation field and stores the placeholder "Other", which the
                // OK handler replaces with the typed text.
                rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "Other";
                            userSalutation.setVisibility(View.VISIBLE);
                            userSalutation.setFocusable(true);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbRespected.setChecked(false);
                        }
                    }
                });

                // None stores an empty salutation, which draws nothing and uses the non-Dear
                // offsets when the image is drawn.
                rbNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbRespected.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });

                // Pre-fills the name from the static rName, in the normal style used for typed
                // text.
                if (rName != null && !rName.isEmpty()) {
                    input.setText(rName);
                    input.setTypeface(null, Typeface.NORMAL);
                    input.setTextSize(15);
                }

                // An empty field shows italic size 12 text and typed text shows normal size 15, as
                // a hint-like style.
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

                input.addTextChangedListener(new TextWatcher() {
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
                                    // The dialog cannot be dismissed with back or an outside tap,
                                    // only with OK or Cancel. OK copies every choice into the
                                    // shared fields, then loads the file; nothing is drawn until
                                    // Picasso confirms the file and the profile check passes.
                                    public void onClick(DialogInterface dialog, int id) {
                                        mPColor = filterArrListAllData.get(clickPosition).getColor();
                                        receiverName = input.getText().toString();
                                        rName = receiverName;
                                        // A typed salutation replaces the "Other" placeholder; an
                                        // empty field leaves an empty salutation.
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
                                            // whatsappCheckText holds "true" or "false" as
                                            // text, mirroring the checkbox.
                                            whatsappCheckText = String.valueOf(whatsapp_chk);
                                        } else {
                                            whatsapp_chk = false;
                                            whatsappCheckText = String.valueOf(whatsapp_chk);
                                        }
                                        // The path captured at click time, not the current
                                        // position, decides which file is loaded.
                                        final File file = new File(imagePath);
                                        Picasso.with(context).load(file).into(imageTarget = new Target() {
                                            @Override
                                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                                                // The bitmap Picasso delivered is not used. It only
                                                // confirms the file decodes; DecodeImageFile then
                                                // decodes the same file again at full size on a
                                                // worker thread.
                                                if (isProfieDetailAvailable) {

                                                    DecodeImageFile decodeImageFile = new DecodeImageFile(file);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                        decodeImageFile.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                    } else {
                                                        decodeImageFile.execute();
                                                    }
                                                } else {
                                                    // Without a saved profile the image is not built,
                                                    // and this toast is all the user sees.
                                                    Util.showToast("Please fill profile detail before going ahead", context);
                                                }
                                            }

                                            @Override
                                            public void onBitmapFailed(Drawable errorDrawable) {

                                                // With no error drawable the user is told that no
                                                // image was found; otherwise the failure is only
                                                // logged.
                                                if (errorDrawable != null)
                                                    Log.d("onBitmapFailed", errorDrawable.toString());
                                                else Util.showToast(Constant.NO_IMAGE_FOUND, context);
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
                                        // Cancel only closes the dialog; fields already changed by
                                        // the radio listeners, such as rHeading, keep their new
                                        // values.
                                        dialog.cancel();
                                    }
                                });
                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
            }
            // This is a separate if, not else-if, so the value is checked again after the block
            // above. If parentID matches none of the constants tested in this method, a click only
            // records the position and colour.
            if (parentID == Constant.Personalized_Greetings_ID) {
                LayoutInflater li = LayoutInflater.from(context);
                final View promptsView = li.inflate(R.layout.prompt_name, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);
                //this is for heading(Dear.respected)
                final RadioButton rbDear = promptsView.findViewById(R.id.rbDear);
                final RadioButton rbRespected = promptsView.findViewById(R.id.rbRespected);
                final RadioButton rbOther = promptsView.findViewById(R.id.rbOther);
                final RadioButton rbNone = promptsView.findViewById(R.id.rbNone);
                arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                final EditText input = promptsView.findViewById(R.id.userInput);
                final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);
                final CheckBox chkHeader = promptsView.findViewById(R.id.checkHeader);
                final CheckBox chkwhatsapp = promptsView.findViewById(R.id.checkwhatsapp_text);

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
                rHeading = "Dear";
                rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "Dear";
                            userSalutation.setVisibility(View.GONE);
                            rbRespected.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });

                rbRespected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "Respected";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });

                rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "Other";
                            userSalutation.setVisibility(View.VISIBLE);
                            userSalutation.setFocusable(true);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbRespected.setChecked(false);
                        }
                    }
                });

                rbNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rHeading = "";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbRespected.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });

                if (rName != null && !rName.isEmpty()) {
                    input.setText(rName);
                    input.setTypeface(null, Typeface.NORMAL);
                    input.setTextSize(15);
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

                input.addTextChangedListener(new TextWatcher() {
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
                                    // Same OK handling as in the first dialog: the choices are
                                    // stored, then the file is loaded and checked.
                                    public void onClick(DialogInterface dialog, int id) {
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

                                        final File file = new File(imagePath);

                                        Picasso.with(context).load(file).into(imageTarget = new Target() {
                                            @Override
                                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                                if (isProfieDetailAvailable) {
                                                    DecodeImageFile decodeImageFile = new DecodeImageFile(file);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                        decodeImageFile.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                    } else {
                                                        decodeImageFile.execute();
                                                    }
                                                } else {
                                                    Util.showToast("Please fill profile detail before going ahead", context);
                                                }
                                            }

                                            @Override
                                            public void onBitmapFailed(Drawable errorDrawable) {
                                                if (errorDrawable != null)
                                                    Log.d("onBitmapFailed", errorDrawable.toString());
                                                else Util.showToast(Constant.NO_IMAGE_FOUND, context);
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

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
            } else if (parentID == Constant.My_Content_ID) {
                // My_Content skips the dialog. Clearing receiverName, rHeading and headerV makes
                // the drawing code print only the address block and the logo; because these are
                // static, the next dialog opens with the header box unchecked.
                receiverName = "";
                rHeading = "";
                headerV = false;
                final File file = new File(imagePath);
                Picasso.with(context).load(file).into(imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Same profile gate as in the dialog paths.
                        if (isProfieDetailAvailable) {
                            DecodeImageFile decodeImageFile = new DecodeImageFile(file);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                decodeImageFile.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                decodeImageFile.execute();
                            }
                        } else {
                            Util.showToast("Please fill profile detail before going ahead", context);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        if (errorDrawable != null)
                            Log.d("onBitmapFailed", errorDrawable.toString());
                        else Util.showToast(Constant.NO_IMAGE_FOUND, context);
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
    /**
     *
     * Loads the saved profile details that are printed on the images
     */
    class RetriveData extends AsyncTask<Void, Void, Void> {
        String subMenuId;
        ArrayList<PersonalizeRealmModel> realmModelArrayLst;
        /**
         * All reading happens in this constructor, on the thread that creates the task;
         * doInBackground only fetches another Realm instance.
         */
        RetriveData(String subMenuId,ArrayList<PersonalizeRealmModel> realmModelArrayLst) {
            this.subMenuId = subMenuId;
            this.realmModelArrayLst = realmModelArrayLst;

            realm = Realm.getDefaultInstance();
            detailRealms = realm.where(ProfileData.class).findAll();
            custRealm = ProfileRealmController.with(App.getInstance());
            // hasDetail on the controller decides whether any profile is read; when it is false,
            // the placeholder texts stay in place.
            if (custRealm.hasDetail()) {
                // The first profile row's firstName is used to look the profile up again, so when
                // several rows share that name, the first match wins.
                ProfileData realmModel = realm.where(ProfileData.class)
                        .equalTo("firstName", detailRealms.get(0).getFirstName())
                        .findFirst();
                textFullName = realmModel.getFirstName();
                subHeading = realmModel.getDesignation();
                mob = realmModel.getMobile();
                // A second number other than "0" is appended: mobile "12345" and second number
                // "67890" give "12345 / 67890", which the watermark methods split again at the
                // slash.
                if (realmModel.getMobile2() != null) {
                    if (realmModel.getMobile2().equals("0")) {
                        mob = realmModel.getMobile();
                    } else mob = mob+" / "+realmModel.getMobile2();
                } else {
                    mob = realmModel.getMobile();
                }
                email = realmModel.getEmail();
                rWebsite = realmModel.getWebsite();

                if (realmModel.getFooterImage() != null) {
                    // The stored image bytes become the logo; decodeByteArray returns null for
                    // undecodable data, and the getters then fall back to the asset.
                    bitmapLogo = BitmapFactory.decodeByteArray(realmModel.getFooterImage(), 0, realmModel.getFooterImage().length);
                }

                if (realmModel.getHeaderImage() != null) {
                    bitmapHeader = BitmapFactory.decodeByteArray(realmModel.getHeaderImage(), 0, realmModel.getHeaderImage().length);
                }
                // This flag gates every click path in onBitmapLoaded.
                isProfieDetailAvailable = true;
            } else{
                isProfieDetailAvailable=false;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Replaces the realm field with the instance from PersonaliseRealmController, obtained
            // on the worker thread.
            realm = PersonaliseRealmController.with(App.getInstance()).getRealm();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Retrieves PersonalizeRealmModel records by sub menu id and adds them to the filtered list
     */
    class LocalRetriveDataTask extends AsyncTask<Void, Void, Void> {
        RealmResults<PersonalizeRealmModel> realmResults;
        int pos;
        PersonalisedDownloadImageAdapter<T>.ViewHolder viewHolder;
        String subMenuId, lang;

        LocalRetriveDataTask(String subMenuId, String lang, int pos, PersonalisedDownloadImageAdapter<T>.ViewHolder holder) {
            // As in RetriveData, the query and the list rebuild run in this constructor on the
            // creating thread; doInBackground does nothing.
            this.subMenuId = subMenuId;
            this.lang = lang;
            // A separate default instance is opened here and closed at the end of the constructor,
            // after the rows have been copied into RowData objects.
            Realm realm = Realm.getDefaultInstance();
            // Rows are matched by sub menu and language and sorted newest edate first. A
            // non-numeric subMenuId throws NumberFormatException.
            RealmResults<PersonalizeRealmModel> realmResults = realm.where(PersonalizeRealmModel.class)
                    .equalTo("sub_menu_id", Integer.valueOf(subMenuId))
                    .equalTo("language", lang)
                    .findAllSorted("edate", Sort.DESCENDING);
            this.pos = pos;
            this.viewHolder = holder;
            this.realmResults = realmResults;
            if (PersonaliseRealmController.with(App.getInstance()).hasImages()) {
                // Rows are rebuilt only when images exist at all. An empty result just shows the
                // NO_DATA toast.
                if (realmResults.size() != 0) {
                    // The filtered list is cleared and rebuilt from every matching record, taking
                    // its content id, heading, isSave as text, file path and colour.
                    filterArrListAllData.clear();
                    for (int i = 0; i < realmResults.size(); i++) {
                        // Right after construction, filterArrListAllData and arrListAllData are
                        // the same list object. The rows rebuilt here therefore also replace the
                        // unfiltered list, until a filter run replaces filterArrListAllData with a
                        // new list.
                        filterArrListAllData.add(new RowData(String.valueOf(realmResults.get(i).getContent_id()), realmResults.get(i).getHeading_name(), String.valueOf(realmResults.get(i).getIsSave()), realmResults.get(i).getSaudiovideopath(), realmResults.get(i).getColor()));
                    }
                } else
                    Util.showToast(Constant.NO_DATA, context);
            }
            // After close, only the copied RowData rows are read; onPostExecute uses the list and
            // not the query results.
            realm.close();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // Runs on the main thread. An isSave of 0 shows the placeholder; otherwise
            // retriveImages loads the cached file named after the row's content id. Both values
            // are parsed with Integer.valueOf, so non-numeric text throws NumberFormatException,
            // and pos must be below the list size.
            if (filterArrListAllData.size() != 0) {
                viewHolder.tvHeading.setText(filterArrListAllData.get(pos).getHeadingName());
                if (Integer.valueOf(filterArrListAllData.get(pos).getIsSave()) == 0)
                    viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                else {
                    retriveImages(viewHolder, Integer.valueOf(filterArrListAllData.get(pos).getContentId()));
                }
            }
        }
    }

    /**
     * Retrieves PersonalizeRealmModel records by event id and shows the row at the given position
     */
    class LocalRetriveEventDataTask extends AsyncTask<Void, Void, Void> {
        RealmResults<PersonalizeRealmModel> realmResults;
        int pos;
        PersonalisedDownloadImageAdapter<T>.ViewHolder viewHolder;
        String eventId, lang;

        LocalRetriveEventDataTask(String eventId, String lang, int pos, PersonalisedDownloadImageAdapter<T>.ViewHolder holder) {
            this.eventId = eventId;
            this.lang = lang;
            // Queries through the shared realm field by event id only, with no language filter and
            // the newest edate first; the results are stored, but the list is not rebuilt.
            RealmResults<PersonalizeRealmModel> realmResults = realm.where(PersonalizeRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(eventId))
                    .findAllSorted("edate", Sort.DESCENDING);
            this.pos = pos;
            this.viewHolder = holder;
            this.realmResults = realmResults;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // Shows the row at pos from the current list, as LocalRetriveDataTask does, so pos
            // must be within the list.
            if (filterArrListAllData.size() != 0) {
                viewHolder.tvHeading.setText(filterArrListAllData.get(pos).getHeadingName());
                if (Integer.valueOf(filterArrListAllData.get(pos).getIsSave()) == 0)
                    viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                else {
                    retriveImages(viewHolder, Integer.valueOf(filterArrListAllData.get(pos).getContentId()));
                }
            }
        }
    }

    /**
     * Downloads strings[0] into a file named strings[1] inside the cacheDir/testthreepdf folder
     * while a progress dialog is shown.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String cacheDir = context.getCacheDir().toString();
            File folder = new File(cacheDir, "testthreepdf");
            // mkdir returns false when the folder already exists; the result is not needed,
            // because the folder only has to exist.
            folder.mkdir();

            File file = new File(folder, fileName);
            try {
                // A createNewFile failure is only printed; downloadFile still tries to open the
                // file for writing.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on the worker thread, so the blocking network read stays off the main thread.
            downloadFile(fileUrl, file);
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground starts, so the dialog is
            // shown for the whole download.
            progressDialog = ProgressDialog.show(context, "Please Wait !!!", "Downloading File From Server");
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed on the main thread, after which a failure recorded by downloadFile is
            // shown as a toast.
            if (progressDialog != null)
                progressDialog.dismiss();
            if(doesErrorExist)
                Util.showToast(errorMsg,context);
        }
    }
}
