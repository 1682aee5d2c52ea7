/*
 * Shows the prospect list as two swipeable pages ("New" and "Existing"), kept in step with
 * action-bar tabs, and exports all stored prospects as a landscape A4 PDF table. Choosing the PDF
 * menu item runs create_pdf, which loads the prospects field and calls createPdf. createPdf builds
 * the table, attaches HeaderFooterPageEvent to draw a footer with the page count on every page,
 * writes the file, and passes its path through targetPdf to openGeneratedPdf for viewing.
 * createPdf reads prospects without loading it, so create_pdf (or another setter of that field)
 * must run first.
 */
package com.quaridor.prospect;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.adapter.CustomNewCustomerAdapter;
import com.quaridor.adapter.CustomerListTabsPagerAdapter;
import com.quaridor.model.CustomerDetails;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.facebook.stetho.Stetho;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own tab listener so the action bar can drive the ViewPager, while a page-change
 * listener set in onCreate drives the action bar back.
 */
public class ProspectClientList extends AppCompatActivity implements
        ActionBar.TabListener {

    private ActionBar actionBar;
    private ViewPager viewPager;
    private CustomerListTabsPagerAdapter mAdapter;
    Paragraph paragraph;

    List<CustomerDetails> prospects;
    private CustomNewCustomerAdapter customProspectAdapter;
    String targetPdf;


    String TabDataEntry;
    /**
     * Static fields are shared by every instance of this activity and outlive it; onCreate resets
     * prospMenu to "First" each time the screen is created.
     */
    public static String prospMenu, id, pId;

    private MyDataBase mdbProspect;
    /**
     * Set by each createPdf call and kept afterwards; HeaderFooterPageEvent uses the writer passed
     * to its callbacks, not this field.
     */
    PdfWriter writer = null;

    SharedPreferences sharedpreferences;
    String plan_name1;

    // Footer contact details
    String Name = "Sample Agency";
    /**
     * Kept in dialable "tel:" form; the PDF footer strips that prefix so only the digits are
     * printed.
     */
    String Number = "tel:0000000000";

    /**
     * Plain holder for a string that other code can store here and read back with getDataEntryTab.
     */
    public void setDataEntryTab(String id) {
        this.TabDataEntry = id;
    }


    public String getDataEntryTab() {
        return this.TabDataEntry;
    }

    // Tab titles
    private String[] tabs = {"New", "Existing"};

    private String tabg[] = {"New", "Existing",};

    /**
     * Builds the pager and the tabs, then links them in both directions so a swipe or a tab tap
     * leaves both showing the same page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prospect);

        mdbProspect = new MyDataBase(this);

        // Registers Stetho debugging hooks for this app on every creation of the screen.
        Stetho.initializeWithDefaults(this);

        prospMenu = "First";

        // Initialization
        viewPager = findViewById(R.id.prospectPager);
        actionBar = getSupportActionBar();
        mAdapter = new CustomerListTabsPagerAdapter(
                getSupportFragmentManager());

        viewPager.setAdapter(mAdapter);

        // Every tab step is skipped when the theme supplies no action bar; the pager still works
        // by swiping.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.prospectManagement_btnProspectList);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

            // One action-bar tab per entry in tabs, added in order, so tab position 0 is "New" and
            // 1 is "Existing", matching the pager positions that onTabSelected passes to
            // setCurrentItem.
            for (String tab_name : tabs) {
                actionBar.addTab(actionBar.newTab().setText(tab_name)
                        .setTabListener(this));
            }
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.prospect_green)));

            // On re-creation, reselects the tab stored under the key "tab", falling back to the
            // first tab (0) when the key is absent.
            if (savedInstanceState != null) {
                actionBar.setSelectedNavigationItem(savedInstanceState.getInt(
                        "tab", 0));
            }

        }

        // Applied after setContentView so the views under the content root exist when the font is
        // set on them.
        FontChange.setfont(this, this.findViewById(android.R.id.content),
                "fonts/robotoregular.ttf");

        /**
         * on swiping the viewpager make respective tab selected
         */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Mirrors a swipe onto the tab strip; onTabSelected mirrors a tap back onto the pager.
            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                if (actionBar != null) {
                    actionBar.setSelectedNavigationItem(position);
                }


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab,
                                FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is
        // present.
        getMenuInflater().inflate(R.menu.pdf_icon, menu);
        // Adds the PDF export action (R.id.action_pdf) that onOptionsItemSelected handles.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        if (item.getItemId() == R.id.action_pdf) {
            create_pdf();
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows a notice that cannot be dismissed by tapping outside or pressing back
     * (setCancelable(false)); its only button closes both the dialog and this activity.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(Constant.APP_NAME);

        builder.setIcon(R.drawable.launcge_icon);

        builder.setMessage("We are currently working on this feature. Will be releasing it shortly");
        builder.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.cancel();
                        finish();
                    }

                });

        builder.setCancelable(false);

        builder.create().show();
    }


    /**
     * Draws the same footer row on every page and fills in the total page count once the document
     * closes, sharing one template between the two steps.
     */
    public class HeaderFooterPageEvent extends PdfPageEventHelper {

        /**
         * A 50 by 16 point placeholder placed in every footer; it stays empty until
         * onCloseDocument writes the page total into it, so every page shows the final count.
         */
        PdfTemplate total;

        String header;

        public void setHeader(String header) {
            this.header = header;
        }

        @Override
        public void onOpenDocument(PdfWriter writer, Document document) {
            // Created once when the document opens, before any page ends, so onEndPage always has
            // a template to embed.
            total = writer.getDirectContent().createTemplate(50, 16);
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            PdfPTable table = new PdfPTable(4);
            try {

                // Relative widths over the locked 550-point total: 45, 0.1, 8 and 3.5 sum to 56.6,
                // so the columns come out at about 437, 1, 78 and 34 points.
                table.setWidths(new float[]{45, 0.1f, 8, 3.5f});
                // Contact text in 10-point Helvetica, with a top border acting as a rule above the
                // footer.
                PdfPCell c = new PdfPCell(new Paragraph("Name :"
                        + Name + " Phone :" + Number.replace("tel:", ""), FontFactory.getFont(FontFactory.HELVETICA, 10, BaseColor.BLACK)));
                c.setVerticalAlignment(Element.ALIGN_TOP);
                c.setFixedHeight(25);
                c.setBorder(Rectangle.TOP);
                table.addCell(c);

                table.setWidthPercentage(100);
                table.setTotalWidth(550f);
                table.setLockedWidth(true);
                table.getDefaultCell().setFixedHeight(20);
                table.addCell(c);
                table.getDefaultCell().setBorder(Rectangle.TOP);
                // Four cells are added in all (c, c, the header string, and the count image), so
                // the footer is a single row.
                table.addCell(header);
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.getDefaultCell().setVerticalAlignment(Element.ALIGN_TOP);
                PdfPCell cellx = new PdfPCell(Image.getInstance(total));
                cellx.setBorder(Rectangle.TOP);
                table.addCell(cellx);
                // Drawn straight onto the page content at x 24, y 20 (545 - 525), inside the
                // 55-point bottom margin set in createPdf, so it does not overlap the body table.
                table.writeSelectedRows(-2, -1, 24, 545f - 525f,
                        writer.getDirectContent());
            } catch (DocumentException de) {
                // Wrapped in iText's unchecked exception because the page-event method cannot
                // throw a checked DocumentException.
                throw new ExceptionConverter(de);
            }

        }

        // Writes the final page count into the shared template
        @Override
        public void onCloseDocument(PdfWriter writer, Document document) {
            // At close, the writer's page number is the last page, so this prints the total at x
            // 0, y 2 inside the 16-point template.
            ColumnText.showTextAligned(total, Element.ALIGN_BOTTOM,
                    new Phrase(String.valueOf(writer.getPageNumber())),
                    0, 2, 0);
        }
    }

    /**
     * Loads the prospects, then builds the PDF only when there is at least one row.
     */
    public void create_pdf() {
            // Fills the shared prospects field that createPdf reads for both its emptiness check
            // and its rows.
            prospects = mdbProspect.getprospect("");
            CustomerDetails customerDetails = new CustomerDetails();

            mdbProspect.readProspect("2");

            try {
                // With an empty list no file is written and the user gets no message. Any failure
                // while building the PDF is printed to the log and reported with a toast.
                if (prospects.size() > 0) {
                    createPdf();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not create PDF", Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Writes the prospect table to a file under the app's external Documents folder, opens it for
     * viewing and returns its path; it throws on any file or iText failure, which create_pdf turns
     * into a toast.
     */
    public String createPdf() throws Exception {

        getTime();
        File folder = getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS);
        File directory = new File(folder, "Bimagyan_Prospect");

        // mkdirs creates any missing parent folders as well; its result is not checked, so a
        // failure shows up when the output stream is opened.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        BaseColor evenRowColor = new BaseColor(210, 230, 250);
        BaseColor oddRowColor = new BaseColor(232, 245, 250);
        // The name is the current date in day-month-year order followed by "Prospect.pdf", so a
        // second export on the same day reuses the path and FileOutputStream replaces the earlier
        // file.
        targetPdf = new File(directory, getDate() + "Prospect.pdf").getPath();

//create a file to write document content
        File file = new File(targetPdf);

        // Landscape A4 (842 by 595 points) with margins of 10 left and right, 20 top and 55
        // bottom; the large bottom margin keeps the body clear of the footer drawn at y 20.
        Document document = new Document(PageSize.A4.rotate(), 10f, 10f, 20f, 55f);
        FileOutputStream fOut = new FileOutputStream(file);
        writer = PdfWriter.getInstance(document, fOut);

        Rectangle art = new Rectangle(550, 550, 550, 800);
        writer.setBoxSize("art", art);

        HeaderFooterPageEvent event = new HeaderFooterPageEvent();
        // Must be set before document.open() so that onOpenDocument runs and creates the
        // page-count template.
        writer.setPageEvent(event);
        document.addTitle("Prospect");

        //open the document
        document.open();

        Font myfont = new Font(Font.FontFamily.HELVETICA, 25, Font.BOLD);
        paragraph = new Paragraph("Prospect List", myfont);
        paragraph.setSpacingAfter(5);
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(paragraph);

        //writing table in pdf
        PdfPTable table = new PdfPTable(8);
        // Relative widths summing to 610 spread over 90% of the 822-point text width (about 740
        // points); for example, the 30-wide "No." column gets about 36 points.
        float[] columnWidths = {30f, 100f, 70f, 60f, 100f, 90f, 100f, 60f};
        table.setWidths(columnWidths);
        table.setWidthPercentage(90);

        // An empty, full-width cell spanning all 8 columns, used as a 30-point spacer between the
        // title and the column headings; the later setBorder(BOTTOM) replaces the earlier
        // NO_BORDER.
        PdfPCell cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 22, BaseColor.BLACK)));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        cell.setFixedHeight(30);
        cell.setColspan(8);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setTop(10f);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setPaddingTop(5f);
        table.addCell(cell);


        PdfPCell table_cell1 = null, table_cell2, table_cell3, table_cell4, table_cell5, table_cell6, table_cell7, table_cell_8;
        Font fontt = FontFactory.getFont(FontFactory.TIMES_BOLD, 12, BaseColor.BLACK);
        table_cell1 = new PdfPCell(new Paragraph("No.", fontt));

        table_cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table_cell1.setFixedHeight(30);

        table_cell2 = new PdfPCell(new Paragraph("Name", fontt));
        table_cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table_cell3 = new PdfPCell(new Paragraph("Date Of Birthday", fontt));
        table_cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);


        table_cell4 = new PdfPCell(new Paragraph("Mobile Number", fontt));
        table_cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table_cell5 = new PdfPCell(new Paragraph("Email", fontt));
        table_cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table_cell6 = new PdfPCell(new Paragraph("Ref. Source", fontt));
        table_cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table_cell7 = new PdfPCell(new Paragraph("Note", fontt));
        table_cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table_cell_8 = new PdfPCell(new Paragraph("Status", fontt));
        table_cell_8.setHorizontalAlignment(Element.ALIGN_CENTER);
        table_cell_8.setVerticalAlignment(Element.ALIGN_MIDDLE);

        // The heading row and data rows are added only when the list is non-empty; otherwise the
        // table holds just the spacer row.
        if (prospects.size() > 0) {

            table.addCell(table_cell1);
            table.addCell(table_cell2);
            table.addCell(table_cell3);
            table.addCell(table_cell4);
            table.addCell(table_cell5);
            table.addCell(table_cell6);
            table.addCell(table_cell7);
            table.addCell(table_cell_8);


            // Each prospect adds exactly 8 cells in column order, so each one fills one table row;
            // the "No." column shows the one-based position j + 1 rather than any stored id.
            for (int j = 0; j < prospects.size(); j++) {
                {

                    table_cell1 = new PdfPCell(
                            new Paragraph(String.valueOf(j + 1)));
                    table_cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table_cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    // Even indexes (displayed rows 1, 3, 5 …) get evenRowColor and odd indexes get
                    // oddRowColor, giving alternating row shading.
                    if (j % 2 == 0) {
                        table_cell1.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell1.setBackgroundColor(oddRowColor);
                    }
                    table_cell1.setFixedHeight(30);

                    // Name is first and last name joined by a single space.
                    table_cell2 = new PdfPCell(
                            new Paragraph(prospects.get(j).getFirstName() + " " + prospects.get(j).getLastName()));
                    table_cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell2.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell2.setBackgroundColor(oddRowColor);
                    }
                    table_cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table_cell3 = new PdfPCell(
                            new Paragraph(prospects.get(j).getDOB()));
                    table_cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell3.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell3.setBackgroundColor(oddRowColor);
                    }
                    table_cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table_cell4 = new PdfPCell(
                            new Paragraph(prospects.get(j).getMobile()));
                    table_cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell4.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell4.setBackgroundColor(oddRowColor);
                    }
                    table_cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table_cell5 = new PdfPCell(
                            new Paragraph(prospects.get(j).getEmail()));
                    table_cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell5.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell5.setBackgroundColor(oddRowColor);
                    }
                    table_cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table_cell6 = new PdfPCell(
                            new Paragraph(prospects.get(j).getmRef()));
                    table_cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell6.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell6.setBackgroundColor(oddRowColor);
                    }
                    table_cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table_cell7 = new PdfPCell(
                            new Paragraph(prospects.get(j).getmNotes()));
                    table_cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell7.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell7.setBackgroundColor(oddRowColor);
                    }
                    table_cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table_cell_8 = new PdfPCell(
                            new Paragraph(prospects.get(j).getmStatus()));
                    table_cell_8.setHorizontalAlignment(Element.ALIGN_CENTER);
                    if (j % 2 == 0) {
                        table_cell_8.setBackgroundColor(evenRowColor);
                    } else {
                        table_cell_8.setBackgroundColor(oddRowColor);
                    }
                    table_cell_8.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table.addCell(table_cell1);
                    table.addCell(table_cell2);
                    table.addCell(table_cell3);
                    table.addCell(table_cell4);
                    table.addCell(table_cell5);
                    table.addCell(table_cell6);
                    table.addCell(table_cell7);
                    table.addCell(table_cell_8);

                }
            }
        }

        document.add(table);
        // Closing finishes the file and triggers onCloseDocument, so the page count is written
        // before the viewer is launched below.
        document.close();
        openGeneratedPdf();

        return targetPdf;
    }

    /**
     * Formats the current time as a 12-hour clock with seconds and an AM/PM marker in the device
     * locale.
     */
    private String getTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a",
                Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Formats the current date as day-month-year; createPdf uses the result as the file-name
     * prefix.
     */
    private String getDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Offers the finished PDF to any app that can display it, doing nothing if the file at
     * targetPdf is missing.
     */
    private void openGeneratedPdf() {
        File file = new File(targetPdf);

        if (file.exists()) {
            Uri pdfUri = Uri.fromFile(file);
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_VIEW);
            // Lets the chosen viewer read the content URI without this app exposing a raw file
            // path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            List<ResolveInfo> info=getPackageManager().queryIntentActivities(intent, 0 );
            try {
                // The authority string must match a FileProvider declared by the app, and the file
                // must lie under a path that provider shares; otherwise getUriForFile throws
                // IllegalArgumentException. That exception is not caught here and reaches
                // create_pdf's toast.
                Uri pdfURI = FileProvider.getUriForFile (this,
                        "com.bimagyan.fileprovider", file);
                intent.setDataAndType(pdfURI, "application/pdf");

                // Wrapped in a chooser, so the user picks a viewer each time; if no activity can
                // take the intent, the catch below shows a toast instead.
                startActivity(Intent.createChooser(intent, "Open PDF"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application available to view pdf",Toast.LENGTH_LONG).show();
                Log.v("noo app","noo");
                e.printStackTrace();
            }
        }

    }

}
