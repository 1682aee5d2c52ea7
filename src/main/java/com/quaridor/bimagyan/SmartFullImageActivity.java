/*
 * Displays one image passed in by URI and offers actions on it: sharing through a chooser or to
 * specific apps, saving to the device gallery, turning it into a PDF, opening linked audio, and
 * showing a linked plan image or marketing message. onCreate reads the content ids and sender
 * details from the intent extras, then constructs MixPlanSMStask, whose constructor runs the Realm
 * lookups that fill msgRealmModel, mixRealmResult and the audio fields that later clicks read. The
 * shared Realm instance stays open until onDestroy closes it. The share actions send the cache
 * file Bima1.png through FileProvider, while the PDF path goes from createHtmlToPdf through a
 * WebView whose client prints the loaded page to a file and then opens it with openGeneratedPdf.
 * CustomAudioAdapter plays cached audio files in a popup, using the activity's mediaPlayer and
 * timing fields.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.FileProvider;

import com.quaridor.R;
import com.quaridor.adapter.AllImageAdapter;
import com.quaridor.adapter.CustomSmartPlanSMSNewAdapter;
import com.quaridor.model.AVRealmModel;
import com.quaridor.model.AudioContent;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.MixPlanRealmModel;
import com.quaridor.model.MsgRealmModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.ScaleImageView;
import com.quaridor.utils.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.webtopdf.PdfView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener so that one onClick, switching on view id, serves the share,
 * save, favourite, audio, plan and SMS buttons; the PDF and back buttons get their own anonymous
 * listeners.
 */
public class SmartFullImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Popup dismissed by cancel_button_click_listener; the audio popup in CustomAudioAdapter uses
     * its own local window instead of this field.
     */
    private PopupWindow pwindo;
    public ScaleImageView imageView;
    /**
     * Static, so the values are shared by every instance of this activity; onResume reads fMenu
     * and fTitle to decide the action bar title and colour.
     */
    public static String fHeader, fMenu, fTitle;
    Uri imageUri;
    ImageView actionShareAll, actionDownload, actionFavourite, actionWhatsappShare, actionFacebook;
    ImageView whatsapp_bus,action_pdf;
    ImageView btn_smartPlan, btn_smartSMS, btn_Audio;
    /**
     * Shown and dismissed inside the same onResume call when fMenu is set.
     */
    public ProgressDialog progressDialog = null;
    private ShareActionProvider mShareActionProvider;
    private ActionBar actionBar;
    /**
     * sourceLocation is the cache file Bima1.png that every share action sends and that the
     * pre-Android 10 download copies; targetLocation is the external folder that copy goes into.
     */
    File makeDir, sourceLocation, targetLocation;
    private CustomSmartPlanSMSNewAdapter customSmartPlanSMSAdapter;
    /**
     * rWebsite comes from the WEBSITE extra and is added to the share text when not null; rBrand,
     * rModel and rVersion are read from Build in onCreate.
     */
    public String rWebsite, rMobile, rModel, rVersion, rBrand, rDeviceID;
    /**
     * Decoded from myUri in onCreate and again by the PDF button; drawMatrix scales this bitmap
     * when pinching.
     */
    Bitmap bitmap;
    /**
     * Parsed from the IMAGE_URI extra; the display, the PDF button and the download action all
     * decode the image from it.
     */
    Uri myUri;
    public String whatsapp_chk;
    /**
     * Toggled by the favourite button, which only swaps the icon and shows a toast.
     */
    Boolean isFavourite = false;
    /**
     * parentId, subMenuId and contentId come from intent extras and key the Realm queries;
     * contentId goes through Integer.valueOf, so it must hold a decimal integer or the query setup
     * throws NumberFormatException.
     */
    String parentId = "";
    String subMenuId = "";
    String contentId = "";
    String imageTitle = "";
    /**
     * Set by MixPlanSMStask to the id of the first plan row when a matching message exists, then
     * used to find the audio row; it stays 0 when nothing matched.
     */
    int av_id = 0;
    /**
     * Unmanaged model built by MixPlanSMStask; its message stays null when no stored message
     * matches the plan, which makes the SMS button show its not-found toast.
     */
    MsgRealmModel msgRealmModel;
    /**
     * Live results from mixRealm, filled by MixPlanSMStask; they can only be read while mixRealm
     * is open, and onDestroy closes it.
     */
    RealmResults<MixPlanRealmModel> mixRealmResult;
    private Realm mixRealm;
    ListView listv;
    private PopupWindow smartSmsPWindow;
    private CustomerDetails customerDetails;
    /**
     * Play/pause button of the audio popup; onPause resets its icon to play when it pauses the
     * player.
     */
    Button btn_Play;
    File thefile;
    Bitmap planBitmap;
    String mId;
    /**
     * Sender details taken from the intent; onCreate may shorten srMobile, and the share text and
     * the PDF contact links are built from these values.
     */
    String srName, srDesig, srMobile, whatsappCheck;
    /**
     * Shared by the audio popup, its seek bar updater and onPause; set to null after the popup's
     * close button releases it, which also stops the updater from rescheduling itself.
     */
    private MediaPlayer mediaPlayer;
    AlertDialog alert;
    AlertDialog.Builder alertAudio;

    /**
     * Pinch-zoom state: touchState moves between TOUCH and PINCH, dist0 is the finger distance
     * when the second finger lands and distCurrent is the latest distance; bmpWidth and bmpHeight
     * are the base size drawMatrix scales from.
     */
    int bmpWidth, bmpHeight;
    int touchState;
    float dist0;
    final int IDLE = 0, TOUCH = 1, PINCH = 2;
    float distCurrent;
    WebView webview_layout;
    /**
     * Filled by MixPlanSMStask from the first matching audio row; the audio button treats an empty
     * audioUrl as no audio.
     */
    String audioName = "", audioDesc = "", audioUrl = "";
    private final Handler handler = new Handler();
    private ArrayList<AudioContent> mAudioContent = new ArrayList<>();
    /**
     * progresss is reset when a popup opens; timeElapsed and finalTime are in milliseconds and
     * drive the seek bar and the time labels.
     */
    int progresss = 0;
    private double timeElapsed = 0, finalTime = 0;

    /**
     * Reads the image URI and all detail extras, wires the buttons, shows the image, then starts
     * MixPlanSMStask; that task must come after the ids are read because its constructor queries
     * Realm with them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartfull_image);
        imageView = findViewById(R.id.full_image_view);
        Intent in = getIntent();
        if (in != null) {
            // IMAGE_URI must be present, since Uri.parse is handed this value directly.
            String url = getIntent().getStringExtra(Constant.IMAGE_URI);
            myUri = Uri.parse(url);
            Intent intent = getIntent();
            // Each extra is read with getSerializable(...).toString(), so every one of these keys
            // must be present or the call on null throws NullPointerException.
            parentId = intent.getExtras().getSerializable(Constant.PARENT_ID).toString();
            subMenuId = intent.getExtras().getSerializable(Constant.SUB_MENU_ID).toString();
            contentId = intent.getExtras().getSerializable(Constant.CONTENT_ID).toString();
            imageTitle = intent.getExtras().getSerializable(Constant.IMAGE_HEADING).toString();
            srName = intent.getExtras().getSerializable(Constant.NAME).toString();
            srDesig = intent.getExtras().getSerializable(Constant.DESIGNATION).toString();
            srMobile = intent.getExtras().getSerializable(Constant.MOB).toString();
            // Keeps only the part before "/" when the part after it is shorter than 10 characters:
            // "9876543210/123" becomes "9876543210", "9876543210/" also becomes "9876543210"
            // because split with -1 keeps the empty trailing part, and "9876543210/9123456789"
            // stays whole.
            if (srMobile != null) {
                if (srMobile.contains("/")) {
                    String[] splitMobile = srMobile.split("/", -1);
                    int secondPartLength = splitMobile[1].length();
                    if (secondPartLength < 10) {
                        srMobile = splitMobile[0];
                    }
                }
            }
            rWebsite = intent.getExtras().getSerializable(Constant.WEBSITE).toString();
            whatsappCheck = intent.getExtras().getSerializable(Constant.WHATSAPP_Check).toString();

        }
        btn_smartPlan = findViewById(R.id.btn_smartPlan);
        btn_smartSMS = findViewById(R.id.btn_smartSMS);
        btn_Audio = findViewById(R.id.btn_Audio);
        actionShareAll = findViewById(R.id.action_share_all);
        actionDownload = findViewById(R.id.action_download);
        actionFavourite = findViewById(R.id.action_favourite);
        actionWhatsappShare = findViewById(R.id.action_whatsapp_share);
        whatsapp_bus = findViewById(R.id.action_whatsapp_share_business);
        actionFacebook = findViewById(R.id.action_facebook);
        webview_layout = findViewById(R.id.webview_layout);
        action_pdf = findViewById(R.id.action_pdf);

        // The cache file is what the share buttons and the older download path read; the external
        // folder receives the dated copies on devices below Android 10.
        sourceLocation = new File(getCacheDir(), "Bima1.png");
        targetLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Bimagyan Images");
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        rBrand = Build.BRAND;
        rModel = Build.MODEL;
        rVersion = Build.VERSION.RELEASE;
        // Only a "license" extra equal to "License", ignoring case, enables the plan, SMS and
        // audio buttons here; otherwise they keep the enabled state from the layout.
        if (getIntent().getStringExtra("license") != null) {
            if (getIntent().getStringExtra("license").equalsIgnoreCase("License")) {

                if (btn_smartPlan != null) {
                    btn_smartPlan.setEnabled(true);
                }

                if (btn_smartSMS != null) {
                    btn_smartSMS.setEnabled(true);
                }

                if (btn_Audio != null) {
                    btn_Audio.setEnabled(true);
                }
            }
        }

        btn_smartPlan.setOnClickListener(this);
        btn_smartSMS.setOnClickListener(this);
        btn_Audio.setOnClickListener(this);
        actionShareAll.setOnClickListener(this);
        actionDownload.setOnClickListener(this);
        actionFavourite.setOnClickListener(this);
        actionWhatsappShare.setOnClickListener(this);
        whatsapp_bus.setOnClickListener(this);
        actionFacebook.setOnClickListener(this);
        // Decodes the image from myUri again and passes it to createHtmlToPdf; if the stream
        // cannot be opened the error is only logged and no PDF is made.
        action_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(myUri));
                    createHtmlToPdf(bitmap);
                } catch (
                        FileNotFoundException e) {
                    e.printStackTrace();
                }


            }
        });
        // If the URI cannot be opened the image view stays empty and the error is only logged.
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(myUri));
            imageView.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartFullImageActivity.this.finish();
            }
        });

        // All the Realm lookups happen in the task's constructor on the main thread, so the
        // results are ready as soon as this line returns; execute itself does no work.
        new MixPlanSMStask().execute();
    }

    /**
     * When the static fMenu is set, shows a progress dialog and dismisses it in the same call; for
     * "content" it sets the action bar title to fTitle on a black background, and other values
     * change nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fMenu != null) {
            progressDialog = ProgressDialog.show(SmartFullImageActivity.this, "Wait",
                    "Loading Files");
            switch (fMenu) {
                case "content":
                    actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(fTitle);
                        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blackColor)));
                    }
                    break;
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Pauses running audio when the activity leaves the foreground and puts the play icon back;
     * any exception here is swallowed so super.onPause still runs.
     */
    @Override
    public void onPause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (btn_Play != null) {
                    btn_Play.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_play));
                }
            }
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Closes the Realm instance opened by MixPlanSMStask; mixRealmResult cannot be read after
     * this.
     */
    @Override
    protected void onDestroy() {
        if (mixRealm != null) {
            mixRealm.close();
        }
        super.onDestroy();
    }

    /**
     * Deletes the app's cache directory and everything in it; any exception is ignored, so a
     * partial delete gives no signal to the caller.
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
     * Deletes depth-first: for cache/a/b.txt it removes b.txt, then a, then cache itself, and it
     * returns false as soon as any child fails without trying the rest. A plain file skips the
     * loop and is deleted directly; a null argument throws NullPointerException from
     * requireNonNull.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        Objects.requireNonNull(dir);
        return dir.delete();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so the result is
     * true only if the lookup succeeds.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds a send intent for Bima.png in the external storage root and hands it to
     * mShareActionProvider, which must already be set when this runs.
     */
    public void doShare() {// When you want to share set the share intent.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Environment.getExternalStorageDirectory() + File.separator + "Bima" + ".png"));
        shareIntent.setType("image/*");
        mShareActionProvider.setShareIntent(shareIntent);
    }

    /**
     * Scales the base size by the ratio of the current to the starting finger distance, with 0.1
     * as the lowest scale: dist0 200 and distCurrent 300 give 1.5, so a 400x600 base becomes
     * 600x900. bmpWidth and bmpHeight must hold positive sizes before this is called.
     */
    private void drawMatrix() {
        float scale = distCurrent / dist0; // scale change rate
        if (scale < 0.1f) {
            scale = 0.1f;
        }
        int bmpHeightCurrent = (int) (bmpHeight * scale);
        int bmpWidthCurrent = (int) (bmpWidth * scale);
        Bitmap bm = Bitmap.createScaledBitmap(bitmap, bmpWidthCurrent, bmpHeightCurrent, false);
        imageView.setImageBitmap(bm);
    }

    /**
     * A second finger switches to PINCH and records the starting distance; fingers at (0,0) and
     * (30,40) give 50. While pinching, each move recomputes the distance and redraws; lifting a
     * finger returns to TOUCH. Every event is consumed because it returns true.
     */
    View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchState = PINCH;
                    dist0 = (float) Math.sqrt(
                            (event.getX(1) - event.getX(0)) * (event.getX(1) - event.getX(0))
                                    + (event.getY(1) - event.getY(0)) * (event.getY(1) - event.getY(0)));
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    touchState = TOUCH;
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchState == PINCH) {
                        distCurrent = (float) Math.sqrt((event.getX(1) - event.getX(0)) * (event.getX(1) - event.getX(0))
                                + (event.getY(1) - event.getY(0)) * (event.getY(1) - event.getY(0)));
                        drawMatrix();
                    }
                    break;
            }
            return true;
        }

    };

    /**
     * Routes each registered button by its view id; ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_whatsapp_share:
                customChooserShare();
                break;
            case R.id.action_whatsapp_share_business:
                whatsapp_business();
                break;
            case R.id.action_favourite:
                // The toggle only flips the icon; the toast says the feature is not ready, and
                // nothing is saved.
                isFavourite = !isFavourite;
                if (isFavourite) {
                    actionFavourite.setImageResource(R.drawable.ic_favorite);
                } else {
                    actionFavourite.setImageResource(R.drawable.ic_un_favorite);
                }
                Util.showToast(Constant.Coming_Soon, SmartFullImageActivity.this);
                break;
            // Shares the cached image through the system chooser. The signature text is added only
            // when whatsappCheck equals "true" (null counts as "false"), giving "With Regards,"
            // then name, designation and mobile, plus the website when rWebsite is not null, each
            // on its own line.
            case R.id.action_share_all:
                Intent shareIntent3 = new Intent();
                shareIntent3.setAction(Intent.ACTION_SEND);
                shareIntent3.setType("image/*");

                PackageManager pm = getPackageManager();
                pm.queryIntentActivities(shareIntent3, 0);

                try {

                    if (whatsappCheck == null) {
                        whatsappCheck = "false";
                    }
                    if (whatsappCheck.equals("true")) {
                        if (rWebsite != null) {
                            shareIntent3.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile + "\n" + rWebsite);
                        } else {
                            shareIntent3.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile);
                        }
                    }
                    // FileProvider turns the cache file into a content URI under the
                    // "com.bimagyan.fileprovider" authority; an error here, such as a file outside
                    // the provider's paths, is caught below and only logged.
                    shareIntent3.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SmartFullImageActivity.this, "com.bimagyan.fileprovider", sourceLocation));

                    startActivity(Intent.createChooser(shareIntent3, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Saves the image: from Android 10 the bitmap decoded from myUri is written into the
            // media store, while older versions copy the bytes of the cache file instead. In both
            // cases a viewer is then opened on the saved image and a success toast is shown.
            case R.id.action_download:
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(myUri));
                    try {
                        // From Android 10 (Q) the image goes through MediaStore into
                        // Pictures/QuariDor, which needs no storage permission. Earlier
                        // versions write directly under external storage.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            ContentResolver resolver = getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Bima1.png");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "QuariDor");
                            // If insert fails it returns null and requireNonNull throws; the broad
                            // catch below logs it, so no viewer or toast follows.
                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            Objects.requireNonNull(fos);
                            fos.close();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(imageUri, "image/*");
                            startActivity(intent);
                            Util.showToast(Constant.IMAGE_SAVE_SUCCESS, SmartFullImageActivity.this);
                        } else {
                            if (sourceLocation.exists()) {
                                // The file name is the image title followed by the current time
                                // from getDateTime plus ".jpg", so saves of the same title in
                                // different seconds get different files.
                                String timestamp = imageTitle + getDateTime();
                                String newPath = timestamp + ".jpg";
                                File sd = Environment.getExternalStorageDirectory();
                                File dest = new File(targetLocation, newPath);
                                // mkdir creates only the last folder level, which works here
                                // because the parent is the external storage root.
                                if (!targetLocation.exists()) {
                                    targetLocation.mkdir();
                                }

                                // Deletes an earlier file of the same name so the copy below
                                // replaces it.
                                if (dest.exists())
                                    dest.delete();

                                InputStream in = new FileInputStream(sourceLocation);
                                OutputStream out = new FileOutputStream(dest);

                                // Copies in 1 KB chunks until read returns -1 at end of file; both
                                // streams are closed after the loop.
                                byte[] buf = new byte[1024];
                                int len;
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                                in.close();
                                out.close();

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // A plain file URI is used on this older path, unlike the content
                                // URI used from Android 10.
                                intent.setDataAndType(Uri.fromFile(dest), "image/*");
                                startActivity(intent);
                                Util.showToast(Constant.IMAGE_SAVE_SUCCESS, SmartFullImageActivity.this);
                                Log.v("FullImageActivity", "Copy file successful.");
                            } else {
                                Log.v("FullImageActivity", "Copy file failed. Source file missing.");
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            // Shares the cache file to one fixed app package, checked with isPackageInstalled
            // first; the read grant flag lets that app open the content URI, and a toast is shown
            // instead when the package is missing.
            case R.id.action_facebook:
                Intent shareIntent = new Intent();
                Uri sharedImageUri = FileProvider.getUriForFile(SmartFullImageActivity.this, "com.bimagyan.fileprovider", sourceLocation);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, sharedImageUri);
                // Check for facebook app
                if (isPackageInstalled("com.facebook.katana", this)) {
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } else {
                    Toast.makeText(getApplicationContext(), "Please Install Facebook", Toast.LENGTH_LONG).show();
                }
                break;

            // Opens the audio screen with a slide animation, passing the title, description and
            // path that MixPlanSMStask found; audioUrl stays empty when no audio row matched.
            case R.id.btn_Audio:
                if (!audioUrl.equals("")) {
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(SmartFullImageActivity.this, R.anim.slide_in_left, R.anim.slide_out_left);
                    Bundle bndlanimation = options.toBundle();
                    Intent intent1 = new Intent(SmartFullImageActivity.this, YoutubeActivity.class);
                    intent1.putExtra("title", audioName);
                    intent1.putExtra("desc", audioDesc);
                    intent1.putExtra("url_path", audioUrl);
                    intent1.putExtra("you", "You");
                    startActivity(intent1, bndlanimation);
                } else {
                    Util.showToast("No Audio Found !!!", SmartFullImageActivity.this);
                }
                break;

            // Opens its own Realm instance for this click, finds the plan rows for contentId and
            // shows the first row's image in a full-screen dialog; Picasso loads the image into a
            // Target that swaps in a placeholder, the image, or an error picture.
            case R.id.btn_smartPlan:
                Realm planRealm = Realm.getDefaultInstance();
                RealmResults<MixPlanRealmModel> mixPlanRealmResult = planRealm
                        .where(MixPlanRealmModel.class).equalTo("content_id", Integer.valueOf(contentId)).findAll();
                if (mixPlanRealmResult.size() != 0) {
                    LayoutInflater smartPlanInflater = LayoutInflater.from(SmartFullImageActivity.this);
                    View smartSpView = smartPlanInflater.inflate(R.layout.smartplan, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(SmartFullImageActivity.this);
                    // dialog1 is built only to copy its default window attributes into lp; the
                    // builder is set up again afterwards, and the real dialog is created from it
                    // below.
                    final Dialog dialog1 = builder.setView(new View(SmartFullImageActivity.this)).create();
                    builder.setIcon(R.drawable.launcge_icon_small);
                    builder.setTitle("Plan Details");
                    builder.setView(smartSpView);

                    final ImageView full_Planimage_view = smartSpView.findViewById(R.id.full_Planimage_view);
                    try {
                        Target loadtarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                full_Planimage_view.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                full_Planimage_view.setImageResource(R.drawable.error);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                full_Planimage_view.setImageResource(R.drawable.imageplaceholder);
                            }
                        };
                        Picasso.with(SmartFullImageActivity.this).load(mixPlanRealmResult.get(0).getSaudiovideopath()).into(loadtarget);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    // With cancel disabled, only the Close button dismisses the dialog; the
                    // full-screen size in lp is applied after show because the dialog window is
                    // set up when it is shown.
                    builder.setCancelable(false);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog1.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.getWindow().setAttributes(lp);
                } else {
                    Toast.makeText(SmartFullImageActivity.this, "No Plan Detail Found !!!", Toast.LENGTH_SHORT).show();
                }
                // The instance opened for this click is closed here; the image path was already
                // read from the results before this point.
                planRealm.close();
                break;
            // Shows the marketing message found by MixPlanSMStask in a one-row list dialog; if
            // there is no plan row, the message is null, or it is blank after trimming, a
            // not-found toast is shown instead.
            case R.id.btn_smartSMS:
                if (mixRealmResult.size() != 0) {
                    if (msgRealmModel.getMsg() != null) {
                        if (!msgRealmModel.getMsg().trim().equals("")) {
                            LayoutInflater layoutInflater = LayoutInflater.from(SmartFullImageActivity.this);
                            View promptView = layoutInflater.inflate(R.layout.smartplansms, null);
                            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SmartFullImageActivity.this);
                            alertDialogBuilder.setTitle("Marketing SMS");
                            alertDialogBuilder.setIcon(R.drawable.launcge_icon);
                            alertDialogBuilder.setView(promptView);
                            // Wrap the message in a list for the adapter
                            ArrayList<MsgRealmModel> msgDbArrayList = new ArrayList<>();
                            msgDbArrayList.add(msgRealmModel);
                            // Declared locally, so it hides the listv field; the adapter is still
                            // kept in customSmartPlanSMSAdapter.
                            ListView listv = promptView.findViewById(R.id.listSms);
                            customSmartPlanSMSAdapter = new CustomSmartPlanSMSNewAdapter(
                                    SmartFullImageActivity.this, R.layout.smartplansms_row, msgDbArrayList);
                            listv.setDividerHeight(3);
                            listv.setAdapter(customSmartPlanSMSAdapter);
                            if (msgDbArrayList.size() > 0) {
                                alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                alertDialogBuilder.setCancelable(false);
                                AlertDialog alertd = alertDialogBuilder.create();
                                alertd.show();
                            } else {
                                Toast.makeText(getApplicationContext(), "No SMS Found !!!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No SMS Found !!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No SMS Found !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No SMS Found !!!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Dismisses the popup window.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pwindo.dismiss();
        }
    };

    //New Date and Time
    private String getDateTime() {
        // Uses day-month-year with a 12-hour clock and an AM/PM marker in the default locale; the
        // result is used in saved file names.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * Shares Bima Plan.png from the external storage root to one fixed app package, as a path URI
     * rather than a FileProvider URI, with a set of task and history flags; the chooser opens only
     * when resolveActivity finds a handler, and a toast is shown when the package is missing.
     */
    private View.OnClickListener whatsappSharing = new View.OnClickListener() {
        public void onClick(View v) {
            if (isPackageInstalled("com.whatsapp", SmartFullImageActivity.this)) {
                Intent shareIntent = new Intent();
                shareIntent.clone();
                shareIntent.setAction(Intent.ACTION_SEND);
                final Uri uri = Uri.parse(Environment.getExternalStorageDirectory() + File.separator + "BimaPlan" + ".png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Decodes the image at imageUri, adds it to the media store with insertImage and shares the
     * URI that insertImage returns through the chooser; only a failure to open imageUri is caught.
     */
    private View.OnClickListener shareAll = new View.OnClickListener() {
        public void onClick(View v) {
            final Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            PackageManager pm = getPackageManager();
            pm.queryIntentActivities(shareIntent, 0);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bytes);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                Uri screenshotUri = Uri.parse(path);
                shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Dismisses smartSmsPWindow, which must already be shown when this runs.
     */
    private View.OnClickListener smartSMSWindowClose = new View.OnClickListener() {
        public void onClick(View v) {
            smartSmsPWindow.dismiss();
        }
    };

    /**
     * Lists AudioContent rows with title, id, duration and path; a row's button plays the cached
     * file cache/Audio/<id>.mp3 in a full-screen popup, using the activity's mediaPlayer,
     * btn_Play, timeElapsed and finalTime.
     */
    class CustomAudioAdapter extends ArrayAdapter<AudioContent> {

        Context context;
        int layoutResourceId;
        ArrayList<AudioContent> data = new ArrayList<AudioContent>();
        SeekBar aSeekAudio;
        TextView txt_audioStatus, txt_audioduration, txt_paudioTile;
        /**
         * Runs updateSeekBarTime every 100 ms while a player exists.
         */
        Handler durationHandler = new Handler();
        int position;

        public CustomAudioAdapter(Context context, int layoutResourceId,
                                  ArrayList<AudioContent> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public AudioContent getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when one is given and inflates the layout only when there
            // is none.
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                v = inflater.inflate(layoutResourceId, parent, false);
            }
            final TextView txt_audioTitle = v.findViewById(R.id.txt_audioTitle);
            final TextView txt_audioId = v.findViewById(R.id.txt_audioId);
            final TextView txt_audioDuration = v.findViewById(R.id.txt_audioDuration);
            final TextView txt_audioPath = v.findViewById(R.id.txt_audioPath);
            final AudioContent audioContent = data.get(position);
            txt_audioTitle.setText(audioContent.getHeading());
            final String sTitle = txt_audioTitle.getText().toString();
            // The id is written to a text view and read back as text; that string names the cached
            // file in the Audio folder.
            txt_audioId.setText(audioContent.getID() + "");
            txt_audioDuration.setText(audioContent.getduration() + "");
            if (audioContent.getPath() != null) {
                txt_audioPath.setText(audioContent.getPath());
            } else {
                txt_audioPath.setText("");
            }
            final String sPath = txt_audioPath.getText().toString();
            final String id = txt_audioId.getText().toString();

            try {
                // Only rows with a path read the real length from the cached file. For 185000 ms,
                // sec is (185000 % 60000) / 1000 = 5 and min is 3, so the row shows "03:05". A
                // missing duration makes parseLong throw, which is logged, and the retriever is
                // released in finally either way.
                if (!sPath.isEmpty()) {
                    String path = context.getCacheDir() + File.separator + "Audio/" + id + ".mp3";
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        String sec = String.valueOf((duration % 60000) / 1000);
                        String min = String.valueOf(duration / 60000);
                        String dur = sec.length() == 1 ? "0" + min + ":0" + sec : "0" + min + ":" + sec;
                        txt_audioDuration.setText(dur);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        retriever.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final Button btnPlay = v.findViewById(R.id.btn_audioPlay);

            // A row without a path shows the download icon and a row with one shows the play icon;
            // the click handler below uses the same test.
            if (sPath.isEmpty()) {
                btnPlay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_drown));
            } else {
                btnPlay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_play));
            }
            btnPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Without a path there is no file to play, so a dialog asks the user to
                    // download the item from the audio and video section first.
                    if (sPath.isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SmartFullImageActivity.this);
                        builder.setTitle(Constant.APP_NAME);
                        builder.setIcon(R.drawable.launcge_icon);
                        builder.setMessage("To listen this Audio, Kindly go to Audio / Video Section and first download it.");
                        builder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    } else {
                        if (alertAudio != null) {
                            alert.cancel();
                        }
                        try {
                            // Opens the file to get a descriptor for a new player; if setting the
                            // data source fails, the stream is closed and the code continues.
                            String path = context.getCacheDir() + File.separator + "Audio/" + id + ".mp3";
                            FileInputStream mFileInputStream = new FileInputStream(Uri.parse(path).toString());
                            FileDescriptor mFileDescriptor = mFileInputStream.getFD();
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            MediaPlayer.create(context, Uri.parse(path));
                            try {
                                mediaPlayer.setDataSource(mFileDescriptor);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                mFileInputStream.close();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                                mFileInputStream.close();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                mFileInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                mFileInputStream.close();
                            }
                            // Builds a full-screen popup; the fourth constructor argument makes it
                            // focusable so it takes key and touch input, and an alpha of 175 out
                            // of 255 leaves the background partly see-through.
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.audio_play, (ViewGroup) findViewById(R.id.widget31));
                            final PopupWindow pwindo = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                            layout.getBackground().setAlpha(175);
                            pwindo.showAtLocation(layout, Gravity.CENTER_VERTICAL, 15, 15);
                            aSeekAudio = layout.findViewById(R.id.audioSeek);
                            txt_audioStatus = layout.findViewById(R.id.txt_audioStatus);
                            txt_audioduration = layout.findViewById(R.id.txt_audioduration);
                            progresss = 0;
                            // Playback uses the player returned by MediaPlayer.create, which
                            // replaces the earlier instance in the field; create returns it
                            // already prepared, so getDuration gives finalTime in milliseconds
                            // right away.
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer = MediaPlayer.create(context, Uri.parse(path));
                            finalTime = mediaPlayer.getDuration();
                            btn_Play = layout.findViewById(R.id.btn_Play);

                            txt_paudioTile = layout.findViewById(R.id.txt_audioTtile);
                            txt_paudioTile.setText(sTitle);

                            // Stops and releases the player and sets the field to null, which also
                            // stops the seek bar updater and makes onPause skip; the popup is
                            // dismissed only if a player was still set.
                            Button btnCancel = layout.findViewById(R.id.btn_Close);
                            btnCancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                        pwindo.dismiss();
                                    }
                                }
                            });
                            // A freshly created player is not playing, so the start branch runs:
                            // the icon becomes pause, the seek bar range becomes finalTime and the
                            // updater is posted after 100 ms.
                            try {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    btn_Play.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                                } else {
                                    try {
                                        btn_Play.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
                                        mediaPlayer.start();
                                        aSeekAudio.setMax((int) finalTime);
                                        timeElapsed = mediaPlayer.getCurrentPosition();
                                        aSeekAudio.setProgress((int) timeElapsed);
                                        durationHandler.postDelayed(updateSeekBarTime, 100);
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                        mFileInputStream.close();
                                    }
                                }
                                // Toggles playback; each start sets the seek bar range again and
                                // posts another updater run.
                                btn_Play.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        if (mediaPlayer != null) {
                                            if (mediaPlayer.isPlaying()) {
                                                try {
                                                    mediaPlayer.pause();
                                                    btn_Play.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    btn_Play.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
                                                    mediaPlayer.start();
                                                    aSeekAudio.setMax((int) finalTime);
                                                    timeElapsed = mediaPlayer.getCurrentPosition();
                                                    aSeekAudio.setProgress((int) timeElapsed);
                                                    durationHandler.postDelayed(updateSeekBarTime, 100);
                                                } catch (IllegalStateException e) {
                                                    e.printStackTrace();
                                                    mediaPlayer.release();
                                                }
                                            }
                                        }
                                    }
                                });
                                // Only changes made by the user seek the player, so updates from
                                // updateSeekBarTime do not feed back into seekTo.
                                aSeekAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                    }

                                    public void onStartTrackingTouch(SeekBar seekBar) {
                                    }

                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                        if (mediaPlayer != null) {
                                            if (fromUser) {
                                                mediaPlayer.seekTo(progress);
                                            }
                                        }
                                    }
                                });
                                // Releases the finished player and creates a fresh one for the
                                // same file, so pressing play again starts from the beginning;
                                // finalTime is refreshed from the new player.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                        mediaPlayer = MediaPlayer.create(context, Uri.parse(path));
                                        finalTime = mediaPlayer.getDuration();
                                    }
                                });
                            } catch (IllegalStateException e) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                    }
                }
            });

            return v;

        }

        /**
         * While a player exists, it moves the seek bar to the current position and shows time left
         * and total length as unpadded "%d:%d" minutes and seconds, then posts itself again after
         * 100 ms. With finalTime 185000 and 60000 elapsed, 125000 ms remain, which gives 2 minutes
         * and 125 - 120 = 5 seconds, so "2:5" and "/3:5".
         */
        private Runnable updateSeekBarTime = new Runnable() {
            public void run() {
                if (mediaPlayer != null) {
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    aSeekAudio.setProgress((int) timeElapsed);
                    double timeRemaining = finalTime - timeElapsed;
                    txt_audioStatus.setText(String.format("%d:%d",
                            TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                            TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));

                    String duration = "/" + String.format("%d:%d",
                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    txt_audioduration.setText(duration);
                    durationHandler.postDelayed(this, 100);

                }
            }
        };
    }

    /**
     * Does all of its work in the constructor on the thread that creates it; onPreExecute,
     * doInBackground and onPostExecute add nothing.
     */
    class MixPlanSMStask extends AsyncTask<Void, Void, Void> {
        AllImageAdapter.ViewHolder viewHolder;
        String lang;
        int pos;
        RealmResults<MsgRealmModel> realmResults;

        MixPlanSMStask() {
            // The instance is kept in mixRealm so mixRealmResult stays readable until onDestroy
            // closes it.
            Realm realm = Realm.getDefaultInstance();
            mixRealm = realm;
            // Integer.valueOf throws NumberFormatException if contentId is not a decimal integer,
            // which stops construction in onCreate.
            mixRealmResult = realm
                    .where(MixPlanRealmModel.class).equalTo("content_id", Integer.valueOf(contentId)).findAll();
            RealmResults<MsgRealmModel> msgRealmResult = realm.where(MsgRealmModel.class)
                    .equalTo("sub_menu_id", subMenuId).equalTo("parent_id", parentId).findAll();
            // Starts as an empty unmanaged model, so a missing match leaves getMsg null and the
            // SMS button shows its not-found toast.
            msgRealmModel = new MsgRealmModel();
            if (mixRealmResult.size() != 0) {
                // Compares each message's sms id with that of the first plan row; each match
                // overwrites the fields, so when several rows match the last one wins, and av_id
                // becomes that plan row's id.
                for (int i = 0; i < msgRealmResult.size(); i++) {
                    if (msgRealmResult.get(i).getSms_id() == Integer.valueOf(mixRealmResult.get(0).getSms_id())) {
                        msgRealmModel.setMsg(msgRealmResult.get(i).getMsg());
                        msgRealmModel.setTitle(msgRealmResult.get(i).getTitle());
                        av_id = mixRealmResult.get(0).getId();
                    }
                }

                // The audio lookup runs only when message rows exist for this submenu and parent,
                // and it uses av_id, which is still 0 if no message matched; the first audio row
                // found fills the name, description and path.
                if (msgRealmResult.size() != 0) {
                    RealmResults<AVRealmModel> avRealmResult = realm
                            .where(AVRealmModel.class).equalTo("av_id", av_id).findAll();
                    if (avRealmResult.size() != 0) {
                        audioName = avRealmResult.get(0).getHeading_name();
                        audioDesc = avRealmResult.get(0).getHeading_description();
                        audioUrl = avRealmResult.get(0).getSaudiovideopath();
                    }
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
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    /**
     * Builds a two-row HTML page: the image as a full-width base64 PNG data URI, then call and
     * chat links for the mobile number with +91 in front. The number is the part before the first
     * "/", so "9876543210/9123456789" gives "tel:+919876543210". The page is loaded into the
     * WebView, whose client turns it into a PDF.
     */
    private void createHtmlToPdf(Bitmap bitmap) {
        String mobileNumber;
        if (srMobile.contains("/")) {
            String[] splitMobile = srMobile.split("/");
            mobileNumber = splitMobile[0];
        } else {
            mobileNumber = srMobile;
        }
        // Escape the number before placing it inside HTML attributes
        mobileNumber = TextUtils.htmlEncode(mobileNumber);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        String encodedImage = "data:image/png;base64,"+Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        String html = "<html>\n" +
                "<head>\n" +
                "\n" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "<table border=\"0\" width=\"100%\" height=\"100\" table-layout=\"auto\" border-spacing=\"0px\" style=\"border-spacing:0px;\">\n" +
                "    <tr>\n" +
                "        <td colspan=\"3\">\n" +
                "            <img  src=" + "\"" + encodedImage + "\"" + " style=\"width:100%;\" />\n" +
                "        </td>\n" +
                "    </tr>\n" +
                "    <tr style=\"background:#ffafaf;\">\n" +
                "        <td style=\"padding:10px 60px;\">\n" +
                "            <a href=" + "\"" + "tel:+91" + mobileNumber + "\"" + " style=\"text-decoration:none;\"> \n" +
                "\t<div style=\"display: flex;flex-wrap: nowrap;align-items: center;\">\n" +
                "\t<img  src=\"https://image.flaticon.com/icons/svg/3215/3215229.svg\" style=\"width:50px;height:50px;\" />\n" +
                "\t<span style=\"font-size: 25px;color: #000;margin-left: 30px;font-weight: 600;\"> Call Now</span>\n" +
                "\t</div> \n" +
                "\t </a>\n" +
                "        </td>\n" +
                "<td  style=\"padding:10px 60px;\">\n" +
                "            <a href=" + "\"" + "https://api.whatsapp.com/send?phone=+91" + mobileNumber + "\"" + " style=\"text-decoration:none;\"> \n" +
                "\t<div style=\"display: flex;flex-wrap: nowrap;align-items: center;\">\n" +
                "\t<img src=\"https://image.flaticon.com/icons/svg/2111/2111728.svg\"style=\"width:50px;height:50px;\" />\n" +
                "\t<span style=\"font-size: 25px;color: #000;margin-left: 30px;font-weight: 600;\">  Whatsapp Now </span>\n" +
                "\t</div> \n" +
                "\t </a>\n" +
                "        </td>\n" +
                "    </tr>\n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>\n";

        // The custom client must be set before loading, because its onPageFinished is what starts
        // the PDF export.
        webview_layout.getSettings().setJavaScriptEnabled(true);
        webview_layout.setWebViewClient(new WebViewClient());

        // The assets folder is the base URL for relative links; the image needs none because it is
        // inline, and the two icons use absolute URLs.
        webview_layout.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Does nothing if the file is missing; otherwise it offers the PDF to viewer apps through a
     * chooser, using a FileProvider content URI and the read grant.
     */
    private void openGeneratedPdf(File file) {
        if (file.exists()) {
            Uri path = Uri.fromFile(file);
            Intent pdfIntent = new Intent();

            pdfIntent.setAction(Intent.ACTION_VIEW);

            PackageManager pm = getPackageManager();
            pm.queryIntentActivities(pdfIntent, 0);

            try {
                Uri pdfUri = FileProvider.getUriForFile(
                        SmartFullImageActivity.this, "com.bimagyan.fileprovider", file);
                // setFlags replaces every flag set before it, so CLEAR_TASK is lost and the final
                // flags are CLEAR_TOP, GRANT_READ_URI_PERMISSION and NEW_TASK; the chooser intent
                // below ends up with the same three.
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pdfIntent.setDataAndType(pdfUri, "application/pdf");


                Intent intent3 = Intent.createChooser(pdfIntent, "Choose an application to open with:");
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(
                        SmartFullImageActivity.this,
                        "No Application available to view pdf",
                        Toast.LENGTH_LONG).show();
                Log.v("noo app", "noo");
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares the cache image to one fixed app package, with the same signature text rule as the
     * share-all button; the chooser opens only when resolveActivity finds a handler, and a toast
     * is shown when the package is missing.
     */
    private void customChooserShare() {
        if (isPackageInstalled("com.whatsapp", this)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            if (whatsappCheck == null) {
                whatsappCheck = "false";
            }
            if (whatsappCheck.equals("true")) {
                if (rWebsite != null) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile + "\n" + rWebsite);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile);
                }
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SmartFullImageActivity.this, "com.bimagyan.fileprovider", sourceLocation));
            shareIntent.setPackage("com.whatsapp");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * onPageFinished fires once the HTML from createHtmlToPdf has loaded; it prints the page to a
     * PDF through PdfView and opens the result on success.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Uses the app's own documents folder; only when that folder does not exist is a
            // "BimaGyan pdf" subfolder made under it and used as the target.
            File filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (!filePath.exists()) {
                filePath = new File(filePath, "BimaGyan pdf");
                filePath.mkdirs();
            }

            // The current time in milliseconds goes into the file name, so each export gets a
            // separate file.
            long time = System.currentTimeMillis();

            // The dialog is dismissed in both the success and failure callbacks.
            final ProgressDialog progressDialog = new ProgressDialog(SmartFullImageActivity.this);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
            PdfView.printToPdf(SmartFullImageActivity.this, view, filePath.getPath() + "/BimaGyan_pdf" + time + ".pdf", new PdfView.Callback() {
                @Override
                public void success(String path) {
                    progressDialog.dismiss();
                    openGeneratedPdf(new File(path));
                }

                @Override
                public void failure() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Same flow as customChooserShare, aimed at a different fixed package, with the same fallback
     * toast when it is not installed.
     */
    private void whatsapp_business() {
        if (isPackageInstalled("com.whatsapp.w4b", this)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            if (whatsappCheck == null) {
                whatsappCheck = "false";
            }
            if (whatsappCheck.equals("true")) {
                if (rWebsite != null) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile + "\n" + rWebsite);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile);
                }
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SmartFullImageActivity.this, "com.bimagyan.fileprovider", sourceLocation));
            shareIntent.setPackage("com.whatsapp.w4b");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }
    }
}
