package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Pager adapter with 2 pages, creating a new fragment for each page

class IntroPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    IntroPagerAdapter(FragmentManager fm){ //Constructor only needs the fragment manager to call the super constructor
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call. getCount must stay equal to the number of cases,
        // or a position returns null.
        Fragment fragment = null; //The fragment that we will set to be the one matching by the index of the viewpage
        switch(position){ //Switch between indexes
            case 0: fragment = new EatenFoodFragment(); break; //First page
            case 1: fragment = new ExercisesAddedFragment(); break; //Second page
        }
        return fragment; //Return our new fragment
    }

    /**
     * POSITION_NONE makes the pager rebuild both pages on notifyDataSetChanged, creating new
     * fragments.
     */
    @Override
    public int getItemPosition(Object object) { //Always reports the page as changed
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 2; //Use 2 fragments and return this
    }
}
