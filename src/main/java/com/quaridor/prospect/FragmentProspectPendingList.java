/*
 * Lists pending prospect activities filtered by the text typed into a search field. The list is
 * loaded in onResume and again on each tap of the search button. Both paths call ReadProspect,
 * which reads the field's current text at that moment. Creating the view also sets the shared
 * static proAction to "Close".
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.quaridor.R;
import com.quaridor.adapter.CustomProspectStatusPendingListAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class FragmentProspectPendingList extends Fragment implements View.OnClickListener {
    ListView listv;
    SimpleAdapter sda;
    AppCompatImageView btn_Search;
    TextView txtCount;
    TextView prospectId;
    private ActionBar actionBar;
    EditText txt_Search;
    private ArrayList<Item> mItem = new ArrayList<>();
    private CustomProspectStatusPendingListAdapter customProspectAdapter;
    private MyDataBase mdbProspect;
    private String menu;
    /**
     * Static fields are shared by every instance and by any class that reads them.
     */
    public static String proId, proAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_prospect_list, container, false);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/robotoregular.ttf");

        mdbProspect = new MyDataBase(getActivity());
        txtCount = rootView.findViewById(R.id.txtCount);
        txt_Search = rootView.findViewById(R.id.txt_Search);
        // The hint replaces whatever hint the shared layout defines, so this screen reads as an
        // activity search.
        txt_Search.setHint("Search From Activity List");

        btn_Search = rootView.findViewById(R.id.btn_Search);

        listv = rootView.findViewById(R.id.prospect_list);
        listv.setDividerHeight(3);

        // Set on every view creation, so any value written elsewhere is overwritten when this
        // screen is rebuilt.
        proAction = "Close";


        // The null check lets the layout omit the search button without a crash.
        if (btn_Search != null) {
            btn_Search.setOnClickListener(this);
        }



        FontChange.setfont(getActivity(), rootView, "fonts/robotoregular.ttf");
        return rootView;

    }


    @Override
    public void onResume(){
        super.onResume();

            ReadProspect();
    }

    /**
     * The search text is passed to the query as typed. Each call builds a fresh list and adapter
     * rather than updating the old ones.
     */
    public void ReadProspect() {


        mdbProspect.open();
        mItem.clear();
        listv.setAdapter(null);

        mItem = mdbProspect.readProspectActivityPendingList(txt_Search.getText().toString());

        customProspectAdapter = new CustomProspectStatusPendingListAdapter(getActivity(),
                R.layout.prospect_status_pendinglist_row, mItem);
        listv.setAdapter(customProspectAdapter);
        // For example, 5 matching rows show "5 Records".
        txtCount.setText("" + mItem.size() + " Records");
        // setDivider takes the drawable's intrinsic height, which a ColorDrawable lacks, so the
        // height of 3 is set again after it.
        listv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.color_FirstScreen)));
        listv.setDividerHeight(3);

    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Only the search button is handled. A tap reruns the query with the current search
            // text.
            switch (v.getId()) {


                case R.id.btn_Search:
                    ReadProspect();
                    break;
            }
        }
    }

}
