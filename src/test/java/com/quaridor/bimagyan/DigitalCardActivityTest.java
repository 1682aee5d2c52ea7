/*
 * Checks the digital card screen opened from Knowledge Centre: each card loads a URL built from
 * the signed-in customer id and its template id, and its select, copy and share buttons act on
 * that URL. Select stores customer id, a hyphen and template id in the DigitalCardUrl preferences;
 * copy puts the URL on the clipboard; share starts a chooser whose wrapped intent text ends with
 * the URL and a signature. Opened directly with only the dashboard extra, the screen shows the
 * no-data toast.
 */
package com.quaridor.bimagyan;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DigitalCardActivityTest {

    /**
     * Runs before each test so each one begins from the same process state.
     */
    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    @Test
    public void theCardsOfTheSignInAreShownSelectedCopiedAndShared() throws Exception {
        DigitalCardActivity cards = SignedIn.open(SignedIn.tapKnowledgeCentre(SignedIn.shell(), Constant.Digital_Card));
        RecyclerView list = cards.findViewById(R.id.rv_digitalCard);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        // The second card uses template id 2, so its URL ends in tempid=2; the same string is
        // checked again for the clipboard and the share text.
        String url = "http://app.example/card?customerid=" + SignedIn.customerId() + "&tempid=2";
        assertEquals(url, shadowOf((WebView) second.findViewById(R.id.web_digital)).getLastLoadedUrl());

        second.findViewById(R.id.slecte).performClick();
        // The stored selection joins customer id and template id, so a customer id of 55 gives
        // 55-2.
        assertEquals(SignedIn.customerId() + "-2", cards.getSharedPreferences("DigitalCardUrl", Context.MODE_PRIVATE).getString("urlid", null));

        second.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) cards.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        second.findViewById(R.id.share).performClick();
        // Share goes through a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(cards).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith(url + "\nThanks & Regards\nAsha Rao"));
    }

    @Test
    public void withNoCardsItSaysSo() {
        // Built straight from an intent with only the dashboard extra, the screen has no cards to
        // list, so its latest toast is the no-data text.
        Robolectric.buildActivity(DigitalCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DigitalCardActivity.class)
                .putExtra(Constant.DASHBOARD, Constant.Digital_Card)).setup();
        assertEquals(Constant.NO_DATA, ShadowToast.getTextOfLatestToast());
    }
}
