/*
 * Collects the current savings amount for the children future calculator, stores it through
 * SharedPrefs, then opens ChildrenFutureResultActivity. The toolbar's save and share icons are
 * hidden. The toolbar back icon and the back button both return through onBackPressed.
 */
package com.quaridor.fragment.children_future_calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quaridor.R;

public class SavingActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView ic_back,ic_save,ic_share_image;

    SharedPrefs prefs;
    EditText edt_saving;
    Button btn_next,btn_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saving);
        // The preferences singleton must be obtained here, before any click can call setSaving on
        // it.
        prefs = SharedPrefs.getInstance(this);
        toolbar = findViewById(R.id.toolbar_top);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Current Saving");
        edt_saving=findViewById(R.id.edt_saving);
        btn_next=findViewById(R.id.btn_next);
        btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ic_back = toolbar.findViewById(R.id.ic_back);
        ic_save = toolbar.findViewById(R.id.ic_save);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ic_share_image = toolbar.findViewById(R.id.ic_share_image);
        // Hiding these two icons leaves only the back arrow active on this screen's toolbar.
        ic_save.setVisibility(View.GONE);
        ic_share_image.setVisibility(View.GONE);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is refused. The user gets a long toast, and focus
                // returns to the field so they can type straight away.
                if(edt_saving.getText().toString().equals("")){
                    Toast.makeText(SavingActivity.this, "Enter your savings.", Toast.LENGTH_LONG).show();
                    edt_saving.requestFocus();
                }
                else {
                    // The value is kept as trimmed text, not as a number. setSaving commits it
                    // synchronously, so it is already written when the next screen starts.
                    prefs.setSaving(edt_saving.getText().toString().trim());

                    Intent intent = new Intent(SavingActivity.this, ChildrenFutureResultActivity.class);
                    startActivity(intent);

                }
            }
        });


    }
}
