/*
 * Tracks daily water intake in the static totalMl, which the add and delete buttons change by the
 * static mlPerClick. Each change is rendered by updateWaterBallDisplay as a percentage of
 * MainActivity.dailyWaterGoal, saved to preferences under the current date key and appended to a
 * per-day file. onResume loads the preferences in the background, then on the UI thread shows the
 * date on the button and refreshes the ball, and it also reloads the yearly cache map from the
 * file. editAmount changes the per-click amount and the goal. The host must be a MainActivity,
 * since onAttach casts the context.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

import yuka.compteur.calories.R;

// Displays the water tracker, which is a waving ball
// User can increase and decrease the value
// User can also choose, letting updates be saved, for a certain date

public class WaterTrackerFragment extends Fragment implements View.OnClickListener {

    private MainActivity activity;
    /**
     * Maps a date string to litres as text. It is static, so it is shared by every instance;
     * saveYearlyStatisticsCache updates it entry by entry and LoadCacheTask replaces it whole.
     */
    protected static Map<String, String> yearlyCache = new HashMap<>();

    /**
     * Both counters are static, so their values outlive a single fragment instance. PrefsLoadTask
     * reloads them from preferences on every resume.
     */
    protected static float mlPerClick;
    protected static float totalMl;

    private MyWave waveView;
    private RelativeLayout mainPage;
    private Button dateButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.water_tracker, container, false);
    }

    @Override
    // Setup waterball, listeners, etc
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainPage = (RelativeLayout) view.findViewById(R.id.rl_mainPage);

        waveView = (MyWave) view.findViewById(R.id.waveLoadingView1);
        waveView.setOnClickListener(this);
        FloatingActionButton fab_add_water = (FloatingActionButton) view.findViewById(R.id.fab_addWater);
        fab_add_water.setOnClickListener(this);
        FloatingActionButton fab_delete_water = (FloatingActionButton) view.findViewById(R.id.fab_deleteWater);
        fab_delete_water.setOnClickListener(this);

        dateButton = (Button) view.findViewById(R.id.btn_date);
        dateButton.setOnClickListener(this);

        // side-menu
        FloatingActionButton fab_badges = (FloatingActionButton) view.findViewById(R.id.fab_badges);
        fab_badges.setOnClickListener(this);
        FloatingActionButton fab_statistics = (FloatingActionButton) view.findViewById(R.id.fab_statistics);
        fab_statistics.setOnClickListener(this);

        // load background image
        loadBackgroundImage();
    }

    private void loadBackgroundImage() {
        try {
            // load background image
            int bgrImg = activity.getBackgroundDrawableId();
            // -666 means no image, and in that case the layout's own background stays.
            if (bgrImg != -666) {
                Drawable drawable = ContextCompat.getDrawable(activity, bgrImg);
                mainPage.setBackground(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.waveLoadingView1: {
                // Manual input
                ChosenAmountDialogFragment adDialog = new ChosenAmountDialogFragment();
                // The target fragment lets the amount dialog reach this fragment through
                // getTargetFragment.
                adDialog.setTargetFragment(this, 0);
                adDialog.show(activity.getSupportFragmentManager(), "EditChosenAmountDialog");
                break;
            }
            case R.id.fab_badges: {
                activity.closeMenu();

                // change to badges fragment
                Fragment fragment = new BadgesFragment();
                activity.replaceFragment(fragment);
                break;
            }
            case R.id.fab_statistics: {
                activity.closeMenu();

                // change to statistics fragment
                Fragment fragment = new WaterChartFragment();
                activity.replaceFragment(fragment);
                break;
            }
            case R.id.fab_addWater: {
                // There is no upper limit, so the total can pass the goal and the progress can go
                // above 100.
                totalMl = totalMl + mlPerClick;
                updateWaterBallDisplay();
                break;
            }
            case R.id.fab_deleteWater: {
                // Clamped so that removing water from a small total stops at 0 instead of going
                // negative.
                totalMl = totalMl - mlPerClick;
                if (totalMl < 0) {
                    totalMl = 0;
                }
                updateWaterBallDisplay();
                break;
            }
            case R.id.btn_date: {
                WaterDatePickerFragment newFragment = new WaterDatePickerFragment();
                // This uses the activity's platform fragment manager, unlike the support manager
                // used for the amount dialog.
                newFragment.show(activity.getFragmentManager(), "DatePicker_WT");
                break;
            }
        }
    }

    private void updateWaterBallDisplay() {
        try {
            float tmlTotalMl = totalMl;
            float tmlGoal = MainActivity.dailyWaterGoal;
            // Example: 750 ml against a 2000 ml goal gives 37.5, which the int cast later turns
            // into 37. In float maths a zero goal gives Infinity or NaN instead of throwing.
            float ml_as_percent = totalMl * 100 / MainActivity.dailyWaterGoal;

            // The titles are cut by %.Ns to their first characters. For ounces, 1500 ml × 0.033814
            // = 50.721 shows as "50.72". For litres, 1250 ml gives 1.25, which shows as "1.2".
            // After the titles, the method saves the preferences, sets the progress and updates
            // the yearly cache on every call.
            if (MainActivity.unitSystem != null && MainActivity.unitSystem.equalsIgnoreCase(getString(R.string.imperial))) {
                // for ounces
                waveView.setCenterTitle(String.format("%.5s", tmlTotalMl * 0.033814f));
                waveView.setTopTitle(String.format("%.5s" , tmlGoal * 0.033814f));
                waveView.setBottomTitle(getString(R.string.ounces));
            } else {
                // for liters
                waveView.setCenterTitle(String.format("%.3s", tmlTotalMl / 1000));
                waveView.setTopTitle(String.format("%.3s" , tmlGoal / 1000));
                waveView.setBottomTitle(getString(R.string.litre));
            }

            // save data
            new SavePrefsTask().execute();

            // update graph
            waveView.setProgressValue((int) ml_as_percent);

            // add to yearly cache
            saveYearlyStatisticsCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveYearlyStatisticsCache() {
        try {
            // Stored in litres, so 1500 ml becomes "1.5". Each call appends one "date:litres;"
            // record, so a date can appear many times in the file, while the map keeps only the
            // latest value.
            String amountOfWaterAsString = String.valueOf(totalMl / 1000);
            String newData = ArcProgressFragment.currentDate + ":" + amountOfWaterAsString + ";";

            new FileStorage(activity).appendLine("YearlyList_Water_DayPerDay", newData);
            yearlyCache.put(ArcProgressFragment.currentDate, amountOfWaterAsString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // load values
        new PrefsLoadTask().execute();

        // Runs on every resume, so a background chosen elsewhere shows when the user returns.
        loadBackgroundImage();

        // AsyncTask.execute runs tasks one after another on a shared executor, so this load starts
        // after PrefsLoadTask has finished its background work.
        new LoadCacheTask(activity).execute();
    }

    /**
     * Uses the passed activity instead of the field, so it does not rely on onAttach(Context) having run.
     */
    protected void loadCache(MainActivity mainActivity) {
        // load cache
        new LoadCacheTask(mainActivity).execute();
    }

    @Override
    public void onPause() {
        // Tells the stats screen to refresh its wave before this fragment leaves the foreground.
        StatsMainFragment.updateWaterWave();
        super.onPause();
    }

    // Set water per click and set water goal
    public void editAmount(float amount, float goal) {
        mlPerClick = amount;
        // The goal lives on MainActivity, so other screens see the new value. The redisplay below
        // saves the preferences a second time.
        MainActivity.dailyWaterGoal = goal;
        // save
        new SavePrefsTask().execute();

        updateWaterBallDisplay();

        Toast.makeText(activity, activity.getString(R.string.edited), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    private class SavePrefsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The per-click amount is kept under a fixed key and the day total under the date
            // string, so every date keeps its own total in the same preferences file.
            SharedPreferences settings = activity.getSharedPreferences("waterTracker_Preffs", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = settings.edit();
            prefsEditor.putFloat("chosenMLperClick", mlPerClick);
            prefsEditor.putFloat(ArcProgressFragment.currentDate, totalMl);
            prefsEditor.apply();

            return null;
        }
    }

    private class PrefsLoadTask extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... arg0) {
            SharedPreferences preff = activity.getSharedPreferences("waterTracker_Preffs", Context.MODE_PRIVATE);
            if (preff != null) {
                // The per-click amount defaults to 100 ml. A date with no saved total falls back
                // to StatsMainFragment.waterCount × 100, so a count of 5 gives 500 ml.
                mlPerClick = preff.getFloat("chosenMLperClick", 100);
                totalMl = preff.getFloat(ArcProgressFragment.currentDate, StatsMainFragment.waterCount * 100);
            }
            return null;
        }

        // executed after doInBackground and on UI thread
        protected void onPostExecute(Void arg0) {
            // Runs on the UI thread, which is needed because updateTitle touches views and then
            // redraws the ball with the freshly loaded values.
            updateTitle();
        }

        // show the selected date on the date button
        private void updateTitle() {
            String date = ArcProgressFragment.currentDate;
            date = date.replace("_", ".");

            String formattedDate;
            // The date is expected as year_month_day. If there are fewer than three parts or a
            // part is not numeric, the catch shows the raw date with dots instead.
            String[] dateInfo = ArcProgressFragment.currentDate.split("_");

            try {
                int year = Integer.valueOf(dateInfo[0]);
                int month = Integer.valueOf(dateInfo[1]);
                int day = Integer.valueOf(dateInfo[2]);

                // For example, "2_5_..." style parts become "day  month-name  year" with two
                // spaces between each.
                formattedDate = day + "  " + ArcProgressFragment.monthName(month, activity) + "  " + year;
            } catch (Exception e) {
                formattedDate = date;
                e.printStackTrace();
            }

            dateButton.setText(formattedDate);

            // set text-values to the waterball
            updateWaterBallDisplay();
        }
    }

    private class LoadCacheTask extends AsyncTask<Void, Void, Map<String, String>> {
        /**
         * This field shadows the fragment's own activity field, so loadCache can supply an
         * activity before onAttach has set that field.
         */
        MainActivity activity;

        LoadCacheTask(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * Reads the yearly map for onPostExecute to swap in. A null result becomes an empty map,
         * and an exception keeps the previous map.
         */
        @Override
        protected Map<String, String> doInBackground(Void... voids) {
            try {
                Map<String, String> loaded = new FileStorage(activity).readStringMap("YearlyList_Water_DayPerDay");

                if (loaded == null) {
                    loaded = new HashMap<>();
                }
                return loaded;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // executed on UI thread, so the swap does not race with UI-thread puts
        @Override
        protected void onPostExecute(Map<String, String> loaded) {
            // A null result comes only from an exception in doInBackground, and in that case the
            // existing cache is kept.
            if (loaded == null) {
                return;
            }
            String today = ArcProgressFragment.currentDate;
            // Today's value from the old map overrides the loaded one, so an update written while
            // the file was being read is not lost.
            if (yearlyCache != null && yearlyCache.containsKey(today)) {
                loaded.put(today, yearlyCache.get(today));
            }
            yearlyCache = loaded;
        }
    }

}
