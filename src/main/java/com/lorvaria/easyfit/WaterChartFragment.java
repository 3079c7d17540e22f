/*
 * Draws the user's recorded water intake as a bar chart of days, weeks or months, built from
 * WaterTrackerFragment.yearlyCache, whose keys are dates in yyyy_MM_dd form. When the view is
 * created, the cache keys are sorted by date into the static dates list and the daily chart is
 * started. The daily, weekly and monthly buttons each start a new AsyncTask: its doInBackground
 * sums the amounts of at least 0.1 per bar and writes an average into a fragment field, and its
 * onPostExecute then styles barChart, draws the goal as a limit line and shows that average. In
 * imperial units every bar and goal line is multiplied by 33.814. The share button saves a
 * screenshot of the fragment's view. The activity set in onAttach must be in place before
 * onViewCreated, because the listener and the tasks read it.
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
 * The three chart tasks and the click listener are inner classes, so they write their averages
 * into this fragment's fields and draw on its views directly.
 */
public class WaterChartFragment extends Fragment {


   /**
    * dates is static, so it outlives one fragment instance. onViewCreated sets barChart every
    * time.
    */
   private BarChart barChart;
    /**
     * Shows the average of the chart drawn last, cut to the first four characters of its text.
     */
    private TextView averageValueView;
    /**
     * Caption naming which average is on screen: daily, weekly or monthly.
     */
    private TextView averageTitleView;
    /**
     * Container whose background updateBackground sets from the activity's choice.
     */
    private RelativeLayout chartContainer;
    /**
     * Cache keys sorted from oldest to newest. The weekly and monthly tasks walk this list to
     * group days, and the daily task walks it to lay out one bar per day.
     */
    private static List<String> dates;
    /**
     * Written in DailyChartTask.doInBackground and shown in its onPostExecute. It is a double,
     * while the weekly and monthly averages are floats, so its text is cut differently when shown.
     */
    double dailyAverage;
    /**
     * Each of these is reset and refilled by its own task before that task displays it.
     */
    float  weeklyAverage, monthlyAverage;
    /**
     * Host activity, set in onAttach. It supplies strings, month names, background ids and the
     * permission check, and it is passed to every task.
     */
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This method only inflates the layout; onViewCreated looks up the views in the root it
        // returns.
        return inflater.inflate(R.layout.charts_water, container, false);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chartContainer = (RelativeLayout) view.findViewById(R.id.rl_charts);
        // One listener serves all four buttons and tells them apart by view id.
        ChartClickListener chartClickListener = new ChartClickListener(activity);
        barChart = (BarChart) view.findViewById(R.id.myBarchart);
        averageValueView = (TextView) view.findViewById(R.id.tv_avg7);
        averageTitleView = (TextView) view.findViewById(R.id.tv_averageTitle);
        FloatingActionButton fabDaily =
                (FloatingActionButton)view.findViewById(R.id.fab_daily);
        FloatingActionButton fabWeekly =
                (FloatingActionButton)view.findViewById(R.id.fab_weekly);
        FloatingActionButton fabMonthly =
                (FloatingActionButton)view.findViewById(R.id.fab_monthly);
        FloatingActionButton fabShare =
                (FloatingActionButton)view.findViewById(R.id.fab_share);
        fabShare.setOnClickListener(chartClickListener);
        fabDaily.setOnClickListener(chartClickListener);
        fabWeekly.setOnClickListener(chartClickListener);
        fabMonthly.setOnClickListener(chartClickListener);


        // Without a cache, nothing is drawn, and dates keeps whatever an earlier fragment instance
        // left in it. The buttons still start tasks, and these then find no cache and build an
        // empty data set.
        if (WaterTrackerFragment.yearlyCache != null) {
            // Only the keys are copied. The tasks read the amounts from the cache at build time,
            // so changed amounts show on the next chart, but keys added later only appear once the
            // view is created again.
            dates = new ArrayList<>(WaterTrackerFragment.yearlyCache.keySet());
            //Sort the list in ascending order (latest date = closest to end of list)
            Collections.sort(dates, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareDates((String) o1, (String) o2);

                }

                // Parses both keys as yyyy_MM_dd and orders them by date, so 2017_01_09 sorts
                // before 2017_02_01. A key that fails to parse compares equal to anything.
                public int compareDates(String s1, String s2) {
                    int returnVal = 0;
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd");

                    Date date1, date2;
                    try {
                        date1 = formatter.parse(s1);
                        date2 = formatter.parse(s2);
                        if (date1.after(date2)) {
                            returnVal = 1;
                        } else if (date1.before(date2)) {
                            returnVal = -1;
                        } else {
                            returnVal = 0;
                        }
                    } catch (ParseException e) {
                        //ignore
                    }
                    return returnVal;
                }
            });

            //Show daily chart as default
            new DailyChartTask(activity).execute();
            // The background is applied here because the daily task's onPostExecute does not call
            // updateBackground, while the weekly and monthly ones do.
            updateBackground();
        }
    }

    /**
     * A drawable id other than -666 is used first. Otherwise a color id other than -666 is used.
     * If both ids are -666, the container keeps its layout background. Any failure, such as a
     * missing resource, is printed and ignored.
     */
    private void updateBackground() {
        try {
            //Set background
            int bgResId = activity.getBackgroundDrawableId(); //id of drawable resource
            if (bgResId != -666) {
                Drawable backgroundDrawable = ContextCompat.getDrawable(activity, bgResId);
                chartContainer.setBackground(backgroundDrawable);
            } else {
                int bgColorId = activity.getBackgroundColorId();
                if (bgColorId != -666)
                    chartContainer.setBackgroundColor(ContextCompat.getColor(activity, bgColorId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity, and any other host throws
        // ClassCastException here. onAttach runs before onViewCreated, so the listener and the
        // first task receive a set activity.
        activity = (MainActivity) context;
    }

    /**
     * Groups daily amounts into calendar months keyed as month + 12 * (year - 2016), with one bar
     * per month in key order. doInBackground fills data, zoomLevel and monthlyAverage, and
     * onPostExecute reads them on the UI thread.
     */
    private class MonthlyChartTask extends AsyncTask<Void, Void, Void> {
        /**
         * Receives the same object as the fragment's activity field, and the code below uses both.
         */
        MainActivity activity;
        float zoomLevel;
        BarData data;

        MonthlyChartTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                ArrayList<BarEntry> CalorieData = new ArrayList<>();
                // Starts at 1 and grows by one per bar, so xBarCount - 1 is the number of bars.
                int xBarCount = 1;
                ArrayList<String> xLabels = new ArrayList<>();

                Map<Integer,Double> monthlyTotals  = new HashMap<>();
                // Reset so that a second monthly chart does not add onto the previous chart's sum.
                monthlyAverage = 0; //reset value
                String date;
                int month, year;
                if (WaterTrackerFragment.yearlyCache != null && dates != null) {
                    for (String cal : dates) {
                        // These defaults stay when the key has no underscore or its parts fail to
                        // parse.
                        month = 1; year = 1;
                        date = cal;
                        try {
                            String[] temp = date.split("_");
                            if (temp.length > 1) {
                                // The key 2017_03_05 gives month 3 and year 1, so its amount goes
                                // under key 3 + 12 * 1 = 15.
                                month = Integer.valueOf(temp[1]);
                                year = Integer.valueOf(temp[0])-2016;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        double amount = Double.valueOf(WaterTrackerFragment.yearlyCache.get(cal));

                        // A day below 0.1 is skipped and counts toward no month, neither in its
                        // total nor in the average.
                        if(amount>=0.1f) {
                            // Adds the day to its month's total; the first day seen for a month
                            // creates the entry.
                            if (monthlyTotals.containsKey(month+12*year)) {
                                double monthAmount = amount + (monthlyTotals.get(month+12*year));
                                monthlyTotals.put(month+12*year, monthAmount);
                            } else {
                                monthlyTotals.put(month+12*year, amount);
                            }
                        }
                    }
                    // Turns each month into a "key:total" string, which is sorted by key and split
                    // back into both parts below.
                    List<String> dateList = new ArrayList<>();
                    for (Integer date_key : monthlyTotals.keySet()) {
                        date = date_key + ":" + monthlyTotals.get(date_key);
                        dateList.add(date);
                    }

                    //Sort the list in ascending order
                    Collections.sort(dateList, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareMonths((String) o1, (String) o2);

                        }

                        // Orders entries by the integer before the colon, so key 15 comes after
                        // key 13 and months run from oldest to newest. Totals never take part in
                        // the ordering.
                        public int compareMonths(String s1, String s2) {
                            int returnVal = 0;
                            if (Integer.valueOf(s1.split(":")[0]) >
                                    Integer.valueOf(s2.split(":")[0])) {
                                returnVal = 1;
                            } else if (Integer.valueOf(s1.split(":")[0]) <
                                    Integer.valueOf(s2.split(":")[0])) {
                                returnVal = -1;
                            }
                            return returnVal;
                        }
                    });


                    // Both operands are ints, so this is integer division: 60 months give a zoom
                    // of 2, and fewer than 25 months give 0.
                    zoomLevel = dateList.size() / 25;
                    int index = 1;
                    for (String date_key : dateList) {
                        month = 1;
                        float temp = 0;
                        // A string that does not split into exactly two parts keeps key 1 and
                        // total 0.
                        String[] mData = date_key.split(":");
                        if (mData.length == 2) {
                            try {
                                month = Integer.valueOf(mData[0]);
                                temp = Float.valueOf(mData[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // month key is (year - 2016) * 12 + month with month in 1..12
                        int year2=(month - 1)/12 + 2016;

                        // In imperial units the total is multiplied by 33.814 and cut to the first
                        // four characters of its text, so 2.5 becomes 84.535 and then 84.5.
                        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                            temp = Float.valueOf(String.format("%.4s", temp*33.814f));
                        }

                        // Bars take x positions 0, 1, 2 and so on in sorted order, matching
                        // xLabels entry for entry.
                        CalorieData.add(new BarEntry(temp, index - 1));
                        monthlyAverage += temp;
                        // Passes the whole key to getMonthName and adds year2 to the label. Key 15
                        // gives year2 = (15 - 1) / 12 + 2016 = 2017.
                        xLabels.add(WaterChartFragment.this.activity.getMonthName(month) +" "+ String.valueOf(year2));
                        index++;
                        xBarCount++; //increment monthly count
                    }
                    // Divides by the number of months with water, so three months of 60, 55 and 62
                    // give 59. With no bars, the average stays 0.
                    if (monthlyAverage > 0 && xBarCount > 1) {
                        monthlyAverage /= (xBarCount - 1);
                    }
                }

                // Built even when there is no cache, in which case the chart gets an empty data
                // set.
                BarDataSet bardataset = new BarDataSet(CalorieData, "");
                bardataset.setHighLightColor(Color.WHITE);
                bardataset.setColors(ColorTemplate.VORDIPLOM_COLORS);
                // This BarData constructor pairs the x labels with the bars by index.
                data = new BarData(xLabels, bardataset);
                data.setValueTextColor(Color.WHITE);
                data.setValueTextSize(9f);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Shows the first four characters of the float's text, so 59.333332 reads 59.3.
                averageValueView.setText(String.format("%.4s", monthlyAverage));
                String avgCaption = WaterChartFragment.this.activity.getString(R.string.average)+" : "
                        +WaterChartFragment.this.activity.getString(R.string.monthly);

                averageTitleView.setText(avgCaption);
                barChart.setDrawGridBackground(false);
                barChart.setPinchZoom(false);

                Legend legend = barChart.getLegend();
                legend.setEnabled(false);
                legend.setTextColor(Color.WHITE);
                legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);

                XAxis xAxis = barChart.getXAxis();

                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(8f);

                YAxis yl = barChart.getAxisLeft();
                yl.setTextColor(Color.WHITE);
                // Removes the previous chart's goal line before adding this chart's line.
                yl.removeAllLimitLines();
                // The goal is divided by 1000 to match the unit of the bars (and turned into fluid
                // ounces like them in imperial units), then multiplied by 30.4, the average number
                // of days in a month. A goal of 2000 draws the line at 60.8.
                LimitLine average = new LimitLine(MainActivity.dailyWaterGoal/1000f *30.4f *(MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial)) ? 33.814f : 1f));
                yl.addLimitLine(average);
                YAxis yr = barChart.getAxisRight();
                // Only the left axis shows value labels.
                yr.setDrawLabels(false);

                barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

                barChart.setData(data);
                barChart.setDescription("");
                barChart.setDescriptionColor(Color.WHITE);


                //Reset zoom so the bars fit the screen
                barChart.fitScreen();

                //Zoom in horizontally
                barChart.zoom(zoomLevel, 0, 3000, 0);
                // An X duration of 0 means only the bar heights animate, over 700 ms.
                barChart.animateXY(0, 700);
                // Reapplies the container background after each monthly redraw.
                updateBackground();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Groups daily amounts by the key that WeekNumbers.weekOfDate returns for each date, with one
     * bar per key in ascending order. Each label shows a week number and year decoded from that
     * key.
     */
    private class WeeklyChartTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        float zoomLevel;
        BarData data;

        WeeklyChartTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                ArrayList<BarEntry> CalorieData = new ArrayList<>();
                int xBarCount = 1;
                ArrayList<String> xLabels = new ArrayList<>();


                Map<Integer,Double> weeklyTotals  = new HashMap<>();
                //pushing all data by week
                weeklyAverage = 0;
                if (WaterTrackerFragment.yearlyCache != null && dates != null) {
                    for (String cal : dates) {
                        // Each day has its own try block, so a day that fails to read or to map to
                        // a week is printed and skipped while the other days still count.
                        try {
                            String date = cal;
                            double amount = Double.valueOf(WaterTrackerFragment.yearlyCache.get(cal));
                            if(amount>=0.1f) {
                                // Despite its name, day holds the week key here, and it is used as
                                // the map key.
                                int day = WeekNumbers.weekOfDate(date);
                                if (weeklyTotals.containsKey(day)) {
                                    double weekAmount = amount + (weeklyTotals.get(day));
                                    weeklyTotals.put(day, weekAmount);
                                } else {
                                    weeklyTotals.put(day, amount);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    List<String> dateList = new ArrayList<>();
                    // putting everything back together
                    // converting map to string
                    for (Integer date_key : weeklyTotals.keySet()) {
                        String date = date_key + ":" + weeklyTotals.get(date_key);
                        dateList.add(date);
                    }
                    //Sorting data  in ascending order
                    Collections.sort(dateList, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareWeeks((String) o1, (String) o2);

                        }

                        public int compareWeeks(String s1, String s2) {
                            int returnVal = 0;
                            if (Integer.valueOf(s1.split(":")[0]) >
                                    Integer.valueOf(s2.split(":")[0])) {
                                returnVal = 1;
                            } else if (Integer.valueOf(s1.split(":")[0]) <
                                    Integer.valueOf(s2.split(":")[0])) {
                                returnVal = -1;
                            }
                            return returnVal;
                        }
                    });

                    // Uses the same zoom rule as the monthly chart: size / 25 in integer division,
                    // giving 0 below 25 weeks.
                    zoomLevel = dateList.size() / 25;
                    int index = 1;
                    for (String date_key : dateList) {
                        int day = 1;
                        float temp = 0;
                        String[] dData = date_key.split(":");
                        if (dData.length == 2) {
                            try {
                                day = Integer.valueOf(dData[0]);
                                temp = Float.valueOf(dData[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        int year2 = 2016;
                        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                            // Applies the same imperial conversion and four-character cut as the
                            // monthly bars.
                            temp = Float.valueOf(String.format("%.4s", temp*33.814f));
                        }
                        CalorieData.add(new BarEntry(temp, index - 1));
                        weeklyAverage += temp;
                        xBarCount++; //increment weekly count
                        // one year per 53 weeks
                        int i = 53;
                        // Weekly keys are decoded as 53 weeks per year counted from 2016. Key 60
                        // passes one step of the loop, so its label reads week
                        // (60 - 1) % 53 + 1 = 7 of 2017.
                        while (i < day) {
                            i = i + 53;
                            year2++;
                        }
                        // A key of 53 or below is already the week number. Key 106 becomes (106 -
                        // 1) % 53 + 1 = 53, labelled as 2017.
                        if (day > 53) { //week within its year
                            day = (day - 1) % 53 + 1;
                        }
                        // The label joins the week number, the R.string.xlableCalorieChart_cw text
                        // and the year.
                        xLabels.add((day) + activity.getString(R.string.xlableCalorieChart_cw) + " " + String.valueOf(year2));
                        index++;
                    }
                    // Averages over the weeks that have a bar. Weeks of 14 and 10 give 12.
                    if (weeklyAverage > 0 && xBarCount > 1) {
                        weeklyAverage /= (xBarCount - 1);
                    }
                }

                BarDataSet bardataset = new BarDataSet(CalorieData, "");
                bardataset.setHighLightColor(Color.WHITE);
                bardataset.setColors(ColorTemplate.VORDIPLOM_COLORS);
                data = new BarData(xLabels, bardataset);
                data.setValueTextColor(Color.WHITE);
                data.setValueTextSize(9f);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {
                // weeklyAverage is a float, so its first four characters give one or two decimals,
                // depending on the size of the whole part.
                averageValueView.setText(String.format("%.4s", weeklyAverage));
                String avgCaption = WaterChartFragment.this.activity.getString(R.string.average) + " : "
                        + WaterChartFragment.this.activity.getString(R.string.weekly);
                averageTitleView.setText(avgCaption);
                barChart.setDrawGridBackground(false);
                barChart.setPinchZoom(false);

                Legend legend = barChart.getLegend();
                legend.setEnabled(false);
                legend.setTextColor(Color.WHITE);
                legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);

                XAxis xAxis = barChart.getXAxis();
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(8f);

                YAxis yl = barChart.getAxisLeft();
                yl.setTextColor(Color.WHITE);
                yl.removeAllLimitLines();
                // The weekly goal line is seven days of the daily goal, in the unit of the bars; a
                // goal of 2000 draws it at 14.
                LimitLine average = new LimitLine(MainActivity.dailyWaterGoal /1000f *7f *(MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial)) ? 33.814f : 1f));
                yl.addLimitLine(average);
                YAxis yr = barChart.getAxisRight();
                yr.setDrawLabels(false);


                barChart.setData(data);
                barChart.setDescription("");
                barChart.setDescriptionColor(Color.WHITE);
                barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

                //Reset zoom so the bars fit the screen
                barChart.fitScreen();

                //Zoom in horizontally
                barChart.zoom(zoomLevel, 0, 3000, 0);
                barChart.animateXY(0, 700);
                updateBackground();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Makes one bar per day of at least 0.1, in the order of dates, and averages only over those
     * days.
     */
    private class DailyChartTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        float zoomLevel;
        BarData data;

        DailyChartTask(MainActivity activity) {
            this.activity = activity;
        }


        @Override
        protected Void doInBackground(Void... params) {
            try {
                ArrayList<BarEntry> AmountData = new ArrayList<>();
                ArrayList<String> xLabels = new ArrayList<>();
                dailyAverage = 0;
                // Starts at 1 so that barCount - 1 both gives the x position of the next bar and
                // counts the bars.
                int barCount = 1;
                if (WaterTrackerFragment.yearlyCache != null && dates != null) {
                    for (String date : dates) {
                        try {
                            // The amount is read inside the per-day try block, so one bad day is
                            // printed and skipped.
                            float amount = Float.valueOf(WaterTrackerFragment.yearlyCache.get(date));
                            if (amount >=0.1) {
                                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                                    // The conversion happens before summing, so dailyAverage is in
                                    // the same unit as the bars.
                                    amount = Float.valueOf(String.format("%.4s", amount*33.814f));
                                }
                                AmountData.add(new BarEntry(amount, barCount - 1));
                                String[] temp = date.split("_");
                                // The label is the day, the month name and a two-digit year, so
                                // 2017_03_05 gives 05, the name of month 3, and 17.
                                if(temp.length==3)
                                xLabels.add(temp[2]+"."+WaterChartFragment.this.activity.getMonthName(Integer.valueOf(temp[1]))+" "+String.valueOf(Integer.valueOf(temp[0])-2000));  //use day, month and year as label

                                dailyAverage += amount;
                                barCount++; //increment daily count
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Days of 2, 1.5 and 2.5 leave barCount at 4 and give an average of 6 / 3 = 2.
                    if (dailyAverage > 0 && barCount > 1) {
                        dailyAverage /= (barCount-1); //barCount starts at 1
                    }
                    //show last 12 days by default setting
                    zoomLevel = AmountData.size() / 12;
                }

                BarDataSet bardataset = new BarDataSet(AmountData, "");
                bardataset.setHighLightColor(Color.WHITE);
                bardataset.setColors(ColorTemplate.VORDIPLOM_COLORS);
                data = new BarData(xLabels, bardataset);
                data.setValueTextColor(Color.WHITE);
                data.setValueTextSize(9f);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                // dailyAverage is a double, so 1.8333333333333333 shows as 1.83.
                averageValueView.setText(String.format("%.4s",dailyAverage));
                String avgCaption = WaterChartFragment.this.activity.getString(R.string.average) + " : "
                        + WaterChartFragment.this.activity.getString(R.string.daily);
                averageTitleView.setText(avgCaption);
                barChart.setDrawGridBackground(false);
                barChart.setPinchZoom(false);

                Legend legend = barChart.getLegend();
                legend.setEnabled(false);
                // fitScreen clears any zoom left by the previous chart before the new zoom is
                // applied below.
                barChart.fitScreen();

                YAxis leftAxis = barChart.getAxisLeft();
                YAxis rightAxis = barChart.getAxisRight();
                rightAxis.setDrawGridLines(false);
                rightAxis.setDrawLabels(false);
                // Both axes start at 0, so bar heights are measured from zero.
                rightAxis.setAxisMinValue(0);

                leftAxis.setDrawGridLines(false);
                // Value labels and grid lines are hidden on both axes, so the bars and the goal
                // line stand alone.
                leftAxis.setDrawLabels(false);
                leftAxis.setAxisMinValue(0);

                // The daily goal is divided by 1000 to match the unit of the bars (and turned into
                // fluid ounces like them in imperial units); a goal of 2000 draws the line at 2.
                LimitLine average = new LimitLine(MainActivity.dailyWaterGoal /1000f *(MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial)) ? 33.814f : 1f));
                leftAxis.removeAllLimitLines();
                leftAxis.addLimitLine(average);

                //display dates
                XAxis xAxis = barChart.getXAxis();
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(10f);
                xAxis.setDrawGridLines(false);
                // Turns the date labels to read vertically.
                xAxis.setLabelRotationAngle(-90f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


                // With 36 days, zoomLevel is 36 / 12 = 3, so the zoom that follows shows about 12
                // bars at a time.
                barChart.setData(data);
                barChart.setDescription("");
                barChart.setDescriptionColor(Color.WHITE);
                //Enables scrolling & scaling
                barChart.zoom(zoomLevel, 0, 3000, 0);

                // Only the Y axis animates, over one second.
                barChart.animateXY(0, 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Private class ChartClickListener
     * Action based on user click
     */
    private class ChartClickListener implements View.OnClickListener{

        MainActivity activity;

        ChartClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Each click builds a new task, because an AsyncTask instance can only be executed
            // once.
            switch (v.getId()) {
                case R.id.fab_daily:
                    new DailyChartTask(WaterChartFragment.this.activity).execute();
                    break;
                case R.id.fab_weekly:
                    new WeeklyChartTask(WaterChartFragment.this.activity).execute();
                    break;
                case R.id.fab_monthly:
                    new MonthlyChartTask(WaterChartFragment.this.activity).execute();
                    break;
                case R.id.fab_share:
                    // Without storage permission, the share click does nothing.
                    if (WaterChartFragment.this.activity.hasStoragePermission()) {
                        try {
                            Calendar calendar= Calendar.getInstance();
                            ScreenshotHelper screenshotHelper = new ScreenshotHelper(WaterChartFragment.this.activity);
                            // The file name joins ArcProgressFragment.currentDate with the current
                            // time in milliseconds, so captures made on the same day get different
                            // names.
                            screenshotHelper.captureScreenshot(getView(),"EasyFit_WaterTracker_"+ArcProgressFragment.currentDate+calendar.getTimeInMillis()+".png");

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
}
