/*
 * Shows a content image full screen and lets the user share it, save it to the gallery or export
 * it as a PDF. onCreate decodes the IMAGE_URI image into bitmap and points sourceLocation at
 * cache/Bima1.png. The share buttons attach the file in sourceLocation, while saving and PDF
 * export use the in-memory bitmap. A subclass such as FrameActivity may replace both fields after
 * super.onCreate, and each click reads them again. PDF export runs in two steps: HTML goes into
 * webview_layout, and printing starts only from that page's onPageFinished.
 */
package com.quaridor.bimagyan;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.quaridor.R;
import com.quaridor.utils.Constant;
import com.quaridor.utils.ScaleImageView;
import com.quaridor.utils.Util;
import com.webtopdf.PdfView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a content image full screen. The image adapters have already drawn the agent's profile
 * on it and stored it as cache/Bima1.png (extra IMAGE_URI). The agent can share it to WhatsApp or
 * any app, save it to the gallery or export it as a PDF with call and WhatsApp links. This is the
 * plain variant of SmartFullImageActivity, without plan, SMS and audio buttons.
 */
public class FullImageActivity extends AppCompatActivity implements View.OnClickListener {

    ScaleImageView imageView;
    WebView webview_layout;
    Uri myUri;
    /**
     * What is saved and exported. Shares send the file sourceLocation.
     */
    Bitmap bitmap;
    /**
     * FrameActivity switches this between Frame1.png and Bima1.png. shareIntent reads it on every
     * click, so the next share picks up the change.
     */
    File sourceLocation;
    String imageTitle, srName, srDesig, srMobile, rWebsite, whatsappCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);
        imageView = findViewById(R.id.full_image_view);
        webview_layout = findViewById(R.id.webview_layout);

        // Only IMAGE_URI is put by every starter; ImageAdapter sends nothing else, so the profile
        // extras may be null.
        Intent intent = getIntent();
        // IMAGE_URI is parsed at once, so it must be present; the profile extras below may be
        // null.
        myUri = Uri.parse(intent.getStringExtra(Constant.IMAGE_URI));
        imageTitle = intent.getStringExtra(Constant.IMAGE_HEADING);
        srName = intent.getStringExtra(Constant.NAME);
        srDesig = intent.getStringExtra(Constant.DESIGNATION);
        srMobile = intent.getStringExtra(Constant.MOB);
        rWebsite = intent.getStringExtra(Constant.WEBSITE);
        whatsappCheck = intent.getStringExtra(Constant.WHATSAPP_Check);

        // As in SmartFullImageActivity, shares attach the cached file the adapters wrote.
        sourceLocation = new File(getCacheDir(), "Bima1.png");
        // try-with-resources closes the stream. If the Uri cannot be opened, bitmap stays null and
        // the view stays empty; the PDF case later checks for that.
        try (InputStream in = getContentResolver().openInputStream(myUri)) {
            bitmap = BitmapFactory.decodeStream(in);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.action_whatsapp_share).setOnClickListener(this);
        findViewById(R.id.action_share_all).setOnClickListener(this);
        findViewById(R.id.action_download).setOnClickListener(this);
        findViewById(R.id.action_pdf).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.action_whatsapp_share:
                // The installed check comes first, so a missing WhatsApp gives a toast instead of
                // an empty chooser. setPackage limits the chooser to WhatsApp, and resolveActivity
                // guards the start.
                if (isPackageInstalled("com.whatsapp", this)) {
                    Intent shareIntent = shareIntent();
                    shareIntent.setPackage("com.whatsapp");
                    if (shareIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_share_all:
                startActivity(Intent.createChooser(shareIntent(), "Share Image"));
                break;
            case R.id.action_download:
                saveToGallery();
                break;
            case R.id.action_pdf:
                if (bitmap != null) {
                    createHtmlToPdf(bitmap);
                }
                break;
        }
    }

    /**
     * The image file, plus the "With Regards" signature when WHATSAPP_Check is "true".
     */
    private Intent shareIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Only the exact string "true" adds the signature; null or any other value sends the image
        // alone. If rWebsite is null, the text has four lines after "With Regards,".
        if ("true".equals(whatsappCheck)) {
            if (rWebsite != null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile + "\n" + rWebsite);
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, "With Regards," + "\n" + srName + "\n" + srDesig + "\n" + srMobile);
            }
        }
        // The authority must match the FileProvider declared for the app. The grant flag lets the
        // receiving app read this content Uri.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.bimagyan.fileprovider", sourceLocation));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    /**
     * From Android 10 through MediaStore into Pictures/Quaridor (no storage permission needed);
     * earlier straight into "Quaridor Images" on external storage.
     */
    private void saveToGallery() {
        // The millisecond stamp in the name keeps repeated saves from overwriting each other.
        String fileName = "Image" + System.currentTimeMillis() + ".png";
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Quaridor");
                // insert creates the gallery entry, and the stream opened on its Uri is where the
                // PNG bytes go.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                out = resolver.openOutputStream(imageUri);
            } else {
                File targetLocation = new File(Environment.getExternalStorageDirectory(), "Quaridor Images");
                // The result of mkdirs is ignored; it returns false when the folder already
                // exists, and the write below still works.
                targetLocation.mkdirs();
                out = new FileOutputStream(new File(targetLocation, fileName));
            }
            // PNG is lossless, so the quality value 100 has no effect. The success toast shows
            // only after the write and close succeed; any exception just logs.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Util.showToast(Constant.IMAGE_SAVE_SUCCESS, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the image and a "Call Now" / "Whatsapp Now" row (when a mobile number was given) as
     * HTML into webview_layout; the PDF is printed once the page has loaded.
     */
    private void createHtmlToPdf(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // NO_WRAP keeps the Base64 on one line, so the data URI inside the src attribute has no
        // line breaks.
        String encodedImage = "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        String links = "";
        if (srMobile != null) {
            // Only the first number of "111 / 222" goes into the links.
            String mobileNumber = TextUtils.htmlEncode(srMobile.split("/")[0].trim());
            // +91 is put before the number, so the number is expected without a country code.
            links = "<tr style=\"background:#ffafaf;\">\n" +
                    "<td style=\"padding:10px 60px;font-size:25px;font-weight:600;\"><a href=\"tel:+91" + mobileNumber + "\" style=\"text-decoration:none;color:#000;\">Call Now</a></td>\n" +
                    "<td style=\"padding:10px 60px;font-size:25px;font-weight:600;\"><a href=\"https://api.whatsapp.com/send?phone=+91" + mobileNumber + "\" style=\"text-decoration:none;color:#000;\">Whatsapp Now</a></td>\n" +
                    "</tr>\n";
        }
        String html = "<html>\n<body>\n" +
                "<table border=\"0\" width=\"100%\" style=\"border-spacing:0px;\">\n" +
                "<tr><td colspan=\"2\"><img src=\"" + encodedImage + "\" style=\"width:100%;\" /></td></tr>\n" +
                links +
                "</table>\n</body>\n</html>\n";

        // Each export sets a new client, and each load calls onPageFinished, which leads to one
        // printPdf call.
        webview_layout.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                printPdf(view);
            }
        });
        // The image is inline as a data URI, so the page needs nothing from the asset base URL to
        // render.
        webview_layout.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * A new Quaridor_pdf<millis>.pdf in the app's external Documents folder each time, then opened.
     */
    private void printPdf(WebView view) {
        File filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // Both callbacks dismiss the dialog. Only success opens the file, using the path PdfView
        // reports.
        PdfView.printToPdf(this, view, filePath.getPath() + "/Quaridor_pdf" + System.currentTimeMillis() + ".pdf", new PdfView.Callback() {
            @Override
            public void success(String path) {
                progressDialog.dismiss();
                openGeneratedPdf(new File(path));
            }

            @Override
            public void failure() {
                progressDialog.dismiss();
            }
        });
    }

    private void openGeneratedPdf(File file) {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // The PDF is shared through the same FileProvider authority, so its folder must be one the
        // provider exposes.
        pdfIntent.setDataAndType(FileProvider.getUriForFile(this, "com.bimagyan.fileprovider", file), "application/pdf");
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If no app can open the chooser, ActivityNotFoundException becomes a toast instead of
            // a crash.
            startActivity(Intent.createChooser(pdfIntent, "Choose an application to open with:"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
        }
    }

    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only the lookup matters: NameNotFoundException means not installed, and the
            // GET_ACTIVITIES data is discarded.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
