/*
 * Robolectric tests that drive the settings screen through Screen, the way a user taps it, and
 * check what that leaves behind: backup files on external storage, prefs, launched intents,
 * scheduled alarms, posted notifications and the tutorial overlay. Each test starts from a diary
 * with setup and consent done, then opens settings with options item 14 via settings(). The
 * private helpers at the end grant storage, read and write the backup folder, toggle check boxes,
 * set sleep hours, and read the shadow AlarmManager and NotificationManager. Tests that touch
 * static MainActivity fields or the default time zone reset them, so later tests are not affected.
 */
package com.lorvaria.easyfit;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;


import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings (options menu item 14): backup, Pro, design, reminders, sleep time and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void t1ExportWritesTheSixListsToExternalStorage() throws Exception {
        // Export needs both the granted permission and mounted storage; without them the row only
        // asks for the permission (see the test that leaves them out).
        allowStorage();
        FileStorage files = new FileStorage(RuntimeEnvironment.getApplication());
        files.writeList("Favourites_Foodlist", Arrays.asList("Apple pie,250.0,12.0,3.0,30.0,20.0,100g,1"));
        files.writeList("dailyWightprogressList", Arrays.asList("2024_01_02:70.5", "2024_03_01:68.0"));
        files.writeList("YearlyList_Water_DayPerDay", Arrays.asList("2024_3_1:1.5"));
        Screen s = settings();
        s.click(R.id.rl_ExportSD);
        s.click(R.id.btn_ok);

        assertEquals("Exporting...", ShadowToast.getTextOfLatestToast());
        // Each exported entry is followed by ";", so one entry gives "Apple pie,...,1;" and two
        // give "a;b;".
        assertEquals("Apple pie,250.0,12.0,3.0,30.0,20.0,100g,1;", backup("BACKUP_CUSTOM_FOOD"));
        assertEquals("2024_01_02:70.5;2024_03_01:68.0;", backup("BACKUP_WEIGHT_STATISTICS"));
        assertEquals("2024_3_1:1.5;", backup("BACKUP_WATER_STATISTICS"));
        // Lists that were never written still produce a backup file, and its content is the empty
        // string.
        for (String empty : new String[]{"CALORIE", "EXERCISE", "WAIST"}) {
            assertEquals("", backup("BACKUP_" + empty + "_STATISTICS"));
        }
        // The result dialog is a fragment found by its tag, and it shows the absolute path of
        // external storage as one of its texts.
        assertNotNull(s.activity.getSupportFragmentManager().findFragmentByTag("ExportResult_Dialog"));
        assertTrue(s.texts().contains(Environment.getExternalStorageDirectory().getAbsolutePath()));
    }

    @Test
    public void t2ImportRestoresTheListsAndRestartsWithThem() throws Exception {
        allowStorage();
        // The backup files already exist when settings opens, so the import dialog reads them from
        // EasyFit_BackUp under external storage.
        writeBackup("BACKUP_CUSTOM_FOOD", "Apple pie,250.0,12.0,3.0,30.0,20.0,100g,1;");
        writeBackup("BACKUP_WEIGHT_STATISTICS", "2024_03_01:68.0;2024_01_02:70.5;");
        writeBackup("BACKUP_WAIST_STATISTICS", "2024_01_02:90.0;2024_02_01:86.5;");
        writeBackup("BACKUP_WATER_STATISTICS", "2024_3_1:1.5;");
        Screen s = settings();
        s.click(R.id.rl_ImportSD);
        assertTrue(s.texts().contains(Environment.getExternalStorageDirectory().getAbsolutePath()));
        s.click(R.id.btn_ok);

        assertEquals("Items imported", ShadowToast.getTextOfLatestToast());
        assertEquals("Apple pie,250.0,12.0,3.0,30.0,20.0,100g,1;", Screen.file("Favourites_Foodlist"));
        assertEquals("2024_03_01:68.0;2024_01_02:70.5;", Screen.file("dailyWightprogressList"));
        // The first and last weights come from the dates, not from file order: 2024_01_02 gives
        // 70.5 as the first value and 2024_03_01 gives 68.0 as the last, though 68.0 comes first
        // in the file.
        assertEquals(70.5f, Screen.prefs("StatsMain_StaticFileName").getFloat("firstDailyWeightValue", 0), 0);
        assertEquals(68f, Screen.prefs("StatsMain_StaticFileName").getFloat("lastDailyWeightValue", 0), 0);
        assertEquals(86.5f, Screen.prefs("StatsMain_StaticFileName").getFloat("lastDailyWaistValue", 0), 0);
        // The water entry "2024_3_1:1.5" is kept under its day key as 1500, which is the value
        // times 1000.
        assertEquals(1500f, Screen.prefs("waterTracker_Preffs").getFloat("2024_3_1", 0), 0);
        // After an import the activity finishes itself and starts MainActivity again, so the
        // restored lists are loaded fresh.
        assertTrue(s.activity.isFinishing());
        Intent restart = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The restarted diary reads the imported files, so the stats weight and the custom food
        // list show the restored values.
        Screen again = Screen.diary();
        assertEquals(68f, StatsMainFragment.lastWeight, 0);
        again.fab(FoodCategory.CUSTOMFOOD);
        assertTrue(again.top() instanceof FavouriteFoodFragment);
        assertTrue(again.texts().toString().contains("Apple pie"));
    }

    @Test
    public void importKeepsTheListsTheBackupLacksAndRestoresAWaistListOfOne() throws Exception {
        allowStorage();
        FileStorage files = new FileStorage(RuntimeEnvironment.getApplication());
        files.writeList("Favourites_Foodlist", Arrays.asList("Soup,80.0,1.0,2.0,10.0,1.0,250ml,1"));
        // The waist list starts with two entries, and the backup holds a single one that must
        // replace them.
        files.writeList("dailyWaistprogressList", Arrays.asList("2024_01_02:90.0", "2024_02_01:88.0"));
        // No BACKUP_CUSTOM_FOOD is written, so the favourites file must keep its "Soup" entry.
        writeBackup("BACKUP_WAIST_STATISTICS", "2024_05_05:70.0;");
        Screen s = settings();
        s.click(R.id.rl_ImportSD);
        s.click(R.id.btn_ok);

        assertEquals("Soup,80.0,1.0,2.0,10.0,1.0,250ml,1;", Screen.file("Favourites_Foodlist"));
        assertEquals("2024_05_05:70.0;", Screen.file("dailyWaistprogressList"));
        assertEquals(70f, Screen.prefs("StatsMain_StaticFileName").getFloat("lastDailyWaistValue", 0), 0);
        assertTrue(s.activity.isFinishing());
    }

    @Test
    public void withoutStoragePermissionTheBackupRowsOnlyAskForIt() {
        Screen s = settings();
        // Each backup row is tried in turn, and none may open a dialog before permission is given.
        for (int row : new int[]{R.id.rl_ExportSD, R.id.rl_ImportSD, R.id.rl_ExportPRO}) {
            s.click(row);
            assertTrue(Screen.openDialogs().isEmpty());
            // Drains every started intent; none may be a VIEW intent, so no store page opens
            // either.
            for (Intent i; (i = shadowOf(s.activity).getNextStartedActivity()) != null; ) {
                assertNotEquals(Intent.ACTION_VIEW, i.getAction());
            }
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(s.activity).getLastRequestedPermission().requestedPermissions[0]);
        }
        // Nothing was written, so the backup folder must not exist.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "EasyFit_BackUp").exists());
    }

    @Test
    public void t3ExportProStartsTheProAppWithTheListsOrItsStorePage() {
        allowStorage();
        new FileStorage(RuntimeEnvironment.getApplication()).writeList("Favourites_Foodlist", Arrays.asList("Apple pie,250.0"));
        // A launcher activity is registered under another package, so the Pro export finds an app
        // it can start.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName pro = new ComponentName("com.example.dietpro", "com.example.dietpro.Main");
        packages.addActivityIfNotPresent(pro);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(pro, launcher);
        Screen s = settings();
        s.click(R.id.rl_ExportPRO);
        s.click(R.id.btn_ok);

        Intent started = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(pro, started.getComponent());
        // The intent carries this app's package name and one string list per diary file. Only the
        // custom food list has content here; the other five are sent empty.
        assertEquals(s.activity.getPackageName(), started.getStringExtra("CALORIE_COUNTER_FREE_PACKAGE"));
        assertEquals(Arrays.asList("Apple pie,250.0"), started.getStringArrayListExtra("FILENAME_LIST_OF_CUSTOMFOOD"));
        for (String list : new String[]{"KCAL_ALLYEAR_fileName", "Exercise_ALLYEAR_fileName",
                "daily_weightsList_fileName", "daily_waistList_fileName", "WATER_ALLYEAR_fileName"}) {
            assertTrue(list, started.getStringArrayListExtra(list).isEmpty());
        }
        assertTrue(Screen.openDialogs().isEmpty());

        packages.removePackage("com.example.dietpro");
        s.click(R.id.rl_ExportPRO);
        assertEquals("market://details?id=com.example.dietpro", shadowOf(s.activity).getNextStartedActivity().getDataString());
        assertTrue(Screen.openDialogs().isEmpty());
    }

    @Test
    public void t4BuyProOpensTheStorePage() {
        Screen s = settings();
        s.click(R.id.rl_pro);
        assertNotNull(s.activity.getSupportFragmentManager().findFragmentByTag("Dialog_BuyPro"));
        // The buy button of the Pro dialog opens the store page of the Pro package as a VIEW
        // intent.
        s.click(R.id.btn_buyPro);
        Intent store = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.easyfitcaloriecounterpro", store.getDataString());
    }

    @Test
    public void t5ThemeWaveColoursAndSpeedAreAppliedAndKept() throws Exception {
        Screen s = settings();
        s.click(R.id.rl_Design);
        s.click(R.id.tv_pinkA400);
        // Picking a colour repaints the diary's wave at once, read from the view's private
        // waveColor field.
        assertEquals(color(s, R.color.color_pink_A400), Screen.field(ArcProgressFragment.waveView, "waveColor"));
        ((RadioButton) s.view(R.id.rdoBtn_CW)).setChecked(false);
        s.click(R.id.tv_tealA400);
        // "1.5" seconds becomes an animation duration of 1500 ms once saved.
        s.type(R.id.et_waveSpped, "1.5");
        s.click(R.id.btn_save);
        assertEquals(1500L, Screen.field(ExerciseArcProgressFragment.waveView, "animDuration"));
        // Choosing a picture theme recreates the activity, so the controller now holds a different
        // MainActivity that still shows ThemeFragment.
        s.click(R.id.iv_Pic_Blue);

        MainActivity themed = s.controller.get();
        assertNotSame(s.activity, themed);
        assertTrue(themed.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ThemeFragment);
        assertEquals(color(s, R.color.AppTheme_Pic_Blue), themed.getThemeColor(R.attr.colorPrimary));
        assertEquals("AppTheme_Pic_Blue", Screen.prefs("mainActivityPreffs").getString("appTheme", ""));
        assertEquals("color_pink_A400", Screen.prefs("mainActivityPreffs").getString("themeColorName", ""));
        assertEquals("color_teal_A400", Screen.prefs("mainActivityPreffs").getString("altColor", ""));
        assertEquals(1500L, Screen.prefs("mainActivityPreffs").getLong("waveSpeedMillis", 0));

        // Clearing the static theme fields makes the next start rebuild them from
        // mainActivityPreffs, which proves the values were saved.
        MainActivity.appTheme = MainActivity.themeColorName = MainActivity.altColor = null;
        MainActivity.waveSpeedMillis = 0;
        Screen restarted = Screen.diary();
        assertEquals(color(s, R.color.AppTheme_Pic_Blue), restarted.activity.getThemeColor(R.attr.colorPrimary));
        assertEquals("color_teal_A400", MainActivity.altColor);
        assertEquals(color(s, R.color.color_pink_A400), Screen.field(ArcProgressFragment.waveView, "waveColor"));
        assertEquals(1500L, Screen.field(ArcProgressFragment.waveView, "animDuration"));
        assertEquals(1500L, Screen.field(ExerciseArcProgressFragment.waveView, "animDuration"));
        // The Pro dialog's picture follows the saved theme, here the drawable of
        // AppTheme_Pic_Blue.
        restarted.menu(14);
        restarted.click(R.id.rl_pro);
        ImageView picture = restarted.view(R.id.iv_mainPage);
        assertEquals(R.drawable.apptheme_pic_blue, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void t5SecondColourPaintsTheMenuButtonNowAndAfterARestart() {
        Screen s = settings();
        s.click(R.id.rl_Design);
        ((RadioButton) s.view(R.id.rdoBtn_CW)).setChecked(false);
        s.click(R.id.tv_limeA400);
        assertEquals(color(s, R.color.color_lime_A400), ((FloatingActionMenu) s.view(R.id.fab_menu)).getMenuButtonColorNormal());
        // restart() clears the statics but keeps prefs, so the colour must come back from storage.
        s = s.restart();
        assertEquals(color(s, R.color.color_lime_A400), ((FloatingActionMenu) s.view(R.id.fab_menu)).getMenuButtonColorNormal());
    }

    @Test
    public void plainThemesShowTheirColourAndTheDefaultKeepsTheLayouts() {
        Screen s = Screen.diary();
        // The default theme and a plain colour theme report the same value here; only the gradient
        // theme below yields a drawable id.
        assertEquals(-666, s.activity.getBackgroundDrawableId());
        assertEquals(-666, s.activity.getBackgroundColorId());
        Screen.prefs("mainActivityPreffs").edit().putString("appTheme", "AppTheme_Teal").commit();
        Screen teal = settings();
        assertEquals(-666, teal.activity.getBackgroundDrawableId());
        teal.click(R.id.rl_pro);
        // A plain theme shows its colour as a ColorDrawable in the Pro dialog, not as a picture.
        assertEquals(color(teal, R.color.AppTheme_Teal),
                ((ColorDrawable) ((ImageView) teal.view(R.id.iv_mainPage)).getDrawable()).getColor());
        Screen.prefs("mainActivityPreffs").edit().putString("appTheme", "AppTheme_PinkBlue_gradient").commit();
        assertEquals(R.drawable.apptheme_pinkblue_gradient, Screen.diary().activity.getBackgroundDrawableId());
    }

    @Test
    public void waveSpeedRejectsEmptyZeroAndUnreadableText() throws Exception {
        Screen s = settings();
        s.click(R.id.rl_Design);
        // Empty, zero, negative and unreadable texts are tried in turn; each must leave the speed
        // at its 2000 ms value.
        for (String speed : new String[]{"", "0", "0.", "fast", "0.0", "-1"}) {
            s.type(R.id.et_waveSpped, speed);
            s.click(R.id.btn_save);
            assertEquals(speed, 2000L, MainActivity.waveSpeedMillis);
            assertEquals(2000L, Screen.field(ArcProgressFragment.waveView, "animDuration"));
        }
        // The field's error shows the last rejection, and nothing is written to prefs.
        assertEquals("Enter a valid quantity", ((EditText) s.view(R.id.et_waveSpped)).getError().toString());
        assertFalse(Screen.prefs("mainActivityPreffs").contains("waveSpeedMillis"));
    }

    @Test
    public void t6RemindersSetRealAlarmsAndShowThemAgain() {
        Screen s = settings();
        s.click(R.id.rl_Reminders);
        check(s, R.id.checkBox_breakfast);
        ((NumberPicker) s.view(R.id.numberPicker_breakfast)).setValue(7);
        check(s, R.id.cb_Monday);
        check(s, R.id.cb_Friday);
        ((NumberPicker) s.view(R.id.numberPicker_hours)).setValue(19);
        ((NumberPicker) s.view(R.id.numberPicker_minutes)).setValue(30);
        s.type(R.id.et_reminders, "45");
        // Saving returns to the settings screen and schedules the alarms there.
        s.click(R.id.btn_save_continue);

        assertTrue(s.top() instanceof SettingsFragment);
        // Request codes, sorted: 0 is the water reminder, 660 Monday and 664 Friday (660 plus the
        // day's place from Monday), and 670 breakfast.
        assertEquals(Arrays.asList(0, 660, 664, 670), codes(s));
        assertAlarm(s, 660, Calendar.MONDAY, 19, 30, AlarmManager.INTERVAL_DAY * 7);
        assertAlarm(s, 664, Calendar.FRIDAY, 19, 30, AlarmManager.INTERVAL_DAY * 7);
        // A weekday of -1 skips the day check, because the breakfast alarm repeats every day.
        assertAlarm(s, 670, -1, 7, 0, AlarmManager.INTERVAL_DAY);
        // An interval of 45 minutes becomes 45 * 60000 = 2,700,000 ms between water reminders.
        assertEquals(45 * 60000L, alarm(s, 0).getIntervalMs());
        assertEquals(WaterReminder.class.getName(), shadowOf(alarm(s, 0).operation).getSavedIntent().getComponent().getClassName());
        assertEquals(45, Screen.prefs("mainActivityPreffs").getInt("reminderInterval", 0));
        assertEquals(7, Screen.prefs("notifications_PreffFile").getInt("breakfastNumPicker_value", 0));
        assertTrue(Screen.prefs("notifications_PreffFile").getBoolean("isChecked_Fr", false));

        Intent fired = shadowOf(alarm(s, 670).operation).getSavedIntent();
        // The saved intent of the breakfast alarm is handed straight to the receiver, so its
        // notification can be checked without waiting for the trigger time.
        new DiaryReminder().onReceive(s.activity, fired);
        Notification posted = notifications(s).get(0);
        assertEquals("Breakfast", posted.extras.getString(Notification.EXTRA_TITLE));

        // Opening reminders again must show the saved boxes, pickers and interval text.
        s.click(R.id.rl_Reminders);
        assertTrue(((CheckBox) s.view(R.id.cb_Friday)).isChecked());
        assertFalse(((CheckBox) s.view(R.id.cb_Tuesday)).isChecked());
        assertEquals(7, ((NumberPicker) s.view(R.id.numberPicker_breakfast)).getValue());
        assertEquals(30, ((NumberPicker) s.view(R.id.numberPicker_minutes)).getValue());
        assertEquals("45", ((EditText) s.view(R.id.et_reminders)).getText().toString());
    }

    @Test
    public void uncheckedRemindersAndIntervalZeroCancelTheAlarmsAndTextKeepsTheInterval() {
        Screen s = settings();
        s.click(R.id.rl_Reminders);
        check(s, R.id.checkBox_dinner);
        check(s, R.id.cb_Sunday);
        s.type(R.id.et_reminders, "30");
        s.click(R.id.btn_save_continue);
        // Dinner and Sunday give codes 672 and 666, next to the water code 0.
        assertEquals(Arrays.asList(0, 666, 672), codes(s));

        s.click(R.id.rl_Reminders);
        // Text that is not a number keeps the earlier interval of 30 and leaves the three alarms
        // as they were.
        s.type(R.id.et_reminders, "soon");
        s.click(R.id.btn_save_continue);
        assertEquals(30, MainActivity.reminderInterval);
        assertEquals(Arrays.asList(0, 666, 672), codes(s));

        s.click(R.id.rl_Reminders);
        // check() toggles, so these calls uncheck dinner and Sunday.
        check(s, R.id.checkBox_dinner);
        check(s, R.id.cb_Sunday);
        // A negative interval ends up as 0, which cancels the water alarm as well, so no alarm is
        // left.
        s.type(R.id.et_reminders, "-5");
        s.click(R.id.btn_save_continue);
        assertEquals(0, MainActivity.reminderInterval);
        assertTrue(codes(s).isEmpty());
        assertFalse(Screen.prefs("notifications_PreffFile").getBoolean("dinnerCheckBox", true));
    }

    @Test
    public void t7SleepTimeIsKeptWhereTheWaterReminderReadsIt() {
        // The current hour is read first, because whether the water reminder posts depends on it.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Screen s = settings();
        s.click(R.id.rl_Reminders);
        // Sleep from 1 to 24 leaves only hour 0 outside, so a notification is expected only at
        // midnight.
        sleepTime(s, 1, 24);
        assertEquals(1, Screen.prefs("mainActivityPreffs").getInt("sleepTimeStartHour", 0));
        assertEquals(24, Screen.prefs("mainActivityPreffs").getInt("sleepTimeEndHour", 0));
        new WaterReminder().onReceive(s.activity, new Intent());
        assertEquals(hour == 0, !notifications(s).isEmpty());

        // Clearing the statics makes the sleep dialog read its hours back from the prefs.
        MainActivity.sleepStartHour = MainActivity.sleepEndHour = 0;
        Screen again = settings();
        again.click(R.id.rl_Reminders);
        again.click(R.id.btn_sleepTime);
        assertEquals(1, ((NumberPicker) again.view(R.id.np_startHour)).getValue());
        assertEquals(24, ((NumberPicker) again.view(R.id.np_endHour)).getValue());
        again.click(R.id.btn_cancel_4);
        // The reversed range 24 to 1 keeps hours 0 and 1 quiet, so a notification is expected only
        // when the hour is above 1.
        sleepTime(again, 24, 1);
        ((NotificationManager) again.activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new WaterReminder().onReceive(again.activity, new Intent());
        assertEquals(hour > 1, !notifications(again).isEmpty());
    }

    @Test
    public void t7SleepTimeOverMidnightKeepsItsFirstAndLastHourQuiet() {
        Screen s = settings();
        s.click(R.id.rl_Reminders);
        // Sleep runs from 22 over midnight to 7; both end hours must stay quiet and 13 must post.
        sleepTime(s, 22, 7);
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int hour : new int[]{22, 7, 13}) {
                // The alarm's clock at this hour: the zone whose local time it is now.
                int offset = Math.floorMod(hour - Instant.now().atZone(ZoneOffset.UTC).getHour(), 24);
                // Offsets above 14 are turned negative to stay inside the valid GMT range; for
                // example, at 10 UTC hour 7 gives floorMod(-3, 24) = 21, which becomes GMT-3.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
                new WaterReminder().onReceive(s.activity, new Intent());
                assertEquals("hour " + hour, hour == 13, !notifications(s).isEmpty());
            }
        } finally {
            // The default zone is restored even when an assertion fails, so other tests keep the
            // real clock.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void sleepTimeShowsDefaultsForStoredHoursOutOfRangeAndCancelKeepsThem() {
        // Stored hours of 0 and 25 lie outside what the pickers show.
        Screen.prefs("mainActivityPreffs").edit().putInt("sleepTimeStartHour", 0).putInt("sleepTimeEndHour", 25).commit();
        Screen s = settings();
        s.click(R.id.rl_Reminders);
        s.click(R.id.btn_sleepTime);
        // The pickers then show 21 and 8 instead of the stored values.
        assertEquals(21, ((NumberPicker) s.view(R.id.np_startHour)).getValue());
        assertEquals(8, ((NumberPicker) s.view(R.id.np_endHour)).getValue());
        ((NumberPicker) s.view(R.id.np_startHour)).setValue(23);
        // Cancel discards the picker change: the statics stay 0 and 25, and no reminder reset is
        // queued.
        s.click(R.id.btn_cancel_4);
        assertEquals(0, MainActivity.sleepStartHour);
        assertEquals(25, MainActivity.sleepEndHour);
        assertFalse(MainActivity.reminderResetPending);
    }

    @Test
    public void t8TutorialShowsTheWaveThenTheFaqAndEnds() throws Exception {
        Screen s = settings();
        s.click(R.id.rl_Tutorial);
        assertTrue(MainActivity.tutorialActive);
        // The tutorial closes settings, so no fragment lies over the diary.
        assertNull(s.top());
        View step1 = overlay(s);
        // The first step points at the diary's wave view and shows its text; both are read from
        // the overlay's private fields.
        assertSame(ArcProgressFragment.waveView, Screen.field(step1, "target"));
        assertEquals(s.activity.getString(R.string.tutorialarc1text), Screen.field(step1, "contentText").toString());

        tap(s, step1);
        // Tapping the first step brings settings back, and the second step points at its FAQ
        // button.
        assertTrue(s.top() instanceof SettingsFragment);
        View step2 = overlay(s);
        assertSame(s.activity.findViewById(R.id.btn_FAQ), Screen.field(step2, "target"));
        assertEquals(s.activity.getString(R.string.tutorialText_QnA), Screen.field(step2, "contentText").toString());

        tap(s, step2);
        // After the last step the flag is cleared, no overlay is left and settings stays open.
        assertFalse(MainActivity.tutorialActive);
        assertNull(overlay(s));
        assertTrue(s.top() instanceof SettingsFragment);
    }

    // ---------------------------------------------------------------------------------------------

    private static Screen settings() {
        // Settings is options item 14 of the diary, opened on a fresh start with setup done.
        Screen s = Screen.diary();
        s.menu(14);
        return s;
    }

    private static void allowStorage() {
        // Export and import need both this permission and mounted external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static String backup(String name) throws Exception {
        // Backup files have no extension and are read as UTF-8.
        return new String(Files.readAllBytes(new File(backupDir(), name).toPath()), "UTF-8");
    }

    private static void writeBackup(String name, String content) throws Exception {
        // The folder is created first because a fresh external storage has none.
        backupDir().mkdirs();
        Files.write(new File(backupDir(), name).toPath(), content.getBytes("UTF-8"));
    }

    private static File backupDir() {
        return new File(Environment.getExternalStorageDirectory(), "EasyFit_BackUp");
    }

    private static int color(Screen s, int id) {
        // The resource colour is read with no theme, giving the same int the views are compared
        // with.
        return s.activity.getResources().getColor(id, null);
    }

    private static void check(Screen s, int id) {
        CheckBox box = s.view(id);
        // Toggles rather than sets, so a second call on the same box unchecks it.
        box.setChecked(!box.isChecked());
    }

    private static void sleepTime(Screen s, int start, int end) {
        // Opens the sleep dialog, sets both pickers, saves it, then saves the reminders screen, in
        // that order.
        s.click(R.id.btn_sleepTime);
        ((NumberPicker) s.view(R.id.np_startHour)).setValue(start);
        ((NumberPicker) s.view(R.id.np_endHour)).setValue(end);
        s.click(R.id.btn_save);
        s.click(R.id.btn_save_continue);
    }

    private static List<ScheduledAlarm> alarms(Screen s) {
        return shadowOf((AlarmManager) s.activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static List<Integer> codes(Screen s) {
        // Each alarm is identified by the request code of its PendingIntent; sorting makes the
        // list independent of scheduling order.
        Integer[] codes = alarms(s).stream().map(a -> shadowOf(a.operation).getRequestCode()).sorted().toArray(Integer[]::new);
        return Arrays.asList(codes);
    }

    private static ScheduledAlarm alarm(Screen s, int requestCode) {
        for (ScheduledAlarm a : alarms(s)) if (shadowOf(a.operation).getRequestCode() == requestCode) return a;
        // The AssertionError carries the missing request code.
        throw new AssertionError(requestCode);
    }

    private static void assertAlarm(Screen s, int requestCode, int weekday, int hour, int minute, long interval) {
        ScheduledAlarm a = alarm(s, requestCode);
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(a.getTriggerAtMs());
        // The trigger time is read in the default zone, so day and hour are local values.
        if (weekday >= 0) assertEquals(weekday, when.get(Calendar.DAY_OF_WEEK));
        assertEquals(hour, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, when.get(Calendar.MINUTE));
        // The first trigger lies after now and within one interval, for example at most 7 days
        // ahead for a weekly alarm.
        assertTrue(a.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(a.getTriggerAtMs() <= System.currentTimeMillis() + interval);
        assertEquals(interval, a.getIntervalMs());
        // Every meal and weekday alarm here targets DiaryReminder, unlike the water alarm with
        // code 0.
        assertEquals(DiaryReminder.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
    }

    private static List<Notification> notifications(Screen s) {
        return shadowOf((NotificationManager) s.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The tutorial overlay on the screen once its delay has passed, or null. */
    private static View overlay(Screen s) {
        // The overlay appears only after a delay, so the main looper first runs one second of
        // posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup root = s.activity.findViewById(android.R.id.content);
        View last = root.getChildAt(root.getChildCount() - 1);
        // Only the last child of the content view is checked against that class; anything else
        // means no overlay.
        return last instanceof a.a.a.a.f ? last : null;
    }

    private static void tap(Screen s, View overlay) {
        // A single ACTION_UP at (10, 10) is the tap that moves the tutorial on; idling lets the
        // next step be posted.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        s.idle();
    }
}
