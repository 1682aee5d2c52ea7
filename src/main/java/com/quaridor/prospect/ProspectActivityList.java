/*
 * Lists prospects from the local database, filtered by the search box text, and picks the screen
 * to open when leaving. ReadProspect runs on every resume and on each search button click; it
 * swaps in a new adapter over the query result and shows the count. The public static proAction
 * and the fields declared with it form shared state that other classes can set. finish() reads
 * that state to open ProspectFragment, ProspectActivity or Prospect_Data with a slide animation,
 * then resets proAction to "Close".
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.quaridor.R;
import com.quaridor.adapter.CustomProspectActivityAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import java.util.ArrayList;

public class ProspectActivityList extends AppCompatActivity implements View.OnClickListener
{
	private ActionBar actionBar;
	private String menu;
	/**
	 * proAction chooses the screen finish() opens; the other fields carry the extras for that
	 * screen, and being public static they outlive any one instance.
	 */
	public static String proAction="Close",proAName,proMobile,proAID,proAgentClient;
	public static String proButton;
	private MyDataBase mdbProspect;
	AppCompatImageView btn_Search;
	ListView listv;
	TextView prospectId,txtCount;
	EditText txt_Search;
	SimpleAdapter sda;
	CustomProspectActivityAdapter customProspectAdapter;

	private ArrayList<Item> mItem = new ArrayList<Item>();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_prospect_list);

		mdbProspect = new MyDataBase(this);
		actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
					R.color.prospect_green)));
		}	
		txtCount=findViewById(R.id.txtCount);
		txt_Search = findViewById(R.id.txt_Search);
		btn_Search=findViewById(R.id.btn_Search);
		listv= findViewById(R.id.prospect_list);
		listv.setDividerHeight(3);
		// Resetting on create keeps a value left over from an earlier visit from redirecting this
		// screen's finish.
		proAction = "Close";
		if (btn_Search != null)
		{
			btn_Search.setOnClickListener(this);
		}
		// The soft keyboard stays hidden on entry even though the screen has a search box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		FontChange.setfont(this, findViewById(android.R.id.content),"fonts/robotoregular.ttf");
        Util.statusBarColor(this,R.color.prospect_green);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		ReadProspect();
	}

	public void ReadProspect()
	{
		mdbProspect.open();
		mItem.clear();
		listv.setAdapter(null);
		// The search box text is read on every call, so clicking search re-runs the query with
		// whatever is typed now.
		mItem = mdbProspect.readProspectMaster(txt_Search.getText().toString());
		customProspectAdapter=new CustomProspectActivityAdapter(this,R.layout.prospect_activity_row,mItem);
		listv.setAdapter(customProspectAdapter);	
		txtCount.setText(mItem.size()+" Records");
		listv.setDivider(new ColorDrawable(getResources().getColor(R.color.color_FirstScreen)));
		listv.setDividerHeight(3);
	}

	@Override
	public void onClick(View v)
	{
		if (v != null)
		{
			switch (v.getId())
			{
			case R.id.btn_Search:
				ReadProspect();
				break;
			
			default:
				break;
			}
		}
	}
	
	// Opens the screen selected by proAction before closing this one
	@Override
	public void finish()
	{
		Intent intent = null;
		// These are separate case-insensitive checks, so "activity" or "CLOSE" match as well.
		if(proAction.equalsIgnoreCase("Close"))
		{
			intent=new Intent(ProspectActivityList.this,ProspectFragment.class);
		}
		
		if(proAction.equalsIgnoreCase("Activity"))
		{
			intent=new Intent(ProspectActivityList.this,ProspectActivity.class);
			// The prospect extras are added only when both id and name are set; mobile and
			// agent-client are sent without their own check.
			if(proAID != null && proAName != null)
			{
				intent.putExtra("pID", proAID);
				intent.putExtra("PName", proAName);
				intent.putExtra("PMobile", proMobile);
				intent.putExtra("PAgentClient", proAgentClient);
			}
		}
		
		if(proAction.equalsIgnoreCase("EditPro"))
		{
			intent=new Intent(ProspectActivityList.this,Prospect_Data.class);
			// The edit screen gets the id and proButton whether or not they are null.
			intent.putExtra("pID", proAID);
			intent.putExtra("pButton", proButton);
		}
		
		try
		{
			// If startActivity throws, the exception is swallowed and neither super.finish nor the
			// reset runs, so this screen stays open.
			startActivity(intent, ActivityOptions.makeCustomAnimation(this,R.anim.slide_in_left, R.anim.slide_out_left).toBundle());
			super.finish();
			// Resetting after leaving makes the next finish return to ProspectFragment unless
			// something sets a new action.
			proAction="Close";
		}
		catch (Exception e)
		{
			
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// Up navigation goes through the overridden finish, so it also follows proAction.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		// Forcing "Close" makes back always lead to ProspectFragment, whatever action was pending.
		proAction="Close";
		finish();
	}
}
