/*
 * Robolectric tests that drive the stats page and the chart screens through the app's own buttons
 * and menu and check the numbers they show. Data is either seeded straight into the stored calorie
 * and exercise logs or added through the activity's food and exercise methods, then read back as
 * text fields, chart points and the chart's target limit line. The `day` helper moves the diary to
 * a chosen date through its date picker, so later entries are stored under that date; several
 * tests rely on this to test week and year boundaries. The last two tests cover sharing a chart
 * image with and without storage permission.
 */
package com.lorvaria.easyfit;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Stats and charts: the stats page, streaks, macros, calorie and exercise charts, sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChartJobsTest {
    private static final String PRETZEL = "Pretzel"; // 350 kcal, 10 % protein, 80 % carbs, 10 % fat

    /** Opens the stats page from the FAB menu, as the user does. */
    private static void stats(Screen s) {
        s.fab(FoodCategory.STATS);
    }

    /**
     * The target is the first limit line on the left axis.
     */
    private static float limit(BarLineChartBase<?> chart) {
        return chart.getAxisLeft().getLimitLines().get(0).getLimit();
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(Calendar.getInstance().getTime());
    }

    /** Picks the diary's day in its date picker (month from 0), as the user does. */
    private static void day(Screen s, int year, int month, int day) {
        // The picker is a framework dialog fragment found by its tag, so the framework fragment
        // manager is used, not the support one; pressing the positive button runs the app's date
        // handling as a tap would.
        s.click(R.id.dateTxtView);
        DatePickerDialog picker = (DatePickerDialog) ((android.app.DialogFragment) s.activity.getFragmentManager()
                .findFragmentByTag("Date_Tag")).getDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        s.idle();
    }

    /** The gram goal of a macro percentage, as the screens work it out. */
    private static int grams(int percent, int kcalPerGram) {
        // Integer division, as the screens do it: with a 2000 kcal goal, 30 % protein is 30 × 2000
        // / 400 = 150 g and 40 % fat is 80000 / 900 = 88 g, truncated.
        return percent * MainActivity.dailyCalorieGoal / (100 * kcalPerGram);
    }

    @Test
    public void statsPageShowsTheDaysMacrosExerciseWeightAndMovesByDay() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Same unpadded key form as currentDate, with the month counted from 1, e.g. 2025_3_5.
        String yesterdayKey = yesterday.get(Calendar.YEAR) + "_" + (yesterday.get(Calendar.MONTH) + 1) + "_"
                + yesterday.get(Calendar.DAY_OF_MONTH);
        // Yesterday's diary holds 100 g of the snack, 350 kcal, so its macros are half of today's.
        Screen.write(yesterdayKey + "_FoodList", PRETZEL + ",350,100.0;");
        Screen s = Screen.diary();
        // 200 g = 700 kcal: protein 10 % is 70 kcal / 4 = 17.5 g, carbs 560 / 4 = 140 g, fat 70 /
        // 9 = 7.777 g; the expected texts keep four characters, hence "140." and "7.77".
        s.activity.addFoodEntry(700, PRETZEL, 200);
        s.activity.addExercise(300, "Running", 1, 30, "Monday");
        Screen.prefs("waterTracker_Preffs").edit().putFloat(ArcProgressFragment.currentDate, 1500).commit();
        s.idle();
        stats(s);
        assertEquals("17.5 / " + grams(30, 4) + " g", s.text(R.id.tv_protein_V));
        assertEquals("140. / " + grams(30, 4) + " g", s.text(R.id.tv_carbs_v));
        assertEquals("7.77 / " + grams(40, 9) + " g", s.text(R.id.tv_fat_v));
        // The 1500 saved for the day in the water preferences is shown as 1.5.
        assertEquals("1.5", s.text(R.id.tv_time_v));
        assertEquals("300", s.text(R.id.tv_burnedCal));
        assertEquals("~ 42", s.text(R.id.tv_losgG));
        assertEquals("77.0", s.text(R.id.txt_view_weight));
        assertEquals("24.0", s.text(R.id.txt_view_BMI)); // 77 kg at 179 cm
        s.png("target/stats_main.png");

        s.click(R.id.btn_previousDay_card);
        // The previous-day button moves currentDate and redraws the stats page in place;
        // yesterday's protein is 8.75 g.
        assertEquals(yesterdayKey, ArcProgressFragment.currentDate);
        assertTrue(s.top() instanceof StatsMainFragment);
        assertEquals("8.75 / " + grams(30, 4) + " g", s.text(R.id.tv_protein_V));
        s.click(R.id.btn_nextDay_card);
        assertEquals("17.5 / " + grams(30, 4) + " g", s.text(R.id.tv_protein_V));
        // Moving between days replaces the page, so the back stack still has one entry.
        assertEquals(1, s.activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void streaksCountConsecutiveDaysWithCaloriesInWeeks() throws Exception {
        StringBuilder days = new StringBuilder();
        // 1 to 10 Dec forms the longest run, ten days.
        for (int d = 1; d <= 10; d++) days.append("2024_12_").append(d).append(":2000.0;");
        // a gap, then a day, a day saved with 0 kcal (it breaks the run) and a day
        Screen.write("Yearly_Calories_DayPerDay", days + "2024_12_14:500.0;2024_12_15:0.0;2024_12_16:700.0;");
        Screen s = Screen.diary();
        stats(s);
        s.click(R.id.rl_badges);
        // Current streak is the lone 16 Dec: 1 / 7 = 0.142 shown as 0.14; the best is 10 / 7 =
        // 1.428 shown as 1.42, so the value is cut to two decimals, not rounded.
        assertEquals("0.14 weeks", s.text(R.id.tv_currentStreak));
        assertEquals("1.42 weeks", s.text(R.id.tv_bestStreak));
        assertEquals("10.0 %", s.text(R.id.tv_Percentage));
    }

    @Test
    public void macrosChartShowsTheDaysGramsAgainstTheGoals() throws Exception {
        Screen s = Screen.diary();
        s.activity.addFoodEntry(700, PRETZEL, 200);
        s.idle();
        stats(s);
        s.click(R.id.rl_macros);
        assertTrue(s.top() instanceof MacrosChartFragment);
        assertEquals("17.5 / " + grams(30, 4) + " g", s.text(R.id.txtview_ProteinGrams));
        assertEquals("140. / " + grams(30, 4) + " g", s.text(R.id.txtview_CarbsGrams));
        assertEquals("7.77 / " + grams(40, 9) + " g", s.text(R.id.txtview_FatGrams));
        float goal = MainActivity.dailyCalorieGoal;
        DecimalFormat f = new DecimalFormat("0.##");
        // Each slice is the macro's kcal as a percentage of the daily goal, plus 0.5: 400 × 17.5 /
        // goal is 100 × (17.5 g × 4) / goal, and fat uses 10 % of 350 kcal per 100 g, doubled for
        // 200 g, times 9.
        assertEquals(Arrays.asList("Protein (30%)=" + f.format(400 * 17.5f / goal + 0.5f),
                "Carbs (30%)=" + f.format(400 * 140f / goal + 0.5f), "Fat (40%)=" + f.format(900 * (10 * 350 / 900f * 2) / goal + 0.5f)),
                Screen.points(s.view(R.id.piechart_macros)));
        s.png("target/chart_macros.png");
    }

    @Test
    public void macroGoalPercentagesAreStoredAndShown() throws Exception {
        Screen s = Screen.diary();
        s.activity.addFoodEntry(700, PRETZEL, 200);
        stats(s);
        s.click(R.id.rl_macros);
        s.click(R.id.btn_addGoalPercentages);
        // The dialog opens prefilled with the current goals, 30 % protein and 40 % fat.
        assertEquals("30", s.text(R.id.editText_protein));
        assertEquals("40", s.text(R.id.editText_fats));
        s.type(R.id.editText_protein, "25");
        s.type(R.id.editText_carbs, "50");
        s.type(R.id.editText_fats, "25");
        s.click(R.id.btn_addMacroGoal);
        assertEquals("Macro goal percentages updated", ShadowToast.getTextOfLatestToast());
        assertEquals("25", Screen.prefs("macro_Goals_PreffFileName").getString("proteinGoal", ""));
        assertEquals("50", Screen.prefs("macro_Goals_PreffFileName").getString("carbsGoal", ""));
        assertEquals("25", Screen.prefs("macro_Goals_PreffFileName").getString("fatsGoal", ""));
        // The carbs goal now comes from 50 %: grams(50, 4).
        assertEquals("140. / " + grams(50, 4) + " g", s.text(R.id.txtview_CarbsGrams));
        assertEquals("Carbs (50%)", Screen.points(s.view(R.id.piechart_macros)).get(1).split("=")[0]);
        s.activity.onBackPressed();
        s.idle();
        assertTrue(s.top() instanceof StatsMainFragment);
        // Back on the stats page, fat's goal already uses the new 25 %.
        assertEquals("7.77 / " + grams(25, 9) + " g", s.text(R.id.tv_fat_v));
    }

    @Test
    public void macroGoalsMustBeThreeWholeNumbersAddingUpTo100() throws Exception {
        Screen s = Screen.diary();
        stats(s);
        s.click(R.id.rl_macros);
        s.click(R.id.btn_addGoalPercentages);
        String[][] cases = {{"", "30", "40", "Enter valid protein", null, null}, {"30", "", "40", null, "Enter valid carbs", null},
                {"30", "30", "", null, null, "Enter valid fats"}, {"30", "30", "30", null, null, null},
                {"30", "29.5", "40.5", null, null, null}};
        int[] fields = {R.id.editText_protein, R.id.editText_carbs, R.id.editText_fats};
        // Each empty field gets its own error; 30 + 30 + 30 = 90 fails only the sum; 30 + 29.5 +
        // 40.5 adds to 100 yet is refused with only the sum message, so fractions are not
        // accepted.
        for (String[] c : cases) {
            for (int i = 0; i < 3; i++) {
                // Errors are cleared after typing so each case sees only the errors its own click
                // raises.
                s.type(fields[i], c[i]);
                ((TextView) s.view(fields[i])).setError(null);
            }
            s.click(R.id.btn_addMacroGoal);
            // the sum check always speaks last, on the protein field
            assertEquals("The percentages must add up to 100", String.valueOf(((TextView) s.view(fields[0])).getError()));
            for (int i = 1; i < 3; i++) assertEquals(c[i + 3], ((TextView) s.view(fields[i])).getError() == null
                    ? null : ((TextView) s.view(fields[i])).getError().toString());
        }
        // No case was saved, and the dialog is still open after every refusal.
        assertTrue(Screen.prefs("macro_Goals_PreffFileName").getAll().isEmpty());
        assertEquals(1, Screen.openDialogs().size());
    }

    @Test
    public void calorieChartsShowTheDiarysDaysWeeksAndMonthsWithTheTarget() throws Exception {
        StringBuilder days = new StringBuilder();
        // November day d gets 1500 + 10d kcal (1510 to 1800); 1 to 10 December get 2500 each.
        for (int d = 1; d <= 30; d++) days.append("2024_11_").append(d).append(":").append(1500 + 10 * d).append(".0;");
        for (int d = 1; d <= 10; d++) days.append("2024_12_").append(d).append(":2500.0;");
        Screen.write("Yearly_Calories_DayPerDay", days.toString());
        Screen s = Screen.diary();
        s.activity.addFoodEntry(700, PRETZEL, 200);
        s.menu(10);
        BarLineChartBase<?> chart = s.view(R.id.myBarchart);
        List<String> daily = Screen.points(chart);
        // 30 + 10 seeded days plus today's 700 kcal make 41 points, oldest first and today last.
        assertEquals(41, daily.size());
        assertEquals("1.Nov 24=1510", daily.get(0));
        assertEquals("10.Dec 24=2500", daily.get(39));
        assertEquals(today("d.MMM yy") + "=700", daily.get(40));
        // the newest day is left out of both averages: 7 x 2500, then (10 x 2500 + 1610..1800) / 30
        assertEquals("2500", s.text(R.id.tv_avg7));
        // The 20 November days 1610..1800 sum to 34100; (25000 + 34100) / 30 = 1970.
        assertEquals("1970", s.text(R.id.tv_avg4));
        // Daily target is the goal; the weekly view multiplies it by 7 and the monthly one by
        // 30.4.
        assertEquals(MainActivity.dailyCalorieGoal, limit(chart), 0.01);
        s.png("target/chart_calories_daily.png");

        s.click(R.id.fab_weekly);
        // Weeks start on Sunday: 1 Nov 2024 is a Friday, so week 44 holds 1–2 Nov, 1510 + 1520 =
        // 3030; week 45 is 3–9 Nov, 1530..1590 = 10920; week 49 is 1–7 Dec, 7 × 2500 = 17500; week
        // 50 is 8–10 Dec, 7500.
        assertEquals(Arrays.asList("44 wk 2024=3030", "45 wk 2024=10920", "46 wk 2024=11410", "47 wk 2024=11900",
                "48 wk 2024=12390", "49 wk 2024=17500", "50 wk 2024=7500"), Screen.points(chart).subList(0, 7));
        assertTrue(Screen.points(chart).get(7).endsWith("=700"));
        assertEquals(MainActivity.dailyCalorieGoal * 7, limit(chart), 0.01);
        s.png("target/chart_calories_weekly.png");

        s.click(R.id.fab_monthly);
        // November's 30 days average 1655, giving 49650.
        assertEquals(Arrays.asList("Nov 2024=49650", "Dec 2024=25000", today("MMM yyyy") + "=700"), Screen.points(chart));
        assertEquals(MainActivity.dailyCalorieGoal * 30.4f, limit(chart), 0.01);
        s.png("target/chart_calories_monthly.png");
    }

    @Test
    public void weeklyCaloriesCountTheWeekAcrossNewYearOnce() throws Exception {
        Screen s = Screen.diary();
        // 30 Dec 2025 (month 11, a Tuesday) and 2 Jan 2026 (a Friday) fall in the same
        // Sunday-started week, so one bar labelled with the new year holds 700 + 350.
        day(s, 2025, 11, 30);
        s.activity.addFoodEntry(700, PRETZEL, 200);
        day(s, 2026, 0, 2);
        s.activity.addFoodEntry(350, PRETZEL, 100);
        s.menu(10);
        s.click(R.id.fab_weekly);
        assertEquals(Arrays.asList("1 wk 2026=1050"), Screen.points(s.view(R.id.myBarchart)));
    }

    @Test
    public void weekFiftyThreeKeepsItsNumber() throws Exception {
        Screen s = Screen.diary();
        // 31 Dec 2022 is a Saturday; its week is labelled 53 of 2022, not week 1 of the next year.
        day(s, 2022, 11, 31);
        s.activity.addFoodEntry(700, PRETZEL, 200);
        s.menu(10);
        s.click(R.id.fab_weekly);
        assertEquals(Arrays.asList("53 wk 2022=700"), Screen.points(s.view(R.id.myBarchart)).subList(0, 1));
    }

    @Test
    public void calorieAveragesNeedEightAndThirtyOneDays() throws Exception {
        StringBuilder days = new StringBuilder();
        // Seven days are not enough because the newest day is left out of the averages; today's
        // entry makes eight, enough for the 7-day one but not for the 30-day one, which needs 31.
        for (int d = 1; d <= 7; d++) days.append("2024_12_").append(d).append(":2000.0;");
        Screen.write("Yearly_Calories_DayPerDay", days.toString());
        Screen s = Screen.diary();
        s.menu(10);
        assertEquals("Not enough data", s.text(R.id.tv_avg7));
        assertEquals("Not enough data", s.text(R.id.tv_avg4));
        s.activity.addFoodEntry(700, PRETZEL, 200);
        // Going back and reopening makes the chart read the log again.
        s.activity.onBackPressed();
        s.menu(10);
        assertEquals("2000", s.text(R.id.tv_avg7));
        assertEquals("Not enough data", s.text(R.id.tv_avg4));
    }

    @Test
    public void exerciseChartsShowTheDiarysWeeksMonthsAndYearsWithTheTarget() throws Exception {
        StringBuilder weeks = new StringBuilder();
        String[][] logged = {{"2023_6_5", "5.0"}, {"2024_11_4", "2.0"}, {"2024_11_11", "3.0"}, {"2024_11_25", "4.0"},
                {"2024_12_2", "1.0"}};
        for (String[] w : logged) {
            // Each stored key is week number, month and year joined by underscores, followed by
            // the hours, with the week taken from WeekNumbers.weekOfDate.
            String[] date = w[0].split("_");
            weeks.append(WeekNumbers.weekOfDate(w[0])).append("_").append(date[1]).append("_").append(date[0])
                    .append(":").append(w[1]).append(";");
        }
        Screen.write("Yearly_Exercise_WeekPeerWeek_v2", weeks.toString());
        Screen s = Screen.diary();
        day(s, 2025, 0, 8);
        s.activity.addExercise(300, "Running", 1, 30, "Monday");
        stats(s);
        s.click(R.id.rl_exercises);
        BarLineChartBase<?> chart = s.view(R.id.myBarchart_exercise);
        assertEquals(Arrays.asList("23 wk   2023=5", "45 wk   2024=2", "46 wk   2024=3", "48 wk   2024=4",
                "49 wk   2024=1", "2 wk   2025=1.5"), Screen.points(chart));
        assertEquals("2.37", s.text(R.id.tv_avg4)); // the last four weeks: (3 + 4 + 1 + 1.5) / 4
        int target = ExerciseArcProgressFragment.multiplier;
        assertEquals(target, limit(chart), 0.01);
        s.png("target/chart_exercise_weekly.png");

        s.click(R.id.fab_monthly);
        // November 2024 sums the weeks of 4, 11 and 25 Nov: 2 + 3 + 4 = 9; December holds 1.
        assertEquals(Arrays.asList("Jun 2023=5", "Nov 2024=9", "Dec 2024=1", "Jan 2025=1.5"), Screen.points(chart));
        assertEquals(target * 30.4f / 7, limit(chart), 0.01);
        s.png("target/chart_exercise_monthly.png");

        s.click(R.id.fab_yearly);
        assertEquals(Arrays.asList("2023=5", "2024=10", "2025=1.5"), Screen.points(chart));
        // The per-week target is scaled to a year as × 365 / 7, after × 30.4 / 7 for a month.
        assertEquals(target * 365 / 7f, limit(chart), 0.01);
        s.png("target/chart_exercise_yearly.png");
    }

    @Test
    public void aWeekAcrossTwoMonthsCountsItsExerciseHoursOnce() throws Exception {
        Screen s = Screen.diary();
        // 23 Nov 2026 is a Monday in week 48; 30 Nov and 2 Dec share week 49, giving 1 + 0.5
        // hours; the last entry is logged after the December one for the week it shares; hours and
        // minutes are split as minutes / 60 and minutes % 60.
        int[][] logs = {{10, 23, 60}, {11, 2, 30}, {10, 30, 60}}; // month from 0, day, minutes of Cycling
        for (int[] log : logs) {
            day(s, 2026, log[0], log[1]);
            s.activity.addExercise(300, "Cycling", log[2] / 60, log[2] % 60, "Monday");
        }
        stats(s);
        s.click(R.id.rl_exercises);
        BarLineChartBase<?> chart = s.view(R.id.myBarchart_exercise);
        assertEquals(Arrays.asList("48 wk   2026=1", "49 wk   2026=1.5"), Screen.points(chart));
        s.click(R.id.fab_monthly); // 29 Nov to 5 Dec is the month of its last day
        assertEquals(Arrays.asList("Nov 2026=1", "Dec 2026=1.5"), Screen.points(chart));
        s.click(R.id.fab_yearly);
        // One year holds all three logs: 1 + 0.5 + 1 = 2.5 hours.
        assertEquals(Arrays.asList("2026=2.5"), Screen.points(chart));
    }

    @Test
    public void shareWritesThePngToExternalStorageAndOffersItThroughTheFileProvider() throws Exception {
        Screen s = Screen.diary();
        s.menu(10);
        // Permission is granted before the tap, so the share path writes the file instead of
        // asking.
        shadowOf(s.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.click(R.id.fab_share);
        assertEquals("Taking screenshot...", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("EasyFit Calorie Counter", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("yuka.compteur.calories.provider", uri.getAuthority());
        // The image is read back from the screenshots folder on external storage, using the name
        // at the end of the shared URI, which starts with the day's date key.
        File png = new File(Environment.getExternalStorageDirectory(), "EasyFit_CalorieCounter_Screenshots/" + uri.getLastPathSegment());
        assertTrue(uri.getLastPathSegment().startsWith("EasyFit_CalorieCounter_" + ArcProgressFragment.currentDate));
        assertEquals("/screenshots/" + png.getName(), uri.getPath());
        byte[] bytes = Files.readAllBytes(png.toPath());
        // The saved bitmap is twice as wide as the shown view.
        assertEquals(2 * s.top().getView().getWidth(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    @Test
    public void shareDoesNothingButAskWhenStorageMayNotBeWritten() throws Exception {
        Screen s = Screen.diary();
        stats(s);
        s.click(R.id.btn_weighBTN);
        s.click(R.id.fab_share);
        // Every activity started so far is drained; none of them may be the share chooser.
        for (Intent i; (i = shadowOf(s.activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, i.getAction());
        }
        assertFalse(new File(Environment.getExternalStorageDirectory(), "EasyFit_CalorieCounter_Screenshots").exists());
        // The only visible effect is a request for the write permission.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(s.activity).getLastRequestedPermission().requestedPermissions));
    }
}
