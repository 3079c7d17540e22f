package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Pager adapter with 8 pages, creating a new fragment for each page

class CategoryPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    CategoryPagerAdapter(FragmentManager fm){ //Constructor only needs the fragment manager to call the super constructor
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The case order sets the page order of the settings pages. getCount must stay equal to
        // the number of cases, or a position returns null.
        Fragment fragment = null; //The fragment that we will set so it is the one matching by the index of the ViewPager
        switch(position){ //These are the 8 pages
            case 0: fragment = new EstimateCaloriesFragment(); break;
            case 1: fragment = new UnitSystemFragment(); break;
            case 2: fragment = new SexSettingsFragment(); break;
            case 3: fragment = new WeightSettingsFragment(); break;
            case 4: fragment = new AgeSettingsFragment(); break;
            case 5: fragment = new HeightSettingsFragment(); break;
            case 6: fragment = new ActivityLevelFragment(); break;
            case 7: fragment = new GoalFragment(); break;
        }
        return fragment; //Return our new fragment
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild all eight pages with fresh fragments.
     */
    @Override
    public int getItemPosition(Object object) { //Always reports the page as changed
        return POSITION_NONE;
    }

    @Override
    public int getCount() { //8 pages and fragments
        return 8;
    }
}
