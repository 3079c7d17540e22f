/*
 * Draws exercise totals as a bar chart that the user switches between per-week, per-month and
 * per-year bars with floating buttons, and saves a screenshot of the view on request.
 * onViewCreated sorts the keys of the shared ExerciseArcProgressFragment.peerWeekData map into the
 * static sortedKeys once and starts the weekly task. Each chart button starts a fresh AsyncTask
 * that builds its BarData off the main thread and hands it over through its own fields. In
 * onPostExecute the task then reconfigures the single barChart, sets a target limit line scaled to
 * its period and reapplies the activity's background. onAttach must run first, since the tasks and
 * applyBackground read the activity it stores.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

/**
 * Hosts the exercise bar chart, which switches between weekly, monthly and yearly totals. All
 * three views are built from ExerciseArcProgressFragment.peerWeekData, whose keys look like
 * week_month_year.
 */
public class ExerciseChartFragment extends Fragment {

    /**
     * Receives the activity's background image or color in applyBackground.
     */
    private RelativeLayout chartContainer;

    /**
     * Set in onViewCreated; every task of this fragment draws on this one chart. Each task therefore
     * clears and resets chart state before drawing.
     */
    private BarChart barChart;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onViewCreated, so it is already
     * non-null when the first task is created there.
     */
    private MainActivity activity;
    /**
     * Keys of peerWeekData ordered by week number. Being static, it is shared by every instance of
     * this fragment and keeps its earlier value when peerWeekData is null at onViewCreated.
     */
    private static List<String> sortedKeys;
    /**
     * Only WeeklyChartTask writes this text, so it keeps the last weekly average while the monthly
     * or yearly chart is shown.
     */
    private TextView averageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.charts_exercises, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One listener instance serves all four buttons and tells them apart by view id.
        FabClickListener fabClickListener = new FabClickListener();

        barChart = (BarChart) view.findViewById(R.id.myBarchart_exercise);
        averageText = (TextView) view.findViewById(R.id.tv_avg4);
        chartContainer = (RelativeLayout) view.findViewById(R.id.rl_chartsExercises);


        FloatingActionButton fab_weekly = (FloatingActionButton) view.findViewById(R.id.fab_weekly);
        FloatingActionButton fab_monthly = (FloatingActionButton) view.findViewById(R.id.fab_monthly);
        FloatingActionButton fab_yearly = (FloatingActionButton) view.findViewById(R.id.fab_yearly);
        fab_weekly.setOnClickListener(fabClickListener);
        fab_monthly.setOnClickListener(fabClickListener);
        fab_yearly.setOnClickListener(fabClickListener);

        FloatingActionButton fab_share = (FloatingActionButton) view.findViewById(R.id.fab_share);
        fab_share.setOnClickListener(fabClickListener);

        // Keys are copied into a list because the key set has no order of its own.
        // WeekKeyComparator looks only at the part before the first underscore, so equal week
        // numbers from different years compare equal and, as Collections.sort is stable, keep
        // their key set order.
        if (ExerciseArcProgressFragment.peerWeekData != null) {
            sortedKeys = new ArrayList(ExerciseArcProgressFragment.peerWeekData.keySet());
            Collections.sort(sortedKeys, new WeekKeyComparator());
        }

        // The weekly view is what the fragment shows first.
        new WeeklyChartTask(activity).execute();

    }

    /**
     * Applies the activity's background to the chart container, with -666 meaning "none" for both
     * getters. An image wins over a color, and when both are -666 the container is left as it is.
     * Any failure, such as an id that can't be resolved, is printed and ignored.
     */
    private void applyBackground() {
        try {
            int backgroundDrawable = activity.getBackgroundDrawableId();
            if (backgroundDrawable == -666) {//no image
                int backgroundColor = activity.getBackgroundColorId();
                if (backgroundColor != -666) {//set color
                    int color = ContextCompat.getColor(activity, backgroundColor);
                    chartContainer.setBackgroundColor(color);
                }
            } else {
                Drawable drawable = ContextCompat.getDrawable(activity, backgroundDrawable);

                chartContainer.setBackground(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = ((MainActivity) context);
    }

    /**
     * Builds one bar per distinct week label and year in sortedKeys order, and averages the last
     * four bars. doInBackground fills chartData, zoomFactor and averageValue, which onPostExecute
     * then reads on the main thread.
     */
    private class WeeklyChartTask extends AsyncTask<Void, Void, Void> {
        BarData chartData;
        float zoomFactor;
        float averageValue;
        MainActivity activity;

        WeeklyChartTask(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        /**
         * Runs on a worker thread and touches no views; it only reads the shared map, sortedKeys
         * and string resources.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            ArrayList<String> xLables = new ArrayList<String>();

            int tempWeek;

            String keyName;

            // With no data an empty BarData is still built below, so the chart is handed an empty
            // data set instead of keeping the previous view's bars.
            if (ExerciseArcProgressFragment.peerWeekData != null && sortedKeys != null) {
                // index counts distinct labels and becomes each new bar's x position, so bar i
                // lines up with xLables.get(i).
                int index = 1;
                // keys look like week_month_year
                for (String k : sortedKeys) {
                    try {
                        // A key with a non-numeric week, or with fewer than three parts (which
                        // throws at split("_")[2] below), is skipped alone by the catch.
                        keyName = k.split("_")[0];
                        tempWeek = Integer.valueOf(keyName);
                        // Week numbers above 53 are folded back into 1..53: 54 gives (53 % 53) + 1
                        // = 1 and 106 gives (105 % 53) + 1 = 53.
                        if (tempWeek > 53) {
                            tempWeek = (tempWeek - 1) % 53 + 1;
                        }
                        keyName = tempWeek + activity.getString(R.string.xlableCalorieChart_cw) + "   " + k.split("_")[2];
                        // Two keys with the same label, such as the same week and year with
                        // different months, share one bar. The later key in sort order replaces
                        // that bar's value rather than adding to it.
                        if (xLables.contains(keyName)) {
                            entries.get(xLables.indexOf(keyName)).setVal(Float.valueOf(ExerciseArcProgressFragment.peerWeekData.get(k)));
                        }else{
                            entries.add(new BarEntry(Float.valueOf(ExerciseArcProgressFragment.peerWeekData.get(k)), index - 1));
                            xLables.add(keyName);
                            index += 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Integer division happens before the float conversion: 25 bars give 2.0, and
                // fewer than 10 give 0.0.
                zoomFactor = entries.size() / 10;
                try {
                    averageValue = 0;
                    // Mean of the last four bars in sort order: values 100, 200, 300, 400, 500
                    // give (200 + 300 + 400 + 500) / 4 = 350. With fewer than four bars it stays
                    // 0, which onPostExecute shows as not enough data.
                    if (entries.size() >= 4) {
                        for (int i = entries.size() - 1; i > entries.size() - 5; i--) {
                            averageValue = averageValue + entries.get(i).getVal();
                        }
                        averageValue = averageValue / 4;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setHighLightColor(Color.WHITE);
            barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

            chartData = new BarData(xLables, barDataSet);
            chartData.setValueTextColor(Color.WHITE);
            chartData.setValueTextSize(9f);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // initialize the Chart
            barChart.setDrawGridBackground(false);
            barChart.setPinchZoom(false);
            barChart.getLegend().setEnabled(false);
            barChart.fitScreen();//prevent zoom after loading data

            //axis limits
            YAxis leftAxis = barChart.getAxisLeft();
            YAxis rightAxis = barChart.getAxisRight();

            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
            rightAxis.setAxisMinValue(0f);

            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawLabels(false);
            leftAxis.setAxisMinValue(0f);

            // The weekly line sits at multiplier itself; the monthly and yearly tasks scale the
            // same value to their period length.
            final LimitLine ll = new LimitLine(ExerciseArcProgressFragment.multiplier);

            // The axis object persists across tasks, so removing first keeps the previous view's
            // line from staying beside the new one.
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(ll);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(10f);
            xAxis.setDrawGridLines(false);
            // Labels are turned vertical so long week or month labels don't overlap along the
            // bottom.
            xAxis.setLabelRotationAngle(-90);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            barChart.setData(chartData);
            barChart.setDescription("");
            barChart.setDescriptionColor(Color.WHITE);

            // zoom scales relative to the current zoom, so the fitScreen reset above keeps the
            // factors of successive views from multiplying together.
            barChart.zoom(zoomFactor, 0f, 3000f, 0f);
            barChart.animateXY(0, 1000);

            String showAverage;
            // A zero or negative average reads as not enough data. Values of 10000 or more show as
            // whole numbers, and smaller ones are cut to the first four characters of the float's
            // text: 350.0 shows as "350." and 12.345 as "12.3".
            if (averageValue <= 0)
                showAverage = ExerciseChartFragment.this.activity.getString(R.string.notEnoughData);
            else
                showAverage = averageValue >= 10000 ? String.valueOf((long) averageValue) : String.format("%.4s", averageValue);
            averageText.setText(showAverage);


            applyBackground();

        } //END onPostExecute

    }

    /**
     * Sums the week values into calendar months and builds one bar per month in time order. Months
     * are keyed by month + (year - 2016) * 12, so sorting the integers sorts by year first; key
     * 5_2_2017 gives 2 + 12 = 14.
     */
    private class MonthlyChartTask extends AsyncTask<Void, Void, Void> {
        BarData chartData;
        float zoomFactor;
        MainActivity activity;

        MonthlyChartTask(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            ArrayList<String> xLables = new ArrayList<String>();

            float tempValue;
            int tempMonth;
            int tempYear;

            String keyName;

            Map<Integer, Double> monthMap = new HashMap<>();

            if (ExerciseArcProgressFragment.peerWeekData != null && sortedKeys != null) {
                for (String k : sortedKeys) {
                    String[] split = k.split("_");
                    // A key without exactly three parts, or with a month that fails to parse,
                    // becomes combined month 13. If only the year fails, it becomes its month +
                    // 12; either way the label reads 2017.
                    if (split.length == 3) {
                        // Reset for each key so a failed month parse uses January, not the
                        // previous key's month.
                        tempMonth = 1;
                        try {
                            tempMonth = Integer.valueOf(split[1]);
                            tempYear = Integer.valueOf(split[2]) - 2016;//years since 2016, each one adds 12 months
                        } catch (Exception e) {
                            e.printStackTrace();
                            tempYear = 1;
                        }
                    } else {
                        tempYear = 1;
                        tempMonth = 1;
                    }
                    tempMonth = tempMonth + tempYear * 12;

                    // All weeks of one month add into one total.
                    if (monthMap.containsKey(tempMonth)) {
                        monthMap.put(tempMonth, Double.valueOf(ExerciseArcProgressFragment.peerWeekData.get(k)) + monthMap.get(tempMonth));
                        continue;
                    }
                    monthMap.put(tempMonth, Double.valueOf(ExerciseArcProgressFragment.peerWeekData.get(k)));
                }
                // Totals go through "index:total" strings so they can be sorted by the integer
                // before the colon and parsed back below, since HashMap iteration has no order.
                List<String> monthList = new ArrayList<>();
                for (Integer k : monthMap.keySet()) {
                    monthList.add(k + ":" + monthMap.get(k));
                }

                Collections.sort(monthList, new Comparator<String>() {
                    @Override
                    public int compare(String s1, String s2) {
                        return compareEntries(s1, s2);
                    }

                    public int compareEntries(String s1, String s2) {
                        int result = 0;
                        if (Integer.valueOf(s1.split(":")[0]) > Integer.valueOf(s2.split(":")[0])) {
                            result = 1;
                        } else if (Integer.valueOf(s1.split(":")[0]) < Integer.valueOf(s2.split(":")[0])) {
                            result = -1;
                        }
                        return result;
                    }
                });

                // Integer division as in the weekly task but per six bars: 13 months give 2.0, and
                // fewer than six give 0.0.
                zoomFactor = monthList.size() / 6;

                int index = 1;
                for (String k : monthList) {
                    String[] split = k.split(":");
                    if (split.length == 2) {
                        tempMonth = 1;
                        try {
                            tempMonth = Integer.valueOf(split[0]);
                            tempValue = Float.valueOf(split[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tempValue = 0f;
                        }
                    } else {
                        tempValue = 0f;
                        tempMonth = 1;
                    }

                    // Bars are numbered by position, so months with no data leave no gap between
                    // neighbouring bars.
                    entries.add(new BarEntry(tempValue, index - 1));
                    // Recovers the year from the combined index: (15 - 1) / 12 + 2016 = 2017, and
                    // December 2016 (12) stays in 2016. monthName receives the combined index itself.
                    String year = String.valueOf((((tempMonth - 1) / 12) + 2016));
                    int month = tempMonth;
                    keyName = ArcProgressFragment.monthName(month, activity) + " " + year;
                    xLables.add(keyName);
                    index += 1;
                }
            }

            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setHighLightColor(Color.WHITE);
            barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

            chartData = new BarData(xLables, barDataSet);
            chartData.setValueTextColor(Color.WHITE);
            chartData.setValueTextSize(9f);


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // initialize the Chart
            barChart.setDrawGridBackground(false);
            barChart.setPinchZoom(false);
            barChart.getLegend().setEnabled(false);
            barChart.fitScreen();//prevent zoom after loading data

            //axis limits
            YAxis leftAxis = barChart.getAxisLeft();
            YAxis rightAxis = barChart.getAxisRight();

            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
            rightAxis.setAxisMinValue(0f);

            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawLabels(false);
            leftAxis.setAxisMinValue(0f);

            // The weekly target spread over 30.4 days, about 365/12, so the monthly line is one
            // twelfth of the yearly line below.
            final LimitLine ll = new LimitLine(ExerciseArcProgressFragment.multiplier * 30.4f / 7);

            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(ll);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(10f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-90);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            barChart.setData(chartData);
            barChart.setDescription("");
            barChart.setDescriptionColor(Color.WHITE);

            barChart.zoom(zoomFactor, 0f, 3000f, 0f);
            barChart.animateXY(0, 1000);

            applyBackground();

        }
    }

    /**
     * Sums every week value by the year part of its key and builds one bar per year, oldest first,
     * labelled with the year number.
     */
    private class YearlyChartTask extends AsyncTask<Void, Void, Void> {
        BarData chartData;
        float zoomFactor;
        MainActivity activity;

        YearlyChartTask(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            ArrayList<String> xLables = new ArrayList<String>();

            float tempValue;
            int tempYear;
            String keyName;

            Map<Integer, Double> yearMap = new HashMap<>();

            if (ExerciseArcProgressFragment.peerWeekData != null && sortedKeys != null) {
                for (String k : sortedKeys) {
                    String[] split = k.split("_");
                    // Keys without three parts or with a non-numeric year are counted under 2016.
                    if (split.length == 3) {
                        try {
                            tempYear = Integer.valueOf(split[2]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tempYear = 2016;
                        }
                    } else {
                        tempYear = 2016;
                    }

                    if (yearMap.containsKey(tempYear)) {
                        yearMap.put(tempYear, Double.valueOf(ExerciseArcProgressFragment.peerWeekData.get(k)) + yearMap.get(tempYear));
                        continue;
                    }
                    yearMap.put(tempYear, Double.valueOf(ExerciseArcProgressFragment.peerWeekData.get(k)));
                }

                List<String> yearList = new ArrayList<>();
                for (Integer k : yearMap.keySet()) {
                    yearList.add(k + ":" + yearMap.get(k));
                }
                Collections.sort(yearList, new Comparator<String>() {
                    @Override
                    public int compare(String s1, String s2) {
                        return compareEntries(s1, s2);
                    }

                    public int compareEntries(String s1, String s2) {
                        int result = 0;
                        if (Integer.valueOf(s1.split(":")[0]) > Integer.valueOf(s2.split(":")[0])) {
                            result = 1;
                        } else if (Integer.valueOf(s1.split(":")[0]) < Integer.valueOf(s2.split(":")[0])) {
                            result = -1;
                        }
                        return result;
                    }
                });

                // Integer division: fewer than six years give a zoom factor of 0.0, and twelve
                // give 2.0.
                zoomFactor = yearList.size() / 6;

                int index = 1;
                for (String k : yearList) {
                    // Preset so a failed year parse labels the bar 2016. If only the total fails
                    // to parse, the bar keeps its year and gets 0.
                    tempYear = 2016;
                    String[] split = k.split(":");
                    if (split.length == 2) {
                        try {
                            tempYear = Integer.valueOf(split[0]);
                            tempValue = Float.valueOf(split[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tempValue = 0f;
                        }
                    } else {
                        tempValue = 0f;
                        tempYear = 2016;
                    }

                    entries.add(new BarEntry(tempValue, index - 1));
                    keyName = "" + tempYear;

                    xLables.add(keyName);
                    index += 1;
                }
            }

            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setHighLightColor(Color.WHITE);
            barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

            chartData = new BarData(xLables, barDataSet);
            chartData.setValueTextColor(Color.WHITE);
            chartData.setValueTextSize(9f);


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // initialize the Chart
            barChart.setDrawGridBackground(false);
            barChart.setPinchZoom(false);
            barChart.getLegend().setEnabled(false);
            barChart.fitScreen();//prevent zoom after loading data

            //axis limits
            YAxis leftAxis = barChart.getAxisLeft();
            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
            rightAxis.setAxisMinValue(0f);

            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawLabels(false);
            leftAxis.setAxisMinValue(0f);

            // A year's line is the weekly value times 365 / 7, about 52.14 weeks.
            final LimitLine ll = new LimitLine(ExerciseArcProgressFragment.multiplier * 365 / 7f);

            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(ll);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(10f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-90);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            barChart.setData(chartData);
            barChart.setDescription("");
            barChart.setDescriptionColor(Color.WHITE);

            barChart.zoom(zoomFactor, 0f, 3000f, 0f);
            barChart.animateXY(0, 1000);

            applyBackground();

        }

    }

    /**
     * Each chart button starts a new task that rereads peerWeekData. It reuses sortedKeys as
     * sorted in onViewCreated, so keys added to the map later are not drawn until the view is
     * recreated.
     */
    private class FabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fab_weekly:
                    new WeeklyChartTask(activity).execute();
                    break;
                case R.id.fab_monthly:
                    new MonthlyChartTask(activity).execute();
                    break;
                case R.id.fab_yearly:
                    new YearlyChartTask(activity).execute();
                    break;
                case R.id.fab_share:
                    // Without storage permission the tap does nothing. The file name embeds
                    // ArcProgressFragment.currentDate, and any failure while capturing is printed
                    // and ignored.
                    if (activity.hasStoragePermission()) {
                        try {
                            ScreenshotHelper screenshotHelper = new ScreenshotHelper(activity);
                            screenshotHelper.captureScreenshot(getView(), "EasyFit_CalorieCounter_" + ArcProgressFragment.currentDate + ".png");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Orders week keys by the integer before the first underscore. A pair where either side fails
     * to parse compares as equal, which leaves their relative order to the sort's stability.
     */
    private class WeekKeyComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            return compareKeys(s1, s2);
        }

        public int compareKeys(String s1, String s2) {
            String[] sArray1 = s1.split("_");
            String[] sArray2 = s2.split("_");
            int result = 0;
            try {
                if (Integer.valueOf(sArray1[0]) > Integer.valueOf(sArray2[0])) {
                    result = 1;
                } else if (Integer.valueOf(sArray1[0]) < Integer.valueOf(sArray2[0])) {
                    result = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
