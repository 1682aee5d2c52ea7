/*
 * Lists new prospects, filtered by four radio buttons for temperature and by a search box, with a
 * record count. onResume and every wired control call ReadProspect. It maps the checked button to
 * a status, creates and opens a fresh database helper, queries it with the search text and status,
 * closes it, and binds the result to a new adapter. The view ids this fragment looks up and
 * switches on all carry an N suffix, so the layout and onClick must agree on those names.
 */
package com.quaridor.prospect;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.quaridor.R;
import com.quaridor.adapter.CustomNewCustomerAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class FragmentNewCustomerList extends Fragment implements View.OnClickListener {

    public static String proId;
    public static String proAction;
    /**
     * Temperature filter. The checked button decides the status sent to readProspectNew.
     */
    RadioButton rdAllN, rdHotN, rdWarmN, rdColdN;
    TextView prospectId;
    EditText txt_Search;
    AppCompatImageView btn_Search;
    ListView listv;
    SimpleAdapter sda;
    TextView txtCount;
    private MyDataBase mdbProspect;
    private String menu;
    private ArrayList<Item> mItem = new ArrayList<>();
    private CustomNewCustomerAdapter customProspectAdapter;
    private ActionBar actionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_customer, container, false);

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoregular.ttf");

        mdbProspect = new MyDataBase(getActivity());

        rdAllN = view.findViewById(R.id.rdAllN);
        rdHotN = view.findViewById(R.id.rdHotN);
        rdWarmN = view.findViewById(R.id.rdWarmN);
        rdColdN = view.findViewById(R.id.rdColdN);
        txtCount = view.findViewById(R.id.txtCountN);

        txt_Search = view.findViewById(R.id.txt_SearchN);
        txt_Search.setHint("Search From New Prospect");
        btn_Search = view.findViewById(R.id.btn_SearchN);

        listv = view.findViewById(R.id.prospect_listN);
        listv.setDividerHeight(3);

        // Sets the host activity's window to keep the soft keyboard hidden when it gains focus.
        // This applies to the whole activity, not only to this fragment's view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        proAction = "Close";

        if (btn_Search != null)
            btn_Search.setOnClickListener(this);

        if (rdAllN != null)
            rdAllN.setOnClickListener(this);
        if (rdHotN != null)
            rdHotN.setOnClickListener(this);
        if (rdWarmN != null)
            rdWarmN.setOnClickListener(this);
        if (rdColdN != null)
            rdColdN.setOnClickListener(this);


        FontChange.setfont(getActivity(), view, "fonts/robotoregular.ttf");

        return view;
    }


    /**
     * Reloading on each resume gives the first load and keeps the list current after the user
     * returns from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        ReadProspect();
    }

    /**
     * The status is decided by testing All, Hot, Warm and Cold in turn, with a later checked
     * button overwriting an earlier one. It falls back to "All" when none is checked, so if only
     * Warm is checked the status is "Warm".
     */
    public void ReadProspect() {

        String Status = null;
        if (rdAllN.isChecked()) {
            Status = "All";
        }
        if (rdHotN.isChecked()) {
            Status = "Hot";
        }
        if (rdWarmN.isChecked()) {
            Status = "Warm";
        }
        if (rdColdN.isChecked()) {
            Status = "Cold";
        }

        if (Status == null) {
            Status = "All";
        }

        //create objects
        mdbProspect = new MyDataBase(getActivity());
        mdbProspect.open();
        //clear list
        mItem.clear();
        // The previous rows are dropped and the list detached before the new result replaces
        // mItem.
        listv.setAdapter(null);

        String sName = txt_Search.getText().toString();

        mItem = mdbProspect.readProspectNew(sName, Status);
        // A new helper is created on every call rather than reusing the one from onCreateView. It
        // is closed straight after the query and before the adapter is built, so the adapter works
        // only from the returned list.
        mdbProspect.close();
        customProspectAdapter = new CustomNewCustomerAdapter(getActivity(), R.layout.prospect_newcustomer, mItem);
        listv.setAdapter(customProspectAdapter);
        // The count is the size of the returned list, so three rows show "3 Records".
        txtCount.setText((mItem.size()) + " Records");
        // setDivider resets the divider height from the drawable, hence the height of 3 is set
        // again on the next line.
        listv.setDivider(new ColorDrawable(getResources().getColor(R.color.color_FirstScreen)));
        listv.setDividerHeight(3);

    }

    /**
     * All five registered controls run the same reload, so a radio tap refilters immediately and
     * also uses the current search text.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {

                case R.id.btn_SearchN:
                    ReadProspect();

                    break;
                case R.id.rdAllN:
                    ReadProspect();

                    break;
                case R.id.rdHotN:
                    ReadProspect();

                    break;
                case R.id.rdWarmN:
                    ReadProspect();
                    break;
                case R.id.rdColdN:
                    ReadProspect();

                    break;
                default:
                    break;
            }
        }
    }
}
