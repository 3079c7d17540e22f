package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Pager adapter with 2 pages, creating a new fragment for each page

class TwoPageAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    TwoPageAdapter(FragmentManager fm){ //Constructor only needs the fragment manager to call the super constructor
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built per call. The case count must match getCount, or a page gets
        // null.
        Fragment fragment = null; //The fragment that we will set to the one matching by the index of the viewpage
        switch(position){
            case 0: fragment = new ArcProgressFragment(); break;
            case 1: fragment = new ExerciseArcProgressFragment(); break;
        }
        return fragment; //Return our new fragment
    }

    /**
     * POSITION_NONE makes every refresh rebuild both pages with new fragments.
     */
    @Override
    public int getItemPosition(Object object) { //Always reports the page as changed
        return POSITION_NONE;
    }

    @Override
    public int getCount() { //2 pages and fragments
        return 2;
    }
}
