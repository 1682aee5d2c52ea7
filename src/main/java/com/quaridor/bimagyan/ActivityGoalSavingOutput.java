/*
 * Shows the result of a goal-savings calculation passed in as string intent extras and lets the
 * user share it as text or as a screenshot. onCreate fills the views, appending unit suffixes to
 * the years and rate, and builds the share text in message from those values and the stored
 * profile. onOptionsItemSelected later reads message for plain-text and WhatsApp sharing, while
 * the share icon sends a PNG capture of the window through a FileProvider. The realm field is
 * closed in onDestroy.
 */
package com.quaridor.bimagyan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.quaridor.R;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.SessionManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Fields carry the views and the share text from onCreate to the listeners and menu handlers.
 */
public class ActivityGoalSavingOutput extends AppCompatActivity {

    TextView txt_name, txt_goal_amt, txt_current_amt, txt_years, txt_ints_rate, txt_monthly_saving, txt_daily_saving;
    ImageView ivBack;
    ImageView ivShare_cal;
    Intent share;
    private ActionBar actionBar;
    private Realm realm;
    SessionManager session;
    /**
     * Share text for both menu actions; it stays empty until a ProfileData row is found in
     * onCreate.
     */
    String message = "";
    String uName = "";
    String Company = "";
    TextView tvTitle;
    ImageView placeholder;
    LinearLayout lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        // hide the action bar
        actionBar.hide();
        setContentView(R.layout.activity_goal_saving_output);
        // Looked up after setContentView, since findViewById finds nothing before a layout is set;
        // the language switch is then hidden.
        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);
        realm = RealmController.with(this).getRealm();
        session = new SessionManager(getApplicationContext());
        session.getUserDetails();
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Goal/Saving Output");


        ivShare_cal = findViewById(R.id.ivShare_cal);

        txt_name = findViewById(R.id.txt_name);
        txt_goal_amt = findViewById(R.id.txt_goal_amt_value);
        txt_current_amt = findViewById(R.id.txt_current_saving_value);
        txt_years = findViewById(R.id.txt_years_value);
        txt_ints_rate = findViewById(R.id.txt_interest_rate_value);
        txt_monthly_saving = findViewById(R.id.txt__need_mon_save_value);
        txt_daily_saving = findViewById(R.id.txt__need_daily_save_value);

        //Get intent data from the goal/saving calculator
        Intent intent = getIntent();
        final String key_name = intent.getStringExtra("key_name");
        final String key_goal_amt = intent.getStringExtra("key_goal_amt");
        final String key_current_amt = intent.getStringExtra("key_current_amt");
        // Concatenation turns "5" into "5 Yrs" and a missing extra into "null Yrs".
        final String key_years = intent.getStringExtra("key_years") + " Yrs";
        // E.g. "8" becomes "8 %"; these suffixed strings feed both the views and the share text.
        final String key_inst_rate = intent.getStringExtra("key_inst_rate") + " %";
        final String key_monthly_save = intent.getStringExtra("key_monthly_save");
        final String key_daily_save = intent.getStringExtra("key_daily_save");

        // setText(null) leaves a view empty for any of the unsuffixed extras that is missing.
        txt_name.setText(key_name);
        txt_goal_amt.setText(key_goal_amt);
        txt_current_amt.setText(key_current_amt);
        txt_years.setText(key_years);
        txt_ints_rate.setText(key_inst_rate);
        txt_monthly_saving.setText(key_monthly_save);
        txt_daily_saving.setText(key_daily_save);

        // Get ProfileData name to compose message
        realm = Realm.getDefaultInstance();
        RealmResults<ProfileData> results = realm.where(ProfileData.class).findAllAsync();
        // load() blocks until the async query finishes, so the loop sees every row.
        results.load();
        // Only the last profile's first name ends up in message; with no profiles message stays
        // empty.
        for (ProfileData profileData : results) {
            // E.g. goal 500000, saving 50000, "5 Yrs" and "8 %" give "Dear ..., To achieve a goal
            // of Rs. 500000 /- considering your existing saving is: 50000/- in a period of 5 Yrs
            // assuming interest rate of 8 %, ...".
            message = "Dear " + key_name + ", To achieve a goal of Rs. " + key_goal_amt + " /- considering your existing saving is: " + key_current_amt + "/- in a period of " + key_years + " assuming interest rate of " + key_inst_rate + ", You will need to have a Monthly Savings of Rs." + key_monthly_save + "/-, OR Daily Saving of Rs." + key_daily_save + "/- \n" + profileData.getFirstName();

        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShare_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // create bitmap screen capture
                    View v1 = getWindow().getDecorView();
                    // Enabling and building the drawing cache renders the whole decor view into a
                    // bitmap, status bar area included.
                    v1.setDrawingCacheEnabled(true);
                    v1.buildDrawingCache();
                    Bitmap bitmap = v1.getDrawingCache();

                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    // frame.top is the status bar height, the number of rows skipped at the top of
                    // the capture.
                    int statusBarHeight = frame.top;
                    // On a 1080 x 2340 display with a 63 px status bar this yields a 1080 x 2277
                    // bitmap; a region outside the cached bitmap makes createBitmap throw into the
                    // catch below.
                    Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
                    v1.destroyDrawingCache();

                    // Uses the same file name and directory as the FD output screen, so each
                    // capture replaces the last one from either screen.
                    File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");

                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    // The stream is closed only after compress and flush return; if either throws,
                    // control goes straight to the catch.
                    b.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The content URI comes from the FileProvider with this authority, which must
                    // cover the pictures directory or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(ActivityGoalSavingOutput.this, "com.bimagyan.fileprovider", imageFile);

                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The chooser lets the user pick any app that accepts an image send.
                    startActivity(Intent.createChooser(shareIntent, "Share image using"));

                } catch (Throwable e) {
                    // Errors may come out of the capture or file handling
                    Log.d("ChildrenFutureResult", "Couldn't save screenshot", e);
                    // Failures here also tell the user with a toast, besides the log entry.
                    Toast.makeText(getApplicationContext(), "Couldn't share screenshot", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates share_menu, whose item ids are matched in onOptionsItemSelected.
        menuInflater.inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share_all:
                // A fresh intent each time, so extras from an earlier share do not carry over.
                share = new Intent();
                share.clone();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, message);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // These flags ask for the target to start in a new task kept out of history and
                // the recents list.
                share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                share.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // resolveActivity returns null when no app handles a text/plain send, and then
                // nothing is started.
                if (share.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(share, "Share Text"));
                }
                break;
            case R.id.action_whatsapp_share:
                // WhatsApp is checked first so the user gets a toast instead of a send aimed at an
                // absent package.
                boolean isWhatsappInstalled = isPackageInstalled("com.whatsapp", this);
                if (isWhatsappInstalled) {
                    share = new Intent();
                    share.clone();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // setPackage limits the send to WhatsApp, so it is the only target the chooser
                    // can offer.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_TEXT, message);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    share.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(Intent.createChooser(share, "Share Text"));
                } else {
                    Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        // The superclass handler runs for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the package is found; NameNotFoundException from getPackageInfo maps to
     * false.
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
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen by calling finish directly.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the default Realm instance the realm field has held since onCreate.
        realm.close();
    }
}
