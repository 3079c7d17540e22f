/*
 * Robolectric tests that drive the diary screen as a user would and then check what was stored and
 * shown for exercise. Covered are the week's hours wave, exercise search, logging by hand, the
 * week's list with its edit and delete, the live tracker and the calorie bank withdrawal. The
 * private helpers at the top turn user steps into `Screen` calls: open the exercise search from
 * the menu button, set pickers, tap buttons, swipe or tap list rows. `agree` then cross-checks one
 * week in every place it lives: the static list, the shown rows, the week file, the weekly prefs,
 * the yearly map in file and memory, and the wave title. The tests set or read static fields of
 * `ExerciseArcProgressFragment` and `MainActivity` directly. Tracker time passes only when the
 * main looper is idled forward.
 */
package com.lorvaria.easyfit;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Exercise jobs: the week's wave, logging, the week's list, the live tracker and the calorie bank. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseJobsTest {
    /**
     * Storage name of the yearly map of hours per week; `agree` reads it through
     * `FileStorage.readStringMap` and looks it up with `yearKey()`.
     */
    private static final String YEAR = "Yearly_Exercise_WeekPeerWeek_v2";

    // ---- the user's ways ----


    /** The exercise button with this name in the grid shown, or null. */
    private static Button grid(Screen s, String name) {
        // Walks only the rows that are currently children of the RecyclerView and returns the
        // first button whose label equals the name exactly. A result that is not laid out as a
        // child is reported as null.
        ViewGroup list = s.view(R.id.rv_exercises);
        for (int i = 0; i < list.getChildCount(); i++) {
            Button b = list.getChildAt(i).findViewById(R.id.btnFoodItem);
            if (name.equals(b.getText().toString())) return b;
        }
        return null;
    }

    private static void search(Screen s, String text) {
        // The search runs on the button tap, not while typing, so both steps are needed.
        s.type(R.id.editTxt_search_insideCard, text);
        s.click(R.id.searchButton_insideCard);
    }

    /** Exercise menu button, search, tap the exercise: its dialog opens. */
    private static void open(Screen s, String name) {
        // The named exercise must be among the grid's children after the search. Otherwise `grid`
        // returns null and `performClick` throws a NullPointerException. The final `idle` lets the
        // exercise dialog open.
        s.fab(FoodCategory.EXERCISES);
        search(s, name);
        grid(s, name).performClick();
        s.idle();
    }

    /**
     * `setValue` and `setSelection` change the widgets directly, with no scrolling. The day is a
     * spinner position, and the tests show 0 as Monday, 1 as Tuesday and 4 as Friday.
     */
    private static void pickers(Screen s, int hoursId, int hours, int minutesId, int minutes, int day) {
        ((NumberPicker) s.view(hoursId)).setValue(hours);
        ((NumberPicker) s.view(minutesId)).setValue(minutes);
        ((Spinner) s.view(R.id.DayNameSpinner)).setSelection(day);
    }

    /** Logs raw burned calories and goes back to the diary. */
    private static void burn(Screen s, String kcal, int hours, int minutes, int day) {
        open(s, "Burned calories");
        pickers(s, R.id.numberPicker_hours, hours, R.id.numberPicker_minutes, minutes, day);
        s.type(R.id.Edit_Text_calories, kcal);
        // The add happens on this tap. The back press that follows closes the search screen so the
        // diary's exercise page, which `agree` and `rows` read, is shown again.
        s.click(R.id.btn_addCaloriesOnly);
        s.activity.onBackPressed();
        s.idle();
    }

    /** A view of the week's exercise page (the food page beside it uses the same ids). */
    private static <T extends View> T page(Screen s, int id) {
        // The food page beside it reuses the same ids, so searching the whole activity could hit
        // the wrong list. Only an `ExercisesAddedFragment` whose view exists is searched, and null
        // comes back when there is none.
        for (Fragment f : s.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExercisesAddedFragment && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    private static void tapRow(Screen s, int position) {
        RecyclerView list = page(s, R.id.recylerView_exercises);
        // `findViewHolderForAdapterPosition` gives null for a position that has no bound holder.
        // The click goes to the row's `rl_card`, which carries the row's tap handler.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_card).performClick();
        s.idle();
    }

    /** Swipes a row of the week's list to the left. */
    private static void swipe(Screen s, int position) throws Exception {
        s.swipe(page(s, R.id.recylerView_exercises), position);
    }

    private static void seconds(Screen s, int n) {
        // With a paused main looper, `idleFor` moves the clock forward by n seconds and runs every
        // delayed message due in that span, such as the tracker's ticks. `s.idle` then settles
        // what those ticks posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
        s.idle();
    }

    // ---- what is stored and shown ----

    static String title(Object wave, String name) throws Exception {
        // Reads a private field of the wave view by reflection through `Screen.field`; the callers
        // use it for `centerTitle` and `topTitle`.
        return (String) Screen.field(wave, name);
    }

    private static int week() {
        // The week number always comes from the fragment's static `dateKey`, so every key built
        // from it (prefs, week file, yearly map) refers to the same week.
        return WeekNumbers.weekOfDate(ExerciseArcProgressFragment.dateKey);
    }

    /** The week's one key in the yearly map (week_month_year, with the month and year of the week's last day). */
    private static String yearKey() {
        String key = null;
        // The match is on the prefix "week_", so week 5 matches "5_..." but not "52_...". The
        // `assertNull` before the assignment fails the test if the week has two keys. Null comes
        // back when there is none.
        for (String k : ExerciseArcProgressFragment.peerWeekData.keySet()) {
            if (k.startsWith(week() + "_")) {
                assertNull(key);
                key = k;
            }
        }
        return key;
    }

    /** The rows of the week's list as shown: name,kcal,h:m,day. */
    private static List<String> rows(Screen s) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = page(s, R.id.recylerView_exercises);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each shown row is rebuilt in the stored entry format name,kcal,h:m,day, so shown
            // rows, the static list and the file can be compared with one list.
            rows.add(text(row, R.id.textview_row_name) + "," + text(row, R.id.textview_row_calories) + ","
                    + text(row, R.id.textview_row_time) + "," + text(row, R.id.textview_row_day));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The week's list (memory, file, shown), its totals (prefs, wave) and the yearly map (file, memory) agree. */
    private static void agree(Screen s, int kcal, String hours, String... entries) throws Exception {
        assertEquals(Arrays.asList(entries), ExerciseArcProgressFragment.weekEntries);
        assertEquals(Arrays.asList(entries), rows(s));
        // The week file holds each entry followed by ";", so the entries "a" and "b" give "a;b;"
        // and an empty week gives "".
        assertEquals(entries.length == 0 ? "" : String.join(";", entries) + ";", Screen.file("2016KW" + week()));
        SharedPreferences totals = Screen.prefs(week() + "ArcProgress2");
        // The default of -1 makes a missing key fail instead of reading as zero. The hours are
        // compared as numbers within 0.01.
        assertEquals(kcal, totals.getInt("burnedCalories", -1));
        assertEquals(Double.parseDouble(hours), totals.getFloat("totalHours", -1), 0.01);
        assertEquals(Double.parseDouble(hours), Double.parseDouble(new FileStorage(s.activity).readStringMap(YEAR).get(yearKey())), 0.01);
        assertEquals(Double.parseDouble(hours), Double.parseDouble(ExerciseArcProgressFragment.peerWeekData.get(yearKey())), 0.01);
        // The hours text must match the wave's own format exactly: "1.5", "0.03" or "0.0" as the
        // tests pass it.
        assertTrue(title(ExerciseArcProgressFragment.waveView, "centerTitle").startsWith(hours + "/"));
    }

    // ---- the jobs ----

    @Test
    public void weekWaveShowsStoredHoursAgainstTheLevelTargetAndOpensTheList() throws Exception {
        // Activity level 1 gives a target of 3 hours (index 1 of the targets in the next test), so
        // the 1.5 stored hours show as "1.5/3" and 50 %. The week label wraps numbers above 53
        // through (week - 1) % 53 + 1, e.g. 54 gives 1.
        int week = WeekNumbers.weekOfDate(ExerciseArcProgressFragment.dateKey);
        Screen.prefs("ActivityLevel_PreffFile").edit().putInt("activitySpinnerPos", 1).commit();
        Screen.prefs(week + "ArcProgress2").edit().putInt("burnedCalories", 600).putFloat("totalHours", 1.5f).commit();
        Screen s = Screen.diary();
        assertEquals("1.5/3 " + s.activity.getString(R.string.hours), title(ExerciseArcProgressFragment.waveView, "centerTitle"));
        assertEquals("50 %", title(ExerciseArcProgressFragment.waveView, "topTitle"));
        assertTrue(s.texts().contains(s.activity.getString(R.string.week) + " " + (week > 53 ? (week - 1) % 53 + 1 : week)));

        // A tap on the wave turns the list pager to page 1, the exercise list.
        ExerciseArcProgressFragment.waveView.performClick();
        s.idle();
        assertEquals(1, ((ViewPager) s.view(R.id.pager_lists)).getCurrentItem());
    }

    @Test
    public void weeklyTargetFollowsActivityLevel() {
        Screen.diary();
        // `getMultiplier` reads the static `MainActivity.activityLevelPosition`, so setting it
        // before each call is enough and no screen has to change. Levels 2 and 3 share 5, and
        // levels 4 and 5 share 8.
        int[] targets = {1, 3, 5, 5, 8, 8, 12, 21};
        for (int level = 0; level < 8; level++) {
            MainActivity.activityLevelPosition = level;
            assertEquals(targets[level], new ExerciseArcProgressFragment().getMultiplier());
        }
    }

    @Test
    public void searchFindsWholePhraseFirstThenAnyWordAndClearingShowsAll() {
        Screen s = Screen.diary();
        s.fab(FoodCategory.EXERCISES);
        assertTrue(s.top() instanceof ExerciseSearchFragment);
        assertNotNull(grid(s, "Aerobics"));

        // A search for two words lists the whole-phrase match first and then names holding either
        // word. "Motorcycling" appears because it contains "cycling". The filter also removes
        // unrelated buttons such as Aerobics from the grid.
        search(s, "stationary cycling");
        List<String> names = new ArrayList<>();
        for (Exercise e : ExerciseSearchFragment.exerciseResults) names.add(e.getName());
        assertEquals(Arrays.asList("Stationary cycling", "Cycling", "Motorcycling"), names);
        assertNotNull(grid(s, "Stationary cycling"));
        assertNull(grid(s, "Aerobics"));

        // A two-letter query is refused: the field shows the name error and the result list is
        // emptied.
        search(s, "cy");
        assertEquals(s.activity.getString(R.string.errMsg_validName), ((EditText) s.view(R.id.editTxt_search_insideCard)).getError());
        assertTrue(ExerciseSearchFragment.exerciseResults.isEmpty());

        // Clearing the field, without tapping search, brings the full grid back.
        s.type(R.id.editTxt_search_insideCard, "");
        s.idle();
        assertNotNull(grid(s, "Aerobics"));
    }

    @Test
    public void logExerciseStoresTheEntryTotalsAndYearAndShowsThem() throws Exception {
        Screen s = Screen.diary();
        open(s, "Cycling");
        assertTrue(s.texts().containsAll(Arrays.asList("Cycling", "Slow", "Tempo", "Racing")));
        pickers(s, R.id.numberPicker_hours, 1, R.id.numberPicker_minutes, 30, 1);
        s.click(R.id.radioButton_medium);
        s.click(R.id.btn_addExercise);

        // 90 minutes at Tempo, 77 kg (70 to 85 kg): 550 kcal an hour
        assertEquals("825 " + s.activity.getString(R.string.kcal_burned), ShadowToast.getTextOfLatestToast());
        s.activity.onBackPressed();
        s.idle();
        // 550 kcal an hour for 1.5 hours gives 825. Picker day 1 is Tuesday, and the time shows as
        // 1:30 with 1.5 in the hour totals.
        agree(s, 825, "1.5", "Cycling,825,1:30,Tuesday");
        // The same burned kcal also go into the week's `accountBalance`, which the withdraw screen
        // later draws on.
        assertEquals(825, Screen.prefs(week() + "ArcProgress2").getInt("accountBalance", -1));
    }

    @Test
    public void rateFollowsIntensityAndBodyWeightBand() {
        Screen s = Screen.diary();
        float[] weights = {60, 84.9f, 85, 120};
        int[] slow = {235, 280, 320, 370}, racing = {700, 840, 980, 1100};
        for (int i = 0; i < weights.length; i++) {
            MainActivity.userWeight = weights[i];
            open(s, "Cycling");
            pickers(s, R.id.numberPicker_hours, 2, R.id.numberPicker_minutes, 0, 0);
            s.click(R.id.btn_addExercise);
            open(s, "Cycling");
            pickers(s, R.id.numberPicker_hours, 0, R.id.numberPicker_minutes, 0, 0);
            s.click(R.id.radioButton_heavy);
            s.click(R.id.btn_addExercise);
            open(s, "Cycling");
            pickers(s, R.id.numberPicker_hours, 0, R.id.numberPicker_minutes, 30, 0);
            s.click(R.id.radioButton_heavy);
            s.click(R.id.btn_addExercise);
            // Entries pile up across passes and are never cleared, so pass i owns entries 3i to 3i
            // + 2.
            List<String> last = ExerciseArcProgressFragment.weekEntries.subList(3 * i, 3 * i + 3);
            assertEquals(Arrays.asList("Cycling," + 2 * slow[i] + ",2:0,Monday", "Cycling,0,0:0,Monday",
                    "Cycling," + racing[i] / 2 + ",0:30,Monday"), last);
        }
    }

    /**
     * An empty field, zero and a decimal are each refused with the calories error, and nothing is
     * logged. "1,250" is accepted as 1250. A time of 1:15 counts as 1.25 hours, and day 4 is
     * Friday.
     */
    @Test
    public void logBurnedCaloriesNeedsANumberOtherThanZero() throws Exception {
        Screen s = Screen.diary();
        open(s, "Burned calories");
        assertTrue(s.top() instanceof ExerciseSearchFragment);
        for (String bad : new String[]{"", "0", "12.5"}) {
            s.type(R.id.Edit_Text_calories, bad);
            s.click(R.id.btn_addCaloriesOnly);
            assertEquals(s.activity.getString(R.string.errMsg_validCalories), ((EditText) s.view(R.id.Edit_Text_calories)).getError());
        }
        assertTrue(ExerciseArcProgressFragment.weekEntries.isEmpty());

        pickers(s, R.id.numberPicker_hours, 1, R.id.numberPicker_minutes, 15, 4);
        s.type(R.id.Edit_Text_calories, "1,250");
        s.click(R.id.btn_addCaloriesOnly);
        assertEquals("1250 " + s.activity.getString(R.string.kcal_burned), ShadowToast.getTextOfLatestToast());
        s.activity.onBackPressed();
        s.idle();
        agree(s, 1250, "1.25", "Burned calories,1250,1:15,Friday");
    }

    @Test
    public void swipeAskForConfirmationAndDeleteRemovesTheEntryEverywhere() throws Exception {
        // The two burns add up to 800 kcal and 0.5 + 1 = 1.5 hours. A swipe only shows the
        // confirmation panel. Back hides it and changes nothing. Delete removes row 0 and takes
        // 300 kcal and 0.5 hours off every total. The restart reloads from storage, so the last
        // `agree` proves the deletion was written.
        Screen s = Screen.diary();
        burn(s, "300", 0, 30, 0);
        burn(s, "500", 1, 0, 2);
        View panel = page(s, R.id.rl_deleteConfirnation);

        swipe(s, 0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        page(s, R.id.btn_back).performClick();
        s.idle();
        assertEquals(View.GONE, panel.getVisibility());
        agree(s, 800, "1.5", "Burned calories,300,0:30,Monday", "Burned calories,500,1:0,Wednesday");

        swipe(s, 0);
        page(s, R.id.btn_delete).performClick();
        s.idle();
        assertEquals(View.GONE, panel.getVisibility());
        agree(s, 500, "1.0", "Burned calories,500,1:0,Wednesday");
        s = s.restart();
        agree(s, 500, "1.0", "Burned calories,500,1:0,Wednesday");
    }

    @Test
    public void stepAndCoachEntriesWithADayAreSelectedForDeletionNotEdited() throws Exception {
        // The week number is built from today's date as year_month_day, with `Calendar`'s
        // zero-based month plus one.
        Calendar now = Calendar.getInstance();
        int week = WeekNumbers.weekOfDate(now.get(Calendar.YEAR) + "_" + (now.get(Calendar.MONTH) + 1) + "_"
                + now.get(Calendar.DAY_OF_MONTH));
        // The week file is written straight into the app's files dir before the diary starts, so
        // these two entries are loaded at startup.
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "2016KW" + week + ".txt"))) {
            w.write("8000 Steps,320,1:20,Monday;Coach: legs,200,0:30,Tuesday;");
        }
        Screen s = Screen.diary();
        View panel = page(s, R.id.rl_deleteConfirnation);
        // Tapping either row shows the delete panel and opens no dialog, unlike the Cycling row in
        // the next test, which opens the edit dialog.
        for (int row = 0; row < 2; row++) {
            tapRow(s, row);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertTrue(Screen.openDialogs().isEmpty());
            page(s, R.id.btn_back).performClick();
            s.idle();
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void editAnExerciseReplacesItAndTheChangeSurvivesARestart() throws Exception {
        // The entry is first logged at 45 minutes on Thursday (day 3) at the default intensity.
        // The edit dialog comes up with those values, which are then changed to 2:30 at Racing on
        // Saturday. For the 77 kg user in the 70 to 85 kg band the Racing rate is 840 kcal an
        // hour, so 2.5 × 840 = 2100. The edit replaces the entry rather than adding one, and after
        // a restart the delete button empties the week to 0 kcal and "0.0" hours.
        Screen s = Screen.diary();
        open(s, "Cycling");
        pickers(s, R.id.numberPicker_hours, 0, R.id.numberPicker_minutes, 45, 3);
        s.click(R.id.btn_addExercise);
        s.activity.onBackPressed();
        s.idle();

        tapRow(s, 0);
        assertEquals(0, ((NumberPicker) s.view(R.id.numberPicker_editExercise_hours)).getValue());
        assertEquals(45, ((NumberPicker) s.view(R.id.numberPicker_editExercise_minutes)).getValue());
        assertEquals("Thursday", ((Spinner) s.view(R.id.DayNameSpinner)).getSelectedItem());
        assertTrue(s.texts().containsAll(Arrays.asList("Slow", "Tempo", "Racing")));
        pickers(s, R.id.numberPicker_editExercise_hours, 2, R.id.numberPicker_editExercise_minutes, 30, 5);
        s.click(R.id.rdoBtn_editExercise_heavy);
        s.click(R.id.btn_edit_exercise);
        agree(s, 2100, "2.5", "Cycling,2100,2:30,Saturday");

        s = s.restart();
        agree(s, 2100, "2.5", "Cycling,2100,2:30,Saturday");
        tapRow(s, 0);
        s.click(R.id.btn_delete_exercise);
        agree(s, 0, "0.0");
    }

    @Test
    public void editBurnedCaloriesChecksTheFieldThenReplacesOrDeletes() throws Exception {
        // The calories dialog opens prefilled with the entry's 250. Zero and a number too large
        // for an int are refused, and all stores keep the old entry after each try. A valid save
        // replaces it with 400 kcal, 1:00 on Sunday (day 6), and the delete button then empties
        // the week.
        Screen s = Screen.diary();
        burn(s, "250", 0, 30, 0);
        tapRow(s, 0);
        assertEquals("250", ((EditText) s.view(R.id.Edit_Text_calories)).getText().toString());
        for (String bad : new String[]{"0", "99999999999"}) {
            s.type(R.id.Edit_Text_calories, bad);
            s.click(R.id.btn_addCaloriesOnly);
            assertEquals(s.activity.getString(R.string.errMsg_validCalories), ((EditText) s.view(R.id.Edit_Text_calories)).getError());
            agree(s, 250, "0.5", "Burned calories,250,0:30,Monday");
        }

        s.type(R.id.Edit_Text_calories, "400");
        pickers(s, R.id.numberPicker_hours, 1, R.id.numberPicker_minutes, 0, 6);
        s.click(R.id.btn_addCaloriesOnly);
        agree(s, 400, "1.0", "Burned calories,400,1:0,Sunday");

        tapRow(s, 0);
        s.click(R.id.btn_deleteCaloriesOnly);
        agree(s, 0, "0.0");
    }

    @Test
    public void liveTrackerCountsTimeAndLogsTheCaloriesOfTheChosenExercise() throws Exception {
        // Saving before any progress gives the `progressIsEmpty` toast. Play shows the "go" toast
        // and takes a wake lock that stays held while counting.
        Screen s = Screen.diary();
        open(s, "Cycling");
        ((Spinner) s.view(R.id.DayNameSpinner)).setSelection(2);
        s.click(R.id.radioButton_medium);
        s.click(R.id.btn_liveTracker);
        assertTrue(s.top() instanceof LiveTrackerFragment);

        s.click(R.id.fab_save);
        assertEquals(s.activity.getString(R.string.progressIsEmpty), ShadowToast.getTextOfLatestToast());
        s.click(R.id.fab_play);
        assertEquals(s.activity.getString(R.string.go), ShadowToast.getTextOfLatestToast());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        seconds(s, 125);
        // 2 minutes at Tempo, 77 kg: 550 kcal an hour
        assertEquals("18 " + s.activity.getString(R.string.kcal_burned), ((TextView) s.view(R.id.txtView_burnedCalories)).getText().toString());
        // The minutes wave counts whole minutes, so 125 seconds shows 2. At 550 kcal an hour those
        // 2 minutes are 18.3 kcal, shown as 18.
        assertEquals("2", title(s.view(R.id.wave_mins), "centerTitle"));
        s.click(R.id.fab_pause);
        // Pause releases the wake lock, and the 60 seconds idled afterwards add no minute.
        assertFalse(lock.isHeld());
        seconds(s, 60);
        assertEquals("2", title(s.view(R.id.wave_mins), "centerTitle"));

        // Saving logs the progress and sets the display back to 0 kcal.
        s.click(R.id.fab_save);
        assertEquals("0 " + s.activity.getString(R.string.kcal_burned), ((TextView) s.view(R.id.txtView_burnedCalories)).getText().toString());
        // The first back press closes the tracker and the second the search screen; then the diary
        // page can be checked. 2 minutes give 2 / 60 = 0.033 hours, compared as "0.03".
        s.activity.onBackPressed();
        s.idle();
        s.activity.onBackPressed();
        s.idle();
        agree(s, 18, "0.03", "Cycling,18,0:2,Wednesday");
    }

    @Test
    public void trackerUsesTheSameWeightBandsAsLoggingByHandAndStopDeletesTheProgress() {
        // The weight is changed between runs without reopening the tracker, so the rate is read at
        // tracking time. Five minutes at the Slow rate give `slow * 5 / 60` in integer math, e.g.
        // 235 × 5 / 60 = 19 for 60 kg. Stop shows `progressDeleted`, and since no run is saved the
        // week stays empty. Each run also starts again from zero.
        Screen s = Screen.diary();
        open(s, "Cycling");
        s.click(R.id.btn_liveTracker);
        TextView kcal = s.view(R.id.txtView_burnedCalories);
        float[] weights = {60, 75, 90, 110};
        int[] slow = {235, 280, 320, 370};
        for (int i = 0; i < weights.length; i++) {
            MainActivity.userWeight = weights[i];
            s.click(R.id.fab_play);
            seconds(s, 300);
            assertEquals(slow[i] * 5 / 60 + " " + s.activity.getString(R.string.kcal_burned), kcal.getText().toString());
            assertEquals(kcal.getText().toString(), ShadowToast.getTextOfLatestToast());
            s.click(R.id.fab_stop);
            assertEquals(s.activity.getString(R.string.progressDeleted), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(ExerciseArcProgressFragment.weekEntries.isEmpty());
    }

    @Test
    public void withoutAKnownExerciseTheTrackerLogsATrackedWorkout() {
        Screen s = Screen.diary();
        // A null static exercise name makes the tracker log under the `TRACK` string. The fragment
        // is shown directly, without going through the search.
        LiveTrackerFragment.exerciseName = null;
        s.show(new LiveTrackerFragment());
        s.click(R.id.fab_play);
        seconds(s, 60);
        s.click(R.id.fab_save);
        // One minute gives 11 kcal on Monday, the default day.
        assertEquals(Arrays.asList(s.activity.getString(R.string.TRACK) + ",11,0:1,Monday"), ExerciseArcProgressFragment.weekEntries);
    }

    @Test
    public void aWholeHourIsSaved() {
        Screen s = Screen.diary();
        LiveTrackerFragment.exerciseName = null;
        s.show(new LiveTrackerFragment());
        s.click(R.id.fab_play);
        seconds(s, 3600);
        s.click(R.id.fab_pause);
        s.click(R.id.fab_save);
        assertEquals(Arrays.asList(s.activity.getString(R.string.TRACK) + ",700,1:0,Monday"), ExerciseArcProgressFragment.weekEntries);
    }

    @Test
    public void withdrawAfterConfirmationLowersBalanceAndTheDaysCalories() throws Exception {
        // The highest balance is static, so it is reset; otherwise a value left by an earlier test
        // would show.
        ExerciseArcProgressFragment.maxAccountBalance = 0;
        Screen s = Screen.diary();
        burn(s, "800", 1, 0, 0);
        // Menu item 2 is the raw calories entry: 900 kcal of Pizza eaten today.
        s.menu(2);
        s.type(R.id.EDITTEXT_FoodName, "Pizza");
        s.type(R.id.Edit_Text_calories, "900");
        s.click(R.id.btn_addRawCalories);

        s.menu(11);
        // With 800 burned, the balance and highest balance both read 800, and the threshold at the
        // default activity level reads 500.
        assertEquals("800", text(s.top().getView(), R.id.txtViw_account_balance));
        assertEquals("800", text(s.top().getView(), R.id.txtViw_highest_balance_value));
        assertEquals("500", text(s.top().getView(), R.id.txtViw_threshold_value));
        s.type(R.id.editText_withdrawValue, "200");
        // The first tap only asks for confirmation and leaves the balance at 800; the second tap
        // withdraws.
        s.click(R.id.btn_withdraw);
        assertEquals(s.activity.getString(R.string.info_showConfirmationText), text(s.top().getView(), R.id.txtViw_generalInfoText));
        assertEquals(800, ExerciseArcProgressFragment.accountBalance);
        s.click(R.id.btn_withdraw);

        assertEquals("200 " + s.activity.getString(R.string.caloriesDeducted), ShadowToast.getTextOfLatestToast());
        assertFalse(s.top() instanceof WithdrawFragment);
        // The 200 kcal come off the week's balance (800 to 600) and off today's eaten calories
        // (900 to 700). The day total is kept as raw long bits of a double, in the prefs and in
        // the yearly map.
        assertEquals(600, Screen.prefs(week() + "ArcProgress2").getInt("accountBalance", -1));
        SharedPreferences day = Screen.prefs(ArcProgressFragment.currentDate + "ArcProgress1");
        assertEquals(700, Double.longBitsToDouble(day.getLong("totalcalories", 0)), 0);
        assertEquals(700, Double.parseDouble(new FileStorage(s.activity).readStringMap("Yearly_Calories_DayPerDay")
                .get(ArcProgressFragment.currentDate)), 0);
        assertTrue(title(ArcProgressFragment.waveView, "centerTitle").contains("700"));
    }

    @Test
    public void highestBalanceSurvivesARestart() {
        // 1400 burned less a 500 withdrawal leaves a balance of 900. The highest balance of 1400
        // is still shown after a restart, so it was written to storage and not only kept in the
        // static field.
        Screen s = Screen.diary();
        burn(s, "1400", 1, 0, 0);
        s.menu(2);
        s.type(R.id.EDITTEXT_FoodName, "Pizza");
        s.type(R.id.Edit_Text_calories, "900");
        s.click(R.id.btn_addRawCalories);
        s.menu(11);
        s.type(R.id.editText_withdrawValue, "500");
        s.click(R.id.btn_withdraw);
        s.click(R.id.btn_withdraw);
        assertEquals(900, ExerciseArcProgressFragment.accountBalance);

        s = s.restart();
        s.menu(11);
        assertEquals("1400", text(s.top().getView(), R.id.txtViw_highest_balance_value));
    }

    @Test
    public void withdrawChecksThresholdAmountAndEatenCalories() {
        // Activity level 4 raises the threshold to 1200.
        Screen.prefs("ActivityLevel_PreffFile").edit().putInt("activitySpinnerPos", 4).commit();
        Screen s = Screen.diary();
        burn(s, "1300", 1, 0, 0);
        s.menu(11);
        assertEquals("1200", text(s.top().getView(), R.id.txtViw_threshold_value));
        // Empty text, letters and 101 each give the zero-amount message, and 100 gives the message
        // about today's eaten calories, of which there are none. The message resource is looked up
        // by name with `getIdentifier`, and the typed text is the assertion message on failure.
        String[][] cases = {{"", "info_withdrawAmmountISzeroError"}, {"abc", "info_withdrawAmmountISzeroError"},
                {"101", "info_withdrawAmmountISzeroError"}, {"100", "info_withdrawAmountLessThanCurrentCalories"}};
        for (String[] c : cases) {
            s.type(R.id.editText_withdrawValue, c[0]);
            s.click(R.id.btn_withdraw);
            int id = s.activity.getResources().getIdentifier(c[1], "string", s.activity.getPackageName());
            assertEquals(c[0], s.activity.getString(id), text(s.top().getView(), R.id.txtViw_generalInfoText));
        }
        // A balance of 1199, one below the 1200 threshold, is refused with the threshold message,
        // and the withdraw screen stays open.
        ExerciseArcProgressFragment.accountBalance = 1199;
        s.click(R.id.btn_withdraw);
        assertEquals(s.activity.getString(R.string.info_mustPassThresholdError), text(s.top().getView(), R.id.txtViw_generalInfoText));
        assertTrue(s.top() instanceof WithdrawFragment);
    }
}
