/*
 * Lists existing prospects, filtered by a temperature choice from four radio buttons and by a
 * search text, with a record count. onCreateView wires the buttons and the search icon to onClick.
 * Each of those controls, like onResume, calls ReadProspect, which turns the checked button into a
 * status string, queries the database with the search text and status, and swaps in a new adapter.
 * ReadProspect reads the radio buttons directly, so onCreateView must have run before it.
 */
package com.quaridor.prospect;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quaridor.adapter.CustomExistCustomerAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class FragmentExistCustomerList extends Fragment implements View.OnClickListener {

    public static String proId;
    public static String proAction;
    /**
     * Filter choices. Whichever one is checked decides the status string passed to
     * readProspectExist.
     */
    RadioButton rdAll,rdHot,rdWarm,rdCold;
    TextView prospectId;
    EditText txt_Search;
    AppCompatImageView btn_Search;
    ListView listv;
    SimpleAdapter sda;
    TextView txtCount;
    private MyDataBase mdbProspect;
    private String menu;
    private ArrayList<Item> mItem = new ArrayList<>();
    private CustomExistCustomerAdapter customProspectAdapter;
    private ActionBar actionBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_existing_customer,container,false);

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoregular.ttf");

        mdbProspect = new MyDataBase(getActivity());

        rdAll = view.findViewById(R.id.rdAll);
        rdHot = view.findViewById(R.id.rdHot);
        rdWarm = view.findViewById(R.id.rdWarm);
        rdCold = view.findViewById(R.id.rdCold);
        txtCount = view.findViewById(R.id.txtCount);

        txt_Search = view.findViewById(R.id.txt_Search);
        txt_Search.setHint("Search From Exist Prospect");
        btn_Search = view.findViewById(R.id.btn_Search);

        listv = view.findViewById(R.id.prospect_list);
        listv.setDividerHeight(3);

        proAction="Close";

        // Each control gets the listener only if the layout supplied it, because findViewById
        // returns null for an id that is not in the inflated view.
        if(btn_Search!=null)
            btn_Search.setOnClickListener(this);

        if(rdAll!=null)
            rdAll.setOnClickListener(this);
        if(rdHot!=null)
            rdHot.setOnClickListener(this);
        if(rdWarm!=null)
            rdWarm.setOnClickListener(this);
        if(rdCold!=null)
            rdCold.setOnClickListener(this);


        FontChange.setfont(getActivity(), view,"fonts/robotoregular.ttf");

        return view;
    }


    @Override
    public void onResume(){
        super.onResume();
        ReadProspect();
    }

    /**
     * Picks the status by testing the buttons in the order All, Hot, Warm, Cold, and each later
     * match overwrites an earlier one. If Hot and Cold were both checked, the result is "Cold".
     * With none checked, it falls back to "All".
     */
    public void ReadProspect(){

        String Status = null;
        if (rdAll.isChecked()){
            Status = "All";
        }
        if (rdHot.isChecked()){
            Status = "Hot";
        }
        if (rdWarm.isChecked()){
            Status = "Warm";
        }
        if (rdCold.isChecked()){
            Status = "Cold";
        }

        if (Status==null){
            Status = "All";
        }

        // The old list is emptied and the list view detached before the fresh query result
        // replaces mItem.
        mdbProspect.open();
        //clear list
        mItem.clear();
        listv.setAdapter(null);
        String sName = txt_Search.getText().toString();

        mItem = mdbProspect.readProspectExist(sName,Status);
        customProspectAdapter = new CustomExistCustomerAdapter(getActivity(), R.layout.prospect_existingcustomer, mItem);
        listv.setAdapter(customProspectAdapter);
        // The count reflects the size of the new list, so five rows returned gives "5 Records".
        txtCount.setText((mItem.size())+" Records");
        // setDivider resets the divider height from the drawable, so the height of 3 is applied
        // again after it.
        listv.setDivider(new ColorDrawable(getResources().getColor(R.color.color_FirstScreen)));
        listv.setDividerHeight(3);

    }

    /**
     * Every registered control triggers the same reload. Tapping a radio button therefore
     * refilters at once, and it also applies the current search text.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {

                case R.id.btn_Search:
                    ReadProspect();

                    break;
                case R.id.rdAll:
                    ReadProspect();

                    break;
                case R.id.rdHot:
                    ReadProspect();

                    break;
                case R.id.rdWarm:
                    ReadProspect();
                    break;
                case R.id.rdCold:
                    ReadProspect();

                    break;
                default:
                    break;
            }
        }
    }
}
