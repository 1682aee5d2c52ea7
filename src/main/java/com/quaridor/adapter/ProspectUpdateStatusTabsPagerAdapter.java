/*
 * Supplies the three prospect activity list fragments to ProspectStatusActivity's pager by
 * position.
 */
package com.quaridor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaridor.prospect.FragmentProspectAllActivityList;
import com.quaridor.prospect.FragmentProspectCompleteList;
import com.quaridor.prospect.FragmentProspectPendingList;

/**
 * Pages of ProspectStatusActivity, in the order of its tabs: "Activity List", "Pending Activity"
 * and "Updated Activity".
 */
public class ProspectUpdateStatusTabsPagerAdapter extends FragmentPagerAdapter {

    public ProspectUpdateStatusTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // A fragment is built only when the pager's FragmentManager has none for that position;
        // later visits reuse it.
        switch (index) {
            case 0:
                return new FragmentProspectAllActivityList();
            case 1:
                return new FragmentProspectPendingList();
            case 2:
                return new FragmentProspectCompleteList();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases above, or the pager asks for a page that getItem
        // answers with null.
        return 3;
    }
}
