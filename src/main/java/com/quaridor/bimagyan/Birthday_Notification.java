/*
 * Lists prospects with upcoming birthdays, using the local prospect database. The query runs once
 * in onCreate with today's date and the search box text. The result feeds a custom list adapter,
 * and a record count is shown above the list.
 */
package com.quaridor.bimagyan;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.adapter.CustomProspectReportBirthdayMissingMobileMissingEmail;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Birthday_Notification extends AppCompatActivity {

    Calendar aCal;
    ListView listv;
    EditText txt_Search;
    /**
     * Static, so the value is shared by every instance and stays after this screen closes.
     */
    public static String menu;
    TextView txtCount;
    private ArrayList<Item> mItem = new ArrayList<>();
    private MyDataBase mdbProspect;
    private CustomProspectReportBirthdayMissingMobileMissingEmail customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday__notification);

        // The calendar is pinned to the current moment and passed to the query as the reference
        // date.
        aCal = Calendar.getInstance();
        Date now = new Date();
        aCal.setTime(now);
        menu = "First";
        mdbProspect = new MyDataBase(this);
        txt_Search = findViewById(R.id.txt_Search);
        txtCount = findViewById(R.id.txtCount);
        listv = findViewById(R.id.prospect_list);
        listv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.prospect_green)));
        listv.setDividerHeight(3);
        // Keeps the soft keyboard closed on open, even though the search field exists.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        FontChange.setfont(this, findViewById(android.R.id.content), "fonts/robotoregular.ttf");
        Util.statusBarColor(this, R.color.prospect_green);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Birthday List");
        }
        menu = "First";
        // The database has to be opened before readProspectBirthdayAddFifthDate is called.
        mdbProspect.open();
        mItem.clear();
        listv.setAdapter(null);
        listv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.prospect_green)));
        listv.setDividerHeight(3);

        // This assigns a new list, so the earlier mItem.clear() affected only the discarded one.
        mItem = mdbProspect.readProspectBirthdayAddFifthDate(aCal, txt_Search.getText().toString());

        customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail = new CustomProspectReportBirthdayMissingMobileMissingEmail(this, R.layout.prospect_report_birthday_mobile_email, mItem);
        listv.setAdapter(customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail);
        // The count is the list size minus two; for example, a list of 12 items reads "10
        // Records".
        txtCount.setText((mItem.size() - 2) + " Records");
    }
}
