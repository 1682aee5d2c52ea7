/*
 * Start-up fragment that inflates the start-up layout and styles the host's support action bar.
 * Its BimaGyan button opens FirstPageActivity with a slide animation, forwarding a marker extra
 * chosen from the host's own intent, then finishes the host. A private routine computes rDays, the
 * whole days from today to a fixed expiry date, and logs it.
 */
package com.quaridor.bimagyan;

import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StartUpFragment extends Fragment {
    private static final int DIALOG_REALLY_EXIT_ID = 0;
    private ActionBar actionBar;
    private long rDays;
    private Calendar cal, edate = null;
    private SimpleDateFormat dateFormatter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.startup_screen, container, false);

        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.app_name);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_defaultColor)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }


        final Button button = rootView.findViewById(R.id.btnBimaGyan);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        FirstPageActivity.class);
                // A host intent without a "First" extra forwards "First_Notification" = "View";
                // one that has it forwards "First" = "First" instead.
                if (getActivity().getIntent().getStringExtra("First") == null) {
                    intent.putExtra("First_Notification", "View");
                } else {
                    intent.putExtra("First", "First");
                }

                // The enter and exit animations travel as an options bundle, so the transition
                // applies only to this one startActivity call.
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left,
                        R.anim.slide_out_left).toBundle();

                getActivity().startActivity(intent, bndlanimation);
                // Finishing the host keeps Back in FirstPageActivity from returning to this
                // start-up screen.
                getActivity().finish();
            }
        });

        final Button button_BimaCare = rootView.findViewById(R.id.btnBimaCare);

        button_BimaCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        return rootView;
    }

    private void blockApp18Oct() {

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        /*Expired Date*/
        cal = Calendar.getInstance();
        // Only year, month and day are replaced, so the expiry calendar keeps the current time of
        // day from getInstance.
        cal.set(Calendar.YEAR, 2016);
        // Month is 0 based, so 9 is October
        cal.set(Calendar.MONTH, 9);
        cal.set(Calendar.DAY_OF_MONTH, 18);

        /*Today's Date*/
        final Date date = new Date();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(date);

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy");

        // Formatting to dd-MM-yyyy and parsing back drops the time, leaving today at midnight. The
        // difference is therefore whole days plus the current time of day.
        String dated = dateFormatter.format(startCal.getTime());
        try {
            startCal.setTime(dateFormatter.parse(dated));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Calculating Expire date with todays date
        long timeDiff = cal.getTimeInMillis() - startCal.getTimeInMillis();
        // toDays truncates toward zero. Two days ahead at 14:00 gives 62 hours, which becomes 2
        // days. Once the date has passed, -2 days plus 14 hours gives -34 hours, which becomes -1
        // day.
        rDays = TimeUnit.MILLISECONDS.toDays(timeDiff);

        // Logged at error level, so the values show under the default log filter.
        Log.e("Calendar Date :", String.valueOf(dateFormatter.format(startCal.getTime())));
        Log.e("Calendar Date :", String.valueOf(startCal.getTimeInMillis()));
        Log.e("Renewal Days :", String.valueOf(rDays));


    }
}
