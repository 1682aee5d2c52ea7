/*
 * Drives RegistrationActivity, the business-card profile screen, under Robolectric with native
 * graphics so stored bitmaps can be decoded and measured. Each test starts from
 * SignedIn.freshProcess, which grants permissions, sets the device id and starts the backend. One
 * test seeds a single CustomerDetailRealm card, edits it on screen, passes a picked photo through
 * CropImageActivity and checks the record that is stored again. The other presses submit on an
 * empty form and checks each validation toast in turn, with nothing stored.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.quaridor.R;
import com.quaridor.crop.CropImageActivity;
import com.quaridor.model.CustomerDetailRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static com.quaridor.bimagyan.MyProfileActivityTest.image;
import static com.quaridor.bimagyan.MyProfileActivityTest.reply;
import static com.quaridor.bimagyan.MyProfileActivityTest.text;
import static com.quaridor.bimagyan.MyProfileActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The business-card profile; no screen of the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationActivityTest {

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test, so the permissions, device id and backend are in place before
        // any activity is built.
        SignedIn.freshProcess();
    }

    @Test
    public void theStoredCardProfileIsEditedWithACroppedPhotoAndStoredAgain() throws Exception {
        // Arbitrary bytes rather than an image: the final assert only checks that the header comes
        // back byte for byte.
        byte[] logo = new byte[]{1, 2, 3};
        Realm realm = Realm.getDefaultInstance();
        // The card must be in Realm before the activity is built, because the mobile assert right
        // after setup shows the form is already filled from it.
        realm.executeTransaction(r -> {
            CustomerDetailRealm card = r.createObject(CustomerDetailRealm.class);
            card.setFirstName("Asha");
            card.setLastName("Rao");
            // With the designation "Other", the free text goes in OtherDesignation, and the stored
            // record is later checked to still hold it.
            card.setDesignation("Other");
            card.setOtherDesignation("Chief Advisor");
            card.setMobile(SignedIn.MOBILE);
            card.setMobile2("9000000001");
            card.setPin("400001");
            card.setState("Maharashtra");
            card.setBranch("885");
            card.setDivision("Mumbai");
            card.setHeaderImage(logo);
        });
        // setup() takes the activity through create, start and resume, so the form is filled
        // before anything is read.
        RegistrationActivity card = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals(SignedIn.MOBILE, text(card, R.id.registration_txtRegMobile));

        // Only the pin is changed here, so the stored mobile2 and other designation checked at the
        // end can only have come from the seeded card.
        type(card, R.id.registration_txtPin, "411001");
        ((CheckBox) card.findViewById(R.id.registration_chkLifeInsurance)).setChecked(true);
        ((RadioButton) card.findViewById(R.id.registation_radioYes)).setChecked(true);
        // Change starts an image pick for a result, and reply answers it with an Intent whose data
        // is a photo.png built by image() with sizes 30 and 50.
        card.findViewById(R.id.registration_btnChange).performClick();
        reply(card, new Intent().setData(image(card, "photo.png", 30, 50)));
        // Receiving the picked photo makes the screen start the cropper for a result; that intent
        // is taken so the real CropImageActivity can be built from it.
        Intent crop = shadowOf(card).getNextStartedActivityForResult().intent;
        // Only create() is run; the cropper's result code and intent are read on the next line.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        // Hands the cropper's result back to the card as if the cropper had finished.
        shadowOf(card).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        card.findViewById(R.id.registration_btnSubmit).performClick();
        assertEquals("Submit Successful", ShadowToast.getTextOfLatestToast());

        CustomerDetailRealm stored = realm.where(CustomerDetailRealm.class).findFirst();
        // A count of one shows that submit updated the seeded record rather than adding a second.
        assertEquals(1, realm.where(CustomerDetailRealm.class).count());
        assertEquals("411001", stored.getPin());
        assertEquals(SignedIn.MOBILE, stored.getMobile());
        assertEquals("9000000001", stored.getMobile2());
        // The checked box is stored as "Y", while the MDRT radio is stored as "Yes".
        assertEquals("Y", stored.getLifeInsurance());
        assertEquals("Chief Advisor", stored.getOtherDesignation());
        assertEquals("Yes", stored.getMDRT());
        // The cropped photo is stored as the footer image and decodes to a height of 200, not the
        // 50 it was made with.
        assertEquals(200, BitmapFactory.decodeByteArray(stored.getFooterImage(), 0, stored.getFooterImage().length).getHeight());
        assertArrayEquals(logo, stored.getHeaderImage());
    }

    @Test
    public void submitNamesTheFirstFieldThatIsMissingOrWrong() {
        RegistrationActivity card = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // On an empty form the designation is checked first.
        assertEquals("Select Designation !!", submit(card));
        type(card, R.id.registration_txtDesignationOther, "Advisor");
        type(card, R.id.registration_txtWebsite, "not a site");
        // A non-empty website must be a valid address.
        assertEquals("Invalid Website Address !!!", submit(card));
        type(card, R.id.registration_txtWebsite, "");
        // Clearing the website moves the failure on to the pin, so an empty website is not
        // checked.
        assertEquals("Pin Code Can't Be Blank !!!", submit(card));
        type(card, R.id.registration_txtPin, "4110");
        // A four-digit pin fails the length check, and the six-digit one on the next line passes
        // it.
        assertEquals("Pin Code Can't Be Less Than 6 Digit !!!", submit(card));
        type(card, R.id.registration_txtPin, "411001");
        assertEquals("LIC Branch No Can't Be Blank !!!", submit(card));
        // None of the failed submits stored a card.
        assertEquals(0, Realm.getDefaultInstance().where(CustomerDetailRealm.class).count());
    }

    private static String submit(RegistrationActivity card) {
        // Reset so that a toast from an earlier submit is not read as this one's; if this submit
        // shows no toast, null is returned.
        ShadowToast.reset();
        card.findViewById(R.id.registration_btnSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
