/*
 * Checks the full image screens reached by picking an image from content lists: sharing, saving
 * and PDF export of a concept image, the plan details, SMS texts and audio of a mix-plan image,
 * and the framed screen of a personalised concept. The static pick helpers tap a row, fill the
 * salutation prompt's receiver and signature box and press its positive button; DashboardTest and
 * GreetingsTest reuse them. A personalised list bound again while offline must keep its single
 * row.
 */
package com.quaridor.bimagyan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.model.AVRealmModel;
import com.quaridor.model.MsgRealmModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.realm.Realm;

import static com.quaridor.bimagyan.ContentHost.open;
import static com.quaridor.bimagyan.ContentHost.row;
import static com.quaridor.bimagyan.ContentHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest {

    /**
     * Runs before each test so every screen below opens for a signed-in agent.
     */
    @Before
    public void signIn() throws Exception {
        ContentHost.signIn();
    }

    /** Taps the image at position of a content list and fills the salutation prompt. */
    static void pick(android.app.Activity screen, int position, String receiver, boolean signature) {
        pick(screen, R.id.verticalRecyclerView, position, receiver, signature);
    }

    /**
     * The tap must come first, since the prompt is read as the latest dialog shown; the checkbox
     * sets whether the signature is added.
     */
    static void pick(android.app.Activity screen, int listId, int position, String receiver, boolean signature) {
        tap(screen, listId, position);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.userInput)).setText(receiver);
        ((CheckBox) prompt.findViewById(R.id.checkwhatsapp_text)).setChecked(signature);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Asserts the started intent is a chooser and returns the intent it wraps.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void conceptImageIsSharedSavedAndExportedWithTheAgentsProfile() throws Exception {
        FirstStatupActivity shell = ContentHost.shell();
        tap(shell, R.id.recycler_dashboard, 1);
        tap(shell, R.id.recyclerView, 0);
        SubSectionChangeActivity concepts = open(SubSectionChangeActivity.class);
        ContentHost.filled(concepts, R.id.verticalRecyclerView);
        // Declines the dialog that appears once the list fills, before the salutation prompt is
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNo).performClick();
        pick(concepts, 0, "Ravi", true);

        FullImageActivity full = open(FullImageActivity.class);
        assertEquals("Asha", full.srName);
        assertEquals("Plan your retirement", full.imageTitle);
        // The stamped image is written to the cache directory as Bima1.png; its decoded width must
        // equal the width of the bitmap the screen holds.
        File stamped = new File(full.getCacheDir(), "Bima1.png");
        assertEquals(BitmapFactory.decodeFile(stamped.getPath()).getWidth(), full.bitmap.getWidth());

        full.findViewById(R.id.action_share_all).performClick();
        Intent share = chosen(shadowOf(full).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the agent's profile lines, name, role, mobile and website, joined by
        // newlines.
        assertEquals("With Regards,\nAsha\nInsurance Advisor\n9876543210\nwww.asha.example", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image travels as a content Uri under this FileProvider authority rather than as a
        // file path.
        assertEquals("com.bimagyan.fileprovider", image.getAuthority());

        full.findViewById(R.id.action_download).performClick();
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());

        full.findViewById(R.id.action_pdf).performClick();
        WebView page = full.findViewById(R.id.webview_layout);
        // No page really loads in the test, so onPageFinished is called by hand on the WebView's
        // client; that call leads to the PDF chooser and one nonempty file in the Documents
        // directory.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
        Intent pdf = chosen(shadowOf(full).getNextStartedActivity());
        assertEquals("application/pdf", pdf.getType());
        File[] exported = full.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, exported.length);
        assertTrue(exported[0].length() > 0);
    }

    @Test
    public void mixPlanImageShowsItsPlanDetailsSmsAndAudio() {
        FirstStatupActivity shell = ContentHost.shell();
        tap(shell, R.id.recycler_dashboard, 1);
        // The classroom stores the audio the plan's row names.
        tap(shell, R.id.recyclerView, 2);
        open(AudioVideoActivity.class);
        // Waits for stored audio rows so the plan's audio button below can find the audio its row
        // names.
        TestHost.until(() -> Realm.getDefaultInstance().where(AVRealmModel.class).count() > 0);
        tap(shell, R.id.recyclerView, 1);
        SubSectionChangeActivity mixPlan = open(SubSectionChangeActivity.class);
        // The dashboard's recent-update download has saved the plan's image: no prompt.
        ContentHost.filled(mixPlan, R.id.verticalRecyclerView);
        pick(mixPlan, 0, "", false);

        SmartFullImageActivity smart = open(SmartFullImageActivity.class);
        // The content id of the first mix-plan row, carried into the smart screen.
        assertEquals("1017", smart.contentId);
        smart.findViewById(R.id.btn_smartPlan).performClick();
        AlertDialog plan = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Plan Details", shadowOf(plan).getTitle().toString());
        // Waits until the plan image in the dialog has been decoded into a BitmapDrawable.
        ContentHost.until(() -> ((ImageView) plan.findViewById(R.id.full_Planimage_view)).getDrawable() instanceof BitmapDrawable);

        smart.findViewById(R.id.btn_smartSMS).performClick();
        ListView texts = ShadowDialog.getLatestDialog().findViewById(R.id.listSms);
        // The first entry of the SMS list dialog is the plan's stored message.
        assertEquals("Retirement combo", ((MsgRealmModel) texts.getAdapter().getItem(0)).getTitle());

        smart.findViewById(R.id.btn_Audio).performClick();
        Intent audio = ContentHost.started(YoutubeActivity.class);
        assertEquals("Why life insurance", audio.getStringExtra("title"));
        // The audio button starts YoutubeActivity with the audio's title and file URL as extras.
        assertEquals("http://api.example/files/tip.wav", audio.getStringExtra("url_path"));
    }

    @Test
    public void personalisedRowsBoundAgainOfflineAreListedOnce() {
        FirstStatupActivity shell = ContentHost.shell();
        tap(shell, R.id.recycler_dashboard, 3);
        tap(shell, R.id.recyclerView, 0);
        SubSectionChangeActivity retirement = open(SubSectionChangeActivity.class);
        RecyclerView list = ContentHost.filled(retirement, R.id.verticalRecyclerView);
        // The personalised list holds one row before the network drops.
        assertEquals(1, list.getAdapter().getItemCount());
        // The network drops while the list shows; a row bound now is read back from Realm.
        ContentHost.offline();
        // Forces every row to bind again; the row bound next is read from Realm and must not add a
        // second copy.
        list.getAdapter().notifyDataSetChanged();
        row(retirement, R.id.verticalRecyclerView, 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void personalisedConceptOpensFramedWithTheAgentsProfile() {
        FirstStatupActivity shell = ContentHost.shell();
        tap(shell, R.id.recycler_dashboard, 3);
        tap(shell, R.id.recyclerView, 0);
        SubSectionChangeActivity concepts = open(SubSectionChangeActivity.class);
        ContentHost.filled(concepts, R.id.verticalRecyclerView);
        // With Hindi chosen, a tab lists its Hindi rows before they are downloaded.
        ((Switch) concepts.findViewById(R.id.switchLang)).setChecked(true);
        // With Hindi on, the second tab is chosen; the wait ends once the first row shows the
        // Hindi heading.
        tap(concepts, R.id.horizontalRecyclerView, 1);
        ContentHost.until(() -> "बच्चों का भविष्य".contentEquals(
                ((TextView) row(concepts, R.id.verticalRecyclerView, 0).findViewById(R.id.tvHeading)).getText()));
        pick(concepts, 0, "Ravi", false);

        FrameActivity framed = open(FrameActivity.class);
        assertEquals("बच्चों का भविष्य", framed.imageTitle);
        assertEquals("Asha", framed.srName);
        // A wider framed bitmap than the plain one shows the frame was drawn around the image.
        assertTrue(framed.bitmap.getWidth() > framed.plainBitmap.getWidth());
    }
}
