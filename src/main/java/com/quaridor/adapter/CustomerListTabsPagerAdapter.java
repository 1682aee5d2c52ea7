/*
 * Supplies the two prospect list fragments to a view pager by position.
 */
package com.quaridor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaridor.prospect.FragmentExistCustomerList;
import com.quaridor.prospect.FragmentNewCustomerList;

/**
 * Pages of ProspectClientList, in the order of its tabs: "New" and "Existing" prospects.
 */
public class CustomerListTabsPagerAdapter extends FragmentPagerAdapter {

    public CustomerListTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // FragmentPagerAdapter asks for a page only when its manager holds none for that position,
        // so each case builds a new one.
        switch (index) {
            case 0:
                return new FragmentNewCustomerList();
            case 1:
                return new FragmentExistCustomerList();
        }
        // Reached only for positions beyond getCount's 2, which the pager does not request.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
