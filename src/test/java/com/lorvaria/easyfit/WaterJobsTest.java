/*
 * Drives the water tracker through the diary's stats menu and checks what each action leaves
 * behind: the wave titles shown, the per-day millilitres in the tracker preferences and the litres
 * in the yearly map, both as a file and as the fragment's static cache. Most tests begin with
 * Screen.diary() followed by tracker(). Tests that need history write the yearly file before the
 * diary starts, and the imperial tests set the unit preference before it starts. The reminder
 * tests pick sleep windows relative to the current hour, fire the scheduled alarm and check
 * whether a notification is posted.
 */
package com.lorvaria.easyfit;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.github.mikephil.charting.charts.BarLineChartBase;

import me.itangqi.waveloadingview.WaveLoadingView;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Water jobs: the tracker, serving and goal, its date, badges, charts and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class WaterJobsTest {
    /**
     * Name of the yearly map: FileStorage reads it under this key, and seedYear writes it as this
     * name plus ".txt" in the app's files directory.
     */
    private static final String YEAR = "YearlyList_Water_DayPerDay";

    /** Stats menu button, then the water glass: the tracker. */
    private static void tracker(Screen s) {
        s.fab(FoodCategory.STATS);
        s.click(R.id.rl_waterGlass);
        // The top fragment must be the tracker, so own() and tap() then act on the tracker's
        // views.
        assertTrue(s.top() instanceof WaterTrackerFragment);
    }

    /** A view of the screen shown (the diary's calorie wave has the tracker's wave id too). */
    private static <T extends View> T own(Screen s, int id) {
        // Looks the id up only under the top fragment's view, because the diary's wave uses the
        // same id and a search from the activity could find that one first.
        return s.top().getView().findViewById(id);
    }

    private static void tap(Screen s, int id) {
        own(s, id).performClick();
        // Settles queued work after the click so that the following assertions see the updated
        // views and storage.
        s.idle();
    }

    /** The tracker's wave titles: centre / top (the goal), bottom (the unit). */
    private static String wave(Screen s) throws Exception {
        WaveLoadingView wave = own(s, R.id.waveLoadingView1);
        // Builds the text as centre/top and then the bottom title, for example "0.3/2.0 litre"
        // with three default servings against the default goal.
        return title(wave, "centerTitle") + "/" + title(wave, "topTitle") + " " + title(wave, "bottomTitle");
    }

    private static String title(WaveLoadingView wave, String name) throws Exception {
        return (String) Screen.field(wave, name);
    }

    private static float stored(String day) {
        // Millilitres stored under a day key such as "2020_3_5"; -1 means the day has no entry.
        return Screen.prefs("waterTracker_Preffs").getFloat(day, -1);
    }

    /** The litres of a day in the yearly map, as stored and as cached. */
    private static String year(Screen s, String day) {
        String cached = WaterTrackerFragment.yearlyCache.get(day);
        // The file and the cache must agree, so each call also checks that a change reaches both.
        assertEquals(cached, new FileStorage(s.activity).readStringMap(YEAR).get(day));
        return cached;
    }

    private static void seedYear(String entries) throws Exception {
        // Entries are "day:litres;" pairs, and the file must exist before the diary starts for the
        // tracker to load it.
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), YEAR + ".txt"))) {
            w.write(entries);
        }
    }

    private static String text(Screen s, int id) {
        return ((TextView) own(s, id)).getText().toString();
    }

    @Test
    public void addAndRemoveServingsStoresTheDayAndShowsLitres() throws Exception {
        Screen s = Screen.diary();
        tracker(s);
        String day = ArcProgressFragment.currentDate;
        String litres = s.activity.getString(R.string.litre);
        // The defaults are a 100 ml serving and a 2000 ml goal, so a new day reads 0.0 of 2.0
        // litres.
        assertEquals("0.0/2.0 " + litres, wave(s));

        tap(s, R.id.fab_addWater);
        tap(s, R.id.fab_addWater);
        tap(s, R.id.fab_addWater);
        // Three servings of 100 ml store 300 ml, which shows as 0.3 litres and is written to the
        // yearly map as "0.3".
        assertEquals("0.3/2.0 " + litres, wave(s));
        assertEquals(300, stored(day), 0);
        assertEquals("0.3", year(s, day));

        tap(s, R.id.fab_deleteWater);
        assertEquals("0.2/2.0 " + litres, wave(s));
        assertEquals(200, stored(day), 0);
        assertEquals("0.2", year(s, day));
        // Three removals from 200 ml would reach -100, but the day stays at 0, so removal stops at
        // zero.
        for (int i = 0; i < 3; i++) tap(s, R.id.fab_deleteWater);
        assertEquals(0, stored(day), 0);
        assertEquals("0.0", year(s, day));

        // Back must return to the stats screen the tracker was opened from.
        s.activity.onBackPressed();
        s.idle();
        assertTrue(s.top() instanceof StatsMainFragment);
    }

    @Test
    public void imperialShowsFluidOunces() throws Exception {
        // The unit is read from preferences when the diary starts, so it is written before
        // Screen.diary().
        Screen.prefs("GloabalSystem_PreffFile").edit()
                .putString("globalSystem", RuntimeEnvironment.getApplication().getString(R.string.imperial)).commit();
        Screen s = Screen.diary();
        tracker(s);
        tap(s, R.id.fab_addWater);
        // One 100 ml serving shows as 3.381 fluid ounces against a 2000 ml goal of 67.62, while
        // storage stays in millilitres.
        assertEquals("3.381/67.62 " + s.activity.getString(R.string.ounces), wave(s));
        assertEquals(100, stored(ArcProgressFragment.currentDate), 0);
    }

    @Test
    public void servingAndGoalAreSavedAndSurviveARestart() throws Exception {
        Screen s = Screen.diary();
        tracker(s);
        // Tapping the wave opens the serving and goal dialog, which is filled with the current
        // values in millilitres.
        tap(s, R.id.waveLoadingView1);
        assertEquals("100.0", ((EditText) s.view(R.id.et_amount)).getText().toString());
        assertEquals("2000.0", ((EditText) s.view(R.id.et_waterGoal)).getText().toString());
        s.type(R.id.et_amount, "250");
        s.type(R.id.et_waterGoal, "3000");
        s.click(R.id.btn_save);
        assertEquals(s.activity.getString(R.string.edited), ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.openDialogs().isEmpty());
        tap(s, R.id.fab_addWater);
        // With a 250 ml serving and a 3000 ml goal, one tap gives 0.25 litres, shown to one
        // decimal as 0.2 of 3.0.
        assertEquals("0.2/3.0 " + s.activity.getString(R.string.litre), wave(s));
        assertEquals(250, Screen.prefs("waterTracker_Preffs").getFloat("chosenMLperClick", 0), 0);

        // The goal is written to preferences by the time the activity is destroyed.
        s.controller.pause().stop().destroy();
        assertEquals(3000, Screen.prefs("mainActivityPreffs").getFloat("dailyWaterGoal", 0), 0);
        // The static fields are zeroed so that the restarted diary can only get its values from
        // preferences. The day's 250 ml is reloaded and one more serving brings it to 0.5.
        MainActivity.dailyWaterGoal = WaterTrackerFragment.mlPerClick = WaterTrackerFragment.totalMl = 0;
        s = Screen.diary();
        tracker(s);
        tap(s, R.id.fab_addWater);
        assertEquals("0.5/3.0 " + s.activity.getString(R.string.litre), wave(s));
        assertEquals("0.5", year(s, ArcProgressFragment.currentDate));
    }

    @Test
    public void emptyOrInvalidFieldsSaveNothingAndOuncesAreTurnedIntoMillilitres() throws Exception {
        Screen s = Screen.diary();
        tracker(s);
        tap(s, R.id.waveLoadingView1);
        // Empty fields put the invalid-value error on both fields.
        s.type(R.id.et_amount, "");
        s.type(R.id.et_waterGoal, "");
        s.click(R.id.btn_save);
        String error = s.activity.getString(R.string.err_invalidValue);
        assertEquals(error, ((EditText) s.view(R.id.et_amount)).getError());
        assertEquals(error, ((EditText) s.view(R.id.et_waterGoal)).getError());
        // A non-numeric serving keeps the dialog open and saves neither value, not even the valid
        // goal.
        s.type(R.id.et_amount, "a lot");
        s.type(R.id.et_waterGoal, "3000");
        s.click(R.id.btn_save);
        assertFalse(Screen.openDialogs().isEmpty());
        assertEquals(2000, MainActivity.dailyWaterGoal, 0);
        assertEquals(100, WaterTrackerFragment.mlPerClick, 0);
        s.click(R.id.btn_cancel_4);
        assertTrue(Screen.openDialogs().isEmpty());

        // Switching the static unit makes the dialog take ounces: 8.4535 fl oz is about 250 ml and
        // 101.442 fl oz about 3000 ml, both stored as millilitres.
        MainActivity.unitSystem = s.activity.getString(R.string.imperial);
        tap(s, R.id.waveLoadingView1);
        assertEquals(s.activity.getString(R.string.ounces), ((TextView) s.view(R.id.tv_unit)).getText().toString());
        s.type(R.id.et_amount, "8.4535");
        s.type(R.id.et_waterGoal, "101.442");
        s.click(R.id.btn_save);
        assertEquals(250, WaterTrackerFragment.mlPerClick, 0.1);
        assertEquals(3000, MainActivity.dailyWaterGoal, 0.1);
    }

    @Test
    public void pickingADateShowsAndStoresThatDaysWater() throws Exception {
        // The stored day is seeded first so that picking the date has 1500 ml to show.
        Screen.prefs("waterTracker_Preffs").edit().putFloat("2020_3_5", 1500).commit();
        Screen s = Screen.diary();
        tracker(s);
        tap(s, R.id.btn_date);
        DatePickerDialog picker = (DatePickerDialog) ((android.app.DialogFragment) s.activity.getFragmentManager()
                .findFragmentByTag("DatePicker_WT")).getDialog();
        // DatePickerDialog months are zero-based, so month 2 is March, while the day key uses 3 as
        // in "2020_3_5".
        picker.updateDate(2020, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        s.idle();

        assertTrue(s.top() instanceof WaterTrackerFragment);
        // The date button shows day, month name and year, each separated by two spaces.
        assertEquals("5  " + s.activity.getMonthName(3) + "  2020", text(s, R.id.btn_date));
        assertEquals("1.5/2.0 " + s.activity.getString(R.string.litre), wave(s));
        tap(s, R.id.fab_addWater);
        // A serving added on the picked date goes to that day, 1500 + 100 = 1600 ml, and not to
        // today.
        assertEquals(1600, stored("2020_3_5"), 0);
        assertEquals("1.6", year(s, "2020_3_5"));
    }

    @Test
    public void badgesMeasureStreaksOfTwoLitresAndTheTotalAndShareAPicture() throws Exception {
        // The days at or over two litres run 2.0, 2.5 and 3.0 before the 1.0 breaks the run, so
        // the streak is three days. The seeded days add up to 10.5 litres.
        seedYear("2020_1_1:2.0;2020_1_2:2.5;2020_1_3:3.0;2020_1_4:1.0;2020_1_5:2.0;");
        Screen s = Screen.diary();
        tracker(s);
        tap(s, R.id.fab_badges);
        assertTrue(s.top() instanceof BadgesFragment);
        // Each row holds a button id name, an info string name and the expected percentage. A
        // three-day streak fills the 3-day badge, 100 %, and is 3/7 of a week, shown as 42.85 with
        // the digits cut after two decimals.
        String[][] badges = {{"btn_3Days", "badge_3day_info", "100.0"}, {"btn_1Week", "badge_1week_info", "42.85"},
                {"btn_cowIntake", "badge_cow_info", "26.25"}, {"btn_swimmingPool", "badge_pool_info", "0.116"}};
        for (String[] badge : badges) {
            tap(s, s.activity.getResources().getIdentifier(badge[0], "id", s.activity.getPackageName()));
            assertEquals(s.activity.getString(s.activity.getResources().getIdentifier(badge[1], "string",
                    s.activity.getPackageName())), text(s, R.id.tv_StatusExplanation));
            assertEquals(badge[2] + " %", text(s, R.id.tv_Percentage));
        }

        // The shared picture is written here only when storage may be written.
        File picture = new File(Environment.getExternalStorageDirectory(), "EasyFit_CalorieCounter_Screenshots/EasyFit_Watertracker_Badges.png");
        tap(s, R.id.fab_share);
        assertFalse(picture.exists());
        // With the permission missing, the first share writes no picture. After the grant, a
        // second share shows the toast, writes the file and starts a chooser for an image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(s, R.id.fab_share);
        assertEquals(s.activity.getString(R.string.taking_screenshot), ShadowToast.getTextOfLatestToast());
        assertTrue(picture.length() > 0);
        Intent chooser = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void chartsAverageDaysWeeksAndMonthsSkippingDaysUnderADecilitre() throws Exception {
        // Days under 0.1 litre are skipped, so the 0.05 entry does not count. The 8.0 litres kept
        // average 2.0 over four days, 2.66 over three weeks with water and 4.0 over November and
        // December.
        seedYear("2020_11_30:3.0;2020_12_1:1.0;2020_12_8:1.5;2020_12_14:2.5;2020_12_16:0.05;");
        Screen s = Screen.diary();
        tracker(s);
        tap(s, R.id.fab_statistics);
        assertTrue(s.top() instanceof WaterChartFragment);
        String average = s.activity.getString(R.string.average) + " : ";
        // today's empty day is in the map too, and skipped like 0.05
        String[][] charts = {{"fab_daily", "daily", "2.0"}, {"fab_weekly", "weekly", "2.66"}, {"fab_monthly", "monthly", "4.0"}};
        for (String[] chart : charts) {
            tap(s, s.activity.getResources().getIdentifier(chart[0], "id", s.activity.getPackageName()));
            assertEquals(average + s.activity.getString(s.activity.getResources().getIdentifier(chart[1], "string",
                    s.activity.getPackageName())), text(s, R.id.tv_averageTitle));
            assertEquals(chart[2], text(s, R.id.tv_avg7));
        }
    }

    @Test
    public void imperialGoalLinesAreInFluidOuncesLikeTheBars() throws Exception {
        Screen.prefs("GloabalSystem_PreffFile").edit()
                .putString("globalSystem", RuntimeEnvironment.getApplication().getString(R.string.imperial)).commit();
        seedYear("2020_12_1:2.0;");
        Screen s = Screen.diary();
        tracker(s);
        tap(s, R.id.fab_statistics);
        BarLineChartBase<?> chart = own(s, R.id.myBarchart);
        // The one seeded day of 2.0 litres is charted as 67.6 fluid ounces.
        assertEquals(Arrays.asList("1.Dec 20=67.6"), Screen.points(chart));
        // the goal, 2 litres a day, over a day, a week and a month
        int[] charts = {R.id.fab_daily, R.id.fab_weekly, R.id.fab_monthly};
        // A month is counted as 30.4 days, so the imperial goal line for a month is 2 × 33.814 ×
        // 30.4 ≈ 2056 fl oz, against 67.6 for a day and about 473 for a week.
        float[] days = {1, 7, 30.4f};
        for (int i = 0; i < 3; i++) {
            tap(s, charts[i]);
            assertEquals(2 * 33.814f * days[i], chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.01);
        }
    }

    /** Sleep hours (1..24) for a window around the current hour, or one that leaves it out. */
    private static int hour(int offset) {
        // Adds 24 before the modulo so that negative offsets wrap, and shows midnight as 24. At
        // 23:00, for example, an offset of 1 gives 24 and an offset of 2 gives 1.
        int h = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + offset + 24) % 24;
        return h == 0 ? 24 : h;
    }

    /** Settings, Reminders: sleep window and interval saved; returns the water alarms set. */
    private static List<ShadowAlarmManager.ScheduledAlarm> remind(Screen s, int sleepStart, int sleepEnd, String minutes) {
        // Opens the settings through the menu, saves the sleep hours in their own dialog, then
        // saves the interval, which schedules the reminder.
        s.menu(14);
        s.click(R.id.rl_Reminders);
        s.click(R.id.btn_sleepTime);
        ((NumberPicker) s.view(R.id.np_startHour)).setValue(sleepStart);
        ((NumberPicker) s.view(R.id.np_endHour)).setValue(sleepEnd);
        s.click(R.id.btn_save);
        s.type(R.id.et_reminders, minutes);
        s.click(R.id.btn_save_continue);
        // Keeps only the alarms whose intent targets WaterReminder, leaving any others the app has
        // set.
        List<ShadowAlarmManager.ScheduledAlarm> water = new ArrayList<>();
        AlarmManager alarms = (AlarmManager) s.activity.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (WaterReminder.class.getName().equals(intent.getComponent().getClassName())) water.add(alarm);
        }
        return water;
    }

    /** Fires the alarm; returns the water notification posted, if any. */
    private static Notification fire(Screen s, ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        NotificationManager manager = (NotificationManager) s.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so that a result can only come from this firing.
        manager.cancelAll();
        alarm.operation.send();
        s.idle();
        return shadowOf(manager).getNotification(234);
    }

    @Test
    public void reminderAlarmNotifiesOutsideTheSleepWindowOnly() throws Exception {
        Screen s = Screen.diary();
        // A sleep window two to four hours ahead leaves the current hour awake, so one repeating
        // RTC_WAKEUP alarm fires every 45 minutes, 2,700,000 ms, and posts the reminder.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = remind(s, hour(2), hour(4), "45");
        assertEquals(1, alarms.size());
        assertEquals(45 * 60000L, alarms.get(0).interval);
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).type);
        assertEquals(hour(2), Screen.prefs("mainActivityPreffs").getInt("sleepTimeStartHour", 0));
        assertEquals(45, Screen.prefs("mainActivityPreffs").getInt("reminderInterval", 0));
        Notification n = fire(s, alarms.get(0));
        assertEquals(s.activity.getString(R.string.waterReminder), shadowOf(n).getContentTitle());
        assertEquals(s.activity.getString(R.string.timeToDrinkWater), shadowOf(n).getContentText());
        assertEquals("EasyFitWaterReminder_ID", n.getChannelId());

        // A window from an hour ago to an hour ahead covers now, so the alarm fires but posts
        // nothing.
        alarms = remind(s, hour(-1), hour(1), "45");
        assertNull(fire(s, alarms.get(0)));
        // An interval of 0 leaves no water alarm scheduled.
        assertTrue(remind(s, hour(-1), hour(1), "0").isEmpty());
    }
}
