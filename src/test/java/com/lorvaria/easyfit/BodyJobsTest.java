/*
 * Robolectric tests that drive weight and waist tracking through the real screens: the FAB menu
 * opens the stats page, its buttons open the weight or waist chart, and chart FABs open entry
 * dialogs. Each test then checks what reached storage (the daily log files and the preference
 * files), what the chart plots and what the stats page shows after going back or after a restart.
 * The helpers `open` and `enter` fix the call order every test relies on: diary first, then stats,
 * then a chart, then a dialog. Imperial tests check that input is stored in kg and cm but shown in
 * lbs and inches.
 */
package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;

/** Weight and waist: from the stats page to the charts, their dialogs and the stored values. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BodyJobsTest {

    /** Starts the diary, opens the stats page from the FAB menu and taps one of its buttons. */
    private static Screen open(int button) {
        // A button id of 0 leaves the stats page showing, for tests that only read the page or
        // seed data before opening a chart themselves.
        Screen s = Screen.diary();
        s.fab(FoodCategory.STATS);
        if (button != 0) s.click(button);
        return s;
    }

    /** Taps a chart FAB, types into the dialog it opens and presses OK. */
    private static void enter(Screen s, int fab, int field, String text) {
        s.click(fab);
        s.type(field, text);
        s.click(R.id.btn_Ok);
    }

    /**
     * Same pattern and US locale as the chart's x labels, so a point logged today reads like
     * "5.Mar 25"; it is built at run time so the tests pass on any day.
     */
    private static String todayLabel() {
        return new SimpleDateFormat("d.MMM yy", Locale.US).format(Calendar.getInstance().getTime());
    }

    /**
     * The default of -1 makes a missing key fail the float asserts instead of matching a stored 0.
     */
    private static float stat(String key) {
        return Screen.prefs("StatsMain_StaticFileName").getFloat(key, -1);
    }

    @Test
    public void logWeightStoresKgForTheDayAndShowsItInChartAndStatsAfterRestart() throws Exception {
        Screen s = open(R.id.btn_weighBTN);
        enter(s, R.id.fab_addWeight, R.id.weight_value, "80.5");
        // The whole log is one string of "date:kg;" pairs keyed by currentDate in year_month_day
        // form.
        assertEquals(ArcProgressFragment.currentDate + ":80.5;", Screen.file("dailyWightprogressList"));
        assertEquals("Current weight 80.5 kg added", ShadowToast.getTextOfLatestToast());
        // the chart is swapped for a fresh one: back still leads to the stats page
        assertTrue(s.top() instanceof WeightProgressFragment);
        // Stats page plus one chart: logging swaps the chart for a fresh one instead of stacking
        // another.
        assertEquals(2, s.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(Arrays.asList(todayLabel() + "=80.5"), Screen.points(WeightProgressFragment.chart));
        // With a single entry the first and last weight are the same value.
        assertEquals(80.5f, stat("firstDailyWeightValue"), 0.001);
        assertEquals(80.5f, stat("lastDailyWeightValue"), 0.001);
        s.png("target/chart_weight.png");
        s.activity.onBackPressed();
        s.idle();
        assertEquals("80.5", s.text(R.id.txt_view_weight));
        // 80.5 kg over 1.79 m squared: 80.5 / 3.204 ≈ 25.1.
        assertEquals("25.1", s.text(R.id.txt_view_BMI));

        // Tearing the activity down and building a new diary proves the values come from storage,
        // not from the old screen.
        s.controller.pause().stop().destroy();
        Screen again = open(0);
        assertEquals("80.5", again.text(R.id.txt_view_weight));
        assertEquals("kg", again.text(R.id.txt_view_kg_lbs));
    }

    @Test
    public void setGoalWeightStoresKgAndShowsWeeksToIt() throws Exception {
        Screen s = open(R.id.btn_weighBTN);
        enter(s, R.id.fab_addWeight, R.id.weight_value, "80");
        enter(s, R.id.fab_addGoalWeight, R.id.weight_value, "75");
        // The goal weight is kept in kg as a float under its own preference key, not in the daily
        // log.
        assertEquals(75f, Screen.prefs("Weight_PreffFile").getFloat("chosenGoalWeight_2", 0), 0.001);
        assertEquals("Goal weight 75 kg added", ShadowToast.getTextOfLatestToast());
        assertTrue(s.top() instanceof WeightProgressFragment);
        // losing 0.25 kg a week (the setup's default goal): 5 kg take 20 weeks
        assertEquals("75.0 kg", s.text(R.id.tv_goalWeight));
        assertEquals("20 weeks", s.text(R.id.tv_timeToAchieve));
    }

    @Test
    public void goalWeightReadsACommaAsTheDecimalPointAndRefusesBadText() throws Exception {
        Screen s = open(R.id.btn_weighBTN);
        // Two dots are refused with an error and nothing is stored; later, "72,5" reads the comma
        // as the point and "71.5." drops the trailing dot, each overwriting the previous goal.
        enter(s, R.id.fab_addGoalWeight, R.id.weight_value, "1.2.3");
        assertEquals("Enter a valid weight", ((TextView) s.view(R.id.weight_value)).getError().toString());
        assertFalse(Screen.prefs("Weight_PreffFile").contains("chosenGoalWeight_2"));
        // A refused dialog stays open, so it is dismissed before the next FAB tap opens a new one.
        Screen.openDialogs().get(0).dismiss();
        s.idle();
        enter(s, R.id.fab_addGoalWeight, R.id.weight_value, "72,5");
        assertEquals(72.5f, Screen.prefs("Weight_PreffFile").getFloat("chosenGoalWeight_2", 0), 0.001);
        enter(s, R.id.fab_addGoalWeight, R.id.weight_value, "71.5.");
        assertEquals(71.5f, Screen.prefs("Weight_PreffFile").getFloat("chosenGoalWeight_2", 0), 0.001);
    }

    @Test
    public void waistThatDoesNotParseIsRefused() throws Exception {
        Screen s = open(R.id.btn_waistBTN);
        enter(s, R.id.fab_addWaist, R.id.waist_value, "8.5.1");
        assertEquals("Enter a valid waist size", ((TextView) s.view(R.id.waist_value)).getError().toString());
        // The log stays an empty string, so a refused waist writes no entry at all.
        assertEquals("", Screen.file("dailyWaistprogressList"));
    }

    @Test
    public void weightChartShowsTheDaysInDateOrderAndKeepsFirstAndLastForStats() throws Exception {
        // Entries are out of order, and "2024_12_1" would sort after "2024_12_10" as text; the
        // chart and the first/last stats follow date order, so "first" is 30 Nov's 83.5, not the
        // file's leading 81.0.
        Screen.write("dailyWightprogressList", "2024_12_10:81.0;2024_11_30:83.5;2024_12_1:82.0;");
        Screen s = open(R.id.btn_weighBTN);
        assertEquals(Arrays.asList("30.Nov 24=83.5", "1.Dec 24=82", "10.Dec 24=81"), Screen.points(WeightProgressFragment.chart));
        assertEquals(83.5f, stat("firstDailyWeightValue"), 0.001);
        assertEquals(81f, stat("lastDailyWeightValue"), 0.001);
        // With no goal stored the page shows 60.0 kg: 81 − 60 = 21 kg at 0.25 kg a week gives 84
        // weeks.
        assertEquals("60.0 kg", s.text(R.id.tv_goalWeight));
        assertEquals("84 weeks", s.text(R.id.tv_timeToAchieve));
        s.activity.onBackPressed();
        s.idle();
        assertEquals("81.0", s.text(R.id.txt_view_weight));
        // Change is last minus first: 81.0 − 83.5 = −2.5.
        assertEquals("-2.5", s.text(R.id.txt_view_lost_gainedWeight));
    }

    @Test
    public void logWaistStoresCmForTheDayAndShowsDistanceToDefaultGoal() throws Exception {
        Screen s = open(R.id.btn_waistBTN);
        enter(s, R.id.fab_addWaist, R.id.waist_value, "85");
        // Waist is stored with one decimal even when typed as a whole number, while the chart
        // label shows "85".
        assertEquals(ArcProgressFragment.currentDate + ":85.0;", Screen.file("dailyWaistprogressList"));
        assertEquals("Current waist 85 cm added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, s.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(Arrays.asList(todayLabel() + "=85"), Screen.points(WaistChartFragment.lineChart));
        assertEquals("70.0 cm", s.text(R.id.tv_goalWaist));
        // 85 − 70 (the goal shown when none is set) = 15.0.
        assertEquals("15.0 cm", s.text(R.id.tv_waistleft));
        assertEquals(85f, stat("lastDailyWaistValue"), 0.001);
        s.png("target/chart_waist.png");
        s.activity.onBackPressed();
        s.idle();
        assertEquals("85.0", s.text(R.id.txt_view_waistValue));
        assertEquals("cm", s.text(R.id.txt_view_cm_inch));
    }

    @Test
    public void setGoalWaistStoresCmAndRefreshesTheChart() throws Exception {
        Screen s = open(R.id.btn_waistBTN);
        enter(s, R.id.fab_addWaist, R.id.waist_value, "85");
        enter(s, R.id.fab_newGoalWaist, R.id.waist_value, "80");
        assertEquals(80f, Screen.prefs("Waist_PreffFile").getFloat("goalWaist", 0), 0.001);
        assertEquals("Target waist 80 cm added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, s.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("80.0 cm", s.text(R.id.tv_goalWaist));
        // 85 − 80 = 5.0, so a new goal redraws the chart on the same back stack entry.
        assertEquals("5.0 cm", s.text(R.id.tv_waistleft));
        // a comma is read as the decimal point
        enter(s, R.id.fab_newGoalWaist, R.id.waist_value, "79,5");
        assertEquals(79.5f, Screen.prefs("Waist_PreffFile").getFloat("goalWaist", 0), 0.001);
        enter(s, R.id.fab_addWaist, R.id.waist_value, "84,5");
        // Only the end of the log is checked, because the same day already holds the earlier 85
        // entry.
        assertTrue(Screen.file("dailyWaistprogressList").endsWith(ArcProgressFragment.currentDate + ":84.5;"));
    }

    @Test
    public void waistChartShowsTheDaysInDateOrderAndTheChangeOnStats() throws Exception {
        Screen.write("dailyWaistprogressList", "2024_12_10:86.5;2024_11_30:90.0;");
        Screen s = open(R.id.btn_waistBTN);
        assertEquals(Arrays.asList("30.Nov 24=90", "10.Dec 24=86.5"), Screen.points(WaistChartFragment.lineChart));
        assertEquals(90f, stat("firstDailyWaistValue"), 0.001);
        assertEquals(86.5f, stat("lastDailyWaistValue"), 0.001);
        // 86.5 − 70 default goal = 16.5.
        assertEquals("16.5 cm", s.text(R.id.tv_waistleft));
        s.activity.onBackPressed();
        s.idle();
        assertEquals("86.5", s.text(R.id.txt_view_waistValue));
        // 86.5 − 90.0 = −3.5, last minus first by date.
        assertEquals("-3.5", s.text(R.id.txt_view_lost_gainedwaist));
    }

    @Test
    public void imperialInputIsStoredInKgAndCmAndShownInLbsAndInches() throws Exception {
        // The unit system must be stored before the page opens, since the screens read it when
        // they are built.
        Screen.prefs("GloabalSystem_PreffFile").edit().putString("globalSystem", "Imperial").commit();
        Screen s = open(R.id.btn_weighBTN);
        enter(s, R.id.fab_addWeight, R.id.weight_value, "176");
        enter(s, R.id.fab_addGoalWeight, R.id.weight_value, "150");
        // 176 lbs is stored as 176 / 2.2 = 80.0 kg and 150 lbs as 68.18 kg, yet the chart and goal
        // text stay in lbs.
        assertEquals(ArcProgressFragment.currentDate + ":80.0;", Screen.file("dailyWightprogressList"));
        assertEquals(68.18f, Screen.prefs("Weight_PreffFile").getFloat("chosenGoalWeight_2", 0), 0.01);
        assertEquals("Goal weight 150 lbs added", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(todayLabel() + "=176"), Screen.points(WeightProgressFragment.chart));
        assertEquals("150.0 lbs", s.text(R.id.tv_goalWeight));
        // 176 − 150 = 26 lbs ≈ 11.82 kg; at 0.25 kg a week that is 47.3 weeks, shown as 48, so a
        // part week counts as a whole one.
        assertEquals("48 weeks", s.text(R.id.tv_timeToAchieve));
        s.activity.onBackPressed();
        s.activity.onBackPressed();
        s.idle();

        s.click(R.id.btn_waistBTN);
        enter(s, R.id.fab_addWaist, R.id.waist_value, "32");
        enter(s, R.id.fab_newGoalWaist, R.id.waist_value, "30");
        // 32 in × 2.54 = 81.28 cm and 30 in × 2.54 = 76.2 cm.
        assertEquals(ArcProgressFragment.currentDate + ":81.28;", Screen.file("dailyWaistprogressList"));
        assertEquals(76.2f, Screen.prefs("Waist_PreffFile").getFloat("goalWaist", 0), 0.001);
        assertEquals(Arrays.asList(todayLabel() + "=32"), Screen.points(WaistChartFragment.lineChart));
        assertEquals("30.0 inch", s.text(R.id.tv_goalWaist));
        // The distance is shown in the display unit: 32 − 30 = 2.0 inch.
        assertEquals("2.0 inch", s.text(R.id.tv_waistleft));
        s.activity.onBackPressed();
        s.idle();
        // Stored 80.0 kg is shown back as 176.0 lbs on the stats page.
        assertEquals("176.0", s.text(R.id.txt_view_weight));
        assertEquals("lbs", s.text(R.id.txt_view_kg_lbs));
        assertEquals("inch", s.text(R.id.txt_view_cm_inch));
    }

    @Test
    public void emptyInputIsRefusedAndATrailingDotIsDropped() throws Exception {
        Screen s = open(R.id.btn_weighBTN);
        int[][] dialogs = {{R.id.fab_addWeight, R.id.weight_value}, {R.id.fab_addGoalWeight, R.id.weight_value}};
        for (int[] dialog : dialogs) {
            // A lone "." is refused by both the current and the goal weight dialog with the same
            // error.
            enter(s, dialog[0], dialog[1], ".");
            assertEquals("Enter a valid weight", ((TextView) s.view(dialog[1])).getError().toString());
            Screen.openDialogs().get(0).dismiss();
            s.idle();
        }
        // Neither refused entry left anything in the log or the preferences.
        assertEquals("", Screen.file("dailyWightprogressList"));
        assertFalse(Screen.prefs("Weight_PreffFile").contains("chosenGoalWeight_2"));
        // The trailing dot is dropped and the weight stored as 80.0.
        enter(s, R.id.fab_addWeight, R.id.weight_value, "80.");
        assertEquals(ArcProgressFragment.currentDate + ":80.0;", Screen.file("dailyWightprogressList"));
        s.activity.onBackPressed();
        s.idle();

        s.click(R.id.btn_waistBTN);
        for (int fab : new int[]{R.id.fab_addWaist, R.id.fab_newGoalWaist}) {
            // An empty field is refused by both the waist and the waist-goal dialog.
            enter(s, fab, R.id.waist_value, "");
            assertEquals("Enter a valid waist size", ((TextView) s.view(R.id.waist_value)).getError().toString());
            Screen.openDialogs().get(0).dismiss();
            s.idle();
        }
        assertEquals("", Screen.file("dailyWaistprogressList"));
        assertFalse(Screen.prefs("Waist_PreffFile").contains("goalWaist"));
        // Trailing dot dropped again: "80.5." is stored as 80.5.
        enter(s, R.id.fab_newGoalWaist, R.id.waist_value, "80.5.");
        assertEquals(80.5f, Screen.prefs("Waist_PreffFile").getFloat("goalWaist", 0), 0.001);
    }

    @Test
    public void weeksToGoalFollowTheWeeklyChangeChosenInSetup() throws Exception {
        Screen.write("dailyWightprogressList", "2024_12_10:80.0;");
        // The single 80 kg entry is the current weight; each case writes a goal and a spinner
        // position, then shows a fresh chart so the new preferences are read.
        Screen s = open(0);
        // goal above the weight: only the two gaining speeds count; below: only the losing ones
        Object[][] cases = {{85f, 0, "10 weeks"}, {85f, 1, "20 weeks"}, {85f, 3, "0 weeks"},
                {70f, 4, "20 weeks"}, {70f, 5, "14 weeks"}, {70f, 6, "10 weeks"}, {70f, 0, "0 weeks"}, {70f, 2, "0 weeks"}};
        // Worked cases: 85 kg at position 0 is 5 kg in 10 weeks (0.5 kg a week), position 1 is
        // 0.25; 70 kg at 4 is 10 kg in 20 weeks, at 6 is 1 kg a week, and at 5 gives 14 weeks with
        // the last part week rounded up. A speed in the wrong direction for the goal gives 0
        // weeks.
        for (Object[] c : cases) {
            Screen.prefs("Weight_PreffFile").edit().putFloat("chosenGoalWeight_2", (Float) c[0]).commit();
            Screen.prefs("goal_PreffFile").edit().putInt("weightSpinnerPos", (Integer) c[1]).commit();
            s.show(new WeightProgressFragment());
            assertEquals(Arrays.toString(c), c[2], s.text(R.id.tv_timeToAchieve));
        }
    }

    @Test
    public void setupWeightIsLoggedForTodayBeforeAnyDayIsChosen() throws Exception {
        // Fills the weight settings page directly and presses the save button of whichever
        // attached fragment is the WeightSettingsFragment.
        Screen s = Screen.start();
        s.activity.showSettingsPage(3);
        s.idle();
        s.type(R.id.editText_current_weight, "80");
        s.type(R.id.editText_goal_weight, "70");
        for (android.support.v4.app.Fragment page : s.activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof WeightSettingsFragment) page.getView().findViewById(R.id.btn_save_continue).performClick();
        }
        s.idle();
        // The activity is destroyed before the diary opens, so the checks read what setup stored.
        s.controller.pause().stop().destroy();
        Screen diary = open(R.id.btn_weighBTN);
        // No day was picked in the diary, yet setup's weight was logged under the current date.
        assertEquals(ArcProgressFragment.currentDate + ":80.0;", Screen.file("dailyWightprogressList"));
        assertEquals(Arrays.asList(todayLabel() + "=80"), Screen.points(WeightProgressFragment.chart));
        assertEquals("70.0 kg", diary.text(R.id.tv_goalWeight));
    }

    @Test
    public void newestWeightIsUsedAfterARestartAndAfterANewSetup() throws Exception {
        Screen s = open(R.id.btn_weighBTN);
        enter(s, R.id.fab_addWeight, R.id.weight_value, "81.6");
        // After a restart the static userWeight is reloaded from the newest log entry, 81.6.
        s = s.restart();
        assertEquals(81.6f, MainActivity.userWeight, 0.001);

        // Opens the setup pager from the menu, saves the first two pages unchanged and changes the
        // current weight on the third.
        s.menu(14);
        s.click(R.id.rl_estimateCalories);
        setupPage(s).findViewById(R.id.btn_save_continue).performClick();
        s.idle();
        setupPage(s).findViewById(R.id.btn_save_continue).performClick();
        s.idle();
        ((TextView) setupPage(s).findViewById(R.id.editText_current_weight)).setText("88");
        setupPage(s).findViewById(R.id.btn_save_continue).performClick();
        s.idle();
        s = s.restart();
        s.fab(FoodCategory.STATS);
        // Both the stats page and the static field report the weight from the new setup after
        // another restart.
        assertEquals("88.0", s.text(R.id.txt_view_weight));
        assertEquals(88f, MainActivity.userWeight, 0.001);
    }

    /** The setup page shown now (the pages share their button ids). */
    private static View setupPage(Screen s) {
        ViewPager pager = s.view(R.id.pager_setup);
        // The pages share button ids, so the view is taken from the fragment the adapter returns
        // for the current page rather than searched across the activity.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
