/*
 * Collects planning data for each child in turn on one reused form: name, birth date or age,
 * gender, an expense and inflation rate for each target age from 16 to 25, a marriage expense and
 * an optional course. Each expense is projected to its target age by compound growth from the
 * child's current age, both when a field loses focus and again when btn_next saves the form. Saved
 * children go into childList, and txt_id holds the list index of the child on screen, which
 * decides whether btn_next edits an existing entry or appends a new one. Back and next buttons
 * move along that list. Once the count read from SharedPrefs is reached, the list goes to
 * prefs.setChildDetails and SavingActivity is started.
 */
package com.quaridor.fragment.children_future_calculator;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quaridor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChildActivity extends AppCompatActivity {
    /**
     * rg_left and rg_right are two course groups that leftCourseListener and rightCourseListener
     * make act as one, so at most one course is checked across both.
     */
    RadioGroup rg_gender, rg_left, rg_right;
    RadioButton rb_male, rb_female, rb_doctor, rb_engineer, rb_pilot, rb_mba, rb_ca, rb_other;
    Button btn_next, btn_back, txt_skip;
    EditText edt_name, edt_dob, edt_age;
    /**
     * Expense and inflation inputs, one pair for each target age 16 to 25 (the posttfive pair is
     * the age-25 course slot) plus a marriage pair. Each pair feeds one projection in
     * MyFocusChangeListener and again in btn_next.
     */
    EditText edt_jrsixteen_expense, edt_jrsixteen_inflation, edt_jrseventeen_expense,
            edt_jrseventeen_inflation, edt_gradeighteen_expense, edt_gradeighteen_inflation,
            edt_gradnineteen_expense, edt_gradnineteen_inflation, edt_gradtwenty_expense,
            edt_gradtwenty_inflation, edt_posttone_expense, edt_posttone_inflation,
            edt_postttwo_expense, edt_postttwo_inflation, edt_posttthree_expense,
            edt_posttthree_inflation, edt_posttfour_expense, edt_posttfour_inflation,
            edt_posttfive_expense, edt_posttfive_inflation, edt_marriage_expense,
            edt_marriage_inflation;


    /**
     * Read-only results, one per expense/inflation pair. They are written by the focus listener,
     * the course listeners, refreshScreen and the three load methods, but btn_next recomputes its
     * stored values rather than reading these.
     */
    TextView edt_jrsixteen_calculated,edt_jrseventeen_calculated,edt_gradeighteen_calculated,
            edt_gradnineteen_calculated,edt_gradtwenty_calculated,edt_posttone_calculated,
            edt_postttwo_calculated,edt_posttthree_calculated,edt_posttfour_calculated,
            edt_posttfive_calculated,edt_marriage_calculated;

    /**
     * Each section has a header row, a collapsible body and a switch icon; ic_right marks a
     * collapsed body and ic_down an open one. The header click listeners keep one body open at a
     * time.
     */
    ImageView ic_switch_jr, ic_switch_grad, ic_switch_post, ic_switch_other, ic_switch_mr,ic_save,ic_share_image,ic_back;
    RelativeLayout lay_jrheader, lay_gradheader, lay_postheader, lay_otherheader, lay_mrheader;
    LinearLayout lay_jrbody, lay_gradbody, lay_postbody, lay_otherbody, lay_mrbody;
    SharedPrefs prefs;
    /**
     * txt_id holds, as text, the index in childList of the child on the form. It is parsed back
     * with Integer.parseInt everywhere, so it must stay a plain integer; txt_old is set to "old"
     * when a saved child is loaded and cleared for a new one.
     */
    TextView txt_old, txt_id;
    /**
     * Child count read once in onCreate. Later checks in btn_next call prefs.getChildren() again
     * instead of reading this field.
     */
    int childern;
    /**
     * Age used as the exponent base for projections. It is set by the new-child path of btn_next
     * and as a side effect of calculateCompound.
     */
    int thisAge;
    Toolbar toolbar;
    TextView txt_mrheader,txt_otherheader,toolbar_title;


    /**
     * Captured when the activity is created, so the date picker's year check and
     * calculateBirthdate use that moment even if the screen stays open across a day change.
     */
    Calendar today = Calendar.getInstance();
    /**
     * Children saved so far. Each child's id is set to its index here, which the load methods rely
     * on when they write getId() back into txt_id.
     */
    ArrayList<Child> childList = new ArrayList<>();
    /**
     * Set to true by loadChildNext and to false by refreshScreen.
     */
    boolean saved=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);

        prefs = SharedPrefs.getInstance(ChildActivity.this);

        // getChildren returns text; Integer.parseInt throws if it is not an integer string, so the
        // count must be stored before this screen opens.
        childern = Integer.parseInt(prefs.getChildren());

        toolbar = findViewById(R.id.toolbar_top);
        toolbar_title=toolbar.findViewById(R.id.toolbar_title);

        // The first form is child 1 because txt_id starts at "0"; refreshScreen later builds the
        // title as index plus 2 for the form after the current one.
        toolbar_title.setText("Child 1 Details");

        ic_back = toolbar.findViewById(R.id.ic_back);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ic_save = toolbar.findViewById(R.id.ic_save);
        ic_share_image = toolbar.findViewById(R.id.ic_share_image);

        // Save and share icons in the shared toolbar are hidden on this screen; only the back icon
        // is wired.
        ic_save.setVisibility(View.GONE);
        ic_share_image.setVisibility(View.GONE);

        txt_skip = findViewById(R.id.txt_skip);

        txt_old = findViewById(R.id.txt_old);
        txt_id = findViewById(R.id.txt_id);
        // Index 0 with an empty childList makes the first btn_next take the new-child path, since
        // 0 is not less than a size of 0.
        txt_id.setText("0");
        edt_name = findViewById(R.id.edt_name);
        edt_dob = findViewById(R.id.edt_dob);
        edt_age = findViewById(R.id.edt_age);

        edt_jrsixteen_expense = findViewById(R.id.edt_jrsixteen_expense);
        edt_jrsixteen_inflation = findViewById(R.id.edt_jrsixteen_inflation);
        edt_jrsixteen_calculated=findViewById(R.id.edt_jrsixteen_calculated);


        edt_jrseventeen_expense = findViewById(R.id.edt_jrseventeen_expense);
        edt_jrseventeen_inflation = findViewById(R.id.edt_jrseventeen_inflation);
        edt_jrseventeen_calculated=findViewById(R.id.edt_jrseventeen_calculated);


        edt_gradeighteen_expense = findViewById(R.id.edt_gradeighteen_expense);
        edt_gradeighteen_inflation = findViewById(R.id.edt_gradeighteen_inflation);
        edt_gradeighteen_calculated=findViewById(R.id.edt_gradeighteen_calculated);


        edt_gradnineteen_expense = findViewById(R.id.edt_gradnineteen_expense);
        edt_gradnineteen_inflation = findViewById(R.id.edt_gradnineteen_inflation);
        edt_gradnineteen_calculated=findViewById(R.id.edt_gradnineteen_calculated);


        edt_gradtwenty_expense = findViewById(R.id.edt_gradtwenty_expense);
        edt_gradtwenty_inflation = findViewById(R.id.edt_gradtwenty_inflation);
        edt_gradtwenty_calculated=findViewById(R.id.edt_gradtwenty_calculated);


        edt_posttone_expense = findViewById(R.id.edt_posttone_expense);
        edt_posttone_inflation = findViewById(R.id.edt_posttone_inflation);
        edt_posttone_calculated=findViewById(R.id.edt_posttone_calculated);


        edt_postttwo_expense = findViewById(R.id.edt_postttwo_expense);
        edt_postttwo_inflation = findViewById(R.id.edt_postttwo_inflation);
        edt_postttwo_calculated=findViewById(R.id.edt_postttwo_calculated);


        edt_posttthree_expense = findViewById(R.id.edt_posttthree_expense);
        edt_posttthree_inflation = findViewById(R.id.edt_posttthree_inflation);
        edt_posttthree_calculated=findViewById(R.id.edt_posttthree_calculated);


        edt_posttfour_expense = findViewById(R.id.edt_posttfour_expense);
        edt_posttfour_inflation = findViewById(R.id.edt_posttfour_inflation);
        edt_posttfour_calculated=findViewById(R.id.edt_posttfour_calculated);


        edt_posttfive_expense = findViewById(R.id.edt_posttfive_expense);
        edt_posttfive_inflation = findViewById(R.id.edt_posttfive_inflation);
        edt_posttfive_calculated=findViewById(R.id.edt_posttfive_calculated);


        edt_marriage_expense = findViewById(R.id.edt_marriage_expense);
        edt_marriage_inflation = findViewById(R.id.edt_marriage_inflation);
        edt_marriage_calculated=findViewById(R.id.edt_marriage_calculated);


        rg_left = findViewById(R.id.rg_left);
        rg_right = findViewById(R.id.rg_right);
        // Installed before any button is checked, so later checks, including those made by
        // showGenderAndCourse, run the preset logic in the course listeners.
        rg_left.setOnCheckedChangeListener(leftCourseListener);
        rg_right.setOnCheckedChangeListener(rightCourseListener);

        txt_otherheader = findViewById(R.id.txt_otherheader);

        btn_next = findViewById(R.id.btn_next);
        btn_back = findViewById(R.id.btn_back);

        rg_gender = findViewById(R.id.rg_gender);
        rb_male = findViewById(R.id.rb_male);
        rb_female = findViewById(R.id.rb_female);

        rb_doctor = findViewById(R.id.rb_doctor);
        rb_engineer = findViewById(R.id.rb_engineer);
        rb_pilot = findViewById(R.id.rb_pilot);
        rb_mba = findViewById(R.id.rb_mba);
        rb_ca = findViewById(R.id.rb_ca);
        rb_other = findViewById(R.id.rb_other);

        ic_switch_jr = findViewById(R.id.ic_switch_jr);
        ic_switch_grad = findViewById(R.id.ic_switch_grad);
        ic_switch_post = findViewById(R.id.ic_switch_post);
        ic_switch_other = findViewById(R.id.ic_switch_other);
        ic_switch_mr = findViewById(R.id.ic_switch_mr);

        lay_jrheader = findViewById(R.id.lay_jrheader);
        lay_gradheader = findViewById(R.id.lay_gradheader);
        lay_postheader = findViewById(R.id.lay_postheader);
        lay_otherheader = findViewById(R.id.lay_otherheader);
        lay_mrheader = findViewById(R.id.lay_mrheader);

        lay_jrbody = findViewById(R.id.lay_jrbody);
        lay_gradbody = findViewById(R.id.lay_gradbody);
        lay_postbody = findViewById(R.id.lay_postbody);
        lay_otherbody = findViewById(R.id.lay_otherbody);
        lay_mrbody = findViewById(R.id.lay_mrbody);

        //default values
        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
        // Four bodies start collapsed; lay_mrbody and ic_switch_mr are left as the layout
        // declares. The skip button stays hidden until refreshScreen shows the second or later
        // form.
        lay_jrbody.setVisibility(View.GONE);
        lay_gradbody.setVisibility(View.GONE);
        lay_postbody.setVisibility(View.GONE);
        lay_otherbody.setVisibility(View.GONE);
        txt_skip.setVisibility(View.GONE);

        txt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping passes the children saved so far to prefs and rewrites the stored count
                // to childList.size(), so the form on screen is dropped and the total shrinks to
                // what was saved. With two saved children, the count becomes "2".
                prefs.setChildDetails(childList);
                prefs.setChildren(childList.size() + "");
                Intent savingIntent = new Intent(ChildActivity.this, SavingActivity.class);
                startActivity(savingIntent);
            }
        });

        edt_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current date, and c also serves as the upper bound for a
                // valid birth date.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(ChildActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Cloning c keeps its time of day, so selected differs from c only
                                // in the date. Picking today therefore gives equal millis and is
                                // accepted; only a later date fails the greater-than check.
                                Calendar selected=(Calendar) c.clone();
                                selected.set(Calendar.YEAR,year);
                                selected.set(Calendar.MONTH,monthOfYear);
                                selected.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                                int thisYear = today.get(Calendar.YEAR);

                                if (selected.getTimeInMillis() > c.getTimeInMillis()) {
                                    Toast.makeText(ChildActivity.this, "Please select valid birthdate.", Toast.LENGTH_LONG).show();
                                    edt_dob.requestFocus();
                                } else {
                                    // DatePicker months are 0-based, so 1 is added. Only the month
                                    // is zero-padded: day 5 of month index 2 becomes "5/03/" plus
                                    // the year. The "dd/MM/yyyy" parse below still accepts a
                                    // single-digit day.
                                    monthOfYear = monthOfYear + 1;
                                    if(monthOfYear<10){
                                        edt_dob.setText(dayOfMonth + "/" +"0" + monthOfYear + "/" + year);
                                    }else{
                                        edt_dob.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
                                    }
                                    Log.e("year",""+year);
                                    Log.e("thiyear",""+thisYear);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "dd/MM/yyyy");
                                    Date date;
                                    try {
                                        // The text just written is parsed back into a Date. If
                                        // parsing or calculateAge throws, the catch leaves edt_age
                                        // as it was.
                                        date = dateFormat.parse(edt_dob.getText().toString());
                                        // calculateAge also stores its result in the age field.
                                        // When edt_age later loses focus with that same value, the
                                        // focus listener does not overwrite the picked date with
                                        // calculateBirthdate.
                                        int userAge = calculateAge(date);
                                        edt_age.setText(userAge + "");
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // One listener instance serves 24 fields: name, age, 11 inflation fields and 11 expense
        // fields. It branches on the view id and acts only when focus is lost.
        MyFocusChangeListener myFocusChangeListener = new MyFocusChangeListener();
        edt_name.setOnFocusChangeListener(myFocusChangeListener);
        edt_age.setOnFocusChangeListener(myFocusChangeListener);

        edt_jrsixteen_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_jrseventeen_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_gradeighteen_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_gradnineteen_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_gradtwenty_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttone_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_postttwo_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttthree_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttfour_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttfive_inflation.setOnFocusChangeListener(myFocusChangeListener);
        edt_marriage_inflation.setOnFocusChangeListener(myFocusChangeListener);

        edt_jrsixteen_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_jrseventeen_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_gradeighteen_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_gradnineteen_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_gradtwenty_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttone_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_postttwo_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttthree_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttfour_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_posttfive_expense.setOnFocusChangeListener(myFocusChangeListener);
        edt_marriage_expense.setOnFocusChangeListener(myFocusChangeListener);

        // The 16–17 section opens only for an age strictly between 0 and 15 inclusive on the upper
        // side. An age of 0, or 16 and above, shows the less-than-16 toast; non-integer text makes
        // Integer.parseInt throw.
        lay_jrheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //two layouts cannot be visible at the same time
                if (edt_age.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's age first.", Toast.LENGTH_SHORT).show();
                    edt_age.requestFocus();
                } else if (Integer.parseInt(edt_age.getText().toString().trim()) > 0 &&
                        Integer.parseInt(edt_age.getText().toString().trim()) < 16) {
                    // A second tap on an open body collapses it alone. Opening it collapses the
                    // other four bodies, the marriage body included, and resets their icons.
                    if (lay_jrbody.getVisibility() == View.VISIBLE) {
                        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_jrbody.setVisibility(View.GONE);
                    } else {
                        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                        lay_jrbody.setVisibility(View.VISIBLE);
                        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_gradbody.setVisibility(View.GONE);
                        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_postbody.setVisibility(View.GONE);
                        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_otherbody.setVisibility(View.GONE);
                        ic_switch_mr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_mrbody.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(ChildActivity.this, "Child's age should be less than 16.", Toast.LENGTH_SHORT).show();
                    edt_age.requestFocus();
                }
            }
        });
        // Unlike the 16–17 header, this one only needs a non-empty age. Its value is not
        // range-checked.
        lay_gradheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //two layouts cannot be visible at the same time
                if (edt_age.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's age first.", Toast.LENGTH_SHORT).show();
                    edt_age.requestFocus();
                } else {
                    if (lay_gradbody.getVisibility() == View.VISIBLE) {
                        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_gradbody.setVisibility(View.GONE);
                    } else {
                        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_jrbody.setVisibility(View.GONE);
                        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                        lay_gradbody.setVisibility(View.VISIBLE);
                        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_postbody.setVisibility(View.GONE);
                        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_otherbody.setVisibility(View.GONE);
                        ic_switch_mr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_mrbody.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same accordion toggle as the other headers, for the ages 21–24 section.
        lay_postheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //two layouts cannot be visible at the same time
                if (edt_age.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's age first.", Toast.LENGTH_SHORT).show();
                    edt_age.requestFocus();
                } else {
                    if (lay_postbody.getVisibility() == View.VISIBLE) {
                        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_postbody.setVisibility(View.GONE);
                    } else {
                        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_jrbody.setVisibility(View.GONE);
                        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_gradbody.setVisibility(View.GONE);
                        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                        lay_postbody.setVisibility(View.VISIBLE);
                        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_otherbody.setVisibility(View.GONE);
                        ic_switch_mr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_mrbody.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same accordion toggle, for the age-25 course section whose fields the course listeners
        // fill.
        lay_otherheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //two layouts cannot be visible at the same time
                if (edt_age.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's age first.", Toast.LENGTH_SHORT).show();
                    edt_age.requestFocus();
                } else {
                    if (lay_otherbody.getVisibility() == View.VISIBLE) {
                        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_otherbody.setVisibility(View.GONE);
                    } else {
                        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_jrbody.setVisibility(View.GONE);
                        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_gradbody.setVisibility(View.GONE);
                        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_postbody.setVisibility(View.GONE);
                        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                        lay_otherbody.setVisibility(View.VISIBLE);
                        ic_switch_mr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_mrbody.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same toggle for the marriage section. This is the only header that also manages
        // lay_mrbody's icon when opening itself.
        lay_mrheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //two layouts cannot be visible at the same time
                if (edt_age.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's age first.", Toast.LENGTH_SHORT).show();
                    edt_age.requestFocus();
                } else {
                    if (lay_mrbody.getVisibility() == View.VISIBLE) {
                        ic_switch_mr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_mrbody.setVisibility(View.GONE);
                    } else {
                        ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_jrbody.setVisibility(View.GONE);
                        ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_gradbody.setVisibility(View.GONE);
                        ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_postbody.setVisibility(View.GONE);
                        ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        lay_otherbody.setVisibility(View.GONE);
                        ic_switch_mr.setImageDrawable(getResources().getDrawable(R.drawable.ic_down));
                        lay_mrbody.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Shares onBackPressed with the toolbar icon, so both step back through saved children
        // before leaving.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_name.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's name.", Toast.LENGTH_LONG).show();
                    edt_name.requestFocus();
                }
                // Name and age gate every save below: each projection parses the age as an
                // integer, so it has to be present and numeric.
                else if (edt_age.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter child's age.", Toast.LENGTH_LONG).show();
                    edt_age.requestFocus();
                } else {
                    // An index below the list size means the form shows a child already in
                    // childList, so that entry is updated in place; otherwise a new Child is built
                    // and appended. txt_id is reparsed on every access but does not change until
                    // navigation at the end.
                    if (Integer.parseInt(txt_id.getText().toString().trim()) < childList.size()) {
                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setChild_name(edt_name.getText().toString().trim());
                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setChild_dob(edt_dob.getText().toString().trim());
                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setChild_age(edt_age.getText().toString().trim());

                        // The checked gender button's text is stored, so a gender button must be
                        // checked; refreshScreen checks rb_male for each new form, and
                        // findViewById with -1 would give no button.
                        int selectedId = rg_gender.getCheckedRadioButtonId();
                        RadioButton radioButton = findViewById(selectedId);
                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setChild_gender(radioButton.getText().toString().trim());

                        // A blank expense or inflation is stored as "0", which keeps the parse
                        // below valid. A "0" expense projects to 0 whatever the rate.
                        if(edt_jrsixteen_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_sixteen_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_sixteen_expense(edt_jrsixteen_expense.getText().toString());
                        }
                        if(edt_jrsixteen_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_sixteen_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_sixteen_inflation(edt_jrsixteen_inflation.getText().toString().trim());
                        }
                        // Projection is expense × (1 + inflation/100)^(16 − age). For expense
                        // 100000, inflation 10 and age 14: 100000 × 1.1² = 121000. An age above 16
                        // gives a negative exponent, which divides: age 18 gives 100000 / 1.21 ≈
                        // 82644.
                        double jrsixteen = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getJr_sixteen_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getJr_sixteen_inflation()) / 100 + 1, 16 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        // The (int) cast truncates toward zero, so 121000.00000000001 becomes
                        // 121000 and 99999.99 becomes 99999. Results above Integer.MAX_VALUE
                        // saturate at that value.
                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_sixteen_calculated(""+(int)jrsixteen);


                        if(edt_jrseventeen_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_seventeen_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_seventeen_expense(edt_jrseventeen_expense.getText().toString());
                        }
                        if(edt_jrseventeen_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_seventeen_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_seventeen_inflation(edt_jrseventeen_inflation.getText().toString().trim());
                        }
                        double jrseventeen = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getJr_seventeen_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getJr_seventeen_inflation()) / 100 + 1, 17 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setJr_seventeen_calculated(""+(int)jrseventeen);

                        // Same pattern for ages 18, 19 and 20; only the target age in the exponent
                        // changes.
                        if(edt_gradeighteen_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_eighteen_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_eighteen_expense(edt_gradeighteen_expense.getText().toString());
                        }
                        if(edt_gradeighteen_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_eighteen_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_eighteen_inflation(edt_gradeighteen_inflation.getText().toString().trim());
                        }

                        double gradeighteen = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getGrad_eighteen_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getGrad_eighteen_inflation()) / 100 + 1, 18 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_eighteen_calculated(""+(int)gradeighteen);

                        if(edt_gradnineteen_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_nineteen_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_nineteen_expense(edt_gradnineteen_expense.getText().toString());
                        }
                        if(edt_gradnineteen_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_nineteen_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_nineteen_inflation(edt_gradnineteen_inflation.getText().toString().trim());
                        }
                        double gradnineteen = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getGrad_nineteen_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getGrad_nineteen_inflation()) / 100 + 1, 19 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_nineteen_calculated(""+(int)gradnineteen);

                        if(edt_gradtwenty_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_twenty_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_twenty_expense(edt_gradtwenty_expense.getText().toString());
                        }
                        if(edt_gradtwenty_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_twenty_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_twenty_inflation(edt_gradtwenty_inflation.getText().toString().trim());
                        }
                        double gradtwenty = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getGrad_twenty_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getGrad_twenty_inflation()) / 100 + 1, 20 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setGrad_twenty_calculated(""+(int)gradtwenty);

                        // Ages 21 to 24 follow the same pattern with exponents 21 − age through 24
                        // − age.
                        if(edt_posttone_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tone_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tone_expense(edt_posttone_expense.getText().toString());
                        }
                        if(edt_posttone_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tone_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tone_inflation(edt_posttone_inflation.getText().toString().trim());
                        }
                        double postone = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_tone_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_tone_inflation()) / 100 + 1, 21 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tone_calculated(""+(int)postone);

                        if(edt_postttwo_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_ttwo_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_ttwo_expense(edt_postttwo_expense.getText().toString());
                        }
                        if(edt_postttwo_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_ttwo_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_ttwo_inflation(edt_postttwo_inflation.getText().toString().trim());
                        }
                        double posttwo = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_ttwo_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_ttwo_inflation()) / 100 + 1, 22 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_ttwo_calculated(""+(int)posttwo);

                        if(edt_posttthree_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tthree_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tthree_expense(edt_posttthree_expense.getText().toString());
                        }
                        if(edt_posttthree_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tthree_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tthree_inflation(edt_posttthree_inflation.getText().toString().trim());
                        }
                        double postthree = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_tthree_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_tthree_inflation()) / 100 + 1, 23 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tthree_calculated(""+(int)postthree);

                        if(edt_posttfour_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tfour_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tfour_expense(edt_posttfour_expense.getText().toString());
                        }
                        if(edt_posttfour_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tfour_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tfour_inflation(edt_posttfour_inflation.getText().toString().trim());
                        }
                        double postfour = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_tfour_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getPost_tfour_inflation()) / 100 + 1, 24 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setPost_tfour_calculated(""+(int)postfour);


                        // The posttfive form fields are stored through the Other_tfive accessors
                        // and project to age 25. A course preset puts 0 here, so the stored
                        // projection equals the preset amount.
                        if(edt_posttfive_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setOther_tfive_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setOther_tfive_expense(edt_posttfive_expense.getText().toString());
                        }
                        if(edt_posttfive_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setOther_tfive_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setOther_tfive_inflation(edt_posttfive_inflation.getText().toString().trim());
                        }
                        double posttfive = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getOther_tfive_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getOther_tfive_inflation()) / 100 + 1, 25 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setOther_tfive_calculated(""+(int)posttfive);

                        if(edt_marriage_expense.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setMarriage_expense("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setMarriage_expense(edt_marriage_expense.getText().toString());
                        }
                        if(edt_marriage_inflation.getText().toString().trim().equals("")){
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setMarriage_inflation("0");
                        }else{
                            childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setMarriage_inflation(edt_marriage_inflation.getText().toString().trim());
                        }
                        // Marriage uses the same exponent as the age-25 slot, 25 − age; with a
                        // blank marriage pair both values are stored as "0" and the result is 0.
                        double posttfivemarriage = Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getMarriage_expense()) *
                                (Math.pow(Double.parseDouble(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getMarriage_inflation()) / 100 + 1, 25 - Integer.parseInt(childList.get(Integer.parseInt(txt_id.getText().toString().trim())).getChild_age())));

                        childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setMarriage_calculated(""+(int)posttfivemarriage);

                        // leftCourseListener and rightCourseListener clear each other, so at most
                        // one of the two radio groups holds a selection. The left group is read
                        // first, and the right group only when the left one is empty. If neither
                        // is checked, no reason is written.
                        int leftCourseId = rg_left.getCheckedRadioButtonId();

                        // In this edit path, a child with no course checked keeps whatever reason
                        // it already had, since no setter is called in that case.
                        if (leftCourseId != -1) {
                            if (leftCourseId == R.id.rb_doctor) {
                                childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setExtra_expense_reason("Doctor");
                            } else if (leftCourseId == R.id.rb_engineer) {
                                childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setExtra_expense_reason("Engineer");
                            } else if (leftCourseId == R.id.rb_pilot) {
                                childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setExtra_expense_reason("Pilot");
                            }
                        } else {
                            int rightCourseId = rg_right.getCheckedRadioButtonId();
                            if (rightCourseId == R.id.rb_mba) {
                                childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setExtra_expense_reason("MBA");
                            } else if (rightCourseId == R.id.rb_ca) {
                                childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setExtra_expense_reason("CA");
                            } else if (rightCourseId == R.id.rb_other) {
                                childList.get(Integer.parseInt(txt_id.getText().toString().trim())).setExtra_expense_reason("Others");
                            }
                        }

                        // After an edit, navigation depends on position. If a later child is
                        // already saved, it is loaded. If the form was the last saved child but
                        // fewer than the expected count exist, a blank form for the next index
                        // follows. Otherwise the list goes to prefs and SavingActivity opens.
                        if (Integer.parseInt(txt_id.getText().toString().trim())+1<childList.size()) {
                            loadChildNext();
                        } else {
                            // The expected count is read from prefs again here, so a count
                            // rewritten by the skip button is what counts.
                            if(Integer.parseInt(txt_id.getText().toString().trim())+1<Integer.parseInt(prefs.getChildren())){
                                refreshScreen();
                            }else {
                                // No finish call follows, so this activity stays behind
                                // SavingActivity, and returning runs onResume, which reloads the
                                // last saved child.
                                prefs.setChildDetails(childList);
                                Intent savingIntent = new Intent(ChildActivity.this, SavingActivity.class);
                                startActivity(savingIntent);
                            }
                        }

                    }else{
                        // New-child path: the Child is filled from the form, projected with
                        // thisAge and appended at the end of childList.
                        Child child = new Child();
                        thisAge = Integer.parseInt(edt_age.getText().toString().trim());
                        // This id is replaced just before the add; the value kept is
                        // childList.size() at that point, which equals the index the child takes.
                        child.setId(childList.size()-1);
                        Log.e("childid",""+child.getId());
                        child.setChild_name(edt_name.getText().toString().trim());
                        child.setChild_dob(edt_dob.getText().toString().trim());
                        child.setChild_age(edt_age.getText().toString().trim());

                        // Same gender rule as the edit path: the checked button's text is stored.
                        int selectedId = rg_gender.getCheckedRadioButtonId();
                        RadioButton radioButton = findViewById(selectedId);
                        child.setChild_gender(radioButton.getText().toString().trim());

                        // Blank values become "0" here too, so every stored expense and inflation
                        // parses as a number when projected below.
                        if(edt_jrsixteen_expense.getText().toString().trim().equals("")){
                            child.setJr_sixteen_expense("0");
                        }else{
                            child.setJr_sixteen_expense(edt_jrsixteen_expense.getText().toString());
                        }
                        if(edt_jrsixteen_inflation.getText().toString().trim().equals("")){
                            child.setJr_sixteen_inflation("0");
                        }else{
                            child.setJr_sixteen_inflation(edt_jrsixteen_inflation.getText().toString().trim());
                        }
                        // The new-child path takes the years from thisAge, the age on the form.
                        // The edit path above reparses the age stored in the Child.
                        double jrsixteen = Double.parseDouble(child.getJr_sixteen_expense()) *
                                (Math.pow(Double.parseDouble(child.getJr_sixteen_inflation()) / 100 + 1, 16 - thisAge));

                        child.setJr_sixteen_calculated(""+(int)jrsixteen);


                        if(edt_jrseventeen_expense.getText().toString().trim().equals("")){
                            child.setJr_seventeen_expense("0");
                        }else{
                            child.setJr_seventeen_expense(edt_jrseventeen_expense.getText().toString());
                        }
                        if(edt_jrseventeen_inflation.getText().toString().trim().equals("")){
                            child.setJr_seventeen_inflation("0");
                        }else{
                            child.setJr_seventeen_inflation(edt_jrseventeen_inflation.getText().toString().trim());
                        }
                        double jrseventeen = Double.parseDouble(child.getJr_seventeen_expense()) *
                                (Math.pow(Double.parseDouble(child.getJr_seventeen_inflation()) / 100 + 1, 17 - thisAge));

                        child.setJr_seventeen_calculated(""+(int)jrseventeen);


                        if(edt_gradeighteen_expense.getText().toString().trim().equals("")){
                            child.setGrad_eighteen_expense("0");
                        }else{
                            child.setGrad_eighteen_expense(edt_gradeighteen_expense.getText().toString());
                        }
                        if(edt_gradeighteen_inflation.getText().toString().trim().equals("")){
                            child.setGrad_eighteen_inflation("0");
                        }else{
                            child.setGrad_eighteen_inflation(edt_gradeighteen_inflation.getText().toString().trim());
                        }
                        double gradeighteen = Double.parseDouble(child.getGrad_eighteen_expense()) *
                                (Math.pow(Double.parseDouble(child.getGrad_eighteen_inflation()) / 100 + 1, 18 - thisAge));

                        child.setGrad_eighteen_calculated(""+(int)gradeighteen);

                        if(edt_gradnineteen_expense.getText().toString().trim().equals("")){
                            child.setGrad_nineteen_expense("0");
                        }else{
                            child.setGrad_nineteen_expense(edt_gradnineteen_expense.getText().toString());
                        }
                        if(edt_gradnineteen_inflation.getText().toString().trim().equals("")){
                            child.setGrad_nineteen_inflation("0");
                        }else{
                            child.setGrad_nineteen_inflation(edt_gradnineteen_inflation.getText().toString().trim());
                        }
                        double gradnineteen = Double.parseDouble(child.getGrad_nineteen_expense()) *
                                (Math.pow(Double.parseDouble(child.getGrad_nineteen_inflation()) / 100 + 1, 19 - thisAge));

                        child.setGrad_nineteen_calculated(""+(int)gradnineteen);

                        if(edt_gradtwenty_expense.getText().toString().trim().equals("")){
                            child.setGrad_twenty_expense("0");
                        }else{
                            child.setGrad_twenty_expense(edt_gradtwenty_expense.getText().toString());
                        }
                        if(edt_gradtwenty_inflation.getText().toString().trim().equals("")){
                            child.setGrad_twenty_inflation("0");
                        }else{
                            child.setGrad_twenty_inflation(edt_gradtwenty_inflation.getText().toString().trim());
                        }
                        double gradtwenty = Double.parseDouble(child.getGrad_twenty_expense()) *
                                (Math.pow(Double.parseDouble(child.getGrad_twenty_inflation()) / 100 + 1, 20 - thisAge));

                        child.setGrad_twenty_calculated(""+(int)gradtwenty);

                        if(edt_posttone_expense.getText().toString().trim().equals("")){
                            child.setPost_tone_expense("0");
                        }else{
                            child.setPost_tone_expense(edt_posttone_expense.getText().toString());
                        }
                        if(edt_posttone_inflation.getText().toString().trim().equals("")){
                            child.setPost_tone_inflation("0");
                        }else{
                            child.setPost_tone_inflation(edt_posttone_inflation.getText().toString().trim());
                        }
                        double postone = Double.parseDouble(child.getPost_tone_expense()) *
                                (Math.pow(Double.parseDouble(child.getPost_tone_inflation()) / 100 + 1, 21 - thisAge));

                        child.setPost_tone_calculated(""+(int)postone);

                        if(edt_postttwo_expense.getText().toString().trim().equals("")){
                            child.setPost_ttwo_expense("0");
                        }else{
                            child.setPost_ttwo_expense(edt_postttwo_expense.getText().toString());
                        }
                        if(edt_postttwo_inflation.getText().toString().trim().equals("")){
                            child.setPost_ttwo_inflation("0");
                        }else{
                            child.setPost_ttwo_inflation(edt_postttwo_inflation.getText().toString().trim());
                        }
                        double posttwo = Double.parseDouble(child.getPost_ttwo_expense()) *
                                (Math.pow(Double.parseDouble(child.getPost_ttwo_inflation()) / 100 + 1, 22 - thisAge));

                        child.setPost_ttwo_calculated(""+(int)posttwo);


                        if(edt_posttthree_expense.getText().toString().trim().equals("")){
                            child.setPost_tthree_expense("0");
                        }else{
                            child.setPost_tthree_expense(edt_posttthree_expense.getText().toString());
                        }
                        if(edt_posttthree_inflation.getText().toString().trim().equals("")){
                            child.setPost_tthree_inflation("0");
                        }else{
                            child.setPost_tthree_inflation(edt_posttthree_inflation.getText().toString().trim());
                        }
                        double postthree = Double.parseDouble(child.getPost_tthree_expense()) *
                                (Math.pow(Double.parseDouble(child.getPost_tthree_inflation()) / 100 + 1, 23 - thisAge));

                        child.setPost_tthree_calculated(""+(int)postthree);


                        if(edt_posttfour_expense.getText().toString().trim().equals("")){
                            child.setPost_tfour_expense("0");
                        }else{
                            child.setPost_tfour_expense(edt_posttfour_expense.getText().toString());
                        }
                        if(edt_posttfour_inflation.getText().toString().trim().equals("")){
                            child.setPost_tfour_inflation("0");
                        }else{
                            child.setPost_tfour_inflation(edt_posttfour_inflation.getText().toString().trim());
                        }
                        double postfour = Double.parseDouble(child.getPost_tfour_expense()) *
                                (Math.pow(Double.parseDouble(child.getPost_tfour_inflation()) / 100 + 1, 24 - thisAge));

                        child.setPost_tfour_calculated(""+(int)postfour);


                        if(edt_posttfive_expense.getText().toString().trim().equals("")){
                            child.setOther_tfive_expense("0");
                        }else{
                            child.setOther_tfive_expense(edt_posttfive_expense.getText().toString());
                        }
                        if(edt_posttfive_inflation.getText().toString().trim().equals("")){
                            child.setOther_tfive_inflation("0");
                        }else{
                            child.setOther_tfive_inflation(edt_posttfive_inflation.getText().toString().trim());
                        }
                        double posttfive = Double.parseDouble(child.getOther_tfive_expense()) *
                                (Math.pow(Double.parseDouble(child.getOther_tfive_inflation()) / 100 + 1, 25 - thisAge));

                        child.setOther_tfive_calculated(""+(int)posttfive);

                        if(edt_marriage_expense.getText().toString().trim().equals("")){
                            child.setMarriage_expense("0");
                        }else{
                            child.setMarriage_expense(edt_marriage_expense.getText().toString());
                        }
                        if(edt_marriage_inflation.getText().toString().trim().equals("")){
                            child.setMarriage_inflation("0");
                        }else{
                            child.setMarriage_inflation(edt_marriage_inflation.getText().toString().trim());
                        }
                        double posttfivemarriage = Double.parseDouble(child.getMarriage_expense()) *
                                (Math.pow(Double.parseDouble(child.getMarriage_inflation()) / 100 + 1, 25 - thisAge));

                        child.setMarriage_calculated(""+(int)posttfivemarriage);


                        // With neither group checked no reason is set, so the new Child keeps
                        // whatever the Child class starts with; showGenderAndCourse handles a null
                        // reason by leaving both groups clear.
                        int leftCourseId = rg_left.getCheckedRadioButtonId();

                        if (leftCourseId != -1) {
                            if (leftCourseId == R.id.rb_doctor) {
                                child.setExtra_expense_reason("Doctor");
                            } else if (leftCourseId == R.id.rb_engineer) {
                                child.setExtra_expense_reason("Engineer");
                            } else if (leftCourseId == R.id.rb_pilot) {
                                child.setExtra_expense_reason("Pilot");
                            }
                        } else {
                            int rightCourseId = rg_right.getCheckedRadioButtonId();
                            if (rightCourseId == R.id.rb_mba) {
                                child.setExtra_expense_reason("MBA");
                            } else if (rightCourseId == R.id.rb_ca) {
                                child.setExtra_expense_reason("CA");
                            } else if (rightCourseId == R.id.rb_other) {
                                child.setExtra_expense_reason("Others");
                            }
                        }

                        Log.e("size before adding chil",""+childList.size());
                        // Setting the id to the current size before add makes id and list index
                        // equal; loadChildBack, loadChildNext and loadLastChild write getId() back
                        // into txt_id and rely on this.
                        child.setId(childList.size());
                        Log.e("childid",""+child.getId());
                        childList.add(child);
                        // With an expected count of 3 and this add making the size 2, a blank form
                        // for index 2 follows; when the size reaches 3 the list is handed to prefs
                        // and SavingActivity starts.
                        if (Integer.parseInt(prefs.getChildren())>childList.size()){
                            refreshScreen();
                        }else{
                            prefs.setChildDetails(childList);
                            Intent savingIntent = new Intent(ChildActivity.this, SavingActivity.class);
                            startActivity(savingIntent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Makes rg_left and rg_right behave as one group, so a choice here clears rg_right. rg_right's
     * listener is detached during clearCheck, so the clearing cannot run rightCourseListener and
     * bounce back into this group. Each course loads its preset amount into the posttfive fields
     * with 0 inflation, so the calculated value equals the amount.
     */
    private RadioGroup.OnCheckedChangeListener leftCourseListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // clearCheck reports -1 to the listener, so this guard makes clearing the group, as
            // refreshScreen and showGenderAndCourse do, leave the fields and header text
            // untouched.
            if (i != -1) {
                rg_right.setOnCheckedChangeListener(null);
                rg_right.clearCheck();
                rg_right.setOnCheckedChangeListener(rightCourseListener);
                // Each preset sets inflation to "0", and (1 + 0/100) raised to any power is 1, so
                // the projection shown equals the amount. The section header text names the chosen
                // course.
                if (i == R.id.rb_doctor) {
                    edt_posttfive_expense.setText("2500000");
                    edt_posttfive_inflation.setText("0");
                    edt_posttfive_calculated.setText("2500000");
                    txt_otherheader.setText("Need Details for Doctor");
                } else if (i == R.id.rb_engineer) {
                    edt_posttfive_expense.setText("900000");
                    edt_posttfive_inflation.setText("0");
                    edt_posttfive_calculated.setText("900000");
                    txt_otherheader.setText("Need Details for Engineer");
                } else if (i == R.id.rb_pilot) {
                    edt_posttfive_expense.setText("1200000");
                    edt_posttfive_inflation.setText("0");
                    edt_posttfive_calculated.setText("1200000");
                    txt_otherheader.setText("Need Details for Pilot");
                }
            }
        }
    };
    /**
     * Mirror of leftCourseListener for the right-hand group. All three of its choices load the same
     * preset amount.
     */
    private RadioGroup.OnCheckedChangeListener rightCourseListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Same -1 guard as the left group, so clearing rg_left from leftCourseListener, with
            // this listener detached meanwhile, cannot loop back.
            if (i != -1) {
                rg_left.setOnCheckedChangeListener(null);
                rg_left.clearCheck();
                rg_left.setOnCheckedChangeListener(leftCourseListener);
                if (i == R.id.rb_mba) {
                    edt_posttfive_expense.setText("500000");
                    edt_posttfive_inflation.setText("0");
                    edt_posttfive_calculated.setText("500000");
                    txt_otherheader.setText("Need Details for MBA");
                } else if (i == R.id.rb_ca) {
                    edt_posttfive_expense.setText("500000");
                    edt_posttfive_inflation.setText("0");
                    edt_posttfive_calculated.setText("500000");
                    txt_otherheader.setText("Need Details for CA");
                } else if (i == R.id.rb_other) {
                    edt_posttfive_expense.setText("500000");
                    edt_posttfive_inflation.setText("0");
                    edt_posttfive_calculated.setText("500000");
                    txt_otherheader.setText("Need Details for Others");
                }
            }
        }
    };
    /**
     * Last age returned by calculateAge, 0 until a date is picked. The focus listener compares it
     * with the typed age to decide whether to rebuild the birth date.
     */
    int age;

    /**
     * Computes whole years between birthDate and now, with months and days worked out alongside.
     * Born on day 20 of month 5, today day 10 of month 3 and a year difference of 14: months is 3
     * − 5 = −2, so years becomes 13 and months 12 − 5 + 3 − 1 = 9, since day 10 precedes day 20.
     * It returns 13.
     */
    public int calculateAge(Date birthDate) {
        int years = 0;
        int months = 0;
        int days = 0;
        //create calendar object for birth day
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(birthDate.getTime());
        //create calendar object for current day
        long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        //Get time difference in years
        years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        //Get time difference in months
        int nowMonth = now.get(Calendar.MONTH) + 1; //+1 as month starts with 0
        int birthMonth = birthDay.get(Calendar.MONTH) + 1;
        months = nowMonth - birthMonth;
        // A negative month difference means this year's birthday month has not come, so one year
        // is removed and the months wrap around 12; one more month is taken off when today's day
        // of month is still before the birth day.
        if (months < 0) {
            years--;
            months = 12 - birthMonth + nowMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
                months--;
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            years--;
            months = 11;
        }
        //Calculate difference in days
        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE)) {
            int date1 = now.get(Calendar.DATE);
            int date2 = birthDay.get(Calendar.DATE);
            days = date1 - date2;
        } else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            int todayDayOfMonth = now.get(Calendar.DATE);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DATE) + todayDayOfMonth;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        // Storing the result in age lets the focus listener recognise that edt_age already matches
        // the picked date.
        age = years;
        return years;
    }

    /**
     * Builds a birth date from an age alone by keeping today's day and month and subtracting the
     * age from today's year. With age 5 and today day 7 of month 3, the text is "7/03/" followed
     * by today's year minus 5; the month is zero-padded below 10, the day is not.
     */
    public void calculateBirthdate(int age) {
        Log.e("age",""+age);
        // current date
        if(today.get(Calendar.MONTH)+1<10){
            Log.e("cal",today.get(Calendar.DATE) + "/0"  + (today.get(Calendar.MONTH)+1) + "/" + (today.get(Calendar.YEAR) - age));
            edt_dob.setText(today.get(Calendar.DATE) + "/0" + (today.get(Calendar.MONTH)+1) + "/" + (today.get(Calendar.YEAR) - age));
        }else{
            Log.e("cal",today.get(Calendar.DATE) + "/"  + (today.get(Calendar.MONTH)+1) + "/" + (today.get(Calendar.YEAR) - age));
            edt_dob.setText(today.get(Calendar.DATE) + "/" + (today.get(Calendar.MONTH)+1) + "/" + (today.get(Calendar.YEAR) - age));
        }
    }
    /**
     * Returns present × (1 + percent/100)^(future_age − age on the form), truncated to int. With
     * an empty age it shows a toast, collapses four bodies (not the marriage body) and returns 0,
     * which the caller writes into the calculated field.
     */
    public int calculateCompound(String present,String percent,int future_age){
        if (edt_age.getText().toString().trim().equals("")) {
            Toast.makeText(ChildActivity.this, "Enter child's age first.", Toast.LENGTH_SHORT).show();
            edt_age.requestFocus();

            ic_switch_jr.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
            lay_jrbody.setVisibility(View.GONE);
            ic_switch_grad.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
            lay_gradbody.setVisibility(View.GONE);
            ic_switch_post.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
            lay_postbody.setVisibility(View.GONE);
            ic_switch_other.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
            lay_otherbody.setVisibility(View.GONE);
            return 0;
        } else {
            // Reading the age also overwrites thisAge. For present "50000", percent "8" and
            // future_age 18 with age 16: 50000 × 1.08² = 58320. Non-numeric text in either string
            // makes parseDouble throw.
            thisAge = Integer.parseInt(edt_age.getText().toString().trim());
            return (int) (Double.parseDouble(present) *
                    (Math.pow(Double.parseDouble(percent) / 100 + 1, future_age - thisAge)));
        }

    }
    /**
     * Moves the form to the next index and resets it for a new child. With txt_id "1", the title
     * becomes "Child 3 Details" and txt_id "2", so a following btn_next takes the new-child path
     * once index 2 is not below the list size.
     */
    public void refreshScreen(){
        int id = Integer.parseInt(txt_id.getText().toString().trim());
        toolbar_title.setText("Child "+(id+2)+" Details");
        txt_old.setText("");
        txt_id.setText((id+1)+"");
        edt_name.setText("");
        edt_dob.setText("");
        edt_age.setText("");

        // Checking rb_male satisfies btn_next's need for a checked gender button on every new
        // form.
        rb_male.setChecked(true);

        // Defaults: each age 16–24 expense is 100000 at 0 inflation, so each calculated field
        // equals its expense; the age-25 slot defaults to 500000.
        edt_jrsixteen_expense.setText("100000");
        edt_jrsixteen_inflation.setText("0");
        edt_jrseventeen_expense.setText("100000");
        edt_jrseventeen_inflation.setText("0");
        edt_gradeighteen_expense.setText("100000");
        edt_gradeighteen_inflation.setText("0");
        edt_gradnineteen_expense.setText("100000");
        edt_gradnineteen_inflation.setText("0");
        edt_gradtwenty_expense.setText("100000");
        edt_gradtwenty_inflation.setText("0");
        edt_posttone_expense.setText("100000");
        edt_posttone_inflation.setText("0");
        edt_postttwo_expense.setText("100000");
        edt_postttwo_inflation.setText("0");
        edt_posttthree_expense.setText("100000");
        edt_posttthree_inflation.setText("0");
        edt_posttfour_expense.setText("100000");
        edt_posttfour_inflation.setText("0");
        edt_posttfive_expense.setText("500000");
        edt_posttfive_inflation.setText("0");

        edt_jrsixteen_calculated.setText("100000");
        edt_jrseventeen_calculated.setText("100000");
        edt_gradeighteen_calculated.setText("100000");
        edt_gradnineteen_calculated.setText("100000");
        edt_gradtwenty_calculated.setText("100000");
        edt_posttone_calculated.setText("100000");
        edt_postttwo_calculated.setText("100000");
        edt_posttthree_calculated.setText("100000");
        edt_posttfour_calculated.setText("100000");
        edt_posttfive_calculated.setText("500000");

        // The marriage fields start empty; a blank field is saved as 0. No course is chosen yet.
        edt_marriage_expense.setText("");
        edt_marriage_inflation.setText("");
        edt_marriage_calculated.setText("");
        // Both course groups are cleared; their listeners ignore the -1 this reports, so the
        // 500000 defaults set above stay.
        rg_left.clearCheck();
        rg_right.clearCheck();

        // Skip appears only from the second form on, once at least one child is in childList to
        // hand over.
        if(Integer.parseInt(txt_id.getText().toString().trim())>0){
            txt_skip.setVisibility(View.VISIBLE);
        }
        saved=false;
    }

    @Override
    public void onBackPressed() {
        // With no saved children, or with the first child on the form, the default back behaviour
        // runs; any other index loads the previous child, and edits on the current form are not
        // stored.
        if(childList.size()==0){
            super.onBackPressed();
        }else{
            if(txt_id.getText().toString().equals("0")){
                super.onBackPressed();
            }else {
                loadChildBack();
            }
        }
    }
    /**
     * Loads childList[txt_id − 1] into the form, so txt_id must be at least 1. From a blank form
     * whose index equals the list size, this reloads the last saved child.
     */
    public void loadChildBack() {
        for(int x=0;x<childList.size();x++){
            Log.e(""+childList.get(x).getId(),childList.get(x).getChild_name() );
        }
        int id = Integer.parseInt(txt_id.getText().toString());
        Child prevChild = childList.get(id-1);
        Log.e("prevchildid",""+prevChild.getId());
        // The title and txt_id come from the stored child's id, which equals its index, so a later
        // btn_next on this form takes the edit path.
        toolbar_title.setText("Child "+(prevChild.getId()+1)+"Details");
        txt_old.setText("old");
        txt_id.setText(prevChild.getId()+"");
        edt_name.setText(prevChild.getChild_name());
        edt_dob.setText(prevChild.getChild_dob());
        edt_age.setText(prevChild.getChild_age());

        edt_jrsixteen_expense.setText(prevChild.getJr_sixteen_expense());
        edt_jrsixteen_inflation.setText(prevChild.getJr_sixteen_inflation());
        edt_jrseventeen_expense.setText(prevChild.getJr_seventeen_expense());
        edt_jrseventeen_inflation.setText(prevChild.getJr_seventeen_inflation());
        edt_gradeighteen_expense.setText(prevChild.getGrad_eighteen_expense());
        edt_gradeighteen_inflation.setText(prevChild.getGrad_eighteen_inflation());
        edt_gradnineteen_expense.setText(prevChild.getGrad_nineteen_expense());
        edt_gradnineteen_inflation.setText(prevChild.getGrad_nineteen_inflation());
        edt_gradtwenty_expense.setText(prevChild.getGrad_twenty_expense());
        edt_gradtwenty_inflation.setText(prevChild.getGrad_twenty_inflation());
        edt_posttone_expense.setText(prevChild.getPost_tone_expense());
        edt_posttone_inflation.setText(prevChild.getPost_tone_inflation());
        edt_postttwo_expense.setText(prevChild.getPost_ttwo_expense());
        edt_postttwo_inflation.setText(prevChild.getPost_ttwo_inflation());
        edt_posttthree_expense.setText(prevChild.getPost_tthree_expense());
        edt_posttthree_inflation.setText(prevChild.getPost_tthree_inflation());
        edt_posttfour_expense.setText(prevChild.getPost_tfour_expense());
        edt_posttfour_inflation.setText(prevChild.getPost_tfour_inflation());
        edt_posttfive_expense.setText(prevChild.getOther_tfive_expense());
        edt_posttfive_inflation.setText(prevChild.getOther_tfive_inflation());
        edt_marriage_expense.setText(prevChild.getMarriage_expense());
        edt_marriage_inflation.setText(prevChild.getMarriage_inflation());

        edt_jrsixteen_calculated.setText(prevChild.getJr_sixteen_calculated());
        edt_jrseventeen_calculated.setText(prevChild.getJr_seventeen_calculated());
        edt_gradeighteen_calculated.setText(prevChild.getGrad_eighteen_calculated());
        edt_gradnineteen_calculated.setText(prevChild.getGrad_nineteen_calculated());
        edt_gradtwenty_calculated.setText(prevChild.getGrad_twenty_calculated());
        edt_posttone_calculated.setText(prevChild.getPost_tone_calculated());
        edt_postttwo_calculated.setText(prevChild.getPost_ttwo_calculated());
        edt_posttthree_calculated.setText(prevChild.getPost_tthree_calculated());
        edt_posttfour_calculated.setText(prevChild.getPost_tfour_calculated());
        edt_posttfive_calculated.setText(prevChild.getOther_tfive_calculated());
        edt_marriage_calculated.setText(prevChild.getMarriage_calculated());



        // Called after the field copies because checking a course button rewrites the age-25
        // fields; the method restores the stored values afterwards.
        showGenderAndCourse(prevChild);

        // Skip is hidden while a saved child is shown; refreshScreen shows it again for a new
        // form.
        txt_skip.setVisibility(View.GONE);
    }
    /**
     * Loads childList[txt_id + 1]; btn_next calls it only after checking that index + 1 is below
     * the list size.
     */
    public void loadChildNext(){
        Log.e("currentChildId",txt_id.getText().toString());
        for(int x=0;x<childList.size();x++){
            Log.e(""+childList.get(x).getId(),childList.get(x).getChild_name() );
        }
        int id = Integer.parseInt(txt_id.getText().toString());
        Log.e("load",""+(id+1));
        Child nextChild = childList.get(id+1);
        Log.e("prevchildid",""+nextChild.getId());
        saved=true;
        toolbar_title.setText("Child "+(nextChild.getId()+1)+"Details");
        txt_old.setText("old");
        txt_id.setText(nextChild.getId()+"");
        edt_name.setText(nextChild.getChild_name());
        edt_dob.setText(nextChild.getChild_dob());
        edt_age.setText(nextChild.getChild_age());
        edt_jrsixteen_expense.setText(nextChild.getJr_sixteen_expense());
        edt_jrsixteen_inflation.setText(nextChild.getJr_sixteen_inflation());
        edt_jrseventeen_expense.setText(nextChild.getJr_seventeen_expense());
        edt_jrseventeen_inflation.setText(nextChild.getJr_seventeen_inflation());
        edt_gradeighteen_expense.setText(nextChild.getGrad_eighteen_expense());
        edt_gradeighteen_inflation.setText(nextChild.getGrad_eighteen_inflation());
        edt_gradnineteen_expense.setText(nextChild.getGrad_nineteen_expense());
        edt_gradnineteen_inflation.setText(nextChild.getGrad_nineteen_inflation());
        edt_gradtwenty_expense.setText(nextChild.getGrad_twenty_expense());
        edt_gradtwenty_inflation.setText(nextChild.getGrad_twenty_inflation());
        edt_posttone_expense.setText(nextChild.getPost_tone_expense());
        edt_posttone_inflation.setText(nextChild.getPost_tone_inflation());
        edt_postttwo_expense.setText(nextChild.getPost_ttwo_expense());
        edt_postttwo_inflation.setText(nextChild.getPost_ttwo_inflation());
        edt_posttthree_expense.setText(nextChild.getPost_tthree_expense());
        edt_posttthree_inflation.setText(nextChild.getPost_tthree_inflation());
        edt_posttfour_expense.setText(nextChild.getPost_tfour_expense());
        edt_posttfour_inflation.setText(nextChild.getPost_tfour_inflation());
        edt_posttfive_expense.setText(nextChild.getOther_tfive_expense());
        edt_posttfive_inflation.setText(nextChild.getOther_tfive_inflation());
        edt_marriage_expense.setText(nextChild.getMarriage_expense());
        edt_marriage_inflation.setText(nextChild.getMarriage_inflation());

        edt_jrsixteen_calculated.setText(nextChild.getJr_sixteen_calculated());
        edt_jrseventeen_calculated.setText(nextChild.getJr_seventeen_calculated());
        edt_gradeighteen_calculated.setText(nextChild.getGrad_eighteen_calculated());
        edt_gradnineteen_calculated.setText(nextChild.getGrad_nineteen_calculated());
        edt_gradtwenty_calculated.setText(nextChild.getGrad_twenty_calculated());
        edt_posttone_calculated.setText(nextChild.getPost_tone_calculated());
        edt_postttwo_calculated.setText(nextChild.getPost_ttwo_calculated());
        edt_posttthree_calculated.setText(nextChild.getPost_tthree_calculated());
        edt_posttfour_calculated.setText(nextChild.getPost_tfour_calculated());
        edt_posttfive_calculated.setText(nextChild.getOther_tfive_calculated());
        edt_marriage_calculated.setText(nextChild.getMarriage_calculated());
        showGenderAndCourse(nextChild);


        txt_skip.setVisibility(View.GONE);
    }

    /**
     * Checks the buttons of the stored gender, matched against the male and female buttons, and
     * of the stored course.
     */
    private void showGenderAndCourse(Child child) {
        if (child.getChild_gender().equals("male")) {
            rb_male.setChecked(true);
        } else if (child.getChild_gender().equals(rb_female.getText().toString().trim())) {
            rb_female.setChecked(true);
        }
        // The stored reason decides which course button is checked. Checking a button runs
        // leftCourseListener or rightCourseListener, which rewrites the posttfive expense, inflation
        // and calculated fields with the course preset, so the stored values are set again
        // afterwards.
        rg_left.clearCheck();
        rg_right.clearCheck();
        if (child.getExtra_expense_reason() == null) {
            // No course was chosen for this child, so both groups stay clear.
        } else if (child.getExtra_expense_reason().equals("Doctor")) {
            rb_doctor.setChecked(true);
        } else if (child.getExtra_expense_reason().equals("Engineer")) {
            rb_engineer.setChecked(true);
        } else if (child.getExtra_expense_reason().equals("Pilot")) {
            rb_pilot.setChecked(true);
        } else if (child.getExtra_expense_reason().equals("MBA")) {
            rb_mba.setChecked(true);
        } else if (child.getExtra_expense_reason().equals("CA")) {
            rb_ca.setChecked(true);
        } else if (child.getExtra_expense_reason().equals("Others")) {
            rb_other.setChecked(true);
        }
        edt_posttfive_expense.setText(child.getOther_tfive_expense());
        edt_posttfive_inflation.setText(child.getOther_tfive_inflation());
        edt_posttfive_calculated.setText(child.getOther_tfive_calculated());
    }

    /**
     * Returning to this screen after the form's child was saved, for example from SavingActivity,
     * shows the last child in the list. A form for a child not yet in the list is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the list is empty, so the blank form stays. A new
        // form's index equals the list size and fails the second test, so it is kept.
        if(childList.size()!=0 && Integer.parseInt(txt_id.getText().toString().trim())<childList.size()){
            loadLastChild();
        }
    }

    /**
     * Shows the child at the end of childList, whose id equals size − 1, so the next btn_next
     * edits it in place.
     */
    public void loadLastChild(){
        for(int x=0;x<childList.size();x++){
            Log.e(""+childList.get(x).getId(),childList.get(x).getChild_name() );
        }
        int size = childList.size();
        Child lastChild = childList.get(size-1);
        Log.e("prevchildid",""+lastChild.getId());
        toolbar_title.setText("Child "+(lastChild.getId()+1)+"Details");
        txt_old.setText("old");
        txt_id.setText(lastChild.getId()+"");
        edt_name.setText(lastChild.getChild_name());
        edt_dob.setText(lastChild.getChild_dob());
        edt_age.setText(lastChild.getChild_age());
        edt_jrsixteen_expense.setText(lastChild.getJr_sixteen_expense());
        edt_jrsixteen_inflation.setText(lastChild.getJr_sixteen_inflation());
        edt_jrseventeen_expense.setText(lastChild.getJr_seventeen_expense());
        edt_jrseventeen_inflation.setText(lastChild.getJr_seventeen_inflation());
        edt_gradeighteen_expense.setText(lastChild.getGrad_eighteen_expense());
        edt_gradeighteen_inflation.setText(lastChild.getGrad_eighteen_inflation());
        edt_gradnineteen_expense.setText(lastChild.getGrad_nineteen_expense());
        edt_gradnineteen_inflation.setText(lastChild.getGrad_nineteen_inflation());
        edt_gradtwenty_expense.setText(lastChild.getGrad_twenty_expense());
        edt_gradtwenty_inflation.setText(lastChild.getGrad_twenty_inflation());
        edt_posttone_expense.setText(lastChild.getPost_tone_expense());
        edt_posttone_inflation.setText(lastChild.getPost_tone_inflation());
        edt_postttwo_expense.setText(lastChild.getPost_ttwo_expense());
        edt_postttwo_inflation.setText(lastChild.getPost_ttwo_inflation());
        edt_posttthree_expense.setText(lastChild.getPost_tthree_expense());
        edt_posttthree_inflation.setText(lastChild.getPost_tthree_inflation());
        edt_posttfour_expense.setText(lastChild.getPost_tfour_expense());
        edt_posttfour_inflation.setText(lastChild.getPost_tfour_inflation());
        edt_posttfive_expense.setText(lastChild.getOther_tfive_expense());
        edt_posttfive_inflation.setText(lastChild.getOther_tfive_inflation());
        edt_marriage_expense.setText(lastChild.getMarriage_expense());
        edt_marriage_inflation.setText(lastChild.getMarriage_inflation());

        edt_jrsixteen_calculated.setText(lastChild.getJr_sixteen_calculated());
        edt_jrseventeen_calculated.setText(lastChild.getJr_seventeen_calculated());
        edt_gradeighteen_calculated.setText(lastChild.getGrad_eighteen_calculated());
        edt_gradnineteen_calculated.setText(lastChild.getGrad_nineteen_calculated());
        edt_gradtwenty_calculated.setText(lastChild.getGrad_twenty_calculated());
        edt_posttone_calculated.setText(lastChild.getPost_tone_calculated());
        edt_postttwo_calculated.setText(lastChild.getPost_ttwo_calculated());
        edt_posttthree_calculated.setText(lastChild.getPost_tthree_calculated());
        edt_posttfour_calculated.setText(lastChild.getPost_tfour_calculated());
        edt_posttfive_calculated.setText(lastChild.getOther_tfive_calculated());
        edt_marriage_calculated.setText(lastChild.getMarriage_calculated());

        showGenderAndCourse(lastChild);
        txt_skip.setVisibility(View.GONE);
    }

    /**
     * Recalculates a projection when an expense or inflation field loses focus. Each pair needs
     * both values: leaving one while the other is empty shows a toast and moves focus to the empty
     * partner, whose own check runs when the user leaves it in turn.
     */
    private class MyFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus on the name hides the soft keyboard for that window.
            if(v.getId()==R.id.edt_name && !hasFocus){
                InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            if(v.getId()==R.id.edt_age && !hasFocus && !edt_age.getText().toString().trim().equals("")) {
                // A birthdate is built only when the typed age differs from the last age derived
                // from a picked date. An unchanged age keeps the exact date chosen in the picker.
                // An empty field is skipped; other text must be an integer, otherwise parseInt throws.
                if(age!=Integer.parseInt(edt_age.getText().toString().trim())) {
                    calculateBirthdate(Integer.parseInt(edt_age.getText().toString().trim()));
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Ages 16 and 17 use 16 and 17 as the future age. The result is computed only when
            // both fields hold text; an empty expense with a filled inflation leaves the
            // calculated value as it was.
            if(v.getId()==R.id.edt_jrsixteen_expense && !hasFocus) {
                if (edt_jrsixteen_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_jrsixteen_inflation.requestFocus();
                } else if (!edt_jrsixteen_expense.getText().toString().trim().equals("")) {
                    // With expense 100000, inflation 5 and age 15 on the form, calculateCompound
                    // gives 100000 × 1.05¹ = 105000. If age is empty, the method returns 0 and
                    // collapses the sections.
                    edt_jrsixteen_calculated.setText(""+calculateCompound(edt_jrsixteen_expense.getText().toString().trim(),edt_jrsixteen_inflation.getText().toString().trim(),16));
                }
            }
            if(v.getId()==R.id.edt_jrsixteen_inflation && !hasFocus) {
                if (edt_jrsixteen_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 16.", Toast.LENGTH_LONG).show();
                    edt_jrsixteen_expense.requestFocus();
                } else if (!edt_jrsixteen_inflation.getText().toString().trim().equals("")) {
                    edt_jrsixteen_calculated.setText(""+calculateCompound(edt_jrsixteen_expense.getText().toString().trim(),edt_jrsixteen_inflation.getText().toString().trim(),16));
                }
            }
            if(v.getId()==R.id.edt_jrseventeen_expense && !hasFocus) {
                if (edt_jrseventeen_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_jrseventeen_inflation.requestFocus();
                } else if (!edt_jrseventeen_expense.getText().toString().trim().equals("")) {
                    edt_jrseventeen_calculated.setText(""+calculateCompound(edt_jrseventeen_expense.getText().toString().trim(),edt_jrseventeen_inflation.getText().toString().trim(),17));
                }
            }
            if(v.getId()==R.id.edt_jrseventeen_inflation && !hasFocus) {
                if (edt_jrseventeen_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 17.", Toast.LENGTH_LONG).show();
                    edt_jrseventeen_expense.requestFocus();
                } else if (!edt_jrseventeen_inflation.getText().toString().trim().equals("")) {
                    edt_jrseventeen_calculated.setText(""+calculateCompound(edt_jrseventeen_expense.getText().toString().trim(),edt_jrseventeen_inflation.getText().toString().trim(),17));
                }
            }
            // Ages 18 to 20 pass their own age as future_age: 18, 19 and 20 in the blocks below.
            if(v.getId()==R.id.edt_gradeighteen_expense && !hasFocus) {
                if (edt_gradeighteen_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_gradeighteen_inflation.requestFocus();
                } else if (!edt_gradeighteen_expense.getText().toString().trim().equals("")) {
                    edt_gradeighteen_calculated.setText(""+calculateCompound(edt_gradeighteen_expense.getText().toString().trim(),edt_gradeighteen_inflation.getText().toString().trim(),18));
                }
            }
            if(v.getId()==R.id.edt_gradeighteen_inflation && !hasFocus) {
                if (edt_gradeighteen_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 18.", Toast.LENGTH_LONG).show();
                    edt_gradeighteen_expense.requestFocus();
                } else if (!edt_gradeighteen_inflation.getText().toString().trim().equals("")) {
                    edt_gradeighteen_calculated.setText(""+calculateCompound(edt_gradeighteen_expense.getText().toString().trim(),edt_gradeighteen_inflation.getText().toString().trim(),18));
                }
            }
            if(v.getId()==R.id.edt_gradnineteen_expense && !hasFocus) {
                if (edt_gradnineteen_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_gradnineteen_inflation.requestFocus();
                } else if (!edt_gradnineteen_expense.getText().toString().trim().equals("")) {
                    edt_gradnineteen_calculated.setText(""+calculateCompound(edt_gradnineteen_expense.getText().toString().trim(),edt_gradnineteen_inflation.getText().toString().trim(),19));
                }
            }
            if(v.getId()==R.id.edt_gradnineteen_inflation && !hasFocus) {
                if (edt_gradnineteen_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 19.", Toast.LENGTH_LONG).show();
                    edt_gradnineteen_expense.requestFocus();
                } else if (!edt_gradnineteen_inflation.getText().toString().trim().equals("")) {
                    edt_gradnineteen_calculated.setText(""+calculateCompound(edt_gradnineteen_expense.getText().toString().trim(),edt_gradnineteen_inflation.getText().toString().trim(),19));
                }
            }
            if(v.getId()==R.id.edt_gradtwenty_expense && !hasFocus) {
                if (edt_gradtwenty_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_gradtwenty_inflation.requestFocus();
                } else if (!edt_gradtwenty_expense.getText().toString().trim().equals("")) {
                    edt_gradtwenty_calculated.setText(""+calculateCompound(edt_gradtwenty_expense.getText().toString().trim(),edt_gradtwenty_inflation.getText().toString().trim(),20));
                }
            }
            if(v.getId()==R.id.edt_gradtwenty_inflation && !hasFocus) {
                if (edt_gradtwenty_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 20.", Toast.LENGTH_LONG).show();
                    edt_gradtwenty_expense.requestFocus();
                } else if (!edt_gradtwenty_inflation.getText().toString().trim().equals("")) {
                    edt_gradtwenty_calculated.setText(""+calculateCompound(edt_gradtwenty_expense.getText().toString().trim(),edt_gradtwenty_inflation.getText().toString().trim(),20));
                }
            }
            // Ages 21 to 24 follow the same pairing with future ages 21 through 24.
            if(v.getId()==R.id.edt_posttone_expense && !hasFocus) {
                if (edt_posttone_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_posttone_inflation.requestFocus();
                } else if (!edt_posttone_expense.getText().toString().trim().equals("")) {
                    edt_posttone_calculated.setText(""+calculateCompound(edt_posttone_expense.getText().toString().trim(),edt_posttone_inflation.getText().toString().trim(),21));
                }
            }
            if(v.getId()==R.id.edt_posttone_inflation && !hasFocus) {
                if (edt_posttone_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 21.", Toast.LENGTH_LONG).show();
                    edt_posttone_expense.requestFocus();
                } else if (!edt_posttone_inflation.getText().toString().trim().equals("")) {
                    edt_posttone_calculated.setText(""+calculateCompound(edt_posttone_expense.getText().toString().trim(),edt_posttone_inflation.getText().toString().trim(),21));
                }
            }
            if(v.getId()==R.id.edt_postttwo_expense && !hasFocus) {
                if (edt_postttwo_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_postttwo_inflation.requestFocus();
                } else if (!edt_postttwo_expense.getText().toString().trim().equals("")) {
                    edt_postttwo_calculated.setText(""+calculateCompound(edt_postttwo_expense.getText().toString().trim(),edt_postttwo_inflation.getText().toString().trim(),22));
                }
            }
            if(v.getId()==R.id.edt_postttwo_inflation && !hasFocus) {
                if (edt_postttwo_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 22.", Toast.LENGTH_LONG).show();
                    edt_postttwo_expense.requestFocus();
                } else if (!edt_postttwo_inflation.getText().toString().trim().equals("")) {
                    edt_postttwo_calculated.setText(""+calculateCompound(edt_postttwo_expense.getText().toString().trim(),edt_postttwo_inflation.getText().toString().trim(),22));
                }
            }
            if(v.getId()==R.id.edt_posttthree_expense && !hasFocus) {
                if (edt_posttthree_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_posttthree_inflation.requestFocus();
                } else if (!edt_posttthree_expense.getText().toString().trim().equals("")) {
                    edt_posttthree_calculated.setText(""+calculateCompound(edt_posttthree_expense.getText().toString().trim(),edt_posttthree_inflation.getText().toString().trim(),23));
                }
            }
            if(v.getId()==R.id.edt_posttthree_inflation && !hasFocus) {
                if (edt_posttthree_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 23.", Toast.LENGTH_LONG).show();
                    edt_posttthree_expense.requestFocus();
                } else if (!edt_posttthree_inflation.getText().toString().trim().equals("")) {
                    edt_posttthree_calculated.setText(""+calculateCompound(edt_posttthree_expense.getText().toString().trim(),edt_posttthree_inflation.getText().toString().trim(),23));
                }
            }
            if(v.getId()==R.id.edt_posttfour_expense && !hasFocus) {
                if (edt_posttfour_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_posttfour_inflation.requestFocus();
                } else if (!edt_posttfour_expense.getText().toString().trim().equals("")) {
                    edt_posttfour_calculated.setText(""+calculateCompound(edt_posttfour_expense.getText().toString().trim(),edt_posttfour_inflation.getText().toString().trim(),24));
                }
            }
            if(v.getId()==R.id.edt_posttfour_inflation && !hasFocus) {
                if (edt_posttfour_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 24.", Toast.LENGTH_LONG).show();
                    edt_posttfour_expense.requestFocus();
                } else if (!edt_posttfour_inflation.getText().toString().trim().equals("")) {
                    edt_posttfour_calculated.setText(""+calculateCompound(edt_posttfour_expense.getText().toString().trim(),edt_posttfour_inflation.getText().toString().trim(),24));
                }
            }
            // The age-25 course slot projects with future age 25. Typing here after a course
            // preset replaces the preset values shown, and btn_next stores what the fields hold.
            if(v.getId()==R.id.edt_posttfive_expense && !hasFocus) {
                if (edt_posttfive_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_posttfive_inflation.requestFocus();
                } else if (!edt_posttfive_expense.getText().toString().trim().equals("")) {
                    edt_posttfive_calculated.setText(""+calculateCompound(edt_posttfive_expense.getText().toString().trim(),edt_posttfive_inflation.getText().toString().trim(),25));
                }
            }
            if(v.getId()==R.id.edt_posttfive_inflation && !hasFocus) {
                if (edt_posttfive_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed at the age of 25.", Toast.LENGTH_LONG).show();
                    edt_posttfive_expense.requestFocus();
                } else if (!edt_posttfive_inflation.getText().toString().trim().equals("")) {
                    edt_posttfive_calculated.setText(""+calculateCompound(edt_posttfive_expense.getText().toString().trim(),edt_posttfive_inflation.getText().toString().trim(),25));
                }
            }
            // Marriage projects to the same future age as the course slot, 25; its toast names
            // marriage rather than an age.
            if(v.getId()==R.id.edt_marriage_expense && !hasFocus) {
                if (edt_marriage_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter inflation rate.", Toast.LENGTH_LONG).show();
                    edt_marriage_inflation.requestFocus();
                } else if (!edt_marriage_expense.getText().toString().trim().equals("")) {
                    edt_marriage_calculated.setText(""+calculateCompound(edt_marriage_expense.getText().toString().trim(),edt_marriage_inflation.getText().toString().trim(),25));
                }
            }
            if(v.getId()==R.id.edt_marriage_inflation && !hasFocus) {
                if (edt_marriage_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(ChildActivity.this, "Enter expenses needed for marriage.", Toast.LENGTH_LONG).show();
                    edt_marriage_expense.requestFocus();
                } else if (!edt_marriage_inflation.getText().toString().trim().equals("")) {
                    edt_marriage_calculated.setText(""+calculateCompound(edt_marriage_expense.getText().toString().trim(),edt_marriage_inflation.getText().toString().trim(),25));
                }
            }
        }
    }
}
