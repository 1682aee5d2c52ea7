/*
 * Opens the doctor-locator screen through Calc.open and checks the page its WebView last loaded.
 * It then taps the last entry of the calculator strip and checks that both the title and the
 * loaded page switch to the branch locator.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaridor.bimagyan.Calc.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {

    /**
     * Reads the URL last handed to the screen's WebView through its Robolectric shadow, since
     * nothing is rendered in the test.
     */
    private static String page(Activity host) {
        return shadowOf((WebView) host.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void doctorAndBranchLocatorPages() {
        Activity host = open(Constant.Doctor_Locators, 7);
        assertEquals("https://customer.onlinelic.in/LICEPS/portlets/visitor/DoctorLocator/begin.do", page(host));

        // The eighth entry of the calculator strip swaps in the branch locator.
        RecyclerView strip = host.findViewById(R.id.horizontalRecyclerView);
        assertEquals(8, strip.getAdapter().getItemCount());
        row(strip, 7).performClick();
        // Lets the click's queued work run before the title and URL are read.
        idle();
        assertEquals("Branch Locators", text(host, R.id.tvTitle));
        assertEquals("https://customer.onlinelic.in/MobileWeb/getBranch.jsp", page(host));
    }
}
