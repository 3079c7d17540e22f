/*
 * Shows how far today's eaten protein, carbs and fat go toward goals set as percentages of the
 * daily calorie goal. onViewCreated starts LoadGoalsTask, which reads the three percentages from
 * SharedPreferences into the static fields. onResume starts UpdateMacrosChartTask, which sums
 * grams over ArcProgressFragment.foodList in the background and then fills the pie chart, progress
 * bars and gram texts on the UI thread. setGoals replaces the percentages and saves them through
 * SaveGoalsTask. The goal button passes the current values to AddMacroGoalDialog, and the share
 * button saves a screenshot of the view.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.github.clans.fab.FloatingActionButton;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Calendar;

import yuka.compteur.calories.R;

/**
 * Pie chart of eaten protein, carbs and fat as shares of the calorie goal, with progress bars
 * against gram goals derived from the goal percentages. Goals and labels are static, so they are
 * shared by every instance of this fragment.
 */
public class MacrosChartFragment extends Fragment {

    /**
     * Goal percentages held as text, defaulting to 30, 30 and 40 when nothing is stored.
     * updateViews parses them with Integer.valueOf, so a value that is not a whole number throws
     * inside its catch and leaves the bars and chart as they were.
     */
    private static String proteinGoal;
    private static String carbsGoal;
    private static String fatsGoal;

    private RelativeLayout macrosLayout;

    private TextView proteinGrams;
    private TextView carbsGrams;
    private TextView fatGrams;

    private ProgressBar proteinProgress;
    private ProgressBar carbsProgress;
    private ProgressBar fatProgress;

    Legend legend;

    /**
     * Slice labels built in computeMacros in protein, carbs, fat order, matching the x-indices 0
     * to 2 of the pie entries.
     */
    private static String[] legendLabels = new String[3];

    private PieChart pieChart;

    /**
     * Set in onAttach and passed to every task, so tasks must only be started while the fragment
     * is attached.
     */
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment and return it
        return inflater.inflate(R.layout.charts_macros, container, false);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads into the same static fields that UpdateMacrosChartTask, started from onResume,
        // later uses for labels and gram goals.
        LoadGoalsTask loadGoalsTask = new LoadGoalsTask(activity);
        loadGoalsTask.execute();

        macrosLayout = (RelativeLayout) view.findViewById(R.id.rl_chartsMacros);

        proteinGrams = (TextView) view.findViewById(R.id.txtview_ProteinGrams);
        carbsGrams = (TextView) view.findViewById(R.id.txtview_CarbsGrams);
        fatGrams = (TextView) view.findViewById(R.id.txtview_FatGrams);

        proteinProgress = (ProgressBar) view.findViewById(R.id.progressBar_Protein);
        carbsProgress = (ProgressBar) view.findViewById(R.id.progressBar_Carbs);
        fatProgress = (ProgressBar) view.findViewById(R.id.progressBar_Fats);

        pieChart = (PieChart) view.findViewById(R.id.piechart_macros);

        Button btnAddGoal = (Button) view.findViewById(R.id.btn_addGoalPercentages);
        // A single listener serves both buttons and branches on the clicked view's id.
        MacrosClickListener macrosClickListener = new MacrosClickListener();
        btnAddGoal.setOnClickListener(macrosClickListener);

        FloatingActionButton fab_share = (FloatingActionButton) view.findViewById(R.id.fab_share);
        fab_share.setOnClickListener(macrosClickListener);
    }

    /**
     * Uses a drawable when getBackgroundDrawableId returns anything but -666, otherwise a color
     * when getBackgroundColorId returns anything but -666; if both return -666 the layout keeps
     * its current background. Exceptions are printed and swallowed.
     */
    private void updateMacrosBackground(){
        try {
            int imageId = activity.getBackgroundDrawableId();
            if (imageId != -666) {
                Drawable background = ContextCompat.getDrawable(activity, imageId);
                macrosLayout.setBackground(background);
            } else {
                int colorId = activity.getBackgroundColorId();
                if (colorId != -666)
                    macrosLayout.setBackgroundColor(ContextCompat.getColor(activity, colorId));
            }
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Replaces all three percentages at once and writes them out on a background thread. Nothing
     * is redrawn here; the new values show only after the next UpdateMacrosChartTask run.
     */
    public void setGoals(String newProteinGoal, String newCarbsGoal, String newFatsGoal, MainActivity main){

        proteinGoal = newProteinGoal;
        carbsGoal = newCarbsGoal;
        fatsGoal = newFatsGoal;

        SaveGoalsTask saveGoalsTask = new SaveGoalsTask(main);
        saveGoalsTask.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) context;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        UpdateMacrosChartTask updateMacrosChartTask = new UpdateMacrosChartTask(activity);
        updateMacrosChartTask.execute();
    }

    /**
     * Does no background work; it only moves the dialog display into onPostExecute, which runs on
     * the UI thread.
     */
    private class OpenGoalDialogTask extends AsyncTask<Void, Void, Void> {
        protected Void openGoalDialog(Void... voids) {

            AddMacroGoalDialog dialog= new AddMacroGoalDialog();
            Bundle bundle = new Bundle();
            bundle.putString("proteinGoal", proteinGoal);
            bundle.putString("carbsGoal", carbsGoal);
            bundle.putString("fatsGoal", fatsGoal);
            dialog.setArguments(bundle);
            bundle.putBoolean("showExtraOptions",false);
            dialog.show(activity.getSupportFragmentManager(),"MyDialog_AddNewMacroGoal");
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            openGoalDialog();
        }
    }

    private class SaveGoalsTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        SaveGoalsTask(MainActivity activity){
            super();
            this.activity=activity;
        }
        /**
         * Writes to the private preferences file that LoadGoalsTask reads, under the same three
         * keys; apply queues the disk write and returns without waiting for it.
         */
        protected Void saveGoals(Void... voids) {
            SharedPreferences prefs = activity.getSharedPreferences(
                    "macro_Goals_PreffFileName", activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("proteinGoal", proteinGoal);
            editor.putString("carbsGoal", carbsGoal);
            editor.putString("fatsGoal", fatsGoal);
            editor.apply();

            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return saveGoals(voids);
        }
    }

    private class LoadGoalsTask extends AsyncTask<Void, Void, Void> {
        MainActivity activity;
        LoadGoalsTask(MainActivity activity){
            super();
            this.activity=activity;
        }
        /**
         * Missing keys fall back to 30% protein, 30% carbs and 40% fat, which add up to 100.
         */
        protected Void loadGoals(Void... voids) {
            SharedPreferences prefs = activity.getSharedPreferences(
                    "macro_Goals_PreffFileName", activity.MODE_PRIVATE);
            if(prefs!=null) {
                proteinGoal = prefs.getString("proteinGoal","30");
                carbsGoal = prefs.getString("carbsGoal","30");
                fatsGoal = prefs.getString("fatsGoal","40");
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadGoals(voids);
        }
    }

    private class UpdateMacrosChartTask extends AsyncTask<Void, Void, Void> {

        PieDataSet pieDataSet;
        PieData pieData;

        /**
         * Gram totals summed by computeMacros on the background thread and read by updateViews on
         * the UI thread; each new task starts them at 0, so every run sums from scratch.
         */
        float proteinInG=0;
        float carbsInG=0;
        float fatInG=0;

        MainActivity activity;

        UpdateMacrosChartTask(MainActivity activity){
            super();
            this.activity=activity;
        }

        /**
         * If any step throws, the remaining steps are skipped, the exception is printed, and
         * pieData stays null.
         */
        protected Void computeMacros(Void... voids) {
            try {
            legendLabels[0] = activity.getString(R.string.protein) + " (" + proteinGoal + "%)";
            legendLabels[1] = activity.getString(R.string.carbs) + " (" + carbsGoal + "%)";
            legendLabels[2] = activity.getString(R.string.fat) + " (" + fatsGoal + "%)";

            //get Macro-values from foods
            ArrayList<Entry> yvals = new ArrayList<Entry>();

            // Only entries that split into exactly three comma-separated parts, with the first
            // part found in FoodDataLoader.proteinPer100g, are counted. The third part is the
            // amount and is scaled against the per-100 g values: 150 of a food with 20 g protein
            // per 100 g adds 20 * 150 / 100 = 30 g.
            for (String foodName : ArcProgressFragment.foodList) {
                String[] nameAndAmount = foodName.split(",");
                if (nameAndAmount.length == 3 && FoodDataLoader.proteinPer100g.containsKey(nameAndAmount[0])) {
                    proteinInG += FoodDataLoader.proteinPer100g.get(nameAndAmount[0]) * (Float.valueOf(nameAndAmount[2]) / 100);
                    carbsInG += FoodDataLoader.carbsPer100g.get(nameAndAmount[0]) * (Float.valueOf(nameAndAmount[2]) / 100);
                    fatInG += FoodDataLoader.fatPer100g.get(nameAndAmount[0]) * (Float.valueOf(nameAndAmount[2]) / 100);
                }
            }

            // Turns grams into a percentage of the daily calorie goal using 4 kcal per gram for
            // protein and carbs and 9 for fat, then adds 0.5. For example, 30 g protein with a
            // 2000 kcal goal gives 400 * 30 / 2000 + 0.5 = 6.5.
            float protein = 400*proteinInG/MainActivity.dailyCalorieGoal + 0.5f;
            float carbs = 400*carbsInG/MainActivity.dailyCalorieGoal + 0.5f;
            float fat = 900*fatInG/MainActivity.dailyCalorieGoal + 0.5f;

            // Each entry's x-index matches its label's position in legendLabels.
            yvals.add(new Entry(protein, 0));
            yvals.add(new Entry(carbs, 1));
            yvals.add(new Entry(fat, 2));

            pieDataSet = new PieDataSet(yvals, "");
            pieDataSet.setSliceSpace(1f);
            //Set colors
            int accentColor=ContextCompat.getColor(activity, R.color.colorAccent);;
            // On API 21 and later, the theme's colorAccent attribute replaces the resource color
            // unless getThemeColor returns -77.
            if(Build.VERSION.SDK_INT>=21) {
                int newColor=activity.getThemeColor(R.attr.colorAccent);
                if (newColor != -77) accentColor = newColor;
            }
            // Slice colors follow entry order: protein gets the accent color, carbs gets -1
            // (opaque white as an ARGB int), and fat gets colorAccent_2.
            int[] c= {accentColor, -1,
                    ContextCompat.getColor(activity, R.color.colorAccent_2)};
            pieDataSet.setColors(c);

            // With setUsePercentValues(true) in updateViews, the chart converts the slices to
            // shares of their combined total, and PercentFormatter adds the percent sign. Slices
            // therefore show each macro's share of the three, not of the calorie goal.
            pieData = new PieData(legendLabels, pieDataSet);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            pieData.setValueTextColor(Color.BLACK);
            } catch(Exception e) {e.printStackTrace();}
            return null;
        }

        protected void updateViews(Void v) {
            try {
            // Gram goals reverse the calorie conversion with integer division. A 30% protein goal
            // at 2000 kcal gives 30 * 2000 / 400 = 150 g, and 40% fat gives 40 * 2000 / 900 = 88 g
            // after truncation.
            final int proteinGoalInGrams = Integer.valueOf(proteinGoal) * MainActivity.dailyCalorieGoal / 400;
            proteinProgress.setMax(proteinGoalInGrams);
            final int carbsGoalInGrams = Integer.valueOf(carbsGoal) * MainActivity.dailyCalorieGoal / 400;
            carbsProgress.setMax(carbsGoalInGrams);
            final int fatsGoalInGrams = Integer.valueOf(fatsGoal) * MainActivity.dailyCalorieGoal / 900;
            fatProgress.setMax(fatsGoalInGrams);

            // Progress is cut to whole grams; ProgressBar caps a total above the goal at its max.
            proteinProgress.setProgress((int) proteinInG);
            carbsProgress.setProgress((int) carbsInG);
            fatProgress.setProgress((int) fatInG);

            // %.4s keeps the first four characters of the float's string form, so 52.75 shows as
            // 52.7 and 123.45 as 123.
            String progressTextProtein = String.format("%.4s",proteinInG) + " / " + proteinGoalInGrams + " "
                    + activity.getString(R.string.g);
            proteinGrams.setText(progressTextProtein);
            String progressTextCarbs = String.format("%.4s",carbsInG) + " / " + carbsGoalInGrams + " "
                    + activity.getString(R.string.g);
            carbsGrams.setText(progressTextCarbs);
            String progressTextFat = String.format("%.4s",fatInG) + " / " + fatsGoalInGrams + " "
                    + activity.getString(R.string.g);
            fatGrams.setText(progressTextFat);

            pieChart.setUsePercentValues(true);
            pieChart.setDescription("");
            pieChart.setNoDataText(activity.getString(R.string.NoDataText));
            pieChart.setDrawHoleEnabled(true);
            pieChart.setDrawCenterText(true);
            pieChart.setCenterTextColor(ContextCompat.getColor(activity, R.color.text_primary_dark));
            pieChart.setCenterTextSize(14f);
            pieChart.setHoleColor(Color.TRANSPARENT);
            pieChart.setHoleRadius(45f);
            pieChart.setTransparentCircleRadius(40f);
            pieChart.setTransparentCircleColor(Color.WHITE);
            pieChart.setRotationEnabled(false);

            legend = pieChart.getLegend();
            legend.setEnabled(false);
            legend.setTextColor(ContextCompat.getColor(activity,R.color.text_primary_dark));

            // If computeMacros stopped early, pieData is null and the chart shows the NoDataText
            // set above.
            pieChart.setData(pieData);
            pieChart.highlightValues(null);
            pieChart.animateXY(1000, 1000);

            // Sits inside the try, so the background is applied only when every step above
            // succeeded.
            updateMacrosBackground();
            } catch(Exception e) {e.printStackTrace();}
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return computeMacros(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {updateViews(aVoid);}
    }

    private class MacrosClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.fab_share:
                    // Without storage permission the click does nothing. The file name joins
                    // ArcProgressFragment.currentDate with the current epoch milliseconds, so each
                    // share gets a distinct name.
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
                case R.id.btn_addGoalPercentages:
                    // The dialog is shown from the task's onPostExecute rather than directly in
                    // this handler.
                    OpenGoalDialogTask openGoalDialogTask = new OpenGoalDialogTask();
                    openGoalDialogTask.execute();
                    break;
                default:
                    break;
            }
        }
    }
}
