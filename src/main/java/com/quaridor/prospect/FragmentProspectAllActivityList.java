/*
 * Lists every prospect activity that matches a search text, with a record count. onResume and the
 * search button call ReadProspect, which queries the database by the search text alone and binds
 * the result to a new adapter. The count view is held in a public static field so it can be
 * reached without an instance, and onDestroyView lets go of it when this view is torn down.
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
import com.quaridor.adapter.CustomProspectAllActivityAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class FragmentProspectAllActivityList extends Fragment implements View.OnClickListener {

    public static String proId;
    public static String proAction;
    /**
     * Static, so it outlives any single view. onDestroyView clears it only while it still points
     * at this fragment's own count view.
     */
    public static TextView txtCount;
    TextView prospectId;
    EditText txt_Search;
    AppCompatImageView btn_Search;
    ListView listv;
    SimpleAdapter sda;
    private MyDataBase mdbProspect;
    private String menu;
    private ArrayList<Item> mItem = new ArrayList<>();
    private CustomProspectAllActivityAdapter customProspectAdapter;
    private ActionBar actionBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_prospect_list,container,false);

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoregular.ttf");

        mdbProspect = new MyDataBase(getActivity());

        txtCount = view.findViewById(R.id.txtCount);

        txt_Search = view.findViewById(R.id.txt_Search);
        txt_Search.setHint("Search From Activity List");
        btn_Search = view.findViewById(R.id.btn_Search);

        listv = view.findViewById(R.id.prospect_list);
        listv.setDividerHeight(3);

        proAction="Close";

        if(btn_Search!=null)
            btn_Search.setOnClickListener(this);

        FontChange.setfont(getActivity(), view,"fonts/robotoregular.ttf");

        return view;
    }


    @Override
    public void onResume(){
        super.onResume();
        ReadProspect();
    }

    /**
     * Unlike the customer lists, there is no status filter: only the search text narrows the
     * query. The count shows the returned size, such as "8 Records" for eight rows.
     */
    public void ReadProspect(){
        mdbProspect.open();
        //clear list
        mItem.clear();
        listv.setAdapter(null);
        String sName = txt_Search.getText().toString();

        mItem = mdbProspect.readProspectAllActivity(sName);
        customProspectAdapter = new CustomProspectAllActivityAdapter(getActivity(), R.layout.prospect_allactivity_row, mItem);
        listv.setAdapter(customProspectAdapter);
        txtCount.setText((mItem.size())+" Records");
        // The divider uses the prospect green colour here. setDivider resets the height, which is
        // why the next line sets it to 3 again.
        listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
        listv.setDividerHeight(3);
    }

    @Override
    public void onDestroyView() {
        // The identity check keeps a count view that another instance has since stored in the
        // static field. Only the view belonging to this fragment is released.
        if (getView() != null && txtCount == getView().findViewById(R.id.txtCount)) {
            txtCount = null;
        }
        super.onDestroyView();
    }

    /**
     * Only the search button is wired to this listener, and it reruns the query with whatever text
     * is typed.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.btn_Search:
                    ReadProspect();

                    break;
                default:
                    break;
            }
        }
    }
}
