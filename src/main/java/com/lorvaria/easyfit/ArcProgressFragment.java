/*
 * Tracks the selected day's calorie total and macro grams in static fields that every instance and
 * other classes share. It shows the total on a wave progress view and saves everything per date.
 * onViewCreated fills in today's keys once; setDate later points prefsName, dayFoodListKey and
 * currentDate at another day. onResume loads and onPause saves through AsyncTasks, which read
 * those static keys when they run. Calorie changes go through CalorieProgressTask, which updates
 * totalCalories in the background and redraws the wave on the UI thread. Food entries and per-day
 * calorie lines for the year go to FileStorage under date-based names.
 */
package com.lorvaria.easyfit;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

/**
 * Fragment showing an arc style progress indicator (waveView)
 * that can be used to track the daily calorie intake.
 * Data handling implementation is based on
 * shared preferences key pairs date_prefsName,
 * date_foodList
 * A date string containing the day, month and year is attached
 * to each key String.
 */

public class ArcProgressFragment extends Fragment
        implements View.OnClickListener {

    // our data
    protected static MyWave waveView;
    /**
     * Static, like waveView, so setDate can relabel the view that was created last; setDate
     * therefore needs onViewCreated to have run first.
     */
    private static TextView dateTextView;

    /**
     * Macro gram totals are changed by addMacro and removeMacro on the caller's thread and read or
     * written by the load and save tasks on background threads.
     */
    protected static volatile float proteinGrams;
    protected static volatile float carbGrams;
    protected static volatile float fatGrams;

    /**
     * Name of the SharedPreferences file for the selected day, built as year_month_day followed by
     * arcTag; an empty string means it has not been set yet.
     */
    static String prefsName = "";
    /**
     * FileStorage name of the selected day's food list, built as year_month_day followed by
     * "_FoodList".
     */
    static String dayFoodListKey = "";
    /**
     * Running calorie total for the selected day; CalorieProgressTask and SaveTotalsTask both
     * clamp it at 0.0.
     */
    protected static Double totalCalories = 0.0;
    /**
     * Date key in year_month_day form with a 1-based month and no zero padding; it is also saved
     * into the day's preferences.
     */
    protected static String currentDate = "";
    private static String dateLabel = "";
    /**
     * Replaced as a whole by LoadFoodListTask rather than merged, so entries added before a load
     * are lost unless they were saved first.
     */
    protected static List<String> foodList = new ArrayList<>();
    /**
     * Lines read from the yearly calories file; reloaded by LoadFoodListTask and after every
     * append in SaveYearlyCaloriesTask.
     */
    protected static Map<String, String> yearlyCalories = new HashMap<>();
    private final String arcTag = "ArcProgress1";
    /**
     * The Calendar is read when the instance is created, so dateKey and defaultDateLabel give the
     * date at creation, not at each call.
     */
    final Calendar calendar = Calendar.getInstance();

    // reference to our activity
    private MainActivity activity;

    public ArcProgressFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                                final ViewGroup container,
                                Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.arcprogress1, container, false);
    }

    @Override
    public void onViewCreated(final View view,
                  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new view replaces the static waveView, so the static pause and resume calls always
        // act on the view created last.
        waveView = (MyWave) view.findViewById(R.id.waveLoadingView1);
        dateTextView = (TextView) view.findViewById(R.id.dateTxtView);
        dateTextView.setOnClickListener(this);
        waveView.setOnClickListener(this);
        // The theme color is looked up by its resource name at run time;
        // MainActivity.themeColorName must name an existing color resource, or getColor fails on a
        // zero id.
        int theColor = activity.getResources().
                getIdentifier(MainActivity.themeColorName, "color",
                        activity.getPackageName());
        waveView.setWaveColor(ContextCompat.getColor(
                activity, theColor));
        // Each key is filled only when empty. Because the fields are static, a date chosen with
        // setDate survives view recreation instead of falling back to today.
        if (currentDate.equals("")) {
            currentDate = dateKey();
        }
        if (dateLabel.equals("")) {
            dateLabel = defaultDateLabel(activity);
        }
        if (prefsName.equals("")) {
            prefsName = dateKey() + arcTag;
        }
        if (dayFoodListKey.equals("")) {
            dayFoodListKey = dateKey() + "_FoodList";
        }

        dateTextView.setText(dateLabel);
        // Gives the activity a handle to this fragment; this happens after the wave and the keys
        // are ready.
        activity.setArcProgressFragment(this);
    }

    protected void showTutorial(final MainActivity activity) {
        // The builder chain is anchored on waveView and shown by the final call; its only shown
        // behaviour is the second callback below.
        final a.a.a.a.f.a_2 builder = new a.a.a.a.f.a_2(activity)
                .a(waveView)
                .e(-25)
                .a(true)
                .b(Color.WHITE)
                .a(
                        Color.parseColor("#de000000"))
                .c(ContextCompat.getColor(activity,
                        R.color.colorAccent))
                .a(new a.a.a.a.e() {
                    @Override
                    public void a(final a.a.a.a.f overlay) {
                    }

                    @Override
                    public void b(final a.a.a.a.f overlay) {
                        // The tutorial moves on only while MainActivity.tutorialActive is set;
                        // errors from continueTutorial are printed and otherwise ignored.
                        if (MainActivity.tutorialActive) {
                            try {
                                activity.continueTutorial();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .a(activity.getResources().getString(R.string.tutorialbtnNamenext))
                .b(activity.getResources().getString(R.string.tutorialarc1text))
                .d(100);
        builder.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Animation stops, and the totals are saved under whatever prefsName holds when the task
        // runs.
        pauseWave();
        new SaveTotalsTask(activity).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWave();
        // Reloads the food list and yearly map, then the totals; LoadTotalsTask finishes by
        // queuing a redraw of the wave.
        new LoadFoodListTask(activity).execute();
        new LoadTotalsTask(activity).execute();
    }

    protected static void pauseWave() {
        if (waveView != null) {
            waveView.pauseAnimation();
        }
    }

    protected static void resumeWave() {
        if (waveView != null) {
            waveView.resumeAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.waveLoadingView1:
                // Tapping the wave opens page 0 through the activity.
                activity.selectPage(0);
                activity.openSelectedPage();
                break;
            case R.id.dateTxtView:
                // This is the framework DialogFragment rather than the support one, so it is shown
                // with getFragmentManager, not getSupportFragmentManager.
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(
                        activity.getFragmentManager(), "Date_Tag");
                break;
        }
    }

    @Override  // called first
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    public void loadFoodList(final MainActivity activity) {
        new LoadFoodListTask(activity).execute();
    }

    public void setDate(final int year,
                        final int monthOfYear,
                        final int dayOfMonth,
                        final MainActivity activity) {
        // monthOfYear is written into the key and passed to monthName as given, so callers must
        // pass a 1-based month to match the keys built by dateKey.
        currentDate = year + "_"
                + monthOfYear + "_" + dayOfMonth;
        dateLabel = dayOfMonth + "  " +
                monthName(monthOfYear, activity) +
                "  " + year;
        prefsName = currentDate + arcTag;
        dayFoodListKey = currentDate + "_FoodList";

        // Only the keys and the label change here; callers must run loadTotals and loadFoodList
        // themselves to show that day's data.
        dateTextView.setText(dateLabel);
    }

    public void loadTotals(final MainActivity activity) {
        new LoadTotalsTask(activity).execute();
    }

    public void saveTotals(final MainActivity activity) {
        new SaveTotalsTask(activity).execute();
    }

    public void saveYearlyCalories(final MainActivity activity) {
        new SaveYearlyCaloriesTask(activity).execute();
    }

    public void saveFoodList(final MainActivity activity) {
        new SaveFoodListTask(activity).execute();
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public void addCalories(final int calories,
                            final MainActivity activity) {
        // When no view exists yet, the calories are dropped and totalCalories is left unchanged.
        if (waveView != null) {
            new CalorieProgressTask(activity)
                    .execute(calories);
        }
    }

    /**
     * Adds an amount to totalCalories in doInBackground and stores the derived texts in fields;
     * onPostExecute then shows them on the wave. An amount of 0 only redraws.
     */
    private class CalorieProgressTask extends AsyncTask<Integer,
            String,
            Integer> {
        // references to our activity
        private MainActivity activity;

        CalorieProgressTask(MainActivity activity) {
            this.activity = activity;
        }

        private String summaryText, remainingText;
        private String totalText, percentText, percentLabel;
        private Double percent;

        protected Integer updateTotals(Integer... calories) {
            // Example with a daily goal of 2000: a total of 500 plus 300 gives 800. The percent is
            // then 40.0, the label "40 %", the remaining 1200, and the center text "2000 - 800 =
            // 1200". A negative amount that would push the total below zero is clamped to 0.0.
            totalCalories += calories[0];
            if (totalCalories < 0.0) {
                totalCalories = 0.0;
            }
            totalText = String.valueOf(totalCalories.intValue());
            percent = (100 * totalCalories / MainActivity.dailyCalorieGoal);
            percentText = String.valueOf(percent.intValue());
            percentLabel = percentText + " %";
            remainingText = String.valueOf(
                    MainActivity.dailyCalorieGoal -
                            totalCalories.intValue());
            // this string is set as the center text:
            summaryText = MainActivity.dailyCalorieGoal
                    + " - "
                    + totalText
                    + " = " + remainingText;

            // The return value is the percent truncated toward zero and is what the progress bar
            // gets, e.g. 99.9 becomes 99.
            return percent.intValue();
        }

        @Override
        protected void onPostExecute(Integer percent) {
            showProgress(percent);
        }

        protected void showProgress(Integer percent) {
            waveView.setProgressValue(percent);
            waveView.setTopTitle(percentLabel);
            waveView.setCenterTitle(summaryText);
            // The colour test uses the untruncated double, so 100.4 percent turns the wave red
            // even though the progress value shown is 100.
            if (this.percent > 100.0) {
                waveView.setWaveColor(Color.RED);
            } else {
                int theColor = activity.getResources().
                        getIdentifier(MainActivity.themeColorName, "color",
                                activity.getPackageName());
                waveView.setWaveColor(ContextCompat.getColor(
                        activity, theColor));
            }

            // These three theme colours get black titles; other themes keep their current title
            // colours.
            if (MainActivity.themeColorName.equalsIgnoreCase("color_white") ||
                    MainActivity.themeColorName.equalsIgnoreCase("color_yellow_A200") ||
                    MainActivity.themeColorName.equalsIgnoreCase("color_green_A400")) {
                waveView.setTopTitleColor(ContextCompat.getColor(activity,
                        R.color.color_black));
                waveView.setCenterTitleColor(ContextCompat.getColor(activity,
                        R.color.color_black));
                waveView.setBottomTitleColor(ContextCompat.getColor(activity,
                        R.color.color_black));
            }
        }

        @Override
        protected Integer doInBackground(Integer... calories) {
            return updateTotals(calories);

        }
    } // end of CalorieProgressTask

    /**
     * Reads the totals for prefsName in the background, then queues a CalorieProgressTask with 0
     * so the wave shows the loaded total.
     */
    private class LoadTotalsTask extends
            AsyncTask<Void, Void, Void> {
        // references to our activity
        private MainActivity activity;

        LoadTotalsTask(final MainActivity activity) {
            this.activity = activity;
        }

        protected Void loadInBackground(Void... unused) {
            final SharedPreferences prefs =
                    activity.getSharedPreferences(
                            prefsName,
                            Context.MODE_PRIVATE);
            // The total is decoded from the long bits that SaveTotalsTask writes. A day that was
            // never saved falls back to the bits of 0.0 and so loads 0.0; missing macro keys load
            // as 0.0f.
            if (prefs !=
                    null) { // read our values

                // Loads the total sum of all calories:
                totalCalories = Double.longBitsToDouble(prefs.getLong("totalcalories",
                        Double.doubleToLongBits(0.0)));
                // getFloat with default return value 0.0f
                proteinGrams = prefs.getFloat("proteinGrams", 0.0f);
                carbGrams = prefs.getFloat("carbGrams", 0.0f);
                fatGrams = prefs.getFloat("fatGrams", 0.0f);
            }
            return (null);
        }

        protected void startCalorieUpdate(Void unused) {
            // Runs on the UI thread after the load and adds 0, which only recomputes the texts and
            // redraws.
            new CalorieProgressTask(activity)
                    .execute(0);
        }

        @Override
        protected Void doInBackground(Void... unused) {
            return (loadInBackground(unused));
        }

        @Override
        protected void onPostExecute(Void unused) {
            startCalorieUpdate(unused);
        }
    } // end of LoadTotalsTask

    /**
     * Writes the total, the date and the three macro values into the preferences file named by
     * prefsName at the time the task runs.
     */
    private class SaveTotalsTask
            extends AsyncTask<Void, Void, Void> {
        // references to our activity
        private MainActivity activity;

        SaveTotalsTask(MainActivity activity) {
            this.activity = activity;
        }

        protected Void saveInBackground(Void... unused) {
            // save data to prefs file:
            SharedPreferences.Editor prefsEd =

                    activity.getSharedPreferences(
                            prefsName,
                            Context.MODE_PRIVATE).edit();


            // just in case something went wrong:
            if (totalCalories < 0.0) {
                totalCalories = 0.0;
            }
            // totalcalories is of type Double,
            // stored as its raw long bits
            prefsEd.putLong("totalcalories",
                    Double.doubleToRawLongBits(totalCalories));
            // The date key is written next to the totals, inside the file that is already named
            // after that date.
            prefsEd.putString("currentDate", currentDate);

            // Save protein, carbs, fat grams:
            prefsEd.putFloat("proteinGrams", proteinGrams);
            prefsEd.putFloat("carbGrams", carbGrams);
            prefsEd.putFloat("fatGrams", fatGrams);
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            prefsEd.apply();

            return (null);
        }

        @Override
        protected Void doInBackground(Void... unused) {
            return (saveInBackground(unused));
        }
    } // end of SaveTotalsTask

    /**
     * Each run appends a new "date:total;" line, e.g. currentDate followed by ":1850.0;", so
     * running twice for one day appends two lines.
     */
    private class SaveYearlyCaloriesTask
            extends AsyncTask<Void, Void, Void> {
        // reference to our activity
        private MainActivity activity;

        SaveYearlyCaloriesTask(
                final MainActivity activity) {
            this.activity = activity;
        }

        protected Void saveInBackground(Void... unused) {
            // use appendLine() method from FileStorage
            // to append the current date and totalCalories
            // to the yearly calories entry:
            String caloriesEntry =
                    currentDate + ":" + totalCalories + ";";

            new FileStorage(activity).appendLine(
                    "Yearly_Calories_DayPerDay",
                    caloriesEntry);
            // The charts and streaks read the map, so it follows the file at once.
            yearlyCalories = new FileStorage(activity).readStringMap("Yearly_Calories_DayPerDay");
            return (null);
        }

        @Override
        protected Void doInBackground(Void... unused) {
            return (saveInBackground(unused));
        }
    } // end of SaveYearlyCaloriesTask

    /**
     * Writes the whole in-memory food list under dayFoodListKey and the whole yearly map; a null
     * list or map is skipped.
     */
    private class SaveFoodListTask
            extends AsyncTask<Void, Void, Void> {
        // reference to our activity
        private MainActivity activity;

        SaveFoodListTask(
                final MainActivity activity) {
            this.activity = activity;
        }

        protected Void saveInBackground(Void... unused) {
            // save the food list and the yearly calories:
            if (ArcProgressFragment.foodList != null) {
                new FileStorage(activity).writeList(
                        dayFoodListKey, foodList);
            }
            if (ArcProgressFragment.yearlyCalories !=
                    null) {
                new FileStorage(activity).
                        writeStringMap("Yearly_Calories_DayPerDay",
                                yearlyCalories);
            }
            return (null);
        }

        @Override
        protected Void doInBackground(Void... unused) {
            return (saveInBackground(unused));
        }
    } // end of SaveFoodListTask

    /**
     * Replaces the static list and map with what FileStorage returns for the dayFoodListKey read
     * when the task runs, not when it was created.
     */
    private class LoadFoodListTask
            extends AsyncTask<Void, Void, Void> {
        // references to our activity
        private MainActivity activity;

        LoadFoodListTask(final MainActivity activity) {
            this.activity = activity;
        }

        protected Void loadInBackground(Void... unused) {
            ArcProgressFragment.foodList =
                    new FileStorage(activity).
                            readList(dayFoodListKey);
            ArcProgressFragment.yearlyCalories =
                    new FileStorage(activity)
                            .readStringMap(
                                    "Yearly_Calories_DayPerDay");
            return (null);
        }

        @Override
        protected Void doInBackground(Void... unused) {
            return (loadInBackground(unused));
        }
    } // end of LoadFoodListTask


    /**
     * Appends a single food line to the selected day's food list file.
     */
    private class SaveFoodEntryTask
            extends AsyncTask<String, Void, Void> {
        // reference to our activity
        private MainActivity activity;

        SaveFoodEntryTask(final MainActivity activity) {
            this.activity = activity;
        }

        protected Void saveInBackground(
                final String... foodEntry) {
            // append the entry to the day's food list:
            new FileStorage(activity)
                    .appendLine(dayFoodListKey, foodEntry[0]);
            return (null);
        }

        @Override
        protected Void doInBackground(String... foodEntry) {
            return (saveInBackground(foodEntry));
        }
    } // end of SaveFoodEntryTask

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // protected util functions
    private String defaultDateLabel(MainActivity activity) {
        // Calendar.MONTH counts from 0, so 1 is added to reach monthName's 1 to 12 range; the
        // parts are joined with two spaces.
        return calendar.get(Calendar.DAY_OF_MONTH) + "  " +
                monthName(calendar.get(
                        Calendar.MONTH) + 1, activity) +
                "  " + calendar.get(Calendar.YEAR);
    }

    protected static String monthName(final int month,
                                      final MainActivity activity) {
        String monthName;
        // Months 1 to 12 map to localized names; larger values subtract 12 and recurse, e.g. 14
        // becomes 2 and 25 becomes 13 and then 1.
        switch (month) {
            case 1:
                monthName =
                        activity.getString(R.string.jan);
                break;
            case 2:
                monthName =
                        activity.getString(R.string.feb);
                break;
            case 3:
                monthName =
                        activity.getString(R.string.mar);
                break;
            case 4:
                monthName =
                        activity.getString(R.string.apr);
                break;
            case 5:
                monthName =
                        activity.getString(R.string.mai);
                break;
            case 6:
                monthName =
                        activity.getString(R.string.jun);
                break;
            case 7:
                monthName =
                        activity.getString(R.string.jul);
                break;
            case 8:
                monthName =
                        activity.getString(R.string.aug);
                break;
            case 9:
                monthName =
                        activity.getString(R.string.sep);
                break;
            case 10:
                monthName =
                        activity.getString(R.string.oct);
                break;
            case 11:
                monthName =
                        activity.getString(R.string.nov);
                break;
            case 12:
                monthName =
                        activity.getString(R.string.dec);
                break;
            default:
                monthName = monthName(month - 12,
                        activity);
                break;
        }
        return (monthName);
    }

    private String dateKey() {
        // Month and day are not zero padded, so the third month gives a segment of "3", not "03";
        // setDate builds keys in the same form.
        return calendar.get(Calendar.YEAR) + "_" +
                (calendar.get(
                        Calendar.MONTH) + 1) +
                "_" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The maps hold amounts per 100 units: proteinPer100g feeds protein, carbsPer100g feeds carbs
     * and fatPer100g feeds fat. For example, 20 per 100 at quantity 150 adds 30.
     */
    public void addMacro(final String foodName,
                         final float quantity) {
        // quantity is a float, so quantity / 100 keeps fractions, e.g. 50 gives 0.5.
        ArcProgressFragment.proteinGrams +=
                (FoodDataLoader.proteinPer100g.get(foodName)
                        * (quantity / 100));
        ArcProgressFragment.carbGrams +=
                (FoodDataLoader.carbsPer100g.get(foodName)
                        * (quantity / 100));
        ArcProgressFragment.fatGrams +=
                (FoodDataLoader.fatPer100g.get(foodName)
                        * (quantity / 100));
    }

    /**
     * Subtracts exactly what addMacro adds for the same food name and quantity, so a matching pair
     * cancels. Unlike totalCalories, the grams are not clamped at zero.
     */
    public void removeMacro(final String foodName,
                            final float quantity) {
        ArcProgressFragment.proteinGrams -=
                (FoodDataLoader.proteinPer100g.get(foodName)
                        * (quantity / 100));
        ArcProgressFragment.carbGrams -=
                (FoodDataLoader.carbsPer100g.get(foodName)
                        * (quantity / 100));
        ArcProgressFragment.fatGrams -=
                (FoodDataLoader.fatPer100g.get(foodName)
                        * (quantity / 100));
    }

    /**
     * The entry is written as "name,quantity,calories;", e.g. rice at 150 with 195.0 calories
     * gives "rice,150,195.0;".
     */
    public void saveFoodEntry(
            final String foodName,
            final int quantity,
            final float calories,
            final MainActivity activity) {
        new SaveFoodEntryTask(activity).execute(foodName +
                "," +
                quantity +
                "," + calories + ";");
    }

}   // end of ArcProgressFragment
