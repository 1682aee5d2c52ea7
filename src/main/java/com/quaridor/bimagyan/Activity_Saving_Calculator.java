/*
 * Hosts one calculator or locator screen at a time under a red header, with a horizontal strip of
 * all eight options for switching between them. onCreate reads the PARENT_ID extra, builds the
 * strip from parallel name and icon arrays through prepareData, and adds the fragment matching
 * that id. The activity hands itself to the strip's adapter as the CalcInterface, and getOption,
 * reached through that interface, swaps the fragment and the header title by option name. The back
 * arrow and the back key both finish the activity.
 */
package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.CalcHorizontalScrollAdapter;
import com.quaridor.apiinterface.CalcInterface;
import com.quaridor.fragment.BMICalcFrag;
import com.quaridor.fragment.BranchLocator;
import com.quaridor.fragment.DoctorLocatorFrag;
import com.quaridor.fragment.FDCalcFrag;
import com.quaridor.fragment.RDCalcFrag;
import com.quaridor.fragment.SavingCalculatorFrag;
import com.quaridor.fragment.children_future_calculator.ChildrenFutureCalculatorFrag;
import com.quaridor.fragment.welth_value_calculator.WelthValueCalculatorFrag;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import java.util.ArrayList;

public class Activity_Saving_Calculator extends BaseFragmentActivity implements CalcInterface {
    ImageView ivBack;
    TextView tvTitle;
    LinearLayoutManager linearLayoutManager;
    RecyclerView horizontalRecyclerView;
    CalcHorizontalScrollAdapter adapter;
    /**
     * Parallel arrays: entry i of optionName pairs with entry i of optionIcons, so both need the
     * same length and the same order as the id cases in onCreate.
     */
    private int[] optionIcons = null;
    private String[] optionName = null;
    private int[] parentID = null;
    private String sectionColor = "";
    private String strParentID = "";
    RelativeLayout actionRelative;
    LinearLayout linearLangSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculator_container);

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView = findViewById(R.id.horizontalRecyclerView);
        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        linearLangSwitch.setVisibility(View.GONE);

        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        horizontalRecyclerView.setHasFixedSize(true);
        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The extra is turned into text whatever its type, and later steps rely on it being a
        // plain integer string such as "3".
        strParentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));
        // Set before prepareData runs, because every option copies the header text at the moment
        // it is built.
        setTitle(Constant.Sales_Calculator);

        // The position of each name decides its one-based id: the children calculator is 1 and the
        // branch locator is 8, matching the switch below.
        optionName = new String[]{
                Constant.Children_Future_Calculator, Constant.Welth_Value_Calculator,
                Constant.Goal_Savings_Needed_Calculator, Constant.Body_Mass_Index,
                Constant.Recurring_Deposit, Constant.Fixed_Deposit, Constant.Doctor_Locators, Constant.Branch_Locators};

        optionIcons = new int[]{
                R.drawable.ic_children_future_cost_calculator, R.drawable.ic_wealth_value_calculator,
                R.drawable.ic_savings_redblood, R.drawable.ic_body_mass_index_blood_red,
                R.drawable.ic_recurring_depo_redblood, R.drawable.ic_fixed_deposit_redblood,
                R.drawable.ic_doctor_locator_redblood, R.drawable.ic_branch_locator_redblood
        };
        parentID = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        sectionColor = "RED";

        // Subtracting one turns the one-based parent id into a zero-based position in the option
        // list, so the strip can mark the option that opened this screen.
        adapter = new CalcHorizontalScrollAdapter(Activity_Saving_Calculator.this, prepareData(), this, Util.checkInt(strParentID) - 1);
        horizontalRecyclerView.setAdapter(adapter);

        // Ids "1" to "8" follow the order of optionName; any other string falls to the default and
        // shows the children calculator.
        switch (strParentID) {
            case "1":
                addFragment(R.id.calc_fragment, new ChildrenFutureCalculatorFrag(), this);
                break;
            case "2":
                addFragment(R.id.calc_fragment, new WelthValueCalculatorFrag(), this);
                break;
            case "3":
                addFragment(R.id.calc_fragment, new SavingCalculatorFrag(), this);
                break;
            case "4":
                addFragment(R.id.calc_fragment, new BMICalcFrag(), this);
                break;
            case "5":
                addFragment(R.id.calc_fragment, new RDCalcFrag(), this);
                break;
            case "6":
                addFragment(R.id.calc_fragment, new FDCalcFrag(), this);
                break;
            case "7":
                addFragment(R.id.calc_fragment, new DoctorLocatorFrag(), this);
                break;
            case "8":
                addFragment(R.id.calc_fragment, new BranchLocator(), this);
                break;
            default:
                addFragment(R.id.calc_fragment, new ChildrenFutureCalculatorFrag(), this);
                break;
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionRelative = findViewById(R.id.action_relative);
        // The header and the status bar use the same red shade so the screen reads as one section.
        actionRelative.setBackgroundColor(getResources().getColor(R.color.red_blood));
        Util.statusBarColor(Activity_Saving_Calculator.this, R.color.red_blood);
    }

    private void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Compares the chosen option's name with the same constants used to build the strip and
     * replaces the shown fragment, whereas onCreate only adds the first one. The first two names
     * match ignoring case and the rest match exactly; an unmatched name keeps the current fragment
     * and only shows a toast. From the third branch on, the title is literal text rather than the
     * constant.
     */
    @Override
    public void getOption(String str, String col) {
        if (str.equalsIgnoreCase(Constant.Children_Future_Calculator)) {
            setTitle(Constant.Children_Future_Calculator);
            replaceFragment(R.id.calc_fragment, new ChildrenFutureCalculatorFrag());
        } else if (str.equalsIgnoreCase(Constant.Welth_Value_Calculator)) {
            setTitle(Constant.Welth_Value_Calculator);
            replaceFragment(R.id.calc_fragment, new WelthValueCalculatorFrag());
        } else if (str.equals(Constant.Goal_Savings_Needed_Calculator)) {
            setTitle("Goal Saving Calculator");
            replaceFragment(R.id.calc_fragment, new SavingCalculatorFrag());
        } else if (str.equals(Constant.Body_Mass_Index)) {
            setTitle("Body Mass Index");
            replaceFragment(R.id.calc_fragment, new BMICalcFrag());
        } else if (str.equals(Constant.Recurring_Deposit)) {
            setTitle("Recurring Deposit");
            replaceFragment(R.id.calc_fragment, new RDCalcFrag());
        } else if (str.equals(Constant.Fixed_Deposit)) {
            setTitle("Fixed Deposit");
            replaceFragment(R.id.calc_fragment, new FDCalcFrag());
        } else if (str.equals(Constant.Branch_Locators)) {
            setTitle("Branch Locators");
            replaceFragment(R.id.calc_fragment, new BranchLocator());
        } else if (str.equals(Constant.Doctor_Locators)) {
            setTitle("Doctor Locators");
            replaceFragment(R.id.calc_fragment, new DoctorLocatorFrag());
        } else {
            Toast.makeText(getApplicationContext(), "Data not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finishes the activity outright, so the back key leaves the calculators at once, the same as
     * the back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void getSavingCalc(String lumpsum, String percentage, String year, String month, String type, String tvs, String tve) {

    }

    /**
     * Builds one DashBoardOptions per entry of optionName, taking the icon at the same index.
     * Every entry carries the parent id from the intent, sub-menu id 0 and the header text at call
     * time, so with id "3" all eight options get parent id 3 and the title set in onCreate.
     * Returns null only when optionName is unset, and onCreate fills it before calling.
     */
    private ArrayList<DashBoardOptions> prepareData() {
        if (optionName != null) {
            ArrayList<DashBoardOptions> options = new ArrayList<>();

            for (int i = 0; i < optionName.length; i++) {
                DashBoardOptions model = new DashBoardOptions();
                model.setSectionColor(sectionColor);
                model.setIcon(optionIcons[i]);
                model.setName(optionName[i]);
                model.setCompareOptName(optionName[i]);
                // Integer.parseInt throws NumberFormatException when the extra is not a plain
                // integer, so a non-numeric id stops the screen here.
                model.setParentID(Integer.parseInt(strParentID));
                model.setSubMenuID(0);
                model.setTitleName(tvTitle.getText().toString());

                options.add(model);
            }
            return options;
        } else {
            return null;
        }
    }
}
