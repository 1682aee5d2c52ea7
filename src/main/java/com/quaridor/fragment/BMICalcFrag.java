/*
 * Collects a name, an age or birth date, a weight in kilograms and a height in feet and inches. As
 * the user types, it mirrors these into pounds and centimetres, and on the calculate tap it works
 * out a body-mass index. The kilogram, feet, inches and age fields each have a text watcher, and
 * these share fields such as Weight_kg, Height_feet, Height_Inches and mod_meter; the calculate
 * handler reads Weight_kg and mod_meter rather than parsing the weight and height again. The feet
 * and inches watchers detach each other while one of them writes, and the age watcher and the date
 * picker each write the other's field. The name, the rounded index and its category go to
 * ActivityBMIOutput as intent extras.
 */
package com.quaridor.fragment;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.quaridor.R;
import com.quaridor.bimagyan.ActivityBMIOutput;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BMICalcFrag extends Fragment {
    private SimpleDateFormat dateFormatter;
    DatePickerDialog datePickerDialog;
    EditText ed_name, ed_age, ed_dob, ed_weight_kg, ed_weight_pounds, ed_height_feet, ed_height_inches, ed_height_cms;
    /**
     * Uses US symbols so the decimal separator is always a dot, which Double.parseDouble needs
     * wherever a value is rounded by formatting it to 0.00 and parsing it back.
     */
    DecimalFormat form = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    String Name;
    Double BMI;
    double output_bmi;
    String weight_value;
    TextView Calculate_button;
    private String menu;
    private ActionBar actionBar;
    int cm_height;
    int Height_feet;
    int Height_Inches;
    /**
     * Height in metres rounded to two decimals. It stays 0 until a feet or inches edit computes
     * it, and the calculate handler refuses a result while it is 0.
     */
    double mod_meter = 0;
    Double meter;
    TextWatcher textWatcher_feet;
    TextWatcher textWatcher_height_inches, textWatcher_kg, textWatcher_pounds,textWatcher_cms, textWatcher_age;
    /**
     * Whole kilograms from the last parse of the kilogram field, used as the numerator of the
     * index. It is set to 0 when the text runs past three characters.
     */
    double mod_Weight_kg = 0, Weight_kg = 0;
    int Weight_pound;
    int Height_cms;

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_bmi_cal, container, false);
        menu="First";
        //Initialize EditText
        ed_name = view.findViewById(R.id.ed_name);
        ed_age = view.findViewById(R.id.age);
        ed_weight_kg = view.findViewById(R.id.ed_weight);
        ed_weight_pounds = view.findViewById(R.id.ed_weight_pound);
        ed_height_feet = view.findViewById(R.id.ed_height);
        ed_height_inches = view.findViewById(R.id.ed_height_inches);
        ed_height_cms = view.findViewById(R.id.ed_height_cms);

        //Initialize the textview
        Calculate_button = view.findViewById(R.id.butt_cal);
        ed_dob = view.findViewById(R.id.ed_date);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The dialog must be built here because the date field's click handler shows it, and that
        // handler does not create one.
        setDateTimeField();

        //Value Changed on Kg text box
        textWatcher_kg = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Pairs with afterTextChanged, so that any pounds watcher is off the pounds field
                // while this watcher writes to it.
                ed_weight_pounds.removeTextChangedListener(textWatcher_pounds);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String weight_kg = ed_weight_kg.getText().toString();
                // Blank kilograms blank the pounds field but leave Weight_kg at its last value;
                // the calculate handler still stops on the blank field.
                if (weight_kg.equalsIgnoreCase("")) {
                    ed_weight_pounds.setText("");
                } else if (!weight_kg.equalsIgnoreCase("") && ed_weight_kg != null) {

                    Log.e("Value in weightKg", "Value in weightKg:" + Weight_kg);
                    // Four or more characters, for example 1000, count as over 999. The weight
                    // drops to 0 and the pounds are cleared, so calculate rejects the entry until
                    // it is corrected.
                    if (ed_weight_kg.length() > 3) {

                        Weight_kg = 0;
                        Toast.makeText(getActivity(), "Weight should not be more than 999", Toast.LENGTH_SHORT).show();
                        ed_weight_pounds.setText("");

                    } else {
                        Weight_kg = Integer.parseInt(ed_weight_kg.getText().toString());
                        // A zero weight leaves the pounds field as it was.
                        if (Weight_kg > 0) {

                            // Divides by 0.454 kg per pound: 70 kg gives 154.18..., which is shown
                            // as 154.
                            Double weight_pounds = Weight_kg / 0.454;
                            Math.round(weight_pounds);
                            ed_weight_pounds.setText(String.valueOf(Math.round(weight_pounds)));
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // No pounds watcher is ever made, and a null one would break the next edit there.
                if (textWatcher_pounds != null) {
                    ed_weight_pounds.addTextChangedListener(textWatcher_pounds);
                }
            }
        };
        ed_weight_kg.addTextChangedListener(textWatcher_kg);

        //Textwatcher used for feet

        textWatcher_feet = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Detached so that clearing the inches field further down does not run the inches
                // watcher; afterTextChanged puts it back.
                ed_height_inches.removeTextChangedListener(textWatcher_height_inches);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Height_feet_check = ed_height_feet.getText().toString();
                if (Height_feet_check.equalsIgnoreCase("")) {
                    ed_height_cms.setText("");
                    Height_feet = 0;

                } else if (!Height_feet_check.equalsIgnoreCase("") && ed_height_feet != null) {
                    // Kept in a field because the inches watcher reads Height_feet instead of
                    // parsing the feet field again.
                    Height_feet = Integer.parseInt(ed_height_feet.getText().toString());

                    // Picks up any inches already typed so that the metres reflect both fields;
                    // blank inches count as 0.
                    if (ed_height_inches.getText().length() > 0) {
                        Height_Inches = Integer.parseInt(ed_height_inches.getText().toString());
                        Log.e("Value in Height_Inches", "Value in Height_Inches:" + Height_Inches);

                    } else {
                        Height_Inches = 0;
                    }
                    // Clearing the feet field below runs this same watcher again with empty text,
                    // which blanks the centimetres and sets Height_feet to 0.
                    if (Height_feet > 10) {

                        Toast.makeText(getActivity(), "Value inside feet should not be more than 10", Toast.LENGTH_SHORT).show();
                        ed_height_inches.setText("");
                        ed_height_cms.setText("");
                        ed_height_feet.setText("");

                    } else {

                        // Ten feet is the ceiling, so any inches are dropped: 10 ft gives 305 cm
                        // and 3.048 m, which is stored as 3.05.
                        if (Height_feet == 10) {
                            ed_height_inches.setText("");
                            Height_Inches = 0;
                            cm_height = (int) (Height_feet * 30.5);
                            Math.round(cm_height);
                            ed_height_cms.setText(String.valueOf(cm_height));

                            meter = (Height_feet * 0.3048) + (Height_Inches * 0.0254);
                            Log.e(" ", "value inmeter is:" + meter);

                            // Formatting to 0.00 and parsing back rounds to two decimals, so 5 ft
                            // 7 in, which is 1.7018 m, is kept as 1.7.
                            mod_meter = Double.parseDouble(String.valueOf(form.format(meter)));
                            Log.e("Feet_meter_conv_is", "Feet_meter_conv_is:" + mod_meter);

                        } else {

                            // The inches already entered count too, as they do for the metres.
                            cm_height = (int) ((Height_feet * 30.5) + (Height_Inches * 2.54));
                            Math.round(cm_height);
                            // For 5 ft 7 in, 152.5 + 17.78 = 170.28, and the int cast truncates
                            // this to 170.
                            ed_height_cms.setText(String.valueOf(cm_height));

                            meter = (Height_feet * 0.3048) + (Height_Inches * 0.0254);
                            Log.e(" ", "value inmeter is:" + meter);

                            mod_meter = Double.parseDouble(String.valueOf(form.format(meter)));
                            Log.e("Feet_meter_conv_is", "Feet_meter_conv_is:" + mod_meter);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removing before adding keeps the inches field from holding this watcher twice if
                // it is still attached.
                ed_height_inches.removeTextChangedListener(textWatcher_height_inches);
                ed_height_inches.addTextChangedListener(textWatcher_height_inches);
            }
        };
        ed_height_feet.addTextChangedListener(textWatcher_feet);


        ///Textwatcher used for Inches
        textWatcher_height_inches = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Mirrors the feet watcher: the feet watcher is off the feet field while this one
                // runs and is put back in afterTextChanged.
                ed_height_feet.removeTextChangedListener(textWatcher_feet);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Height_inches_check = ed_height_inches.getText().toString();
                // Blank inches count as 0. If feet are blank too, the centimetres show 0 and
                // mod_meter becomes 0, which calculate treats as a missing height.
                if (Height_inches_check.equalsIgnoreCase("")) {
                    Height_Inches = 0;
                    if (ed_height_feet.getText().toString().equalsIgnoreCase("")) {
                        Height_feet = 0;
                        cm_height = (int) (Height_feet * 30.5);
                        Math.round(cm_height);
                        ed_height_cms.setText(String.valueOf(cm_height));

                        meter = (Height_feet * 0.3048) + (Height_Inches * 0.0254);
                        Log.e(" ", "value inmeter is:" + meter);

                        mod_meter = Double.parseDouble(String.valueOf(form.format(meter)));
                        Log.e("Feet_meter_conv_is", "Feet_meter_conv_is:" + mod_meter);

                    } else {
                        // Feet are parsed again here. For 6 ft with blank inches this gives 183 cm
                        // and 1.8288 m, which is kept as 1.83.
                        Height_feet = Integer.parseInt(ed_height_feet.getText().toString());

                        cm_height = (int) (Height_feet * 30.5);
                        Math.round(cm_height);
                        ed_height_cms.setText(String.valueOf(cm_height));

                        meter = (Height_feet * 0.3048) + (Height_Inches * 0.0254);
                        Log.e(" ", "value inmeter is:" + meter);

                        mod_meter = Double.parseDouble(String.valueOf(form.format(meter)));
                        Log.e("Feet_meter_conv_is", "Feet_meter_conv_is:" + mod_meter);

                    }

                } else if (!Height_inches_check.equalsIgnoreCase("")) {
                    // In this branch the feet come from the shared Height_feet last set by the
                    // feet watcher, so 5 ft followed by 7 in gives 170 cm and 1.7 m.
                    Height_Inches = Integer.parseInt(ed_height_inches.getText().toString());
                    Log.e("Value in Height_Inches", "Value in Height_Inches:" + Height_Inches);
                    // Clearing the inches below runs this watcher again with empty text, which
                    // then rewrites the centimetres from the feet alone and replaces the blank
                    // written just before.
                    if (Height_Inches > 11) {

                        Toast.makeText(getActivity(), "Value in Inches should not be more than 11", Toast.LENGTH_SHORT).show();
                        ed_height_cms.setText("");
                        ed_height_inches.setText("");
                    } else {
                        cm_height = (int) ((Height_feet * 30.5) + (Height_Inches * 2.54));
                        Math.round(cm_height);
                        ed_height_cms.setText(String.valueOf(Math.round(cm_height)));

                        meter = (Height_feet * 0.3048) + (Height_Inches * 0.0254);
                        Log.e(" ", "value inmeter is:" + meter);

                        mod_meter = Double.parseDouble(String.valueOf(form.format(meter)));
                        Log.e("Feet_meter_conv_is", "Feet_meter_conv_is:" + mod_meter);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ed_height_feet.removeTextChangedListener(textWatcher_feet);
                ed_height_feet.addTextChangedListener(textWatcher_feet);
            }
        };
        ed_height_inches.addTextChangedListener(textWatcher_height_inches);



        //On enter the date can be set from Date set picker

        ed_dob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                datePickerDialog.show();
                // The maximum is set to the current time, so birth dates in the future cannot be
                // picked.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        });

        textWatcher_age = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the age clears the birth date first, and setDobFromAge then rebuilds
                // it from the age. So a picked date shows only because the picker writes the age
                // before the date.
                ed_dob.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key_age = ed_age.getText().toString();
                // A blank age only leaves the cleared date. An age over 100 shows a warning and
                // also leaves the date blank.
                if (!key_age.equalsIgnoreCase("")) {
                    if (Integer.parseInt(ed_age.getText().toString()) > 100) {
                        Toast.makeText(getActivity(), "Please Enter Valid Age (0-100)", Toast.LENGTH_SHORT).show();
                    } else {
                        setDobFromAge();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ed_age.addTextChangedListener(textWatcher_age);


        ed_weight_pounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only gives a hint when kilograms are blank; the kilogram watcher fills this
                // field.
                String load_weigkt_kg = ed_weight_kg.getText().toString();
                if (load_weigkt_kg.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please enter the values in Kgs" , Toast.LENGTH_SHORT).show();

                }
            }
        });


        ed_height_cms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String load_feet = ed_height_feet.getText().toString();
                String load_inches = ed_height_inches.getText().toString();
                // Warns when either the feet or the inches field is blank, since the centimetres
                // come from those two fields.
                if(load_feet.equalsIgnoreCase("") || load_inches.equalsIgnoreCase("")){
                    Toast.makeText(getActivity(), "Please enter the values in feet and inches", Toast.LENGTH_SHORT).show();
                }

            }
        });

        Calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //To get the value from EditText
                Name = ed_name.getText().toString();
                String load_dob = ed_dob.getText().toString();
                String load_weight_kg = ed_weight_kg.getText().toString();
                String load_weight_pounds = ed_weight_pounds.getText().toString();
                String load_height_feet = ed_height_feet.getText().toString();
                String load_age = ed_age.getText().toString();
                String load_calculated_cms = ed_height_cms.getText().toString();
                String load_height_inches = ed_height_inches.getText().toString();

                // Shows a message only for the first blank field in this order; a blank centimetre
                // field shows none.
                if (Name.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Enter Name", Toast.LENGTH_SHORT).show();

                } else if (load_dob.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Choose Date", Toast.LENGTH_SHORT).show();
                    // Clearing the age also runs the age watcher, which empties the date field
                    // again.
                    ed_age.setText("");

                } else if (load_age.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Enter Age", Toast.LENGTH_SHORT).show();
                }  else if (load_weight_kg.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Enter Weight in Kg", Toast.LENGTH_SHORT).show();

                } else if (load_height_feet.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Enter Height in Feet", Toast.LENGTH_SHORT).show();

                } else if (load_height_inches.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Enter Height in Inches", Toast.LENGTH_SHORT).show();

                } else if (load_calculated_cms.equalsIgnoreCase("")) {

                }

                // All seven fields must be filled, including the derived centimetres, before
                // anything is computed.
                if (!Name.equalsIgnoreCase("") && !load_dob.equalsIgnoreCase("") && !load_age.equalsIgnoreCase("") && !load_weight_kg.equalsIgnoreCase("") && !load_height_feet.equalsIgnoreCase("") && !load_height_inches.equalsIgnoreCase("") && !load_calculated_cms.equalsIgnoreCase("")) {


                    // Without a positive weight and height, no result is shown.
                    if (Weight_kg > 0 && mod_meter > 0) {

                        //To Calculate BMI
                        BMI = Weight_kg / (mod_meter * mod_meter);
                        Log.e("value inside BMI", "value inside BMI:" + BMI);
                        // Rounded to two decimals: 70 kg over 1.70 m squared is 70 / 2.89 =
                        // 24.2214, which gives 24.22.
                        output_bmi = Double.parseDouble(String.valueOf(form.format(BMI)));
                        Log.e("BMI is", "fdf BMI is:" + output_bmi);
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Valid Weight and Height", Toast.LENGTH_SHORT).show();
                        return;
                    }
                //Check the BMI Value Returns the Accurate Weight Category
                    if (output_bmi < 18.5) {

                        // The six bands are tested on the rounded value: below 18.5, 18.5 up to
                        // 25, 25 up to 30, 30 up to 35, 35 up to 40, and 40 or more. A value of
                        // 24.22 lands in Normal Weight.
                        weight_value = "Under Weight";

                    } else if (output_bmi >= 18.5 && output_bmi < 25) {

                        weight_value = "Normal Weight";

                    } else if (output_bmi >= 25 && output_bmi < 30) {

                        weight_value = "Over Weight";

                    } else if (output_bmi >= 30 && output_bmi < 35) {

                        weight_value = "Obese";

                    } else if (output_bmi >= 35 && output_bmi < 40) {

                        weight_value = "Morbidly Obese";

                    } else if (output_bmi >= 40) {

                        weight_value = "Extremely Obese";

                    }


                    // The output screen receives the name, the rounded index as a double and the
                    // category text under these three keys.
                    Intent in = new Intent(getActivity(), ActivityBMIOutput.class);
                    in.putExtra("Key_name", Name);
                    in.putExtra("key_bmi", output_bmi);
                    in.putExtra("key_wight_value", weight_value);
                    startActivity(in);

                }


            }

        });


        return view;
    }




    /**
     * Builds the birth-date picker without showing it, starting on today's date; the date field's
     * click handler shows it.
     */
    private void setDateTimeField() {

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, monthOfYear, dayOfMonth);
                String file_date = dateFormatter.format(selectedDate.getTime());

                //To Set Age to the Edittext
                Calendar currentDate = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String current_date = sdf.format(currentDate.getTime());
                Calendar dob = selectedDate;
                Calendar today = currentDate;
                // Age is the difference in calendar years, less one when the birthday has not yet
                // come this year.
                int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                // For example, with today in the sixth month, a birth in the eighth month and 30
                // calendar years between them, the age is 29.
                if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                    age--;
                }
                // Must come before the date is written, because setting the age runs the age
                // watcher, which empties the date field.
                ed_age.setText(String.valueOf(age));

                //To Set Value in Edittext
                ed_dob.setText(dateFormatter.format(selectedDate.getTime()));


            }


        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }


    //Set Date from Age

    public void setDobFromAge() {
        // Expects the age text to parse as an integer; the age watcher calls this only for
        // non-blank ages up to 100.
        int age = Integer.parseInt(ed_age.getText().toString());
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String current_date = sdf.format(currentDate.getTime());
        // The date keeps today's day and month and moves only the year back by the age.
        int year = currentDate.get(Calendar.YEAR) - age;

        String month = "";
        String day = "";
        // Calendar months count from 0, hence the +1. Single-digit months and days get a leading
        // zero to match dd-MM-yyyy, so month index 2 becomes 03.
        if (String.valueOf(currentDate.get(Calendar.MONTH) + 1).length() == 1) {
            month = "0" + String.valueOf(currentDate.get(Calendar.MONTH) + 1);
        } else {
            month = String.valueOf(currentDate.get(Calendar.MONTH) + 1);
        }

        if (String.valueOf(currentDate.get(Calendar.DAY_OF_MONTH)).length() == 1) {
            day = "0" + String.valueOf(currentDate.get(Calendar.DAY_OF_MONTH));

        } else {
            day = String.valueOf(currentDate.get(Calendar.DAY_OF_MONTH));
        }
        ed_dob.setText(String.valueOf(day + "-" + month + "-" + year));

    }

    public void check_validation() {
        // Both fields must hold integers, or Integer.parseInt throws NumberFormatException. Feet
        // over 10 clears the feet and skips the inches check; otherwise inches over 11 clears the
        // inches.
        int inches = Integer.parseInt(ed_height_inches.getText().toString());
        int feet = Integer.parseInt(ed_height_feet.getText().toString());
        if (feet > 10) {

            Toast.makeText(getActivity(), "value inside feet should not be more than 10", Toast.LENGTH_SHORT).show();
            ed_height_feet.setText("");
        } else {
            if (inches > 11) {

                Toast.makeText(getActivity(), "value inside inches should not be more than 11", Toast.LENGTH_SHORT).show();
                ed_height_inches.setText("");
            }
        }
    }
}
