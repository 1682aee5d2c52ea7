/*
 * Lists completed prospect activities filtered by the status chosen in a spinner. The spinner is
 * filled from a status string array. Each selection stores the chosen text in the static strSearch
 * and calls ReadProspect, which queries the database and rebuilds the list adapter and the record
 * count. The list is first filled when the spinner reports its initial selection, not directly in
 * onCreateView.
 */
package com.quaridor.prospect;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaridor.R;
import com.quaridor.adapter.CustomProspectStatusCompleteListAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class FragmentProspectCompleteList extends Fragment {
    ListView listv;
    TextView txtCount;
    private CustomProspectStatusCompleteListAdapter customProspectAdapter;
    private MyDataBase mdbProspect;
    Spinner spinner_Search;
    private ArrayAdapter<CharSequence> arrayStatus;
    private ArrayList<Item> mItem = new ArrayList<>();
    /**
     * Static, so every instance shares it; it holds the last selected status text, which
     * ReadProspect passes to the query.
     */
    public static String strSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmentprospectactivitiycompletelist, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoregular.ttf");
        mdbProspect = new MyDataBase(getActivity());

        txtCount = rootView.findViewById(R.id.txtCount);
        spinner_Search = rootView.findViewById(R.id.spinner_Search);

        // The spinner entries come from a resource array, so the status text sent to the query is
        // exactly the text shown in the spinner.
        arrayStatus = ArrayAdapter.createFromResource(getActivity(), R.array.prospect_strStatusList,
                android.R.layout.simple_spinner_item);
        arrayStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Search.setAdapter(arrayStatus);

        listv = rootView.findViewById(R.id.prospect_listComplete);
        listv.setDividerHeight(3);

        // Each selection, including the initial one, reloads the list for the newly chosen status.
        spinner_Search.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                strSearch = spinner_Search.getSelectedItem().toString();

                ReadProspect();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        FontChange.setfont(getActivity(), rootView, "fonts/robotoregular.ttf");
        return rootView;
    }

    /**
     * Needs onCreateView to have run first, since it uses listv, txtCount and mdbProspect set
     * there. It replaces mItem with the list the database returns for strSearch and builds a new
     * adapter over it.
     */
    public void ReadProspect() {

        mdbProspect.open();
        mItem.clear();
        // The old adapter is detached before the list is replaced, so the view does not draw from
        // a list that is being swapped.
        listv.setAdapter(null);
        mItem = mdbProspect.readProspectActivityCompleteList(strSearch);
        customProspectAdapter = new CustomProspectStatusCompleteListAdapter(getActivity(),
                R.layout.prospect_status_complete_row, mItem);
        listv.setAdapter(customProspectAdapter);
        // The count comes from the new list, so 12 returned items show "12 Records" and an empty
        // result shows "0 Records".
        txtCount.setText("" + mItem.size() + " Records");
        // setDivider takes the drawable's intrinsic height, which a ColorDrawable does not have,
        // so the height of 3 is set again afterwards.
        listv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.prospect_green)));
        listv.setDividerHeight(3);

    }

}
