/*
 * Draws calorie history from ArcProgressFragment.yearlyCalories as a bar chart, grouped by day,
 * calendar week or month, and shows averages over the last seven and last thirty days.
 * onViewCreated sorts the day keys by date into the shared dayKeys list and starts the daily task.
 * Each AsyncTask builds entries and labels in doInBackground and writes zoomX and the averages.
 * Its onPostExecute then styles barChart, loads the data and refreshes the background. The
 * floating buttons start a new task for a grouping or save a screenshot.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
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

/**
 * Must be hosted by MainActivity, because onAttach casts the context to it and the tasks call its
 * getters.
 */
public class CalorieChartFragment extends Fragment {

    /**
     * dayKeys is static and shared by all instances. The chart tasks read dayKeys and barChart from
     * here, and barChart is replaced each time a view is created.
     */
    private static List<String> dayKeys;
    private BarChart barChart;
    private MainActivity activity;
    /**
     * Horizontal zoom factor set by whichever task ran last and read in its onPostExecute. It uses
     * integer division, so small data sets give 0.
     */
    private float zoomX;
    private RelativeLayout chartContainer;
    private TextView weekAverageView, monthAverageView;
    /**
     * Written in DailyChartTask.doInBackground and shown in onPostExecute; a value of 0 or less is
     * shown as "not enough data".
     */
    private float weekAverage, monthAverage;


    public CalorieChartFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MainActivity fails here with ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.charts_calories, container, false);
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chartContainer = (RelativeLayout) view.findViewById(R.id.rl_chartsCalories);
        ChartClickListener chartClickListener = new ChartClickListener(activity);
        barChart = (BarChart) view.findViewById(R.id.myBarchart);
        weekAverageView = (TextView) view.findViewById(R.id.tv_avg7);
        monthAverageView = (TextView) view.findViewById(R.id.tv_avg4);
        com.github.clans.fab.FloatingActionButton dailyButton = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_daily);
        com.github.clans.fab.FloatingActionButton weeklyButton = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_weekly);
        com.github.clans.fab.FloatingActionButton monthlyButton = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_monthly);
        com.github.clans.fab.FloatingActionButton shareButton = (com.github.clans.fab.FloatingActionButton) view.findViewById(R.id.fab_share);


        shareButton.setOnClickListener(chartClickListener);
        dailyButton.setOnClickListener(chartClickListener);
        weeklyButton.setOnClickListener(chartClickListener);
        monthlyButton.setOnClickListener(chartClickListener);


        // When there is no calorie map yet, no chart is drawn and dayKeys keeps whatever an
        // earlier view stored.
        if(ArcProgressFragment.yearlyCalories != null) {
            // The map's key order is not usable for a time axis, so the keys are copied and sorted
            // by the date they encode.
            List<String> sortedKeys = new ArrayList<>(ArcProgressFragment.yearlyCalories.keySet());
            Collections.sort(sortedKeys, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return compareDates(lhs, rhs);
                }

                // Parses both keys as yyyy_MM_dd and orders them by date. If either key fails to
                // parse, the result stays 0, so that pair counts as equal.
                public int compareDates(String lhs, String rhs) {
                    int result = 0;
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd");
                    Date date1, date2;
                    try {
                        date1 = formatter.parse(lhs);
                        date2 = formatter.parse(rhs);
                        if (date1.after(date2)) {
                            result = 1;
                        } else if (date1.before(date2)) {
                            result = -1;
                        }
                    } catch (ParseException e) {
                    }
                    return result;
                }
            });
            // Stored statically so all three chart tasks read the same date-ordered keys.
            dayKeys = sortedKeys;
            new DailyChartTask(activity).execute();
        }
    }




    private void refreshBackground() {
        try {
            // -666 marks that no background image or color is set
            int backgroundResourceName = activity.getBackgroundDrawableId();
            if (backgroundResourceName != -666) {
                // An image resource takes precedence; the color is only tried when no image id is
                // set.
                Drawable backgroundImage = ContextCompat.getDrawable(activity, backgroundResourceName);
                chartContainer.setBackground(backgroundImage);
            } else {
                // This is a color resource id, resolved through ContextCompat.getColor rather than
                // used as a raw ARGB value.
                int backgroundColor = activity.getBackgroundColorId();
                if(backgroundColor != -666) {
                    chartContainer.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Each AsyncTask instance can run only once, so every button press creates a new task.
     */
    private class DailyChartTask extends AsyncTask<Void, Void, Void> {
        /**
         * Shadows the fragment's activity field; both point to the host passed in by the fragment.
         */
        MainActivity activity;
        BarData chartData;

        DailyChartTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<BarEntry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            float value;
            // One-based counter of bars added so far; yValue - 1 is the x index of the next bar
            // and of its label in labels.
            int yValue= 1;

            if(ArcProgressFragment.yearlyCalories != null && dayKeys != null) {
                for(String dayKey : dayKeys) {
                    try {
                        // A day whose value fails to parse throws here, before anything is added,
                        // and is skipped by the catch below.
                        value = Float.valueOf(ArcProgressFragment.yearlyCalories.get(dayKey));
                        // Days under 1 calorie get no bar and do not advance the index, so bars
                        // are packed with no gaps for empty days.
                        if(value >= 1) {
                            entries.add(new BarEntry(value, yValue - 1));
                            String[] parts = dayKey.split("_");
                            if(parts.length == 3) {
                                // Builds a label such as "05.<month name> 17" from key 2017_03_05:
                                // day part as written, month name from ArcProgressFragment, and
                                // the year minus 2000.
                                labels.add(String.valueOf(parts[2]) + "." + ArcProgressFragment.monthName(Integer.valueOf(parts[1]), activity) + " " + String.valueOf(Integer.valueOf(parts[0]) - 2000));
                            }
                            yValue += 1;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }


                // Integer division: 25 bars give zoom 2, fewer than 10 bars give 0.
                zoomX = entries.size() / 10;
                try {
                    weekAverage = 0.0f;
                    // The loop reads indices size-2 down to size-8, which are the seven keys
                    // before the last one. For example, with 10 keys it reads indices 8 through 2
                    // and skips the newest key.
                    if (dayKeys.size() >= 8) {
                        // These averages use every key, including days under 1 calorie that got no
                        // bar.
                        for (int i = dayKeys.size() - 2; i > dayKeys.size() - 9; i--) {
                            weekAverage += Float.valueOf(ArcProgressFragment.yearlyCalories.get(dayKeys.get(i)));
                        }
                        weekAverage /= 7;
                    }
                    monthAverage = 0.0f;
                    if (dayKeys.size() >= 31) {
                        // Reads the 30 keys before the newest, indices size-2 down to size-31, so
                        // at least 31 keys are needed.
                        for (int i = dayKeys.size() - 2; i > dayKeys.size() - 32; i--) {
                            monthAverage += Float.valueOf(ArcProgressFragment.yearlyCalories.get(dayKeys.get(i)));
                        }
                        monthAverage /= 30;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }


            try {
                // Runs even when the map was null, producing empty data so onPostExecute still has
                // a BarData to set.
                BarDataSet dataSet = new BarDataSet(entries, "");
                dataSet.setHighLightColor(Color.WHITE);
                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                chartData = new BarData(labels, dataSet);
                chartData.setValueTextColor(Color.WHITE);
                chartData.setValueTextSize(9f);
            } catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                barChart.setDrawGridBackground(false);
                barChart.setPinchZoom(false);
                Legend legend = barChart.getLegend();
                legend.setEnabled(false);
                // Resets any zoom left from an earlier task, so the zoom call below does not stack
                // on the previous one.
                barChart.fitScreen();


                //format YAxis
                YAxis yAxisLeft = barChart.getAxisLeft();
                YAxis yAxisRight = barChart.getAxisRight();
                yAxisRight.setDrawGridLines(false);
                yAxisRight.setDrawLabels(false);
                yAxisRight.setAxisMinValue(0);
                yAxisLeft.setDrawGridLines(false);
                yAxisLeft.setDrawLabels(false);
                yAxisLeft.setAxisMinValue(0);

                // Clears the goal line from a previous grouping before adding the one for this
                // scale.
                yAxisLeft.removeAllLimitLines();

                // The daily bars are compared against the plain daily goal. The weekly and monthly
                // tasks scale the goal by 7 and 30.4.
                LimitLine targetCalories = new LimitLine(MainActivity.dailyCalorieGoal);
                yAxisLeft.addLimitLine(targetCalories);

                //Format XAxis
                XAxis xAxis = barChart.getXAxis();
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(10f);
                xAxis.setDrawGridLines(false);
                xAxis.setLabelRotationAngle(-90f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                barChart.setData(chartData);
                barChart.setDescription("");
                barChart.setDescriptionColor(Color.WHITE);
                // Applies the zoomX computed in doInBackground, which is why this must run after
                // that step has finished.
                barChart.zoom(zoomX, 0f, 3000f, 0f);
                barChart.animateXY(0, 1000);



                String weekAverageString;
                String monthAverageString;
                // doInBackground leaves the averages at 0 when there are too few keys, and that
                // case is shown here as the "not enough data" string.
                if(weekAverage <= 0.0f) {
                    weekAverageString = CalorieChartFragment.this.activity.getString(R.string.notEnoughData);
                } else {
                    // Shows the first four characters of the float's text. For example, 2143.5713
                    // becomes "2143" and 987.5 becomes "987.".
                    weekAverageString = String.format("%.4s", weekAverage);
                }
                if(monthAverage <= 0.0f) {
                    monthAverageString = CalorieChartFragment.this.activity.getString(R.string.notEnoughData);
                } else {
                    monthAverageString = String.format("%.4s", monthAverage);
                }
                weekAverageView.setText(weekAverageString);
                monthAverageView.setText(monthAverageString);



                refreshBackground();

            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Same flow as the daily task, but it sums days into week buckets keyed by
     * WeekNumbers.weekOfDate and draws one bar per week.
     */
    private class WeeklyChartTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        BarData chartData;

        WeeklyChartTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {


            ArrayList<BarEntry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            // Maps each week number to the summed calories of all its days.
            Map<Integer, Double> weeklyCaloriesMap = new HashMap<>();

            if(ArcProgressFragment.yearlyCalories != null && dayKeys != null) {
                for(String dayKey : dayKeys) {
                    // The label code below reads this value as a running week count, where 1 to 53
                    // falls in 2016 and each further block of 53 is one year later.
                    int cw = WeekNumbers.weekOfDate(dayKey);
                    if(weeklyCaloriesMap.containsKey(cw)) {
                        double sum = weeklyCaloriesMap.get(cw);
                        sum += Double.valueOf(ArcProgressFragment.yearlyCalories.get(dayKey));
                        weeklyCaloriesMap.put(cw, sum);
                    } else {
                        weeklyCaloriesMap.put(cw, Double.valueOf(ArcProgressFragment.yearlyCalories.get(dayKey)));
                    }
                }


                //Parse Map to "key:value" String List
                List<String> weeklyCaloriesList = new ArrayList<>();
                // HashMap iteration order is undefined, so entries are turned into "week:sum"
                // strings and sorted numerically by week before bars are built.
                for (Integer cw : weeklyCaloriesMap.keySet()) {
                    weeklyCaloriesList.add(String.valueOf(cw) + ":" + weeklyCaloriesMap.get(cw));
                }

                // Compares the integer before the colon, so week 9 sorts before week 10, which
                // plain string order would not do.
                Collections.sort(weeklyCaloriesList, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return compareKeys(lhs, rhs);
                    }

                    public int compareKeys(String lhs, String rhs) {
                        int result = 0;
                        if (Integer.valueOf(lhs.split(":")[0]) > Integer.valueOf(rhs.split(":")[0])) {
                            result = 1;
                        } else if (Integer.valueOf(lhs.split(":")[0]) < Integer.valueOf(rhs.split(":")[0])) {
                            result = -1;
                        }
                        return result;
                    }
                });

                // One zoom step per six weeks; for example, 14 weeks give zoom 2.
                zoomX = weeklyCaloriesList.size() / 6;
                int yValue= 1;
                for(String dayEntry : weeklyCaloriesList) {
                    try {
                        String[] parts = dayEntry.split(":");
                        float weekCalories = 0.0f;
                        // Defaults used when an entry does not split into exactly two parts. The
                        // resulting 0 calories means no bar is added.
                        int cw = 1;
                        if(parts.length == 2) {
                            try {
                                cw = Integer.valueOf(parts[0]);
                                weekCalories = Float.valueOf(parts[1]);
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }


                        if(weekCalories >= 1) {
                            entries.add(new BarEntry(weekCalories, yValue - 1));

                            int year = 2016;
                            // Week numbers are split into blocks of 53 starting at 2016. For
                            // example, cw 60 gives year 2017 and label week 7 ((60 - 1) % 53 + 1),
                            // and cw 106 week 53 of 2017. Values up to 53 stay in 2016.
                            for(int i = 53; i < cw; i += 53) {
                                year++;
                            }
                            if(cw > 53) {
                                cw = (cw - 1) % 53 + 1;
                            }
                            labels.add(String.valueOf(cw) + activity.getString(R.string.xlableCalorieChart_cw) + " " + String.valueOf(year));


                            yValue += 1;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }



            try {
                BarDataSet dataSet = new BarDataSet(entries, "");
                dataSet.setHighLightColor(Color.WHITE);
                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                chartData = new BarData(labels, dataSet);
                chartData.setValueTextColor(Color.WHITE);
                chartData.setValueTextSize(9f);
            } catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                barChart.setDrawGridBackground(false);
                barChart.setPinchZoom(false);
                Legend legend = barChart.getLegend();
                legend.setEnabled(false);
                barChart.fitScreen();


                //format YAxis
                YAxis yAxisLeft = barChart.getAxisLeft();
                YAxis yAxisRight = barChart.getAxisRight();
                yAxisRight.setDrawGridLines(false);
                yAxisRight.setDrawLabels(false);
                yAxisRight.setAxisMinValue(0);
                yAxisLeft.setDrawGridLines(false);
                yAxisLeft.setDrawLabels(false);
                yAxisLeft.setAxisMinValue(0);

                yAxisLeft.removeAllLimitLines();

                // A week's bar is a sum of seven days, so the goal line is the daily goal times 7.
                LimitLine targetCalories = new LimitLine(MainActivity.dailyCalorieGoal * 7);
                yAxisLeft.addLimitLine(targetCalories);


                //Format XAxis
                XAxis xAxis = barChart.getXAxis();
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(10f);
                xAxis.setDrawGridLines(false);
                xAxis.setLabelRotationAngle(-90f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                barChart.setData(chartData);
                barChart.setDescription("");
                barChart.setDescriptionColor(Color.WHITE);
                barChart.zoom(zoomX, 0f, 3000f, 0f);
                barChart.animateXY(0, 1000);


                refreshBackground();

            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Same flow again, with months as buckets. Each day key yyyy_MM_dd becomes a running month
     * number where January 2016 is 1.
     */
    private class MonthlyChartTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        BarData chartData;

        MonthlyChartTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {


            ArrayList<BarEntry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            Map<Integer, Double> monthlyCaloriesMap = new HashMap<>();

            if(ArcProgressFragment.yearlyCalories != null && dayKeys != null) {
                for(String dayKey : dayKeys) {
                    int month = 1;
                    int year = 1;
                    String[] parts = dayKey.split("_");
                    if (parts.length > 1) {
                        try {
                            month = Integer.valueOf(parts[1]);
                            // Stores the year as an offset from 2016, so 2017_03_15 gives month 3
                            // and offset 1, which is value 15 below.
                            year = Integer.valueOf(parts[0]) - 2016;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // months counted from January 2016
                    int monthYearValue = month + (year * 12);
                    if(monthlyCaloriesMap.containsKey(monthYearValue)) {
                        double sum = monthlyCaloriesMap.get(monthYearValue);
                        sum += Double.valueOf(ArcProgressFragment.yearlyCalories.get(dayKey));
                        monthlyCaloriesMap.put(monthYearValue, sum);
                    } else {
                        monthlyCaloriesMap.put(monthYearValue, Double.valueOf(ArcProgressFragment.yearlyCalories.get(dayKey)));
                    }
                }



                //Parse Map to "key:value" String List
                List<String> monthlyCaloriesList = new ArrayList<>();
                // The map is copied to "month:sum" strings and sorted by the numeric month value
                // so bars appear in time order.
                for (Integer month : monthlyCaloriesMap.keySet()) {
                    monthlyCaloriesList.add(String.valueOf(month) + ":" + monthlyCaloriesMap.get(month));
                }

                Collections.sort(monthlyCaloriesList, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return compareKeys(lhs, rhs);
                    }

                    public int compareKeys(String lhs, String rhs) {
                        int result = 0;
                        if (Integer.valueOf(lhs.split(":")[0]) > Integer.valueOf(rhs.split(":")[0])) {
                            result = 1;
                        } else if (Integer.valueOf(lhs.split(":")[0]) < Integer.valueOf(rhs.split(":")[0])) {
                            result = -1;
                        }
                        return result;
                    }
                });



                // One zoom step per six months; fewer than six months give 0.
                zoomX = monthlyCaloriesList.size() / 6;
                int yValue= 1;
                for(String monthEntry : monthlyCaloriesList) {
                    try {
                        int month = 1;
                        float monthCalories = 0.0f;
                        String[] parts = monthEntry.split(":");
                        if(parts.length == 2) {
                            try {
                                month = Integer.valueOf(parts[0]);
                                monthCalories = Float.valueOf(parts[1]);
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // Months whose total is under 1 get no bar and no label, keeping entries
                        // and labels aligned.
                        if(monthCalories >= 1) {
                            entries.add(new BarEntry(monthCalories, yValue - 1));

                            // Subtracting 1 keeps December in its own year. Value 12 gives (11 /
                            // 12) = 0, so 2016, while value 15 gives 1, so 2017.
                            String year = String.valueOf(2016 + ((month - 1) / 12));
                            labels.add(ArcProgressFragment.monthName(month, activity) + " " + year);


                            yValue += 1;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }



            try {
                BarDataSet dataSet = new BarDataSet(entries, "");
                dataSet.setHighLightColor(Color.WHITE);
                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                chartData = new BarData(labels, dataSet);
                chartData.setValueTextColor(Color.WHITE);
                chartData.setValueTextSize(9f);
            } catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                barChart.setDrawGridBackground(false);
                barChart.setPinchZoom(false);
                Legend legend = barChart.getLegend();
                legend.setEnabled(false);
                barChart.fitScreen();


                //format YAxis
                YAxis yAxisLeft = barChart.getAxisLeft();
                YAxis yAxisRight = barChart.getAxisRight();
                yAxisRight.setDrawGridLines(false);
                yAxisRight.setDrawLabels(false);
                yAxisRight.setAxisMinValue(0);
                yAxisLeft.setDrawGridLines(false);
                yAxisLeft.setDrawLabels(false);
                yAxisLeft.setAxisMinValue(0);

                yAxisLeft.removeAllLimitLines();

                // A month's bar is a sum of its days, so the goal line is the daily goal times
                // 30.4, an average month length.
                LimitLine targetCalories = new LimitLine(MainActivity.dailyCalorieGoal * 30.4f);
                yAxisLeft.addLimitLine(targetCalories);


                //Format XAxis
                XAxis xAxis = barChart.getXAxis();
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(10f);
                xAxis.setDrawGridLines(false);
                xAxis.setLabelRotationAngle(-90f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                barChart.setData(chartData);
                barChart.setDescription("");
                barChart.setDescriptionColor(Color.WHITE);
                barChart.zoom(zoomX, 0f, 3000f, 0f);
                barChart.animateXY(0, 1000);


                refreshBackground();

            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Shared by all four floating buttons and dispatches on the clicked view's id.
     */
    private class ChartClickListener implements View.OnClickListener {
        MainActivity activity;

        ChartClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.fab_share:
                    // Without storage permission the share tap does nothing.
                    if (CalorieChartFragment.this.activity.hasStoragePermission()) {
                        try {

                            Calendar calendar = Calendar.getInstance();
                            ScreenshotHelper sHelper = new ScreenshotHelper(CalorieChartFragment.this.activity);
                            // The file name combines the current date from ArcProgressFragment
                            // with the millisecond time, so repeated shares on one day get
                            // distinct names.
                            sHelper.captureScreenshot(getView(), "EasyFit_CalorieCounter_" + ArcProgressFragment.currentDate + calendar.getTimeInMillis() +".png");

                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.fab_daily:
                    // All three chart tasks redraw the same barChart. If taps come close together,
                    // the task that finishes last decides what is shown.
                    new DailyChartTask(CalorieChartFragment.this.activity).execute();
                    break;
                case R.id.fab_weekly:
                    new WeeklyChartTask(CalorieChartFragment.this.activity).execute();
                    break;
                case R.id.fab_monthly:
                    new MonthlyChartTask(CalorieChartFragment.this.activity).execute();
                    break;
            }
        }
    }



}
