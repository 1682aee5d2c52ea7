/*
 * Exercises the profile screen, starting each test from SignedIn.freshProcess. The screen is
 * reached either from the signed-in shell's drawer or built directly over a ProfileData row
 * written to Realm. The first test edits fields and waits for the pin-code and branch lookups to
 * fill city and branch name. It then feeds photo and logo picks and a crop result back through
 * Robolectric's activity-result shadows, and checks what the backend received and what Realm
 * stored. The second test walks submit validation, one error at a time. The static helpers text,
 * type, reply and image are package-visible.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.crop.CropImageActivity;
import com.quaridor.model.ProfileData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileActivityTest {

    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    @Test
    public void theAgentEditsTheProfileWithACroppedPhotoAndUploadsIt() throws Exception {
        FirstStatupActivity shell = SignedIn.shell();
        // Drawer row 0 is My Profile, and the shell's next started activity is the profile screen.
        shadowOf((ListView) shell.findViewById(R.id.list_slidermenu)).performItemClick(0);
        MyProfileActivity profile = SignedIn.open(shadowOf(shell).getNextStartedActivity());
        assertEquals("Asha Rao", text(profile, R.id.registration_txtFirstName));
        assertEquals("Mumbai City Branch 885", text(profile, R.id.registration_brname));

        // The ids the sign-in stored let the profile be saved as it is, with a quote in the address.
        type(profile, R.id.registration_txtAddress, "Flat 2, \"Sai\" Niwas");
        profile.findViewById(R.id.registration_btnSubmit).performClick();
        TestHost.until(() -> "Data Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first save's toast, so the later wait for the same text cannot match it.
        ShadowToast.reset();

        // The agent moves: a new pin code and branch code are looked up.
        type(profile, R.id.registration_txtPin, "411001");
        // The pin lookup fills the city asynchronously. Waiting for Pune keeps the later save from
        // sending the old city.
        TestHost.until(() -> text(profile, R.id.registration_txtCity).equals("Pune"));
        type(profile, R.id.registration_cmbLicBr, "931");
        // The branch-code lookup also runs asynchronously and is awaited through the branch name
        // it fills in.
        TestHost.until(() -> text(profile, R.id.registration_brname).equals("Pune Branch 931"));
        type(profile, R.id.registration_txtWebsite, "https://asha.example");

        // This button asks for a photo. reply() answers it with a 60×40 PNG, after which the
        // screen starts a crop activity for result.
        profile.findViewById(R.id.registration_btnChange).performClick();
        reply(profile, new Intent().setData(image(profile, "photo.png", 60, 40)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The cropper is only created, so its result code and intent are what onCreate set. They
        // are passed back to the profile as the answer to the crop request.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The header button asks for a logo, answered with a 30×30 PNG. The test answers no crop
        // request for it.
        profile.findViewById(R.id.registration_btnChangeHeader).performClick();
        reply(profile, new Intent().setData(image(profile, "logo.png", 30, 30)));

        profile.findViewById(R.id.registration_btnSubmit).performClick();
        TestHost.until(() -> "Data Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A 60×40 picture has a 40-pixel short side, so the centre square uploaded for this
        // customer is 40 by 40.
        Bitmap uploaded = decode(standin.Backend.profilePhoto(SignedIn.customerId()));
        assertEquals("the centre square of the photo", 40, uploaded.getWidth());
        assertEquals(40, uploaded.getHeight());
        ProfileData saved = Realm.getDefaultInstance().where(ProfileData.class).findFirst();
        assertEquals("Pune", saved.getCity());
        assertEquals("Flat 2, \"Sai\" Niwas", saved.getAddress());
        assertEquals("931", saved.getBranchcode());
        assertEquals("https://asha.example", saved.getWebsite());
        // Neither stored image keeps its picked size: the footer is stored 200 wide, and the
        // header, from the 30-pixel logo, 100 wide.
        assertEquals(200, decode(saved.getFooterImage()).getWidth());
        assertEquals(100, decode(saved.getHeaderImage()).getWidth());

        // The logo chosen is kept when the profile is opened and saved again.
        byte[] logo = saved.getHeaderImage();
        // Built with no intent, this second screen loads from the saved Realm row. Saving it
        // unchanged must leave the header bytes identical.
        MyProfileActivity again = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ShadowToast.reset();
        again.findViewById(R.id.registration_btnSubmit).performClick();
        TestHost.until(() -> "Data Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(logo, Realm.getDefaultInstance().where(ProfileData.class).findFirst().getHeaderImage());
    }

    @Test
    public void submitNamesTheFirstFieldThatIsMissingOrWrong() {
        // Writes a profile with designation, dates, place and branch filled in. The screen opens
        // with those values, and the steps below then break one field at a time.
        Realm.getDefaultInstance().executeTransaction(r -> {
            ProfileData p = r.createObject(ProfileData.class);
            p.setDesignation("Agent");
            p.setDOB("01-01-1980");
            p.setPin("400001");
            p.setCity_id("2");
            p.setState_id("2");
            p.setCity("Mumbai");
            p.setState("Maharashtra");
            p.setBranchcode("885");
            p.setBranch_id("1");
            p.setDivision_id("1");
            p.setBranch("Mumbai City Branch 885");
            p.setDivision("Mumbai Division I");
        });
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        Spinner designation = profile.findViewById(R.id.registration_txtDesignation);
        // Position 0 of the designation spinner counts as no choice.
        designation.setSelection(0);
        assertEquals("Select Designation !!", submit(profile));
        // With position 9 selected, submit reads the designation from desig_other, left empty
        // here. Idling first lets the selection listener run.
        designation.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        type(profile, R.id.desig_other, "");
        assertEquals("Designation can't Be Blank !!!", submit(profile));
        // A valid designation moves the checks on to the next field.
        designation.setSelection(1);

        // The website is optional: a malformed value is refused, while an empty one passes.
        type(profile, R.id.registration_txtWebsite, "not a site");
        assertEquals("Invalid Website Address !!!", submit(profile));
        type(profile, R.id.registration_txtWebsite, "");

        // Length is checked first. A full six-digit pin that the lookup rejects then shows an
        // error on the input layout, which submit reports as an invalid pin.
        type(profile, R.id.registration_txtPin, "4110");
        assertEquals("Pin Code Can't Be Less Than 6 Digit !!!", submit(profile));
        type(profile, R.id.registration_txtPin, "999999");
        TextInputLayout pin = profile.findViewById(R.id.text_input_layout);
        TestHost.until(() -> pin.getError() != null);
        assertEquals("Invalid PIN Code !!!", submit(profile));
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());
        type(profile, R.id.registration_txtPin, "411001");
        TestHost.until(() -> text(profile, R.id.registration_txtCity).equals("Pune"));

        // An unknown branch number. The hidden progress view marks the end of the lookup, so the
        // test waits for it before submitting.
        type(profile, R.id.registration_cmbLicBr, "999");
        TestHost.until(() -> profile.findViewById(R.id.includeProgress).getVisibility() == View.GONE);
        assertEquals("Invalid LIC Branch No !!!", submit(profile));
        // The date of birth is cleared and a valid branch entered, so the only error left is the
        // missing date.
        type(profile, R.id.registration_txtDob, "");
        type(profile, R.id.registration_cmbLicBr, "931");
        TestHost.until(() -> text(profile, R.id.registration_brname).equals("Pune Branch 931"));
        assertEquals("Please Enter Date Of Birth", submit(profile));
    }

    /**
     * Idles the main looper so pending lookups and listeners settle, clears earlier toasts, then
     * clicks submit and returns the latest toast.
     */
    private static String submit(MyProfileActivity profile) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        profile.findViewById(R.id.registration_btnSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A null array fails on png.length, so a missing stored image fails the test here.
     */
    private static Bitmap decode(byte[] png) {
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /**
     * Casts to EditText, so it suits only editable fields.
     */
    static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The picker answers the request the screen made last. */
    static void reply(Activity screen, Intent picked) {
        // Takes the screen's latest startActivityForResult intent and delivers RESULT_OK with the
        // picked data to it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    /** A picture of the given size, as a file the picker hands over. */
    static Uri image(Activity screen, String name, int width, int height) throws IOException {
        // Writes a blank ARGB PNG of the given size into the screen's cache directory and returns
        // its file Uri. The quality value 100 has no effect for lossless PNG.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
