package com.quaridor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.App;
import com.quaridor.bimagyan.FrameActivity;
import com.quaridor.bimagyan.FullImageActivity;
import com.quaridor.bimagyan.SmartFullImageActivity;
import com.quaridor.model.CustomerDetailRealm;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.ImageViewModel;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.realm.CustomerRealmController;
import com.quaridor.realm.ImageRealmController;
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
import io.realm.RealmResults;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements Filterable so a search can narrow the rows; the adapter's count and bindings follow
 * filteredArray, which after construction only the filter's publishResults reassigns.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> implements Filterable {
    /**
     * dashBoardOptions is the complete list the filter searches. filteredArray starts as the very
     * same list object, so until a filter runs, changes made to the caller's list show in both.
     */
    private ArrayList<ImageViewModel.Data> dashBoardOptions, filteredArray;
    private Context context;
    private Activity activity;
    /**
     * parentID chooses what a tap does and, together with subMenuID, which viewer activity opens;
     * subMenuID also picks the stored rows used offline.
     */
    private int parentID, subMenuID;
    private ImageView img;
    /**
     * Colour name for drawn text: a case-insensitive match with Constant.WHITE paints white,
     * anything else black. Every bind overwrites it, so it holds the last bound row's colour until
     * a dialog's OK handler sets the tapped row's colour.
     */
    private String mPColor = "Black";
    /**
     * Text typed into the prompt. The drawing methods draw the heading and the receiver line only
     * when it is non-empty, and the My_Content tap clears it so those lines are left off.
     */
    private String receiverName = "";
    /**
     * First line of the profile block, drawn by formatAddressPersonal above the full name.
     */
    private String regards = "With Best Regards,";
    /**
     * textFullName, subHeading, mob, email and rWebsite are the profile lines drawn onto images.
     * setRealm overwrites them when a stored profile exists, and the tap path reaches the drawing
     * code only when isProfieDetailAvailable is true, that is after that overwrite.
     */
    private String textFullName = "textFullName";
    private String subHeading = "subHeading";
    private String mob = "mob";
    private String email = "email";
    private CustomerDetails customerDetails = new CustomerDetails();
    /**
     * Y coordinate at which the logo was last placed; overlayPersonal, overlayContent and
     * formatAddressContent assign it.
     */
    private int printImage = 0;
    private String rWebsite = "website";
    /**
     * Static, so the salutation and the last receiver name survive across adapter instances; rName
     * pre-fills the prompt's name field, and rHeading picks the heading text and its baseline when
     * images are drawn.
     */
    private static String rHeading, rName;
    private ArrayAdapter<CharSequence> arrayHeading;
    /**
     * Header and logo decoded from the stored profile's header and footer images. When either is
     * null, the header and logo getters load ic_lic.png or logo.png from assets instead.
     */
    private Bitmap bitmapHeader, bitmapLogo;
    /**
     * Static state of the header checkbox: it pre-checks the box in the next prompt and decides
     * whether the header image is overlaid.
     */
    private static boolean headerV;
    /**
     * thefile and the two stream fields below are shared by every bindView callback and are
     * reassigned on each image load.
     */
    private File thefile;
    List<byte[]> listByte = new ArrayList<>();
    private Boolean isProfieDetailAvailable = false;
    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;
    URL url;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the latest tap's target
     * strongly until its callback runs; a newer tap replaces it.
     */
    private Target imageTarget;
    private TextView tvHeading;

    /**
     * The constructor sets this from ImageRealmController, and onCreateViewHolder replaces it with
     * CustomerRealmController's realm; the queries and write transactions in binding use whichever
     * instance was assigned last.
     */
    private Realm realm;

    /**
     * Keeps the caller's list without copying it. activity is the host for the Dexter permission
     * checks, while context serves inflation, assets, file paths and starting activities.
     */
    public ImageAdapter(Context context, ArrayList<ImageViewModel.Data> dashBoardOptions, Activity activity, int parentID, int subMenuID) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
        this.activity = activity;
        this.parentID = parentID;
        this.subMenuID = subMenuID;

        filteredArray = dashBoardOptions;


        realm = ImageRealmController.with(activity).getRealm();
        ImageRealmController.with(activity).refresh();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageview_row, parent, false);
        // This class reloads profile details here, once per created holder rather than on each
        // bind, and swaps the realm that later binds use.
        realm = CustomerRealmController.with(App.getInstance()).getRealm();
        setRealm(CustomerRealmController.with(App.getInstance()).getCustomerDetails());
        return new ViewHolder(view);
    }

    /**
     * Copies the stored customer detail into the profile fields and sets isProfieDetailAvailable,
     * the gate for personalising images. The detail is looked up by the first name of
     * results.get(0), so results must hold a row whenever hasDetail reports true. The full name
     * joins first, middle and last with single spaces, so an empty middle name gives two spaces,
     * as in "First  Last".
     */
    public void setRealm(final RealmResults<CustomerDetailRealm> results) {
        if (CustomerRealmController.with(App.getInstance()).hasDetail()) {
            final CustomerDetailRealm customerDetailRealm = CustomerRealmController.with(App.getInstance()).getDetail(results.get(0).getFirstName());
            textFullName = customerDetailRealm.getFirstName() + " " + customerDetailRealm.getMiddleName() + " " + customerDetailRealm.getLastName();
            subHeading = customerDetailRealm.getDesignation();
            mob = customerDetailRealm.getMobile();
            email = customerDetailRealm.getEmail();
            rWebsite = customerDetailRealm.getWebsite();
            // decodeByteArray returns null for bytes that don't decode, which leaves the getters
            // to fall back to their asset images. The footer image becomes the logo.
            bitmapHeader = BitmapFactory.decodeByteArray(customerDetailRealm.getHeaderImage(), 0, customerDetailRealm.getHeaderImage().length);
            bitmapLogo = BitmapFactory.decodeByteArray(customerDetailRealm.getFooterImage(), 0, customerDetailRealm.getFooterImage().length);
            isProfieDetailAvailable = true;
        } else {
            // Only the flag is cleared; profile strings and bitmaps from an earlier successful
            // load stay in their fields.
            isProfieDetailAvailable = false;
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int dposition) {
        final ImageViewModel.Data data = filteredArray.get(dposition);
        // Only spaces are encoded, so "img/new year.jpg" becomes "img/new%20year.jpg". That one
        // string is the Realm key and the Picasso URL, and bindView builds the same string for the
        // file path.
        final String imgUrl = "" + filteredArray.get(dposition).getSaudiovideopath().replace(" ", "%20");
        // Stored per bind for the drawing code, which reads the field rather than a parameter.
        mPColor = filteredArray.get(dposition).getColor();
        // Online rows load from the network and are stored; offline rows show only what an earlier
        // online bind stored.
        if (Util.isNetworkEnabled(context)) {


            // A URL that is stored already keeps its row, so a rebind adds none.
            ImageViewRealmModel imageViewRealmModel = realm.where(ImageViewRealmModel.class).equalTo("saudiovideopath", imgUrl).findFirst();
            if (imageViewRealmModel == null) {
                imageViewRealmModel = new ImageViewRealmModel();
                // The id is the number of images stored before this insert, so ids run 0, 1, 2,
                // ... in insert order. With 5 rows stored, the new row gets 5.
                imageViewRealmModel.setContent_id(ImageRealmController.getInstance().getImages().size());
                imageViewRealmModel.setHeading_name(filteredArray.get(dposition).getHeading_name());
                imageViewRealmModel.setSaudiovideopath(imgUrl);
                imageViewRealmModel.setEdate(filteredArray.get(dposition).getEdate());
                // copyToRealm must run inside a write transaction. The managed copy it returns is
                // kept, so setImgByte and setIsSave in bindView change the stored row.
                realm.beginTransaction();
                imageViewRealmModel = realm.copyToRealm(imageViewRealmModel);
                realm.commitTransaction();
            }

            try {
                // Any exception from bindView is printed and the row is left as it was, so one bad
                // item does not stop the rest of the list from binding.
                holder.bindView(dposition, holder, imageViewRealmModel);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline rows come from the submenu's stored results and are matched by position, not
            // by URL, so a row shows the stored image at the same index.
            setRealm(ImageRealmController.with(App.getInstance()).getSubImage(subMenuID), holder, dposition);
        }
        // A new listener is set on each bind; it captures this bind's position and imgUrl, so a
        // tap acts on the row as it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                // These four parents ask for a receiver name before the image is personalised;
                // after drawing, onPostExecute opens FullImageActivity or SmartFullImageActivity
                // for them through intentImage.
                if (parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {

                    LayoutInflater li = LayoutInflater.from(context);
                    // Inflated with a null parent because the view becomes the dialog's content,
                    // not a child of the list.
                    View promptsView = li.inflate(R.layout.prompt_name, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptsView);
                    arrayHeading = ArrayAdapter.createFromResource(context,
                            R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    final EditText input = promptsView.findViewById(R.id.userInput);
                    final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);

                    // The box starts in the state chosen at the last OK, carried in the static
                    // headerV.
                    final CheckBox chkHeader = promptsView.findViewById(R.id.checkHeader);
                    if (headerV) {
                        chkHeader.setChecked(true);
                    } else {
                        chkHeader.setChecked(false);
                    }
                    // The last receiver name is pre-filled. Its normal 15 sp style is set here
                    // because the watcher below is added after setText and does not fire for this
                    // text.
                    if (rName != null) {
                        if (!rName.isEmpty()) {
                            input.setText(rName);
                            input.setTypeface(null, Typeface.NORMAL);
                            input.setTextSize(15);
                        }
                    }
                    // Empty fields show italic 12 sp text and filled ones normal 15 sp text. The
                    // style switches on every change, so clearing the field brings back the italic
                    // style.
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

                    // The same style switch for the name field.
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
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Taken from the tapped row at OK time, since binding other
                                    // rows may have overwritten the shared field while the dialog
                                    // was open.
                                    mPColor = filteredArray.get(dposition).getColor();
                                    receiverName = input.getText().toString();
                                    // rName outlives this adapter and pre-fills the next prompt.
                                    rName = receiverName;
                                    // A salutation of "Other" is replaced by the typed text, and
                                    // any other value of rHeading is kept. Once replaced, the
                                    // value is no longer "Other", so the next OK keeps it.
                                    if ("Other".equalsIgnoreCase(rHeading)) {
                                        rHeading = userSalutation.getText().toString();
                                    }

                                    if (chkHeader.isChecked()) {
                                        headerV = true;
                                    } else {
                                        headerV = false;
                                    }

                                    // This load checks that the URL loads. The bitmap Picasso
                                    // returns is not passed on: on success a separate task
                                    // downloads and decodes the image again for drawing.
                                    Picasso.with(context).load(imgUrl).into(imageTarget = new Target() {
                                        @Override
                                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {


                                            // Without a stored profile nothing is drawn; a toast
                                            // asks for the profile instead.
                                            if (isProfieDetailAvailable) {
                                                new GetImageFormURL().execute(imgUrl);
                                            } else {
                                                Util.showToast("Please fill profile detail before going ahead", context);
                                            }

                                        }

                                        @Override
                                        public void onBitmapFailed(Drawable errorDrawable) {
                                            Log.d("onBitmapFailed", errorDrawable.toString());

                                        }

                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                                            if (placeHolderDrawable != null) Log.d("onPrepareLoad", placeHolderDrawable.toString());

                                        }
                                    });
                                }
                            })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel leaves receiverName, rName, rHeading and
                                            // headerV as they were.
                                            dialog.cancel();
                                        }
                                    });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                }
                // Personalized greetings use the same prompt as above. After drawing,
                // onPostExecute sends them to FrameActivity through intentGreetingImage instead of
                // to a full-image viewer.
                if (parentID == Constant.Personalized_Greetings_ID) {

                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.prompt_name, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(promptsView);
                    arrayHeading = ArrayAdapter.createFromResource(context,
                            R.array.recepient_Heading, android.R.layout.simple_spinner_item);
                    arrayHeading
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    final EditText input = promptsView.findViewById(R.id.userInput);
                    final EditText userSalutation = promptsView.findViewById(R.id.userSalutation);

                    final CheckBox chkHeader = promptsView.findViewById(R.id.checkHeader);
                    if (headerV) {
                        chkHeader.setChecked(true);
                    } else {
                        chkHeader.setChecked(false);
                    }
                    if (rName != null) {
                        if (!rName.isEmpty()) {
                            input.setText(rName);
                            input.setTypeface(null, Typeface.NORMAL);
                            input.setTextSize(15);
                        }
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
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    mPColor = filteredArray.get(dposition).getColor();
                                    receiverName = input.getText().toString();
                                    rName = receiverName;
                                    if ("Other".equalsIgnoreCase(rHeading)) {
                                        rHeading = userSalutation.getText().toString();
                                    }

                                    if (chkHeader.isChecked()) {
                                        headerV = true;
                                    } else {
                                        headerV = false;
                                    }

                                    Picasso.with(context).load(imgUrl).into(imageTarget = new Target() {
                                        @Override
                                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {


                                            if (isProfieDetailAvailable) {
                                                new GetImageFormURL().execute(imgUrl);
                                            } else {
                                                Util.showToast("Please fill profile detail before going ahead", context);
                                            }

                                        }

                                        @Override
                                        public void onBitmapFailed(Drawable errorDrawable) {
                                            Log.d("onBitmapFailed", errorDrawable.toString());

                                        }

                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                                            if (placeHolderDrawable != null) Log.d("onPrepareLoad", placeHolderDrawable.toString());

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

                    // My content skips the prompt. Clearing receiverName and rHeading drops the
                    // heading and receiver lines, and headerV false drops the header overlay,
                    // which leaves the profile block and the logo. These are the statics, so the
                    // next prompt opens with the header box unchecked.
                    receiverName = "";
                    rHeading = "";
                    headerV = false;

                    Picasso.with(context).load(imgUrl).into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {


                            if (isProfieDetailAvailable) {
                                new GetImageFormURL().execute(imgUrl);
                            } else {
                                Util.showToast("Please fill profile detail before going ahead", context);
                            }

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            Log.d("onBitmapFailed", errorDrawable.toString());

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            if (placeHolderDrawable != null) Log.d("onPrepareLoad", placeHolderDrawable.toString());

                        }
                    });

                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so after a search, positions run over the matches only.
        return filteredArray.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it reads dashBoardOptions when filtering runs.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<ImageViewModel.Data> result;
                // An empty query restores the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    result = dashBoardOptions;
                } else {
                    ArrayList<ImageViewModel.Data> listFiltered = new ArrayList<>();
                    for (ImageViewModel.Data row : dashBoardOptions) {
                        // Case-insensitive substring match on the heading, so "year" matches
                        // "Happy New Year".
                        if (row.getHeading_name().toLowerCase().contains(charString.toLowerCase())) {
                            listFiltered.add(row);
                        }
                    }
                    // performFiltering runs on a worker thread, so only publishResults assigns
                    // filteredArray, on the main thread.
                    result = listFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering stores an ArrayList of rows in values in
                // both of its branches.
                filteredArray = (ArrayList<ImageViewModel.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the image and heading views of one row; its bind methods read the adapter's
     * filteredArray, realm and context directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView tvHeading;

        public ViewHolder(View itemView) {
            super(itemView);
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            img =
                    itemView.findViewById(R.id.img);
            tvHeading = itemView.findViewById(R.id.tvHeading);
        }

        /**
         * Shows the heading, then loads the image with Picasso. When the image arrives it is
         * shown, its bytes are saved into the managed Realm row with isSave set to 1, and a copy
         * is written under filesDir/Content at a path built from the URL.
         */
        public void bindView(int position, ViewHolder holder, final ImageViewRealmModel imageViewRealmModel) {
            // Rebuilt from filteredArray at this position, so it matches the imgUrl that
            // onBindViewHolder used as the Realm key.
            final String imgUrl = "" + filteredArray.get(position).getSaudiovideopath().replace(" ", "%20");
            tvHeading.setText(filteredArray.get(position).getHeading_name());

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Picasso delivers this callback on the main thread, where the Realm write
                    // below also runs.
                    img.setImageBitmap(bitmap);
                    // The row came from copyToRealm or findFirst, so it is managed and its setters
                    // need an open write transaction.
                    realm.beginTransaction();
                    imageViewRealmModel.setImgByte(Util.getBytes(bitmap));
                    imageViewRealmModel.setIsSave(1);
                    realm.commitTransaction();

                    inputfile = new ByteArrayInputStream(Util.getBytes(bitmap));


                    // Files go in a Content folder inside the app's private files directory,
                    // created on first use.
                    String filePath = context.getFilesDir().getAbsoluteFile() + File.separator + "Content";
                    File dirF = new File(filePath);

                    if (!dirF.exists())
                        dirF.mkdir();

                    // The URL string becomes a relative path under Content, because File(parent,
                    // child) joins the two even when the child starts with "/". Slashes in the URL
                    // become nested folders, which are created below once the path is known to
                    // stay inside Content.
                    thefile = new File(dirF, "/" + imgUrl);
                    // When the joined path resolves outside Content, for example through ".."
                    // segments, nothing is written and the callback ends; the image is still shown
                    // and saved in Realm.
                    if (!isInsideDirectory(dirF, thefile)) {
                        return;
                    }
                    thefile.getParentFile().mkdirs();
                    Log.e("Content File", "" + thefile.getAbsolutePath());
                    // An earlier copy of the same URL is deleted before the new bytes are written.
                    if (thefile.exists()) {
                        thefile.delete();
                    }
                    try {
                        outputfile = new FileOutputStream(thefile);
                        while (inputfile.read(Util.getBytes(bitmap)) > 0) {
                            outputfile.write(Util.getBytes(bitmap));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        Util.closeQuietly(outputfile);
                    }
                    Log.e("Write File", "" + thefile.getAbsolutePath());


                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) Log.d("onBitmapFailed", errorDrawable.toString());

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    if (placeHolderDrawable != null) Log.d("onPrepareLoad", placeHolderDrawable.toString());
                }
            };

            // Tagging the view with the target keeps a strong reference for as long as the view
            // holds this tag, since Picasso holds targets weakly; rebinding the view replaces the
            // tag.
            img.setTag(target);
            Picasso.with(context).load(imgUrl).into(target);
        }

        /**
         * Shows the heading and the stored bytes of one saved row; results is the submenu's result
         * set that the row came from.
         */
        public void bindViewOffline(int position, ImageViewRealmModel imageViewRealmModel, RealmResults<ImageViewRealmModel> results) {
            // The heading comes from the stored row, not from filteredArray, so offline rows show
            // the heading saved with the image.
            tvHeading.setText(imageViewRealmModel.getHeading_name());
            for (int i = 0; i < results.size(); i++) {
                // A row whose image this list never loaded has no bytes to show.
                if (imageViewRealmModel.getImgByte() != null)
                    img.setImageBitmap(Util.byteToBitmap(imageViewRealmModel.getImgByte()));

                tvHeading.setText(imageViewRealmModel.getHeading_name());
            }
        }
    }

    /**
     * Downloads and decodes the image off the main thread. Then, on the main thread, it draws the
     * personalisation, asks for storage permission and hands the result to intentGreetingImage or
     * intentImage. Each tap creates a new task, since an AsyncTask can be executed only once.
     */
    private class GetImageFormURL extends AsyncTask<String, Void, Bitmap> {
        Bitmap bitmap = null;

        @Override
        protected Bitmap doInBackground(String... urls) {
            String url = urls[0];
            try {
                // A plain URL stream, separate from Picasso's cache; the stream is closed in
                // finally even when decoding fails.
                InputStream in = new URL(urls[0]).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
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
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            final Bitmap newbmp;
            // A null download makes ProcessingBitmapNewPersonal fail on getConfig, catch the
            // failure and return null. The permission request below is then skipped, and the tap
            // shows nothing.
            newbmp = ProcessingBitmapNewPersonal(bitmap);
            // Personalized greetings and my content go to FrameActivity through
            // intentGreetingImage; every other parent goes to a full-image viewer through
            // intentImage.
            if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                if (newbmp != null) {
                    // Dexter checks WRITE_EXTERNAL_STORAGE and requests it if needed; the image is
                    // saved and opened only in onPermissionGranted.
                    Dexter.withActivity(activity)
                            .withPermission(WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                    Log.d("onPermissionGranted", "onPermissionGranted");
                                    intentGreetingImage(newbmp);


                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                                    // A plain denial ends the tap silently; only a permanent
                                    // denial shows this dialog, which offers the app's settings
                                    // screen.
                                    if (permissionDeniedResponse.isPermanentlyDenied()) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle("Permission Denied");
                                        alertDialog.setIcon(R.drawable.launcge_icon);

                                        alertDialog.setMessage("Please enable permission to access photos, media and files.");
                                        // The deprecated setButton fills the positive slot and
                                        // setButton2 the negative slot, so "No" and "Yes" take
                                        // those slots.
                                        alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });

                                        alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Opens the system details page for this package,
                                                // where the user can grant the permission by hand;
                                                // the tap is not retried afterwards.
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
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                    // Continuing lets the system permission prompt appear again
                                    // instead of showing a rationale.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();
                }
            } else {
                if (newbmp != null) {
                    // The same permission flow as above, ending in intentImage.
                    Dexter.withActivity(activity)
                            .withPermission(WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                    Log.d("onPermissionGranted", "onPermissionGranted");
                                    intentImage(newbmp);


                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                                    if (permissionDeniedResponse.isPermanentlyDenied()) {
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
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();
                }
            }
        }
    }


    /**
     * Saves the drawn image as Bima1.png in the app's cache directory and opens FrameActivity with
     * its file URI, the colour from mPColor and fixed extras. Each call replaces the previous
     * Bima1.png, so only the latest image is kept there.
     */
    private void intentGreetingImage(Bitmap newbmp) {
        File cachePath = new File(context.getCacheDir(), "Bima1.png");
        if (cachePath.exists()) {
            cachePath.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(cachePath); // overwrites this image every time
            // PNG is lossless, so the quality argument of 100 does not change the output.
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            String url = cachePath.getPath();
            try {

                if (parentID == Constant.Personalized_Greetings_ID || parentID == Constant.My_Content_ID) {
                    Uri contentUri = Uri.fromFile(cachePath);

                    // FrameActivity receives the URI as a string under Constant.IMAGE_URI, plus
                    // the row colour; the "ID" and "License" extras are fixed strings.
                    final Intent myIntent = new Intent(context, FrameActivity.class);
                    myIntent.putExtra(Constant.IMAGE_URI, contentUri.toString());
                    myIntent.putExtra("ID", "387");
                    myIntent.putExtra("Color", mPColor);
                    myIntent.putExtra("License", "Licence");
                    context.startActivity(myIntent);

                } else {
                    Uri uri = Uri.fromFile(new File(context.getFilesDir(), "Bima1.png"));

                    if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {

                                if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {

                                    final Intent myIntent = new Intent(context, SmartFullImageActivity.class);
                                    myIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                                    context.startActivity(myIntent);

                                } else {
                                    final Intent myIntent = new Intent(context, FullImageActivity.class);
                                    myIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                                    context.startActivity(myIntent);
                                }

                    } else {
                        final Intent myIntent = new Intent(context, FullImageActivity.class);
                        myIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                        context.startActivity(myIntent);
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
     * Saves the drawn image as Bima1.png at the root of external storage, the location that
     * WRITE_EXTERNAL_STORAGE covers, and opens a full-image viewer on its file URI.
     */
    private void intentImage(Bitmap newbmp) {
        File cachePath = new File(Environment.getExternalStorageDirectory(), "Bima1.png");
        if (cachePath.exists()) {
            cachePath.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(cachePath); // overwrites this image every time
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();

            try {
                Uri uri = Uri.fromFile(cachePath);

                // SmartFullImageActivity opens only for one of these five parents combined with
                // one of the four Mix_* submenus; any other combination opens FullImageActivity.
                // For example, Mix_Plan_ID with Mix_HNI_ID opens SmartFullImageActivity, while
                // Mix_Plan_ID with any other submenu opens FullImageActivity.
                if (parentID == Constant.Greetings_ID || parentID == Constant.Concept_ID || parentID == Constant.Mix_Plan_ID || parentID == Constant.Leaders_Corner_ID || parentID == Constant.LIC_Plans_ID) {

                            if (subMenuID == Constant.Mix_Retirement_ID || subMenuID == Constant.Mix_Children_ID || subMenuID == Constant.Mix_HNI_ID || subMenuID == Constant.Mix_General_ID) {

                                final Intent myIntent = new Intent(context, SmartFullImageActivity.class);
                                myIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                                context.startActivity(myIntent);

                            } else {
                                final Intent myIntent = new Intent(context, FullImageActivity.class);
                                myIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                                context.startActivity(myIntent);
                            }

                } else {
                    final Intent myIntent = new Intent(context, FullImageActivity.class);
                    myIntent.putExtra(Constant.IMAGE_URI, uri.toString());
                    context.startActivity(myIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws the profile block (regards, full name, designation, mobile, email and website)
     * left-aligned at x = 220, stacking baselines downward from 177 px above the bottom edge. Most
     * non-empty lines move the running height down by their measured height plus 4, then by 8
     * more. An empty line keeps its baseline at 0 and draws nothing. Returns the same canvas it
     * drew on.
     */
    public Canvas formatAddressPersonal(Canvas c, String fulladress, String fontsize, String fontcolor, int startwidth, int endwidth) {

        // Both fonts are created from assets on each call.
        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface fontNameSrNt = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setColor(Color.WHITE);
        else
            paint.setColor(Color.BLACK);

        // The size set here is the one getTextBounds measures with below; the drawing at the end
        // switches to sizes 21 and 25.
        if (fontsize == "BIG") {
            paint.setTextSize(22);
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextSize(18);
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        paint.setStyle(Paint.Style.FILL);
        // A radius of 0 removes any shadow layer from the paint, so the text draws without a
        // shadow in either colour.
        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        else
            paint.setShadowLayer(0f, 0f, 0f, Color.BLACK);

        paint.setTypeface(fontName);

        // Left alignment replaces the right alignment set for "BIG", so every line starts at x =
        // 220.
        paint.setTextAlign(Paint.Align.LEFT);

        int imageWidth = c.getWidth();
        Log.e("ForAdd Can Width :", imageWidth + "");
        int imageHei = c.getHeight();
        Log.e("ForAdd Can Height :", imageHei + "");
        String toWidth = Integer.toString(imageWidth);

        // lines are stacked downwards from 177px above the bottom edge
        int height = 0, width = 0;
        // Worked example for an 800 px tall canvas with 16 px line heights: regards sits at 631,
        // the name at 662, the designation at 690, the mobile at 718, the email at 746 and the
        // website at 770, which puts the last baseline 30 px above the bottom.
        height = imageHei - 177;
        Log.e("Height Global :", "" + height);
        int regardsY = 0, nameY = 0, mobileY = 0, x4 = 0, emailY = 0, designationY = 0, websiteY = 0, x5 = 0;
        // regards is measured, but only its fixed steps of 8 and 11 px move the running height.
        if (regards.length() > 0) {
            Rect rect = new Rect();
            paint.getTextBounds(regards, 0, regards.length(), rect);
            int offset = rect.height();
            int width1 = rect.width();
            height += 8;
            regardsY = height;
            height += 11;
            Log.e("Height Global FullName:", "" + height);
        }
        if (textFullName.length() > 0) {
            Rect rect = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), rect);
            int offset = rect.height();
            int width1 = rect.width();
            Log.e("Text Width Name :", "" + width1);
            height += (offset + 4);
            nameY = height;
            Log.e("Y1", "" + (imageWidth - (width1 + 5)));
            height += 8;
            Log.e("Height Global FullName:", "" + height);
        }
        if (subHeading.length() > 0) {
            Rect rect = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), rect);
            int offset = rect.height();
            int width1 = rect.width();
            Log.e("Text Width Subheading :", "" + width1);
            height += (offset + 4);
            designationY = height;
            Log.e("Y6 :", "" + (imageWidth - (width1 + 5)));
            height += 8;
            Log.e("Height Global SubHeading:", "" + height);
        }
        if (mob.length() > 0) {
            Rect rect = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), rect);
            int offset = rect.height();
            int width1 = rect.width();
            Log.e("Text Width Mobile :", "" + width1);
            height += (offset + 4);
            mobileY = height;
            Log.e("y4 :", "" + (imageWidth - (width1 + 5)));
            height += 8;
            Log.e("Height Global Mobile :", "" + height);
        }
        if (email.length() > 0) {

            Rect rect = new Rect();
            paint.getTextBounds(email, 0, email.length(), rect);
            int offset = rect.height();
            int width1 = rect.width();
            Log.e("Text Width Email :", "" + width1);
            height += (offset + 4);
            emailY = height;
            x5 = (imageWidth - (width1+30));
            Log.e("Text Width y5 :", "" + x5);
            height += 8;
            Log.e("Height Global Email :", "" + height);
        }
        // An empty website becomes a single space and stays so in the field, so the website step
        // always runs and moves the height even when there is no website.
        if (rWebsite.length() == 0) {
            rWebsite = " ";
        }

        if (rWebsite.length() > 0) {
            Rect rect = new Rect();
            paint.getTextBounds(rWebsite, 0, rWebsite.length(), rect);
            int offset = rect.height();
            int width1 = rect.width();
            Log.e("Text Width Email :", "" + width1);
            height += offset;
            websiteY = height;
            Log.e("Text Width y5 :", "" + x5);

            height += 8;

            Log.e("Height Global Email :", "" + height);
        }

        if (((email.length() > textFullName.length()) && (email.length() > mob.length())) && ((email.length() > subHeading.length()) && (email.length() > regards.length()))) {
            width = imageWidth - (email.length() + 30);
            x5 = (imageWidth - (email.length() + 90));
        } else if ((((email.length() == subHeading.length()) && (email.length() > textFullName.length())) && ((email.length() > mob.length()) && (email.length() > regards.length())))) {
            width = imageWidth - (email.length() + 30);
            x5 = (imageWidth - (email.length() + 113));
        } else if ((((email.length() == textFullName.length()) && (email.length() > subHeading.length())) && ((email.length() > mob.length()) && (email.length() > regards.length())))) {
            width = imageWidth - (email.length() + 30);
            x5 = (imageWidth - (email.length() + 120));
        } else if (((email.length() == mob.length()) && (email.length() > subHeading.length())) && (email.length() > textFullName.length())) {
            width = imageWidth - (email.length() + 8);
            x5 = (imageWidth - (email.length() + 90));
        }

        /*MOBILE*/
        if (((mob.length() > email.length()) && (mob.length() > textFullName.length())) && ((mob.length() > subHeading.length()) && (mob.length() > regards.length()))) {
            width = imageWidth - (mob.length() + 20);
            x4 = (imageWidth - (mob.length() + 101));
        } else if ((((mob.length() == subHeading.length()) && (mob.length() > email.length())) && ((mob.length() > textFullName.length()) && (mob.length() > regards.length())))) {
            width = imageWidth - (mob.length() + 20);
            x4 = (imageWidth - (mob.length() + 101));
        } else if ((((mob.length() == email.length()) && (mob.length() > subHeading.length())) && ((mob.length() > textFullName.length()) && (mob.length() > regards.length())))) {
            width = imageWidth - (mob.length() + 18);
            x4 = (imageWidth - (mob.length() + 120));
        } else {
            width = imageWidth - (mob.length() + 20);
        }

        /*SubHeading*/
        if (((subHeading.length() > email.length()) && (subHeading.length() > textFullName.length())) && ((subHeading.length() > mob.length()) && (subHeading.length() > regards.length()))) {
            width = imageWidth - (subHeading.length() + 5);
        } else if ((((subHeading.length() == textFullName.length()) && (subHeading.length() > email.length())) && ((subHeading.length() > mob.length()) && (subHeading.length() > regards.length())))) {
            width = imageWidth - (subHeading.length() + 3);
        } else if ((((subHeading.length() == mob.length()) && (subHeading.length() > textFullName.length())) && ((subHeading.length() > email.length()) && (subHeading.length() > regards.length())))) {
            width = imageWidth - (subHeading.length() + 20);
        } else {
            width = imageWidth - (subHeading.length() + 20);
        }

        /*FullName*/
        if (((textFullName.length() > email.length()) && (textFullName.length() > mob.length())) && ((textFullName.length() > subHeading.length()) && (textFullName.length() > regards.length()))) {
            width = imageWidth - (textFullName.length() + 10);
        } else if ((((textFullName.length() == mob.length()) && (textFullName.length() > email.length())) && ((textFullName.length() > subHeading.length()) && (textFullName.length() > regards.length())))) {
            width = imageWidth - (textFullName.length() + 9);
        } else if ((((textFullName.length() == subHeading.length()) && (textFullName.length() > email.length())) && ((textFullName.length() > mob.length()) && (textFullName.length() > regards.length())))) {
            width = imageWidth - (textFullName.length() + 20);
        } else {
            width = imageWidth - (textFullName.length() + 20);
        }

        /*Regards*/
        if (((regards.length() > email.length()) && (regards.length() > mob.length())) && ((regards.length() > subHeading.length()) && (regards.length() > textFullName.length()))) {
            width = imageWidth - (regards.length() + 2);
        } else if ((((regards.length() == mob.length()) && (regards.length() > email.length())) && ((regards.length() > subHeading.length()) && (regards.length() > mob.length())))) {
            width = imageWidth - (regards.length() + 18);
        } else if ((((regards.length() == subHeading.length()) && (regards.length() > email.length())) && ((regards.length() > mob.length()) && (regards.length() > mob.length())))) {
            width = imageWidth - (regards.length() + 10);
        } else {
            width = imageWidth - (regards.length() + 20);
        }

        // Drawing uses its own sizes: regards, designation, mobile, email and website at 21 in
        // Ebrima without bold, and the name at 25 in font14 with fake bold.
        paint.setTypeface(fontName);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        c.drawText(regards, 220, regardsY, paint);

        paint.setTextSize(25);
        paint.setFakeBoldText(true);
        paint.setTypeface(fontNameSrNt);
        c.drawText(textFullName, 220, nameY, paint);

        paint.setTypeface(fontName);
        paint.setTextSize(21);
        paint.setFakeBoldText(false);
        c.drawText(subHeading, 220, designationY, paint);

        c.drawText(mob, 220, mobileY, paint);
        c.drawText(email, 220, emailY, paint);
        c.drawText(rWebsite, 220, websiteY, paint);
        return c;
    }

    /**
     * Builds the personalised image. It copies the download into a new bitmap, draws the
     * salutation and the receiver name at the top left and adds the profile block. It then
     * overlays the bordered logo near the bottom left and, if headerV is set and a header exists,
     * the header at the top right. Returns null when the copy cannot be made, for example for a
     * null download.
     */
    private Bitmap ProcessingBitmapNewPersonal(Bitmap bitmap) {
        Bitmap finalBitmap = null;
        try {
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            finalBitmap = Bitmap.createBitmap(
                    bitmap.getWidth(), bitmap.getHeight(), bitmapConfig);
            // The canvas wraps the new copy, so the downloaded bitmap itself is left unchanged.
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawBitmap(bitmap, 0f, 0f, null);

            Typeface fontName = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface fontNameSrNt = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

            int nameBaseline = 0;
            // The heading uses the paint's default typeface at 25 with fake bold, while the
            // receiver name below uses font14.
            if (rHeading != null) {

                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);

                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint1.setColor(Color.WHITE);
                else
                    paint1.setColor(Color.BLACK);

                paint1.setTextSize(25);
                paint1.setStyle(Paint.Style.FILL);
                paint1.setFakeBoldText(true);

                Rect rect = new Rect();
                paint1.getTextBounds(rHeading, 0, rHeading.length(), rect);

                paint1.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);
                int yPos = (canvas.getHeight() / 2);

                int h = (int) ((yPos) - ((paint1.descent() + paint1.ascent()) / 2));

                // Both tests are true exactly when receiverName has text, so the heading is drawn
                // only together with a receiver name.
                if (! receiverName.equalsIgnoreCase("") || ! receiverName.isEmpty()) {

                    // "Respected" sits at baseline 24, and "Dear" and every other heading at 27,
                    // all at x = 8.
                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, paint1);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8, 24, paint1);
                    } else {
                        canvas.drawText(rHeading, 8, 27, paint1);
                    }
                }
                // The heading's measured height seeds the receiver name's baseline even when the
                // heading was not drawn.
                nameBaseline = rect.height();
            }

            // This block also runs when rHeading is null, and then measures no heading.
            if (! receiverName.equalsIgnoreCase("") || ! receiverName.isEmpty()) {
                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint1.setTypeface(fontNameSrNt);

                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint1.setColor(Color.WHITE);
                else
                    paint1.setColor(Color.BLACK);

                paint1.setTextSize(25);
                paint1.setStyle(Paint.Style.FILL);
                paint1.setFakeBoldText(true);

                Rect rect = new Rect();
                if (rHeading != null) {
                    paint1.getTextBounds(rHeading, 0, rHeading.length(), rect);
                }

                paint1.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);
                int yPos = (canvas.getHeight() / 2);

                int h = (int) ((yPos) - ((paint1.descent() + paint1.ascent()) / 2));

                // The name baseline is the heading height plus 42 for "Dear" and plus 35
                // otherwise. A 20 px tall "Dear" puts the name at 62; with a null heading the name
                // sits at 35.
                if ("Dear".equalsIgnoreCase(rHeading))
                    nameBaseline = nameBaseline + 42;
                else
                    nameBaseline = nameBaseline + 35;

                canvas.drawText(receiverName, 8, nameBaseline, paint1);
            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            // The profile block is drawn into the same canvas; its place depends on the canvas
            // height, as worked out in formatAddressPersonal.
            canvas = formatAddressPersonal(canvas, "", "BIG", "color", nameBaseline, 515);

        } catch (Exception e) {
            // Any failure while drawing text lands here. finalBitmap then holds whatever was drawn
            // so far, and the overlays below still run on it, or null if the copy itself failed.
            e.printStackTrace();
        }
        if (finalBitmap == null) {
            return null;
        }

        Bitmap logo = null;
        try {
            logo = getLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finalBitmap = overlayPersonal(finalBitmap, logo);

        Bitmap headerLogo = null;
        try {
            headerLogo = getHeaderLogoPersonal();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The header is optional: it needs the checkbox choice in headerV and a non-null header
        // bitmap.
        if (headerV && headerLogo != null) {
            finalBitmap = overlayHeaderPersonal(finalBitmap, headerLogo);
        }

        return finalBitmap;
    }

    /**
     * Returns the profile's logo, or logo.png from assets when none was decoded, scaled to 185 x
     * 172 whatever its aspect ratio, so a 400 x 200 logo is stretched to fit.
     */
    private Bitmap getLogoPersonal() throws IOException {
        InputStream inputStream = null;
        Bitmap bmp = null;
        Bitmap logo = bitmapLogo;
        if (logo == null) {
            try {
                inputStream = context.getAssets().open("logo.png");
                bmp = BitmapFactory.decodeStream(inputStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            logo = bmp;
        }
        return getResizedBitmapPersonal(logo, 185, 172);
    }

    /**
     * Returns a new ARGB_8888 copy of bmp1 with bmp2, framed by addBorderToRoundedBitmapPersonal,
     * placed near the bottom-left corner with its bottom edge 5 px above the image's bottom edge.
     * The border step recycles bmp2, so bmp2 must not be used afterwards.
     */
    private Bitmap overlayPersonal(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay;
        Rect dest = new Rect();
        bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);

        int left = (canvas.getWidth() / 56);
        int top = ((canvas.getHeight() / 2));

        Bitmap bordered;
        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            bordered = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.WHITE);
        else
            bordered = addBorderToRoundedBitmapPersonal(bmp2, 18, 8, Color.BLACK);

        // Example: a 1080 x 1080 image and a 185 x 172 logo give a 201 x 188 framed logo at x =
        // 1080 / 56 = 19 and y = 1080 - 193 = 887.
        canvas.drawBitmap(bordered, left, printImage = (bmp1.getHeight() - (bordered.getHeight() + 5)), null);

        return bmOverlay;
    }

    /**
     * Returns the profile's header image, or ic_lic.png from assets when none was decoded, scaled
     * to 155 x 70.
     */
    private Bitmap getHeaderLogoPersonal() throws IOException {
        InputStream inputStream = null;
        Bitmap bmp = null;
        Bitmap header = bitmapHeader;
        if (header == null) {
            try {
                inputStream = context.getAssets().open("ic_lic.png");
                bmp = BitmapFactory.decodeStream(inputStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            header = bmp;
        }
        return getResizedBitmapPersonal(header, 155, 70);
    }

    /**
     * Copies bmp1 and draws bmp2 without a frame at the top right, 5 px from the right edge, with
     * the top at 5 for the "Dear" heading and 3 otherwise. Example: a 1080 px wide image and a 155
     * px header give x = 1080 - 160 = 920.
     */
    private Bitmap overlayHeaderPersonal(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay;
        Rect dest = new Rect();

        bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);

        int left = (canvas.getWidth() - (bmp2.getWidth() + 5));
        int top;
        if ("Dear".equalsIgnoreCase(rHeading))
            top = 5;
        else
            top = 3;

        canvas.drawBitmap(bmp2, left, top, null);

        return bmOverlay;
    }

    /**
     * Scales with filtering turned on, so the stretched image is smoothed rather than blocky.
     */
    public Bitmap getResizedBitmapPersonal(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Returns a new bitmap that is borderSize larger on each side, with a rounded frame in
     * borderColor behind bm. The stroke is 2 x borderSize wide and centred on a rectangle inset by
     * borderSize, so it reaches from the outer edge to 2 x borderSize in, and bm, drawn on top at
     * (borderSize, borderSize), hides the inner half. A 185 x 172 input with border 8 gives a 201
     * x 188 output, frame rectangle (8, 8, 193, 180) and an 8 px visible band.
     */
    protected Bitmap addBorderToRoundedBitmapPersonal(Bitmap bm, int radius, int borderSize, int borderColor) {
        Bitmap roundedCornerBitmap =
                Bitmap.createBitmap(bm.getWidth() + (borderSize * 2), bm.getHeight() + (borderSize * 2), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(roundedCornerBitmap);
        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderSize * 2);
        borderPaint.setAntiAlias(true);

        Rect rect = new Rect(borderSize, borderSize, roundedCornerBitmap.getWidth() - borderSize, roundedCornerBitmap.getHeight() - borderSize);

        RectF rectF = new RectF(rect);

        canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        canvas.drawBitmap(bm, borderSize, borderSize, null);

        // bm is recycled, so callers must not draw or read it after this call.
        bm.recycle();

        return roundedCornerBitmap;
    }

    /**
     * Follows the same steps as ProcessingBitmapNewPersonal with text at 22, font14 for the
     * heading as well, name offsets of 35 and 34, the profile block from formatAddressContent, and
     * the smaller content logo and header.
     */
    private Bitmap ProcessingBitmapNewContent(Bitmap bitmap) {
        Bitmap finalBitmap = null;
        try {
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            finalBitmap = Bitmap.createBitmap(
                    bitmap.getWidth(), bitmap.getHeight(), bitmapConfig);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawBitmap(bitmap, 0f, 0f, null);

            Typeface fontName = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
            Typeface fontNameSrNt = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

            int nameBaseline = 0;
            if (rHeading != null) {

                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint1.setTypeface(fontNameSrNt);


                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint1.setColor(Color.WHITE);
                else
                    paint1.setColor(Color.BLACK);

                paint1.setTextSize(22);
                paint1.setStyle(Paint.Style.FILL);
                paint1.setFakeBoldText(true);

                Rect rect = new Rect();
                paint1.getTextBounds(rHeading, 0, rHeading.length(), rect);

                paint1.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);

                if (! receiverName.equalsIgnoreCase("") || ! receiverName.isEmpty()) {

                    if (rHeading.equalsIgnoreCase("Dear")) {
                        canvas.drawText(rHeading, 8, 27, paint1);
                    } else if (rHeading.equalsIgnoreCase("Respected")) {
                        canvas.drawText(rHeading, 8, 24, paint1);
                    } else {
                        canvas.drawText(rHeading, 8, 27, paint1);
                    }
                }
                nameBaseline = rect.height();
            }

            if (! receiverName.equalsIgnoreCase("") || ! receiverName.isEmpty()) {
                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint1.setTypeface(fontNameSrNt);

                if (mPColor.equalsIgnoreCase(Constant.WHITE))
                    paint1.setColor(Color.WHITE);
                else
                    paint1.setColor(Color.BLACK);

                paint1.setTextSize(22);
                paint1.setStyle(Paint.Style.FILL);
                paint1.setFakeBoldText(true);

                Rect rect = new Rect();
                paint1.getTextBounds(rHeading, 0, rHeading.length(), rect);

                paint1.setTextAlign(Paint.Align.LEFT);
                int xPos = (canvas.getWidth() / 2);

                // The name baseline is the heading height plus 35 for "Dear" and plus 34
                // otherwise, so an 18 px tall "Dear" puts the name at 53.
                if (rHeading.equalsIgnoreCase("Dear"))
                    nameBaseline = nameBaseline + 35;
                else
                    nameBaseline = nameBaseline + 34;

                canvas.drawText(receiverName, 8, nameBaseline, paint1);
            }

            Log.e("Bitmap Actual Height", "" + canvas.getHeight());
            canvas = formatAddressContent(canvas, "", "BIG", "color", nameBaseline, 515);


        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap logo = null;
        try {
            logo = getLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finalBitmap = overlayContent(finalBitmap, logo);

        Bitmap headerLogo = null;
        try {
            headerLogo = getHeaderLogoContent();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (headerV && headerLogo != null) {
            finalBitmap = overlayHeaderContent(finalBitmap, headerLogo);
        }

        return finalBitmap;
    }


    /**
     * Draws the profile block at x = 125, stacking baselines upward from the bottom: the website
     * nearest the bottom, then email, mobile and designation, with the full name on top. Each
     * non-empty line's baseline sits its measured height plus 2 or 3 px above the running height,
     * which then moves up 3 px more. Returns the same canvas.
     */
    public Canvas formatAddressContent(Canvas c, String fulladress, String fontsize, String fontcolor, int startwidth, int endwidth) {

        Typeface fontName = Typeface.createFromAsset(context.getAssets(), "fonts/Ebrima.ttf");
        Typeface fontNameSrNt = Typeface.createFromAsset(context.getAssets(), "fonts/font14.TTF");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            paint.setColor(Color.WHITE);
        else
            paint.setColor(Color.BLACK);

        if (fontsize == "BIG") {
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

        paint.setTypeface(fontName);

        paint.setTextAlign(Paint.Align.LEFT);

        int imageWidth = c.getWidth();
        Log.e("ForAdd Can Width :", imageWidth + "");
        int imageHei = c.getHeight();
        Log.e("ForAdd Can Height :", imageHei + "");

        String toWidth = Integer.toString(imageWidth);
        String toLen = textFullName;
        // lines are stacked upwards from the bottom edge
        int height = 0, width = 0;
        // Example for an 800 px tall canvas with 14 px lines and a 16 px name: the website sits at
        // 794, the email at 775, the mobile at 755, the designation at 735 and the name at 713,
        // and printImage ends at 695.
        height = imageHei - 1;
        Log.e("Height Global :", "" + height);
        int websiteY = 0, emailY = 0, mobileY = 0, designationY = 0, nameY = 0;

        if (rWebsite.length() == 0) {
            rWebsite = " ";
        }
        Rect rect = new Rect();
        paint.getTextBounds(rWebsite, 0, rWebsite.length(), rect);
        websiteY = height -= 5;
        height = websiteY - 3;
        Log.e("Height Global Email :", "" + height);
        // An empty email, mobile or designation leaves its baseline at 0 and does not move the
        // running height, so the lines above move down to close the gap.
        if (email.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(email, 0, email.length(), bounds);
            int textHeight = bounds.height();
            emailY = height - (textHeight + 2);
            height = emailY - 3;
            Log.e("Height Global Email :", "" + height);
        }
        if (mob.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(mob, 0, mob.length(), bounds);
            int textHeight = bounds.height();
            mobileY = height - (textHeight + 3);
            height = mobileY - 3;
            Log.e("Height Global Mobile :", "" + height);
        }
        if (subHeading.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(subHeading, 0, subHeading.length(), bounds);
            int textHeight = bounds.height();
            designationY = height - (textHeight + 3);
            height = designationY - 3;
            Log.e("Height Global SubHeading :", "" + height);
        }
        if (textFullName.length() > 0) {
            Rect bounds = new Rect();
            paint.getTextBounds(textFullName, 0, textFullName.length(), bounds);
            int textHeight = bounds.height();
            // The name's height is subtracted twice: once, with 3 px, for its baseline, and once
            // more for the running height that printImage is taken from.
            nameY = height -= (textHeight + 3);
            height -= (textHeight);
            Log.e("Height Global FullName :", "" + height);
        }
        printImage = height - 2;
        Log.e("Last Height Global :", "" + height);
        Log.e("Print Image :", "" + printImage);

        if (((email.length() > textFullName.length()) && (email.length() > mob.length())) && ((email.length() > subHeading.length()))) {
            width = imageWidth - (email.length() + 30);
        } else if ((((email.length() == subHeading.length()) && (email.length() > textFullName.length())) && ((email.length() > mob.length())))) {
            width = imageWidth - (email.length() + 30);
        } else if ((((email.length() == textFullName.length()) && (email.length() > subHeading.length())) && ((email.length() > mob.length())))) {
            width = imageWidth - (email.length() + 30);
        } else if (((email.length() == mob.length()) && (email.length() > subHeading.length())) && (email.length() > textFullName.length())) {
            width = imageWidth - (email.length() + 8);
        }

        /*MOBILE*/
        if (((mob.length() > email.length()) && (mob.length() > textFullName.length())) && ((mob.length() > subHeading.length()))) {
            width = imageWidth - (mob.length() + 20);
        } else if ((((mob.length() == subHeading.length()) && (mob.length() > email.length())) && ((mob.length() > textFullName.length())))) {
            width = imageWidth - (mob.length() + 20);
        } else if ((((mob.length() == email.length()) && (mob.length() > subHeading.length())) && ((mob.length() > textFullName.length())))) {
            width = imageWidth - (mob.length() + 18);
        } else {
            width = imageWidth - (mob.length() + 20);
        }

        /*SubHeading*/
        if (((subHeading.length() > email.length()) && (subHeading.length() > textFullName.length())) && ((subHeading.length() > mob.length()))) {
            width = imageWidth - (subHeading.length() + 5);
        } else if ((((subHeading.length() == textFullName.length()) && (subHeading.length() > email.length())) && ((subHeading.length() > mob.length())))) {
            width = imageWidth - (subHeading.length() + 3);
        } else if ((((subHeading.length() == mob.length()) && (subHeading.length() > textFullName.length())) && ((subHeading.length() > email.length())))) {
            width = imageWidth - (subHeading.length() + 20);
        } else {
            width = imageWidth - (subHeading.length() + 20);
        }

        /*FullName*/
        if (((textFullName.length() > email.length()) && (textFullName.length() > mob.length())) && ((textFullName.length() > subHeading.length()))) {
            width = imageWidth - (textFullName.length() + 10);
        } else if ((((textFullName.length() == mob.length()) && (textFullName.length() > email.length())) && ((textFullName.length() > subHeading.length())))) {
            width = imageWidth - (textFullName.length() + 9);
        } else if ((((textFullName.length() == subHeading.length()) && (textFullName.length() > email.length())) && ((textFullName.length() > mob.length())))) {
            width = imageWidth - (textFullName.length() + 20);
        } else {
            width = imageWidth - (textFullName.length() + 20);
        }

        // The four lower lines draw at 18 with fake bold in Ebrima; the name then switches to
        // font14 at 22, still bold.
        paint.setTextSize(18);
        paint.setFakeBoldText(true);
        c.drawText(rWebsite, 125, websiteY, paint);
        c.drawText(email, 125, emailY, paint);
        c.drawText(mob, 125, mobileY, paint);
        c.drawText(subHeading, 125, designationY, paint);

        paint.setTypeface(fontNameSrNt);
        paint.setTextSize(22);
        c.drawText(textFullName, 125, nameY, paint);

        return c;
    }

    /**
     * Uses the same asset fallback as getLogoPersonal, scaled to 100 x 95 for the content layout.
     */
    private Bitmap getLogoContent() throws IOException {
        InputStream inputStream = null;
        Bitmap bmp = null;
        Bitmap logo = bitmapLogo;
        if (logo == null) {
            try {
                inputStream = context.getAssets().open("logo.png");
                bmp = BitmapFactory.decodeStream(inputStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            logo = bmp;
        }
        return getResizedBitmapContent(logo, 100, 95);
    }

    /**
     * Uses the same asset fallback as getHeaderLogoPersonal, scaled to 120 x 52.
     */
    private Bitmap getHeaderLogoContent() throws IOException {
        InputStream inputStream = null;
        Bitmap bmp = null;
        Bitmap header = bitmapHeader;
        if (header == null) {
            try {
                inputStream = context.getAssets().open("ic_lic.png");
                bmp = BitmapFactory.decodeStream(inputStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            header = bmp;
        }
        return getResizedBitmapContent(header, 120, 52);
    }

    public Bitmap getResizedBitmapContent(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * Copies bmp1 and places bmp2, framed with a 2 px square border, at x = width / 56 and y =
     * height - 103. A 100 x 95 logo becomes 104 x 99, so on an 800 px tall image it spans y 697 to
     * 796, ending 4 px above the bottom edge.
     */
    private Bitmap overlayContent(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay;
        Rect dest = new Rect();

        bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);

        int left = (canvas.getWidth() / 56);
        int top = ((canvas.getHeight() / 2));

        Bitmap bordered;
        if (mPColor.equalsIgnoreCase(Constant.WHITE))
            bordered = addBorderToBitmapContent(bmp2, 2, Color.WHITE);
        else
            bordered = addBorderToBitmapContent(bmp2, 2, Color.BLACK);

        canvas.drawBitmap(bordered, left, printImage = (bmp1.getHeight() - 103), null);

        return bmOverlay;
    }

    /**
     * Square-cornered counterpart of addBorderToRoundedBitmapPersonal. The output is borderSize
     * larger on each side, and the stroke, borderSize wide on a rectangle inset by borderSize / 2,
     * fills exactly that outer band. bm is drawn inside the band and then recycled. Border 2 and a
     * 100 x 95 input give a 104 x 99 output and rectangle (1, 1, 103, 98).
     */
    protected Bitmap addBorderToBitmapContent(Bitmap bm, int borderSize, int borderColor) {
        Bitmap roundedCornerBitmap =
                Bitmap.createBitmap(bm.getWidth() + (borderSize * 2), bm.getHeight() + (borderSize * 2), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(roundedCornerBitmap);
        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setAntiAlias(true);

        Rect rect = new Rect(borderSize / 2, borderSize / 2, roundedCornerBitmap.getWidth() - borderSize / 2, roundedCornerBitmap.getHeight() - borderSize / 2);

        canvas.drawRect(rect, borderPaint);

        canvas.drawBitmap(bm, borderSize, borderSize, null);

        bm.recycle();

        return roundedCornerBitmap;
    }

    /**
     * Copies bmp1 and draws bmp2 at the fixed x = 325 whatever the image width, with the top at 7
     * for the "Dear" heading and 5 otherwise.
     */
    private Bitmap overlayHeaderContent(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay;
        Rect dest = new Rect();

        bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);

        int left = (canvas.getWidth() / 5);
        int top;
        if ("Dear".equalsIgnoreCase(rHeading))
            top = 7;
        else
            top = 5;

        canvas.drawBitmap(bmp2, 325, top, null);

        return bmOverlay;
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links, so only the resolved
     * location counts. The separator appended to the base stops a sibling such as Content2 from
     * passing as a prefix match for Content, and dir itself also fails because its path lacks the
     * trailing separator. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Binds the stored row of the submenu at this position into the holder. Nothing happens when
     * none is stored at this position.
     */
    private void setRealm(RealmResults<ImageViewRealmModel> imageViewRealmModels, ViewHolder viewHolder, int position) {
        // position counts rows in the submenu's stored results, not in filteredArray, so a search
        // does not change which stored row an index shows.
        if (position < imageViewRealmModels.size()) {
            viewHolder.bindViewOffline(position, imageViewRealmModels.get(position), imageViewRealmModels);
        }

    }


}
