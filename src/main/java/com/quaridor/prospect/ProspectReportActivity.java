/*
 * Shows one of several prospect reports in a list and can export the loaded rows to a landscape
 * PDF. The static fMenu picks which database query and row adapter loadActivity uses. onResume and
 * the search button both rerun loadActivity, and each run replaces mItem and the list's adapter.
 * The PDF action is offered only for the Today and Next reports. It reads the same mItem, builds
 * the file in createPdf with HeaderFooterPageEvent drawing each page footer, then hands the file
 * to a viewer. Leaving by back, the home arrow or finish reopens ProspectFragment while menu is
 * "First".
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.quaridor.R;
import com.quaridor.adapter.CustomMissingEmail;
import com.quaridor.adapter.CustomProspectAdapterReport;
import com.quaridor.adapter.CustomProspectAnniversaryReport;
import com.quaridor.adapter.CustomProspectReportBirthdayMissingMobileMissingEmail;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProspectReportActivity extends AppCompatActivity implements View.OnClickListener {

    private ActionBar actionBar;
    private MyDataBase mdbProspect;
    /**
     * Rows of the current report. Each loadActivity run replaces this list, and the PDF export
     * reads it, so the export reflects the last report loaded.
     */
    private ArrayList<Item> mItem = new ArrayList<>();
    private CustomProspectAdapterReport customProspectAdapter, customProspectAdapterNext;
    private CustomMissingEmail customMissingEmail;
    private CustomProspectAnniversaryReport customProspectAdapterAnniversary;
    private CustomProspectReportBirthdayMissingMobileMissingEmail customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail;
    ListView listv;
    /**
     * Set to the current moment in onCreate and again in each onResume, then passed to the
     * birthday and anniversary queries.
     */
    Calendar aCal;
    String mId;
    EditText txt_Search;
    TextView  prospectId, txtCount;
    AppCompatImageView btn_Search;
    /**
     * finish reads menu to decide whether to reopen ProspectFragment. fMenu selects the report in
     * loadActivity and the menu icons in onCreateOptionsMenu. Both are static, so their values are
     * shared across instances of this activity.
     */
    public static String menu, fMenu;
    Paragraph paragraph;
    String targetPdf;
    /**
     * Writer of the most recent PDF, assigned in createPdf.
     */
    PdfWriter writer = null;
    String Name = "Example Traders";
    /**
     * The footer strips the tel: prefix before printing this value.
     */
    String Number = "tel:0000000000";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prospect_list);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
        }

        aCal=Calendar.getInstance();
        Date date =new Date();
        aCal.setTime(date);
        // Default that lets finish return to ProspectFragment; every report branch in loadActivity
        // sets it again.
        menu="First";

        mdbProspect = new MyDataBase(this);
        txt_Search=findViewById(R.id.txt_Search);
        txtCount=findViewById(R.id.txtCount);
        btn_Search=findViewById(R.id.btn_Search);
        if(btn_Search!=null) {
            btn_Search.setOnClickListener(this);
        }
        listv = findViewById(R.id.prospect_list);
        listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
        listv.setDividerHeight(3);
        // Starts with the still-empty list, so no rows appear until onResume loads a report.
        customProspectAdapter = new CustomProspectAdapterReport(this,R.layout.prospect_report_row, mItem);
        listv.setAdapter(customProspectAdapter);

        // Keeps the keyboard hidden on entry even though the screen has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Applies the Roboto regular font to the activity's content view.
        FontChange.setfont(ProspectReportActivity.this, findViewById(android.R.id.content), "fonts/robotoregular.ttf");
        Util.statusBarColor(this, R.color.prospect_green);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Date date =new Date();
        aCal.setTime(date);
        // Reloading here, not only in onCreate, refreshes the rows and the date used by the
        // birthday and anniversary reports whenever the activity returns to the front.
        loadActivity();
    }

    private void loadActivity()
    {
        // A null fMenu, or a value matching no case, leaves the list as it was.
        if (fMenu != null) {
            switch (fMenu) {

                case "Today":
                    if (actionBar != null) {
                        actionBar.setTitle("Todays Activity");
                    }
                    menu="First";
                    mdbProspect.open();
                    // Empties the list held by the old adapter before that adapter is detached.
                    // The query below then supplies a new list, so mItem refers to a different
                    // object afterwards.
                    mItem.clear();
                    txt_Search.setHint("Search");
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    // Filters by whatever is in the search field; the search button reruns this
                    // same path with the current text.
                    mItem = mdbProspect.readProspectTodaysList(txt_Search.getText().toString());
                    customProspectAdapter = new CustomProspectAdapterReport(this, R.layout.prospect_today_report, mItem);
                    listv.setAdapter(customProspectAdapter);
                    txtCount.setText(mItem.size()+" Records");
                    break;
                case "Next":
                    if (actionBar != null) {
                        actionBar.setTitle("Next 7 Day Activities");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    txt_Search.setHint("Search");
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    mItem = mdbProspect.readProspectNextList(txt_Search.getText().toString());
                    // Same layout as Today, but the adapter is kept in the separate
                    // customProspectAdapterNext field.
                    customProspectAdapterNext = new CustomProspectAdapterReport(this, R.layout.prospect_today_report, mItem);
                    listv.setAdapter(customProspectAdapterNext);
                    txtCount.setText(mItem.size()+" Records");
                    break;
                case "Missing":
                    if (actionBar != null) {
                        actionBar.setTitle("Missing Appointment List");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    // This query takes no search text, so typing in the search field does not
                    // filter this report.
                    mItem= mdbProspect.readProspectMissingAppointment();
                    customProspectAdapterNext = new CustomProspectAdapterReport(this, R.layout.prospect_report_next, mItem);
                    listv.setAdapter(customProspectAdapterNext);
                    txtCount.setText(mItem.size()+" Records");
                    break;
                case "Email":
                    if (actionBar != null) {
                        actionBar.setTitle("Missing Email List");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    txt_Search.setHint("Search");
                    mItem = mdbProspect.readProspectMissingEmail(txt_Search.getText().toString());
                    customMissingEmail = new CustomMissingEmail(this, R.layout.prospect_missing_email, mItem);
                    listv.setAdapter(customMissingEmail);
                    txtCount.setText(mItem.size()+" Records");
                    break;
                case "BirthDay":
                    if (actionBar != null) {
                        actionBar.setTitle("Birthday List");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    txt_Search.setHint("Search");
                    // Passes the current date from aCal along with the search text.
                    mItem = mdbProspect.readProspectBirthdayAddFifthDate(aCal, txt_Search.getText().toString());
                    customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail = new CustomProspectReportBirthdayMissingMobileMissingEmail(this, R.layout.prospect_report_birthday_mobile_email, mItem);
                    listv.setAdapter(customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail);
                    // The count shown is two less than the list size; a list of 12 items shows "10
                    // Records".
                    txtCount.setText(mItem.size()-2+" Records");
                    break;
                case "Anniversary":
                    if (actionBar != null) {
                        actionBar.setTitle("Anniversary List");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    txt_Search.setHint("Search");
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    mItem = mdbProspect.readProspectAnniversaryAddFifthDate(aCal, txt_Search.getText().toString());
                    customProspectAdapterAnniversary = new CustomProspectAnniversaryReport(this, R.layout.prospect_report_birthday_mobile_email, mItem);
                    listv.setAdapter(customProspectAdapterAnniversary);
                    txtCount.setText(mItem.size()-2+" Records");
                    break;
                case "Prospect":
                    if (actionBar != null) {
                        actionBar.setTitle("Prospect List");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    // Unfiltered query; the search text is ignored here.
                    mItem = mdbProspect.readProspectList();
                    customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail = new CustomProspectReportBirthdayMissingMobileMissingEmail(this, R.layout.prospect_report_birthday_mobile_email, mItem);
                    listv.setAdapter(customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail);
                    txtCount.setText(mItem.size()+" Records");
                    break;
                case "Customer":
                    if (actionBar != null) {
                        actionBar.setTitle("Customer List");
                    }
                    menu="First";
                    mdbProspect.open();
                    mItem.clear();
                    listv.setAdapter(null);
                    listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
                    listv.setDividerHeight(3);
                    // Unfiltered query; the search text is ignored here.
                    mItem = mdbProspect.readProspectCustomer();
                    customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail = new CustomProspectReportBirthdayMissingMobileMissingEmail(this, R.layout.prospect_report_birthday_mobile_email, mItem);
                    listv.setAdapter(customProspectAdapterBirthdayBirthdayMissingMobileMissingEmail);
                    txtCount.setText(mItem.size()+" Records");
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Only the search button is handled, and it simply reloads the current report with the
            // typed text.
            switch (v.getId()) {
                case R.id.btn_Search:
                    loadActivity();
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if("Today".equals(fMenu)||"Next".equals(fMenu)) {
            getMenuInflater().inflate(R.menu.pdf_icon, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void finish() {
        // After onCreate and after any report load, menu is "First". In that state this opens
        // ProspectFragment with a left slide before the activity closes.
        if(menu.equalsIgnoreCase("First"))
        {
            // Set before startActivity so that ProspectFragment sees the Report menu when it
            // starts.
            ProspectFragment.proMenu="Report";
            Intent i=new Intent(this, ProspectFragment.class);
            ActivityOptions options=ActivityOptions.makeCustomAnimation(this,R.anim.slide_in_left, R.anim.slide_out_left);
            startActivity(i,options.toBundle());
        }
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // After finish, execution falls through to the switch. The home id is not action_pdf,
            // so the method returns the superclass result.
            finish(); // close this activity
        }
        switch (item.getItemId()) {
            case R.id.action_pdf:
                create_pdf();
                return true;


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through finish, so back also reopens ProspectFragment.
        finish();
    }

    /**
     * Does nothing when the current list is empty; any failure while building or opening the PDF
     * is printed to the log and reported with a toast.
     */
    public void create_pdf() {
        try {
            if (mItem.size() > 0) {
                createPdf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not create PDF", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Draws a footer on every page and fills in a page number once the document closes.
     * onOpenDocument creates a small template that each page's footer shows as an image.
     * onCloseDocument writes into that template afterwards, so every page displays the value
     * written at close.
     */
    public class HeaderFooterPageEvent extends PdfPageEventHelper {
        String header;
        PdfTemplate total;

        /**
         * Text placed in the third footer cell.
         */
        public void setHeader(String header) {
            this.header = header;
        }

        @Override
        public void onOpenDocument(PdfWriter writer, Document document) {
            // A 50 by 16 point template. It must exist before the first onEndPage call, which
            // places it in the footer.
            total = writer.getDirectContent().createTemplate(50, 16);
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            PdfPTable table = new PdfPTable(4);
            try {


                // Widths are relative and sum to 56.6. At the locked 550-point total the columns
                // are about 437.3, 1.0, 77.7 and 34.0 points wide.
                table.setWidths(new float[]{45f,0.1f,8f,3.5f});
                // First footer cell. With Number "tel:0000000000" it prints "Phone :0000000000".
                PdfPCell cell = new PdfPCell(new Paragraph("Name :"+Name+" Phone :"+Number.replace("tel:", ""), FontFactory.getFont(FontFactory.HELVETICA, 10f, BaseColor.BLACK)));
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                cell.setFixedHeight(25f);
                cell.setBorder(Rectangle.TOP);
                table.addCell(cell);
                table.setWidthPercentage(100);
                // writeSelectedRows places the table at an absolute position, which needs a locked
                // total width; the locked 550 points take precedence over the percentage.
                table.setTotalWidth(550);
                table.setLockedWidth(true);
                // These default-cell settings apply to the two string cells added next, not to
                // cell or cell1, which carry their own borders.
                table.getDefaultCell().setFixedHeight(20);
                table.getDefaultCell().setBorder(Rectangle.TOP);
                table.addCell("");
                table.addCell(header);
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.getDefaultCell().setVerticalAlignment(Element.ALIGN_TOP);
                // Wrapping the template as an image lets this cell show text that is only written
                // when the document closes.
                PdfPCell cell1= new PdfPCell(Image.getInstance(total));
                cell1.setBorder(Rectangle.TOP);
                table.addCell(cell1);
                // Draws the rows at x 24, y 20 on the page's direct content. That position lies
                // inside the 55-point bottom margin that createPdf leaves, below the body text.
                table.writeSelectedRows(-2, -1, 24, 20, writer.getDirectContent());
            } catch (DocumentException e) {
                // onEndPage cannot declare DocumentException, so it is rethrown wrapped in iText's
                // unchecked ExceptionConverter.
                throw new ExceptionConverter(e);
            }
        }

        @Override
        public void onCloseDocument(PdfWriter writer, Document document) {
            // Writes the writer's page number at close time into the shared template, updating the
            // footer of every page at once.
            ColumnText.showTextAligned(total, Element.ALIGN_BOTTOM, new Phrase(String.valueOf(writer.getPageNumber())), 0, 2, 0);
        }
    }
    public String createPdf() throws Exception {
        getTime();
        // Writes into the app-specific external Documents directory, creating the subfolder if it
        // is absent.
        File path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File dir = new File(path, "/Bimagyan_Prospect");
        if (!dir.exists()){
            dir.mkdirs();
        }
        BaseColor mColorAccent = new BaseColor(210, 230, 250);
        BaseColor mColorBackground = new BaseColor(232, 245, 250);
        // The name is the dd-MM-yyyy date plus "Prospect.pdf". A second export on the same day
        // reuses the name, and FileOutputStream truncates the existing file, replacing the earlier
        // export.
        targetPdf = new File(dir, getDate() + "Prospect.pdf").getAbsolutePath();
        File file = new File(targetPdf);
        // Landscape A4 with margins of 10 left and right, 20 top and 55 bottom; the bottom margin
        // leaves room for the footer.
        Document document = new Document(PageSize.A4.rotate(), 10, 10, 20, 55);
        FileOutputStream fOut;
        fOut = new FileOutputStream(file);
        writer = PdfWriter.getInstance(document, fOut);
        Rectangle rect = new Rectangle(550, 550, 550, 800);
        writer.setBoxSize("art", rect);
        HeaderFooterPageEvent event = new HeaderFooterPageEvent();
        // The page event must be registered before document.open, so that onOpenDocument creates
        // the template before any page ends.
        writer.setPageEvent(event);
        document.addTitle("Prospect");
        document.open();
        Font titleFont = new Font(Font.FontFamily.HELVETICA, 25, Font.BOLD);
        paragraph = new Paragraph("Prospect List",titleFont);
        paragraph.setSpacingAfter(5);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(6);
        // Relative widths summing to 450. Landscape A4 is 842 points wide, leaving 822 inside the
        // margins; 90% of that is about 739.8, so the No. column gets about 49.3 points.
        table.setWidths(new float[]{30f, 100f, 70f,60f, 100f, 90f});
        table.setWidthPercentage(90);
        PdfPCell cell;
        Font spacerFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 22f, BaseColor.BLACK);
        cell = new PdfPCell(new Paragraph("", spacerFont));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        cell.setFixedHeight(30f);
        cell.setColspan(6);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setTop(10);
        // This call replaces the NO_BORDER set above, so the spacer row shows only a bottom line
        // under the title.
        cell.setBorder(Rectangle.BOTTOM);
        cell.setPaddingTop(5);
        table.addCell(cell);

        Font headerFont = FontFactory.getFont(FontFactory.TIMES_BOLD, 12, BaseColor.BLACK);

        PdfPCell c1 = new PdfPCell(new Paragraph("No.",headerFont));
        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        c1.setFixedHeight(30f);

        PdfPCell c2 = new PdfPCell(new Paragraph("Name",headerFont));
        c2.setHorizontalAlignment(Element.ALIGN_CENTER);
        c2.setVerticalAlignment(Element.ALIGN_MIDDLE);

        PdfPCell c3 = new PdfPCell(new Paragraph("Mobile Number",headerFont));
        c3.setHorizontalAlignment(Element.ALIGN_CENTER);
        c3.setVerticalAlignment(Element.ALIGN_MIDDLE);

        PdfPCell c4 = new PdfPCell(new Paragraph("Reminder Date",headerFont));
        c4.setHorizontalAlignment(Element.ALIGN_CENTER);
        c4.setVerticalAlignment(Element.ALIGN_MIDDLE);

        PdfPCell c5 = new PdfPCell(new Paragraph("Reminder Time",headerFont));
        c5.setHorizontalAlignment(Element.ALIGN_CENTER);
        c5.setVerticalAlignment(Element.ALIGN_MIDDLE);

        PdfPCell c6 = new PdfPCell(new Paragraph("Call Type",headerFont));
        c6.setHorizontalAlignment(Element.ALIGN_CENTER);
        c6.setVerticalAlignment(Element.ALIGN_MIDDLE);

        // With an empty list only the title and spacer row would be written; create_pdf already
        // skips that case.
        if (mItem.size() > 0) {
            table.addCell(c1);
            table.addCell(c2);
            table.addCell(c3);
            table.addCell(c4);
            table.addCell(c5);
            table.addCell(c6);

            // Row numbers start at 1. Items at even indexes, which are rows 1, 3, 5 and so on, get
            // mColorAccent, and the others get mColorBackground.
            for (int i = 0; i < mItem.size(); i++) {
                PdfPCell pc1 = new PdfPCell(new Paragraph(String.valueOf(i + 1)));
                pc1.setHorizontalAlignment(Element.ALIGN_CENTER);
                pc1.setVerticalAlignment(Element.ALIGN_MIDDLE);

                if (i % 2 == 0) {
                    pc1.setBackgroundColor(mColorAccent);
                } else {
                    pc1.setBackgroundColor(mColorBackground);
                }

                pc1.setFixedHeight(30f);

                // Columns map item title to Name, content to Mobile Number, date and time to the
                // reminder columns, and source to Call Type.
                PdfPCell pc2 = new PdfPCell(new Paragraph(mItem.get(i).getTitle()));
                pc2.setHorizontalAlignment(Element.ALIGN_CENTER);
                pc2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                if (i % 2 == 0) {
                    pc2.setBackgroundColor(mColorAccent);
                } else {
                    pc2.setBackgroundColor(mColorBackground);
                }
                pc2.setVerticalAlignment(Element.ALIGN_MIDDLE);

                PdfPCell pc3 = new PdfPCell(new Paragraph(mItem.get(i).getContent()));
                pc3.setHorizontalAlignment(Element.ALIGN_CENTER);
                if (i % 2 == 0) {
                    pc3.setBackgroundColor(mColorAccent);
                } else {
                    pc3.setBackgroundColor(mColorBackground);
                }
                pc3.setVerticalAlignment(Element.ALIGN_MIDDLE);

                PdfPCell pc4 = new PdfPCell(new Paragraph(mItem.get(i).getDate()));
                pc4.setHorizontalAlignment(Element.ALIGN_CENTER);
                if (i % 2 == 0) {
                    pc4.setBackgroundColor(mColorAccent);
                } else {
                    pc4.setBackgroundColor(mColorBackground);
                }
                pc4.setVerticalAlignment(Element.ALIGN_MIDDLE);

                PdfPCell pc5 = new PdfPCell(new Paragraph(mItem.get(i).getTime()));
                pc5.setHorizontalAlignment(Element.ALIGN_CENTER);
                if (i % 2 == 0) {
                    pc5.setBackgroundColor(mColorAccent);
                } else {
                    pc5.setBackgroundColor(mColorBackground);
                }
                pc5.setVerticalAlignment(Element.ALIGN_MIDDLE);

                PdfPCell pc6 = new PdfPCell(new Paragraph(mItem.get(i).getSource()));
                pc6.setHorizontalAlignment(Element.ALIGN_CENTER);
                if (i % 2 == 0) {
                    pc6.setBackgroundColor(mColorAccent);
                } else {
                    pc6.setBackgroundColor(mColorBackground);
                }
                pc6.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(pc1);
                table.addCell(pc2);
                table.addCell(pc3);
                table.addCell(pc4);
                table.addCell(pc5);
                table.addCell(pc6);

            }
        }
        document.add(table);
        // Closing flushes the file and fires onCloseDocument, which fills in the page-number
        // template. It must happen before the viewer is opened.
        document.close();
        openGeneratedPdf();
        return targetPdf;
    }
    private String getTime() {
        // Formats the current time in a 12-hour pattern such as "09:05:07 PM".
        return new SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(new Date());
    }
    private String getDate() {
        // Formats the current date in day-month-year order, used as the PDF file name prefix.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }
    private void openGeneratedPdf() {
        File file = new File(targetPdf);
            // If the file does not exist, nothing happens.
            if (file.exists()) {
                Uri path = Uri.fromFile(file);
                Intent pdfIntent = new Intent();
                pdfIntent.setAction(Intent.ACTION_VIEW);
                // The read grant lets the chosen viewer open the content URI produced below.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                PackageManager packageManager = getPackageManager();
                List<ResolveInfo> list = packageManager.queryIntentActivities(pdfIntent, 0);
                try {
                    // FileProvider turns the file into a content URI. The authority string must
                    // match a FileProvider declared for the app, otherwise getUriForFile throws.
                    pdfIntent.setDataAndType(FileProvider.getUriForFile(ProspectReportActivity.this, "com.bimagyan.fileprovider", file), "application/pdf");

                    // A chooser lets the user pick among installed PDF viewers; having none raises
                    // ActivityNotFoundException, which is caught below.
                    startActivity(Intent.createChooser(pdfIntent, "Open PDF"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ProspectReportActivity.this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
                    Log.v("noo app", "noo");
                    e.printStackTrace();
                }
            }
    }
}
