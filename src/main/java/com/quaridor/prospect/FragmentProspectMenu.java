/*
 * Builds the prospect module's menu screen. It colours the action bar, wires four buttons and
 * shows the date of the last recorded backup. Each button writes its choice into the static
 * ProspectFragment.prospMenu and finishes the host activity. prospMenu is reset to "first"
 * whenever the view is created, so the value left behind names the button pressed, or stays
 * "first" if none was.
 */
package com.quaridor.prospect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quaridor.R;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

public class FragmentProspectMenu extends Fragment implements View.OnClickListener{
	private ActionBar actionBar;
	private MyDataBase pmsdb;
	private SQLiteDatabase mDb;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reset so that a value left by an earlier visit is not taken as a new choice.
		ProspectFragment.prospMenu = "first";

		View rootView = inflater.inflate(R.layout.pmsentry, container,false);
		actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		pmsdb = new MyDataBase(getActivity());
		pmsdb.open();

		Typeface custom_font = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/robotoregular.ttf");
		// The host activity's theme may have no action bar, in which case styling is skipped.
		if (actionBar != null) {
			actionBar.setTitle(R.string.prospect_name);
			actionBar.setBackgroundDrawable(new ColorDrawable(this
					.getResources().getColor(R.color.prospect_green)));
		}

		// Each button is checked for null, so a layout that omits one still inflates and wires the
		// others.
		Button pmsList = rootView.findViewById(R.id.pms_List);
		if (pmsList != null) {
			pmsList.setTypeface(custom_font);
			pmsList.setOnClickListener(this);
		}
		Button btnStatus = rootView.findViewById(R.id.pms_Status);
		if (btnStatus != null) {
			btnStatus.setTypeface(custom_font);
			btnStatus.setOnClickListener(this);
		}

		Button btnActivity = rootView.findViewById(R.id.pms_Activity);
		if (btnActivity != null) {
			btnActivity.setTypeface(custom_font);
			btnActivity.setOnClickListener(this);
		}

		Button btnBackup = rootView.findViewById(R.id.pms_Backup);
		if (btnBackup != null) {
			btnBackup.setTypeface(custom_font);
			btnBackup.setOnClickListener(this);
		}


		pmsdb.ReadData();
		pmsdb.open();
		// The database file is opened directly by name for a raw query, separately from the pmsdb
		// helper, and is closed again below once the cursor is done.
		mDb = getActivity().openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE,
				null);
		// Only the first row's CDate is shown, even if the backup table holds several rows.
		Cursor mCursor = mDb.rawQuery(
				"select * from ProspectDataBackup", null);
		// Show the last backup date when one is recorded, otherwise hide the message
		if (mCursor != null && mCursor.getCount() > 0) {
			mCursor.moveToFirst();
			Button btn = rootView.findViewById(R.id.refer_bottomMsg);
			btn.setText("Last Backup Updated on: " + mCursor.getString(mCursor.getColumnIndex("CDate")));
			// An alpha of 75 out of 255 leaves the message background mostly transparent.
			btn.getBackground().setAlpha(75);
			btn.setVisibility(View.VISIBLE);
		} else {
			// With no backup row the message is removed from the layout, not just hidden, so it
			// takes no space.
			Button btn = rootView.findViewById(R.id.refer_bottomMsg);
			btn.setVisibility(View.GONE);
		}
		// The cursor is closed before the database it reads from.
		if (mCursor != null) {
			mCursor.close();
		}
		mDb.close();

		FontChange.setfont(getActivity(), rootView, "fonts/robotoregular.ttf");
			return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			// Ids not listed here are ignored. Every handled case sets prospMenu before finish(),
			// so the value is already in place when the activity ends.
			switch (v.getId()) {
			case R.id.pms_List:
				ProspectFragment.prospMenu = "List";
				getActivity().finish();
				break;
			case R.id.pms_Status:
				ProspectFragment.prospMenu = "Data";
				getActivity().finish();
				break;
			case R.id.pms_Activity:
				ProspectFragment.prospMenu = "Activity";
				getActivity().finish();
				break;
			case R.id.pms_Backup:
				ProspectFragment.prospMenu = "Backup";
				getActivity().finish();
				break;
			}
		}
	}

}
