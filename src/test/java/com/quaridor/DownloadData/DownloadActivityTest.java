/*
 * Drives DownloadActivity from a signed-in shell. Confirming its dialog must fetch content item
 * 1018 into AllContent under the app's files folder, and must record that file's absolute path in
 * the Realm row for the item.
 */
package com.quaridor.DownloadData;

import android.app.Dialog;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.bimagyan.ContentHost;
import com.quaridor.model.ImageViewRealmModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void yesDownloadsTheSubMenusContentAndRecordsWhereItIs() throws Exception {
        // ContentHost sets up the signed-in state and shell that the activity reads when it
        // starts, so these two calls must come before it is built.
        ContentHost.signIn();
        ContentHost.shell();
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.buttonYES).performClick();
        // The download runs off the main thread, so until keeps idling the main looper for up to
        // ten seconds until the success toast appears.
        TestHost.until(() -> "Download Successfully !!".equals(ShadowToast.getTextOfLatestToast()));

        File file = new File(download.getFilesDir(), "AllContent/1018");
        assertTrue(file.length() > 0);
        ImageViewRealmModel row = Realm.getDefaultInstance().where(ImageViewRealmModel.class).equalTo("content_id", 1018).findFirst();
        assertEquals(file.getAbsolutePath(), row.getImagePath());
    }
}
