/*
 * Shows a list of image rows and, when one is tapped, turns its image into a personalised card and
 * opens that card in another screen. Rows bind through Glide when the network is up, and from the
 * saved image path through LocalRetriveDataTask when it is not. A tap copies the row's ids and
 * colour into adapter fields. It may then ask for a salutation and a recipient in a dialog, loads
 * the image with Picasso, and hands it to GetImageFormURL or GetImageFormpath. Those draw the
 * salutation, the footer text from the profile, a framed logo and an optional header onto a copy
 * of the bitmap. After Dexter grants storage permission, they write the card to Bima1.png in the
 * cache directory and start FrameActivity, FullImageActivity or SmartFullImageActivity, chosen by
 * parentID, subMenuID and the row's isContent flag. The profile is read once by RetriveData from
 * the constructor, and a separate DownloadFile task fetches a PDF into the cache and opens it in a
 * viewer.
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
import android.content.res.AssetManager;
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
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.ProfileData;
import com.quaridor.model.RowData;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.realm.ProfileRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
 * Adapter over RowData rows whose click handling keeps its state in fields rather than in the
 * holder. clickPosition, parentID, subMenuID and mPColor are overwritten by each tap. They are
 * read later by dialog callbacks, Picasso targets, AsyncTasks and permission listeners. A second
 * tap before the first chain finishes therefore changes what that chain draws and which screen it
 * opens.
 */
public class RecentUpdateAdapter<T extends RealmObject> extends RecyclerView.Adapter<RecentUpdateAdapter.ViewHolder> {

    /**
     * Size of the read buffer in downloadFile: 1048576 bytes, which is 1024 × 1024. Each read
     * copies at most this many bytes before they are written out.
     */
    private static final int MEGABYTE = 1048576;
    /**
     * Static, so the header checkbox choice is shared by every instance of this adapter and lasts
     * as long as the process. Each prompt dialog preselects its checkbox from it, and OK writes it
     * back. A My Content tap sets it to false. The rendering methods read it to decide whether to
     * overlay the header image.
     */
    private static boolean headerV;
    /**
     * Static like headerV. It restores the WhatsApp checkbox in the next prompt dialog and is
     * copied into whatsappCheckText when OK is pressed.
     */
    private static boolean whatsapp_chk;
    /**
     * Static salutation drawn at the top left of the card. Each dialog resets it to Dear, and the
     * radio listeners set it to Dear, Respected, Other or empty. On OK, Other is replaced by the
     * typed salutation. Rendering also compares it with Dear and Respected to pick baselines and
     * header offsets, so a typed salutation gets the values used for anything that is not Dear.
     */
    private static String rHeading;
    /**
     * Static copy of the last recipient name confirmed in a dialog, used to prefill the name field
     * of the next dialog. A null or empty value leaves the field blank.
     */
    private static String rName;
    private Context context;
    private Activity activity;
    private File thefile;
    private ArrayList<ImageViewRealmModel> realmModelArrayList;
    private int subMenuID;
    private int parentID;
    /**
     * ViewHolder declares its own img and tvHeading, and those shadow these two fields inside the
     * holder's methods.
     */
    private ImageView img;
    private TextView tvHeading;
    /**
     * Text colour taken from the tapped row. The footer and salutation code only tests it against
     * Constant.WHITE with equalsIgnoreCase, choosing white or black. The watermark methods pass it
     * to Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    private String mPColor = "Black";
    /**
     * Footer text lines. RetriveData overwrites textFullName, subHeading, mob, email and rWebsite
     * from the saved profile when one exists; when none exists, the initial strings here are what
     * gets measured and drawn. regards is fixed, and only formatAddressPersonal draws it.
     * receiverName is set by the dialogs and cleared by My Content taps.
     */
    private String receiverName = "", regards = "With Best Regards,", textFullName = "textFullName", subHeading = "subHeading";
    /**
     * Holds one number, or two joined as first / second by RetriveData. The watermark methods keep
     * only the part before the first slash.
     */
    private String mob = "";
    private String email = "email";
    /**
     * Profile images decoded in RetriveData's constructor. When either is null, the matching logo
     * or header getter loads a bundled asset instead.
     */
    private Bitmap bitmapHeader, bitmapLogo;
    /**
     * Vertical offset written by the logo overlays and by formatAddressContent. In the content
     * rendering, overlayContent runs after formatAddressContent, so its value replaces the one
     * computed from the text block.
     */
    private int printImage=0;
    private String rWebsite = "website";
    private ArrayAdapter<CharSequence> arrayHeading;
    /**
     * Assigned in RetriveData.doInBackground, on that task's worker thread, some time after the
     * adapter constructor has returned.
     */
    private Realm realm;
    private ProfileRealmController custRealm;
    private boolean watermark_chk;
    /**
     * Picasso keeps only a weak reference to its targets, so the pending image target is held here.
     */
    private Target imageTarget;
    private String language = "";
    /**
     * Set by RetriveData's constructor. Every Picasso target created in onClick checks it when the
     * image arrives. When it is false, only a toast asking for profile details appears and nothing
     * is rendered.
     */
    private Boolean isProfieDetailAvailable = false;
    private RealmResults<ProfileData> detailRealms;
    /**
     * Starts empty and becomes the text true or false only on a prompt dialog's OK. A My Content
     * tap does not touch it, so that route sends whatever value the last dialog left.
     */
    public String whatsappCheckText = "";

    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;

    String myname = "alex", mysecd = "doe";


    /**
     * navigateFrom is compared with Constant.Personalized_Greetings in the greeting routers. This
     * class assigns it nowhere, so it keeps its empty start unless other code sets it.
     */
    String navigateFrom = "", eventID = "";
    Boolean isLICSection=false;


    /**
     * Holds the caller's list object itself, because the constructor assigns the reference.
     * getItemCount, binding and every router index into it, so a position read by pending async
     * work must still be valid when that work runs.
     */
    ArrayList<RowData> localRowDataArrLst = new ArrayList<>();

    RowData item;

    /**
     * Row index of the latest tap. GetImageFormURL, GetImageFormpath and the four intent methods
     * read it after the dialog, the image load and the permission prompt have finished, not at tap
     * time.
     */
    int clickPosition;

    /**
     * Outcome of the last downloadFile call. It is reset at the start of each call and read by
     * DownloadFile.onPostExecute. One pair is shared by all downloads, so two overlapping
     * downloads report through the same fields.
     */
    String errorMsg="";
    Boolean doesErrorExist=false;
    /**
     * Created by DownloadFile.onPreExecute and dismissed in its onPostExecute. A second download
     * replaces the reference before the first has dismissed its own dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Name of the subfolder in the cache directory that DownloadFile creates and writes PDFs into.
     */
    String FOLDER = "BimaGyan pdf";


    /**
     * Keeps the caller's list and both contexts, then starts RetriveData. context is used for
     * views, fonts, assets and starting screens. activity is needed only by Dexter's permission
     * requests.
     */
    public RecentUpdateAdapter(Context context, ArrayList<RowData> rowDataArrList, Activity activity) {
        this.localRowDataArrLst = rowDataArrList;
        this.context = context;
        this.activity = activity;
        // subMenuID is still 0 and realmModelArrayList still null here. RetriveData's constructor
        // reads the profile on this thread before execute is called, so the footer fields and
        // isProfieDetailAvailable are already set when this constructor returns. Only the Realm
        // lookup runs later, in the background.
        new RetriveData(String.valueOf(subMenuID), realmModelArrayList).execute();
    }


    /**
     * Inflates one row with parent passed only for its layout params and attachToRoot false.
     * RecyclerView attaches the view itself when it places the holder.
     */
    @Override
    public RecentUpdateAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageview_row, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Streams fileURL into destination on the calling thread and reports the caught I/O failures
     * through doesErrorExist and errorMsg instead of throwing. DownloadFile calls it from
     * doInBackground. On the main thread Android would reject the network call with
     * NetworkOnMainThreadException.
     */
    public void downloadFile(String fileURL, File destination) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Cleared first, so a failure left by an earlier download is not reported for this
            // one.
            doesErrorExist=false;
            errorMsg="";
            URL url = new URL(fileURL);
            connection = (HttpURLConnection) url.openConnection();
            // connect only opens the connection. For an HTTP error status such as 404, the
            // following getInputStream throws FileNotFoundException, and that ends up in the first
            // catch as File not found.
            connection.connect();
            inputStream = connection.getInputStream();
            fileOutputStream = new FileOutputStream(destination);
            int totalSize = connection.getContentLength();
            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;
            // read returns -1 at the end of the stream, which stops the loop. Each pass writes
            // only the bytes actually read, so a final read of 300 bytes writes 300 bytes, not the
            // whole 1 MiB buffer.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            // The finally block closes this stream again. A second close on a FileOutputStream
            // that is already closed has no effect.
            fileOutputStream.close();
        } catch (final FileNotFoundException e) {
            doesErrorExist=true;
            errorMsg="File not found";
            e.printStackTrace();
        } catch (final MalformedURLException e) {
            doesErrorExist=true;
            errorMsg="Malfunctioned URL";
            e.printStackTrace();
        } catch (final IOException e) {
            doesErrorExist=true;
            errorMsg="IO Exception";
            e.printStackTrace();
        } finally {
            Util.closeQuietly(fileOutputStream);
            Util.closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Picks the binding path on each call. With a network, bindView loads the row through Glide at
     * once. Without one, LocalRetriveDataTask sets the heading and image later on the main thread.
     * An exception from bindView is printed and leaves the row showing whatever it showed before.
     */
    @Override
    public void onBindViewHolder(RecentUpdateAdapter.ViewHolder holder, int position) {
        if (Util.isNetworkEnabled(context)) {// connected to the internet
            try {
                holder.bindView(position, holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The holder can be recycled for another row before this task's onPostExecute runs.
            // The task writes the row at this position into whichever row the holder is showing by
            // then.
            new LocalRetriveDataTask(String.valueOf(subMenuID), language, position, holder).execute();
        }
    }

    /**
     * Binds one row and handles taps on the whole row view. Its img and tvHeading fields shadow
     * the adapter's fields of the same names, so the holder's methods use the holder's own views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img;
        private TextView tvHeading;

        public ViewHolder(View v) {
            super(v);
            // Applies the font to the inflated row before the child views are looked up and bound.
            FontChange.setfont(context, v, "fonts/OpenSans-Regular.ttf");
            img = v.findViewById(R.id.img);
            tvHeading = v.findViewById(R.id.tvHeading);
            // The holder is its own click listener, so onClick can call getAdapterPosition to find
            // which row was tapped.
            v.setOnClickListener(this);
        }

        /**
         * Prefers the row's saved imagePath and falls back to its url when the path is null. The
         * heading goes into the viewHolder argument, while the image goes into this holder's img.
         * onBindViewHolder passes the same holder for both, so both land in one row.
         */
        public void bindView(final int position, RecentUpdateAdapter<T>.ViewHolder viewHolder) {
            String imgUrl = localRowDataArrLst.get(position).getImagePath() == null ? localRowDataArrLst.get(position).getUrl() : localRowDataArrLst.get(position).getImagePath();
            viewHolder.tvHeading.setText(localRowDataArrLst.get(position).getHeadingName());
            // thumbnail(0.5f) first shows a half-size version while the full image loads.
            // DiskCacheStrategy.NONE keeps nothing on disk, so a row that is bound again fetches
            // its image again. placeholder shows during the load and error shows if the load
            // fails.
            Glide.with(context).load(imgUrl).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.imageplaceholder).error(R.drawable.error).into(img);
        }

        /**
         * Copies the row's ids and colour into adapter fields, then follows one of three paths by
         * parentID. Concept, Mix Plan, Leaders Corner and LIC plans ids open a prompt dialog.
         * Personalized Greetings opens a second copy of that dialog. My Content goes straight to
         * loading. Any other parentID only updates the fields.
         */
        @Override
        public void onClick(View view) {

            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while an adapter
            // update is still pending. The list reads below would then throw
            // IndexOutOfBoundsException.
            clickPosition = getAdapterPosition();

            // A remote url has each space turned into %20, so a url ending in my card.png ends in
            // my%20card.png. A saved imagePath is used as it stands. The result decides below
            // whether the image is fetched over the network or read from a file.
            final String imgURL = localRowDataArrLst.get(getAdapterPosition()).getImagePath() == null ? "" + localRowDataArrLst.get(getAdapterPosition()).getUrl().replace(" ", "%20") : localRowDataArrLst.get(getAdapterPosition()).getImagePath();
            parentID = localRowDataArrLst.get(getAdapterPosition()).getParentId();
            subMenuID = localRowDataArrLst.get(getAdapterPosition()).getSubMenuId();
            mPColor = localRowDataArrLst.get(getAdapterPosition()).getColor();
            // The first of two independent if statements. This block has no else, so the
            // Personalized Greetings test below is still evaluated after it.
            if (parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                View promptView = LayoutInflater.from(context).inflate(R.layout.prompt_name, null);
                FontChange.setfont(context, promptView, "fonts/OpenSans-Regular.ttf");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptView);
                // The four salutation choices. Their listeners below keep exactly one of them
                // checked.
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
                final CheckBox chkwatermark = promptView.findViewById(R.id.checkWatermark_text);
                // Restores both checkboxes from the static flags, so the choices from the last OK
                // are shown again.
                if (headerV == true) {
                    chkHeader.setChecked(true);
                } else {
                    chkHeader.setChecked(false);
                }
                if (whatsapp_chk == true) {
                    chkwhatsapp.setChecked(true);
                } else {
                    chkwhatsapp.setChecked(false);
                }
                // Dear is checked before any listener is attached, so no callback fires. rHeading
                // is therefore set by hand on the next line to match.
                rbDear.setChecked(true);
                rHeading = "Dear";
                // Each radio listener unchecks the other three, so the four act as one exclusive
                // choice. Unchecking fires the other listeners with isChecked false, and they
                // ignore that.
                rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Respected";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });
                // Other shows the salutation field and stores the marker Other. The typed text
                // replaces that marker only when OK is pressed.
                rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "Other";
                            userSalutation.setVisibility(View.VISIBLE);
                            userSalutation.setFocusable(true);
                            rbDear.setChecked(false);
                            rbNone.setChecked(false);
                            rbRespected.setChecked(false);
                        }
                    }
                });

                // None stores an empty heading. rHeading is then not null, so rendering still
                // measures it and gets a height of 0, and the recipient name moves up accordingly.
                rbNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbRespected.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });
                // The watchers are added only after this setText, so the filled style is applied
                // here by hand.
                if (rName != null && !rName.isEmpty()) {
                    input.setText(rName);
                    input.setTypeface(null, Typeface.NORMAL);
                    input.setTextSize(15f);
                }
                // Shows the field in italic at 12sp while it is empty and in normal style at 15sp
                // once it has text. setTextSize with a plain float uses sp units.
                userSalutation.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (userSalutation.getText().length() > 0) {
                            userSalutation.setTypeface(null, Typeface.NORMAL);
                            userSalutation.setTextSize(15f);
                        } else {
                            userSalutation.setTypeface(null, Typeface.ITALIC);
                            userSalutation.setTextSize(12f);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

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
                            input.setTextSize(15f);
                        } else {
                            input.setTypeface(null, Typeface.ITALIC);
                            input.setTextSize(12f);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // setCancelable(false) stops the back key and taps outside from closing the
                // dialog, so only OK or Cancel ends it.
                alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Copies the dialog's views into fields before any loading starts. The
                        // rendering methods read only these fields, never the dialog views.
                        receiverName = input.getText().toString();
                        rName = receiverName;
                        // Replaces the Other marker with the typed salutation. An empty salutation
                        // field gives an empty heading, the same result as None.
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
                            // whatsappCheckText carries the WhatsApp choice as the text "true" or
                            // "false" in the WHATSAPP_Check extra of every started activity.
                            whatsappCheckText = String.valueOf(whatsapp_chk);
                        } else {
                            whatsapp_chk = false;
                            whatsappCheckText = String.valueOf(whatsapp_chk);
                        }

                        if (imgURL.contains("http://") || imgURL.contains("https://")) {
                            // This Picasso load checks that the image can be fetched and decoded.
                            // The bitmap it delivers is not passed on: on success the image is
                            // fetched again, by url in GetImageFormURL or from the file in
                            // GetImageFormpath.
                            imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // The profile check runs when the image arrives, not when the
                                    // row was tapped.
                                    if (isProfieDetailAvailable) {
                                        new GetImageFormURL(clickPosition).execute(imgURL);
                                    } else {
                                        Util.showToast("Please fill profile detail before going ahead", context);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    // A failed load is only logged in this dialog's targets, with
                                    // no message to the user.
                                    if (errorDrawable != null)
                                        Log.d("onBitmapFailed", errorDrawable.toString());
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    if (placeHolderDrawable != null)
                                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                                }
                            };
                            // imageTarget was assigned first, so the field holds the target for as
                            // long as Picasso is loading into it.
                            Picasso.with(context).load(imgURL).into(imageTarget);
                        } else {
                            // Local branch: Picasso reads the file, and GetImageFormpath decodes
                            // it again from the same path.
                            File f = new File(imgURL);
                            Picasso.with(context).load(f).into(imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        // GetImageFormpath decodes, draws and watermarks on the
                                        // main thread, inside this Picasso callback.
                                        GetImageFormpath(imgURL);
                                    } else {
                                        Util.showToast("Please fill profile detail before going ahead", context);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    if (errorDrawable != null)
                                        Log.d("onBitmapFailed", errorDrawable.toString());
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    if (placeHolderDrawable != null)
                                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                                }
                            });
                        }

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
            // Second copy of the prompt dialog, for Personalized Greetings. Unlike the first, it
            // does not apply the font to the prompt view, and its remote-load failure callback
            // also shows a toast.
            if (parentID == Constant.Personalized_Greetings_ID) {
                View promptView = LayoutInflater.from(context).inflate(R.layout.prompt_name, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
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
                final CheckBox chkwatermark = promptView.findViewById(R.id.checkWatermark_text);
                // Same checkbox restore as in the first dialog, from the same static flags.
                if (headerV == true) {
                    chkHeader.setChecked(true);
                } else {
                    chkHeader.setChecked(false);
                }
                if (whatsapp_chk == true) {
                    chkwhatsapp.setChecked(true);
                } else {
                    chkwhatsapp.setChecked(false);
                }
                // As in the first dialog, Dear is preselected without a callback, so rHeading is
                // set by hand.
                rbDear.setChecked(true);
                rHeading = "Dear";
                rbDear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rHeading = "";
                            userSalutation.setVisibility(View.GONE);
                            rbDear.setChecked(false);
                            rbRespected.setChecked(false);
                            rbOther.setChecked(false);
                        }
                    }
                });
                // Prefills the last recipient and applies the filled style by hand, because the
                // watchers are not attached yet.
                if (rName != null && !rName.isEmpty()) {
                    input.setText(rName);
                    input.setTypeface(null, Typeface.NORMAL);
                    input.setTextSize(15f);
                }
                userSalutation.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (userSalutation.getText().length() > 0) {
                            userSalutation.setTypeface(null, Typeface.NORMAL);
                            userSalutation.setTextSize(15f);
                        } else {
                            userSalutation.setTypeface(null, Typeface.ITALIC);
                            userSalutation.setTextSize(12f);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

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
                            input.setTextSize(15f);
                        } else {
                            input.setTypeface(null, Typeface.ITALIC);
                            input.setTextSize(12f);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // OK copies the dialog into the same fields as the first dialog before loading
                // starts.
                alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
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

                        // Same split as the first dialog: remote paths go to GetImageFormURL and
                        // file paths to GetImageFormpath.
                        if (imgURL.contains("http://") || imgURL.contains("https://")) {
                            Picasso.with(context).load(imgURL).into(imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        new GetImageFormURL(clickPosition).execute(imgURL);
                                    } else {
                                        Util.showToast("Please fill profile detail before going ahead", context);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    if (errorDrawable != null) {
                                        Log.d("onBitmapFailed", errorDrawable.toString());
                                        // This is the only target in onClick that shows a toast
                                        // when the load fails. The others only log.
                                        Util.showToast(Constant.Some_thing_went_wrong, context);
                                    }
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    if (placeHolderDrawable != null)
                                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                                }
                            });
                        } else {
                            File f = new File(imgURL);
                            Picasso.with(context).load(f).into(imageTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    if (isProfieDetailAvailable) {
                                        GetImageFormpath(imgURL);
                                    } else {
                                        Util.showToast("Please fill profile detail before going ahead", context);
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    if (errorDrawable != null)
                                        Log.d("onBitmapFailed", errorDrawable.toString());
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    if (placeHolderDrawable != null)
                                        Log.d("onPrepareLoad", placeHolderDrawable.toString());
                                }
                            });
                        }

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
            } else if (parentID == Constant.My_Content_ID) {
                receiverName = "";
                rHeading = "";
                headerV = false;
                Picasso.with(context).load(imgURL).into(imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (isProfieDetailAvailable)
                            new GetImageFormURL(clickPosition).execute(imgURL);
                        else
                            Util.showToast("Please fill profile detail before going ahead", context);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        if (errorDrawable != null)
                            Log.d("onBitmapFailed", errorDrawable.toString());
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

    @Override
    public int getItemCount() {
        return localRowDataArrLst.size();
    }

    /**
     * Reads the cached bytes stored under the cache directory as AllContent followed by the
     * position, for example AllContent3 for position 3, and shows them in the holder's image. If
     * the bytes do not decode, it shows the placeholder and sends a local broadcast. A missing
     * file only shows the placeholder.
     */
    private void retriveImages(ViewHolder viewHolder, int position) {
        File file = null;
        FileInputStream fin = null;
        file = new File(context.getCacheDir().getAbsoluteFile() + File.separator+"AllContent"+ position);
        try {
            fin = new FileInputStream(file);
            byte fileContent[] = new byte[(int) file.length()];
            fin.read(fileContent);
            if (Util.byteToBitmap(fileContent) == null) {
                viewHolder.img.setImageResource(R.drawable.imageplaceholder);
                // Tell observers that the cached image could not be decoded.
                Intent intent = new Intent("message");
                // The position doubles as the CONTENT_ID value, and TO_SAVE false goes with it in
                // the local broadcast named message.
                intent.putExtra(Constant.CONTENT_ID, position);
                intent.putExtra(Constant.TO_SAVE, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                viewHolder.img.setImageBitmap(Util.byteToBitmap(fileContent));
            }
            String s = new String(fileContent);
        } catch (FileNotFoundException e) {
            System.out.println("File not found" + e);
            viewHolder.img.setImageResource(R.drawable.imageplaceholder);
        } catch (IOException ioe) {
            System.out.println("Exception while reading file " + ioe);
        } finally {
            // close the streams using close method
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException ioe) {
                System.out.println("Error while closing stream: " + ioe);
            }
        }
    }

    /**
     * Renders the personal card. It copies resource onto a new bitmap of the same size and config
     * and draws the salutation and recipient at the top left. formatAddressPersonal then adds the
     * footer text, the framed logo goes at the bottom left, and the header goes at the top right
     * when headerV is set. An exception while drawing is printed, and the later steps still run on
     * whatever was drawn so far.
     */
    private Bitmap ProcessingBitmapNewPersonal(Bitmap resource) {
        Bitmap src = null;
        Bitmap newSrc = null;
        try {
            src = resource;
            Bitmap.Config mConfig;
            mConfig = src.getConfig();
            if (mConfig == null)
                mConfig = Bitmap.Config.ARGB_8888;
            newSrc = Bitmap.createBitmap(src.getWidth(), src.getHeight(), mConfig);
            Canvas canvas = new Canvas(newSrc);
            canvas.drawBitmap(src, 0, 0, null);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface tHeading = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
            int nameBaseline = 0;
            int name = 0;
            // Every tap path that leads here assigns rHeading a string first. The heading itself
            // is drawn only when a recipient name is present.
            if (rHeading != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paint.setColor(Color.WHITE);//set color of text
                } else {
                    paint.setColor(Color.BLACK);
                }
                // 25 px text with fake bold. No typeface is set on this paint, so the heading uses
                // the default font while the name below uses tHeading.
                paint.setTextSize(25);//set text size
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);//set text as Bold
                Rect bounds = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                paint.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);//get center position of x
                int yPos = (int) ((canvas.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2)));//get center position of y
                // Both halves of this test are true exactly when receiverName is non-empty. With
                // no recipient, the salutation is not drawn either.
                if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                    // Respected is drawn at baseline 24, 3 px higher than Dear and any other
                    // salutation at 27, all at x = 8.
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, paint);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8, 24, paint);
                    } else {
                        canvas.drawText(rHeading, 8, 27, paint);
                    }
                }
                // nameBaseline starts as the heading's measured height. With rHeading empty (the
                // None choice) it is 0.
                nameBaseline = bounds.height();
            }

            if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(tHeading);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paint.setColor(Color.WHITE);//set color of text
                } else {
                    paint.setColor(Color.BLACK);
                }

                paint.setTextSize(25);//set text size
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);//set text as Bold
                Rect bounds = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                paint.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);//get center position of x
                int yPos = (int) ((canvas.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2)));//get center position of y

                // Dear adds 42 and anything else adds 35. If Dear measures 18 px tall, the name
                // baseline is 18 + 42 = 60; if Respected measures 18 px, it is 18 + 35 = 53.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline += 42;
                } else {
                    nameBaseline += 35;
                }
                canvas.drawText(receiverName, 8, nameBaseline, paint);
            }
            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // The footer text goes onto newSrc before the logo and header are composited, so the
            // logo covers the text wherever the two overlap.
            formatAddressPersonal(canvas, "", "BIG", "color", nameBaseline, 515);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap logo = null;
        try {
            // A failure reading the logo asset is printed and leaves logo null.
            logo = getLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // overlayPersonal returns a new bitmap and leaves newSrc unchanged. The logo bitmap is
        // recycled inside it.
        Bitmap result = overlayPersonal(newSrc, logo);
        Bitmap headerLogo = null;
        try {
            headerLogo = getHeaderLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The header is added only when the header box was ticked and a header image could be
        // loaded.
        if (headerV && null != headerLogo) {
            result = overlayHeaderPersonal(result, headerLogo);
        }
        return result;
    }

    /**
     * Renders a local image file on the calling thread, which is the main thread when this is
     * reached from a Picasso target. The Birthday submenu skips the watermark, and every other
     * submenu gets ProcessingBitmap on top of the personal rendering. Once storage permission is
     * granted, Personalized Greetings and My Content go to intentGreetingImagepath and everything
     * else to intentImagepath.
     */
    public void GetImageFormpath(String imgUrl) {

        // decodeFile returns null when the path cannot be read or decoded.
        Bitmap myBitmap = BitmapFactory.decodeFile(imgUrl);
        Bitmap newbmp = ProcessingBitmapNewPersonal(myBitmap);
        if (subMenuID != Constant.Birthday_ID) {
            newbmp = ProcessingBitmap(newbmp);
        }
        // Both arms of this isContent test choose the same way. The two path methods read
        // isContent again themselves to pick the screen.
        if (localRowDataArrLst.get(clickPosition).isContent()) {
            if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                // Copied into a final local because the anonymous listener can capture only
                // effectively final variables, and newbmp is reassigned above.
                final Bitmap finalNewbmp1 = newbmp;
                // Dexter prompts for the permission if needed and reports the result through the
                // listener. The card is written and opened only from onPermissionGranted.
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Log.d("onPermissionGranted", "onPermissionGranted");
                                intentGreetingImagepath(finalNewbmp1);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // A plain denial does nothing. A permanent denial, after which the
                                // system no longer prompts, shows a dialog offering this app's
                                // settings page.
                                if (response.isPermanentlyDenied()) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                    alertDialog.setTitle("Permission Denied");
                                    alertDialog.setIcon(R.drawable.launcge_icon);
                                    alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                    // The deprecated setButton fills the positive button slot and
                                    // setButton2 the negative one. No therefore takes the positive
                                    // position and Yes the negative.
                                    alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            // ACTION_APPLICATION_DETAILS_SETTINGS with a package:
                                            // URI for this app opens its system settings page,
                                            // where the permission can be switched on.
                                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest
                                                                                   permission, PermissionToken token) {
                                // Continues straight to the system prompt without showing a
                                // rationale first.
                                token.continuePermissionRequest();
                            }
                        }).check();
            } else {
                // Same permission flow, ending in intentImagepath.
                final Bitmap finalNewbmp = newbmp;
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Log.d("onPermissionGranted", "onPermissionGranted");
                                intentImagepath(finalNewbmp);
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
                                            Intent intent = new Intent();
                                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest
                                                                                   permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        } else {
            if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                // Non-content rows: the same choice as above, Personalized Greetings and My
                // Content go to intentGreetingImagepath.
                final Bitmap finalNewbmp2 = newbmp;
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Log.d("onPermissionGranted", "onPermissionGranted");
                                intentGreetingImagepath(finalNewbmp2);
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
                                            Intent intent = new Intent();
                                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest
                                                                                   permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            } else {
                // Same permission flow, ending in intentImagepath for every other parentID.
                final Bitmap finalNewbmp3 = newbmp;
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Log.d("onPermissionGranted", "onPermissionGranted");
                                intentImagepath(finalNewbmp3);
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
                                            Intent intent = new Intent();
                                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest
                                                                                   permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        }
    }

    /**
     * Writes the bitmap to Bima1.png in the cache directory and opens it. In this class it is
     * called only from GetImageFormURL, under a test for Personalized Greetings or My Content.
     * Content rows of those kinds open FrameActivity. Content rows with a Greetings, Concept, Mix
     * Plan, Leaders Corner or LIC plans id open SmartFullImageActivity for the four Mix submenus,
     * and FullImageActivity otherwise.
     */
    private void intentGreetingImage(Bitmap bitmap) {
        File cachePath = context.getCacheDir();
        File file = null;
        file = new File(cachePath, "Bima1.png");
        // The old file is deleted first. A new FileOutputStream on the same path would truncate it
        // anyway.
        if (file.exists()) { //found file
            file.delete();
        }
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // The file is flushed and closed before any activity starts, so the next screen reads
            // a complete image.
            fileOutputStream.flush();
            fileOutputStream.close();
            if (localRowDataArrLst.get(clickPosition).isContent()) {
                try {
                    // && binds tighter than ||, so this reads as Personalized Greetings together
                    // with a matching navigateFrom, or My Content. Personalized Greetings without
                    // the match falls to the next test, which sends the same extras to
                    // FrameActivity.
                    if ((parentID == Constant.Personalized_Greetings_ID) && (navigateFrom.equals(Constant.Personalized_Greetings)) || (parentID == Constant.My_Content_ID)) {

                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                        // This route sends ID as the String 387, while intentImage puts parentID
                        // under the same key as an int. A receiver reading the key must allow for
                        // both types.
                        intent.putExtra("ID", "387");
                        intent.putExtra("Color", mPColor);
                        intent.putExtra("License", "Licence");// Licence in frame activity
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);
                    } else if ((parentID == Constant.Personalized_Greetings_ID) || (parentID == Constant.My_Content_ID)) {

                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                        intent.putExtra("ID", "387");
                        intent.putExtra("Color", mPColor);
                        intent.putExtra("License", "Licence");// Licence in frame activity
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);
                    } else {
                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        // Only the four Mix submenus open SmartFullImageActivity, and only that
                        // screen also gets CONTENT_ID here.
                        if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                            if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                                Intent intent = new Intent(context, SmartFullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.CONTENT_ID, localRowDataArrLst.get(clickPosition).getContentId());
                                intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            } else {
                                // FullImageActivity receives the image uri, both ids, the row
                                // heading and the footer fields.
                                Intent intent = new Intent(context, FullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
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
            } else {
                try {
                    if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                        intent.putExtra("ID", "387");
                        intent.putExtra("Color", mPColor);
                        intent.putExtra("License", "Licence");// Licence in frame activity
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                        context.startActivity(intent);
                    } else {
                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                            if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                                Intent intent = new Intent(context, SmartFullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, FullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the card to Bima1.png exactly as intentGreetingImage does, but routes differently.
     * Any non-content row opens FrameActivity with parentID as an int ID and License spelled with
     * an s. Content rows use the Greetings, Concept, Mix Plan, Leaders Corner and LIC plans split,
     * and its FullImageActivity routes pass no PARENT_ID or SUB_MENU_ID.
     */
    private void intentImage(Bitmap bitmap) {
        File cachePath = context.getCacheDir();
        File file = null;
        file = new File(cachePath, "Bima1.png");
        if (file.exists()) { //found file
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            try {
                Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                // Rows that are not content all open FrameActivity here, whatever their parentID.
                if (!localRowDataArrLst.get(clickPosition).isContent()) {
                    Intent intent = new Intent(context, FrameActivity.class);
                    intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                    intent.putExtra("ID", parentID);
                    intent.putExtra("Color", mPColor);
                    intent.putExtra("License", "License");// Not Licence in frame activity
                    intent.putExtra(Constant.NAME, textFullName);
                    intent.putExtra(Constant.DESIGNATION, subHeading);
                    intent.putExtra(Constant.MOB, mob);
                    intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                    intent.putExtra(Constant.WEBSITE, rWebsite);
                    intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                    context.startActivity(intent);
                } else {
                    if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                        // The four Mix submenus go to SmartFullImageActivity, with CONTENT_ID and
                        // the row heading.
                        if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                            Intent intent = new Intent(context, SmartFullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.CONTENT_ID, localRowDataArrLst.get(clickPosition).getContentId());
                            intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                        intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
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
     * Path-based counterpart of intentGreetingImage, reached after GetImageFormpath. It writes
     * over Bima1.png without deleting it first; the stream truncates the file, so the result is
     * the same. For content rows, a Greetings-type parentID with the Birthday submenu opens
     * FrameActivity. There is no separate Personalized Greetings fallback, so a Personalized
     * Greetings row without the navigateFrom match takes the id split below.
     */
    private void intentGreetingImagepath(Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "Bima1.png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (localRowDataArrLst.get(clickPosition).isContent()) {
                try {
                    if ((parentID == Constant.Personalized_Greetings_ID) && (navigateFrom.equals(Constant.Personalized_Greetings)) || (parentID == Constant.My_Content_ID)) {

                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                        intent.putExtra("ID", "387");
                        intent.putExtra("Color", mPColor);
                        intent.putExtra("License", "Licence");// Licence in frame activity
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        context.startActivity(intent);
                    } else {
                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                            if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                                Intent intent = new Intent(context, SmartFullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.CONTENT_ID, localRowDataArrLst.get(clickPosition).getContentId());
                                intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            } else if (subMenuID == Constant.Birthday_ID) {
                                Intent intent = new Intent(context, FrameActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                                intent.putExtra("ID", "387");
                                intent.putExtra("Color", mPColor);
                                intent.putExtra("License", "Licence");// Licence in frame activity
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, FullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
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
            } else {
                try {
                    // Non-content rows follow the same routes as in intentGreetingImage.
                    if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                        intent.putExtra("ID", "387");
                        intent.putExtra("Color", mPColor);
                        intent.putExtra("License", "Licence");// Licence in frame activity
                        intent.putExtra(Constant.NAME, textFullName);
                        intent.putExtra(Constant.DESIGNATION, subHeading);
                        intent.putExtra(Constant.MOB, mob);
                        intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                        intent.putExtra(Constant.WEBSITE, rWebsite);
                        intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                        context.startActivity(intent);
                    } else {
                        Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                        if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                            if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                                Intent intent = new Intent(context, SmartFullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, FullImageActivity.class);
                                intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                                intent.putExtra(Constant.PARENT_ID, parentID);
                                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                                intent.putExtra(Constant.NAME, textFullName);
                                intent.putExtra(Constant.DESIGNATION, subHeading);
                                intent.putExtra(Constant.MOB, mob);
                                intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                                intent.putExtra(Constant.WEBSITE, rWebsite);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as intentImage: it deletes and rewrites Bima1.png and makes the same screen
     * choice. This is the target used after GetImageFormpath.
     */
    private void intentImagepath(Bitmap bitmap) {
        File cachePath = context.getCacheDir();
        File file = null;
        file = new File(cachePath, "Bima1.png");
        if (file.exists()) { //found file
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            try {
                Uri imageUri = Uri.fromFile(new File(context.getCacheDir(), "Bima1.png"));
                // Rows that are not content open FrameActivity with parentID as an int under ID.
                if (!localRowDataArrLst.get(clickPosition).isContent()) {
                    Intent intent = new Intent(context, FrameActivity.class);
                    intent.putExtra(Constant.IMAGE_URI, imageUri.toString());
                    intent.putExtra("ID", parentID);
                    intent.putExtra("Color", mPColor);
                    intent.putExtra("License", "License");// Not Licence in frame activity
                    intent.putExtra(Constant.NAME, textFullName);
                    intent.putExtra(Constant.DESIGNATION, subHeading);
                    intent.putExtra(Constant.MOB, mob);
                    intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                    intent.putExtra(Constant.WEBSITE, rWebsite);
                    intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                    context.startActivity(intent);
                } else {
                    if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {
                        if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {
                            Intent intent = new Intent(context, SmartFullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.PARENT_ID, parentID);
                            intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                            intent.putExtra(Constant.CONTENT_ID, localRowDataArrLst.get(clickPosition).getContentId());
                            intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, FullImageActivity.class);
                            intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                            intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
                            intent.putExtra(Constant.NAME, textFullName);
                            intent.putExtra(Constant.DESIGNATION, subHeading);
                            intent.putExtra(Constant.MOB, mob);
                            intent.putExtra(Constant.WHATSAPP_Check, whatsappCheckText);
                            intent.putExtra(Constant.WEBSITE, rWebsite);
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constant.IMAGE_URI, imageUri.toString());   // URL & URI
                        intent.putExtra(Constant.IMAGE_HEADING, localRowDataArrLst.get(clickPosition).getHeadingName());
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
     * Measures the footer lines from the top down, starting 177 px above the bottom edge, and
     * draws them left-aligned at x = 220. The lines are stacked in the order regards, name,
     * designation, mobile, email, website. An empty line is skipped in the layout and keeps a
     * baseline of 0, where drawing its empty string puts nothing on the canvas. Returns the same
     * canvas it was given.
     */
    public Canvas formatAddressPersonal(Canvas canvas, String address, String fontSize, String color, int
            startWidth, int endWidth) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface tHeading = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }
        // fontSize is compared by reference. Callers pass the literal BIG, which is the same
        // interned String, so the test holds for them; text built at runtime with the same
        // characters would not match.
        if (fontSize == "BIG") {
            textPaint.setTextSize(22);
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextSize(18);
            // The non-BIG branch replaces all paint flags with UNDERLINE_TEXT_FLAG, which also
            // drops the ANTI_ALIAS_FLAG set at construction.
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        textPaint.setStyle(Paint.Style.FILL);
        // A shadow radius of 0 removes the shadow layer in Paint, so neither colour produces a
        // visible shadow.
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            textPaint.setShadowLayer(0, 0, 0, Color.WHITE);
        } else {
            textPaint.setShadowLayer(0, 0, 0, Color.BLACK);
        }
        textPaint.setTypeface(tf);
        textPaint.setTextAlign(Paint.Align.LEFT);

        int canvasWidth = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + canvasWidth);
        int canvasHeight = canvas.getHeight();

        Log.e("ForAdd Can Height :", "" + canvasHeight);
        String twidth = Integer.toString(canvasWidth);

        int regardsY = 0;
        int gapBeforeRegards = 8;
        int gapAfterRegards = 11;
        int linePadding = 4;
        int lineGap = 8;
        int emailRightMargin = 30;
        // Worked example with a 1000px canvas and 20px-tall lines. y starts at 823; the regards
        // baseline regardsY is 831 and y becomes 842. Then nameY is 866 (y 874), designationY is
        // 898 (y 906), mobileY is 930 (y 938), emailY is 962 (y 970), and websiteY is 990.
        int y = canvasHeight - 177;
        Log.e("Height Global :", "" + y);

        // y is the running baseline; each line's own baseline is kept for drawing below
        if (regards.length() > 0) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(regards, 0, regards.length(), bounds);
            int textHeight = bounds.height();
            int textWidth = bounds.width();
            // Regards moves y only by the two fixed gaps. Its measured height is not added, unlike
            // the lines below.
            y = y + gapBeforeRegards;
            regardsY = y;
            y = y + gapAfterRegards;
            Log.e("Height Global FullName:", "" + y);
        }
        int nameY = 0;
        if (textFullName.length() > 0) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
            int textHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Name :", "" + textWidth);
            // Each line's baseline is its measured height plus 4 px below the running y, and the
            // next line starts 8 px below that baseline. A 20 px line therefore advances y by 32
            // px.
            nameY = y + (textHeight + linePadding);
            int x1 = canvasWidth - (textWidth + 5);
            Log.e("Y1", "" + x1);
            y = nameY + lineGap;
            Log.e("Height Global FullName:", "" + y);
        }
        int designationY = 0;
        if (subHeading.length() > 0) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(subHeading, 0, subHeading.length(), bounds);
            int textHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Subheading :", "" + textWidth);
            designationY = y + (textHeight + linePadding);
            int x3 = canvasWidth - (textWidth + 5);
            Log.e("Y6 :", "" + x3);
            y = designationY + lineGap;
            Log.e("Height Global SubHeading:", "" + y);
        }
        int mobileY = 0;
        if (mob.length() > 0) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(mob, 0, mob.length(), bounds);
            int textHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Mobile :", "" + textWidth);
            mobileY = y + (textHeight + linePadding);
            int x4 = canvasWidth - (textWidth + 5);
            Log.e("y4 :", "" + x4);
            y = mobileY + lineGap;
            Log.e("Height Global Mobile :", "" + y);
        }
        int emailY = 0;
        int x5 = 0;
        if (email.length() > 0) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(email, 0, email.length(), bounds);
            int textHeight = bounds.height();
            int textWidth = bounds.width();
            Log.e("Text Width Email :", "" + textWidth);
            emailY = y + (textHeight + linePadding);
            // Only the email line measures a right-side x, using a 30 px margin. Drawing below
            // still places it at x = 220.
            x5 = canvasWidth - (textWidth + emailRightMargin);
            Log.e("Text Width y5 :", "" + x5);
            y = emailY + lineGap;
            Log.e("Height Global Email :", "" + y);
        }
        int websiteY = 0;
        // An empty website is replaced by a single space in the field itself, so later calls also
        // see a space. The line is laid out and drawn blank. It gets no padding, only its measured
        // height.
        if (rWebsite != null) {
            if (rWebsite.length() == 0) {
                rWebsite = " ";
            }
            if (rWebsite.length() > 0) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(rWebsite, 0, rWebsite.length(), bounds);
                int textHeight = bounds.height();
                int textWidth = bounds.width();
                Log.e("Text Width Email :", "" + textWidth);
                websiteY = y + textHeight;
                Log.e("Text Width y5 :", "" + x5);
                Log.e("Height Global Email :", "" + (websiteY + lineGap));
            }
        }

        if (email.length() > textFullName.length() && email.length() > mob.length() && email.length() > subHeading.length() && email.length() > regards.length()) {
            email.length();
        } else if (email.length() == subHeading.length() && email.length() > textFullName.length() && email.length() > mob.length() && email.length() > regards.length()) {
            email.length();
        } else if (email.length() == textFullName.length() && email.length() > subHeading.length() && email.length() > mob.length() && email.length() > regards.length()) {
            email.length();
        } else if (email.length() == mob.length() && email.length() > subHeading.length() && email.length() > textFullName.length()) {
            email.length();
        }
        if (textFullName.length() > email.length() && textFullName.length() > mob.length() && textFullName.length() > subHeading.length() && textFullName.length() > regards.length()) {
            textFullName.length();
        } else if (textFullName.length() == mob.length() && textFullName.length() > email.length() && textFullName.length() > subHeading.length() && textFullName.length() > regards.length()) {
            textFullName.length();
        } else if (textFullName.length() == subHeading.length() && textFullName.length() > email.length() && textFullName.length() > mob.length()) {
            textFullName.length();
        }
        if (regards.length() > email.length() && regards.length() > mob.length() && regards.length() > subHeading.length() && regards.length() > textFullName.length()) {
            regards.length();
        } else if (regards.length() == mob.length() && regards.length() > email.length() && regards.length() > subHeading.length() && regards.length() > mob.length()) {
            regards.length();
        } else if (regards.length() == subHeading.length() && regards.length() > email.length() && regards.length() > mob.length()) {
            regards.length();
        }
        if (mob.length() > email.length() && mob.length() > textFullName.length() && mob.length() > subHeading.length() && mob.length() > regards.length()) {
            mob.length();
        } else if (mob.length() == subHeading.length() && mob.length() > email.length() && mob.length() > textFullName.length()) {
            mob.length();
        }
        if (subHeading.length() > email.length() && subHeading.length() > textFullName.length() && subHeading.length() > mob.length()) {
            subHeading.length();
        }
        // Drawing uses different sizes from measuring: the baselines were computed from the BIG
        // size of 22 px, but regards and the plain lines are drawn at 21 px and the name at 25 px
        // bold in tHeading.
        textPaint.setTypeface(tf);
        textPaint.setTextSize(21);
        textPaint.setFakeBoldText(false);
        canvas.drawText(regards, 220, regardsY, textPaint);
        textPaint.setTextSize(25);
        textPaint.setFakeBoldText(true);
        textPaint.setTypeface(tHeading);
        canvas.drawText(textFullName, 220, nameY, textPaint);
        textPaint.setTypeface(tf);
        textPaint.setTextSize(21);
        textPaint.setFakeBoldText(false);
        canvas.drawText(subHeading, 220, designationY, textPaint);
        canvas.drawText(mob, 220, mobileY, textPaint);
        canvas.drawText(email, 220, emailY, textPaint);
        canvas.drawText(rWebsite, 220, websiteY, textPaint);

        return canvas;
    }

    /**
     * Uses the profile footer image when RetriveData decoded one, and the launcge_icon.png asset
     * otherwise, scaled to 185 × 172. The returned bitmap is recycled by
     * addBorderToRoundedBitmapPersonal inside overlayPersonal, so callers must not reuse it. The
     * asset stream is closed in finally, and a read failure is printed and leaves logo null.
     */
    private Bitmap getLogoPersonal() throws IOException {
        Bitmap logo = bitmapLogo;
        if (logo == null) {
            AssetManager assetManager = context.getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open("launcge_icon.png");
                logo = BitmapFactory.decodeStream(istr);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (istr != null) {
                    istr.close();
                }
            }
        }
        return getResizedBitmapPersonal(logo, 185, 172);

    }

    /**
     * Copies bmp1 onto a new ARGB_8888 bitmap and draws bmp2 inside a rounded frame at the bottom
     * left. x is width / 56, and y leaves 5 px below the framed logo. For a 1080 × 1350 card, the
     * 185 × 172 logo framed by 8 px on each side becomes 201 × 188 and lands at x = 19, y = 1350 −
     * 193 = 1157.
     */
    private Bitmap overlayPersonal(Bitmap bmp1, Bitmap bmp2) {
        int width = bmp1.getWidth();
        int height = bmp1.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888; // see other conf types
        Rect rect = new Rect();
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int xPosLs = canvas.getWidth() / 56;
        int yPosLs = (canvas.getHeight() / 2);
        Bitmap b;
        // The frame colour follows the row colour: white for Constant.WHITE, black for anything
        // else.
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            b = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.WHITE);

        } else {
            b = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.BLACK);
        }
        int height_image = bmp1.getHeight();
        int height_logo = b.getHeight();
        int height_require = height_image - (height_logo + 5);
        // Records the logo's top y for this card in printImage.
        printImage = height_require;
        canvas.drawBitmap(b, xPosLs, height_require, null);

        return bmOverlay;
    }

    /**
     * Uses the profile header image when one was decoded, and the ic_lic.png asset otherwise,
     * scaled to 155 × 70. Unlike the logo, this bitmap is not recycled after it is drawn.
     */
    private Bitmap getHeaderLogoPersonal() throws IOException {
        Bitmap header = bitmapHeader;
        if (header == null) {
            AssetManager assetManager = context.getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open("ic_lic.png");
                header = BitmapFactory.decodeStream(istr);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (istr != null) {
                    istr.close();
                }
            }
        }
        return getResizedBitmapPersonal(header, 155, 70);
    }

    /**
     * Draws the header at the top right with a 5 px right margin: 5 px down for Dear and 3 px for
     * any other heading. For a card 1080 px wide and a 155 px header, x = 1080 − 160 = 920.
     */
    private Bitmap overlayHeaderPersonal(Bitmap bmp1, Bitmap bmp2) {
        int width = bmp1.getWidth();
        int height = bmp1.getHeight();
        Rect rect = new Rect();
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int xPosLs = (canvas.getWidth() - (bmp2.getWidth() + 5));
        int yPosLs = (rHeading.equalsIgnoreCase("Dear")) ? 5 : 3;
        canvas.drawBitmap(bmp2, xPosLs, yPosLs, null);
        return bmOverlay;
    }

    /**
     * Scales the bitmap to the given size.
     *
     * @param bm       : Bitmap
     * @param newWidth :  width
     * @param newHeight : height
     * @return the resized bitmap
     */
    public Bitmap getResizedBitmapPersonal(Bitmap bm, int newWidth, int newHeight) {
        // filter true applies bilinear filtering, so the scaled logo is smoothed rather than
        // pixelated.
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * To return the Bitmap by adding a rounded border
     *
     * @param bitmap      : Bitmap
     * @param pixels      : corner radius
     * @param borderWidth :  Int
     * @param color       : border color
     * @return bitmap with border
     */
    protected Bitmap addBorderToRoundedBitmapPersonal(Bitmap bitmap, int pixels,
                                                      int borderWidth, int color) {
        // The output grows by one border on each side, so a 185 × 172 logo with border 8 becomes
        // 201 × 188.
        int totborderWidth = (2 * borderWidth);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + totborderWidth, bitmap.getHeight() + totborderWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(output);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is twice the border wide and centred on a rectangle inset by one border, so
        // it runs from the output edge to 2 × border inward. The bitmap drawn at (border, border)
        // then covers the inner half, leaving a visible band one border wide. With border 8 the
        // stroke covers 0–16 px and the image starts at 8 px.
        paint.setStrokeWidth(totborderWidth);
        paint.setAntiAlias(true);
        canvas1.drawRoundRect(new RectF(new Rect(borderWidth, borderWidth, output.getWidth() - borderWidth, output.getHeight() - borderWidth)), (float) pixels, (float) pixels, paint);
        canvas1.drawBitmap(bitmap, (float) borderWidth, (float) borderWidth, null);
        // The input is recycled here, so it cannot be drawn or read after this call.
        bitmap.recycle();
        return output;

    }

    /**
     * Content-style rendering with the same structure as ProcessingBitmapNewPersonal. Differences:
     * 22 px text, the heading also in tHeading, name offsets of 35 for Dear and 34 otherwise,
     * footer lines stacked up from the bottom by formatAddressContent, and a smaller logo and
     * header at fixed places.
     */
    private Bitmap ProcessingBitmapNewContent(Bitmap resource) {
        Bitmap src = null;
        Bitmap newSrc = null;
        try {
            src = resource;
            Bitmap.Config mConfig;
            mConfig = src.getConfig();
            if (mConfig == null)
                mConfig = Bitmap.Config.ARGB_8888;
            newSrc = Bitmap.createBitmap(src.getWidth(), src.getHeight(), mConfig);
            Canvas canvas = new Canvas(newSrc);
            canvas.drawBitmap(src, 0, 0, null);
            Typeface tfNew = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface tHeading = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
            int nameBaseline = 0;
            int name = 0;
            if (rHeading != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(tHeading);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paint.setColor(Color.WHITE);//set color of text
                } else {
                    paint.setColor(Color.BLACK);
                }

                paint.setTextSize(22);//set text size
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);//set text as Bold
                Rect bounds = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                paint.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);//get center position of x

                // As in the personal version, the salutation is drawn only when a recipient name
                // is present.
                if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, paint);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8, 24, paint);
                    } else {
                        canvas.drawText(rHeading, 8, 27, paint);
                    }
                }
                nameBaseline = bounds.height();
            }
            if (!receiverName.equalsIgnoreCase("") || !receiverName.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(tHeading);
                if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
                    paint.setColor(Color.WHITE);//set color of text
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setTextSize(22);//set text size
                paint.setStyle(Paint.Style.FILL);
                paint.setFakeBoldText(true);//set text as Bold
                Rect bounds = new Rect();
                paint.getTextBounds(rHeading, 0, rHeading.length(), bounds);
                paint.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);//get center position of x
                // If Dear measures 16 px tall, the name baseline becomes 16 + 35 = 51.
                if (rHeading.equalsIgnoreCase("Dear")) {
                    nameBaseline += 35;
                } else {
                    nameBaseline += 34;
                }
                canvas.drawText(receiverName, 8, nameBaseline, paint);
            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // formatAddressContent sets printImage, and overlayContent, which runs after it,
            // replaces that value.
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
        Bitmap result = overlayContent(newSrc, logo);
        Bitmap headerLogo = null;
        try {
            headerLogo = getHeaderLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (headerV && null != headerLogo) {
            result = overlayHeaderContent(result, headerLogo);
        }
        return result;
    }

    /**
     * Lays the footer out from the bottom up: the website near the bottom edge, then email,
     * mobile, designation and name above it, all drawn left-aligned at x = 125. Each baseline is
     * its line's measured height plus padding above the running yLast, and yLast then moves 3 px
     * higher. An empty email, mobile, designation or name is skipped and drawn at baseline 0 as an
     * empty string.
     */
    public Canvas formatAddressContent(Canvas canvas, String address, String fontSize, String color, int
            startWidth, int endWidth) {

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface tHeading = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }
        // Same reference comparison as in formatAddressPersonal. Callers pass the literal BIG, so
        // 19 px is the measuring size.
        if (fontSize == "BIG") {
            textPaint.setTextSize(19);
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextSize(14);
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        textPaint.setStyle(Paint.Style.FILL);
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            textPaint.setShadowLayer(0, 0, 0, Color.WHITE);
        } else {
            textPaint.setShadowLayer(0, 0, 0, Color.BLACK);
        }
        textPaint.setTypeface(tf);
        textPaint.setTextAlign(Paint.Align.LEFT);

        int canvasWidth = canvas.getWidth();
        Log.e("ForAdd Can Width :", "" + canvasWidth);
        int canvasHeight = canvas.getHeight();

        Log.e("ForAdd Can Height :", "" + canvasHeight);
        int name1 = textFullName.length();
        String twidth = Integer.toString(canvasWidth);

        int websiteGap = 5;
        int emailPadding = 2;
        int lineGap = 3;
        int linePadding = 3;
        // Worked example with a 600px canvas, 14px lines and a 16px name. The website baseline
        // websiteY is 594 and yLast 591; emailY is 575 (yLast 572); mobileY is 555 (yLast 552);
        // designationY is 535 (yLast 532); nameY is 513 (yLast 497); printImage is 495.
        int websiteY = canvasHeight - 1;
        Log.e("Height Global :", "" + websiteY);
        // An empty website becomes a single space stored in the field, so the bottom line still
        // takes its place even with nothing to show.
        if (rWebsite.length() == 0) {
            rWebsite = " ";
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(rWebsite, 0, rWebsite.length(), bounds);
        int websiteHeight = bounds.height();
        int websiteWidth = bounds.width();
        // lines are stacked upwards from the bottom, starting with the website
        websiteY = websiteY - websiteGap;
        int yLast = websiteY - lineGap;
        Log.e("Height Global Email :", "" + yLast);
        int emailY = 0;
        if (email.length() > 0) {
            Rect bounds1 = new Rect();
            textPaint.getTextBounds(email, 0, email.length(), bounds1);
            int textHeight = bounds1.height();
            int textWidth = bounds1.width();
            // Email uses 2 px of padding, while the lines above it use 3 px.
            emailY = yLast - (textHeight + emailPadding);
            yLast = emailY - lineGap;
            Log.e("Height Global Email :", "" + yLast);
        }
        int mobileY = 0;
        if (mob.length() > 0) {
            Rect bounds1 = new Rect();
            textPaint.getTextBounds(mob, 0, mob.length(), bounds1);
            int textHeight = bounds1.height();
            int textWidth = bounds1.width();
            mobileY = yLast - (textHeight + linePadding);
            yLast = mobileY - lineGap;
            Log.e("Height Global Mobile :", "" + yLast);
        }
        int designationY = 0;
        if (subHeading.length() > 0) {
            Rect bounds1 = new Rect();
            textPaint.getTextBounds(subHeading, 0, subHeading.length(), bounds1);
            int textHeight = bounds1.height();
            int textWidth = bounds1.width();
            designationY = yLast - (textHeight + linePadding);
            yLast = designationY - lineGap;
            Log.e("Height Global SubHeading :", "" + yLast);
        }
        int nameY = 0;
        if (textFullName.length() > 0) {
            Rect bounds1 = new Rect();
            textPaint.getTextBounds(textFullName, 0, textFullName.length(), bounds1);
            int textHeight = bounds1.height();
            int textWidth = bounds1.width();
            nameY = yLast - (textHeight + linePadding);
            // The name moves yLast up by its own height instead of the 3 px gap, so printImage
            // ends up 2 px above the top of the name text.
            yLast = nameY - textHeight;
            Log.e("Height Global FullName :", "" + yLast);
        }
        printImage = yLast - 2;
        Log.e("Last Height Global :", "" + yLast);
        Log.e("Print Image :", "" + printImage);
        if (email.length() > textFullName.length() && email.length() > mob.length() && email.length() > subHeading.length()) {
            email.length();
        } else if (email.length() == subHeading.length() && email.length() > textFullName.length() && email.length() > mob.length()) {
            email.length();
        } else if (email.length() == textFullName.length() && email.length() > subHeading.length() && email.length() > mob.length()) {
            email.length();
        } else if (email.length() == mob.length() && email.length() > subHeading.length()) {
            email.length();
        }
        if (textFullName.length() > email.length() && textFullName.length() > mob.length() && textFullName.length() > subHeading.length()) {
            textFullName.length();
        } else if (textFullName.length() == mob.length() && textFullName.length() > email.length() && textFullName.length() > subHeading.length()) {
            textFullName.length();
        } else if (textFullName.length() == subHeading.length() && textFullName.length() > email.length()) {
            textFullName.length();
        }
        if (mob.length() > email.length() && mob.length() > textFullName.length() && mob.length() > subHeading.length()) {
            mob.length();
        } else if (mob.length() == subHeading.length() && mob.length() > email.length()) {
            mob.length();
        }
        if (subHeading.length() > email.length() && subHeading.length() > textFullName.length()) {
            subHeading.length();
        }
        // Measured at 19 px but drawn at 18 px bold. The name is then drawn at 22 px in tHeading
        // and keeps the bold flag.
        textPaint.setTextSize(18);
        textPaint.setFakeBoldText(true);
        canvas.drawText(rWebsite, 125, websiteY, textPaint);
        canvas.drawText(email, 125, emailY, textPaint);
        canvas.drawText(mob, 125, mobileY, textPaint);
        canvas.drawText(subHeading, 125, designationY, textPaint);
        textPaint.setTypeface(tHeading);
        textPaint.setTextSize(22);
        canvas.drawText(textFullName, 125, nameY, textPaint);
        return canvas;
    }

    /**
     * Uses the profile footer image or the logo.png asset, scaled to 100 × 95.
     * addBorderToBitmapContent recycles the result, so it must not be kept.
     */
    private Bitmap getLogoContent() throws IOException {
        Bitmap logo = bitmapLogo;
        if (logo == null) {
            AssetManager assetManager = context.getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open("logo.png");
                logo = BitmapFactory.decodeStream(istr);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (istr != null) {
                    istr.close();
                }
            }
        }
        return getResizedBitmapContent(logo, 100, 95);
    }

    /**
     * Uses the profile header image or the ic_lic.png asset, scaled to 120 × 52. It is drawn as
     * is, with no frame and no recycling.
     */
    private Bitmap getHeaderLogoContent() throws IOException {
        Bitmap header = bitmapHeader;
        if (header == null) {
            AssetManager assetManager = context.getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open("ic_lic.png");
                header = BitmapFactory.decodeStream(istr);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (istr != null) {
                    istr.close();
                }
            }
        }
        return getResizedBitmapContent(header, 120, 52);
    }

    /**
     * Same filtered scaling as getResizedBitmapPersonal, used for the content-sized images.
     */
    public Bitmap getResizedBitmapContent(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * The framed logo is 104 × 99 after a 2 px border on each side. y = height − 103 leaves 4 px
     * below it, so a card 1350 px tall puts it at y = 1247. x is width / 56.
     */
    private Bitmap overlayContent(Bitmap bmp1, Bitmap bmp2) {
        int width = bmp1.getWidth();
        int height = bmp1.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888; // see other conf types
        Rect rect = new Rect();
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int xPosF = canvas.getWidth() / 56;
        int yPosF = (canvas.getHeight() / 2);
        Bitmap b1;
        if (mPColor.equalsIgnoreCase(Constant.WHITE)) {
            b1 = addBorderToBitmapContent(bmp2, 2, Color.WHITE);
        } else {
            b1 = addBorderToBitmapContent(bmp2, 2, Color.BLACK);
        }
        int height_require = bmp1.getHeight() - 103;
        printImage = height_require;
        canvas.drawBitmap(b1, xPosF, height_require, null);

        return bmOverlay;
    }


    /**
     * Frames the bitmap with a square stroke borderWidth wide, centred on a rectangle inset by
     * half of it, so the stroke runs from the output edge to borderWidth inward. The bitmap drawn
     * at (borderWidth, borderWidth) sits just inside it. With 2, the inset is 1, the stroke covers
     * 0–2 px, and the image starts at 2 px. borderWidth / 2 is integer division, so an odd width
     * loses half a pixel of inset.
     */
    protected Bitmap addBorderToBitmapContent(Bitmap bitmap, int borderWidth, int color) {
        int totwidth = bitmap.getWidth() + 2 * borderWidth;
        int totborder = 2 * borderWidth;

        Bitmap output = Bitmap.createBitmap(totwidth, bitmap.getHeight() + 2 * borderWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        canvas.drawRect(new Rect(borderWidth / 2, borderWidth / 2, canvas.getWidth() - borderWidth / 2, canvas.getHeight() - borderWidth / 2), paint);
        canvas.drawBitmap(bitmap, (float) borderWidth, (float) borderWidth, null);
        // The input is recycled, so the caller's scaled logo cannot be used after this call.
        bitmap.recycle();
        return output;
    }

    /**
     * Places the header at a fixed x of 325 whatever the card's width, 7 px down for Dear and 5 px
     * for any other heading.
     */
    private Bitmap overlayHeaderContent(Bitmap bmp1, Bitmap bmp2) {
        int width = bmp1.getWidth();
        int height = bmp1.getHeight();
        Rect rect = new Rect();
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        int xPosF1 = canvas.getWidth() / 5;
        int yPosFR = (rHeading.equalsIgnoreCase("Dear")) ? 7 : 5;
        canvas.drawBitmap(bmp2, 325, yPosFR, null);
        return bmOverlay;
    }


    /**
     * Adds a faint diagonal watermark of the name and first mobile across the middle, plus a
     * vertical copy near the side, on a new bitmap of the same size and config. GetImageFormpath
     * applies it to every submenu except Birthday.
     */
    private Bitmap ProcessingBitmap(Bitmap resource) {
        String firstMobile = "", ph2 = "";
        // mob may hold "first / second", as built in RetriveData, and only the part before the
        // first "/" is used. With "A / B", mobileParts[0] is "A " including its trailing space,
        // so watermarkText becomes textFullName + " : A ".
        if (mob.contains("/")) {
            String[] mobileParts = mob.split("/");
            firstMobile = mobileParts[0];
        } else {
            firstMobile = mob;
        }

        Bitmap newSrc = null;
        Bitmap.Config mConfig;
        mConfig = resource.getConfig();
        if (mConfig == null)
            mConfig = Bitmap.Config.ARGB_8888;
        newSrc = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), mConfig);
        Canvas canvas = new Canvas(newSrc);
        canvas.drawBitmap(resource, 0, 0, null);
        // A null textFullName or firstMobile is written as the text "null".
        String watermarkText = textFullName + " : " + firstMobile;
        if (watermarkText != null) {
            // density converts dp to pixels: 1 on a baseline screen, 3 on an
            // extra-extra-high-density one.
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of colour names, matched
            // without regard to case. Any other mPColor makes it throw IllegalArgumentException.
            textPaint.setColor(Color.parseColor(mPColor));
            // text size in pixels
            int textSize = (int) (10 * scale);
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(0.2f, 0.0f, 0.0f, Color.parseColor(mPColor));
            // setAlpha must come after setColor, because setColor replaces the alpha too. 30 out
            // of 255 is about 12% opacity.
            textPaint.setAlpha(30);
            // The layout is 8dp narrower than the canvas and centred, so x is half of that
            // margin. With a 1080px canvas at density 3, layoutWidth is 1056 and x is 12.
            int layoutWidth = canvas.getWidth() - (int) (8 * scale);
            // StaticLayout wraps the text within layoutWidth and centres each line. A spacing
            // multiplier of 1.0 with 0 extra keeps the natural line height, and includePad false
            // drops the font's extra top and bottom padding.
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            int width = textLayout.getWidth();
            int height = textLayout.getHeight();
            float x = (resource.getWidth() - layoutWidth) / 2;
            // y centres the text block vertically. The integer division happens before the float
            // conversion, so an odd difference loses half a pixel.
            float y = (resource.getHeight() - height) / 2;
            // For an image 1350 px tall and a 60 px layout, y = 645. save pairs with the restore
            // below, so the translate and rotate apply only to the centred block.
            canvas.save();
            // The translate shifts the block 60 px left and 50 px up from the centred spot.
            // rotate(-40) turns it 40 degrees counter-clockwise on screen, about (x + 350, y −
            // 350) in the translated coordinates.
            canvas.translate(x - 60, y - 50);
            canvas.rotate(-40, x + 350, y - 350);
            textLayout.draw(canvas);
            // restore undoes the translate and rotate, so the side text starts from the
            // untransformed canvas.
            canvas.restore();

            // The side text uses mPColor with no extra alpha and a fixed 15 px size that is not
            // scaled by density.
            Paint sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sidePaint.setColor(Color.parseColor(mPColor));
            sidePaint.setTextSize(15);//set text size
            sidePaint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            sidePaint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            // This rotation is never restored. The canvas is local and discarded when the method
            // returns, so nothing else sees it.
            canvas.rotate(-90, x + 450, y - 505);

            // Drawn at x = −80, with the baseline at the text's measured height in the rotated
            // frame, so the line runs vertically along the image.
            canvas.drawText(watermarkText, -80, bounds.height(), sidePaint);
        }
        return newSrc;
    }

    /**
     * Variant watermark: one horizontal, centred block at 8 dp, moved 50 px left and 100 px up,
     * with a dark grey shadow offset 1 px right and down. The layout is narrower than the canvas
     * by textSize, so x works out to textSize / 2: at density 2, textSize is 16 and x is 8.
     */
    private Bitmap ProcessingBitmap1(Bitmap resource) {
        String firstMobile = "", ph2 = "";
        if (mob.contains("/")) {
            String[] mobileParts = mob.split("/");
            firstMobile = mobileParts[0];
        } else {
            firstMobile = mob;
        }

        Bitmap newSrc = null;
        Bitmap.Config mConfig;
        mConfig = resource.getConfig();
        if (mConfig == null)
            mConfig = Bitmap.Config.ARGB_8888;
        newSrc = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), mConfig);
        Canvas canvas = new Canvas(newSrc);
        canvas.drawBitmap(resource, 0, 0, null);
        String watermarkText = textFullName + " : " + firstMobile;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor(mPColor));
            // text size in pixels
            int textSize = (int) (8 * scale);
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(0.2F, 1F, 1F, Color.DKGRAY);
            textPaint.setAlpha(30);
            StaticLayout textLayout = new StaticLayout(watermarkText, textPaint, canvas.getWidth() - textSize, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            int width = textLayout.getWidth();
            int height = textLayout.getHeight();
            float x = (resource.getWidth() - (canvas.getWidth() - textSize)) / 2;
            float y = (resource.getHeight() - height) / 2;
            canvas.save();
            canvas.translate(x - 50, y - 100);
            textLayout.draw(canvas);
            canvas.restore();
        }

        return newSrc;
    }


    /**
     * Simplest variant: one line of 8 dp text at alpha 40, drawn at x = 20 with its baseline 550
     * px plus the text height from the top. There is no wrapping, so long text runs off the right
     * edge.
     */
    private Bitmap ProcessingBitmap2(Bitmap resource) {
        String firstMobile = "", ph2 = "";
        if (mob.contains("/")) {
            String[] mobileParts = mob.split("/");
            firstMobile = mobileParts[0];
        } else {
            firstMobile = mob;
        }
        Bitmap newSrc = null;
        Bitmap.Config mConfig;
        mConfig = resource.getConfig();
        if (mConfig == null)
            mConfig = Bitmap.Config.ARGB_8888;
        newSrc = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), mConfig);
        Canvas canvas = new Canvas(newSrc);
        canvas.drawBitmap(resource, 0, 0, null);
        String watermarkText = textFullName + " : " + firstMobile;
        if (watermarkText != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor(mPColor));
            paint.setTextSize((int) (8 * scale));//set text size
            paint.setAlpha(40);
            paint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            paint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            canvas.drawText(watermarkText, 20, bounds.height() + 550, paint);
        }
        return newSrc;
    }

    /**
     * Loads the saved profile into the footer fields and profile images, then looks up the image
     * Realm. The profile work is in the constructor, which runs on the thread that creates the
     * task, so those fields are set before execute is called. doInBackground only fetches the
     * Realm instance.
     */
    class RetriveData extends AsyncTask<Void, Void, Void> {

        String subMenuId;
        ArrayList<ImageViewRealmModel> realmModelArrayLst;

        RetriveData(String subMenuId, ArrayList<ImageViewRealmModel> realmModelArrayLst) {
            this.subMenuId = subMenuId;
            this.realmModelArrayLst = realmModelArrayLst;
            // getDetail looks up the profile by the first name of the first stored customer
            // record. hasDetail is checked first, so an empty result is never indexed.
            detailRealms = ProfileRealmController.with(App.getInstance()).getCustomerDetails();
            custRealm = ProfileRealmController.with(App.getInstance());
            if (custRealm.hasDetail()) {
                ProfileData profile = ProfileRealmController.with(App.getInstance()).getDetail(detailRealms.get(0).getFirstName());
                textFullName = profile.getFirstName();
                subHeading = profile.getDesignation();
                // A second mobile is appended only when it is present and not the text 0. For
                // example, 111 and 222 give 111 / 222.
                if (null != profile.getMobile2() && !profile.getMobile2().equals("0")) {
                    mob = profile.getMobile();
                    mob += " / " + profile.getMobile2();
                } else {
                    mob = profile.getMobile();
                }
                email = profile.getEmail();
                rWebsite = profile.getWebsite();
                // The images are stored as byte arrays. decodeByteArray returns null for bytes it
                // cannot decode, and the logo and header getters then use their assets.
                if (profile.getFooterImage() != null) {
                    bitmapLogo = BitmapFactory.decodeByteArray(profile.getFooterImage(), 0, profile.getFooterImage().length);
                }
                if (profile.getHeaderImage() != null) {
                    bitmapHeader = BitmapFactory.decodeByteArray(profile.getHeaderImage(), 0, profile.getHeaderImage().length);
                }
                isProfieDetailAvailable = true;
            } else {
                // Without a profile, the footer fields keep their initial strings and every tap
                // ends in the profile toast.
                isProfieDetailAvailable = false;
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the task's worker thread. The result is stored in the adapter's realm field.
            realm = ImageRealmController.with(App.getInstance()).getRealm();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Downloads and decodes the image at the given url on a worker thread. Back on the main
     * thread, it renders the bitmap with ProcessingBitmapNewPersonal, without the watermark step
     * that GetImageFormpath adds. After storage permission is granted, it routes the card to
     * intentGreetingImage or intentImage.
     */
    private class GetImageFormURL extends AsyncTask<String, Void, Bitmap> {

        int position;
        String urlDisplay;
        Bitmap bitmap = null;

        GetImageFormURL(int position) {
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            urlDisplay = urls[0];


            InputStream in = null;
            try {
                in = new URL(urls[0]).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                Util.closeQuietly(in);
            }
            return bitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap, from any download or decode failure, ends with the generic error
            // toast and no rendering.
            if (bitmap == null) {
                Util.showToast(Constant.Some_thing_went_wrong, context);
                return;
            }
            // Rendering runs here in onPostExecute, on the main thread.
            final Bitmap newbmp = ProcessingBitmapNewPersonal(bitmap);
            // Reads clickPosition, the field set by the latest tap, not this task's position. Both
            // arms of the isContent test choose the same way, and intentGreetingImage and
            // intentImage check isContent again themselves.
            if (localRowDataArrLst.get(clickPosition).isContent()) {
                if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                    if (null != newbmp) {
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
                                                    Intent intent = new Intent();
                                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
                } else {
                    // Any other parentID is routed through intentImage.
                    if (null != newbmp) {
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
                                                    Intent intent = new Intent();
                                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
            } else {
                // Non-content rows make the same choice between intentGreetingImage and
                // intentImage.
                if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                    if (null != newbmp) {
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
                                                    Intent intent = new Intent();
                                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
                } else {
                    if (null != newbmp) {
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
                                                    Intent intent = new Intent();
                                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
    }

    /**
     * Offline binding. Nothing runs in the background; onPostExecute, on the main thread, sets the
     * heading and decodes the row's saved imagePath into the holder.
     */
    class LocalRetriveDataTask extends AsyncTask<Void, Void, Void> {
        Realm realm;
        RealmResults<ImageViewRealmModel> realmResults;
        int pos;

        RecentUpdateAdapter<T>.ViewHolder viewHolder;

        LocalRetriveDataTask(String subMenuId, String language, int pos, RecentUpdateAdapter<T>.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            this.pos = pos;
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

            // An empty list skips the update. Otherwise pos must still be within the list.
            if (localRowDataArrLst.size() != 0) {

                viewHolder.tvHeading.setText(localRowDataArrLst.get(pos).getHeadingName());
                String imgUrl = localRowDataArrLst.get(pos).getImagePath();
                viewHolder.tvHeading.setText(localRowDataArrLst.get(pos).getHeadingName());
                // Decodes at full size on the main thread. decodeFile returns null for a missing
                // or unreadable file, and setImageBitmap(null) then clears the image.
                Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
                viewHolder.img.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Shows a progress dialog, downloads strings[0] into the cache folder under the name
     * strings[1], then offers the file to a PDF viewer. Call it as execute(url, name); with fewer
     * than two arguments, doInBackground throws ArrayIndexOutOfBoundsException.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        String pdfName = "";

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            pdfName = strings[1];

            String cacheDir = context.getCacheDir().toString();
            File folder = new File(cacheDir, FOLDER);
            // mkdir returns false if the folder already exists. createNewFile likewise leaves an
            // existing file alone, and downloadFile then writes over it.
            folder.mkdir();
            File pdfFile = new File(folder, pdfName);

            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The error flags are set inside this call, on the worker thread, and onPostExecute
            // reads them after it.
            downloadFile(fileUrl, pdfFile);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // On failure only the message from downloadFile is shown, and no viewer is started.
            if(doesErrorExist){
                Util.showToast(errorMsg,context);
            }else {
                try {
                    File pdfFile = new File(context.getCacheDir().getPath() + "/" + FOLDER + "/" + pdfName);
                    Uri path;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = FileProvider.getUriForFile(context, "com.bimagyan.fileprovider", pdfFile);
                        Log.d("HERE!!", path.toString());
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, "application/pdf");
                        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the
                        // user leaves it.
                        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(pdfIntent);
                    } else {
                        Uri uri = Uri.fromFile(pdfFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(intent);
                    }

                } catch (ActivityNotFoundException e) {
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
            // Shown on the main thread before doInBackground starts and dismissed in
            // onPostExecute, whether or not the download succeeded.
            progressDialog = ProgressDialog.show(context, "Please Wait !!!", "Downloading File From Server");
        }
    }
}
