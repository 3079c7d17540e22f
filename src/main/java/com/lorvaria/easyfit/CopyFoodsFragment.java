package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import yuka.compteur.calories.R;

/**
 * Collects food items into MainActivity.foodsSelectedToCopy and copies them to a day relative to
 * ArcProgressFragment.currentDate, or to a date chosen through the activity.
 */
public class CopyFoodsFragment extends Fragment implements View.OnClickListener, CopyFoodListener {

    private MainActivity activity;
    private RecyclerView addedList;
    private RecyclerView foodList;
    private String modifiedFood;
    private int year,month,day;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The food passed in under modifiedfoodItem seeds the copy list in onViewCreated. Without
        // arguments, modifiedFood stays null.
        Bundle args = getArguments();
        if (args != null) {
            modifiedFood = args.getString("modifiedfoodItem");
        }
        return inflater.inflate(R.layout.copy_foods, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        foodList = (RecyclerView) view.findViewById(R.id.recView_foodList);
        addedList = (RecyclerView) view.findViewById(R.id.recView_addedList);

        FloatingActionButton copyXDays = (FloatingActionButton) view.findViewById(R.id.copyXDay);
        FloatingActionButton copyToDayBeforeYesterday = (FloatingActionButton) view.findViewById(R.id.copyToDayBeforeYesterday);
        FloatingActionButton copyToYesterday = (FloatingActionButton) view.findViewById(R.id.copyToYesterday);
        FloatingActionButton copyToTomorrow = (FloatingActionButton) view.findViewById(R.id.copyToTomorrow);
        FloatingActionButton copyToDayAfterTomorrow = (FloatingActionButton) view.findViewById(R.id.copyToDayAfterTomorrow);
        FloatingActionButton copyToday = (FloatingActionButton) view.findViewById(R.id.copyToday);

        copyXDays.setOnClickListener(this);
        copyToDayBeforeYesterday.setOnClickListener(this);
        copyToYesterday.setOnClickListener(this);
        copyToTomorrow.setOnClickListener(this);
        copyToDayAfterTomorrow.setOnClickListener(this);
        copyToday.setOnClickListener(this);

        // create Arraylist for copy foods
        MainActivity.foodsSelectedToCopy = new ArrayList<>();
        setupFoodList();
        addToCopyList(modifiedFood);
        setupAddedList();

    }

    @Override
    public void onClick(View v) {
        // currentDate splits as year_month_day with a 1-based month. The parsed parts go into the
        // year, month and day fields, which the move methods shift in place before copyFoodsToDate
        // receives them.
        String dateFields[];
        switch (v.getId()) {
            case R.id.copyXDay:
                activity.chooseCopyDate();
                break;
            case R.id.copyToDayBeforeYesterday: //copy to the day before yesterday
                //set day, month year
                dateFields = ArcProgressFragment.currentDate.split("_");
                day = Integer.valueOf(dateFields[2]);
                month = Integer.valueOf(dateFields[1]);
                year = Integer.valueOf(dateFields[0]);
                moveBackTwoDays();
                activity.copyFoodsToDate(year,month,day);
                break;
            case R.id.copyToYesterday: //copy to yesterday
                //set day, month year
                dateFields = ArcProgressFragment.currentDate.split("_");
                day = Integer.valueOf(dateFields[2]);
                month = Integer.valueOf(dateFields[1]);
                year = Integer.valueOf(dateFields[0]);
                moveBackOneDay();
                activity.copyFoodsToDate(year,month,day);
                break;
            case R.id.copyToTomorrow: //copy to tomorrow
                //set day, month year
                dateFields = ArcProgressFragment.currentDate.split("_");
                day = Integer.valueOf(dateFields[2]);
                month = Integer.valueOf(dateFields[1]);
                year = Integer.valueOf(dateFields[0]);
                moveForwardOneDay();
                activity.copyFoodsToDate(year,month,day);
                break;
            case R.id.copyToDayAfterTomorrow: //copy to the day after tomorrow
                //set day, month year
                dateFields = ArcProgressFragment.currentDate.split("_");
                day = Integer.valueOf(dateFields[2]);
                month = Integer.valueOf(dateFields[1]);
                year = Integer.valueOf(dateFields[0]);
                moveForwardTwoDays();
                activity.copyFoodsToDate(year,month,day);
                break;
            // Copies to currentDate itself, with no shift.
            case R.id.copyToday: //copy to today
                //set day, month year
                dateFields = ArcProgressFragment.currentDate.split("_");
                day = Integer.valueOf(dateFields[2]);
                month = Integer.valueOf(dateFields[1]);
                year = Integer.valueOf(dateFields[0]);
                activity.copyFoodsToDate(year,month,day);
                break;
            default:
                break;
        }
    }
    /**
     * Creates the list if it is still null and never stores the same item twice.
     */
    public void addToCopyList(String foodItem){
        // add new items to the copy list
        if(MainActivity.foodsSelectedToCopy == null){
            MainActivity.foodsSelectedToCopy = new ArrayList<>();
        }
        if(!MainActivity.foodsSelectedToCopy.contains(foodItem)){
            MainActivity.foodsSelectedToCopy.add(foodItem);
        }
    }
    /**
     * Since add never stores duplicates, removing the first match removes the item completely.
     */
    public void removeFromCopyList(String foodItem){
        // remove item from copy list
        if(MainActivity.foodsSelectedToCopy == null){
            MainActivity.foodsSelectedToCopy = new ArrayList<>();
        }
        if(MainActivity.foodsSelectedToCopy.contains(foodItem)){
            MainActivity.foodsSelectedToCopy.remove(foodItem);
        }
    }

    private void setupFoodList() {
        CopyFoodAdapter adapter = new CopyFoodAdapter(activity, this);
        foodList.setAdapter(adapter);
        // Two rows scrolling horizontally; the added list uses a single row.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mLayoutManager.setItemPrefetchEnabled(false);
        foodList.setLayoutManager(mLayoutManager);
    }

    public void setupAddedList() {
        CopyMealAdapter adapter = new CopyMealAdapter(activity, this);
        addedList.setAdapter(adapter);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mLayoutManager.setItemPrefetchEnabled(false);
        addedList.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Shifts the day, month and year fields back by two days. Cases are grouped by the length of
     * the previous month. A month outside 1 to 12 leaves all three fields unchanged. For example,
     * month 3 day 1 becomes month 2 day 27 (28 in a leap year), month 5 day 2 becomes month 4
     * day 30, and January 1 becomes December 30 of the previous year.
     */
    public void moveBackTwoDays() {
        // get the actual month and date and subtract 2
        switch (month) {
            case 1:
                if (day == 2) {
                    //change day
                    day = 31;

                    //month is december and year is last year
                    month = 12;
                    year--;
                } else if (day == 1) {
                    //change day
                    day = 30;

                    //month is december and year is last year
                    month = 12;
                    year--;
                } else {
                    //nothing special going on, just subtract two days from current day
                    day -= 2;
                }
                break;
            // Each of these months follows a 31-day month, so day 2 maps to 31 and day 1 to 30 of
            // the previous month.
            case 2:
            case 4:
            case 6:
            case 8:
            case 9:
            case 11:
                if (day == 2) {
                    //change day
                    day = 31;

                    //month changes
                    month--;
                } else if (day == 1) {
                    //change day
                    day = 30;

                    //month changes
                    month--;
                } else {
                    //nothing special going on, just subtract two days from current day
                    day -= 2;
                }
                break;
            // The previous month has 28 days, or 29 in a leap year.
            case 3:
                if (day == 2) {
                    //change day
                    day = daysInFebruary();

                    //month changes
                    month--;
                } else if (day == 1) {
                    //change day
                    day = daysInFebruary() - 1;

                    //month changes
                    month--;
                } else {
                    //nothing special going on, just subtract two days from current day
                    day -= 2;
                }
                break;
            // Each of these months follows a 30-day month.
            case 5:
            case 7:
            case 10:
            case 12:
                if (day == 2) {
                    //change day
                    day = 30;

                    //month changes
                    month--;
                } else if (day == 1) {
                    //change day
                    day = 29;

                    //month changes
                    month--;
                } else {
                    //nothing special going on, just subtract two days from current day
                    day -= 2;
                }
                break;
        }
    }

    /**
     * Shifts the fields back by one day, with the same month grouping as moveBackTwoDays. Day 1
     * wraps to the last day of the previous month, so month 3 day 1 becomes month 2 day 28 or 29.
     * January 1 becomes December 31 of the previous year.
     */
    public void moveBackOneDay() {
        // get the actual month and date and subtract 1
        switch (month) {
            case 1:
                if (day == 1) {
                    //change day
                    day = 31;

                    //last day of december and year is last year
                    month = 12;
                    year--;
                } else {
                    //nothing special going on, just subtract a day from current day
                    day--;
                }
                break;
            case 2:
            case 4:
            case 6:
            case 8:
            case 9:
            case 11:
                if (day == 1) {
                    //change day
                    day = 31;

                    //month changes
                    month--;
                } else {
                    //nothing special going on, just subtract a day from current day
                    day--;
                }
                break;
            case 3:
                if (day == 1) {
                    //change day
                    day = daysInFebruary();

                    //month changes
                    month--;
                } else {
                    //nothing special going on, just subtract a day from current day
                    day--;
                }
                break;
            case 5:
            case 7:
            case 10:
            case 12:
                if (day == 1) {
                    //change day
                    day = 30;

                    //month changes
                    month--;
                } else {
                    //nothing special going on, just subtract a day from current day
                    day--;
                }
                break;
        }
    }

    /**
     * Shifts the fields forward by one day, and only the last day of a month rolls over. December
     * 31 becomes January 1 of the next year. Month values outside 1 to 12 change nothing.
     */
    public void moveForwardOneDay() {
        // get the actual month and date and add 1
        switch (month) {
            // Months with 31 days, other than December.
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
                if (day == 31) {
                    //change day
                    day = 1;

                    //month changes
                    month++;

                } else {
                    //nothing special going on, just add a day to current day
                    day++;
                }
                break;
            case 12:
                if (day == 31) {
                    //change day
                    day = 1;

                    //first day of january and year is next year
                    month = 1;
                    year++;
                } else {
                    //nothing special going on, just add a day to current day
                    day++;
                }
                break;
            case 2:
                // Month 2 ends on day 28, or 29 in a leap year.
                if (day == daysInFebruary()) {
                    //change day
                    day = 1;

                    //month changes
                    month++;
                } else {
                    //nothing special going on, just add a day to current day
                    day++;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                if (day == 30) {
                    //change day
                    day = 1;

                    //month changes
                    month++;
                } else {
                    //nothing special going on, just add a day to current day
                    day++;
                }
                break;
        }
    }
    /**
     * Shifts the fields forward by two days, and the last two days of a month roll over. For
     * example, month 4 day 29 becomes month 5 day 1 and day 30 becomes month 5 day 2.
     */
    public void moveForwardTwoDays() {
        // get the actual month and date and add 2
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
                if (day == 31) {
                    //change day
                    day = 2;

                    //month changes
                    month++;
                } else if (day == 30) {
                    //change day
                    day = 1;

                    //month changes
                    month++;
                } else {
                    //nothing special going on, just add two days to current day
                    day += 2;
                }
                break;
            // Only December advances the year.
            case 12:
                if (day == 31) {
                    //change day
                    day = 2;

                    //month is january and year is next year
                    month = 1;
                    year++;
                } else if (day == 30) {
                    //change day
                    day = 1;

                    //month is january and year is next year
                    month = 1;
                    year++;
                } else {
                    //nothing special going on, just add two days to current day
                    day += 2;
                }
                break;
            // Month 2 ends on day 28 (29 in a leap year), so in a common year day 27 becomes month 3
            // day 1 and day 28 becomes month 3 day 2.
            case 2:
                if (day == daysInFebruary()) {
                    //change day
                    day = 2;

                    //month changes
                    month++;
                } else if (day == daysInFebruary() - 1) {
                    //change day
                    day = 1;

                    //month changes
                    month++;
                } else {
                    //nothing special going on, just add two days to current day
                    day += 2;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                if (day == 30) {
                    //change day
                    day = 2;

                    //month changes
                    month++;
                } else if (day == 29) {
                    //change day
                    day = 1;

                    //month changes
                    month++;
                } else {
                    //nothing special going on, just add two days to current day
                    day += 2;
                }
                break;
        }
    }

    /** The days of February in the year field: 29 in a leap year, else 28. */
    private int daysInFebruary() {
        return new GregorianCalendar().isLeapYear(year) ? 29 : 28;
    }
}
