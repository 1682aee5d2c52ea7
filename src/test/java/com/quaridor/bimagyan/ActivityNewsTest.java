/*
 * Tests the news list, the full-news screen and its share action. One test reaches news through
 * the signed-in shell's knowledge-centre tile, opens an item in full and shares it. The other
 * builds ActivityNews directly over NewsRealmModel rows written by store, checks the newest-first
 * order and filters by date text. SignedIn.freshProcess runs before each test, so the directly
 * built list starts empty and shows the "Sorry, No data" toast.
 */
package com.quaridor.bimagyan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.model.NewsRealmModel;
import com.quaridor.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityNewsTest {

    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    @Test
    public void newsOfTheKnowledgeCentreOpensAndShares() throws Exception {
        ActivityNews news = SignedIn.open(SignedIn.tapKnowledgeCentre(SignedIn.shell(), Constant.News));
        assertNotNull("date badge", SignedIn.withText(news.getWindow().getDecorView(), "Mar 2024"));

        NewsFullImage full = SignedIn.open(SignedIn.tap(news, "New plans this quarter"));
        assertEquals("Business Desk", ((TextView) full.findViewById(R.id.txt_fullarticleSouce)).getText().toString());
        assertEquals("2024-03-05", ((TextView) full.findViewById(R.id.txt_articleFullSourceDate)).getText().toString());
        assertEquals("Three new plans are open for sale from next month.",
                ((TextView) full.findViewById(R.id.newsdesc)).getText().toString());

        // The share action needs something to resolve to under Robolectric, whose package manager
        // has no apps installed. Registering one plain-text ACTION_SEND handler gives it a target.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.messages";
        sharer.activityInfo.name = "Share";
        shadowOf(full.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        full.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_all));
        // The share goes out as a chooser, so the shared text sits in the intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(full).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the date, a hyphen and the upper-cased heading, then a blank
        // line and the description. The text itself is passed as the failure message so a mismatch
        // shows what was sent.
        assertTrue(text, text.startsWith("2024-03-05-NEW PLANS THIS QUARTER\n\nThree new plans"));
    }

    @Test
    public void listsNewestFirstAndFiltersByDate() {
        ActivityNews empty = Robolectric.buildActivity(ActivityNews.class, list()).setup().get();
        assertEquals("Sorry, No data", ShadowToast.getTextOfLatestToast());
        empty.finish();

        store(1, "Rates revised", "2024-01-15");
        store(2, "Claims settled", "2024-02-03");
        ActivityNews news = Robolectric.buildActivity(ActivityNews.class, list()).setup().get();
        RecyclerView rows = news.findViewById(R.id.article_list);
        SignedIn.layOut(news);
        // After layout, the first row is the one with the later date, which confirms the list is
        // newest first.
        assertEquals("Claims settled", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_articleTitle)).getText().toString());

        SearchView search = news.findViewById(R.id.et_Search);
        // The query is matched against the date text, so a partial date leaves only the row whose
        // date contains it.
        search.setQuery("2024-01", false);
        // Layout runs again because the filtered rows become child views only after layout.
        SignedIn.layOut(news);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Rates revised", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_articleTitle)).getText().toString());
        ShadowToast.reset();
        search.setQuery("2023", false);
        assertEquals("Sorry, No data", ShadowToast.getTextOfLatestToast());
        // Unlike the articles list, an unmatched search here leaves an empty adapter in place
        // instead of removing it.
        assertEquals("the earlier match is no longer listed", 0, rows.getAdapter().getItemCount());
    }

    private static Intent list() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityNews.class)
                .putExtra(Constant.PARENT_ID, Constant.News_ID);
    }

    /**
     * copyToRealm adds each row as new, and each id is stored once in these tests. The description
     * is the heading plus a full stop, so every row has body text.
     */
    private static void store(int id, String heading, String date) {
        NewsRealmModel news = new NewsRealmModel();
        news.setNews_id(id);
        news.setHeading(heading);
        news.setSource("Desk");
        news.setNewsdate(date);
        news.setDescription(heading + ".");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealm(news));
        realm.close();
    }
}
