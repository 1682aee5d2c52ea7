/*
 * Shows recurring-deposit results that arrive as string extras and lets the user share them as a
 * screenshot or as text. onCreate copies the extras into fields and text views and wires the back,
 * screenshot-share and details buttons. It then builds message from the stored ProfileData rows,
 * and the options-menu items later send that message. The details button forwards only the total
 * investment to ActivityRD_Details. The Realm in the realm field is closed in onDestroy.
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

public class ActivityOutputRD extends AppCompatActivity {
    private ActionBar actionBar;
    TextView textView_name,textView_inst_amt,textView_term,textView_inst_rate,
            textView_totalInvestment,textView_intrest_earned,textView_maturity_amt,tvTitle;
    String Installment_amount, Term, Interest_rate,Total_investment,interest_earned,maturity_amount;
    Button button_details;
    Intent share;
    private Realm realm;
    SessionManager session;
    ImageView ivBack, ivShare_cal;
    LinearLayout lang;
    /**
     * Stays empty if no ProfileData row exists, in which case the menu shares empty text.
     */
    String message= "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();// hide action bar
        actionBar.hide();
        setContentView(R.layout.activity_rd_output);

        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);// button for language
        realm = RealmController.with(this).getRealm();
        session = new SessionManager(getApplicationContext());
        session.getUserDetails();
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("RD Output");
        ivShare_cal = findViewById(R.id.ivShare_cal);
        textView_name = findViewById(R.id.txt_name);
        textView_inst_amt = findViewById(R.id.txt_installment_amount_value);
        textView_term = findViewById(R.id.txt_term_value);
        textView_inst_rate = findViewById(R.id.txt_intrest_rate_value);
        textView_totalInvestment = findViewById(R.id.txt_total_investment_value);
        textView_intrest_earned = findViewById(R.id.txt_total_intrest_earned_value);
        textView_maturity_amt = findViewById(R.id.txt_txt_maturity_amount_value);
        button_details = findViewById(R.id.button_detail);
        Intent intent = getIntent();
        String name = intent.getStringExtra("key_name");
        Installment_amount = intent.getStringExtra("key_inst_amt");
        Term = intent.getStringExtra("key_term");
        Interest_rate = intent.getStringExtra("key_inst_rate");
        Total_investment = intent.getStringExtra("key_total_invest");
        interest_earned = intent.getStringExtra("key_total_interest");
        maturity_amount = intent.getStringExtra("key_maturity_amt");

        textView_name.setText(name);
        // A missing extra is a null String, which String.valueOf(Object) renders as the text
        // "null".
        textView_inst_amt.setText(String.valueOf(Installment_amount));
        textView_term.setText(String.valueOf(Term));
        textView_inst_rate.setText(String.valueOf(Interest_rate));
        textView_totalInvestment.setText(String.valueOf(Total_investment));
        textView_intrest_earned.setText(String.valueOf(interest_earned));
        textView_maturity_amt.setText(String.valueOf(maturity_amount));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivShare_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        // create bitmap screen capture
                        View v1 = getWindow().getDecorView();
                        // The drawing cache of the decor view captures the whole window, status
                        // bar included.
                        v1.setDrawingCacheEnabled(true);
                        v1.buildDrawingCache();
                        Bitmap bitmap = v1.getDrawingCache();
                        Rect frame = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                        // The top of the visible frame equals the status bar height. For example,
                        // with a 1920-pixel display and a 72-pixel bar, the crop keeps 1848 rows
                        // starting at y = 72.
                        int statusBarHeight = frame.top;
                        // crop off the status bar
                        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                                getWindowManager().getDefaultDisplay().getWidth(), getWindowManager()
                                        .getDefaultDisplay().getHeight() - statusBarHeight);
                        // The cropped bitmap is taken before the cache is released.
                        v1.destroyDrawingCache();
                        // The file name never changes, so every share overwrites the previous
                        // screenshot in the app's own external pictures directory.
                        File imagePath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");
                        FileOutputStream fos;
                        fos = new FileOutputStream(imagePath);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // getUriForFile throws IllegalArgumentException unless this authority
                        // matches a FileProvider declared for the app; the catch below then logs
                        // it.
                        Uri imageUri = FileProvider.getUriForFile(ActivityOutputRD.this, "com.bimagyan.fileprovider", imagePath);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                        // Lets the receiving app read the content URI for the screenshot file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "Share image using"));
                    }
                    catch (Throwable e) {
                        // Several error may come out with file handling or OOM
                        Log.d("ChildrenFutureResult", "Couldn't save screenshot", e);
                    }
            }
        });

        button_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityOutputRD.this,ActivityRD_Details.class);
                intent.putExtra("key_total_invest",Total_investment);
                startActivity(intent);

            }
        });

        // build the share message from the stored profile
        realm = Realm.getDefaultInstance();
        // load() blocks until the async query finishes, so the loop below sees the full results.
        RealmResults<ProfileData> profileData = realm.where(ProfileData.class).findAllAsync();

        profileData.load();
        // Each pass overwrites message, so with two profile rows only the last row's first name
        // ends up in the text.
        for (ProfileData data:profileData) {
            message = "Dear " +name+", Under Recurring Deposit Scheme," +
                    " If you do a Monthly Deposit of Rs. " +Installment_amount+" for a period"+
                    " of "+Term+" at the rate of "+Interest_rate+",You will get a Maturity of"+
                    " "+maturity_amount+" /- \n" +data.getFirstName()+" ";


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_whatsapp_share:

                // Shares directly only when this package is present; otherwise the toast below
                // asks the user to install it.
                boolean is_whatsapp_installed = isPackageInstalled("com.whatsapp", this);

                if (is_whatsapp_installed == true) {

                    share = new Intent();
                    share.clone();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // Restricting the intent to one package means the chooser offers only that
                    // app.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_TEXT, message);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    share.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                    // If nothing can handle the intent, the tap does nothing and shows no message.
                    if (share.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(share, "Share Text"));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
                }

                break;


            case R.id.action_share_all:

                // Same text share as above but with no package set, so the chooser lists every app
                // that accepts plain text.
                share = new Intent();
                share.clone();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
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
                break;

            default:
                break;
        }
        // Every branch falls through to the super call, so its result is what is returned.
        return super.onOptionsItemSelected(item);
    }


    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // turns into false.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the Realm before the activity's own teardown.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Ends the screen through finish() directly instead of the default back handling.
        finish();
    }
}
