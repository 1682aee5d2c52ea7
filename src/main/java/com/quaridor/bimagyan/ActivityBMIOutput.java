/*
 * Displays a BMI result passed in by the launching screen and lets the user share it as a
 * screenshot or as text. onCreate reads the name, BMI number and category label from intent
 * extras. It colours the BMI value, highlights the category row whose label matches, and builds a
 * share message from the stored ProfileData. The screenshot button captures the window, saves it
 * as a PNG in the app's external pictures folder and offers it through a FileProvider URI. The
 * menu actions send the message as plain text, either only to com.whatsapp or to any app that
 * accepts text.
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

public class ActivityBMIOutput extends AppCompatActivity {
    private Realm realm;

    private ActionBar actionBar;
    ImageView ivBack,ivShare_cal;
    SessionManager session;
    TextView txt_name,txt_weight,txt_wieght_value,txt_under_weight,txt_under_weight_value,txt_normal_weight,txt_normal_weight_value,txt_over_weight,txt_over_weight_value,
            txt_obese_weight,txt_obese_weight_value,txt_morbidly_obese,txt_morbidly_obese_value,txt_extremely_obese,txt_extremely_obese_value,tvTitle;
    String  Name,Weight_Value;
    LinearLayout lang,linear_under_weight,linear_normal_weight,linear_over_weight,linear_obesity,linear_morbidly_obese,linear_extremely_obese;

    /**
     * Shared by both text-share menu actions, and each action replaces it with a new Intent.
     */
    Intent share;

    /**
     * Stays empty until onCreate finds at least one ProfileData record, so sharing with no profile
     * stored sends empty text.
     */
    String message= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden before the layout is set because the layout supplies its own title bar with
        // ivBack and tvTitle.
        actionBar = getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_bmi_output);

        realm = RealmController.with(this).getRealm();

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);

        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);

        tvTitle.setText("BMI Output");
        session = new SessionManager(getApplicationContext());

        session.getUserDetails();
        ivShare_cal = findViewById(R.id.ivShare_cal);


        txt_name = findViewById(R.id.txt_name);
        txt_weight = findViewById(R.id.txt_bmi);
        txt_wieght_value = findViewById(R.id.txt_weight_value);
        txt_under_weight = findViewById(R.id.txt_under_weight);
        txt_under_weight_value = findViewById(R.id.txt_under_weight_value);
        txt_normal_weight = findViewById(R.id.txt_normal_weight);
        txt_normal_weight_value = findViewById(R.id.txt_normal_weight_value);
        txt_over_weight = findViewById(R.id.txt_over_weight);
        txt_over_weight_value = findViewById(R.id.txt_over_weight_value);
        txt_obese_weight= findViewById(R.id.txt_obese_weight);
        txt_obese_weight_value= findViewById(R.id.txt_obese_weight_value);
        txt_morbidly_obese= findViewById(R.id.txt_morbidly_obese);
        txt_morbidly_obese_value= findViewById(R.id.txt_morbidly_obese_value);
        txt_extremely_obese= findViewById(R.id.txt_extremely_obese);
        txt_extremely_obese_value= findViewById(R.id.txt_extremely_obese_value);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        Intent i = getIntent();

        Name = i.getStringExtra("Key_name");
        // Defaults to 0 when the extra is absent, and 0 falls into the Hot colour below.
        double bmi = i.getDoubleExtra("key_bmi", 0);
        Weight_Value = i.getStringExtra("key_wight_value");
        // Only values above 18.5 and up to 24.99 get the Warm colour. For example, 22.0 is Warm,
        // while exactly 18.5 and 25.0 both get Hot.
        if (bmi > 18.5 && bmi <= 24.99)
            txt_wieght_value.setTextColor(getResources().getColor(R.color.color_Warm));
        else
            txt_wieght_value.setTextColor(getResources().getColor(R.color.color_Hot));
        txt_name.setText(Name);
        txt_weight.setText(String.valueOf("["+bmi+"]"));
        // The label must be present. The chain compares it case-insensitively against six fixed
        // category names and colours the matching row and its value: Warm for Normal Weight and
        // Hot for the rest. A label that matches none leaves every row in its default colour.
        if(Weight_Value.equalsIgnoreCase("Under Weight")) {
            txt_under_weight.setTextColor(getResources().getColor(R.color.color_Hot));
            txt_under_weight_value.setTextColor(getResources().getColor(R.color.color_Hot));
        }
        else if (Weight_Value.equalsIgnoreCase("Normal Weight"))
        {
            txt_normal_weight.setTextColor(getResources().getColor(R.color.color_Warm));
            txt_normal_weight_value.setTextColor(getResources().getColor(R.color.color_Warm));
        }
        else if (Weight_Value.equalsIgnoreCase("Over Weight"))
        {
            txt_over_weight.setTextColor(getResources().getColor(R.color.color_Hot));
            txt_over_weight_value.setTextColor(getResources().getColor(R.color.color_Hot));
        }

        else if (Weight_Value.equalsIgnoreCase("Obese"))
        {
            txt_obese_weight.setTextColor(getResources().getColor(R.color.color_Hot));
            txt_obese_weight_value.setTextColor(getResources().getColor(R.color.color_Hot));
        }

        else if (Weight_Value.equalsIgnoreCase("Morbidly Obese"))
        {
            txt_morbidly_obese.setTextColor(getResources().getColor(R.color.color_Hot));
            txt_morbidly_obese_value.setTextColor(getResources().getColor(R.color.color_Hot));
        }
        else if (Weight_Value.equalsIgnoreCase("Extremely Obese"))
        {
            txt_extremely_obese.setTextColor(getResources().getColor(R.color.color_Hot));
            txt_extremely_obese_value.setTextColor(getResources().getColor(R.color.color_Hot));
        }

        realm = Realm.getDefaultInstance();

        // load waits for the asynchronous query to finish, so the loop below sees the full result
        // set.
        RealmResults<ProfileData> profileDataRealmResults= realm.where(ProfileData.class).findAllAsync();
        profileDataRealmResults.load();

        // Each pass overwrites message, so the final text ends with the first name of the last
        // ProfileData in result order. A bmi of 27.3 appears in it as "[27.3]".
        for (ProfileData itemsShow : profileDataRealmResults) {


            message = "Dear "+ Name + " Your BMI Value is " +String.valueOf("["+bmi+"]") +" which means your are " +Weight_Value+" \n"  + itemsShow.getFirstName();

        }


        txt_wieght_value.setText(Weight_Value);

        ivShare_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure in capturing, writing or sharing is caught below and only logged, so
                // the button then gives no visible response.
                try {
                    // create bitmap screen capture
                    View v1 = getWindow().getDecorView();
                    v1.setDrawingCacheEnabled(true);
                    v1.buildDrawingCache();
                    // Works only because the drawing cache was enabled and built just above; the
                    // cache is destroyed once the cropped copy exists.
                    Bitmap bitmap = v1.getDrawingCache();
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    int statusBarHeight = frame.top;
                    int width = getWindowManager().getDefaultDisplay().getWidth();
                    int height = getWindowManager().getDefaultDisplay().getHeight();

                    // Drops the status bar by starting the copy at its height. On a 1080 by 1920
                    // display with frame.top 63, the copy is 1080 by 1857, taken from y 63 down.
                    Bitmap b  = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight);
                    v1.destroyDrawingCache();

                    String fname = "screenshot.png";

                    // The fixed file name means each capture overwrites the previous screenshot.
                    File myDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            fname);
                    FileOutputStream fos = new FileOutputStream(myDir);

                    b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();

                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The authority string must match the FileProvider declared for the app. The
                    // read-permission flag lets the receiving app open the file through this URI.
                    Uri uri = FileProvider.getUriForFile(ActivityBMIOutput.this, "com.bimagyan.fileprovider", myDir);
                    share.setType("image/*");

                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Throwable e) {
                    // file handling or bitmap errors
                    Log.d("ChildrenFutureResult", "Couldn't save screenshot", e);
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {

            case android.R.id.home:
                finish();
                break;

            // Checks for the package first, so a missing app produces a toast instead of an empty
            // chooser.
            case R.id.action_whatsapp_share:

                boolean isWhatsappInstalled = isPackageInstalled("com.whatsapp",this);

                if (isWhatsappInstalled) {

                    share = new Intent();
                    share.clone();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_TEXT, message);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    share.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                    // resolveActivity guards startActivity, so nothing launches when no app can
                    // take the intent.
                    if (share.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(share, "Share Text"));
                    }

                }else {
                    Toast.makeText(getApplicationContext(),"Please Install Whatsapp",Toast.LENGTH_LONG).show();
                }

                break;

            // Builds the same text intent as the case above but with no target package, so any app
            // that handles plain text can appear in the chooser.
            case R.id.action_share_all:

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

        // Every branch ends here and returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and this method
     * turns that into false; any installed package gives true.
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
    protected void onDestroy() {
        // Closes the Realm last assigned in onCreate from Realm.getDefaultInstance.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
