/*
 * Activity that holds a visitor's profile, location and licence strings, device identification
 * strings, and widgets for choosing between online payment and offline activation by entering an
 * activation code.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

public class RenewalActivationPage extends Activity {

    private static final int DIALOG_REALLY_EXIT_ID = 0;

    private String mFirstName;
    private String mLastName;
    private String mDOB;
    private String mDesignation;
    private String mDivision;
    private String mBranch;
    private String mState;
    private String mCity;
    private String rMobile;
    private String mEmail;
    private String mPin;
    private String mLicense;

    private String rdeviceID;
    private String rkeys;
    private String rBrand;
    private String rModel;
    private String rVersion;

    /**
     * Package-private rather than private, so other classes in this package can reach these
     * widgets directly.
     */
    RadioButton radio_OnlinePayment, radio_OfflineActivation;
    EditText txtOffline_ActivationCode;
}
