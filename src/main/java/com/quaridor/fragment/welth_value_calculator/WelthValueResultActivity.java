/*
 * Shows the wealth-value result screen. It reads the user's inputs from SharedPrefs, projects
 * income and expense year by year up to retirement age, stores the projected years and their
 * summed saving back into SharedPrefs, and renders a summary. onCreate must parse all inputs
 * before calculateResult runs, because the calculation reads the parsed fields and writes the
 * grand total that the summary, onResume and the text share all read back. Buttons export the
 * result as text, as a shared PNG of the window, or as a JPEG saved to public storage after a
 * storage permission check.
 */
package com.quaridor.fragment.welth_value_calculator;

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
import android.text.Html;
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

import com.quaridor.R;
import com.quaridor.bimagyan.App;
import com.quaridor.model.ProfileData;
import com.quaridor.realm.ProfileRealmController;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class WelthValueResultActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView ic_back, ic_save, ic_share, ic_share_image;
    TextView txt_income, txt_growth, txt_expense, txt_inflation, txt_saving, txt_interest, txt_footer, txt_result, txt_name, txt_age, txt_retire;

    SharedPrefs prefs;
    String firstname;

    /**
     * Running values of the projection; calculateResult resets them from thisIncome and
     * thisExpense at its start.
     */
    Double thisIncome, thisExpense,nextIncome, nextExpense, nextSaving, nextBalance;
    int age, retirement_age;

    Double growth, inflation,  interest, investment,grandTotal;
    Calendar today = Calendar.getInstance();
    /**
     * Filled by calculateResult and not cleared there, so each call on the same instance appends
     * its years to those already present.
     */
    ArrayList<Ticket> listOfTickets = new ArrayList<Ticket>();

    private ProfileRealmController custRealm;
    private RealmResults<ProfileData> detailRealms;
    private String custName = "";

    /**
     * Request code that links the permission callback back to saveScreenshot.
     */
    private static final int PERMISSION_EXT_STORAGE = 101;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_welth);

        prefs = SharedPrefs.getInstance(this);

        toolbar = findViewById(R.id.toolbar_top);
        ic_back = toolbar.findViewById(R.id.ic_back);


        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ic_save = toolbar.findViewById(R.id.ic_save);

        ic_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScreenshot();

            }
        });


        ic_share = findViewById(R.id.ic_share);
        ic_share_image = findViewById(R.id.ic_share_image);
        txt_age = findViewById(R.id.txt_age);
        txt_retire = findViewById(R.id.txt_retire);

        txt_income = findViewById(R.id.txt_income);
        txt_growth = findViewById(R.id.txt_growth);
        txt_expense = findViewById(R.id.txt_expense);
        txt_inflation = findViewById(R.id.txt_inflation);
        txt_saving = findViewById(R.id.txt_saving);
        txt_interest = findViewById(R.id.txt_interest);
        txt_result = findViewById(R.id.txt_result);
        txt_footer = findViewById(R.id.txt_footer);
        txt_name = findViewById(R.id.txt_name);

        // Labels show the raw stored text with units appended, so an unset value shows only the
        // unit.
        txt_age.setText(prefs.getAge()+" years");
        txt_retire.setText(prefs.getRetirementAge()+" years");

        txt_income.setText(prefs.getAnnualIncome()+" p.a.");
        txt_growth.setText(prefs.getGrowth()+"%");

        txt_expense.setText(prefs.getAnnualExpense()+  " p.a.");
        txt_inflation.setText(prefs.getInflation()+"%");

        txt_saving.setText(prefs.getInvestment()+"p.a.");
        txt_interest.setText(prefs.getInterest()+"%");


        firstname = prefs.getFirstName();
        txt_name.setText("Dear " + prefs.getFirstName());

        // Age, retirement age, income, expense, inflation and interest are parsed without an empty
        // check, so they must hold numeric text; growth and investment fall back to zero when
        // empty.
        age = Integer.parseInt(prefs.getAge());
        retirement_age = Integer.parseInt(prefs.getRetirementAge());

        thisIncome= Double.parseDouble(prefs.getAnnualIncome());
        thisExpense=Double.parseDouble(prefs.getAnnualExpense());
        if(prefs.getGrowth().equals("")){

            growth=Double.parseDouble("0");
        }else{
            growth=Double.parseDouble(prefs.getGrowth());

        }


        inflation=Double.parseDouble(prefs.getInflation());
        interest=Double.parseDouble(prefs.getInterest());
        if(prefs.getInvestment().equals("")){

            investment=Double.parseDouble("0");
        }else{
            investment=Double.parseDouble(prefs.getInvestment());

        }

        // Runs only after every input above is parsed; it also stores the grand total that the
        // share text reads.
        calculateResult();


        txt_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelthValueResultActivity.this, AdvanceActivity.class);
                startActivity(intent);
            }
        });

        detailRealms = ProfileRealmController.with(App.getInstance()).getCustomerDetails();
        custRealm = ProfileRealmController.with(App.getInstance());
        // The signer name in the shared text comes from the first stored profile; with no profile
        // it stays empty.
        if (custRealm.hasDetail()) {
            custName = ProfileRealmController.with(App.getInstance()).getDetail(detailRealms.get(0).getFirstName()).getFirstName();
        }

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wealth Value Calculator");
                // The protection amount is grand total minus investment, both parsed as ints, so
                // both stored values must be whole-number text; for example a grand total of 97416
                // and an investment of 50000 give 47416.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Dear " + prefs.getFirstName() + ",\n\n" +
                        "As Per Given Information Your Potential Wealth Value Is "+ getResources().getString(R.string.rupee) +" "+prefs.getGrandtotal()+" And You Have taken Life Cover of  "+ getResources().getString(R.string.rupee) +" "+prefs.getInvestment()+". So Protect Your Potential Wealth Value with "+ getResources().getString(R.string.rupee) +" "+(Integer.parseInt(prefs.getGrandtotal())-Integer.parseInt(prefs.getInvestment()))+" To Secure Your Family Future & Dreams.\n" +
                        "\tFor this I have Suitable Financial Solution for Protecting your Potential Wealth Value. For Detailed Explanation Just Give Me a Call to fix an appointment.\n\n" +
                        "Regards,\n" + custName);
                startActivity(Intent.createChooser(shareIntent, "Share wealth potential analysis!"));
            }
        });

        ic_share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // create bitmap screen capture
                    View decorView = getWindow().getDecorView();
                    // Enabling the drawing cache lets getDrawingCache return a bitmap of the whole
                    // window.
                    decorView.setDrawingCacheEnabled(true);
                    decorView.buildDrawingCache();
                    Bitmap bitmap = decorView.getDrawingCache();

                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    // The visible frame's top edge is the status bar height, which is cropped off
                    // so the image starts below it.
                    int statusBarHeight = frame.top;

                    // The crop uses the display width and height, so the cached bitmap must be at
                    // least that large; otherwise createBitmap throws and the catch below reports
                    // it.
                    Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
                    decorView.destroyDrawingCache();

                    // Written to the app's own pictures folder under a fixed name, so each share
                    // overwrites the previous file.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");
                    FileOutputStream fOut = new FileOutputStream(file);
                    b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();

                    //share bitmap object
                    Intent share = new Intent(Intent.ACTION_SEND);

                    // The file is shared as a content URI through FileProvider, and the read-grant
                    // flag lets the chosen app open it.
                    Uri uri = FileProvider.getUriForFile(WelthValueResultActivity.this, "com.bimagyan.fileprovider", file);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Throwable e) {
                    Log.d("ChildrenFutureResult","Couldn't save screenshot", e);
                    Toast.makeText(WelthValueResultActivity.this, "Couldn't share screenshot", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Projects one Ticket per year from this year until retirement and sums their savings. Each
     * year's balance is income minus expense; with positive interest it is compounded for the
     * years left, so the first year grows longest. After recording the year, expense rises by
     * inflation and income by growth, each rounded to whole units. Example: 2 years, income
     * 100000, expense 60000, growth 10, inflation 5, interest 8: year one saves 40000 × 1.08² =
     * 46656, then expense becomes 63000 and income 110000; year two saves 47000 × 1.08 = 50760;
     * grand total 97416.
     */
    public void calculateResult(){
        double total = 0.0;
        grandTotal=0.0;
        // When retirement age is not above age this is zero or less, the loop never runs and the
        // total stays 0.
        int durationAge = retirement_age - age;
        nextIncome=thisIncome;
        nextExpense= thisExpense;
        nextBalance= nextIncome-nextExpense;
        int currentYear = today.get(Calendar.YEAR);

        for (int i = 0; i < durationAge; i++) {
            // A year where expense exceeds income adds a negative amount.
            nextBalance= nextIncome - nextExpense;

            if(interest>0){
                int duraction=durationAge-i;
                Log.e("duration",""+duraction);
                nextSaving = nextBalance * Math.pow(1 + (interest / 100), duraction);
            }else{
                nextSaving=nextBalance;
            }

            // Amounts are truncated to int when stored; Ticket ids are calendar years starting at
            // the current one.
            listOfTickets.add(new Ticket(currentYear + i, nextIncome.intValue(), growth, nextExpense.intValue(), inflation, nextSaving.intValue()));


            if(inflation>0){
                nextExpense = nextExpense +  Math.round(nextExpense * inflation/ 100);
            }
            if(growth>0){
                // Math.round gives the rounded increment; multiplying by 100, casting to int and
                // dividing by 100 leaves that same whole number, so 100000 at 10% adds 10000.
                nextIncome=nextIncome+ (int)(Math.round(nextIncome * growth / 100)*100)/100;

            }

            nextBalance=nextIncome-nextExpense;
        }
        for (int i = 0; i < listOfTickets.size(); i++) {
            Ticket ticketItem = listOfTickets.get(i);
            Log.e("value", ticketItem.getId()+"--"+ticketItem.getIncome()+"--"+ticketItem.getExpense()+"--"+ticketItem.getSaving());
            total+=ticketItem.getSaving();
        }

        // Truncates the double sum; this string form is what the summary, onResume and the share
        // text read back.
        int grandtot=(int)total;
        Log.e("grandtotal",""+grandtot);
        // Both are committed before the summary is built, because the text below reads the grand
        // total back from prefs.
        prefs.setTickets(listOfTickets);
        prefs.setGrandtotal(grandtot+"");
        String htmlText = "<html>As Per Given Information Your Potential Wealth Value Is <b>"+ getResources().getString(R.string.rupee)+" "+prefs.getGrandtotal()+"</b> And You Have taken Life Cover of <b>"+ getResources().getString(R.string.rupee)+" "+prefs.getInvestment()+"</b> So Protect Your Potential Wealth Value with <b>"+ getResources().getString(R.string.rupee)+" "+(Integer.parseInt(prefs.getGrandtotal())-Integer.parseInt(prefs.getInvestment()))+"</b> To Secure Your Family Future & Dreams.</html>";
        txt_result.setText((Html.fromHtml(htmlText)));
    }

    /**
     * Refreshes the labels and summary from prefs each time the screen comes back to the front,
     * picking up values stored while another screen was shown. It does not rerun calculateResult,
     * so the summary uses the last stored grand total.
     */
    @Override
    protected void onResume() {
        super.onResume();
        txt_age.setText(prefs.getAge()+" years");
        txt_retire.setText(prefs.getRetirementAge()+" years");

        txt_income.setText(prefs.getAnnualIncome()+" p.a.");
        txt_growth.setText(prefs.getGrowth()+"%");

        txt_expense.setText(prefs.getAnnualExpense()+  " p.a.");
        txt_inflation.setText(prefs.getInflation()+"%");

        txt_saving.setText(prefs.getInvestment()+"p.a.");
        txt_interest.setText(prefs.getInterest()+"%");

        String htmlText = "<html>As Per Given Information Your Potential Wealth Value Is <b>"+ getResources().getString(R.string.rupee)+" "+prefs.getGrandtotal()+"</b> And You Have taken Life Cover of <b>"+ getResources().getString(R.string.rupee)+" "+prefs.getInvestment()+"</b> So Protect Your Potential Wealth Value with <b>"+ getResources().getString(R.string.rupee)+" "+(Integer.parseInt(prefs.getGrandtotal())-Integer.parseInt(prefs.getInvestment()))+"</b> To Secure Your Family Future & Dreams.</html>";
        txt_result.setText((Html.fromHtml(htmlText)));

    }

    /**
     * Saves a JPEG of the screen to public DCIM only when write-storage permission is held;
     * otherwise it asks for permission, and onRequestPermissionsResult calls back here.
     */
    public void saveScreenshot() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {

                File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "devdeeds");

                if (!mediaStorageDir.exists()) {

                    mediaStorageDir.mkdirs();
                }

                Log.e("path_user", Environment.getDownloadCacheDirectory().getAbsolutePath());
                Environment.getExternalStorageDirectory();
                Log.e("path_user", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

                // A millisecond timestamp in the name gives each save its own file.
                File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "screen_" + System.currentTimeMillis() + ".jpg");
                Utils.savePic(Utils.takeScreenShot(WelthValueResultActivity.this), imageFile);

                Toast.makeText(getApplicationContext(), "Screenshot Saved Successfully.", Toast.LENGTH_SHORT).show();
                // Scanning registers the new file with the media store so gallery apps can list
                // it; the callback only logs.
                MediaScannerConnection.scanFile(this, new String[]{imageFile.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {

                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });


            } catch (Exception e) {
                e.printStackTrace();
                // Any failure is shown as a toast with the exception text.
                Toast.makeText(WelthValueResultActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            ActivityCompat.requestPermissions(WelthValueResultActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_EXT_STORAGE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the current permission state rather than grantResults, and retries the save only
        // on Android 6.0 and above, where runtime permission requests exist.
        if (requestCode == PERMISSION_EXT_STORAGE && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                saveScreenshot();
            }
        }
    }



}
