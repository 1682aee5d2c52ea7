/*
 * A menu fragment for prospects. Each button writes a selector string into static fields on
 * ProspectReportActivity, ActivityProspectOpenList and ProspectFragment, then finishes the host
 * activity so the screen it returns to can act on those values. The client-list button is the
 * exception: it starts ProspectClientList and leaves the host open. Every time the fragment
 * resumes, ProspectFragment.prospMenu is reset to "first", so a selection only lasts if the host
 * finishes after the click.
 */
package com.quaridor.prospect;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.quaridor.R;
import com.quaridor.utils.FontChange;

public class ProspectManagement extends Fragment implements View.OnClickListener{

    /**
     * Holds the layout inflated in onCreateView, which is both searched for buttons and returned
     * to the framework.
     */
    View rootView;

    public ProspectManagement() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_prospect_management, viewGroup,false);

        // One Typeface is created here and shared by the first five buttons rather than loaded
        // once per button.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoregular.ttf");
        Button btnToday = rootView.findViewById(R.id.prospectManagement_btnTodayAppointment);
        btnToday.setTypeface(typeface);
        btnToday.setOnClickListener(this);

        Button btnNext7Day = rootView.findViewById(R.id.prospectManagement_btnNext7DaysAppointment);
        btnNext7Day.setTypeface(typeface);
        btnNext7Day.setOnClickListener(this);

        Button btnBirthday = rootView.findViewById(R.id.prospectManagement_btnBirthdayList);
        btnBirthday.setTypeface(typeface);
        btnBirthday.setOnClickListener(this);

        Button btnMissingEmail = rootView.findViewById(R.id.prospectManagement_btnMissingEmailList);
        btnMissingEmail.setTypeface(typeface);
        btnMissingEmail.setOnClickListener(this);

        Button btnMissingMobile = rootView.findViewById(R.id.prospectManagement_btnMissingMobileNo);
        btnMissingMobile.setTypeface(typeface);
        btnMissingMobile.setOnClickListener(this);

        // These four buttons get no typeface here; FontChange.setfont below is given the same font
        // path and the whole root view.
        Button btnSaleOper = rootView.findViewById(R.id.prospectManagement_btnSaleOpen);
        btnSaleOper.setOnClickListener(this);

        Button btnSaleClose = rootView.findViewById(R.id.prospectManagement_btnSaleClose);
        btnSaleClose.setOnClickListener(this);

        Button btnRejected = rootView.findViewById(R.id.prospectManagement_btnRejected);
        btnRejected.setOnClickListener(this);

        Button btnClient = rootView.findViewById(R.id.prospectManagement_btnClientList);
        btnClient.setOnClickListener(this);

        FontChange.setfont(getActivity(),rootView,"fonts/robotoregular.ttf");

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Every case except the client list sets prospMenu and finishes the host; cases differ
        // only in which values are written.
        switch (v.getId()){
            case R.id.prospectManagement_btnTodayAppointment:
                ProspectReportActivity.fMenu = "Today";
                ProspectFragment.prospMenu = "Report";
                getActivity().finish();
                break;
            case R.id.prospectManagement_btnNext7DaysAppointment:
                ProspectReportActivity.fMenu = "Next";
                ProspectFragment.prospMenu = "Report";
                getActivity().finish();
                break;
            case R.id.prospectManagement_btnBirthdayList:
                ProspectReportActivity.fMenu = "BirthDay";
                ProspectFragment.prospMenu = "Report";
                getActivity().finish();
                break;
            case R.id.prospectManagement_btnMissingEmailList:
                ProspectReportActivity.fMenu = "Email";
                ProspectFragment.prospMenu = "Report";
                getActivity().finish();
                break;
            // This is the only case that starts a new activity instead of finishing the current
            // one, and it writes no fMenu or proAction value.
            case R.id.prospectManagement_btnClientList:
                ProspectFragment.prospMenu = "Customer";
                startActivity(new Intent(getActivity(),ProspectClientList.class));
                break;
            // The missing-mobile button sets fMenu to "Anniversary", so the report screen receives
            // that value for this button.
            case R.id.prospectManagement_btnMissingMobileNo:
                ProspectReportActivity.fMenu = "Anniversary";
                ProspectFragment.prospMenu = "Report";
                getActivity().finish();
                break;
            // The sale buttons write the same word to both ActivityProspectOpenList.proAction and
            // prospMenu, e.g. Closed becomes "Closed" and "Closed".
            case R.id.prospectManagement_btnSaleClose:
                ActivityProspectOpenList.proAction = "Closed";
                ProspectFragment.prospMenu = "Closed";
                getActivity().finish();
                break;
            case R.id.prospectManagement_btnSaleOpen:
                ActivityProspectOpenList.proAction = "Open";
                ProspectFragment.prospMenu = "Open";
                getActivity().finish();
                break;
            case R.id.prospectManagement_btnRejected:
                ActivityProspectOpenList.proAction = "Rejected";
                ProspectFragment.prospMenu = "Rejected";
                getActivity().finish();
                break;
                // Clicks from any other view id change nothing.
                default:
                    break;
        }

    }

    @Override
    public void onResume() {
        // The reset happens before super.onResume and on every resume, so returning to this screen
        // discards any earlier selection.
        ProspectFragment.prospMenu = "first";
        super.onResume();
    }


}
