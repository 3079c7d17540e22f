/*
 * Shows the user's logged weights as a line chart, with the goal weight and the weeks needed to
 * reach it. LoadWeightsTask reads the stored date-to-weight map when the view is created. Each
 * resume then runs BuildChartTask, which sorts the dates, builds the chart data and records the
 * first and last weight. GoalSummaryTask runs after it, reading the goal from preferences and
 * counting weeks from the current weight. The tasks share the fields weights, dates and
 * currentWeight, so they rely on AsyncTask's default one-at-a-time execution to run in that order.
 * Floating buttons open the add-weight and goal dialogs or save a screenshot.
 */
package com.lorvaria.easyfit;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

public class WeightProgressFragment extends Fragment{
    protected MainActivity activity;

    /**
     * Maps a date key in yyyy_MM_dd form to a weight string in stored units; the whole map is
     * replaced by LoadWeightsTask, and imperial display multiplies these values by 2.2.
     */
    private Map<String, String> weights =  new HashMap<>();
    /**
     * Static, so every instance shares the chart from the most recently created view; applyChart
     * checks it for null before use.
     */
    protected static LineChart chart;
    private RelativeLayout chartContainer;
    /**
     * Newest weight by date in stored units, set by BuildChartTask and read by GoalSummaryTask; it
     * stays 0 until a weight has been loaded.
     */
    private float currentWeight;
    private TextView goalWeightView;
    private TextView timeToAchieveView;
    private float goalWeight;
    /**
     * Index of the weight-change rate read from preferences; computeGoal maps each index to a step
     * size.
     */
    private int spinnerPos;
    private int weeksToGoal;


    /**
     * Keys of weights in ascending date order, rebuilt by buildDates on every chart build.
     */
    private List<String> dates;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loading starts before the view exists; the map is read only later by BuildChartTask,
        // which onResume queues behind this task.
        new LoadWeightsTask(activity).execute();
        return inflater.inflate(R.layout.charts_weightprogress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // get a reference to the chart
        chart = (LineChart) view.findViewById(R.id.lineChart_weightProgress);
        chartContainer = (RelativeLayout) view.findViewById(R.id.rl_chartsWeightProgress);

        WeightClickListener weightClickListener = new WeightClickListener();
        // let the buttons listen to Clicks
        ((FloatingActionButton) view.findViewById(R.id.fab_addWeight)).setOnClickListener(weightClickListener);
        ((FloatingActionButton) view.findViewById(R.id.fab_addGoalWeight)).setOnClickListener(weightClickListener);
        ((FloatingActionButton) view.findViewById(R.id.fab_share)).setOnClickListener(weightClickListener);


        goalWeightView = (TextView) view.findViewById(R.id.tv_goalWeight);
        timeToAchieveView = (TextView) view.findViewById(R.id.tv_timeToAchieve);
    }

    /**
     * Copies the keys into a new list, so sorting does not touch the map, then orders them by the
     * dates they parse to.
     */
    private void buildDates() {
        if(weights != null) {
            dates = new ArrayList<>(weights.keySet());

            Collections.sort(dates, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return compareDates((String) o1, (String) o2);
                }

                public int compareDates(String str1, String str2) {
                    // Parsing instead of comparing the strings keeps the order by date even when
                    // the fields are of unequal length; a pair where either key fails to parse
                    // compares as 0.
                    SimpleDateFormat f = new SimpleDateFormat("yyyy_MM_dd");
                    int ret = 0;
                    try {
                        Date date1 = f.parse(str1);
                        Date date2 = f.parse(str2);
                        if (date1.after(date2)) {
                            ret = 1;
                        } else if (date1.before(date2)) {
                            ret = -1;
                        }
                    } catch (ParseException e) {

                    }
                    return ret;
                }
            });
        }
    }

    private class LoadWeightsTask extends AsyncTask <Void, Void, Void> {
        MainActivity activity;
        LoadWeightsTask(MainActivity activity){
            this.activity = activity;
        }

        protected Void loadWeights(Void... voids){
            FileStorage fs = new FileStorage(activity);
            // Replaces the field with a new map; the key name must match the one saveWeight
            // appends to.
            weights = fs.readStringMap("dailyWightprogressList");
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadWeights(params);
        }
    }

    /**
     * Prefers a background drawable from the activity and falls back to a color; the code treats
     * -666 from either getter as nothing to apply, and any exception is only printed.
     */
    private void updateBackground() {
       try {
           int c = activity.getBackgroundDrawableId();
           if (c != -666) {
               // We found an id to the background image
               chartContainer.setBackground(ContextCompat.getDrawable(activity, c));
           } else {
               c = activity.getBackgroundColorId();
               if (c != -666) {
                   // We found an int for the color of the background
                   chartContainer.setBackgroundColor(ContextCompat.getColor(activity, c));
               }
           }

       }catch(Exception e){e.printStackTrace();}
    }

    public void saveWeight(String date, String weight, MainActivity activity){
        String data = date + ":" + weight + ";";
        new SaveWeightTask(activity).execute(data);
    }

    /**
     * Only writes the line off the main thread; it does not change the weights map or redraw the
     * chart.
     */
    private class SaveWeightTask extends AsyncTask <String, Void, Void> {
        MainActivity activity;
        SaveWeightTask(MainActivity activity){
            this.activity = activity;
        }

        protected Void saveInBackground(String... s){
            FileStorage fs = new FileStorage(activity);
            fs.appendLine("dailyWightprogressList", s[0]);
            return null;
        }

        @Override
        protected Void doInBackground(String... params) {
            return saveInBackground(params);
        }
    }

    private class WeightClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fab_addWeight:
                    new AddWeightTask().execute();
                    break;
                case R.id.fab_addGoalWeight:
                    new AddGoalWeightTask().execute();
                    break;
                case R.id.fab_share:
                    if (activity.hasStoragePermission()) {
                        try {
                            Calendar current = Calendar.getInstance();
                            ScreenshotHelper helper = new ScreenshotHelper(activity);
                            // The file name joins the prefix, the selected day and the current
                            // time in milliseconds, so repeated shares on one day get distinct
                            // names.
                            helper.captureScreenshot(getView(), "EasyFit_CalorieCounter_" + ArcProgressFragment.currentDate + current.getTimeInMillis() + ".png");
                        }catch (Exception e){
                            e.printStackTrace();}
                    }
                    break;
            }
        }
    }

    /**
     * Does no background work; showing the dialog in onPostExecute keeps it on the main thread,
     * after any earlier queued tasks have finished.
     */
    private class AddWeightTask extends AsyncTask<Void, Void, Void> {
        AddWeightTask(){
        }

        protected Void showAddWeightDialog(Void... voids){
            try {
                AddWeightDialogFragment addWeightFrag = new AddWeightDialogFragment();
                addWeightFrag.show(activity.getSupportFragmentManager(), "MyDialog_AddNewWeight");
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showAddWeightDialog();
        }
    }

    private class AddGoalWeightTask extends AsyncTask <Void, Void, Void> {
        AddGoalWeightTask(){
        }

        protected Void showGoalDialog(Void... voids){
            try {
                AddGoalWeightDialog addGoalDialog = new AddGoalWeightDialog();
                addGoalDialog.show(activity.getSupportFragmentManager(), "Add_GoalWeight_dialog");
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showGoalDialog();
        }
    }

    private class BuildChartTask extends AsyncTask <Void, Void, Void> {
        LineData chartData;
        MainActivity activity;

        /**
         * Runs on the background thread. Turns each sorted date into an x label and a y value at
         * index cnt, then stores the first and last weight in StatsMainFragment.
         */
        protected Void buildChartData(Void... voids){
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            Float value = 0f;
            String xVal = "";
            int cnt = 0;

            // Rebuild from the loaded map; LoadWeightsTask runs before this on the same thread.
            buildDates();
            if(weights != null && dates != null) {
                for (String date : dates) {
                    String fields[] = date.split("_");
                    if (fields.length == 3) {
                        try {
                            // The label is day, month name and two-digit year, so 2017_03_05
                            // becomes 05, a dot, the name for month 3, and 17.
                            xVal = fields[2] + "." + ArcProgressFragment.monthName(Integer.valueOf(fields[1]),activity) + " " + (Integer.valueOf(fields[0]) - 2000);
                            // Imperial display multiplies the stored value by 2.2, so 70 is shown
                            // as about 154.
                            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                                // convert to lbs
                                value = Float.valueOf(weights.get(date)) * (float) 2.2;
                            } else {
                                // just use the value
                                value = Float.valueOf(weights.get(date));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    xVals.add(xVal);
                    // The x position is the index in sorted order, not the date, so weigh-ins are
                    // spaced evenly however many days lie between them.
                    entries.add(new Entry(value, cnt));
                    cnt++;
                }
                try{
                    if(dates.size() > 0){
                        // The last and first sorted entries give the newest and oldest weight,
                        // both in stored units, unlike the converted chart values.
                        StatsMainFragment.lastWeight = Float.valueOf(weights.get(dates.get(dates.size() - 1)));
                        StatsMainFragment.firstWeight = Float.valueOf(weights.get(dates.get(0)));
                        activity.updateWeightStats();
                        // Read by GoalSummaryTask, whose computeGoal runs after this one on the
                        // same serial thread.
                        currentWeight = StatsMainFragment.lastWeight;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // create a dataset and style it
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setLineWidth(1.75f);
            dataSet.setCircleRadius(5f);
            dataSet.setColor(Color.WHITE);
            dataSet.setCircleColorHole(Color.WHITE);
            dataSet.setHighLightColor(Color.WHITE);
            dataSet.setValueTextColor(Color.WHITE);
            dataSet.setDrawValues(true);
            dataSet.setDrawCubic(true);

            dataSet.setCircleColors(ColorTemplate.VORDIPLOM_COLORS);
            dataSet.setValueTextSize(9f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            // create a data object with the datasets
            chartData = new LineData(xVals, dataSets);
            return null;

        }

        BuildChartTask( MainActivity activity){
            this.activity = activity;
        }

        /**
         * Runs on the main thread from onPostExecute, since Android views may only be changed
         * there. When no view has set chart, chart setup is skipped but the background is still
         * applied.
         */
        protected void applyChart(Void aVoid){
            if (chart != null) {
                chart.setDescription("");
                chart.setDrawGridBackground(false);

                // enable touch gestures
                chart.setDragEnabled(true);
                chart.setScaleEnabled(true);
                chart.setPinchZoom(false);

                // set the chartData
                chart.setData(chartData);
                chart.setNoDataText(activity.getString(R.string.NoDataText));
                Legend l = chart.getLegend();
                l.setEnabled(false);
                l.setTextColor(Color.WHITE);
                // place the legend above the chart
                l.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);

                // axis
                YAxis leftAxis = chart.getAxisLeft();
                leftAxis.setEnabled(true);
                leftAxis.setTextColor(Color.WHITE);
                YAxis rightAxis = chart.getAxisRight();
                rightAxis.setEnabled(false);

                chart.getXAxis().setTextColor(Color.WHITE);
                chart.getXAxis().setTextSize(10f);
                chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

                // Animates only along y, over 1000 ms; the x duration is 0.
                chart.animateXY(0, 1000);
            }

            updateBackground();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return buildChartData(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            applyChart(aVoid);
        }
    }

    private class GoalSummaryTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;

        /**
         * Counts steps from currentWeight toward goalWeight at the rate for spinnerPos. Positions
         * 0 and 1 gain 0.5 and 0.25; positions 3 to 6 lose 0.25, 0.5, 0.75 and 1. Any other
         * position, or equal weights, gives 0. Example: going from 70 to 65 at position 4 steps
         * through 70, 69.5 and so on down to 65.5, which gives 10 weeks.
         */
        protected Void computeGoal(Void... voids){
            SharedPreferences pref = activity.getSharedPreferences("Weight_PreffFile", Context.MODE_PRIVATE);
            if(pref != null) {
                // Falls back to 60, and below to position 3, when nothing is stored.
                goalWeight = pref.getFloat("chosenGoalWeight_2", 60f);
            }

            pref = activity.getSharedPreferences("goal_PreffFile", Context.MODE_PRIVATE);
            if(pref != null) {
                spinnerPos = pref.getInt("weightSpinnerPos", 3);
            }

            // Reset on each run so counts from an earlier resume do not add up.
            weeksToGoal = 0;
            if(currentWeight < goalWeight){ //gain weight
                if(spinnerPos == 0){
                    for(double i = currentWeight; i < goalWeight; i += 0.5){
                        weeksToGoal++;
                    }
                }else if(spinnerPos == 1){
                    for(double i = currentWeight; i < goalWeight; i += 0.25){
                        weeksToGoal++;
                    }
                }
            }else if(currentWeight > goalWeight){
                if(spinnerPos == 3){
                    for(double i = currentWeight; i > goalWeight; i -= 0.25){
                        weeksToGoal++;
                    }
                }else if(spinnerPos == 4){
                    for(double i = currentWeight; i > goalWeight; i -= 0.5){
                        weeksToGoal++;
                    }
                }else if(spinnerPos == 5){
                    for(double i = currentWeight; i > goalWeight; i -= 0.75){
                        weeksToGoal++;
                    }
                }else if(spinnerPos == 6){
                    for(double i = currentWeight; i > goalWeight; i -= 1){
                        weeksToGoal++;
                    }
                }
            }
            return null;
        }

        /**
         * Converts the goalWeight field itself for imperial display; computeGoal reloads it from
         * preferences on the next run, so the factor is not applied twice.
         */
        protected void showGoal(Void aVoid){
            String unit = activity.getString(R.string.kg);
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                goalWeight *= 2.2;
                unit = activity.getString(R.string.lbs);
            }

            // The format keeps at most five characters of the number's text, so 159.5 is shown
            // whole but 100.125 is shown as 100.1.
            String text = String.format("%.5s", goalWeight) + " " + unit;
            goalWeightView.setText(text);

            text = weeksToGoal + " " + activity.getString(R.string.weeks);
            timeToAchieveView.setText(text);
        }

        GoalSummaryTask(MainActivity activity){
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return computeGoal(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showGoal(aVoid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Queues the chart build before the goal summary, so currentWeight is set when computeGoal
     * reads it.
     */
    @Override
    public void onResume() {
        super.onResume();
        new BuildChartTask(activity).execute();
        new GoalSummaryTask(activity).execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity; every task and
        // dialog here uses this reference.
        activity = (MainActivity) context;
    }



}
