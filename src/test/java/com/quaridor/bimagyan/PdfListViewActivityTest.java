package com.quaridor.bimagyan;

import android.content.Intent;
import android.webkit.WebView;

import com.quaridor.R;
import com.quaridor.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals(Constant.NO_DATA, ShadowToast.getTextOfLatestToast());
    }

    private static Intent circulars() {
        return new Intent(RuntimeEnvironment.getApplication(), SubSectionActivity.class)
                .putExtra(Constant.DASHBOARD, Constant.LIC_Circulars)
                .putExtra(Constant.PARENT_ID, Constant.LIC_CIRCULAR_ID);
    }
}
