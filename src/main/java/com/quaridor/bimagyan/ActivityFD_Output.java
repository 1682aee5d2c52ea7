/*
 * Shows the result of a fixed deposit calculation that an earlier screen passes in as string
 * intent extras, and lets the user share it as text or as a screenshot. onCreate binds the views,
 * fills them from the extras, picks the rate label and the details button's visibility from the
 * compounding mode, and builds the share text in message from the extras and the stored profile.
 * onOptionsItemSelected later reads message for plain-text and WhatsApp sharing, while the share
 * icon captures the window as a PNG and sends it through a FileProvider. The Realm held in the
 * realm field is closed in onDestroy.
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
import android.widget.Button;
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
 * Views and the share text live in fields so the click listeners and menu handlers outside
 * onCreate can reach what onCreate set up.
 */
public class ActivityFD_Output extends AppCompatActivity {

    TextView textView_name, textView_inst_amt, textView_term, textView_inst_rate, textView_totalInvestment, textView_maturity_amt, textView_intrest_earned, textView_heading;
    TextView txt_installment_amount,tvTitle;
    ImageView ivBack;
    ImageView ivShare_cal;
    Button button_details;
    /**
     * Rebuilt as a new Intent on each share menu selection.
     */
    Intent share;
    private ActionBar actionBar;
    private Realm realm;
    SessionManager session;
    /**
     * Share text for both menu actions; it stays empty, and is shared empty, until onCreate finds
     * at least one ProfileData row.
     */
    String message = "";
    String uName = "";
    String Company = "";
    LinearLayout lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is hidden because the layout supplies its own back icon and title view.
        actionBar = getSupportActionBar();
        // hide the action bar
        actionBar.hide();
        // The layout activity_rd_output is reused, so the title, heading and first amount label
        // are set to FD wording in code below.
        setContentView(R.layout.activity_rd_output);
        realm = RealmController.with(this).getRealm();
        session = new SessionManager(getApplicationContext());
        session.getUserDetails();
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        lang = findViewById(R.id.linearLangSwitch);
        // The language switch in the shared header has no use on this screen and is hidden.
        lang.setVisibility(View.GONE);
        tvTitle.setText("FD Output");
        button_details = findViewById(R.id.button_detail);
        textView_heading = findViewById(R.id.text_head);
        textView_heading.setText("Fixed Deposit Calculation (FD) for");
        ivShare_cal = findViewById(R.id.ivShare_cal);

        textView_name = findViewById(R.id.txt_name);
        textView_inst_amt = findViewById(R.id.txt_installment_amount_value);
        textView_term = findViewById(R.id.txt_term_value);
        textView_inst_rate = findViewById(R.id.txt_intrest_rate_value);
        textView_totalInvestment = findViewById(R.id.txt_total_investment_value);
        textView_intrest_earned = findViewById(R.id.txt_total_intrest_earned_value);
        textView_maturity_amt = findViewById(R.id.txt_txt_maturity_amount_value);
        txt_installment_amount = findViewById(R.id.txt_installment_amount);
        txt_installment_amount.setText("Principal Amount");

        ivShare_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // create bitmap screen capture
                    View v1 = getWindow().getDecorView();
                    // Enabling and building the drawing cache renders the whole decor view, status
                    // bar area included, into a bitmap.
                    v1.setDrawingCacheEnabled(true);
                    v1.buildDrawingCache();
                    Bitmap bitmap = v1.getDrawingCache();

                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    // frame.top is the height taken by the status bar, so the crop starts just
                    // below it.
                    int statusBarHeight = frame.top;
                    // Crops to the display width and the display height minus the status bar; e.g.
                    // a 1080 x 2340 display with a 63 px status bar gives a 1080 x 2277 bitmap
                    // taken from y = 63. If that area does not fit inside the cached bitmap,
                    // createBitmap throws and the catch below logs it.
                    Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
                    v1.destroyDrawingCache();

                    // Every share writes the same screenshot.png in the app's external pictures
                    // directory, replacing the previous capture.
                    File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");

                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    // The finally closes the stream even when compress or flush throws.
                    try {
                        int quality = 100;
                        // PNG is lossless, so the quality value does not change the output.
                        b.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The file is exposed as a content URI through the FileProvider with this
                    // authority; getUriForFile throws if the provider's configured paths do not
                    // cover the pictures directory.
                    Uri uri = FileProvider.getUriForFile(ActivityFD_Output.this, "com.bimagyan.fileprovider", imageFile);

                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Lets the receiving app read the content URI for the duration of the share.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, "Share image using"));

                } catch (Throwable e) {
                    // Errors may come out of the capture or file handling
                    Log.d("ChildrenFutureResult", "Couldn't save screenshot", e);
                }
            }
        });

        //Get intent data from FD calculator
        Intent intent = getIntent();
        // Each extra is read as a String; any missing one is null.
        final String name = intent.getStringExtra("key_name");
        final String inst_am = intent.getStringExtra("key_inst_amt");
        final String term = intent.getStringExtra("key_term");
        final String inst_rate = intent.getStringExtra("key_inst_rate");
        final String totalInvestment = intent.getStringExtra("key_total_invest");
        final String maturityAmunt = intent.getStringExtra("key_maturity_amount");
        final String intrestEarned = intent.getStringExtra("key_interest_earned");
        // The compounding mode is checked only when an interest-earned value was passed, and
        // key_inst_rate_Compound must then be present because equalsIgnoreCase is called on it
        // directly.
        if (intent.getStringExtra("key_interest_earned") != null) {
            if (intent.getStringExtra("key_inst_rate_Compound").equalsIgnoreCase("Simple Interest")) {
                // For simple interest the details button is hidden and the rate view is not set in
                // this branch.
                button_details.setVisibility(View.GONE);
            } else if (intent.getStringExtra("key_inst_rate_Compound").equalsIgnoreCase("Half Yearly Compound")) {
                // E.g. a rate of "7.5" with "Half Yearly Compound" shows as "7.5 (Hly. Compound)".
                textView_inst_rate.setText(inst_rate + " (Hly. Compound)");
                button_details.setVisibility(View.VISIBLE);
            } else if (intent.getStringExtra("key_inst_rate_Compound").equalsIgnoreCase("Yearly Compound")) {
                textView_inst_rate.setText(inst_rate + " (Yly. Compound)");
                button_details.setVisibility(View.VISIBLE);
            } else if (intent.getStringExtra("key_inst_rate_Compound").equalsIgnoreCase("Monthly Compound")) {
                textView_inst_rate.setText(inst_rate + " (Mnly. Compound)");
                button_details.setVisibility(View.VISIBLE);
            }
        }

        // setText(null) leaves the name view empty, but String.valueOf on a null String below
        // gives the text "null", so a missing amount extra shows that word.
        textView_name.setText(name);
        textView_inst_amt.setText(String.valueOf(inst_am));
        textView_term.setText(String.valueOf(term));
        textView_totalInvestment.setText(String.valueOf(totalInvestment));
        textView_maturity_amt.setText(String.valueOf(maturityAmunt));
        textView_intrest_earned.setText(String.valueOf(intrestEarned));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        button_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen is started without extras, so it receives none of this
                // calculation's values from here.
                Intent intent = new Intent(ActivityFD_Output.this, ActivityFD_Details.class);
                startActivity(intent);
            }
        });
        // Get ProfileData name to compose message
        realm = Realm.getDefaultInstance();
        RealmResults<ProfileData> results = realm.where(ProfileData.class).findAllAsync();
        // load() blocks until the async query finishes, so the loop below sees the full result
        // set.
        results.load();
        // message is overwritten on each pass, so with several profiles the last one's first name
        // is used; with none, message stays empty.
        for (ProfileData profileData : results) {
            // The text uses the raw rate extra, not the label with the compounding suffix shown in
            // the view.
            message = "Dear " + name + ", Under Fixed Deposit Scheme, If You Invest Rs. " + inst_am + " for a period of " + term + " at the Rate of " + inst_rate + " You will get a maturity of " + maturityAmunt + " /- \n" + profileData.getFirstName() + " ";
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates share_menu, whose item ids onOptionsItemSelected matches below.
        menuInflater.inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home/up item closes the screen.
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
                    if (share.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(share, "Share Text"));
                    }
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
     * Returns true when the package is found; getPackageInfo throws NameNotFoundException for an
     * unknown name, which maps to false.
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
        // Back closes the screen by calling finish directly.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the default Realm instance that the realm field has held since onCreate.
        realm.close();
    }
}
