/*
 * Checks that image content stored by content_id is replaced on a second delivery and that a
 * sub-menu section lists its content with the latest edate first. The test clears the controller's
 * store, writes four rows in one Realm transaction (one of which repeats id 1), and then reads
 * back one section and the whole store.
 */
package com.quaridor.realm;

import com.quaridor.bimagyan.App;
import com.quaridor.model.ImageViewRealmModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageRealmControllerTest {

    /**
     * Builds an unmanaged object, which copyToRealmOrUpdate then copies into the store.
     */
    private static ImageViewRealmModel content(int id, int subMenu, String heading, String edate) {
        ImageViewRealmModel row = new ImageViewRealmModel();
        row.setContent_id(id);
        row.setSub_menu_id(subMenu);
        row.setHeading_name(heading);
        row.setEdate(edate);
        return row;
    }

    /** Content is stored by content_id as the start screen stores it; a section lists it newest first. */
    @Test
    public void contentStoredByIdIsListedNewestFirst() {
        ImageRealmController images = ImageRealmController.with(App.getInstance());
        // Clearing first keeps content from other tests out of the counts below.
        images.clearAll();
        Realm realm = images.getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(content(1, 5, "Plans", "2024-01-10"));
        realm.copyToRealmOrUpdate(content(2, 5, "Tax", "2024-03-01"));
        realm.copyToRealmOrUpdate(content(3, 6, "Other section", "2024-04-01"));
        // A second delivery of content 1 replaces the stored row.
        realm.copyToRealmOrUpdate(content(1, 5, "Plans 2024", "2024-05-01"));
        realm.commitTransaction();

        // Section 5 keeps ids 1 and 2. The row dated "2024-05-01" comes before the one dated
        // "2024-03-01".
        List<ImageViewRealmModel> section = images.getSubImage(5);
        assertEquals(2, section.size());
        assertEquals("Plans 2024", section.get(0).getHeading_name());
        assertEquals("Tax", section.get(1).getHeading_name());
        // Three rows remain, because the repeat of id 1 replaced its row instead of adding one.
        assertEquals(3, images.getImages().size());
    }
}
