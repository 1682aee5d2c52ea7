/*
 * Follows the circulars menu from the sub-section list to the PDF list and on to a document, using
 * Realm content that comes either from the sign-in or from a test's own writes. Each test starts
 * from SignedIn.freshProcess. SignedIn.tap is given a row's label and returns the intent it
 * started, and SignedIn.open builds that activity. A sub-section with no documents says so in a
 * toast. One PDF row opens the in-app viewer, while another ends in an ACTION_VIEW intent for its
 * URL.
 */
package com.quaridor.bimagyan;

import android.content.Intent;
import android.webkit.WebView;

import com.quaridor.R;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfListViewActivityTest {

    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    /** The circular sub-sections (SubSectionActivity, which no screen starts) lead to the PDFs. */
    @Test
    public void aCircularOfTheFetchedContentOpensInTheViewer() throws Exception {
        // The shell is signed in first, so the fetched content is in place before the sub-section
        // list is built.
        SignedIn.shell();
        SubSectionActivity circulars = Robolectric.buildActivity(SubSectionActivity.class, circulars()).setup().get();
        PdfListViewActivity pdfs = SignedIn.open(SignedIn.tap(circulars, Constant.General));
        WebViewActivity viewer = SignedIn.open(SignedIn.tap(pdfs, "Circular on premium payment"));
        WebView web = viewer.findViewById(R.id.webview);
        assertEquals("http://api.example/files/circular.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSubSectionWithoutDocumentsSaysSo() throws Exception {
        SubSectionActivity circulars = Robolectric.buildActivity(SubSectionActivity.class, circulars()).setup().get();
        SignedIn.open(SignedIn.tap(circulars, Constant.ULIP));
        // Opening the empty sub-section shows the no-data toast.
        assertEquals(Constant.NO_DATA, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFifthCircularOfALongListOpensToo() {
        Realm.getDefaultInstance().executeTransaction(r -> {
            // The edate values rise with i, so Circular 5 has the latest and Circular 1 the
            // earliest.
            for (int i = 1; i <= 5; i++) {
                ImageViewRealmModel pdf = r.createObject(ImageViewRealmModel.class, i);
                pdf.setSub_menu_id(Constant.General_Cir_ID);
                pdf.setLanguage(Constant.English);
                pdf.setHeading_name("Circular " + i);
                pdf.setSaudiovideopath("http://api.example/files/c" + i + ".pdf");
                pdf.setEdate("2026-12-0" + i);
            }
        });
        // The PDF list is opened directly with the dashboard label, parent id and sub-menu id. The
        // sub-menu id must match the one the rows were written under.
        Intent general = new Intent(RuntimeEnvironment.getApplication(), PdfListViewActivity.class)
                .putExtra(Constant.DASHBOARD, Constant.General)
                .putExtra(Constant.PARENT_ID, Constant.LIC_CIRCULAR_ID)
                .putExtra(Constant.SUB_MENU_ID, Constant.General_Cir_ID);
        PdfListViewActivity pdfs = Robolectric.buildActivity(PdfListViewActivity.class, general).setup().get();
        // Newest first, so the oldest circular is the fifth row.
        Intent opened = SignedIn.tap(pdfs, "Circular 1");
        // This tap leads to a view intent on the PDF's URL, not to WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://api.example/files/c1.pdf", opened.getDataString());
    }

    /**
     * Intent for the circulars sub-section list, keyed by the dashboard label and the parent id,
     * and shared by the first two tests.
     */
    private static Intent circulars() {
        return new Intent(RuntimeEnvironment.getApplication(), SubSectionActivity.class)
                .putExtra(Constant.DASHBOARD, Constant.LIC_Circulars)
                .putExtra(Constant.PARENT_ID, Constant.LIC_CIRCULAR_ID);
    }
}
