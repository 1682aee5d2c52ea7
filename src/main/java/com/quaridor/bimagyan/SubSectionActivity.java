/*
 * Second-level menu screen. onCreate reads a parent ID and a dashboard key from the launching
 * intent. The key selects one set of parallel arrays of option names, icons and sub-menu IDs, and
 * sets the title. staticData then calls prepareData to turn those arrays into DashBoardOptions and
 * hands them to a SubSectionAdapter on the vertical RecyclerView. onCreate also records the device
 * brand, model and Android release, and init wires the back icon to close the screen.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.SubSectionAdapter;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.utils.Constant;

import java.util.ArrayList;

public class SubSectionActivity extends Activity {

    RecyclerView recyclerView;
    TextView tvTitle;
    ImageView ivBack;
    LinearLayoutManager linearLayoutManager;
    /**
     * Public, and filled from Build in onCreate, so other code holding this activity can read the
     * device description.
     */
    public String rBrand,rModel,rVersion;

    LinearLayout linearLangSwitch;

    /**
     * optionName, optionIcons and subMenuId are parallel arrays read at the same index; icons and
     * IDs must be at least as long as names, or prepareData throws ArrayIndexOutOfBoundsException.
     */
    private String[] optionName=null;
    private int[] optionIcons = null;
    private int[] subMenuId = null;

    /**
     * String.valueOf turns a missing extra into "null", which Integer.parseInt in prepareData
     * rejects with NumberFormatException, so the extra must hold a number.
     */
    String parentID="";

    private int subMenuID=0;

    /**
     * Builds one DashBoardOptions per name, giving each the same parent ID and the current title.
     * It returns null if no dashboard branch filled optionName.
     */
    private ArrayList<DashBoardOptions> prepareData(){

        if(optionName != null) {

            ArrayList<DashBoardOptions> options = new ArrayList<>();
            for (int i = 0; i < optionName.length; i++) {
                DashBoardOptions dashBoardOptions = new DashBoardOptions();
                dashBoardOptions.setIcon(optionIcons[i]);
                dashBoardOptions.setName(optionName[i]);
                dashBoardOptions.setParentID(Integer.parseInt(parentID));
                dashBoardOptions.setSubMenuID(subMenuId[i]);
                // The title is read from tvTitle while the list is built, so each branch must call
                // setTitle before staticData, as every branch here does.
                dashBoardOptions.setTitleName(tvTitle.getText().toString());
                options.add(dashBoardOptions);
            }

            return options;
        }else return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

        recyclerView = findViewById(R.id.recyclerView);

        ivBack = findViewById(R.id.ivBack);

        tvTitle = findViewById(R.id.tvTitle);


        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        // The language switch in the shared section layout is hidden on this screen.
        linearLangSwitch.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        parentID =String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));


        // getStringExtra must return non-null or equals throws NullPointerException. If no branch
        // matches, no adapter is set and the list stays empty. Personalized_Concepts matches this
        // first branch, so it gets the Concepts title and arrays.
        if(getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Concepts) ||
                getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Concepts)){

            this.setTitle(Constant.Concepts);

            optionName = new String[]{
                    Constant.Retirement,Constant.Children,Constant.HNI,Constant.Health,Constant.General_Concept};

            optionIcons = new int[]{
                    R.drawable.ic_retirment_orange,R.drawable.ic_children_orange,R.drawable.ic_hni_orange,R.drawable.ic_health_orange,R.drawable.ic_general_orange};


            // IDs are not in list order: Health at index 3 carries sub-menu ID 5, and
            // General_Concept at index 4 carries 4.
            subMenuId = new int[]{
                    1,2,3,5,4};

            staticData();

        }

        else if(getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.LIC_Circulars)){

            // Eleven circular categories, each paired with its own Constant circular ID at the
            // same index.
            this.setTitle(Constant.LIC_Circulars);

            optionName = new String[]{
                    Constant.Endownment_Plan,Constant.Money_Back_Plan,Constant.Children_Plan,Constant.Single_Premium_Plan,
                    Constant.Term_Insurance_Plan,Constant.Health_Plan,Constant.Pension_Plan,Constant.Underwriting,Constant.General,Constant.ULIP,Constant.Old_Circulars};

            optionIcons = new int[]{
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings
            };


            subMenuId = new int[]{
                    Constant.Endownment_Plan_Cir_ID,Constant.Money_Back_Plan_Cir_ID,Constant.Children_Plan_Cir_ID,Constant.Single_Premium_Plan_Cir_ID,
                    Constant.Term_Insurance_Plan_Cir_ID,Constant.Health_Plan_Cir_ID,Constant.Pension_Plan_Cir_ID,
                    Constant.Underwriting_Cir_ID,Constant.General_Cir_ID,Constant.ULIP_Cir_ID,Constant.Old_Circulars_Cir_ID};

            staticData();

        }



        else if(getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Mix_Plan)){

            this.setTitle(Constant.Mix_Plan);

            // Four mixed-plan groups; the adapter receives Constant's Mix_*_ID values rather than
            // list positions.
            optionName = new String[]{
                    Constant.Retirement,Constant.Children,Constant.HNI,Constant.General_Mix_Plan};

            optionIcons = new int[]{
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings};


            subMenuId = new int[]{
                    Constant.Mix_Retirement_ID,Constant.Mix_Children_ID,Constant.Mix_HNI_ID,Constant.Mix_General_ID};

            staticData();

        }






        else if(getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.LIC_Plans)){

            this.setTitle(Constant.LIC_Plans);

            // Nine plan types, each paired with its Constant plan ID at the same index.
            optionName = new String[]{
                    Constant.Endownment_Plan,Constant.Money_Back_Plan,Constant.Children_Plan,Constant.Single_Premium_Plan,
                    Constant.Term_Insurance_Plan,Constant.Health_Plan,Constant.Pension_Plan,Constant.ULIP,Constant.Special_Plan};

            optionIcons = new int[]{
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings};


            subMenuId = new int[]{
                    Constant.Endownment_Plan_id,Constant.Money_Back_Plan_id,Constant.Children_Plan_id,Constant.Single_Premium_Plan_id,
                    Constant.Term_Insurance_Plan_ID,Constant.Health_Plan_id,Constant.Pension_Plan_id,Constant.ULIP_id,Constant.Special_Plan_ID};

            staticData();

        }


        else if(getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Greetings)){

            this.setTitle(Constant.Personalized_Greetings);

            // Eight greeting categories, each paired with the greeting ID of the same position.
            optionName = new String[]{
                    Constant.Festivals,Constant.Birthday,Constant.Special_Days,Constant.Occasions,
                    Constant.Thank_you,Constant.Anniversary,Constant.General_Greet,Constant.Appreciation_Greet};

            optionIcons = new int[]{
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,
            };

            subMenuId = new int[]{
                    Constant.Festivals_ID,Constant.Birthday_ID,Constant.Special_Days_ID,Constant.Occasions_ID,
                    Constant.Thank_you_ID,Constant.Anniversary_ID,Constant.General_Greet_ID,Constant.Appreciation_Greet_ID};
            staticData();
        }


        else if(getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Concepts)){

            this.setTitle(Constant.Personalized_Concepts);

            optionName = new String[]{
                    Constant.Retirement,Constant.Children,Constant.HNI,Constant.Health,Constant.General};

            optionIcons = new int[]{
                    R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings,R.drawable.greetings};

            subMenuId = new int[]{
                    Constant.Retirement_ID,Constant.Retirement_ID,Constant.Retirement_ID,Constant.Retirement_ID,Constant.Retirement_ID};

            staticData();

        }



        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        //Gets the brand of the product.
        rBrand = Build.BRAND;

        //Gets the end-user-visible name for the end product.
        rModel = Build.MODEL;

        //Gets the user-visible version string.
        rVersion = Build.VERSION.RELEASE;

        // The back handler is attached only after the list is built, at the end of onCreate.
        init();

    }


    /*Static Data*/
    private void staticData(){

        // The arrays are always filled before this call, so options is non-null when it reaches
        // the adapter.
        ArrayList<DashBoardOptions> options = prepareData();

        SubSectionAdapter adapter = new SubSectionAdapter(this,options);

        recyclerView.setAdapter(adapter);

    }


    private void init(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    /**
     * Overloads Activity.setTitle(CharSequence) rather than overriding it: calls with a String
     * argument resolve here and set the in-layout tvTitle instead of the window title.
     */
    private void setTitle(String title){


        tvTitle.setText(title);


    }




}
