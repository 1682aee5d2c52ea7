/*
 * Shows one news article passed in through Intent extras and lets the user share it as plain text.
 * onCreate fills the title, source, date and HTML-rendered description views from the extras. It
 * then reads the stored ProfileData rows from Realm and keeps a name, designation and mobile
 * number for use as a signature. onOptionsItemSelected builds the share text: the generic share
 * item adds no signature, while the single-app share item appends the profile signature. The Realm
 * instance opened in onCreate is closed in onDestroy.
 */
package com.quaridor.bimagyan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

public class NewsFullImage extends AppCompatActivity {

    private Realm realm;
    TextView title, source, date, desc;
    /**
     * Profile values copied out of Realm in onCreate and appended as the signature of the
     * single-app share; they stay null if no ProfileData row exists, and string concatenation then
     * writes the text null.
     */
    String name, mobile, desig;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_fullview);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("News");
        }
        actionBar.setHomeButtonEnabled(true);
        // Enabling Up / Back navigation

        title = findViewById(R.id.txt_fullarticleTitle);
        source = findViewById(R.id.txt_fullarticleSouce);
        date = findViewById(R.id.txt_articleFullSourceDate);
        desc = findViewById(R.id.newsdesc);


        // The title, source and date are read through getExtras(), so the launching Intent must
        // carry an extras Bundle.
        title.setText(getIntent().getExtras().getString("title"));
        source.setText(getIntent().getExtras().getString("source"));
        date.setText(getIntent().getExtras().getString("date"));

        // desc holds HTML markup, so Html.fromHtml turns it into styled text; both share paths
        // read this rendered text back from the view, so markup tags do not reach the shared
        // message.
        desc.setText(Html.fromHtml(getIntent().getExtras().getString("desc")));

        realm = RealmController.with(this).getRealm();
        realm = Realm.getDefaultInstance();
        // findAllAsync starts an asynchronous query and load() then blocks until it completes, so
        // the loop below iterates over rows that are already loaded.
        RealmResults<ProfileData> results = realm.where(ProfileData.class).findAllAsync();
        results.load();
        // Each row overwrites all three fields, so with several profiles the last row in result
        // order supplies the signature.
        for (ProfileData profileData : results) {
            name = profileData.getFirstName();
            desig = profileData.getDesignation();
            mobile = profileData.getMobile();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the Realm instance held since onCreate; the profile values were copied into
        // plain String fields and do not need it.
        realm.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_menu, menu);
        // Shows the Up arrow; taps on it arrive in onOptionsItemSelected as android.R.id.home.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String mPath = getFilesDir().getAbsoluteFile()
                + File.separator + "AllContent";
        File f = new File(mPath);
        File file = new File(f, File.separator + getIntent().getExtras().getString("content_id"));
        switch (item.getItemId()) {
            case R.id.action_share_all: {
                Intent shareIntent = new Intent();
                Intent shareIntent2 = (Intent) shareIntent.clone();
                shareIntent2.setAction(Intent.ACTION_SEND);
                shareIntent2.setType("text/plain");
                // Date and title come from the views, with the title upper-cased; for example,
                // date text D and title Rates give D-RATES, then a blank line, the description and
                // a fixed footer line.
                String shareString = date.getText() + "-" + title.getText().toString().toUpperCase() + "\n\n" + desc.getText() + "\nPowered By BIMAGYAN";
                shareIntent2.putExtra(Intent.EXTRA_TEXT, shareString);
                shareIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                shareIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                shareIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent2.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                shareIntent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // resolveActivity returns null when no installed app handles ACTION_SEND with
                // text/plain, and in that case no chooser is started.
                if (shareIntent2.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent2, "Share Text"));
                }
                break;
            }
            case android.R.id.home:
                // Up navigation is routed through onBackPressed, which also calls finish.
                onBackPressed();
                break;
            case R.id.action_whatsapp_share:
                // This item targets one package, so isPackageInstalled checks for it first; when
                // the package is absent, a toast asks the user to install it.
                boolean isWhatsAppInstalled = isPackageInstalled("com.whatsapp", this);
                if (isWhatsAppInstalled) {
                    Intent shareIntent1 = new Intent();
                    Intent shareIntent2 = (Intent) shareIntent1.clone();
                    shareIntent2.setAction(Intent.ACTION_SEND);
                    shareIntent2.setType("text/plain");
                    // setPackage limits the share to that single app.
                    shareIntent2.setPackage("com.whatsapp");
                    // Unlike the generic share, the date and title come from the extras rather
                    // than the views, and a With Regards block follows with name, designation and
                    // mobile, one per line.
                    String shareString = getIntent().getExtras().getString("date")+"\n\n"+getIntent().getExtras().getString("title").toUpperCase() + "\n\n" + desc.getText() + "\n\nWith Regards,\n" + name + "\n" + desig + "\n" + mobile;
                    shareIntent2.putExtra(Intent.EXTRA_TEXT, shareString);
                    shareIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    if (shareIntent2.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(shareIntent2, "Share Text"));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
                }
                break;
        }

        // Handled items still fall through to the superclass, and its return value is what this
        // method returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception becomes false.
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

}
