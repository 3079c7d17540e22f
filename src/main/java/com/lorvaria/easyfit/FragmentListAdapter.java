package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

//Pager adapter that shows the fragments of a given list, one per page

class FragmentListAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * The constructor replaces this empty list with the caller's own list, so later changes to
     * that list show up in getCount.
     */
    private List<Fragment> fragments = new ArrayList<>(); //fragments to be presented, we need the specific fragment based on the position

    //Constructor that takes the fragment manager which is used and a list of fragments
    FragmentListAdapter(FragmentManager fm, List<Fragment> fragments){
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position n returns list element n for 0 to 2, so the list must be at least that long or
        // get throws.
        Fragment fragment = null; //The fragment that we will set to the one matching by the list of fragments
        switch(position){
            case 0: fragment = fragments.get(0); break; //Check if it is the first page
            case 1: fragment = fragments.get(1); break; //Or second page
            case 2: fragment = fragments.get(2); break; //Or third page
        }
        return fragment; //Return the matching fragment
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) { //Always reports the page as changed
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size(); //Return the list size of the fragments
    }
}
