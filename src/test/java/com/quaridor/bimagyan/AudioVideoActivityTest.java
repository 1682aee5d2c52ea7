/*
 * Exercises the classroom screen of audio and video lessons under Robolectric, opened either from
 * the signed-in shell's Knowledge Centre or started directly from an intent. Each test waits for
 * the fetched list to show a known title, then works the language switch, the tab pager, a row tap
 * into the player, or the audio page's search. The private helpers lay the screen out before
 * looking up text, so rows are bound before they are searched.
 */
package com.quaridor.bimagyan;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AudioVideoActivityTest {

    /**
     * Runs before every test, so each one begins from SignedIn.freshProcess rather than from what
     * a previous test left behind.
     */
    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    @Test
    public void theClassroomFetchesItsAudioAndVideoAndPlaysOne() throws Exception {
        AudioVideoActivity classroom = SignedIn.open(SignedIn.tapKnowledgeCentre(SignedIn.shell(), Constant.M_Classroom));
        // The list fills asynchronously, so the test polls for the English title before touching
        // the switch.
        TestHost.until(() -> shown(classroom, "Closing the sale"));

        ((Switch) classroom.findViewById(R.id.switchLang)).setChecked(true);
        // Turning the language switch on replaces the English rows, so the English title is no
        // longer found anywhere in the window.
        assertNull(SignedIn.withText(classroom.getWindow().getDecorView(), "Closing the sale"));
        // Tapping a row of the switched list opens the player, whose description and audience
        // fields carry that item's text.
        YoutubeActivity player = SignedIn.open(SignedIn.tap(classroom, "Why life insurance"));
        assertEquals("A short talk to play for a customer.", ((TextView) player.findViewById(R.id.txt_avDesc)).getText().toString());
        assertEquals("Customer", ((TextView) player.findViewById(R.id.txt_avFor)).getText().toString());

        ((ViewPager) classroom.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        assertEquals(View.VISIBLE, classroom.findViewById(R.id.switchLang2).getVisibility());
        assertNotNull(SignedIn.withText(list(classroom, 1), "Prospecting basics"));
    }

    /** Opened on its own, as Android restores it; the search filters the stored list. */
    @Test
    public void searchesTheStoredList() {
        // Built from a bare intent with no shell involved, so whatever the screen shows it gets by
        // itself; the test still waits for the known title before searching.
        AudioVideoActivity classroom = Robolectric.buildActivity(AudioVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioVideoActivity.class)).setup().get();
        TestHost.until(() -> shown(classroom, "Closing the sale"));

        View audio = list(classroom, 0);
        // The search button on the audio page reveals its hidden search bar.
        audio.findViewById(R.id.search_fab).performClick();
        assertEquals(View.VISIBLE, audio.findViewById(R.id.lay_audioSearch).getVisibility());
        SearchView search = audio.findViewById(R.id.et_Search);
        // A query that matches nothing is checked by the adapter's row count, since there is no
        // text to look for.
        search.setQuery("recruit", false);
        assertEquals(0, ((RecyclerView) audio.findViewById(R.id.audio_list)).getAdapter().getItemCount());
        // An upper-case query brings the row back, so the filter ignores case; a layout pass is
        // needed before the text lookup.
        search.setQuery("QUESTIONS", false);
        SignedIn.layOut(classroom);
        assertNotNull(SignedIn.withText(audio, "Closing the sale"));
    }

    /**
     * Lays out and then searches the whole window, so it can serve as a polling condition for
     * TestHost.until.
     */
    private static boolean shown(AudioVideoActivity classroom, String text) {
        SignedIn.layOut(classroom);
        return SignedIn.withText(classroom.getWindow().getDecorView(), text) != null;
    }

    /** The page of the tab (0 audio, 1 video). */
    private static View list(AudioVideoActivity classroom, int tab) {
        // Fragment order in the manager is taken as tab order; the layout pass first makes sure
        // rows are bound before callers look them up.
        SignedIn.layOut(classroom);
        return classroom.getSupportFragmentManager().getFragments().get(tab).getView();
    }
}
