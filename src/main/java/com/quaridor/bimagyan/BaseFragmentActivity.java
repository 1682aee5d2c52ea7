/*
 * Base activity with two helpers for placing framework fragments into a container. addFragment
 * adds one with no back-stack entry. replaceFragment swaps the container's content and records an
 * entry, so Back restores the previous fragment.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.Fragment;

import com.quaridor.apiinterface.CalcInterface;

public abstract class BaseFragmentActivity extends Activity {

	protected void addFragment(int layout, Fragment fragment, CalcInterface listener) 
	{
		getFragmentManager().beginTransaction().add(layout, fragment).disallowAddToBackStack().commit();
	}

	protected void replaceFragment(int layout, Fragment fragment) 
	{
		getFragmentManager().beginTransaction().replace(layout, fragment).addToBackStack(null).commit();
	}
}
