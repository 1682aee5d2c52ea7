// Stand-in for the com.webtopdf PdfView helper (no artifact exists), written from the app's callers: draws a loaded WebView into a one-page PDF.
package com.webtopdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes what a WebView shows into a PDF file: one page, as wide as the view and as tall as its
 * whole content, holding the page drawn as an image (links are not kept). The PDF is written with
 * iText, as the app's own reports are, because android.graphics.pdf.PdfDocument has no working
 * native part on a desktop JVM.
 */
public class PdfView {

    public interface Callback {
        void success(String path);

        void failure();
    }

    /**
     * Call once the page has finished loading. The view is laid out at its full content height for
     * the drawing and asked to lay itself out again afterwards.
     */
    public static void printToPdf(Context context, WebView webView, String path, Callback callback) {
        try {
            int width = webView.getWidth();
            if (width == 0) {
                width = context.getResources().getDisplayMetrics().widthPixels;
            }
            webView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            float density = context.getResources().getDisplayMetrics().density;
            int height = Math.max(webView.getMeasuredHeight(), (int) (webView.getContentHeight() * density));
            height = Math.max(height, webView.getHeight());
            if (height == 0) {
                // A view that reports no size at all gets a screen-sized page.
                height = context.getResources().getDisplayMetrics().heightPixels;
            }
            webView.layout(0, 0, width, height);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            webView.draw(canvas);
            webView.requestLayout();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);

            File file = new File(path);
            Document document = new Document(new Rectangle(width, height), 0, 0, 0, 0);
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            Image image = Image.getInstance(png.toByteArray());
            image.setAbsolutePosition(0, 0);
            image.scaleAbsolute(width, height);
            document.add(image);
            document.close();
            callback.success(file.getPath());
        } catch (Exception e) {
            // The page could not be drawn or the file could not be written.
            e.printStackTrace();
            webView.requestLayout();
            callback.failure();
        }
    }
}
