/*
 * Shows the children-future result. It reads the stored children and savings from SharedPrefs,
 * totals every child's calculated amounts, and writes a message with the total, the savings and
 * the remaining gap above per-child rows from ChildAdapter. onCreate fills the shared fields total
 * and needed before any click handler can run, and the text-share handler reuses them along with a
 * customer first name read from Realm. The screen can also be shared as a PNG through a
 * FileProvider URI or saved as a JPEG in the public DCIM folder. Saving needs the storage
 * permission first, and onRequestPermissionsResult calls saveScreenshot again once it is granted.
 */
package com.quaridor.fragment.children_future_calculator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.App;
import com.quaridor.fragment.welth_value_calculator.Utils;
import com.quaridor.model.ProfileData;
import com.quaridor.realm.ProfileRealmController;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ChildrenFutureResultActivity extends AppCompatActivity {

    ImageView ic_share;
    ImageView ic_share_image;
    RecyclerView rv_grid;
    ChildAdapter adapter;

    /**
     * One entry per stored child, in list order, as returned by calculateResult.
     */
    double[] expense;
    /**
     * Accumulated in onCreate starting from 0. The share handler reads it later, so it must not be
     * reset between the sum and a click.
     */
    double total = 0;
    /**
     * Set once in onCreate as total minus the stored saving. It is negative when the saving
     * exceeds the total.
     */
    double needed;
    TextView toolbar_title;
    TextView txt_name;
    TextView txt_result;
    ImageView ic_toolbar_back;
    ImageView ic_save;
    Toolbar toolbar;

    //region Realm Variables
    private ProfileRealmController custRealm;
    private RealmResults<ProfileData> detailRealms;

    /**
     * Stays "" when Realm has no detail, and then the shared text ends with "Regards," followed by
     * an empty line.
     */
    private String custName = "";
    //endregion
    private static final int PERMISSION_EXT_STORAGE = 101;
    SharedPrefs prefs;
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // prefs must be set before calculateResult and the message below, because both read from
        // it.
        prefs = SharedPrefs.getInstance(this);

        ic_share = findViewById(R.id.ic_share);
        ic_share_image = findViewById(R.id.ic_share_image);

        toolbar = findViewById(R.id.toolbar_top);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Children Future");

        ic_save = toolbar.findViewById(R.id.ic_save);
        ic_toolbar_back = toolbar.findViewById(R.id.ic_back);
        ic_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ic_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScreenshot();
            }
        });
        Log.e("children_result", "" + prefs.getChildDetails().size());
        txt_name = findViewById(R.id.txt_name);
        txt_result = findViewById(R.id.txt_result);
        txt_name.setText("Dear " + prefs.getProposerName());
        // Order matters here: expense first, then total, then needed, all before txt_result is
        // filled and the share listeners are attached.
        expense = calculateResult();
        for (int i = 0; i < expense.length; i++) {
            total += expense[i];
        }
        // For example, a total of 500000 and a saving of "200000" give 300000. A saving that is
        // not numeric text throws NumberFormatException and stops onCreate.
        needed = total - Double.parseDouble(prefs.getSaving());
        // Both amounts are cast to int, which drops fractions, while the saving is shown as
        // stored. So a need of 1500.75 shows as 1500, but a saving of "200000.50" appears
        // unchanged.
        txt_result.setText("Your Child's Future only depends on your saving. So as per the given detail for your Children Future the total needed amount is " + getResources().getString(R.string.rupee) + (int) total + " and your currently saved total amount is " + getResources().getString(R.string.rupee) + prefs.getSaving()
                + " so your balance amount which you need to save is " + getResources().getString(R.string.rupee) + (int) needed + ". So to fulfil this gap with best and Secured Saving option Please Contact us, So we can help you to secure your child financially.");
        rv_grid = findViewById(R.id.rv_grid);
        // getChildDetails is called again here, so the rows and the totals come from separate
        // calls.
        adapter = new ChildAdapter(this, prefs.getChildDetails());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_grid.setLayoutManager(layoutManager);
        rv_grid.setAdapter(adapter);

        //region to access customer name
        detailRealms = ProfileRealmController.with(App.getInstance()).getCustomerDetails();
        custRealm = ProfileRealmController.with(App.getInstance());

        // The name lookup runs only when hasDetail is true; otherwise custName keeps its empty
        // default.
        if (custRealm.hasDetail()) {
            //get first object from the list
            this.custName = ProfileRealmController
                    .with(App.getInstance())
                    .getDetail(detailRealms.get(0).getFirstName())
                    .getFirstName();
        }
        //endregion

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is built at click time but from total and needed as fixed in onCreate.
                // It repeats the on-screen message with a greeting and the customer name as
                // signature.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Child Planner");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear " + prefs.getProposerName() + ",\n\nYour Child's Future only depends on your saving. So as per the given detail for your Children Future the total needed amount is " + getResources().getString(R.string.rupee) + (int) total + " and your currently saved total amount is " + getResources().getString(R.string.rupee) + prefs.getSaving()
                        + " so your balance amount which you need to save is " + getResources().getString(R.string.rupee) + (int) needed + ". So to fulfil this gap with best and Secured Saving option Please Contact us, So we can help you to secure your child financially.\n\nRegards,\n" + custName);
                startActivity(Intent.createChooser(sendIntent, "Child Planner"));

            }
        });
        ic_share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Captures the whole window through the decor view's drawing cache.
                    View decorView = getWindow().getDecorView();
                    decorView.setDrawingCacheEnabled(true);
                    decorView.buildDrawingCache();
                    Bitmap bitmap = decorView.getDrawingCache();
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    // The top of the visible display frame is taken as the status bar height and
                    // cut off the top of the capture.
                    int statusBarHeight = frame.top;
                    // The crop size comes from the display. If that is larger than the cached
                    // bitmap, createBitmap throws IllegalArgumentException and the catch below
                    // reports it.
                    Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
                    decorView.destroyDrawingCache();
                    // The fixed name means each share overwrites the previous screenshot in the
                    // app's own Pictures folder.
                    File imagePath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");
                    FileOutputStream fos = new FileOutputStream(imagePath);
                    b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();

                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The authority string has to match a FileProvider declared in the manifest
                    // whose paths cover this folder; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(ChildrenFutureResultActivity.this, "com.bimagyan.fileprovider", imagePath);
                    i.setType("image/*");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    // Lets the app chosen in the chooser read the content URI without a storage
                    // permission of its own.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(i, "Share image using"));

                } catch (Throwable e) {
                    // Several errors may come out of the bitmap and file handling
                    Log.d("ChildrenFutureResult", "Couldn't save screenshot", e);
                    Toast.makeText(ChildrenFutureResultActivity.this, "Couldn't share screenshot", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * Returns one total per child, in the order getChildDetails gives them, summing the same
     * eleven calculated strings as ChildAdapter. An empty list gives an empty array, so total
     * stays 0 and needed becomes the saving negated. A null or non-numeric field throws, and
     * nothing is returned.
     */
    public double[] calculateResult() {

        ArrayList<Child> childDetails = prefs.getChildDetails();
        double[] expense = new double[childDetails.size()];

        for (int i = 0; i < expense.length; i++) {
            expense[i] = Double.parseDouble(childDetails.get(i).getJr_sixteen_calculated())
                    + Double.parseDouble(childDetails.get(i).getJr_seventeen_calculated())
                    + Double.parseDouble(childDetails.get(i).getGrad_eighteen_calculated())
                    + Double.parseDouble(childDetails.get(i).getGrad_nineteen_calculated())
                    + Double.parseDouble(childDetails.get(i).getGrad_twenty_calculated())
                    + Double.parseDouble(childDetails.get(i).getPost_tone_calculated())
                    + Double.parseDouble(childDetails.get(i).getPost_ttwo_calculated())
                    + Double.parseDouble(childDetails.get(i).getPost_tthree_calculated())
                    + Double.parseDouble(childDetails.get(i).getPost_tfour_calculated())
                    + Double.parseDouble(childDetails.get(i).getOther_tfive_calculated())
                    + Double.parseDouble(childDetails.get(i).getMarriage_calculated());

        }
        return expense;
    }


    /**
     * Saves only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for read and
     * write storage access and returns, leaving the retry to onRequestPermissionsResult.
     */
    public void saveScreenshot() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {

                // Creates this folder under external storage if it is missing; the screenshot
                // itself goes to DCIM, not here.
                File file = new File(Environment.getExternalStorageDirectory(), "devdeeds");
                if (!file.exists()) {
                    file.mkdirs();
                }
                Log.e("path_debug", Environment.getDownloadCacheDirectory().getAbsolutePath());
                Environment.getExternalStorageDirectory();
                Log.e("path_debug", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

                // The millisecond timestamp gives each save its own file name.
                File screenshotFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "screen_" + System.currentTimeMillis() + ".jpg");

                Utils.savePic(Utils.takeScreenShot(this), screenshotFile);
                Toast.makeText(getApplicationContext(), "Screenshot Saved Successfully.", Toast.LENGTH_SHORT).show();
                // Asks the media scanner to index the new file so gallery apps can list it; the
                // callback only logs the path and URI.
                MediaScannerConnection.scanFile(this, new String[]{screenshotFile.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
            }

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_EXT_STORAGE);
        }

    }

    /**
     * Checks the permission state again instead of reading grantResults, and calls saveScreenshot
     * only on Android M or later. A denial ends here without any message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_EXT_STORAGE: {

                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        saveScreenshot();
                    }
                }
            }
        }
    }

}
