/*
 * Shows image rows, or PDF circular rows, in a RecyclerView and, on a tap, either opens a
 * downloaded PDF or turns the row's local image into a personalised picture. Rows come from
 * filterArrListAllData, which getFilter narrows by heading, and each ViewHolder loads its row's
 * file with Picasso. For images, a dialog may first collect a salutation and recipient name.
 * GetImageFormURL then decodes the file, ProcessingBitmapNewPersonal draws the greeting, signature
 * block, footer logo and optional header, and ProcessingBitmap adds a watermark except for the
 * birthday submenu. intentGreetingImage or intentImage saves the result to one shared cache PNG
 * and starts a preview activity. RetriveData reads the profile strings and logo bitmaps once, in
 * the constructor; the dialog choices live in static fields, so they carry over between adapters
 * and taps.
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

import androidx.annotation.NonNull;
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

public class OfflineImageAdapter<T extends RealmObject> extends RecyclerView.Adapter<OfflineImageAdapter<T>.ViewHolder> implements Filterable {

    /**
     * 1024 × 1024 = 1048576, one MiB; it is used only as the length of the download read buffer.
     */
    private static final int MEGABYTE = 1048576;

    /**
     * Set on each tap and read later by the dialog OK handlers, the Picasso callbacks, the
     * permission callback and both intent builders, all of which index filterArrListAllData with
     * it. It must still point at the tapped row when rendering finishes.
     */
    int clickPosition;
    /**
     * Strong reference to the Picasso Target used by the tap paths. Picasso keeps targets only
     * weakly, and each new tap replaces this field.
     */
    private Target imageTarget;
    private ArrayList<ImageViewRealmModel> realmModelArrayList;
    private Context context;
    private ArrayList<ImageViewRealmModel> dashBoardOptions;
    ArrayList<RowData> arrListAllData;
    ArrayList<RowData> filterArrListAllData;
    /**
     * Last row bound by onBindViewHolder, overwritten on every bind.
     */
    RowData item;
    /**
     * parentID and subMenuID are compared against Constant ids to choose the tap behaviour,
     * whether the watermark is drawn and which preview activity opens.
     */
    private int parentID;
    private int subMenuID;
    private boolean watermark_chk;
    /**
     * Footer logo decoded from the profile's footer image by RetriveData. When it is null, the
     * getLogo methods fall back to the launcge_icon.png asset.
     */
    private Bitmap bitmapLogo;
    /**
     * Header image decoded from the profile by RetriveData. When it is null, the header getters
     * fall back to the ic_lic.png asset.
     */
    private Bitmap bitmapHeader;
    /**
     * Signature strings. RetriveData replaces them with the saved profile's values, and
     * formatAddressPersonal draws each one as a line of the signature block.
     */
    private String mob = "mob";
    private String email = "email";
    private String subHeading = "subHeading";
    private String textFullName = "textFullName";
    /**
     * Top y coordinate of the footer logo, written by the overlay and layout methods just before
     * the logo is drawn.
     */
    private int printImage = 0;
    /**
     * Text colour name for the current render. A value equal to Constant.WHITE, ignoring case,
     * gives white text and anything else gives black. ProcessingBitmap also passes it to
     * Color.parseColor, so it must be a colour string that method accepts.
     */
    private String mPColor = "Black";
    private CustomerDetails customerDetails = new CustomerDetails();
    private RealmResults<ProfileData> detailRealms;

    private ProfileRealmController custRealm;
    /**
     * Set by RetriveData. Every tap path renders only when it is true; otherwise a toast asks the
     * user to fill in the profile.
     */
    private Boolean isProfieDetailAvailable = false;
    /**
     * Recipient name from the dialog. When it is empty, neither the salutation nor the name is
     * drawn on the image.
     */
    private String receiverName = "";
    /**
     * Closing line drawn above the full name in the personal signature block.
     */
    private String regards = "With Best Regards,";

    private File thefile;
    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;

    String navigateFrom = "";
    String eventID = "";
    private String rWebsite="website";
    Realm realm;

    /**
     * Chosen in onCreateViewHolder from navigateFrom, and used by onClick to pick between the PDF
     * download and the image flow. navigateFrom is fixed per adapter, so every holder sets the
     * same value.
     */
    Boolean isLICSection = false;

    /**
     * Subfolder of the app cache directory where DownloadFile writes PDFs and from which it
     * reopens them.
     */
    String FOLDER = "BimaGyan pdf";
    /**
     * Outcome of the last downloadFile call, reset at its start and read by
     * DownloadFile.onPostExecute. AsyncTask makes the writes done in doInBackground visible to
     * onPostExecute.
     */
    String errorMsg = "";
    Boolean doesErrorExist = false;

    private ArrayAdapter<CharSequence> arrayHeading;
    private TextView tvHeading;
    private ImageView img;
    /**
     * Created by DownloadFile.onPreExecute and dismissed in onPostExecute; it stays null until the
     * first download.
     */
    public ProgressDialog progressDialog;
    /**
     * The static fields below are shared by every adapter instance in the process. The checkbox
     * choices, salutation and recipient name therefore prefill the next dialog, even on another
     * screen.
     */
    private static boolean whatsapp_chk;
    private static boolean headerV;
    /**
     * Salutation text: "Dear", "Respected", "" for none, or, after OK with Other selected, the
     * typed salutation. Each dialog resets it to "Dear" when it opens.
     */
    private static String rHeading;
    private static String rName;
    /**
     * String form of whatsapp_chk ("true" or "false") once a dialog has been confirmed. It is sent
     * to the preview as the WHATSAPP_Check extra.
     */
    public String whatsappCheckText = "";
    /**
     * Required by Dexter.withActivity for the storage permission request; the plain context is
     * used for everything else.
     */
    private Activity activity;

    private ArrayList<PersonalizeRealmModel> personaliseRealmModelArrayList;

    ArrayList<RowData> localRowDataArrLst = new ArrayList<>();
    boolean isSearched = false;
    /**
     * Matched against the language column by the two local retrieval tasks.
     */
    private String language = "";



    /**
     * Both list pairs are aliases, not copies. dashBoardOptions is realmModelArrayList, and
     * filterArrListAllData starts as the same object as arrListAllData, so until a filter
     * publishes a new list, clearing or filling one changes the other. The profile read happens
     * inside the RetriveData constructor, so the signature fields and isProfieDetailAvailable are
     * set before this constructor returns.
     */
    public OfflineImageAdapter(Context applicationContext, ArrayList<ImageViewRealmModel> realmModelArrayList, ArrayList<RowData> arrListAllData, Activity activity, int parentID, int subMenuID, String language, String navigateFrom, String eventID) {
        this.realmModelArrayList = realmModelArrayList;
        this.context = applicationContext;
        this.activity = activity;
        this.parentID = parentID;
        this.subMenuID = subMenuID;
        this.language = language;
        this.navigateFrom = navigateFrom;
        this.eventID = eventID;
        dashBoardOptions = realmModelArrayList;
        this.arrListAllData = arrListAllData;
        filterArrListAllData = arrListAllData;


        // Only doInBackground and onPostExecute run through the executor; the profile fields were
        // already filled while the task object was built.
        RetriveData retriveDataTask = new RetriveData(String.valueOf(subMenuID), realmModelArrayList);
        // executeOnExecutor exists from API 11. THREAD_POOL_EXECUTOR lets the task run alongside
        // other AsyncTasks instead of queuing behind them on the default serial executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            retriveDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            retriveDataTask.execute();
        }
    }

    /**
     * Inflates the circular layout when navigateFrom equals Constant.LIC_Circulars and the image
     * row layout otherwise. ViewHolder looks up img and tvHeading in whichever layout is inflated.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        if (navigateFrom.equals(Constant.LIC_Circulars)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lic_item, parent, false);
            isLICSection = true;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageview_row, parent, false);
            isLICSection = false;
        }
        return new ViewHolder(view);
    }

    /**
     * Binds one row from Realm results. The heading is always set. Unless the section is the LIC
     * circular one, the image is the placeholder when IsSave is 0 and the cached file otherwise.
     * An empty result list shows the no-data toast, and nothing happens at all when the image
     * Realm holds no images.
     */
    private void setImageRealm(ViewHolder holder, RealmResults<ImageViewRealmModel> arrListAllData, int position, String imageUrl) {
        if (ImageRealmController.with(App.getInstance()).hasImages()) {
            if (arrListAllData.size() != 0) {
                holder.tvHeading.setText(arrListAllData.get(position).getHeading_name());
                if (parentID != Constant.LIC_CIRCULAR_ID) {
                    if (arrListAllData.get(position).getIsSave() == 0) {
                        holder.img.setImageResource(R.drawable.imageplaceholder);
                    } else {
                        // A non-zero IsSave means the image bytes were cached under this content
                        // id, and retriveImages reads them back.
                        retriveImages(holder, arrListAllData.get(position).getContent_id());
                    }
                }
            } else {
                Util.showToast(Constant.NO_DATA, context);
            }

        }
    }

    /**
     * Streams fileURL into the destination file, truncated on open. It runs on the DownloadFile
     * worker thread. It reports failure only through doesErrorExist and errorMsg and never throws
     * an IOException to the caller.
     */
    public void downloadFile(String fileURL, File destination) {
        try {
            // Cleared first so that a success after an earlier failure is not reported as an
            // error.
            doesErrorExist = false;
            errorMsg = "";
            URL url = new URL(fileURL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // From here on the connection object exists, and the finally below disconnects it
            // whether connect, the read or the file open fails.
            try {

                urlConnection.connect();

                // try-with-resources closes the file stream and then the network stream even when
                // a read or write throws. Opening the destination for writing truncates any
                // earlier download of the same name.
                try (InputStream inputStream = urlConnection.getInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(destination)) {
                    int totalSize = urlConnection.getContentLength();

                    // 1 MiB per read.
                    byte[] buffer = new byte[MEGABYTE];
                    int bufferLength = 0;

                    // read returns -1 at end of stream, which ends the loop. Each pass writes only
                    // the bytes actually read, so the final partial buffer is not padded.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                }
            } finally {
                urlConnection.disconnect();
            }
        } catch (FileNotFoundException e) {
            // Reached both when the destination cannot be opened and when the server answers 404,
            // because HttpURLConnection.getInputStream throws FileNotFoundException for that
            // response. It is caught before IOException, its supertype, so it gets its own
            // message.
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
     * Reads the row at position from filterArrListAllData, records it in item and copies its
     * colour into mPColor, then lets the holder bind the heading and image. Any exception,
     * including a position outside the filtered list, is printed, and the recycled view keeps what
     * it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try { item = filterArrListAllData.get(position);

            String imageUrl = item.getUrl();
            imageUrl = imageUrl.replace(" ", "%20");
            // Each bind overwrites mPColor. The dialog OK handlers set it again from the tapped
            // row before rendering.
            mPColor = item.getColor();


            final ImageViewRealmModel imageRealm = new ImageViewRealmModel();


            try {

                holder.bindView(position, holder);

            } catch (Exception e) {
                e.printStackTrace();
            }}catch (Exception ex){
            ex.printStackTrace();
        }
        }


    /**
     * Reads the cached image file whose name is "ImageViewRealmModel" followed by the content id,
     * in the app's files directory; id 42, for example, gives filesDir/ImageViewRealmModel42. A
     * missing file shows the placeholder. Bytes that Util.byteToBitmap turns into null also show
     * the placeholder and send a local "message" broadcast carrying that CONTENT_ID and TO_SAVE
     * false.
     */
    private void retriveImages(final ViewHolder holder, int content_id) {

        File cacheFile = new File(context.getFilesDir().getAbsoluteFile()+File.separator+"ImageViewRealmModel"+content_id);
        Bitmap bitmap = null;
        byte[] content = null;
        FileInputStream in = null;

        try {
            in = new FileInputStream(cacheFile);
            // The buffer is sized from the file length cast to int, and the whole file is read
            // with a single read call.
            int length = (int) cacheFile.length();
            content = new byte[length];
            in.read(content);
            bitmap= Util.byteToBitmap(content);
            String a = new String(content);
            if(bitmap == null){
                holder.img.setImageResource(R.drawable.imageplaceholder);
                Intent intent = new Intent("message");
                intent.putExtra(Constant.CONTENT_ID, content_id);
                intent.putExtra(Constant.TO_SAVE, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            }else{
                holder.img.setImageBitmap(Util.byteToBitmap(content));
            }

        } catch (FileNotFoundException e) {
            System.out.println("File not found" + e);
            holder.img.setImageResource(R.drawable.imageplaceholder);
        } catch (IOException e) {
            // Any other read error is only printed, and the image view keeps whatever it showed.
            System.out.println("Exception while reading file " + e);
        } finally {
            // close the streams using close method
            try {
                if (in != null) {
                    in.close();
                }

            } catch (IOException ioe) {
                System.out.println("Error while closing stream: " + ioe);
            }

        }
    }

    /**
     * Every branch returns filterArrListAllData.size(), so the count always follows the filtered
     * list whatever the network state.
     */
    @Override
    public int getItemCount() {
        int arraySize;
        if(Util.isNetworkEnabled(context)) {
            arraySize = filterArrListAllData.size();
        } else {
            if(filterArrListAllData.size() != 0) {
                arraySize = filterArrListAllData.size();
            } else {
                arraySize = filterArrListAllData.size();
            }
        }
        return arraySize;
    }

    /**
     * Each call builds a new Filter. arrListAllData stays the source for every query, and the
     * published result replaces filterArrListAllData.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on the Filter's worker thread. It builds the result list
                // locally, and publishResults assigns filterArrListAllData on the UI thread.
                String charString = charSequence.toString();
                ArrayList<RowData> resultList;
                // An empty query publishes arrListAllData itself, not a copy, so
                // filterArrListAllData goes back to sharing the full list object.
                if (charString.isEmpty()) {
                    isSearched = false;
                    if(Util.isNetworkEnabled(context)) {
                        resultList = arrListAllData;
                    } else {
                        resultList = arrListAllData;
                    }
                } else {
                    isSearched = true;
                    ArrayList<RowData> filteredList = new ArrayList<>();
                    if(Util.isNetworkEnabled(context)) {
                        // A non-empty query is matched against the full list, so a shorter query
                        // brings rows back. The match is a case-insensitive substring test on the
                        // heading.
                        for (RowData row : arrListAllData) {
                            if (row.getHeadingName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    } else {
                        for (RowData row : arrListAllData) {
                            if (row.getHeadingName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    }
                }

                // Only values is filled; count keeps its default.
                FilterResults filterResults = new FilterResults();
                if(Util.isNetworkEnabled(context)) {
                    filterResults.values = resultList;
                } else {
                    filterResults.values = resultList;
                }

                return filterResults;
            }

            // Runs on the UI thread. It swaps the list reference and redraws every row, so
            // positions taken earlier, such as clickPosition, index the new list afterwards.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if(Util.isNetworkEnabled(context)){
                    filterArrListAllData = (ArrayList<RowData>) filterResults.values;
                } else {
                    filterArrListAllData = (ArrayList<RowData>) filterResults.values;
                }

                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvHeading;
        private ImageView img;

        public ViewHolder1(View view) {
            super(view);
            FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");
            img = view.findViewById(R.id.img);
            tvHeading = view.findViewById(R.id.tvHeading);

            view.setOnClickListener(this);
        }

        public void bindView(int position, final ViewHolder holder) {

            String imageUrl = filterArrListAllData.get(position).getUrl();
            imageUrl = imageUrl.replace(" ", "%20");
            holder.tvHeading.setText(filterArrListAllData.get(position).getHeadingName());

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.img.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if(errorDrawable != null)
                        Log.d("onBitmapFailed", errorDrawable.toString());
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    holder.img.setImageResource(R.drawable.imageplaceholder);
                    if(placeHolderDrawable != null)
                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                }
            };
            // To prevent Picasso from garbage collecting.
            img.setTag(target);

            File imageFile = new File(imageUrl);
            Picasso.with(context)
                    .load(imageFile)
                    .into(target);
        }

        @Override
        public void onClick(View view) {


            clickPosition = getAdapterPosition();


            String imageUrl = Util.isNetworkEnabled(context) ? filterArrListAllData.get(getAdapterPosition()).getUrl() : filterArrListAllData.get(getAdapterPosition()).getUrl();

            final String finalImageUrl = imageUrl.replace(" ", "%20");
            if (isLICSection) {
                if (Util.isNetworkEnabled(context)) {
                    new DownloadFile().execute(new String[]{filterArrListAllData.get(clickPosition).getUrl(), filterArrListAllData.get(clickPosition).getHeadingName() + ".pdf"});
                } else {
                    Util.showAlert(context);
                }
            } else {
                if (parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID || navigateFrom.equals(Constant.Greetings_Section)) {
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt_name, null);
                    FontChange.setfont(context, promptsView, "fonts/OpenSans-Regular.ttf");


                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                    alertDialogBuilder.setView(promptsView);

                    final RadioButton rbDear = promptsView.findViewById(R.id.rbDear);
                    final RadioButton rbRespected = promptsView.findViewById(R.id.rbRespected);
                    final RadioButton rbOther = promptsView.findViewById(R.id.rbOther);
                    final RadioButton rbNone = promptsView.findViewById(R.id.rbNone);
                    arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    final EditText userInput = promptsView.findViewById(R.id.userInput);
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
                    rHeading="Dear";
                    rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b == true) {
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

                            if (b == true) {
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

                            if (b == true) {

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

                            if (b == true) {

                                rHeading = "";
                                userSalutation.setVisibility(View.GONE);
                                rbDear.setChecked(false);
                                rbRespected.setChecked(false);
                                rbOther.setChecked(false);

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    userInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });


                    // set dialog message
                    alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (Util.isNetworkEnabled(context)) {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            } else {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            }

                            receiverName = userInput.getText().toString();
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
                            File file = new File(finalImageUrl);
                            Picasso.with(context).load(file).into(imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        GetImageFormURL getImg = new GetImageFormURL(clickPosition, file);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            getImg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            getImg.execute();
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
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
                if (parentID == Constant.Personalized_Greetings_ID && navigateFrom.equals(Constant.Personalized_Greetings)) {
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt_name, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptsView);

                    final RadioButton rbDear = promptsView.findViewById(R.id.rbDear);
                    final RadioButton rbRespected = promptsView.findViewById(R.id.rbRespected);
                    final RadioButton rbOther = promptsView.findViewById(R.id.rbOther);
                    final RadioButton rbNone = promptsView.findViewById(R.id.rbNone);
                    arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    final EditText userInput = promptsView.findViewById(R.id.userInput);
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
                    rHeading="Dear";

                    rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            if (b == true) {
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

                            if (b == true) {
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

                            if (b == true) {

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

                            if (b == true) {

                                rHeading = "";
                                userSalutation.setVisibility(View.GONE);
                                rbDear.setChecked(false);
                                rbRespected.setChecked(false);
                                rbOther.setChecked(false);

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    userInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    // set dialog message
                    alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (Util.isNetworkEnabled(context)) {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            } else {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            }
                            receiverName = userInput.getText().toString();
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
                            File file = new File(finalImageUrl);
                            Picasso.with(context).load(file).into(imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        GetImageFormURL getImg = new GetImageFormURL(clickPosition, file);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            getImg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            getImg.execute();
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
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                } else if (parentID == Constant.My_Content_ID) {
                    // No dialog here. Clearing the name and salutation means nothing is drawn at
                    // the top, and the header overlay is off. whatsappCheckText keeps the value
                    // from the last dialog.
                    receiverName = "";
                    rHeading = "";
                    headerV = false;
                    File file = new File(finalImageUrl);

                    Picasso.with(context).load(file).into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                            if (isProfieDetailAvailable) {

                                GetImageFormURL getImg = new GetImageFormURL(clickPosition, file);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    getImg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    getImg.execute();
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
     * The holder type that onCreateViewHolder builds. It applies the OpenSans font to the row,
     * finds the image and heading views, and handles taps on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvHeading;
        private ImageView img;

        /**
         * The whole row view is the click target, so a tap anywhere on the row reaches onClick.
         */
        public ViewHolder(View view) {
            super(view);
            FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");
            img = view.findViewById(R.id.img);
            tvHeading = view.findViewById(R.id.tvHeading);

            view.setOnClickListener(this);
        }

        /**
         * Sets the heading, then loads the row's url as a local File through Picasso into an
         * anonymous Target. onPrepareLoad shows the placeholder and onBitmapLoaded replaces it. A
         * failure is only logged, so the placeholder stays.
         */
        public void bindView(int position, final ViewHolder holder) {

            String imageUrl = filterArrListAllData.get(position).getUrl();
            // Spaces become %20 before the string is used as a file path; "/x/a b.png", for
            // example, is looked up as "/x/a%20b.png".
            imageUrl = imageUrl.replace(" ", "%20");
            holder.tvHeading.setText(filterArrListAllData.get(position).getHeadingName());

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.img.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if(errorDrawable != null)
                        Log.d("onBitmapFailed", errorDrawable.toString());
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    holder.img.setImageResource(R.drawable.imageplaceholder);
                    if(placeHolderDrawable != null)
                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                }
            };
            // To prevent Picasso from garbage collecting.
            img.setTag(target);

            File imageFile = new File(imageUrl);
            Picasso.with(context)
                    .load(imageFile)
                    .into(target);
        }

        /**
         * Three paths. Circular rows download a PDF when a network is available. Listed sections
         * first ask for a salutation and name in a dialog. My content renders straight away. Every
         * rendering path loads the file with Picasso, continues in GetImageFormURL, and reads
         * clickPosition again after the dialog or the asynchronous load completes.
         */
        @Override
        public void onClick(View view) {


            // Stored in the adapter field because the dialog buttons, Picasso callbacks and
            // GetImageFormURL all run later and need the tapped row.
            clickPosition = getAdapterPosition();


            String imageUrl = Util.isNetworkEnabled(context) ? filterArrListAllData.get(getAdapterPosition()).getUrl() : filterArrListAllData.get(getAdapterPosition()).getUrl();

            // final so that the dialog handlers and Picasso targets created below can capture it.
            final String finalImageUrl = imageUrl.replace(" ", "%20");
            if (isLICSection) {
                // A PDF download needs a network; without one, Util.showAlert is shown and nothing
                // is fetched. The file name is the row heading plus ".pdf", so rows with the same
                // heading share one cached file and the later download overwrites the earlier one.
                if (Util.isNetworkEnabled(context)) {
                    new DownloadFile().execute(new String[]{filterArrListAllData.get(clickPosition).getUrl(), filterArrListAllData.get(clickPosition).getHeadingName() + ".pdf"});
                } else {
                    Util.showAlert(context);
                }
            } else {
                // The dialog opens for the Concept, Mix Plan, Leaders Corner and LIC Plans
                // parents, and for any parent when the adapter was opened from the greetings
                // section.
                if (parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID || navigateFrom.equals(Constant.Greetings_Section)) {
                    LayoutInflater li = LayoutInflater.from(context);
                    // Inflated with a null parent because the AlertDialog supplies its own
                    // container for the view.
                    View promptsView = li.inflate(R.layout.prompt_name, null);
                    FontChange.setfont(context, promptsView, "fonts/OpenSans-Regular.ttf");


                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                    alertDialogBuilder.setView(promptsView);

                    final RadioButton rbDear = promptsView.findViewById(R.id.rbDear);
                    final RadioButton rbRespected = promptsView.findViewById(R.id.rbRespected);
                    final RadioButton rbOther = promptsView.findViewById(R.id.rbOther);
                    final RadioButton rbNone = promptsView.findViewById(R.id.rbNone);
                    arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    final EditText userInput = promptsView.findViewById(R.id.userInput);
                    final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);
                    final CheckBox chkHeader = promptsView.findViewById(R.id.checkHeader);
                    final CheckBox chkwhatsapp = promptsView.findViewById(R.id.checkwhatsapp_text);

                    // Both checkboxes start from the static values stored by the last confirmed
                    // dialog, so the previous choice is remembered.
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

                    // Dear is checked before its listener is attached, so no listener fires and
                    // rHeading is set by hand on the next line. This also discards any salutation
                    // left from an earlier dialog.
                    rbDear.setChecked(true);
                    rHeading="Dear";
                    // The four radio buttons are kept exclusive by hand. The one being checked
                    // records its salutation and unchecks the other three, whose listeners then
                    // receive false and do nothing. Only Other shows the salutation field.
                    rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b == true) {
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

                            if (b == true) {
                                rHeading = "Respected";
                                userSalutation.setVisibility(View.GONE);
                                rbDear.setChecked(false);
                                rbNone.setChecked(false);
                                rbOther.setChecked(false);

                            }

                        }
                    });

                    // Other leaves the marker "Other" in rHeading, and the OK handler swaps it for
                    // the typed salutation.
                    rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            if (b == true) {

                                rHeading = "Other";
                                userSalutation.setVisibility(View.VISIBLE);
                                userSalutation.setFocusable(true);
                                rbDear.setChecked(false);
                                rbNone.setChecked(false);
                                rbRespected.setChecked(false);

                            }
                        }
                    });

                    // An empty salutation draws no greeting word and has zero measured height, so
                    // the name line moves up to the smallest offset.
                    rbNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            if (b == true) {

                                rHeading = "";
                                userSalutation.setVisibility(View.GONE);
                                rbDear.setChecked(false);
                                rbRespected.setChecked(false);
                                rbOther.setChecked(false);

                            }
                        }
                    });


                    // A name kept in the static rName by an earlier dialog is prefilled and styled
                    // as entered text rather than as a hint.
                    if (rName != null && !rName.isEmpty()) {
                        userInput.setText(rName);
                        userInput.setTypeface(null, Typeface.NORMAL);
                        userInput.setTextSize(15);
                    }


                    // An empty field looks like a hint (italic, 12sp), and typed text switches to
                    // normal 15sp. The check reads the field's current text, which already
                    // includes the change.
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
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    userInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });


                    // set dialog message
                    alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        // Runs on OK. setCancelable(false) means back and outside touches do not
                        // close the dialog, only OK or Cancel. The handler copies the tapped row's
                        // colour and the dialog choices into adapter and static fields, then asks
                        // Picasso to load the file; rendering continues only from onBitmapLoaded.
                        public void onClick(DialogInterface dialog, int id) {

                            if (Util.isNetworkEnabled(context)) {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            } else {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            }

                            // receiverName is what gets drawn; rName keeps the same text to
                            // prefill the next dialog.
                            receiverName = userInput.getText().toString();
                            rName = receiverName;
                            // Other is replaced by the typed salutation. An empty salutation field
                            // leaves rHeading empty, which renders exactly like None.
                            if (rHeading.equalsIgnoreCase("Other")) {
                                rHeading = userSalutation.getText().toString();
                            }

                            // The header overlay is applied in ProcessingBitmapNewPersonal only
                            // when this is true and a header bitmap exists.
                            if (chkHeader.isChecked()) {
                                headerV = true;
                            } else {
                                headerV = false;
                            }
                            // whatsapp_chk prefills the next dialog; its string form goes to the
                            // preview activity.
                            if (chkwhatsapp.isChecked()) {
                                whatsapp_chk = true;
                                whatsappCheckText = String.valueOf(whatsapp_chk);

                            } else {
                                whatsapp_chk = false;
                                whatsappCheckText = String.valueOf(whatsapp_chk);
                            }
                            File file = new File(finalImageUrl);
                            // Assigning the Target to imageTarget keeps it reachable while Picasso
                            // loads.
                            Picasso.with(context).load(file).into(imageTarget = new Target() {
                                // The bitmap Picasso delivers is not drawn on. GetImageFormURL
                                // decodes the same file again at full size off the UI thread, so a
                                // successful Picasso load only means the file could be loaded.
                                // Without a saved profile nothing is rendered.
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        GetImageFormURL getImg = new GetImageFormURL(clickPosition, file);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            getImg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            getImg.execute();
                                        }
                                    } else {
                                        Util.showToast("Please fill profile detail before going ahead", context);
                                    }
                                }

                                // A failure that supplies an error drawable is only logged;
                                // without one the user sees the no-image toast.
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
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                // Cancel stores no name or checkbox choice. rHeading already holds
                                // the last selected radio button, though, because the listeners
                                // write it directly.
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
                // This test is separate from the dialog branch above. It fires only when parentID
                // is the personalised greetings section and the adapter was opened from there, and
                // its else-if handles My content.
                if (parentID == Constant.Personalized_Greetings_ID && navigateFrom.equals(Constant.Personalized_Greetings)) {
                    LayoutInflater li = LayoutInflater.from(context);
                    // Unlike the dialog above, this prompt view does not get the OpenSans font
                    // applied.
                    View promptsView = li.inflate(R.layout.prompt_name, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptsView);

                    final RadioButton rbDear = promptsView.findViewById(R.id.rbDear);
                    final RadioButton rbRespected = promptsView.findViewById(R.id.rbRespected);
                    final RadioButton rbOther = promptsView.findViewById(R.id.rbOther);
                    final RadioButton rbNone = promptsView.findViewById(R.id.rbNone);
                    arrayHeading = ArrayAdapter.createFromResource(context, R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    final EditText userInput = promptsView.findViewById(R.id.userInput);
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
                    rHeading="Dear";

                    rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            if (b == true) {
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

                            if (b == true) {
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

                            if (b == true) {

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

                            if (b == true) {

                                rHeading = "";
                                userSalutation.setVisibility(View.GONE);
                                rbDear.setChecked(false);
                                rbRespected.setChecked(false);
                                rbOther.setChecked(false);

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    userInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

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
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    // set dialog message
                    alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        // Same steps as the OK handler above. Because parentID here is the
                        // personalised greetings section and navigateFrom matches, GetImageFormURL
                        // sends this render through intentGreetingImage to FrameActivity.
                        public void onClick(DialogInterface dialog, int id) {

                            if (Util.isNetworkEnabled(context)) {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            } else {
                                mPColor = filterArrListAllData.get(clickPosition).getColor();
                            }
                            receiverName = userInput.getText().toString();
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
                            File file = new File(finalImageUrl);
                            Picasso.with(context).load(file).into(imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        GetImageFormURL getImg = new GetImageFormURL(clickPosition, file);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            getImg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            getImg.execute();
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
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                } else if (parentID == Constant.My_Content_ID) {
                    receiverName = "";
                    // My content is rendered without a dialog: no name, no salutation and no
                    // header. whatsapp_chk and whatsappCheckText keep whatever the last dialog
                    // set, or "" if no dialog has run, and that value is passed on as
                    // WHATSAPP_Check.
                    rHeading = "";
                    headerV = false;
                    File file = new File(finalImageUrl);

                    Picasso.with(context).load(file).into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                            if (isProfieDetailAvailable) {

                                GetImageFormURL getImg = new GetImageFormURL(clickPosition, file);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    getImg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    getImg.execute();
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
     * Rebuilds filterArrListAllData from Realm for one submenu and then binds one row. All
     * querying happens in the constructor, on the thread that creates the task. doInBackground
     * does nothing, so onPostExecute simply runs the binding after a pass through the executor.
     */
    class LocalRetriveDataTask extends AsyncTask<Void,Void,Void> {

        String subMenuId, lang;

        RealmResults<ImageViewRealmModel> realmResults;
        Realm realm;

        OfflineImageAdapter.ViewHolder viewHolder;
        int pos;

        LocalRetriveDataTask(String subMenuId, String language, int position,
                             OfflineImageAdapter.ViewHolder holder) {
            this.subMenuId = subMenuId;
            this.lang = language;
            // Matches rows by sub_menu_id, parsed from the string, which must therefore be
            // numeric, and by the adapter's language field, newest edate first. The lang parameter
            // is stored, but the query reads the adapter field.
            RealmResults<ImageViewRealmModel> imgResponseResults = Realm.getDefaultInstance()
                    .where(ImageViewRealmModel.class).equalTo("sub_menu_id",Integer.valueOf(subMenuId))
                    .equalTo("language",OfflineImageAdapter.this.language)
                    .findAllSorted("edate",Sort.DESCENDING);
            realm = Realm.getDefaultInstance();
            pos = position;
            viewHolder = holder;
            realmResults = imgResponseResults;
            // filterArrListAllData may be the same object as arrListAllData (see the constructor),
            // in which case this clear also empties the full list.
            filterArrListAllData.clear();
            // When the Realm holds no ImageViewRealmModel objects at all, the list stays empty and
            // no toast appears. When it holds some but none match, the no-data toast is shown.
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty()) {
                if (realmResults.size() != 0) {
                    for (int i = 0; i < realmResults.size(); i++) {

                        // Each result becomes a RowData built from its content id as a string,
                        // heading, IsSave as a string, saudiovideopath and colour, in that
                        // argument order.
                        filterArrListAllData.add(new RowData(String.valueOf(realmResults.get(i).getContent_id()),
                                realmResults.get(i).getHeading_name(),
                                String.valueOf(realmResults.get(i).getIsSave()),
                                realmResults.get(i).getSaudiovideopath(), realmResults.get(i).getColor()));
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Binds only when the rebuilt list is not empty, and pos must then be a valid index
            // into it. IsSave "0" shows the placeholder and any other value loads the cached file.
            // Integer.valueOf throws NumberFormatException for non-numeric strings.
            if(filterArrListAllData.size() != 0) {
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

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }


    }


    /**
     * Same as LocalRetriveDataTask, except that rows are selected by eventid instead of
     * sub_menu_id, so eventId must be a numeric string.
     */
    class GreetingSectionLocalRetriveDataTask extends AsyncTask<Void,Void,Void> {

        String eventId, lang;

        RealmResults<ImageViewRealmModel> realmResults;
        Realm realm;

        OfflineImageAdapter.ViewHolder viewHolder;
        int pos;

        GreetingSectionLocalRetriveDataTask(String eventId, String language, int position,
                             OfflineImageAdapter.ViewHolder holder) {
            this.eventId = eventId;
            this.lang = language;
            RealmResults<ImageViewRealmModel> imgResponseResults = Realm.getDefaultInstance()
                    .where(ImageViewRealmModel.class).equalTo("eventid",Integer.valueOf(eventId))
                    .equalTo("language",OfflineImageAdapter.this.language)
                    .findAllSorted("edate",Sort.DESCENDING);
            realm = Realm.getDefaultInstance();
            pos = position;
            viewHolder = holder;
            realmResults = imgResponseResults;
            filterArrListAllData.clear();
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty()) {
                if (realmResults.size() != 0) {
                    for (int i = 0; i < realmResults.size(); i++) {

                        filterArrListAllData.add(new RowData(String.valueOf(realmResults.get(i).getContent_id()),
                                realmResults.get(i).getHeading_name(),
                                String.valueOf(realmResults.get(i).getIsSave()),
                                realmResults.get(i).getSaudiovideopath(), realmResults.get(i).getColor()));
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(filterArrListAllData.size() != 0) {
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

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }


    }


    /**
     * Decodes the chosen file on a worker thread. On the UI thread it then renders the
     * personalised bitmap, requests storage permission and hands the result to the intent method
     * that fits parentID. The String parameters are ignored; the file comes from the constructor.
     */
    private class GetImageFormURL extends AsyncTask<String, Void, Bitmap> {

        Bitmap bmp = null;
        int position;
        File file;

        GetImageFormURL(int clickPosition, File file) {
            this.position = clickPosition;
            this.file = file;
        }

        /**
         * BitmapFactory.decodeFile returns null for a missing or undecodable file. An
         * OutOfMemoryError on a large image is caught here as well, so both cases reach
         * onPostExecute as null and show the no-image toast.
         */
        @Override
        protected Bitmap doInBackground(String... arg0) {
            try {

                bmp = BitmapFactory.decodeFile(file.getAbsolutePath());

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            super.onPostExecute(bmp);
            if (bmp == null) {
                Util.showToast(Constant.NO_IMAGE_FOUND, context);
                return;
            }
            Bitmap newbmp;
            // ProcessingBitmapNewPersonal always runs, and the ProcessingBitmap watermark is
            // skipped only for the birthday submenu. Both build new bitmaps and leave bmp
            // unchanged.
            newbmp = ProcessingBitmapNewPersonal(bmp);
            if(subMenuID != Constant.Birthday_ID){
                newbmp = ProcessingBitmap(newbmp);
            }
            // Personalised greetings and My content go through intentGreetingImage, which can open
            // FrameActivity; every other section goes through intentImage.
            if(parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID){
                if(newbmp != null){
                    final Bitmap greetingBmp = newbmp;
                    // The render is handed on only after Dexter reports WRITE_EXTERNAL_STORAGE as
                    // granted. A denial that is not permanent does nothing, so the user can tap
                    // again.
                    Dexter.withActivity(activity)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Log.d("onPermissionGranted","onPermissionGranted");
                                    if(Util.isNetworkEnabled(context)) {
                                        // The heading is looked up through clickPosition at grant
                                        // time, after the user has answered the permission prompt.
                                        intentGreetingImage(greetingBmp, filterArrListAllData.get(clickPosition).getHeadingName());
                                    } else {
                                        intentGreetingImage(greetingBmp, filterArrListAllData.get(clickPosition).getHeadingName());
                                    }
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // Asking again cannot reverse a permanent denial, so the
                                    // dialog offers to open this app's system settings page, which
                                    // the package URI selects.
                                    if (response.isPermanentlyDenied()) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle("Permission Denied");
                                        alertDialog.setIcon(R.drawable.launcge_icon);
                                        alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                        alertDialog.setButton("No", new DialogInterface.OnClickListener()
                                        {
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
                                    // Continuing the token shows the system prompt again without a
                                    // custom explanation.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            } else {
                if(newbmp != null){
                    final Bitmap contentBmp = newbmp;
                    Dexter.withActivity(activity)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Log.d("onPermissionGranted","onPermissionGranted");
                                    intentImage(contentBmp);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle("Permission Denied");
                                        alertDialog.setIcon(R.drawable.launcge_icon);
                                        alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                        alertDialog.setButton("No", new DialogInterface.OnClickListener()
                                        {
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
    }


    /**
     * Draws the greeting onto a same-size copy of bmp: salutation and recipient name at the top
     * left, the signature block from formatAddressPersonal, the bordered footer logo at the bottom
     * left and, when headerV is set and a header bitmap exists, the header at the top right.
     * Drawing errors inside the first try are only printed, and whatever was drawn before the
     * error is kept.
     */
    private Bitmap ProcessingBitmapNewPersonal(Bitmap bmp) {
        Bitmap alteredBitmap = null;
        try {
            Bitmap.Config bitmapConfig = bmp.getConfig();
            // getConfig can return null for bitmaps whose format has no public Config, and
            // ARGB_8888 is used then so createBitmap gets a valid config.
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // The copy has the source's size, so every coordinate below is in source pixels.
            alteredBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);

            Canvas canvas = new Canvas(alteredBitmap);

            canvas.drawBitmap(bmp, 0, 0, null);

            Typeface tfEbrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface font14 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

            int nameBaseline = 0;


            // The salutation paint keeps the default typeface at 25px fake bold. Its bounds are
            // measured even when nothing is drawn, so a non-empty rHeading always pushes the name
            // line down.
            if (rHeading != null) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    textPaint.setColor(Color.WHITE);
                } else {
                    textPaint.setColor(Color.BLACK);
                }


                textPaint.setTextSize(25);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setFakeBoldText(true);
                Rect bounds = new Rect();
                textPaint.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                textPaint.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);
                int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));

                // The salutation is drawn only when there is a recipient name; a name without a
                // salutation is still drawn below.
                if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {

                } else {
                    // Dear and custom salutations sit on baseline y=27 and Respected on y=24, all
                    // at x=8.
                    if (rHeading.equalsIgnoreCase("Dear"))
                        canvas.drawText(rHeading, 8, 27, textPaint);
                    else if (rHeading.equalsIgnoreCase("Respected"))
                        canvas.drawText(rHeading, 8, 24, textPaint);
                    else
                        canvas.drawText(rHeading, 8, 27, textPaint);
                }
                // nameBaseline starts as the salutation's own height, so the name line below
                // clears it.
                nameBaseline = bounds.height();
            }

            if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {
            } else {

                Paint textPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The name uses the font14 asset, while the salutation above uses the default
                // face.
                textPaint1.setTypeface(font14);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    textPaint1.setColor(Color.WHITE);
                } else {
                    textPaint1.setColor(Color.BLACK);
                }


                textPaint1.setTextSize(25);
                textPaint1.setStyle(Paint.Style.FILL);
                textPaint1.setFakeBoldText(true);
                Rect bounds1 = new Rect();
                textPaint1.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                textPaint1.setTextAlign(Paint.Align.LEFT);
                int xPos1 = (canvas.getWidth() / 2);
                int yPos1 = (int) ((canvas.getHeight() / 2) - ((textPaint1.descent() + textPaint1.ascent()) / 2));


                // The name baseline is the salutation's measured height plus 42 for Dear,
                // otherwise plus 35. With a salutation 19 px tall, Dear gives y=61 and Respected
                // y=54; with None the height is 0, giving y=35.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline = nameBaseline + 35 + 7;
                } else {
                    nameBaseline = nameBaseline + 27 + 8;
                }

                canvas.drawText(receiverName, 8, nameBaseline, textPaint1);
            }


            Log.e("Bitmap Actual Height", "" + canvas.getHeight());

            int MAXWIDTH = 515;
            String addLABEL = "";


            // Draws the regards, name, designation, mobile, email and website lines onto this same
            // canvas, so they are part of alteredBitmap before the logo overlay copies it.
            formatAddressPersonal(canvas, addLABEL, "BIG", "color", nameBaseline, MAXWIDTH);

        } catch (Exception e) {
            e.printStackTrace();
        }


        Bitmap logo = null;
        try {
            // Uses the profile footer image when present and the bundled icon otherwise. An
            // IOException from closing the asset stream is only printed.
            logo = getLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null source bitmap (undecodable file or OutOfMemoryError in GetImageFormURL) makes
        // bmp.getConfig() throw inside the try above, which leaves alteredBitmap null. This call
        // turns that case into a NullPointerException here, before overlayPersonal is reached.
        // GetImageFormURL.onPostExecute does not call this method with a null bitmap.
        Objects.requireNonNull(alteredBitmap);
        // overlayPersonal copies alteredBitmap into a new ARGB_8888 bitmap and draws the logo on
        // that copy, so alteredBitmap itself is not changed.
        Bitmap result = overlayPersonal(alteredBitmap, logo);

        Bitmap headerImg = null;
        try {
            // The header bitmap is fetched whatever headerV says; it is only drawn when headerV is
            // true and the bitmap is not null.
            headerImg = getHeaderLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (headerV && headerImg != null)
            result = overlayHeaderPersonal(result, headerImg);

        return result;


    }

    /**
     * Saves the rendered bitmap to the shared cache file and opens the preview that fits parentID
     * and subMenuID. The profile strings and whatsappCheckText are passed along as extras.
     * Exceptions are only logged, so a failed save opens nothing.
     */
    private void intentGreetingImage(Bitmap newbmp, String rImageHeading) {

        File dir = context.getCacheDir();
        // Every render writes the same cache file, after deleting it, so a preview opened earlier
        // points at a file that the next render replaces.
        File file = new File(dir.getPath(), "Bima1.png");

        if (file.exists()) {
            file.delete();
        }


        try {
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();


            String imgPath = file.getPath();
            try {
                // FrameActivity gets the file URI, a fixed ID extra of "387", the colour, a
                // licence label and the profile strings, but no heading or content id.
                if ((parentID == Constant.Personalized_Greetings_ID && navigateFrom.equals(Constant.Personalized_Greetings)) || parentID == Constant.My_Content_ID) {
                    Uri uri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));

                    final Intent intent = new Intent(context, FrameActivity.class);
                    intent.putExtra(Constant.IMAGE_URI, uri.toString());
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
                    String finalContentId;
                    String finalHeadingName;
                    if (Util.isNetworkEnabled(context)) {
                        finalContentId = filterArrListAllData.get(clickPosition).getContentId();
                        finalHeadingName = filterArrListAllData.get(clickPosition).getHeadingName();
                    } else {
                        finalContentId = filterArrListAllData.get(clickPosition).getContentId();
                        finalHeadingName = filterArrListAllData.get(clickPosition).getHeadingName();
                    }
                    Uri uri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                    // Under these parents, the four Mix submenus open SmartFullImageActivity,
                    // which also receives the content id, and other submenus open
                    // FullImageActivity. Any other parent opens FullImageActivity as well.
                    if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                        if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                            final Intent intent = new Intent(context, SmartFullImageActivity.class);

                            intent.putExtra(Constant.IMAGE_URI, uri.toString());
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.CONTENT_ID, finalContentId);
                            intent.putExtra(Constant.IMAGE_HEADING, finalHeadingName);

                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);


                            context.startActivity(intent);
                        } else {
                            final Intent intent = new Intent(context, FullImageActivity.class);

                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.IMAGE_URI, uri.toString());
                            intent.putExtra(Constant.IMAGE_HEADING, finalHeadingName);

                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        }
                    } else {
                        final Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, uri.toString());
                        intent.putExtra(Constant.PARENT_ID, parentID);
                        intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        intent.putExtra(Constant.IMAGE_HEADING, finalHeadingName);

                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the bitmap to the same Bima1.png cache file and opens SmartFullImageActivity for the
     * Mix submenus under the listed parents, or FullImageActivity otherwise, passing the file URI,
     * heading and profile strings. Its FullImageActivity intents carry no PARENT_ID or SUB_MENU_ID
     * extras. Exceptions are only printed, so a failed save opens nothing.
     */
    private void intentImage(Bitmap newbmp) {

        File dir = context.getCacheDir();
        File file = new File(dir.getPath(), "Bima1.png");

        if (file.exists()) {
            file.delete();
        }


        try {
            FileOutputStream fOut = new FileOutputStream(file);
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

            try {
                Uri uri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                String finalContentId;
                String finalHeadingName;
                if (Util.isNetworkEnabled(context)) {
                    finalContentId = filterArrListAllData.get(clickPosition).getContentId();
                    finalHeadingName = filterArrListAllData.get(clickPosition).getHeadingName();
                } else {
                    finalContentId = filterArrListAllData.get(clickPosition).getContentId();
                    finalHeadingName = filterArrListAllData.get(clickPosition).getHeadingName();
                }
                if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                    if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                        final Intent intent = new Intent(context, SmartFullImageActivity.class);

                        intent.putExtra(Constant.IMAGE_URI, uri.toString());
                        intent.putExtra(Constant.PARENT_ID, parentID);
                        intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                        intent.putExtra(Constant.CONTENT_ID, finalContentId);
                        intent.putExtra(Constant.IMAGE_HEADING, finalHeadingName);

                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);
                    } else {
                        final Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, uri.toString());
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        intent.putExtra(Constant.IMAGE_HEADING, finalHeadingName);
                        context.startActivity(intent);
                    }
                } else {
                    final Intent intent = new Intent(context, FullImageActivity.class);
                    intent.putExtra(Constant.IMAGE_URI, uri.toString());
                    intent.putExtra(Constant.IMAGE_HEADING, finalHeadingName);

                    intent.putExtra(Constant.NAME, textFullName);
                    intent.putExtra(Constant.DESIGNATION, subHeading);
                    intent.putExtra(Constant.MOB, mob);
                    intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                    intent.putExtra(Constant.WEBSITE, rWebsite);
                    context.startActivity(intent);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lays out the signature block top-down, starting 177 px above the bottom edge, and draws
     * every line at x=220: regards, full name, designation, mobile, email, website. Each line's
     * baseline is the running cursor plus that line's text height plus 4, and the cursor then
     * moves 8 past the baseline; empty strings get baseline 0 and take no space. Heights are
     * measured with Ebrima at 22px, and the lines are drawn at 21px, the name at 25px bold in
     * font14.
     */
    public Canvas formatAddressPersonal(Canvas canvas, String address, String textSize, String textcolor, int startWidth, int maxWidth) {

        Typeface tfEbrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface font14 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        // == compares references here. It holds for the "BIG" literal that the callers pass,
        // because identical string literals are interned.
        if (textSize == "BIG") {
            paint.setTextSize(22);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(18);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        paint.setStyle(Paint.Style.FILL);


        // A shadow radius of 0 removes the shadow layer, so both branches draw without a shadow.
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        } else {
            paint.setShadowLayer(0f, 0f, 0f, Color.BLACK);
        }

        paint.setTypeface(tfEbrima);

        paint.setTextAlign(Paint.Align.LEFT);


        int width = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + width);
        int height = canvas.getHeight();
        Log.e("ForAdd Can Height :", "" + height);


        String Lheight = Integer.toString(width);
        // Height is the running y cursor. It starts at height - 1 - 176, for example 903 on a
        // bitmap 1080 px tall.
        int Height = height - 1;
        Height = Height - 176;
        Log.e("Height Global :", "" + Height);

        int regardsY;
        // regards gets a fixed slot whatever its measured size: its baseline is the cursor plus 8
        // (911 in the example), and the next line starts 11 further down (922).
        if (regards.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), bounds);
            int textHeight = bounds.height();
            int text_width = bounds.width();
            Height = Height + (5 + 3);
            regardsY = Height;
            Height = Height + (8 + 3);
            Log.e("Height Global FullName:", "" + Height);
        } else {
            regardsY = 0;
        }


        int nameY;
        // Continuing the example with a name 16 px tall: nameY = 922 + 16 + 4 = 942, and the
        // cursor moves to 950.
        if (textFullName.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
            int textHeight = bounds.height();
            int text_width = bounds.width();
            Log.e("Text Width Name :", "" + text_width);
            nameY = Height + (textHeight + 4);
            int nameRightX = width - (text_width + 5);
            Log.e("Y1", "" + nameRightX);
            Height = nameY + (5 + 3);
            Log.e("Height Global FullName:", "" + Height);
        } else {
            nameY = 0;
        }


        int subHeadingY;
        if (subHeading.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), bounds);
            int textHeight = bounds.height();
            int text_width = bounds.width();
            Log.e("Text Width Subheading :", "" + text_width);
            subHeadingY = Height + (textHeight + 4);
            int subHeadingRightX = width - (text_width + 5);
            Log.e("Y6 :", "" + subHeadingRightX);
            Height = subHeadingY + (5 + 3);
            Log.e("Height Global SubHeading:", "" + Height);
        } else {
            subHeadingY = 0;
        }
        int mobY;
        if (mob.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), bounds);
            int textHeight = bounds.height();
            int text_width = bounds.width();
            Log.e("Text Width Mobile :", "" + text_width);
            mobY = Height + (textHeight + 4);
            int mobRightX = width - (text_width + 5);
            Log.e("y4 :", "" + mobRightX);
            Height = mobY + (5 + 3);
            Log.e("Height Global Mobile :", "" + Height);
        } else {
            mobY = 0;
        }
        int emailY;
        int emailRightX;
        if (email.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(email, 0, email.length(), bounds);
            int textHeight = bounds.height();
            int text_width = bounds.width();
            Log.e("Text Width Email :", "" + text_width);
            emailY = Height + (textHeight + 4);
            emailRightX = width - (text_width + 30);
            Log.e("Text Width y5 :", "" + emailRightX);
            Height = emailY + (5 + 3);
            Log.e("Height Global Email :", "" + Height);
        } else {
            emailY = 0;
            emailRightX = 0;
        }

        int websiteY;
        // A null website leaves websiteY at 0. An empty one becomes a single space, and this
        // writes the rWebsite field itself, so the WEBSITE extra sent to the preview later carries
        // " ".
        if(rWebsite != null){
            if(rWebsite.length() == 0){
                rWebsite = " ";
            }


            if (rWebsite.length() > 0) {
                Rect bounds = new Rect();
                paint.getTextBounds(rWebsite, 0, rWebsite.length(), bounds);
                int textHeight = bounds.height();
                int text_width = bounds.width();
                Log.e("Text Width Email :", "" + text_width);
                // The website is the last line, so its baseline is the cursor plus its height,
                // with no trailing gap.
                websiteY = Height + (textHeight);
                Log.e("Text Width y5 :", "" + emailRightX);
                Log.e("Height Global Email :", "" + (websiteY + 5 + 3));
            } else {
                websiteY = 0;
            }
        } else {
            websiteY = 0;
        }
        if (email.length() == mob.length() && email.length() > subHeading.length() && email.length() > textFullName.length()) {
            int eheight = email.length();
            int rhight = regards.length();
        }
        if (textFullName.length() == subHeading.length() && textFullName.length() > email.length() && textFullName.length() > mob.length()) {
            int fheight = textFullName.length();
            int rhight = regards.length();
        }
        if (regards.length() == subHeading.length() && regards.length() > email.length() && regards.length() > mob.length()) {
            int rhight = regards.length();
            int fheight = textFullName.length();
        }
        if (mob.length() == subHeading.length() && mob.length() > email.length() && mob.length() > textFullName.length()) {
            int mheight = mob.length();
            int rhight = regards.length();
        }
        if (subHeading.length() > email.length() && subHeading.length() > textFullName.length() && subHeading.length() > mob.length()) {
            int subheight = subHeading.length();
            int rhight = regards.length();
        }


        paint.setTypeface(tfEbrima);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(regards, 220, regardsY, paint);

        paint.setTextSize(25);
        paint.setFakeBoldText(true);
        paint.setTypeface(font14);
        canvas.drawText(textFullName, 220, nameY, paint);

        paint.setTypeface(tfEbrima);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        canvas.drawText(subHeading, 220, subHeadingY, paint);

        canvas.drawText(mob, 220, mobY, paint);

        canvas.drawText(email, 220, emailY, paint);

        canvas.drawText(rWebsite, 220, websiteY, paint);


        return canvas;
    }


    /**
     * Returns the footer logo scaled to 185x172: the profile footer image from RetriveData when
     * present, otherwise the launcge_icon.png asset, decoded on every call. A failure to open or
     * decode the asset is only printed and leaves logo null.
     */
    private Bitmap getLogoPersonal() throws IOException {
        Bitmap logo = bitmapLogo;
        if(logo == null) {
            InputStream in = null;
            try {
                in = context.getAssets().open("launcge_icon.png");
                logo = BitmapFactory.decodeStream(in);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null)
                    in.close();
            }
        }
        return getResizedBitmapPersonal(logo, 185, 172);//Footer
    }


    /**
     * Copies bmp1 into a new ARGB_8888 bitmap and draws bmp2, framed by a rounded border in the
     * text colour, at the bottom left. A 185x172 logo framed to 201x188 on a 1080x1080 image lands
     * at x = 1080/56 = 19, y = 1080 - 193 = 887. The border step recycles bmp2, so bmp2 cannot be
     * used again afterwards.
     */
    private Bitmap overlayPersonal(Bitmap bmp1, Bitmap bmp2) {

        int width = bmp1.getWidth();
        int height = bmp1.getHeight();

        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap borderedLogo;

        Rect rect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);

        canvas.drawBitmap(bmp1, 0, 0, null);
        int xCoordinate = canvas.getWidth() / 56;
        int yCoordinate = canvas.getHeight() / 2;


        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            borderedLogo = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.WHITE);
        } else {
            borderedLogo = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.BLACK);
        }

        // The logo's bottom edge sits 5 px above the bottom of the image.
        printImage = bmp1.getHeight() - (borderedLogo.getHeight() + 5);
        canvas.drawBitmap(borderedLogo, xCoordinate, printImage, null);

        return bmOverlay;
    }

    /**
     * Same choice as the footer logo, using the profile header image or the ic_lic.png asset,
     * scaled to 155x70.
     */
    private Bitmap getHeaderLogoPersonal() throws IOException {
        Bitmap header = bitmapHeader;
        if(header == null) {
            InputStream in = null;
            try {
                in = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(in);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null)
                    in.close();
            }
        }
        return getResizedBitmapPersonal(header, 155, 70);
    }
    /**
     * Draws bmp2 at the top right with a 5 px right margin, so x = width - 160 for a 155 px
     * header. It sits 5 px from the top when the salutation is Dear and 3 px otherwise. bmp2 is
     * not recycled.
     */
    private Bitmap overlayHeaderPersonal(Bitmap bmp1, Bitmap bmp2){
        int width = bmp1.getWidth();
        int height = bmp1.getHeight();

        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Rect rect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);

        canvas.drawBitmap(bmp1, 0, 0, null);
        int xCoordinate = canvas.getWidth() - (bmp2.getWidth() + 5);
        int yCoordinate = 0;
        yCoordinate = 0;
        if (rHeading.equalsIgnoreCase("Dear")) {
            yCoordinate = 5;

        } else {
            yCoordinate = 3;
        }
        canvas.drawBitmap(bmp2, xCoordinate, yCoordinate, null);

        return bmOverlay;

    }
    /**
     * createScaledBitmap with filtering returns the source object itself when the size already
     * matches, and a new bitmap otherwise.
     */
    public Bitmap getResizedBitmapPersonal(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Returns a new bitmap larger by 2 × borderSize in each dimension, with src centred and a
     * rounded frame around it. The stroke is 2 × borderSize wide and centred on a rectangle inset
     * by borderSize, so it covers the outer 2 × borderSize pixels, and src then covers the inner
     * half. With borderSize 8, a 185x172 logo becomes 201x188 with corner radius 18.
     */
    protected Bitmap addBorderToRoundedBitmapPersonal(Bitmap src, int roundPixel, int borderSize, int borderColor) {

        final int borderSizeX2 = borderSize * 2;
        final int dstWidth = src.getWidth() + borderSizeX2;
        final int dstHeight = src.getHeight() + borderSizeX2;

        Bitmap dst = Bitmap.createBitmap(
                dstWidth,
                dstHeight,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(dst);

        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSizeX2);
        paint.setAntiAlias(true);

        int halfBorderSize = borderSizeX2 / 2;
        Rect borderRect = new Rect(
                halfBorderSize,
                halfBorderSize,
                dst.getWidth() - halfBorderSize,
                dst.getHeight() - halfBorderSize
        );

        RectF rectF = new RectF(borderRect);
        float roundPx = roundPixel;


        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        canvas.drawBitmap(src, borderSize, borderSize, null);
        // src is recycled here, so callers must not draw or read it afterwards.
        src.recycle();

        return dst;
    }



    /**
     * Content-style counterpart of ProcessingBitmapNewPersonal: a 22px salutation and name in
     * font14, a signature block laid out upward from the bottom by formatAddressContent, a smaller
     * square-framed logo from overlayContent, and a header placed by overlayHeaderContent.
     */
    private Bitmap ProcessingBitmapNewContent(Bitmap bmp) {
        Bitmap alteredBitmap = null;
        try {
            Bitmap.Config bitmapConfig = bmp.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            alteredBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);

            Canvas canvas = new Canvas(alteredBitmap);
            canvas.drawBitmap(bmp, 0, 0, null);

            Typeface tfEbrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface font14 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

            int nameBaseline = 0;


            if (rHeading != null) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTypeface(font14);

                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    textPaint.setColor(Color.WHITE);
                } else {
                    textPaint.setColor(Color.BLACK);
                }


                textPaint.setTextSize(22);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setFakeBoldText(true);
                Rect bounds = new Rect();
                textPaint.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                textPaint.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);

                if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {

                } else {
                    if (rHeading.equalsIgnoreCase("Dear"))
                        canvas.drawText(rHeading, 8, 27, textPaint);
                    else if (rHeading.equalsIgnoreCase("Respected"))
                        canvas.drawText(rHeading, 8, 24, textPaint);
                    else
                        canvas.drawText(rHeading, 8, 27, textPaint);
                }
                nameBaseline = bounds.height();
            }

            if (receiverName.equalsIgnoreCase("") || receiverName.isEmpty()) {
            } else {

                Paint textPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint1.setTypeface(font14);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    textPaint1.setColor(Color.WHITE);
                } else {
                    textPaint1.setColor(Color.BLACK);
                }


                textPaint1.setTextSize(22);
                textPaint1.setStyle(Paint.Style.FILL);
                textPaint1.setFakeBoldText(true);
                Rect bounds1 = new Rect();
                textPaint1.getTextBounds(rHeading, 0, rHeading.length(), bounds1);
                textPaint1.setTextAlign(Paint.Align.LEFT);
                int xPos1 = (canvas.getWidth() / 2);


                // The name baseline is the salutation height plus 35 for Dear and plus 34
                // otherwise; a 19 px salutation gives 54 for Dear.
                if (rHeading.equalsIgnoreCase("Dear"))
                    nameBaseline = nameBaseline + 35;
                else
                    nameBaseline = nameBaseline + 34;

                canvas.drawText(receiverName, 8, nameBaseline, textPaint1);
            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());

            int MAXWIDTH = 515;
            String addLABEL = "";


            formatAddressContent(canvas, addLABEL, "BIG", "color", nameBaseline, MAXWIDTH);

        } catch (Exception e) {
            e.printStackTrace();
        }


        Bitmap logo = null;
        try {
            logo = getLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap result = overlayContent(alteredBitmap, logo);

        Bitmap headerImg = null;
        try {
            headerImg = getHeaderLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (headerV && headerImg != null)
            result = overlayHeaderContent(result, headerImg);

        return result;


    }

    /**
     * Lays the block out bottom-up and draws every line at x=125. The cursor starts at height - 1,
     * and the website baseline sits 5 above it. Each earlier line's baseline sits its text height
     * plus 2 or 3 above the cursor, which then moves 3 higher. On a bitmap 1080 px tall the
     * website baseline is 1074 and the cursor 1071, so an email 14 px tall lands at 1071 - 16 =
     * 1055.
     */
    public Canvas formatAddressContent(Canvas canvas, String address, String textSize, String textcolor, int startWidth, int maxWidth) {

        Typeface tfEbrima = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface font14 = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }

        if (textSize == "BIG") {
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

        paint.setTypeface(tfEbrima);

        paint.setTextAlign(Paint.Align.LEFT);


        int width = canvas.getWidth();
        int Height = 0;
        Log.e("ForAdd Can Width :", "" + width);
        int height = canvas.getHeight();
        Log.e("ForAdd Can Height :", "" + height);


        int Fname_Width = textFullName.length();
        String Lheight = Integer.toString(width);
        Height = height - 1;
        Log.e("Height Global :", "" + Height);
        // An empty website becomes a single space, written back into the field.
        if(rWebsite.length() == 0){
            rWebsite = " ";
        }

        //website
        Rect websiteBounds = new Rect();
        paint.getTextBounds(rWebsite, 0, rWebsite.length(), websiteBounds);
        int websiteHeight = websiteBounds.height();
        int websiteWidth = websiteBounds.width();
        int websiteY = Height - 5;
        Height = websiteY - 3;
        Log.e("Height Global Email :", "" + Height);


        //email
        int emailY;
        if (email.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(email, 0, email.length(), bounds);
            int textHeight = bounds.height();

            int text_width = bounds.width();
            emailY = Height - (textHeight + 2);
            Height = emailY - 3;
            Log.e("Height Global Email :", "" + Height);
        } else {
            emailY = 0;
        }
        //mob
        int mobY;
        if (mob.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), bounds);
            int textHeight = bounds.height();

            int text_width = bounds.width();
            mobY = Height - (textHeight + 3);
            Height = mobY - 3;
            Log.e("Height Global Mobile :", "" + Height);
        } else {
            mobY = 0;
        }

        //Subheading
        int subHeadingY;
        if (subHeading.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), bounds);
            int textHeight = bounds.height();

            int text_width = bounds.width();
            subHeadingY = Height - (textHeight + 3);
            Height = subHeadingY - 3;
            Log.e("Height Global SubHeading :", "" + Height);
        } else {
            subHeadingY = 0;
        }


        // The name is the top line, and the cursor then moves a further full text height above it.
        int nameY = 0;
        if (textFullName.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
            int textHeight = bounds.height();

            int text_width = bounds.width();
            nameY = Height - (textHeight + 3);
            Height = nameY - textHeight;
            Log.e("Height Global FullName :", "" + Height);
        }

        // overlayContent, which runs after this method, sets printImage again from the bitmap
        // height before drawing the logo.
        printImage = Height - 2;
        Log.e("Last Height Global :", "" + Height);
        Log.e("Print Image :", "" + printImage);

        if (email.length() == mob.length() && email.length() > subHeading.length()) {
            int esheight = email.length();
            int fHeight = textFullName.length();
        }
        if (textFullName.length() == subHeading.length() && textFullName.length() > email.length()) {
            int fHeight = textFullName.length();
            int mheight = mob.length();
        }
        if (mob.length() == subHeading.length() && mob.length() > email.length()) {
            int mheight = mob.length();
            int fheight = textFullName.length();
        }
        if (subHeading.length() > email.length() && subHeading.length() > textFullName.length()) {
            int sheight = subHeading.length();
            int mheight = mob.length();
        }

        // Heights were measured at 19px Ebrima. The lines are drawn at 18px bold, and the name at
        // 22px in font14.
        paint.setTextSize(18);
        paint.setFakeBoldText(true);

        canvas.drawText(rWebsite, 125, websiteY, paint);

        canvas.drawText(email, 125, emailY, paint);

        canvas.drawText(mob, 125, mobY, paint);

        canvas.drawText(subHeading, 125, subHeadingY, paint);

        paint.setTypeface(font14);
        paint.setTextSize(22);
        canvas.drawText(textFullName, 125, nameY, paint);

        return canvas;
    }


    /**
     * Same source choice as getLogoPersonal, scaled to 100x95.
     */
    private Bitmap getLogoContent() throws IOException {
        Bitmap logo = bitmapLogo;
        if(logo == null) {
            InputStream in = null;
            try {
                in = context.getAssets().open("launcge_icon.png");
                logo = BitmapFactory.decodeStream(in);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null)
                    in.close();
            }
        }
        return getResizedBitmapContent(logo, 100, 95);
    }

    /**
     * Same source choice as getHeaderLogoPersonal, scaled to 120x52.
     */
    private Bitmap getHeaderLogoContent() throws IOException {
        Bitmap header = bitmapHeader;
        if(header == null) {
            InputStream in = null;
            try {
                in = context.getAssets().open("ic_lic.png");
                header = BitmapFactory.decodeStream(in);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null)
                    in.close();
            }
        }
        return getResizedBitmapContent(header, 120, 52);
    }

    public Bitmap getResizedBitmapContent(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Frames bmp2 with a 2 px square border and places its top at height - 103, x = width/56. A
     * 100x95 logo becomes 104x99, so its bottom ends 4 px above the bottom edge of the image.
     */
    private Bitmap overlayContent(Bitmap bmp1, Bitmap bmp2) {

        int width = bmp1.getWidth();
        int height = bmp1.getHeight();

        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap borderedLogo;

        Rect rect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);

        canvas.drawBitmap(bmp1, 0, 0, null);
        int xCoordinate = canvas.getWidth() / 56;
        int yCoordinate = canvas.getHeight() / 2;

        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            borderedLogo = addBorderToBitmapContent(bmp2, 2, Color.WHITE);
        } else {
            borderedLogo = addBorderToBitmapContent(bmp2, 2, Color.BLACK);
        }

        printImage = bmp1.getHeight() - 103;


        canvas.drawBitmap(borderedLogo, xCoordinate, printImage, null);
        return bmOverlay;
    }


    /**
     * The stroke width equals borderSize and the rectangle is inset by half of it, so the square
     * frame fills exactly the outer borderSize pixels (2 px wide, inset 1). src is drawn inside
     * the frame and then recycled.
     */
    protected Bitmap addBorderToBitmapContent(Bitmap src, int borderSize, int borderColor) {
        Bitmap dest = Bitmap.createBitmap(src.getWidth()
                + borderSize * 2, src.getHeight()
                + borderSize * 2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSize);
        paint.setAntiAlias(true);
        int halfBorderSize = borderSize / 2;
        Rect borderRect = new Rect(halfBorderSize, halfBorderSize,
                dest.getWidth() - halfBorderSize,
                dest.getHeight() - halfBorderSize);

        canvas.drawRect(borderRect, paint);
        canvas.drawBitmap(src, borderSize, borderSize, null);
        src.recycle();
        return dest;
    }

    /**
     * Places the header at a fixed x of 325, with y=7 when the salutation is Dear and y=5
     * otherwise.
     */
    private Bitmap overlayHeaderContent(Bitmap bmp1, Bitmap bmp2) {

        int width = bmp1.getWidth();
        int height = bmp1.getHeight();

        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Rect rect = new Rect();
        Canvas canvas = new Canvas(bmOverlay);

        canvas.drawBitmap(bmp1, 0, 0, null);
        int xCoordinate = canvas.getWidth() / 5;
        int yCoordinate = 0;

        if (rHeading.equalsIgnoreCase("Dear")) {
            yCoordinate = 7;

        } else {
            yCoordinate = 5;
        }

        canvas.drawBitmap(bmp2, 325, yCoordinate, null);

        return bmOverlay;

    }

    /**
     * Returns a copy of bmp with the owner's name and first mobile number written twice: once as a
     * faint, centred diagonal block and once as an opaque line turned to run vertically. If
     * Color.parseColor rejects mPColor, it throws IllegalArgumentException before anything is
     * returned.
     */
    private Bitmap ProcessingBitmap(Bitmap bmp) {
        // Only the first number is used when a second mobile is appended
        String mobile = mob.contains("/") ? mob.split("/")[0] : mob;
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap alteredBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);

        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawBitmap(bmp, 0, 0, null);

        // With the name "A" and mob "111 / 222", the text is "A : 111 ", because the split keeps
        // the space before the slash.
        String watermarkText = textFullName + " : " + mobile;
        if (watermarkText != null) {
            // Sizes scale with display density. At density 2 the text is 20px and the layout is
            // 16px narrower than the bitmap.
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor(mPColor));
            textPaint.setTextSize((int) (10 * scale));
            textPaint.setShadowLayer(0.2f, 0f, 0f, Color.parseColor(mPColor));
            // setAlpha must follow setColor, which resets alpha from the colour. 30 of 255 leaves
            // the diagonal text about 12% opaque.
            textPaint.setAlpha(30);

            int textWidth = canvas.getWidth() - (int) (8 * scale);
            // The layout wraps the text to textWidth and centres each line within it.
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            int textHeight = textLayout.getHeight();

            // x comes to half the density margin, for example (W - (W - 16)) / 2 = 8 at density 2,
            // and y centres the wrapped block vertically. Both divisions are integer divisions
            // done before the conversion to float.
            float x = (bmp.getWidth() - textWidth) / 2;
            float y = (bmp.getHeight() - textHeight) / 2;

            // diagonal watermark across the image
            canvas.save();
            // Shifts the layout 60 left and 50 up, then rotates 40° counter-clockwise about a
            // point 350 right of and 350 above x,y in the shifted frame. restore undoes both
            // before the side text is drawn.
            canvas.translate(x - 60, y - 50);
            canvas.rotate(-40, x + 350, y - 350);
            textLayout.draw(canvas);
            canvas.restore();

            // vertical watermark along the side
            Paint sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sidePaint.setColor(Color.parseColor(mPColor));
            sidePaint.setTextSize(15);
            sidePaint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            sidePaint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            // This rotation is not restored, which has no further effect because the canvas is
            // discarded after this method. The text drawn in the rotated frame reads from bottom
            // to top.
            canvas.rotate(-90, x + 450, y - 505);
            canvas.drawText(watermarkText, -80, bounds.height(), sidePaint);
        }
        return alteredBitmap;
    }

    /**
     * Alternative watermark: one faint, centred block shifted 50 left and 100 up, with a dark grey
     * shadow offset by 1 px and no rotation. Text size is 8 × density, and the layout width is the
     * bitmap width minus that text size.
     */
    private Bitmap ProcessingBitmap1(Bitmap bmp) {
        String mobile = mob.contains("/") ? mob.split("/")[0] : mob;
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap alteredBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);

        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawBitmap(bmp, 0, 0, null);

        String watermarkText = textFullName + " : " + mobile;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor(mPColor));
            int textSize = (int) (8 * scale);
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(0.2f, 1f, 1f, Color.DKGRAY);
            textPaint.setAlpha(30);

            int textWidth = canvas.getWidth() - textSize;
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            int textHeight = textLayout.getHeight();

            float x = (bmp.getWidth() - textWidth) / 2;
            float y = (bmp.getHeight() - textHeight) / 2;

            canvas.save();
            canvas.translate(x - 50, y - 100);
            textLayout.draw(canvas);
            canvas.restore();
        }
        return alteredBitmap;
    }

    /**
     * Single straight watermark line at x=20 whose baseline is 550 plus its own height from the
     * top, drawn at alpha 40 of 255. It does not wrap, so long text runs past the right edge.
     */
    private Bitmap ProcessingBitmap2(Bitmap bmp) {
        String mobile = mob.contains("/") ? mob.split("/")[0] : mob;
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap alteredBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bitmapConfig);

        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawBitmap(bmp, 0, 0, null);

        String watermarkText = textFullName + " : " + mobile;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor(mPColor));
            textPaint.setTextSize((int) (8 * scale));
            textPaint.setAlpha(40);
            textPaint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            textPaint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            canvas.drawText(watermarkText, 20, bounds.height() + 550, textPaint);
        }
        return alteredBitmap;
    }

    /**
     * Loads the saved profile into the adapter's signature fields and logo bitmaps. The work
     * happens in the constructor, which runs on the thread creating the task, so the values are
     * ready before any tap. doInBackground only fetches a Realm handle into the adapter's realm
     * field.
     */
    class RetriveData extends AsyncTask<Void, Void, Void> {

        String subMenuId;
        ArrayList<ImageViewRealmModel> realmModelArrLst;

        RetriveData(String subMenuId, ArrayList<ImageViewRealmModel> realmModelArrayList) {
            this.subMenuId = subMenuId;
            this.realmModelArrLst = realmModelArrayList;
            detailRealms = ProfileRealmController.with(App.getInstance()).getCustomerDetails();
            custRealm = ProfileRealmController.with(App.getInstance());
            // The lookup key is the first customer record's first name. Without a saved profile
            // nothing is overwritten and isProfieDetailAvailable becomes false, which blocks every
            // render.
            if (custRealm.hasDetail()){
                ProfileData result = ProfileRealmController.with(App.getInstance()).getDetail(detailRealms.get(0).getFirstName());
                textFullName = result.getFirstName();
                subHeading = result.getDesignation();
                mob = result.getMobile();
                // A second mobile that is not null and not the string "0" is appended after " / ",
                // so "111" and "222" give "111 / 222". The watermark later keeps only the part
                // before the slash.
                if(result.getMobile2() != null && !result.getMobile2().equals("0")){
                    mob +=" / " + result.getMobile2();
                } else {
                    mob=result.getMobile();
                }
                email = result.getEmail();
                rWebsite = result.getWebsite();

                // A null byte array leaves the field as it was, so the asset fallback applies.
                // Bytes that BitmapFactory cannot decode give null, with the same effect.
                if(result.getFooterImage() != null) {
                    bitmapLogo = BitmapFactory.decodeByteArray(result.getFooterImage(), 0, result.getFooterImage().length);
                }
                if(result.getHeaderImage() != null) {
                    bitmapHeader = BitmapFactory.decodeByteArray(result.getHeaderImage(), 0, result.getHeaderImage().length);
                }


                isProfieDetailAvailable = true;
            } else {
                isProfieDetailAvailable = false;
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            realm = ImageRealmController.with(App.getInstance()).getRealm();
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Downloads a PDF into the FOLDER subfolder of the cache directory and opens it in a PDF
     * viewer, covering the download with a progress dialog. Its two parameters are the URL and the
     * file name.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void>{
        String pdfName = "";
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            pdfName = strings[1];
            String cacheDir = context.getCacheDir().toString();
            File folder = new File(cacheDir, FOLDER);
            // If the folder already exists, mkdir just returns false. createNewFile likewise
            // returns false for an existing file, which downloadFile then overwrites.
            folder.mkdir();
            File pdfFile = new File(folder, pdfName);
            try {
                pdfFile.createNewFile();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            // downloadFile records a failure in doesErrorExist and errorMsg instead of throwing,
            // and onPostExecute reads those fields.
            downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid1) {
            super.onPostExecute(aVoid1);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (doesErrorExist) {
                Util.showToast(errorMsg, context);
            } else {
                try {
                    File mFile = new File(context.getCacheDir().getPath() + "/" + FOLDER + "/" + pdfName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri pdfUri = FileProvider.getUriForFile(context, "com.bimagyan.fileprovider", mFile);
                        Log.d("HERE!!", pdfUri.toString());
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(pdfUri, "application/pdf");
                        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the
                        // user leaves it.
                        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(pdfIntent);
                    } else {
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(Uri.fromFile(mFile), "application/pdf");
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(pdfIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles application/pdf; the toast takes the
                    // viewer's place.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "PDF Reader Application Not Installed !!!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download starts. The dialog is dismissed in
            // onPostExecute on both success and failure.
            progressDialog = ProgressDialog.show(context,
                    "Please Wait !!!", "Downloading File From Server");
        }
    }

}
