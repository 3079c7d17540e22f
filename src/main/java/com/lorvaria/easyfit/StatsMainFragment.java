/*
 * Shows the stats dashboard and routes taps to the detail screens or to the previous or next day.
 * The dashboard covers weight, waist and BMI, macro totals against goals, exercise time and
 * calories, water intake and a streak wave. AsyncTasks do the work: StreakTask runs once per view
 * creation, WeightLoadTask and WaterLoadTask run on each resume, and StatsSaveTask writes weight
 * and waist back on pause. Weight, waist, the water count and both wave views are static, so the
 * static wave methods act on the latest view and values. onAttach must run first, since most
 * methods reach preferences and strings through the stored MainActivity.
 */
package com.lorvaria.easyfit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import yuka.compteur.calories.R;

/**
 * Every card and button registered in onViewCreated uses this fragment as its listener and is
 * dispatched through the single onClick switch on view id.
 */
@SuppressWarnings("ALL")
public class StatsMainFragment extends Fragment implements View.OnClickListener {
    private MainActivity activity;
    private TextView weightText;
    private TextView weightChangeText;
    private TextView waistText;
    private TextView waistChangeText;

    private TextView weightUnitText;
    private TextView waistUnitText;
    private TextView bmiText;

    private TextView proteinText;
    private TextView carbsText;
    private TextView fatText;

    private TextView exerciseTimeText;
    private TextView burnedCaloriesText;
    private TextView calorieNetText;
    private ProgressBar proteinBar;
    private ProgressBar carbsBar;
    private ProgressBar fatsBar;
    private ProgressBar exerciseTimeBar;

    /**
     * Stored in kilograms, as the imperial branch multiplies by 2.2. WeightLoadTask fills these
     * from preferences and StatsSaveTask writes them back, so any change made to them before a
     * pause is persisted.
     */
    protected static float lastWeight;
    protected static float firstWeight;

    /**
     * Stored in centimetres and divided by 2.54 for imperial display; they are 0 when nothing has
     * been saved.
     */
    protected static float lastWaist;
    protected static float firstWaist;

    /**
     * Static so that updateWaterWave, startWaveAnimations and stopWaveAnimations can reach them
     * without an instance; they point at the waves of the last created view and stay null until
     * onViewCreated runs.
     */
    private static MyWave waterWave;
    private static MyWave streakWave;

    /**
     * Glass count for the current date, read by WaterLoadTask; only a positive count leads to the
     * day's water line being appended.
     */
    protected static int waterCount = 0;
    /**
     * Name of the per-day preferences file, built as currentDate plus "_StatsMain" in
     * onViewCreated, so it keeps the date the view was created with.
     */
    private static String statsPrefsName = "";
    protected static ArrayList<String> dayList = new ArrayList<>();
    /**
     * Last line appended to the yearly water file; being static it outlives fragment instances, so
     * an unchanged total is not appended twice within the process.
     */
    private static String lastWaterDayLine = null;

    /**
     * Filled by StreakTask.showStreaks and handed to StreaksDialog on a badge tap; they are still
     * null if the badge is tapped before that task finishes.
     */
    private String currentStreakText;
    private String bestStreakText;
    private String streakPercentageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.stats_main, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        fatText = v.findViewById(R.id.tv_fat_v);
        carbsText = v.findViewById(R.id.tv_carbs_v);
        proteinText = v.findViewById(R.id.tv_protein_V);

        proteinBar = v.findViewById(R.id.progressBar_Protein);
        carbsBar = v.findViewById(R.id.progressBar_Carbs);
        fatsBar = v.findViewById(R.id.progressBar_Fats);

        exerciseTimeText = v.findViewById(R.id.tv_time_v);
        burnedCaloriesText= v.findViewById(R.id.tv_burnedCal);
        calorieNetText = v.findViewById(R.id.tv_losgG);
        exerciseTimeBar = v.findViewById(R.id.pb_exerciseTime);

        RelativeLayout rl_exercise = v.findViewById(R.id.rl_exercises);
        rl_exercise.setOnClickListener(this);

        waterWave = v.findViewById(R.id.waveLoadingView1);
        streakWave = v.findViewById(R.id.wlv_currentStreak);

        Button btn_previousDay_card = v.findViewById(R.id.btn_previousDay_card);
        btn_previousDay_card.setOnClickListener(this);

        Button btn_nextDay_card = v.findViewById(R.id.btn_nextDay_card);
        btn_nextDay_card.setOnClickListener(this);

        RelativeLayout rl_streaks = v.findViewById(R.id.rl_badges);
        rl_streaks.setOnClickListener(this);

        RelativeLayout rl_waterGlass = v.findViewById(R.id.rl_waterGlass);
        rl_waterGlass.setOnClickListener(this);

        RelativeLayout rl_macros = v.findViewById(R.id.rl_macros);
        rl_macros.setOnClickListener(this);

        weightText = v.findViewById(R.id.txt_view_weight);

        Button btn_addWeight = v.findViewById(R.id.btn_weighBTN);
        btn_addWeight.setOnClickListener(this);

        Button btn_addWaist = v.findViewById(R.id.btn_waistBTN);
        btn_addWaist.setOnClickListener(this);

        weightChangeText = v.findViewById(R.id.txt_view_lost_gainedWeight);
        waistText = v.findViewById(R.id.txt_view_waistValue);
        waistChangeText = v.findViewById(R.id.txt_view_lost_gainedwaist);
        bmiText = v.findViewById(R.id.txt_view_BMI);
        weightUnitText = v.findViewById(R.id.txt_view_kg_lbs);
        waistUnitText = v.findViewById(R.id.txt_view_cm_inch);

        // Must be set before onResume starts WaterLoadTask, which opens this file.
        statsPrefsName = ArcProgressFragment.currentDate + "_" + "StatsMain";

        // Streaks are computed once per view creation, not on every resume.
        new StreakTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on each return to the fragment, so values changed on the detail screens
        // appear again.
        new WeightLoadTask().execute();
        new WaterLoadTask().execute();
        activity.statsMainVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The activity goes in as the task's argument, and the save uses that reference for the
        // preferences file.
        new StatsSaveTask().execute(activity);
        new WaterSaveTask().execute();
        activity.statsMainVisible = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other context throws ClassCastException here.
        activity = (MainActivity) context;
    }

    /**
     * The same save as onPause, available on demand.
     */
    protected void saveStats(MainActivity activity) {
        new StatsSaveTask().execute(activity);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //APP STREAKS UEBERSICHT
            case R.id.rl_badges:
                // The three streak strings travel as dialog arguments under the keys StreaksDialog
                // reads back.
                Bundle bundle = new Bundle();
                bundle.putString("currentStreak", currentStreakText);
                bundle.putString("bestStreak", bestStreakText);
                bundle.putString("percentage", streakPercentageText);
                StreaksDialog myDialogStatsStreaks = new StreaksDialog();
                myDialogStatsStreaks.setArguments(bundle);
                myDialogStatsStreaks.show(activity.getSupportFragmentManager(), "Streaks_Dialog");
                break;
            //WATER TRACKER
            case R.id.rl_waterGlass:
                activity.showFragment(new WaterTrackerFragment());
                break;
            //VORHERIGE SEITE ARROW
            case R.id.btn_previousDay_card:
                // Parses currentDate as yyyy_MM_dd and steps back one day through Calendar, so
                // month and year boundaries roll over (the first of a month becomes the last day
                // of the month before). The result is split into year, month and day ints, with MM
                // 1-based, so March gives m = 3. A parse failure is printed and the date stays
                // unchanged.
                try {
                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy_MM_dd");
                    Calendar c = Calendar.getInstance();
                    Date dateObj = curFormater.parse(ArcProgressFragment.currentDate);
                    c.setTime(dateObj);

                    c.add(Calendar.DATE, -1);
                    SimpleDateFormat postFormater;
                    postFormater = new SimpleDateFormat("yyyy_MM_dd");

                    String nextDay;
                    nextDay = postFormater.format(c.getTime());

                    String[] split = nextDay.split("_");

                    if (split.length == 3) {
                        int y = Integer.valueOf(split[0]);
                        int m = Integer.valueOf(split[1]);
                        int d = Integer.valueOf(split[2]);

                        activity.setSelectedDate(y,m,d);
                        activity.refreshForDate(y,m,d);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            //NAECHSTE SEITE ARROW
            case R.id.btn_nextDay_card:
                // Same steps as the previous-day case with +1 day, so the last day of a month
                // moves to the first of the next.
                try {
                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy_MM_dd");
                    Calendar c = Calendar.getInstance();
                    Date dateObj = curFormater.parse(ArcProgressFragment.currentDate);
                    c.setTime(dateObj);

                    c.add(Calendar.DATE, 1);
                    SimpleDateFormat postFormater;
                    postFormater = new SimpleDateFormat("yyyy_MM_dd");

                    String nextDay;
                    nextDay = postFormater.format(c.getTime());

                    String[] split = nextDay.split("_");

                    if (split.length == 3) {
                        int y = Integer.valueOf(split[0]);
                        int m = Integer.valueOf(split[1]);
                        int d = Integer.valueOf(split[2]);

                        activity.setSelectedDate(y,m,d);
                        activity.refreshForDate(y,m,d);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            //MACROS
            case R.id.rl_macros:
                activity.showFragment(new MacrosChartFragment());
                break;
            //EXERCISE CHART
            case R.id.rl_exercises:
                activity.showFragment(new ExerciseChartFragment());
                break;
            case R.id.btn_weighBTN:
                activity.showFragment(new WeightProgressFragment());
                break;

            case R.id.btn_waistBTN:
                activity.showFragment(new WaistChartFragment());
                break;
        }
    }

    /**
     * Reads the saved weight and waist, and builds every display string off the main thread; only
     * onPostExecute touches the views.
     */
    private class WeightLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * These fields share names with the outer TextViews; showWeightValues uses
         * StatsMainFragment.this to tell them apart.
         */
        String weightText;
        String weightChangeText;
        String waistText;
        String waistChangeText;
        String weightUnitText;
        String waistUnitText;
        String bmiText;

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                SharedPreferences prefs =
                        activity.getSharedPreferences("StatsMain_StaticFileName", Context.MODE_PRIVATE);

                // With no saved value, lastWeight and firstWeight are equal, so the shown change
                // starts at 0.
                if (prefs != null) {
                    // With nothing saved, weight falls back to MainActivity.userWeight and waist
                    // falls back to 0.
                    lastWeight = prefs.getFloat("lastDailyWeightValue", MainActivity.userWeight);
                    firstWeight = prefs.getFloat("firstDailyWeightValue", MainActivity.userWeight);

                    lastWaist = prefs.getFloat("lastDailyWaistValue", 0);
                    firstWaist = prefs.getFloat("firstDailyWaistValue", 0);
                }

                // Imperial is chosen only when unitSystem matches the imperial string, ignoring
                // case; null or any other value takes the metric branch.
                if (MainActivity.unitSystem != null
                        && MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                    // %.Ns cuts the number's text to N characters instead of rounding: the text of
                    // 154.0 fits unchanged, while a longer fraction is cut at the sixth character.
                    weightText = String.format("%.6s", lastWeight * 2.2);
                    weightChangeText = String.format("%.6s", (lastWeight * 2.2) - (firstWeight * 2.2));
                    weightUnitText = activity.getString(R.string.lbs);
                    // Example: 80 cm / 2.54 = 31.496..., cut to 31.49 inches.
                    waistText = String.format("%.5s", (lastWaist) / 2.54);
                    waistChangeText = String.format("%.5s", (lastWaist / 2.54) - (firstWaist / 2.54));
                    waistUnitText = activity.getString(R.string.inch);
                    // Both branches compute BMI from metric weight and height in cm: 70 kg at 175
                    // cm gives 70 / 3.0625 = 22.857, shown as 22.8.
                    bmiText = String.format("%.4s", (lastWeight / ((MainActivity.userHeight / 100.0f) * (MainActivity.userHeight / 100.0f))));
                } else {
                    // Example: last 70.5 and first 72.0 give (705 - 720) / 10 = -1.5, negative
                    // when the last value is below the first.
                    weightChangeText = String.format("%.5s",
                            ((lastWeight * 10.0f) - (firstWeight * 10.0f)) / 10.0f);
                    weightText = String.format("%.5s", lastWeight);
                    weightUnitText = activity.getString(R.string.kg);
                    waistChangeText = String.format("%.5s", (lastWaist - firstWaist));
                    waistText = String.format("%.5s", (lastWaist));
                    waistUnitText = activity.getString(R.string.cm);
                    bmiText = String.format("%.4s", (lastWeight / ((MainActivity.userHeight / 100.0f) * (MainActivity.userHeight / 100.0f))));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            showWeightValues(result);
        }

        protected void showWeightValues(Void value) {

            StatsMainFragment.this.weightText.setText(this.weightText);
            StatsMainFragment.this.weightChangeText.setText(this.weightChangeText);
            StatsMainFragment.this.weightUnitText.setText(this.weightUnitText);
            StatsMainFragment.this.waistText.setText(this.waistText);
            StatsMainFragment.this.waistChangeText.setText(this.waistChangeText);
            StatsMainFragment.this.waistUnitText.setText(this.waistUnitText);
            StatsMainFragment.this.bmiText.setText(this.bmiText);

            // Macro and exercise views are refreshed here, so they follow each weight load on the
            // main thread.
            updateMacroViews();
            updateExerciseViews();
        }
    }

    private class WaterLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            return refreshWater(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            loadWaterCounter(result);
        }

        /**
         * Reads the day's glass count from the per-date file, then the day's total millilitres
         * keyed by currentDate, falling back to 100 ml per glass: 5 glasses with no saved total
         * give 500. The total goes into the static WaterTrackerFragment.totalMl, which
         * updateWaterWave and saveWaterDay read.
         */
        protected Void refreshWater(Void... voids) {
            SharedPreferences prefs =
                    activity.getSharedPreferences(statsPrefsName, Context.MODE_PRIVATE);

            if (prefs != null) {
                waterCount = prefs.getInt("waterCounter", 0);
            }

            SharedPreferences prefss = activity.getSharedPreferences("waterTracker_Preffs", Context.MODE_PRIVATE);
            if (prefss != null) {
                WaterTrackerFragment.totalMl = prefss.getFloat(ArcProgressFragment.currentDate, waterCount * 100);
            }

            return null;
        }

        /**
         * Runs on the main thread after the read; the day line is appended only when at least one
         * glass was counted.
         */
        protected void loadWaterCounter(Void value) {
            updateWaterWave();

            if (waterCount > 0) {
                saveWaterDay();
            }
        }
    }

    private class WaterSaveTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            return saveWaterPrefs(voids);
        }

        protected Void saveWaterPrefs(Void... voids) {
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor prefsEditor =
                    activity.getSharedPreferences("waterTracker_Preffs", Context.MODE_PRIVATE).edit();

            prefsEditor.apply();

            return null;
        }
    }

    /**
     * Max and progress are both scaled by 10, so the bar moves in tenths of an hour: multiplier 2
     * and totalHours 1.25 give max 20 and progress 12.
     */
    private void updateExerciseViews() {
        int time = ExerciseArcProgressFragment.multiplier * 10;
        exerciseTimeBar.setMax(time);
        exerciseTimeBar.setProgress((int) (ExerciseArcProgressFragment.totalHours * 10));
        exerciseTimeText.setText(String.format("%.5s", ExerciseArcProgressFragment.totalHours));
        burnedCaloriesText.setText(String.valueOf(ExerciseArcProgressFragment.burnedCalories));
        String dailyAverageText = "~ " + ExerciseArcProgressFragment.dailyAverage;
        calorieNetText.setText(dailyAverageText);
    }

    private void updateMacroViews() {

        // Goals default to 30, 30 and 40 when the file or a key is missing. A non-numeric goal
        // makes Integer.valueOf throw, and the catch then skips the whole update.
        try {
            String proteinGoalText = "30";
            String carbsGoalText = "30";
            String fatGoalText = "40";

            SharedPreferences prefs = activity.getSharedPreferences("macro_Goals_PreffFileName", Context.MODE_PRIVATE);
            if (prefs != null) {
                proteinGoalText = prefs.getString("proteinGoal", "30");
                carbsGoalText = prefs.getString("carbsGoal", "30");
                fatGoalText = prefs.getString("fatsGoal", "40");
            }

            // goal percent of the daily calories, converted to grams (4 kcal/g protein and carbs, 9 kcal/g fat)
            int pG = Integer.valueOf(proteinGoalText) * MainActivity.dailyCalorieGoal / 400;
            proteinBar.setMax(pG);

            int cG = Integer.valueOf(carbsGoalText) * MainActivity.dailyCalorieGoal / 400;
            carbsBar.setMax(cG);

            // The multiplication comes first in integer math: a 40 percent fat goal at 2000 kcal
            // gives 80000 / 900 = 88 g, with the fraction dropped.
            int fG = Integer.valueOf(fatGoalText) * MainActivity.dailyCalorieGoal / 900;
            fatsBar.setMax(fG);

            float f = 0;
            float prot = 0;
            float carbs = 0;

            // Entries are comma-separated with exactly three parts: the food id first and the
            // amount third. Anything else, or an id missing from proteinPer100g, is skipped.
            for (String fullIds : ArcProgressFragment.foodList) {

                // Example: an entry whose third part is 150 adds 1.5 times each per-100 value.
                String[] split = fullIds.split(",");
                if (split.length == 3 && FoodDataLoader.proteinPer100g.containsKey(split[0])) {
                    // The per-100 value of each macro is scaled by amount / 100. proteinPer100g
                    // feeds protein, fatPer100g feeds fat and carbsPer100g feeds carbs.
                    prot += FoodDataLoader.proteinPer100g.get(split[0]) * (Float.valueOf(split[2]) / 100);
                    carbs += FoodDataLoader.carbsPer100g.get(split[0]) * (Float.valueOf(split[2]) / 100);
                    f += FoodDataLoader.fatPer100g.get(split[0]) * (Float.valueOf(split[2]) / 100);
                }
            }

            // Progress bars take ints, so the totals are truncated: 12.9 g shows as 12.
            proteinBar.setProgress((int) prot);
            carbsBar.setProgress((int) carbs);
            fatsBar.setProgress((int) f);

            // %.4s keeps the first four characters of the float text, so 12.345 reads 12.3 and
            // 123.45 reads 123.
            String prtn = String.format("%.4s",prot) + " / " + pG + " " + activity.getString(R.string.g);
            proteinText.setText(prtn);

            String cbs = String.format("%.4s",carbs) + " / " + cG + " " + activity.getString(R.string.g);
            carbsText.setText(cbs);

            String ftt = String.format("%.4s",f) + " / " + fG + " " + activity.getString(R.string.g);
            fatText.setText(ftt);

            int defoColor = ContextCompat.getColor(activity, R.color.colorAccent);

            // On Lollipop and later, a theme accent color from the activity replaces the resource
            // color unless the call returns -77; only the protein text gets this color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int t = activity.getThemeColor(R.attr.colorAccent);
                if (t != -77) {
                    defoColor = t;
                }
            }
            proteinText.setTextColor(defoColor);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Writes the four static weight and waist values to the same preferences file WeightLoadTask
     * reads, so they carry over to the next load.
     */
    private class StatsSaveTask extends AsyncTask<MainActivity, Void, Void> {

        @Override
        protected Void doInBackground(MainActivity... mas) {
            return saveStatsValues(mas);
        }

        protected Void saveStatsValues(MainActivity... mas) {

            // Expects one activity argument; a call with none throws
            // ArrayIndexOutOfBoundsException on mas[0].
            MainActivity ma = mas[0];
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor prefsEditor =
                    ma.getSharedPreferences("StatsMain_StaticFileName", Context.MODE_PRIVATE).edit();

            prefsEditor.putFloat("lastDailyWeightValue", lastWeight);
            prefsEditor.putFloat("firstDailyWeightValue", firstWeight);

            prefsEditor.putFloat("lastDailyWaistValue", lastWaist);
            prefsEditor.putFloat("firstDailyWaistValue", firstWaist);

            prefsEditor.apply();

            return null;
        }
    }

    /**
     * Computes the current and best streaks from the keys of ArcProgressFragment.yearlyCalories in
     * the background, then builds the wave and dialog strings in onPostExecute.
     */
    private class StreakTask extends AsyncTask<Void, Void, Void> {

        private int currentStreakDays = 0;
        private int bestStreakDays = 0;
        private List<String> dayKeys;

        @Override
        protected Void doInBackground(Void... voids) {
            return computeStreaks(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            showStreaks(result);
        }

        protected Void computeStreaks(Void... today) {
            if (ArcProgressFragment.yearlyCalories != null) {
                // The keys are copied before sorting, so the yearly map itself is not reordered;
                // with no map, both streaks stay 0.
                dayKeys = new ArrayList<>(ArcProgressFragment.yearlyCalories.keySet());

                // Raw Comparator: keys are parsed as yyyy_MM_dd and compared as dates, and a key
                // that fails to parse compares equal to anything.
                Collections.sort(dayKeys, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        String s1 = (String) o1;
                        String s2 = (String) o2;
                        return compareDates(s1, s2);
                    }

                    public int compareDates(String d1, String d2) {
                        int ret = 0;
                        SimpleDateFormat dateFormat =
                                new SimpleDateFormat("yyyy_MM_dd");

                        try {
                            Date date1 = dateFormat.parse(d1);
                            Date date2 = dateFormat.parse(d2);
                            if (date1.after(date2)) {
                                ret = 1;
                            } else if (date1.before(date2)) {
                                ret = -1;
                            }
                        } catch (ParseException ignored) {
                        }

                        return ret;
                    }
                });

                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyy_MM_dd");
                Date previousDate = null;

                // A day right after the previous saved day adds one if its saved calories are
                // positive and resets to 0 otherwise. A day after a gap, including the first,
                // counts as 1 whatever its calories. Example: days D, D+1, D+2 with calories 500,
                // 0, 300 give 1, 0, 1 and a best of 1. When the loop ends, currentStreakDays is
                // the run at the latest saved day.
                for (int index = 0; index < dayKeys.size(); index++) {
                    try {
                        // c is moved to the day before this key so it can be compared with
                        // previousDate. A key that fails to parse throws here and is skipped,
                        // leaving previousDate as it was.
                        c.setTime(simpleDateFormat.parse(dayKeys.get(index)));
                        c.add(Calendar.DATE, -1);

                        // a gap since the previous saved day starts a new streak
                        if (!c.getTime().equals(previousDate)) {
                            currentStreakDays = 1;
                        } else {
                            // A saved value that is not a number throws, and that day is skipped
                            // like an unparsable key.
                            double savedCals = Double.valueOf(ArcProgressFragment.yearlyCalories.get(dayKeys.get(index)));
                            if (savedCals > 0) {
                                currentStreakDays++;
                            } else {
                                currentStreakDays = 0;
                            }
                        }

                        if (currentStreakDays > bestStreakDays) {
                            bestStreakDays = currentStreakDays;
                        }
                        previousDate = simpleDateFormat.parse(dayKeys.get(index));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            return null;
        }

        protected void showStreaks(Void nothing) {

            try {
                double per = 0.0;

                double weeks = ((double) currentStreakDays / 7);
                int fullWeeks = currentStreakDays / 7;
                // progress within the current week
                double over = weeks % (fullWeeks > 0 ? fullWeeks : 1);
                // Examples: 3 days give 0.428 % 1, so 42; 10 days give 1.428 % 1, so 42; 17 days
                // give 2.428 % 2, so 42; 14 days give 2.0 % 2 = 0, which the next check lifts to
                // 100.
                int h = (int) (100.0 * over);

                if (currentStreakDays > 0 && over == 0.0) {
                    h = 100;
                }

                if (!Double.isNaN(h)) {
                    per = h;
                }

                if (streakWave != null) {
                    // The week count text is cut to three characters: 10 days give 1.428..., shown
                    // as 1.4.
                    streakWave.setCenterTitle(String.format("%.3s", (double) currentStreakDays / 7));
                    streakWave.setBottomTitle(activity.getString(R.string.weeks));
                    streakWave.setProgressValue((int) per);
                }

                // Best is never below current, so a zero best means a zero current, and 0.0 / 0
                // gives NaN, which becomes 0. Example: 5 days against a best of 10 gives 50.0 %.
                double streakPercentage = ((double) currentStreakDays * 100) / bestStreakDays;
                if (Double.isNaN(streakPercentage)) {
                    streakPercentage = 0.0;
                }

                // %.4s cuts the week text: 10 days give 1.428..., shown as 1.42 weeks.
                currentStreakText = String.format("%.4s", (double) currentStreakDays / 7) + " " + activity.getString(R.string.weeks);
                bestStreakText = String.format("%.4s", (double) bestStreakDays / 7) + " " + activity.getString(R.string.weeks);
                streakPercentageText = String.format("%.4s", streakPercentage) + " %";

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stores the day's litres as a line currentDate:litres; in the yearly water file, e.g. 1500 ml
     * becomes 1.5. Only a line identical to the last one appended is dropped, so a changed total
     * for the same day is passed on as a new line.
     */
    private void saveWaterDay() {

        try {

            float _totalMl = WaterTrackerFragment.totalMl / 1000;
            String newValue = String.valueOf(_totalMl);

            StringBuilder yearlyDayCalories = new StringBuilder();
            yearlyDayCalories.append(ArcProgressFragment.currentDate);
            yearlyDayCalories.append(":");
            yearlyDayCalories.append(newValue);
            yearlyDayCalories.append(";");

            String waterDayLine = yearlyDayCalories.toString();
            if (waterDayLine.equals(lastWaterDayLine)) {
                return;
            }

            FileStorage fileStorage = new FileStorage(activity);
            fileStorage.appendLine("YearlyList_Water_DayPerDay", waterDayLine);
            lastWaterDayLine = waterDayLine;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static, so it runs without a fragment instance; it reads WaterTrackerFragment.totalMl and
     * the daily goal and leaves the view alone when no wave is bound. Progress is the percent of
     * goal: 1500 ml of 2000 gives 75. Imperial shows fluid ounces at 0.033814 per ml (1500 gives
     * 50.72); metric, or no unit set, shows litres cut to three characters (1500 gives 1.5).
     */
    protected static void updateWaterWave() {
        try {

            float _waterCount = WaterTrackerFragment.totalMl;
            int progress = ((int) (((WaterTrackerFragment.totalMl) * 100) / MainActivity.dailyWaterGoal));

            if (waterWave != null) {

                if (MainActivity.unitSystem != null) {
                    if (MainActivity.unitSystem.equalsIgnoreCase(MainActivity.appContext.getString(R.string.imperial))) {
                        waterWave.setCenterTitle(String.format("%.5s", _waterCount * 0.033814f));
                        waterWave.setBottomTitle(MainActivity.appContext.getString(R.string.ounces));
                    } else {
                        waterWave.setCenterTitle(String.format("%.3s", _waterCount / 1000));
                        waterWave.setBottomTitle(MainActivity.appContext.getString(R.string.litre));
                    }
                } else {
                    waterWave.setCenterTitle(String.format("%.3s", _waterCount / 1000));
                    waterWave.setBottomTitle(MainActivity.appContext.getString(R.string.litre));
                }

                waterWave.setProgressValue(progress);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts both waves together; a wave whose view was never created is skipped.
     */
    protected static void startWaveAnimations() {
        if (waterWave != null) {
            waterWave.startAnimation();
        }
        if (streakWave != null) {
            streakWave.startAnimation();
        }
    }

    /**
     * Mirrors startWaveAnimations, skipping any wave that is still null.
     */
    protected static void stopWaveAnimations() {
        if (waterWave != null) {
            waterWave.stopAnimation();
        }
        if (streakWave != null) {
            streakWave.stopAnimation();
        }
    }

}
