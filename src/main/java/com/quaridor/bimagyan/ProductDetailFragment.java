/*
 * Shows licence details for the stored user profile: registered name, edition, validity dates, app
 * version and a device identifier. onCreate loads the ProfileData rows from Realm, reads a device
 * id and the installed version name, then fills the views from the first profile row according to
 * its product status. finish is overridden, so leaving this screen by back or by Up first opens
 * FirstStatupActivity with a slide animation.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.quaridor.R;
import com.quaridor.model.ProfileData;

import io.realm.Realm;
import io.realm.RealmResults;

public class ProductDetailFragment extends AppCompatActivity implements View.OnClickListener {
    private ActionBar actionBar;
    Button btnClose;
    TextView txtRegsiteredName, txtProductName, txtValidFrom, txtValidUpto, txtDeviceID, txtSerValidFrom, txtSerValidUpto, txtSerProductName, txtVersion;
    String rDeviceID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productdetails);
        txtRegsiteredName = findViewById(R.id.txtRegsiteredName);
        txtProductName = findViewById(R.id.txtProductName);
        txtVersion = findViewById(R.id.txtVersion);
        txtValidFrom = findViewById(R.id.txtValidFrom);
        txtValidUpto = findViewById(R.id.txtValidUpto);
        txtDeviceID = findViewById(R.id.txtDeviceID);
        Realm realm = Realm.getDefaultInstance();
        // load() blocks until the asynchronous query finishes, so the results.get(0) calls below
        // read loaded data.
        final RealmResults<ProfileData> results = realm.where(ProfileData.class).findAllAsync();
        results.load();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, onCreate stops here: the version, title, profile and device
        // views keep their layout text, and this code does not request the permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        TelephonyManager telephonyManager2 = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // From Android 10 (API 29) the ANDROID_ID secure setting is used; older versions read the
        // IMEI of slot 0 through TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rDeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            rDeviceID = telephonyManager2.getImei(0);
        }

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package to show its versionName; if the lookup fails, the
            // catch block clears the version text instead.
            info = manager.getPackageInfo(
                    getPackageName(), 0);
            String packageName = info.packageName;
            int versionCode = info.versionCode;
            String versionName = info.versionName;
            txtVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {

            txtVersion.setText("");
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Product Details");
        }
        // Enabling Up / Back navigation
        actionBar.setHomeButtonEnabled(true);


        // Requires at least one ProfileData row; the first row supplies every field set below.
        txtRegsiteredName.setText(results.get(0).getFirstName());
        // A Demo status, in any letter case, maps to the silver edition label and copies both
        // dates as they are; a License status maps to the gold label. Any other status sets only
        // the registered name.
        if (results.get(0).getProduct_status().equalsIgnoreCase("Demo")) {
            txtProductName.setText("Marketing-Silver Edition");
            txtValidFrom.setText(results.get(0).getStart_date());
            txtValidUpto.setText(results.get(0).getEnd_date());
        }

        if (results.get(0).getProduct_status().equalsIgnoreCase("License")) {
            txtProductName.setText("Marketing-Gold Edition");
            // For License, each date is set only when it is non-null, so a missing date keeps the
            // layout's text.
            if (results.get(0).getStart_date() != null) {
                txtValidFrom.setText(results.get(0).getStart_date());
            }
            if (results.get(0).getEnd_date() != null) {
                txtValidUpto.setText(results.get(0).getEnd_date());
            }

        }

        String deviceID = rDeviceID.toString();
        // An empty identifier is shown as the literal text null.
        if (deviceID != null && !deviceID.isEmpty()) {
            txtDeviceID.setText(rDeviceID.toString());
        } else {
            txtDeviceID.setText("null");
        }


    }

    @Override
    public void onClick(View view) {

    }

    /**
     * onBackPressed and the Up item both end in finish, so every exit path from this screen goes
     * through this override and launches the start screen.
     */
    @Override
    public void finish() {
        // Return to the start screen with a slide animation
        Intent i_main = new Intent(this, FirstStatupActivity.class);
        startActivity(i_main, ActivityOptions.makeCustomAnimation(this,
                R.anim.slide_in_left, R.anim.slide_out_left).toBundle());
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Up is routed through onBackPressed, and returning true keeps the superclass from
            // handling the item again.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows the Up arrow; this method adds no menu items of its own.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return super.onCreateOptionsMenu(menu);
    }
}
