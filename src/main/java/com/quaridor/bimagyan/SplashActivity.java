/*
 * Splash screen that fades in the logo and asks for six runtime permissions in one batch through
 * Dexter. When every permission is granted, it waits splash_Duration milliseconds, passes control
 * to SessionManager.checkLogin and finishes itself. If any permission is refused, a dialog either
 * closes the app or opens the app's system settings page. The openedSettings flag makes onResume
 * run the permission check again when the user comes back from settings. The btnback flag, set on
 * Back, stops the delayed hand-off. A separate onRequestPermissionsResult path handles a
 * phone-state request code and reads a device identifier.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.quaridor.R;
import com.quaridor.utils.Constant;
import com.quaridor.utils.SessionManager;
import com.quaridor.utils.Util;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * BimaGyan Splash Screen
 */

public class SplashActivity extends Activity {

    public static final int Request_Permission = 10;
    /**
     * Request code that onActivityResult compares against to recognise the return from the
     * overlay-permission screen.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    SessionManager session;
    ImageView image;
    private SQLiteDatabase mDb;
    /**
     * Delay in milliseconds between all permissions being granted and the login check, so 3000
     * keeps the splash up for three seconds.
     */
    private int splash_Duration = 3000;
    private String rDeviceID;
    private String myPhoneNumber;
    private String readU;
    private Handler handler_splash;
    private LinearLayout linearLoader, linearLoaderText;
    /**
     * Set when the user presses Back, so the pending splash runnable returns instead of opening
     * the next screen after the activity is gone.
     */
    private boolean btnback;
    /**
     * Set just before the app's settings page is launched; onResume clears it and repeats the
     * permission check, so changes made in settings are picked up.
     */
    private boolean openedSettings;
    private static final String TAG = "SplashScreen";

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but openedSettings is still false then, so the
        // first check happens only once, from onCreate.
        recheckPermissionsAfterSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
        image = findViewById(R.id.logoimage);
        image.startAnimation(animationFadeIn);
        linearLoader = findViewById(R.id.linear_loader);
        session = new SessionManager(getApplicationContext());
        handler_splash = new Handler();


        // The hand-off to the next screen happens only from inside the permission listener, never
        // directly from onCreate.
        checkPermissions();


    }

    @Override
    public void onBackPressed() {
        btnback = true;
        super.onBackPressed();
    }

    private void checkPermissions() {

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                // A single refused permission sends the flow to the denial dialog; only a full
                // grant schedules the delayed hand-off.
                if (report.areAllPermissionsGranted()) {


                    handler_splash.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Back was pressed during the wait, so the splash must not start the
                            // next screen.
                            if (btnback) {
                                return;
                            }
                            session.checkLogin(SplashActivity.this);

                            // Finishing removes the splash from the back stack, so Back from the
                            // next screen does not return here.
                            finish();
                        }
                    }, splash_Duration);

                } else {

                    // The dialog is cancelable, so dismissing it by Back or an outside tap leaves
                    // the splash open with no hand-off pending.
                    AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this).create();
                    dialog.setTitle("Permission Denied");
                    dialog.setIcon(R.drawable.launcge_icon);
                    dialog.setMessage("Please enable permission to access photos, media and files.");

                    dialog.setButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Util.showToast("Please enable Permissions to use this application", SplashActivity.this);
                            finish();
                        }
                    });
                    dialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Targets this app's own details page in system settings through a
                            // package URI built from getPackageName.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // Must be set before startActivity, because onResume on return reads
                            // it to decide whether to check permissions again.
                            openedSettings = true;
                            startActivity(intent);
                        }
                    });

                    dialog.show();
                }


            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Lets the system permission prompt appear without showing a custom rationale
                // first.
                token.continuePermissionRequest();
            }

        }).check();

    }

    private void recheckPermissionsAfterSettings() {
        if (openedSettings) {
            openedSettings = false;
            checkPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Reached only for Constant.permission_READ_PHONE_STATE; results for other request codes
        // are ignored.
        if (Constant.permission_READ_PHONE_STATE == requestCode) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
                /*Reading unique ID from mobile*/

                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }


                // On Android 10 (API 29, Q) and later, ANDROID_ID from Settings.Secure is used;
                // earlier versions read the IMEI of slot 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rDeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    rDeviceID = telephonyManager.getImei(0);
                }

            } else {
                //If Denied Permission means if permission is not allow by user then it shows

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permission Alert!");
                builder.setIcon(R.drawable.ic_launcher_background);
                builder.setMessage("For BimaGyan App to working smoothly on this device, Kindly go to Android Settings -> Application Manager and given respective permissions.");
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        SplashActivity.this.finish();
                    }
                });
                // With cancel disabled, Back or an outside tap cannot dismiss the alert, so the
                // only way out is Close, which finishes the splash.
                builder.setCancelable(false);
                AlertDialog mRes = builder.create();
                mRes.show();

            }
        }
    }

    /**
     * Runtime OverLAy Permission
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
