/*
 * Drives the signed-in start shell through its dashboard: it checks the slider pager, refreshes
 * the recent-update grid with a dashboard tap and walks two option sections. The heading helper
 * reads each row's visible text, picking the text view by which list is read. The second test
 * destroys the shell right after setup and then waits for stored image rows, so storing fetched
 * content must not depend on the shell still being alive.
 */
package com.quaridor.bimagyan;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.PersonalizeRealmModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static com.quaridor.bimagyan.ContentHost.row;
import static com.quaridor.bimagyan.ContentHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs before each test, so every shell and list used below starts from a signed-in state.
     */
    @Before
    public void signIn() throws Exception {
        ContentHost.signIn();
    }

    /**
     * Walks every adapter position; recent-update rows carry their text in tvHeading and option
     * rows in tv_option_name, so the view id is chosen from listId.
     */
    private static List<String> headings(FirstStatupActivity shell, int listId) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ContentHost.list(shell, listId).getAdapter().getItemCount(); i++) {
            TextView heading = row(shell, listId, i).findViewById(listId == R.id.rvRecentUpdate ? R.id.tvHeading : R.id.tv_option_name);
            shown.add(heading.getText().toString());
        }
        return shown;
    }

    @Test
    public void showsTheFetchedContentAsRecentUpdatesAndEachOptionsSections() {
        FirstStatupActivity shell = ContentHost.shell();
        // The first start shows the slider its content fetch stored, as the next start does.
        assertEquals(2, ((ViewPager) shell.findViewById(R.id.pager)).getAdapter().getCount());
        RecyclerView recent = ContentHost.list(shell, R.id.rvRecentUpdate);
        // Keeps the old adapter so the wait below can tell a rebuilt grid from the stale one;
        // waiting on a nonzero count alone could pass on the old rows.
        RecyclerView.Adapter<?> before = recent.getAdapter();
        tap(shell, R.id.recycler_dashboard, 0);
        // The tap downloads the recent updates again and then rebuilds the grid.
        TestHost.until(() -> recent.getAdapter() != before && recent.getAdapter().getItemCount() > 0);
        List<String> recentHeadings = headings(shell, R.id.rvRecentUpdate);
        // Newest first; articles (parent 7) and circulars (parent 8) are not recent updates.
        assertEquals("Protect your wealth", recentHeadings.get(2));
        assertTrue(recentHeadings.contains("Happy Birthday"));
        assertFalse(recentHeadings.contains("Why term insurance first"));
        assertFalse(recentHeadings.contains("Circular on premium payment"));
        // Each row it lists, the News row too, has its image saved by the recent-update download.
        assertTrue(recentHeadings.contains("New plans this quarter"));
        // A heading may be stored as an ImageViewRealmModel or a PersonalizeRealmModel row; when
        // the first lookup finds nothing the second is used, and a file length above zero shows
        // the image bytes were written.
        for (String heading : recentHeadings) {
            ImageViewRealmModel row = Realm.getDefaultInstance().where(ImageViewRealmModel.class).equalTo("heading_name", heading).findFirst();
            String saved = row != null ? row.getImagePath() : Realm.getDefaultInstance().where(PersonalizeRealmModel.class).equalTo("heading_name", heading).findFirst().getImagePath();
            assertTrue(heading, new File(saved).length() > 0);
        }
        // Picks the third recent row with a receiver and no signature; the full image screen it
        // opens must take that row's heading as its title.
        FullImageTest.pick(shell, R.id.rvRecentUpdate, 2, "Ravi", false);
        assertEquals("Protect your wealth", ContentHost.open(FullImageActivity.class).imageTitle);

        // Dashboard position 1 selects Knowledge Centre, whose option list holds nine entries
        // starting with Concepts.
        tap(shell, R.id.recycler_dashboard, 1);
        assertEquals("Knowledge Centre", ((TextView) shell.findViewById(R.id.tv_dashboard_item_selected)).getText().toString());
        assertEquals(9, ContentHost.list(shell, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("Concepts", headings(shell, R.id.recyclerView).get(0));

        // Dashboard position 4 switches the same option list to one headed Festivals.
        tap(shell, R.id.recycler_dashboard, 4);
        assertEquals("Festivals", headings(shell, R.id.recyclerView).get(0));

        // The next start shows the slider the content fetch stored.
        FirstStatupActivity next = Robolectric.buildActivity(FirstStatupActivity.class).setup().get();
        assertEquals(2, ((ViewPager) next.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void aShellClosedBeforeItsContentArrivesStillStoresIt() {
        // As when My Profile is opened at once: the shell finishes before the content reply.
        Robolectric.buildActivity(FirstStatupActivity.class).setup().pause().stop().destroy();
        // The wait ends once any ImageViewRealmModel row exists, even though the activity that
        // asked for the content is already destroyed.
        TestHost.until(() -> Realm.getDefaultInstance().where(ImageViewRealmModel.class).count() > 0);
    }
}
