/*
 * Supplies ProspectFragment's two pages, the prospect menu and the prospect management reports, to
 * its pager by position.
 */
package com.quaridor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaridor.prospect.FragmentProspectMenu;
import com.quaridor.prospect.ProspectManagement;

/**
 * Pages of ProspectFragment, in the order of its tabs: "Data Entry" and "Reports".
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // Indexes 0 and 1 map to the tabs in order; any other index returns null, which getCount's
        // 2 keeps from being asked.
        switch (index) {
            case 0:
                return new FragmentProspectMenu();
            case 1:
                return new ProspectManagement();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
