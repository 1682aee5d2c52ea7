/*
 * Presents three cards that each open another screen with a slide animation. The Festivals and
 * Special Days cards both start EventNotificationSubChangeActivity with the Greetings parent id,
 * their own sub-menu id and a label. The birthday card starts Birthday_Notification with no
 * extras. The window is made fullscreen, and the action bar's up button is routed to
 * onBackPressed.
 */
package com.quaridor.bimagyan;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quaridor.R;
import com.quaridor.utils.Constant;

public class EventNotification extends AppCompatActivity {

    CardView Festivals, Special_Days, birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature must come before setContentView. Android rejects feature
        // requests once content is set.
        setContentView(R.layout.activity_event_notification);
        Festivals =  findViewById(R.id.Festivals);
        Special_Days =  findViewById(R.id.Special_Days);
        birthday =  findViewById(R.id.birthday);
        Window window = getWindow();
        // Because the flags and mask are equal, only the FLAG_FULLSCREEN bit is changed.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Festivals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The Intent is built on the application context, and the options bundle passed to
                // startActivity supplies the slide-in and slide-out transitions.
                Intent intent = new Intent(getApplicationContext(), EventNotificationSubChangeActivity.class);
                Bundle bundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                // The ids are put in as strings via String.valueOf, so the target screen must read
                // them as string extras; fromSection is a display label, for example "Special
                // Days" with a space.
                intent.putExtra("strParentID", String.valueOf(Constant.Greetings_ID));
                intent.putExtra("strSubMenuID", String.valueOf(Constant.Festivals_ID));
                intent.putExtra("fromSection", "Festivals");
                startActivity(intent, bundle);
            }
        });

        Special_Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getApplicationContext(), EventNotificationSubChangeActivity.class);
                Bundle bundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                intent.putExtra("strParentID", String.valueOf(Constant.Greetings_ID));
                intent.putExtra("strSubMenuID", String.valueOf(Constant.Special_Days_ID));
                intent.putExtra("fromSection", "Special Days");
                startActivity(intent, bundle);
            }
        });

        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the other two cards, no extras are passed to this screen.
                Intent intent = new Intent(getApplicationContext(), Birthday_Notification.class);
                Bundle bundle = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                        R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                startActivity(intent, bundle);



            }
        });

            //Displaying action bar back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Checking the item by id
        switch (item.getItemId()) {
            // android.R.id.home is the id the up button sends; returning true marks the event as
            // handled, and any other item falls through to the superclass.
            case android.R.id.home:
                //Handling the back button event
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
