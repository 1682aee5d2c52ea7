/*
 * Tests the articles list and the full-article screen. One test goes through the signed-in shell's
 * knowledge-centre tile as a user would and opens an article in full. The other builds
 * ActivityArticles directly over Realm rows written by store, and checks filtering, order and
 * search. SignedIn.freshProcess runs before each test, so the list starts with no stored articles
 * and first shows the "Sorry, No data" toast.
 */
package com.quaridor.bimagyan;

import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ActivityArticlesTest {

    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    @Test
    public void anArticleOfTheKnowledgeCentreOpensInFull() throws Exception {
        // The shell tap yields the intent the tile starts, and open builds that activity. Here the
        // list is filled by the signed-in content fetch, not by store.
        ActivityArticles articles = SignedIn.open(SignedIn.tapKnowledgeCentre(SignedIn.shell(), Constant.Articles));
        assertNotNull("date badge", SignedIn.withText(articles.getWindow().getDecorView(), "Mar 2024"));

        ArticleFullImage full = SignedIn.open(SignedIn.tap(articles, "Why term insurance first"));
        assertEquals("Why term insurance first", ((TextView) full.findViewById(R.id.txt_articleFullTitle)).getText().toString());
        assertEquals("Insurance Weekly", ((TextView) full.findViewById(R.id.txt_articleFullSource)).getText().toString());
        assertEquals("2024-03-01", ((TextView) full.findViewById(R.id.txt_articleFullDate)).getText().toString());
    }

    @Test
    public void showsEnglishArticlesNewestFirstAndSearchesThem() {
        ActivityArticles empty = Robolectric.buildActivity(ActivityArticles.class, list()).setup().get();
        assertEquals("Sorry, No data", ShadowToast.getTextOfLatestToast());
        empty.finish();

        store(1, "English", "Term cover first", "Protection for the premium", "2024-01-10");
        store(2, "English", "Saving for a home", "Start early", "2024-02-20");
        // The Hindi row shows that only English rows are listed: three are stored and two appear.
        store(3, "Hindi", "Term cover", "Hindi text", "2024-03-01");
        ActivityArticles articles = Robolectric.buildActivity(ActivityArticles.class, list()).setup().get();
        RecyclerView rows = articles.findViewById(R.id.article_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // RecyclerView creates child views only after layout, so getChildAt(0) is the first row
        // only once layOut has run. That row is the one with the later date, which shows the list
        // is newest first.
        SignedIn.layOut(articles);
        assertEquals("Saving for a home", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_articleTitle)).getText().toString());

        SearchView search = articles.findViewById(R.id.et_Search);
        // Search also matches the description and ignores case, so "PROTECTION" finds only the
        // first stored row.
        search.setQuery("PROTECTION", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        ShadowToast.reset();
        search.setQuery("pension", false);
        assertEquals("Sorry, No data", ShadowToast.getTextOfLatestToast());
        // A search with no match removes the adapter altogether instead of leaving an empty one,
        // so getAdapter returns null.
        assertNull("the earlier match is no longer listed", rows.getAdapter());
        // Clearing the query lists both English rows again.
        search.setQuery("", false);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    private static Intent list() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityArticles.class)
                .putExtra(Constant.PARENT_ID, Constant.Articles_ID);
    }

    /** An article as the signed-in shell's content fetch stores it. */
    private static void store(int id, String language, String heading, String description, String date) {
        // Each field set here is one the list, its date badge or the search reads.
        // copyToRealmOrUpdate needs the model to have a primary key, and it replaces any row that
        // has the same key.
        ImageViewRealmModel row = new ImageViewRealmModel();
        row.setContent_id(id);
        row.setParent_id(Constant.Articles_ID);
        row.setLanguage(language);
        row.setHeading_name(heading);
        row.setHeading_description(description);
        row.setArticle_source("Desk");
        row.setArticle_date(date);
        row.setSaudiovideopath("http://api.example/files/article.png");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(row));
        realm.close();
    }
}
