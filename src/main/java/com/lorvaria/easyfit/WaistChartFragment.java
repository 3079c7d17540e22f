/*
 * Charts the waist measurements stored per day and shows how far the newest one is from a goal
 * waist. onCreateView starts LoadWaistDataTask to read the date-to-value map from FileStorage.
 * onResume starts BuildWaistChartTask, which sorts the dates and builds line entries in the
 * background and then draws them on the UI thread, and then LoadGoalTask, which reads the goal
 * from SharedPreferences and fills the goal and remaining texts. saveWaistEntry appends a record
 * to the same storage, but the map is only read again in onCreateView. Values are kept in
 * centimeters and divided by 2.54 for display when the imperial unit system is selected.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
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

public class WaistChartFragment extends Fragment {

    protected MainActivity activity;

    /**
     * Maps a yyyy_MM_dd key to a waist value stored as text. LoadWaistDataTask replaces the whole
     * map and may set it to whatever readStringMap returns, including null, which buildDates and
     * buildChartData both check.
     */
    private Map<String, String> waistProgressData = new HashMap<>();

    /**
     * goalWaist comes from preferences (default 70), and currentWaist is the newest stored value,
     * set by BuildWaistChartTask. Both are in centimeters until updateGoalTexts converts them for
     * imperial display.
     */
    private float goalWaist = 0;
    private float currentWaist = 0;

    private TextView goalWaistText;
    private TextView waistLeftText;

    private RelativeLayout waistLayout;

    /**
     * The keys of waistProgressData in date order, rebuilt by buildDates each time the chart is
     * built.
     */
    private List<String> dates;

    /**
     * Static, so all instances share the chart from the most recently created view; drawChart
     * skips drawing while it is null.
     */
    protected static LineChart lineChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Loading starts before the view is inflated; the map is used later, when onResume's
        // BuildWaistChartTask runs.
        LoadWaistDataTask loadWaistDataTask = new LoadWaistDataTask(activity);
        loadWaistDataTask.execute();

        return inflater.inflate(R.layout.charts_waisttprogress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lineChart = (LineChart) view.findViewById(R.id.lineChart_waistProgress);
        waistLayout = (RelativeLayout) view.findViewById(R.id.rl_chartsWaistProgress);

        WaistClickListener waistClickListener = new WaistClickListener();
        FloatingActionButton fab_addWaist = (FloatingActionButton) view.findViewById(R.id.fab_addWaist);
        fab_addWaist.setOnClickListener(waistClickListener);

        FloatingActionButton fab_newGoalWaist = (FloatingActionButton) view.findViewById(R.id.fab_newGoalWaist);
        fab_newGoalWaist.setOnClickListener(waistClickListener);

        goalWaistText = (TextView) view.findViewById(R.id.tv_goalWaist);
        waistLeftText = (TextView) view.findViewById(R.id.tv_waistleft);

        FloatingActionButton fab_share = (FloatingActionButton) view.findViewById(R.id.fab_share);
        fab_share.setOnClickListener(waistClickListener);
    }

    /**
     * Sorts the keys from oldest to newest by parsing each with yyyy_MM_dd, so index 0 is the
     * oldest and the last index the newest. A key that fails to parse compares as equal to
     * everything, leaving its place up to the sort.
     */
    private void buildDates() {
        if(waistProgressData!=null) {

            dates = new ArrayList<String>(waistProgressData.keySet());

            Collections.sort(dates, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return compareDates((String) o1, (String) o2);
                }

                public int compareDates(String o1, String o2) {
                    int c = 0;
                    // Each comparison creates its own formatter, so no SimpleDateFormat instance,
                    // which is not thread-safe, is shared between threads.
                    final SimpleDateFormat sdformat = new SimpleDateFormat("yyyy_MM_dd");
                    try {
                        final Date d1 = sdformat.parse(o1);
                        final Date d2 = sdformat.parse(o2);
                        if (d1.after(d2)) {
                            c = 1;
                        } else if (d1.before(d2)) {
                            c = -1;
                        }
                    } catch (final ParseException e) {
                    }
                    return c;
                }
            });

        }
    }

    /**
     * Same rule as the macros chart: a drawable unless getBackgroundDrawableId returns -666, else
     * a color unless getBackgroundColorId returns -666. Exceptions are printed and swallowed.
     */
    private void updateWaistBackground(){
        try {
            int imageId = activity.getBackgroundDrawableId();
            if (imageId != -666) {
                Drawable background = ContextCompat.getDrawable(activity, imageId);
                waistLayout.setBackground(background);
            } else {
                int colorId = activity.getBackgroundColorId();
                if (colorId != -666)
                    waistLayout.setBackgroundColor(ContextCompat.getColor(activity, colorId));
            }
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Appends one record, date:waist;, to the dailyWaistprogressList file in the background. The
     * date must use yyyy_MM_dd for the chart to sort and label it. This method neither changes
     * waistProgressData nor redraws.
     */
    public void saveWaistEntry(String date, String waist, MainActivity main){
        SaveWaistEntryTask saveWaistEntryTask = new SaveWaistEntryTask(main);
        saveWaistEntryTask.execute(date + ":" + waist +";");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The chart task sets currentWaist from the newest entry, and LoadGoalTask uses it for the
        // remaining text. While currentWaist is still 0, the default goal shows as -70.0 cm
        // remaining.
        BuildWaistChartTask buildWaistChartTask = new BuildWaistChartTask(activity);
        buildWaistChartTask.execute();

        LoadGoalTask loadGoalTask = new LoadGoalTask(activity);
        loadGoalTask.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        activity = (MainActivity) context;
    }

    /**
     * Does no background work; the dialog is shown in onPostExecute, on the UI thread.
     */
    private class ShowAddWaistDialogTask extends AsyncTask<Void, Void, Void> {
        protected Void showAddWaistDialog(Void... voids) {

            AddWaistDialog dialog = new AddWaistDialog();
            dialog.show(activity.getSupportFragmentManager(), "Add_NewWaist_dialog");
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showAddWaistDialog();
        }
    }

    private class ShowGoalDialogTask extends AsyncTask<Void, Void, Void> {
        protected Void showAddGoalDialog(Void... voids) {

            try {
                EditWaistDialog dialog = new EditWaistDialog();
                dialog.show(activity.getSupportFragmentManager(), "dlg_AddGoalWaist");
            }catch (Exception e)
            {e.printStackTrace();}

            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showAddGoalDialog();
        }
    }

    /**
     * Dispatches on view id across three buttons. Share takes a screenshot only when storage
     * permission is granted, named with currentDate and the current epoch milliseconds.
     */
    private class WaistClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.fab_addWaist:
                    ShowAddWaistDialogTask showAddWaistDialogTask = new ShowAddWaistDialogTask();
                    showAddWaistDialogTask.execute();
                    break;
                case R.id.fab_newGoalWaist:
                    ShowGoalDialogTask showGoalDialogTask = new ShowGoalDialogTask();
                    showGoalDialogTask.execute();
                    break;
                case R.id.fab_share:
                    if(activity.hasStoragePermission()) {
                        try {
                            final Calendar cal = Calendar.getInstance();
                            new ScreenshotHelper(activity).captureScreenshot(getView(),
                                    "EasyFit_CalorieCounter_" + ArcProgressFragment.currentDate + cal.getTimeInMillis() + ".png");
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

    private class LoadWaistDataTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        LoadWaistDataTask(MainActivity activity){
            super();
            this.activity=activity;
        }

        /**
         * Replaces the whole map with what FileStorage parses from dailyWaistprogressList, the
         * file that saveWaistEntry appends to.
         */
        protected Void loadWaistData(Void... voids) {
            FileStorage storage = new FileStorage(activity);
            waistProgressData = storage.readStringMap("dailyWaistprogressList");
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadWaistData(voids);
        }
    }

    private class SaveWaistEntryTask extends AsyncTask<String,Void, Void> {
        MainActivity activity;
        SaveWaistEntryTask(MainActivity activity){
            super();
            this.activity=activity;
        }
        /**
         * Only the first argument is written; saveWaistEntry passes a single string.
         */
        protected Void saveWaistList(String ...data) {
            FileStorage storage = new FileStorage(activity);
            storage.appendLine("dailyWaistprogressList", data[0]);
            return null;
        }

        @Override
        protected Void doInBackground(String ...data) {
            return saveWaistList(data);
        }
    }

    private class BuildWaistChartTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        LineData data;
        BuildWaistChartTask(MainActivity activity){
            super();
            this.activity=activity;
        }
        /**
         * Adds one x-label and one entry per sorted date, at positions counting up from 0.
         */
        protected Void buildChartData(Void... voids) {
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<Entry> yvals = new ArrayList<Entry>();

            buildDates();
            if(waistProgressData!=null && dates!=null) {

                // Declared outside the loop, so a key that does not split into three parts keeps
                // the previous label and value, or "" and 0 for the first one. A key whose value
                // fails to parse keeps the previous value.
                String dateLabel = "";
                Float value = 0.0f;
                int pos = 0;
                for (String date : dates) {
                    String[] dayMonthYear = date.split("_");
                    if (dayMonthYear.length == 3) {
                        try {
                            // The label is day, a dot, the month name from
                            // ArcProgressFragment.monthName, then the year minus 2000, so a year
                            // in the 2000s shows as its last two digits.
                            dateLabel = dayMonthYear[2] + "." + ArcProgressFragment.monthName(Integer.valueOf(dayMonthYear[1]), activity) + " " + (Integer.valueOf(dayMonthYear[0])-2000);
                            // Imperial mode converts centimeters to inches: 80 cm becomes 80 /
                            // 2.54 ≈ 31.5.
                            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial)))
                                value = Float.valueOf(waistProgressData.get(date)) / 2.54f;
                            else value = Float.valueOf(waistProgressData.get(date));
                        } catch (Exception e) {e.printStackTrace();}

                    }
                    labels.add(dateLabel);
                    yvals.add(new Entry(value, pos));
                    pos++;
                }
                try {
                    // After sorting, the last date is the newest and the first the oldest. Both
                    // values are handed to StatsMainFragment in stored centimeters, without the
                    // imperial conversion used for the chart.
                    if (dates.size() > 0) {
                        StatsMainFragment.lastWaist = Float.valueOf(waistProgressData.get(dates.get(dates.size() - 1)));
                        StatsMainFragment.firstWaist = Float.valueOf(waistProgressData.get(dates.get(0)));
                        activity.updateWeightStats();
                        currentWaist=StatsMainFragment.lastWaist;
                    }
                }catch (Exception e) {e.printStackTrace();}
            }
            // The data set is built even when there are no dates, which gives an empty chart.
            LineDataSet lineDataSet = new LineDataSet(yvals, activity.getString(R.string.chartname_waisttProgress));

            lineDataSet.setLineWidth(1.75f);
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setColor(Color.WHITE);
            lineDataSet.setCircleColorHole(Color.WHITE);
            lineDataSet.setHighLightColor(Color.WHITE);
            lineDataSet.setValueTextColor(Color.WHITE);
            lineDataSet.setDrawValues(true);
            lineDataSet.setDrawCubic(true);
            lineDataSet.setCircleColors(ColorTemplate.VORDIPLOM_COLORS);
            lineDataSet.setValueTextSize(9f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            data = new LineData(labels, dataSets);
            return null;
        }

        protected void drawChart(Void v){

            // Skips the chart setup when no view has set the static chart, but still applies the
            // background.
            if(lineChart!=null) {
                lineChart.setDescription("");
                lineChart.setDrawGridBackground(false);
                lineChart.setDragEnabled(true);
                lineChart.setScaleEnabled(true);
                lineChart.setPinchZoom(false);
                lineChart.setData(data);
                lineChart.setNoDataText(activity.getString(R.string.NoDataText));

                Legend l = lineChart.getLegend();
                l.setEnabled(false);
                l.setTextColor(Color.WHITE);
                l.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);

                lineChart.getAxisLeft().setEnabled(true);
                lineChart.getAxisLeft().setTextColor(Color.WHITE);
                lineChart.getAxisRight().setEnabled(false);
                lineChart.getXAxis().setTextColor(Color.WHITE);
                lineChart.getXAxis().setTextSize(10f);
                lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                lineChart.animateXY(0, 1000);
            }
            updateWaistBackground();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return buildChartData(voids);
        }

        @Override
        protected void onPostExecute(Void v) {
            drawChart(v);
        }
    }

    private class LoadGoalTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        LoadGoalTask(MainActivity activity){
            super();
            this.activity=activity;
        }
        protected Void loadGoal(Void... voids) {
            // The goal is stored as a float under goalWaist and defaults to 70 when absent.
            SharedPreferences prefs = activity.getSharedPreferences("Waist_PreffFile", activity.MODE_PRIVATE);
            if(prefs!=null) {
                goalWaist = prefs.getFloat("goalWaist", 70);
            }
            return null;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            return loadGoal(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateGoalTexts(aVoid);
        }

        /**
         * In imperial mode, converts both values to inches and writes them back into the fields.
         * The goal shows at most five characters: 70.0 cm, or 27.55 inches from 70 / 2.54 ≈
         * 27.559. Remaining is current minus goal, so 85 and 70 give 15.0, and a negative result
         * means the current waist is below the goal.
         */
        protected void updateGoalTexts(Void v){
            String lbl = activity.getString(R.string.cm);
            if(MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                goalWaist = goalWaist / 2.54f;
                currentWaist = currentWaist / 2.54f;
                lbl = activity.getString(R.string.inch);
            }
            String goal=String.format("%.5s",goalWaist)+" "+lbl;
            goalWaistText.setText(goal);
            String left=String.format("%.4s",(10*currentWaist-10*goalWaist)/10)+" "+lbl;
            waistLeftText.setText(left);
        }
    }
}
