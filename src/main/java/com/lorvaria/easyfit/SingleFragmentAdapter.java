package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Pager adapter with a single page that shows the fragment given to the constructor

class SingleFragmentAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private Fragment fragment; //The fragment shown on the only page

    SingleFragmentAdapter(FragmentManager fm, Fragment fragmentIn){
        super(fm); //Same as always we call the superclass' constructor
        fragment = fragmentIn; //Then we copy over the fragment to use
    }

    @Override
    public Fragment getItem(int position) {
        // The local variable shadows the field, hence this.fragment. Every call returns the same
        // instance passed to the constructor.
        Fragment fragment = null; //Only the first page has a fragment
        switch(position){
            case 0: fragment = this.fragment; break;
        }
        return fragment; //Return the fragment of this class
    }

    /**
     * POSITION_NONE makes the pager re-add the page on notifyDataSetChanged, using the same
     * fragment instance.
     */
    @Override
    public int getItemPosition(Object object) { //Always reports the page as changed
        return POSITION_NONE;
    }

    @Override
    public int getCount() { //We only want to use 1 page in this viewpager
        return 1;
    }
}
