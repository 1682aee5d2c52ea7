/*
 * Shows the activity history of one prospect, whose id arrives in the "proID" intent extra.
 * onCreate styles the action bar, finds the list and count views and binds an adapter over the
 * still-empty item list. Each onResume then calls loadActivity, which opens the database, reads
 * the history for that id, binds a new adapter over the result and shows the row count.
 */
package com.quaridor.prospect;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.adapter.CustomProspectActivityHistoryList;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class ProspectActivityHistoryReport extends AppCompatActivity
{
	private ActionBar actionBar;
	private MyDataBase mdbProspect;
	private String mproId;
	ListView listv;
	TextView prospectId,txtCount;
	private CustomProspectActivityHistoryList customProspectAdapter;
	String mId;
	public static String menu;
	public static String fMenu;
	private ArrayList<Item> mItem = new ArrayList<Item>();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prospect_activity_list);
		
		// The support action bar can be null under a theme without one, so its styling is guarded.
		actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
					R.color.color_FirstScreen)));
		}	
		
		// A missing extra leaves mproId null, and that null is later passed to the history query
		// unchanged.
		if(getIntent().getStringExtra("proID") != null)
		{
			mproId = getIntent().getStringExtra("proID").toString();
		}
		
		mdbProspect = new MyDataBase(this);
		listv=findViewById(R.id.prospect_list);
		txtCount=findViewById(R.id.txtCount);
		listv.setDivider(new ColorDrawable(getResources().getColor(R.color.color_Circular)));
		listv.setDividerHeight(3);
		// Binding an adapter over the empty list here gives the list an adapter before onResume
		// loads any data.
		customProspectAdapter=new CustomProspectActivityHistoryList(this, R.layout.pms_activitylist_history_row,mItem);
		listv.setAdapter(customProspectAdapter);
		FontChange.setfont(this, findViewById(android.R.id.content),"fonts/robotoregular.ttf");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloading on every resume refreshes the history whenever this screen comes back to the
		// front.
		loadActivity();
	}
	
	private void loadActivity()
	{
		mdbProspect.open();
		// The query returns a new list that replaces mItem, so a fresh adapter is built over it
		// rather than notifying the old one.
		mItem.clear();
		listv.setAdapter(null);
		listv.setDivider(new ColorDrawable(getResources().getColor(R.color.color_FirstScreen)));
		listv.setDividerHeight(3);
		mItem= mdbProspect.readProspectActivityHistory(mproId);
	    customProspectAdapter=new CustomProspectActivityHistoryList(this, R.layout.pms_activitylist_history_row,mItem);
	    listv.setAdapter(customProspectAdapter);
	    // For example, five history rows from the query show "5 Records".
	    txtCount.setText(mItem.size()+" Records");
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public void finish()
	{
		super.finish(); 
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back goes straight to finish instead of the default back handling.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
	}
}
