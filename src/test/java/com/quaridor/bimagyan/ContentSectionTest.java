/*
 * Covers the content sections reached through the dashboard's Knowledge Centre: the concepts list
 * with search, the download of new items and a Hindi switch; the same section offline; marketing
 * SMS texts copied to the clipboard; and circulars that open as PDFs. Every test signs in first
 * with a stored profile, then opens a section by tapping dashboard tile 1 and then a section tile.
 * The lists fill asynchronously, so each check on them polls with TestHost.until. The private
 * helpers read a row's heading, or run a search and wait for the expected row count.
 */
package com.quaridor.bimagyan;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.adapter.MarketingSMSAdapter;
import com.quaridor.adapter.OfflineImageAdapter;
import com.quaridor.model.ImageViewRealmModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.realm.Realm;

import static com.quaridor.bimagyan.ContentHost.filled;
import static com.quaridor.bimagyan.ContentHost.open;
import static com.quaridor.bimagyan.ContentHost.row;
import static com.quaridor.bimagyan.ContentHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentSectionTest {

    @Before
    public void signIn() throws Exception {
        ContentHost.signIn();
    }

    /** Dashboard, Knowledge Centre, then the section tile at position. */
    private static SubSectionChangeActivity section(int tile) {
        // ContentHost.shell waits until the content and the recent updates are stored, so the taps
        // below find lists that are already filled.
        FirstStatupActivity shell = ContentHost.shell();
        tap(shell, R.id.recycler_dashboard, 1);
        tap(shell, R.id.recyclerView, tile);
        // The tap only starts the section screen, so it is built here from the intent the app
        // sent, as Android would do.
        return open(SubSectionChangeActivity.class);
    }

    private static String heading(SubSectionChangeActivity screen, int position) {
        // ContentHost.row lays the list out first, so a holder exists at that position.
        return ((TextView) row(screen, R.id.verticalRecyclerView, position).findViewById(R.id.tvHeading)).getText().toString();
    }

    private static void search(SubSectionChangeActivity screen, String query, int rows) {
        ((SearchView) screen.findViewById(R.id.et_Search)).setQuery(query, false);
        // The adapter filters after setQuery returns, so the row count is polled instead of read
        // once.
        TestHost.until(() -> ContentHost.list(screen, R.id.verticalRecyclerView).getAdapter().getItemCount() == rows);
    }

    @Test
    public void conceptsListSearchDownloadAndHindi() {
        SubSectionChangeActivity concepts = section(0);
        RecyclerView list = filled(concepts, R.id.verticalRecyclerView);
        assertEquals("Retirement", ((TextView) concepts.findViewById(R.id.tvTitle)).getText().toString());
        // The personalised retirement brochure is not a plain concept.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Plan your retirement", heading(concepts, 0));

        search(concepts, "pension", 0);
        // A query of "pension" finds nothing, while "PLAN" matches "Plan your retirement", so the
        // search ignores case.
        search(concepts, "PLAN", 1);

        // Two rows of the sub-menu (both languages) have no local copy yet.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("2 New Content Found", ((TextView) prompt.findViewById(R.id.count_count)).getText().toString());
        // Confirming the prompt starts the download, and the toast waited for below marks its end.
        prompt.findViewById(R.id.buttonYES).performClick();
        TestHost.until(() -> "Download Successfully !!".equals(ShadowToast.getTextOfLatestToast()));
        ImageViewRealmModel saved = Realm.getDefaultInstance().where(ImageViewRealmModel.class).equalTo("content_id", 1002).findFirst();
        // The stored record for the downloaded content points to a file that is not empty.
        assertTrue(new File(saved.getImagePath()).length() > 0);

        ((Switch) concepts.findViewById(R.id.switchLang)).setChecked(true);
        // Turning the switch on swaps in the adapter for stored items, which shows the Hindi
        // heading of the same single row.
        TestHost.until(() -> ContentHost.list(concepts, R.id.verticalRecyclerView).getAdapter() instanceof OfflineImageAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("सेवानिवृत्ति की योजना", heading(concepts, 0));
    }

    @Test
    public void offlineTheDownloadedContentShowsAndAnEmptySectionSaysSo() {
        // Only the section's intent is kept, so the screen can be rebuilt offline later with the
        // same extras.
        Intent conceptsIntent = section(0).getIntent();
        // Accepting the download prompt leaves local content for the offline screen to show.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYES).performClick();
        TestHost.until(() -> "Download Successfully !!".equals(ShadowToast.getTextOfLatestToast()));

        ContentHost.offline();
        // This new instance has no active network, so its list can only come from what was
        // downloaded, through OfflineImageAdapter.
        SubSectionChangeActivity offline = Robolectric.buildActivity(SubSectionChangeActivity.class, conceptsIntent).setup().get();
        RecyclerView list = filled(offline, R.id.verticalRecyclerView);
        assertTrue(list.getAdapter() instanceof OfflineImageAdapter);
        assertEquals("Plan your retirement", heading(offline, 0));
        search(offline, "pension", 0);
        search(offline, "retirement", 1);

        // The tab at position 3, titled Health, has nothing stored, so the error layout shows
        // instead of the list.
        tap(offline, R.id.horizontalRecyclerView, 3);
        TestHost.until(() -> offline.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        assertEquals("Health", ((TextView) offline.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("No Data Found", ((TextView) offline.findViewById(R.id.tvErrorMsg)).getText().toString());
    }

    @Test
    public void marketingSmsTextsAreListedByTabAndCopied() {
        SubSectionChangeActivity sms = section(5);
        // The section opens on its General tab, which has no texts, so the error layout shows
        // before any tab is picked.
        TestHost.until(() -> sms.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        assertEquals("General", ((TextView) sms.findViewById(R.id.tvTitle)).getText().toString());

        tap(sms, R.id.horizontalRecyclerView, 2);
        TestHost.until(() -> ContentHost.list(sms, R.id.verticalRecyclerView).getAdapter() instanceof MarketingSMSAdapter);
        View join = row(sms, R.id.verticalRecyclerView, 0);
        // Copy puts the heading and the body, joined by a newline, on the clipboard.
        join.findViewById(R.id.btn_CopySMS).performClick();
        ClipboardManager clipboard = (ClipboardManager) sms.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Join as an agent\nBuild your own business with flexible hours. Call me to know more.", clipboard.getText().toString());

        // The greeting tab lists the birthday and the anniversary texts together.
        tap(sms, R.id.horizontalRecyclerView, 1);
        TestHost.until(() -> ContentHost.list(sms, R.id.verticalRecyclerView).getAdapter().getItemCount() == 2);
        // For the tab at position 6 only the title is checked.
        tap(sms, R.id.horizontalRecyclerView, 6);
        assertEquals("Smart Combo HNI", ((TextView) sms.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void licCircularsListTheirHeadings() {
        SubSectionChangeActivity circulars = section(7);
        // The circulars section also opens on an empty tab; the circular is on the General tab at
        // position 8.
        TestHost.until(() -> circulars.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        tap(circulars, R.id.horizontalRecyclerView, 8);
        assertEquals("General", ((TextView) circulars.findViewById(R.id.tvTitle)).getText().toString());
        filled(circulars, R.id.verticalRecyclerView);
        assertEquals("Circular on premium payment", heading(circulars, 0));
        // With no app that opens a PDF, a tap says so.
        shadowOf(ContentHost.app()).checkActivities(true);
        row(circulars, R.id.verticalRecyclerView, 0).performClick();
        assertEquals("PDF Reader Application Not Installed !!!", ShadowToast.getTextOfLatestToast());
    }
}
