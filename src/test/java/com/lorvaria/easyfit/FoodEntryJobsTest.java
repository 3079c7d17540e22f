/*
 * Robolectric tests for the day's eaten foods and for custom foods, run by replaying taps and text
 * input on the diary and the screens shown over it. Each test first stores state in the formats
 * the app reads back: day lists of "name,kcal,grams", the yearly calories map, day totals in
 * prefs, and custom food records in `Favourites_Foodlist`. Only then does it open the diary
 * through `Screen`. `assertDay` cross-checks one day in memory, files, prefs, the wave title and
 * the shown rows. Many tests repeat the check after `restart()`, which shows the change was
 * written and not only held in static fields. Custom food records hold name, kcal, grams, protein,
 * carbs, fat, category and icon in that order, as the mix test reads them back field by field.
 */
package com.lorvaria.easyfit;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The day's eaten foods and the custom foods: each job as the user runs it,
 * then the input checks these jobs make.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodEntryJobsTest {

    /**
     * 400 kcal, 5 g protein, 50 g carbs and 20 g fat for 100 g, in the "Custom food" category with
     * the icon "love".
     */
    private static final String MUG_CAKE = "Mug cake,400.0,100.0,5.0,50.0,20.0,Custom food,love";

    @Before
    public void freshStatics() throws Exception {
        // As in a new process: what a test before may have left in the app's static lists.
        FavouriteFoodFragment.favourites = new ArrayList<>();
        // Without the reset, favourites, mix ingredients or a loaded yearly map left by an earlier
        // test could still be in the static fields. Setting `yearlyCalories` to null leaves it to
        // be read again.
        MainActivity.foodsInMixing = new ArrayList<>();
        ArcProgressFragment.yearlyCalories = null;
    }

    // ---------------------------------------------------------------------------------------
    // helpers

    private static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        // The day key is year_month_day with a one-based month and no zero padding, e.g. 29
        // February 2024 is "2024_2_29". `Calendar.add` rolls across month and year ends.
        return c.get(Calendar.YEAR) + "_" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.DAY_OF_MONTH);
    }

    /** A stored day, as earlier use of the app left it: its list and totals. */
    private static void storeDay(String day, double kcal, String... entries) {
        FileStorage storage = new FileStorage(RuntimeEnvironment.getApplication());
        // Three stores are written: the day's list, a "day:kcal;" line appended to the yearly map,
        // and the day total. The total is saved as the raw long bits of the double, since prefs
        // have no double type.
        storage.writeList(day + "_FoodList", Arrays.asList(entries));
        storage.appendLine("Yearly_Calories_DayPerDay", day + ":" + kcal + ";");
        Screen.prefs(day + "ArcProgress1").edit().putLong("totalcalories", Double.doubleToRawLongBits(kcal)).commit();
    }

    private static String wave() throws Exception {
        return (String) Screen.field(ArcProgressFragment.waveView, "centerTitle");
    }

    /** The day's list, file, totals, yearly calories and wave agree on these entries; the diary shows them. */
    private static void assertDay(Screen s, String day, String... entries) throws Exception {
        int kcal = 0;
        StringBuilder file = new StringBuilder();
        for (String e : entries) {
            // The kcal total is the sum of each entry's second field, read as an int, so the
            // entries "Cake,250,100.0" and "x,58,10.0" give 308.
            kcal += Integer.valueOf(e.split(",")[1]);
            file.append(e).append(';');
        }
        assertEquals(Arrays.asList(entries), ArcProgressFragment.foodList);
        assertEquals(file.toString(), Screen.file(day + "_FoodList"));
        assertEquals(kcal, ArcProgressFragment.totalCalories, 0.01);
        assertStored(day, kcal);
        // The wave title is "goal - eaten = left", built from `MainActivity`'s daily goal.
        assertEquals(MainActivity.dailyCalorieGoal + " - " + kcal + " = " + (MainActivity.dailyCalorieGoal - kcal), wave());
        // Protein and fat are only compared between memory and prefs; both default to 0 when
        // nothing sets them.
        assertEquals(ArcProgressFragment.proteinGrams, Screen.prefs(day + "ArcProgress1").getFloat("proteinGrams", 0), 0.001);
        assertEquals(ArcProgressFragment.fatGrams, Screen.prefs(day + "ArcProgress1").getFloat("fatGrams", 0), 0.001);
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(eaten(s).getView(), R.id.recylerViewFood);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.textview_row_name) + "," + text(row, R.id.textview_row_calories));
        }
        List<String> expected = new ArrayList<>();
        // Rows show only the name and kcal, so the grams field is cut from each expected entry at
        // its last comma.
        for (String e : entries) expected.add(e.substring(0, e.lastIndexOf(',')));
        assertEquals(expected, rows);
    }

    private static void assertStored(String day, double kcal) throws Exception {
        assertEquals(kcal, Double.longBitsToDouble(Screen.prefs(day + "ArcProgress1").getLong("totalcalories", 0)), 0.01);
        // `String.valueOf` of a double gives text such as "140.0", so the yearly map must store
        // the total in that same form.
        assertEquals(String.valueOf(kcal), new FileStorage(RuntimeEnvironment.getApplication())
                .readStringMap("Yearly_Calories_DayPerDay").get(day));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static EatenFoodFragment eaten(Screen s) {
        // Throws instead of returning null, so a missing eaten page fails with a clear message.
        for (Fragment f : s.activity.getSupportFragmentManager().getFragments())
            if (f instanceof EatenFoodFragment && f.getView() != null) return (EatenFoodFragment) f;
        throw new AssertionError("no eaten food page");
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Measuring and laying out at a fixed 4000 × 4000 makes the RecyclerView bind and attach
        // its rows as children before `getChildCount` and `getChildAt` read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list;
    }

    /** Views of the screen shown over the diary (ids like btn_delete also live on the diary pages). */
    private static <T extends View> T on(Screen s, int id) {
        // The lookup is under the top fragment's view because ids such as `btn_delete` also exist
        // on the diary pages. If no screen is shown over the diary, `s.top()` is null and this
        // throws.
        return s.top().getView().findViewById(id);
    }

    private static void tap(Screen s, int id) {
        on(s, id).performClick();
        s.idle();
    }

    private static void type(Screen s, int id, String text) {
        ((TextView) on(s, id)).setText(text);
        s.idle();
    }

    private static String error(Screen s, int id) {
        CharSequence e = ((EditText) on(s, id)).getError();
        // Gives null when the field has no error, so `assertEquals` can check for an error text or
        // for its absence.
        return e == null ? null : e.toString();
    }

    /** Taps the row of the diary's eaten list at this position. */
    private static void openEntry(Screen s, int position) {
        list(eaten(s).getView(), R.id.recylerViewFood).getChildAt(position).findViewById(R.id.rl_card).performClick();
        s.idle();
    }

    /** The food button with this name in a list of the screen shown (null when there is none). */
    private static Button item(Screen s, int recycler, String name) {
        RecyclerView list = list(s.top().getView(), recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The name sits in its own `TextView`, so the match is made on `txtView_btnName` but
            // the returned view is the row's `btnFoodItem` button.
            if (text(list.getChildAt(i), R.id.txtView_btnName).equals(name)) return list.getChildAt(i).findViewById(R.id.btnFoodItem);
        }
        return null;
    }

    private static void tapItem(Screen s, int recycler, String name) {
        item(s, recycler, name).performClick();
        s.idle();
    }


    private static Screen customFoodPage(String... records) {
        FileStorage storage = new FileStorage(RuntimeEnvironment.getApplication());
        // Records are appended with their ";" before the diary starts, so the custom food page
        // loads them. With no records the page starts empty.
        for (String record : records) storage.appendLine("Favourites_Foodlist", record + ";");
        Screen s = Screen.diary();
        s.fab(FoodCategory.CUSTOMFOOD);
        return s;
    }

    private static DatePickerDialog picker(Screen s, String tag) {
        // The date pickers are platform `DialogFragment`s held by the activity's non-support
        // fragment manager, found by tag.
        return (DatePickerDialog) ((android.app.DialogFragment) s.activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void pick(Screen s, String tag, int year, int month0, int day) {
        DatePickerDialog dialog = picker(s, tag);
        // `updateDate` takes a zero-based month, so (2024, 1, 29) is 29 February 2024 and (2024,
        // 2, 1) is 1 March 2024. The positive button confirms the choice.
        dialog.updateDate(year, month0, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        s.idle();
    }

    private static void swipe(Screen s, int position) throws Exception {
        s.swipe(list(eaten(s).getView(), R.id.recylerViewFood), position);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    // ---------------------------------------------------------------------------------------
    // The day's eaten foods

    @Test
    public void swipeLeftAndDeleteRemovesTheEntryFromTheDay() throws Exception {
        // Stores today with an almond entry and a cake entry (58 + 250 = 308 kcal). It swipes the
        // cake row (position 1) and deletes it, after which only the almond entry is left in
        // memory and after a restart.
        String today = day(0), almond = RuntimeEnvironment.getApplication().getString(R.string.ALMOND);
        storeDay(today, 308, almond + ",58,10.0", "Cake,250,100.0");
        Screen s = Screen.diary();
        assertTrue(s.texts().containsAll(Arrays.asList(almond, "58", "Cake", "250")));
        View panel = eaten(s).getView().findViewById(R.id.rl_deleteConfirnation);

        swipe(s, 1);
        assertTrue(panel.isShown());
        eaten(s).getView().findViewById(R.id.btn_delete).performClick();
        s.idle();

        assertFalse(eaten(s).getView().findViewById(R.id.rl_deleteConfirnation).isShown());
        assertDay(s, today, almond + ",58,10.0");
        assertDay(s.restart(), today, almond + ",58,10.0");
    }

    @Test
    public void backOrATapBesideTheRowsHidesTheConfirmation() throws Exception {
        // Back hides the confirmation panel. A tap on a row while the panel shows also only hides
        // it: no edit screen opens, so `s.top()` stays null.
        storeDay(day(0), 250, "Cake,250,100.0");
        Screen s = Screen.diary();
        swipe(s, 0);
        eaten(s).getView().findViewById(R.id.btn_back).performClick();
        s.idle();
        assertFalse(eaten(s).getView().findViewById(R.id.rl_deleteConfirnation).isShown());

        swipe(s, 0);
        openEntry(s, 0); // the first tap only hides the panel
        assertFalse(eaten(s).getView().findViewById(R.id.rl_deleteConfirnation).isShown());
        assertNull(s.top());
        assertDay(s, day(0), "Cake,250,100.0");
    }

    @Test
    public void editChangesTheAmountOfAnEntry() throws Exception {
        // Cake (250 kcal for 100 g) opens with a quantity of 1 and its 100.0 g.
        String today = day(0), almond = RuntimeEnvironment.getApplication().getString(R.string.ALMOND);
        storeDay(today, 308, "Cake,250,100.0", almond + ",58,10.0");
        Screen s = Screen.diary();
        openEntry(s, 0);
        assertTrue(s.top() instanceof EditFoodFragment);
        assertEquals(Arrays.asList("Cake", "1", "100.0"), Arrays.asList(text(s.top().getView(), R.id.FavFoodName),
                text(s.top().getView(), R.id.servingQuantity), text(s.top().getView(), R.id.grams)));
        assertFalse(on(s, R.id.radioBtn_small).isShown()); // no portion sizes for a food of no table

        type(s, R.id.servingQuantity, "2");
        type(s, R.id.grams, "30");
        assertEquals("208", text(s.top().getView(), R.id.tv_calories)); // 308 - 250 + 2 x 30 g x 2.5 kcal/g
        // Two portions of 30 g become one entry of 60.0 g and 150 kcal. The edited entry comes
        // back at the end of the list, after the almond.
        tap(s, R.id.btn_edit);

        assertEquals("Edited 60.0 grams", toast());
        assertNull(s.top());
        assertDay(s, today, almond + ",58,10.0", "Cake,150,60.0");
        openEntry(s, 0); // a food of the table: its portion sizes fill in the amount
        tap(s, R.id.radioBtn_small);
        // Almond is in the food table, so its small portion fills the grams field with the table's
        // value, shown as a double.
        assertEquals(String.valueOf((double) FoodDataLoader.smallPortionGrams.get(almond)), text(s.top().getView(), R.id.grams));
        s.activity.onBackPressed();
        s.idle();
        assertDay(s.restart(), today, almond + ",58,10.0", "Cake,150,60.0");
    }

    @Test
    public void deleteAndTheAmountChecks() throws Exception {
        // A quantity of "." or 0 is refused. Grams of 0.05, empty (checked through the keyboard's
        // Done action) or "." are refused. Through all of these the screen stays and the stored
        // entry is unchanged.
        String today = day(0);
        storeDay(today, 250, "Cake,250,100.0");
        Screen s = Screen.diary();
        openEntry(s, 0);
        type(s, R.id.servingQuantity, ".");
        tap(s, R.id.btn_edit);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), error(s, R.id.servingQuantity));
        type(s, R.id.servingQuantity, "0");
        tap(s, R.id.btn_edit);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), error(s, R.id.servingQuantity));
        type(s, R.id.servingQuantity, "1");
        type(s, R.id.grams, "0.05");
        tap(s, R.id.btn_edit);
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), error(s, R.id.grams));
        type(s, R.id.grams, "");
        ((EditText) on(s, R.id.grams)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), error(s, R.id.grams));
        type(s, R.id.grams, ".");
        tap(s, R.id.btn_edit);
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), error(s, R.id.grams));
        assertTrue(s.top() instanceof EditFoodFragment);
        assertEquals(Arrays.asList("Cake,250,100.0"), ArcProgressFragment.foodList);

        // The mixer opens over the edit screen, and back returns to it. Delete then closes the
        // screen and empties the day, which `assertDay` with no entries checks: 0 kcal and an
        // empty file.
        tap(s, R.id.btn_mixIngredients); // the meal mixer opens over the entry
        assertTrue(s.top() instanceof MixFoodFragment);
        s.activity.onBackPressed();
        s.idle();
        tap(s, R.id.btn_delete);
        assertNull(s.top());
        assertDay(s, today);
        assertDay(s.restart(), today);
    }

    @Test
    public void copyFoodsToOtherDaysAndToday() throws Exception {
        // Today holds almond 10 g (58 kcal) and apple 150 g (82 kcal), 140 kcal in all.
        String today = day(0), almond = RuntimeEnvironment.getApplication().getString(R.string.ALMOND),
                apple = RuntimeEnvironment.getApplication().getString(R.string.APPLE);
        String a = almond + ",58,10.0", b = apple + ",82,150.0";
        storeDay(today, 140, a, b);
        Screen s = Screen.diary();
        openEntry(s, 0);
        tap(s, R.id.btn_copyFoods);

        // The copy screen stays after the edit screen's own back press; back leads to the diary.
        assertTrue(s.top() instanceof CopyFoodsFragment);
        assertEquals(1, s.activity.getSupportFragmentManager().getBackStackEntryCount());
        // The copy screen starts with the opened entry already selected.
        assertEquals(Arrays.asList(a), MainActivity.foodsSelectedToCopy);
        tapItem(s, R.id.recView_foodList, apple);
        tapItem(s, R.id.recView_foodList, apple); // no doubles
        // A second tap on a selected food adds nothing. A tap in the added list removes a food.
        // Tapping almond again appends it, so the order becomes apple, almond.
        assertEquals(Arrays.asList(a, b), MainActivity.foodsSelectedToCopy);
        assertNotNull(item(s, R.id.recView_addedList, apple));
        assertEquals("150 g", text((View) item(s, R.id.recView_addedList, apple).getParent(), R.id.tv_foodWeight));
        tapItem(s, R.id.recView_addedList, almond);
        assertEquals(Arrays.asList(b), MainActivity.foodsSelectedToCopy);
        assertNull(item(s, R.id.recView_addedList, almond));
        tapItem(s, R.id.recView_foodList, almond);

        tap(s, R.id.copyToTomorrow);
        String tomorrow = day(1);
        assertEquals(b + ";" + a + ";", Screen.file(tomorrow + "_FoodList"));
        assertStored(tomorrow, 140);
        // The protein copied is the table's value for 100 g scaled by the grams: almond 10 g is
        // one tenth, apple 150 g is 1.5 times.
        assertEquals(FoodDataLoader.proteinPer100g.get(almond) / 10 + FoodDataLoader.proteinPer100g.get(apple) * 1.5,
                Screen.prefs(tomorrow + "ArcProgress1").getFloat("proteinGrams", 0), 0.001);
        tap(s, R.id.copyToYesterday);
        assertStored(day(-1), 140);

        tap(s, R.id.copyXDay);
        // Month 1 is zero-based February, so the copy goes to 29 February 2024 under the key
        // "2024_2_29".
        pick(s, "CopyDate_Tag", 2024, 1, 29);
        assertEquals(b + ";" + a + ";", Screen.file("2024_2_29_FoodList"));
        assertStored("2024_2_29", 140);

        tap(s, R.id.copyToday);
        s.activity.onBackPressed();
        s.idle();
        assertNull(s.top());
        assertEquals(0, s.activity.getSupportFragmentManager().getBackStackEntryCount());
        // Copying to today appends apple and almond after the day's own almond and apple. Tomorrow
        // still totals 140, so the copy to today changed no other day.
        assertDay(s, today, a, b, b, a);
        assertDay(s.restart(), today, a, b, b, a);
        assertStored(tomorrow, 140);
    }

    @Test
    public void aCancelledCopyDateLeavesTheDiaryDatePickerAlone() throws Exception {
        // After the copy screen's date picker is cancelled, the diary's own picker still works.
        // Month 2 is zero-based March, so the day key is "2024_3_1" and the header reads "1  Mar
        // 2024" with two spaces. The new day has no file content, no rows and nothing eaten in the
        // wave.
        storeDay(day(0), 250, "Cake,250,100.0");
        Screen s = Screen.diary();
        openEntry(s, 0);
        tap(s, R.id.btn_copyFoods);
        tap(s, R.id.copyXDay);
        picker(s, "CopyDate_Tag").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        s.idle();
        s.activity.onBackPressed();
        s.idle();

        s.click(R.id.dateTxtView);
        pick(s, "Date_Tag", 2024, 2, 1);
        assertEquals("2024_3_1", ArcProgressFragment.currentDate);
        assertEquals("", Screen.file("2024_3_1_FoodList"));
        assertTrue(s.texts().contains("1  " + s.activity.getString(R.string.mar) + "  2024"));
        assertEquals(0, ArcProgressFragment.foodList.size());
        assertEquals(0, list(eaten(s).getView(), R.id.recylerViewFood).getChildCount());
        assertEquals(MainActivity.dailyCalorieGoal + " - 0 = " + MainActivity.dailyCalorieGoal, wave());
    }

    @Test
    public void aCaloriesOnlyEntryShowsItsNameAndWeightInBothCopyLists() throws Exception {
        // A raw calories entry has no weight of its own. The copy screen shows it as 100 g with
        // the "love" drawable in both lists.
        Screen s = Screen.diary();
        s.menu(2);
        type(s, R.id.Edit_Text_calories, "300");
        type(s, R.id.EDITTEXT_FoodName, "Street tacos");
        tap(s, R.id.btn_addRawCalories);
        s.activity.onBackPressed();
        s.idle();
        openEntry(s, 0);
        tap(s, R.id.btn_copyFoods);
        for (int list : new int[]{R.id.recView_foodList, R.id.recView_addedList}) {
            Button tile = item(s, list, "Street tacos");
            assertEquals("100 g", text((View) tile.getParent(), R.id.tv_foodWeight));
            assertEquals(R.drawable.love, shadowOf(tile.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void copiesAroundTheLeapDayGoToRealCalendarDays() throws Exception {
        // 2028 is a leap year, and the month is zero-based: 1 is February, 2 is March. Only the
        // opened row is copied each time. Trace: 28 Feb copies to 29 Feb and 1 Mar, then 29 Feb
        // copies to 1 Mar and 2 Mar. 1 Mar copies back to 29 Feb and 28 Feb, then 2 Mar copies
        // back to 1 Mar and 29 Feb. That leaves 2, 3, 3 and 1 cakes.
        String cake = "Cake,250,100.0;";
        storeDay("2028_2_28", 250, "Cake,250,100.0");
        Screen s = Screen.diary();
        // 28 and 29 February copy forward, 1 and 2 March back; each day holds a copy made before
        for (int[] day : new int[][]{{1, 28}, {1, 29}, {2, 1}, {2, 2}}) {
            s.click(R.id.dateTxtView);
            pick(s, "Date_Tag", 2028, day[0], day[1]);
            openEntry(s, 0);
            tap(s, R.id.btn_copyFoods);
            tap(s, day[0] == 1 ? R.id.copyToTomorrow : R.id.copyToYesterday);
            tap(s, day[0] == 1 ? R.id.copyToDayAfterTomorrow : R.id.copyToDayBeforeYesterday);
            s.activity.onBackPressed();
            s.idle();
        }
        assertEquals(Arrays.asList(cake + cake, cake + cake + cake, cake + cake + cake, cake),
                Arrays.asList(Screen.file("2028_2_28_FoodList"), Screen.file("2028_2_29_FoodList"),
                        Screen.file("2028_3_1_FoodList"), Screen.file("2028_3_2_FoodList")));
    }

    @Test
    public void rawCaloriesAreLoggedUnderAName() throws Exception {
        // Menu item 2 is raw calories. "1,250" is read as 1250. In the name "Birthday; cake, "
        // each ";" and "," becomes a space and the end is trimmed, so the stored text cannot break
        // the "name,kcal,grams;" format. The entry gets 100.0 g.
        Screen s = Screen.diary();
        s.menu(2);
        type(s, R.id.Edit_Text_calories, "1,250");
        type(s, R.id.EDITTEXT_FoodName, "Birthday; cake, ");
        tap(s, R.id.btn_addRawCalories);

        assertEquals("1250 kcal added", toast());
        s.activity.onBackPressed();
        s.idle();
        assertDay(s, day(0), "Birthday  cake,1250,100.0");
        assertDay(s.restart(), day(0), "Birthday  cake,1250,100.0");
    }

    @Test
    public void rawCaloriesChecks() throws Exception {
        // Both checks run at once: an empty calories field and a name that is too short each get
        // their own error, and nothing is logged. A decimal number of calories is refused too.
        Screen s = Screen.diary();
        s.menu(2);
        type(s, R.id.EDITTEXT_FoodName, "ab ");
        tap(s, R.id.btn_addRawCalories);
        assertEquals(s.activity.getString(R.string.errMsg_validCalories), error(s, R.id.Edit_Text_calories));
        assertEquals(s.activity.getString(R.string.errMsg_validName), error(s, R.id.EDITTEXT_FoodName));
        assertEquals(0, ArcProgressFragment.foodList.size());

        type(s, R.id.Edit_Text_calories, "12.5"); // not a whole number: refused
        type(s, R.id.EDITTEXT_FoodName, "Chai");
        tap(s, R.id.btn_addRawCalories);
        assertEquals(s.activity.getString(R.string.errMsg_validCalories), error(s, R.id.Edit_Text_calories));
        assertEquals(0, ArcProgressFragment.foodList.size());
    }

    // ---------------------------------------------------------------------------------------
    // Custom foods

    @Test
    public void aCustomFoodIsLoggedFromTheCustomFoodPage() throws Exception {
        // The record's screen offers Edit and Delete but no remix, since the food was not made
        // from a mix.
        Screen s = customFoodPage(MUG_CAKE);
        assertTrue(s.texts().contains("Mug cake"));
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        assertTrue(s.top() instanceof AddCustomFoodFragment);
        assertTrue(s.texts().containsAll(Arrays.asList("Mug cake", "1", "100.0", "Edit", "Delete")));
        assertFalse(on(s, R.id.btn_remixFood).isShown());

        // Two portions of 100 g give 2 × 400 = 800 kcal and 2 × 5 = 10 g protein. The carbs of 100
        // and fat of 40 reach the day's static totals. The toast text is matched exactly as the
        // app writes it.
        type(s, R.id.servingQuantity, "2");
        assertEquals("800", text(s.top().getView(), R.id.tv_calories));
        assertEquals("10.0 g", text(s.top().getView(), R.id.tv_protein));
        tap(s, R.id.btn_Ok);

        assertEquals("Mug cake\n800. kcal added", toast());
        assertTrue(s.top() instanceof FavouriteFoodFragment);
        assertEquals("Mug cake;", Screen.file("FILENAME_LIST_OF_RECENTMFOOD"));
        assertEquals(10, ArcProgressFragment.proteinGrams, 0.001);
        assertEquals(100, ArcProgressFragment.carbGrams, 0.001);
        assertEquals(40, ArcProgressFragment.fatGrams, 0.001);
        s.activity.onBackPressed();
        s.idle();
        assertDay(s, day(0), "Mug cake,800,200.0");
        assertDay(s.restart(), day(0), "Mug cake,800,200.0");
        // After the restart the protein is 10 again, read back from the day's prefs.
        assertEquals(10, ArcProgressFragment.proteinGrams, 0.001);
    }

    @Test
    public void customFoodEntryChecks() throws Exception {
        // Empty quantity and grams are both flagged in one tap. Grams of "1.2.3" are refused as
        // well. In either case the screen stays open and nothing is logged.
        Screen s = customFoodPage(MUG_CAKE);
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        type(s, R.id.servingQuantity, "");
        type(s, R.id.grams, "");
        tap(s, R.id.btn_Ok);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), error(s, R.id.servingQuantity));
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), error(s, R.id.grams));
        assertTrue(s.top() instanceof AddCustomFoodFragment);
        assertEquals(0, ArcProgressFragment.foodList.size());
        type(s, R.id.servingQuantity, "1");
        type(s, R.id.grams, "1.2.3");
        tap(s, R.id.btn_Ok);
        assertTrue(s.top() instanceof AddCustomFoodFragment);
        assertEquals(0, ArcProgressFragment.foodList.size());
    }

    @Test
    public void aNewCustomFoodIsStoredAndListed() throws Exception {
        // The name "Pan;cake, " is stored as "Pan cake" and the kcal "1,200" as 1200.0. The 0.5 g
        // typed is stored as 1.0. A new food gets the "Breads and nuts" category and the "love"
        // icon.
        Screen s = customFoodPage();
        tap(s, R.id.btn_createFood);
        assertTrue(s.top() instanceof CreateFoodFragment);
        type(s, R.id.EDITTEXT_FoodName, "Pan;cake, ");
        type(s, R.id.editText_kcal, "1,200");
        type(s, R.id.editText_grams, "0.5");
        type(s, R.id.editText_protein, "6");
        type(s, R.id.editText_carbs, "30");
        type(s, R.id.editText_fats, "8");
        tap(s, R.id.btn_createFood);

        assertEquals(s.activity.getString(R.string.mealCreatedToast), toast());
        assertEquals("Pan cake,1200.0,1.0,6.0,30.0,8.0,Breads and nuts,love;", Screen.file("Favourites_Foodlist"));
        s.activity.onBackPressed();
        s.idle();
        assertNotNull(item(s, R.id.recylerViewFavourites, "Pan cake"));
        // the name is now taken
        tap(s, R.id.btn_createFood);
        type(s, R.id.EDITTEXT_FoodName, "Pan cake");
        tap(s, R.id.btn_createFood);
        // A second food with a name already in the list gets the duplicate name error.
        assertEquals(s.activity.getString(R.string.errMsg_dublicateName), error(s, R.id.EDITTEXT_FoodName));
    }

    @Test
    public void theCustomFoodsAreReadAgainOnlyOnceTheWriteRan() throws Exception {
        Screen s = customFoodPage();
        tap(s, R.id.btn_createFood);
        type(s, R.id.EDITTEXT_FoodName, "Oat bar");
        for (int id : new int[]{R.id.editText_kcal, R.id.editText_grams, R.id.editText_protein, R.id.editText_carbs,
                R.id.editText_fats}) type(s, id, "50");
        // The `AsyncTask` work started by the create tap is only collected here, and the executor
        // is set back to run at once before the collected tasks run. The later search still finds
        // "Oat bar" with its values, so the custom foods are read again only after the write has
        // run.
        List<Runnable> late = new ArrayList<>(); // the background thread runs the tasks after the tap
        ShadowPausedAsyncTask.overrideExecutor(late::add);
        tap(s, R.id.btn_createFood);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Runnable task : late) task.run();
        s.menu(1);
        type(s, R.id.editTxt_search_insideCard, "Oat bar");
        tap(s, R.id.searchButton_insideCard);
        tapItem(s, R.id.recylerViewsearchedFoods, "Oat bar");
        tap(s, R.id.btn_Ok);
        assertEquals(50, ArcProgressFragment.proteinGrams, 0.01);
    }

    @Test
    public void everyFieldIsCheckedAtOnce() throws Exception {
        // A name that is too short and five empty number fields each get their own error from a
        // single tap. Then every other field is valid but the fats are not a number, and the file
        // stays empty.
        Screen s = customFoodPage();
        tap(s, R.id.btn_createFood);
        type(s, R.id.EDITTEXT_FoodName, "ab");
        tap(s, R.id.btn_createFood);
        assertEquals(s.activity.getString(R.string.errMsg_validName), error(s, R.id.EDITTEXT_FoodName));
        assertEquals(s.activity.getString(R.string.errMsg_validCalories), error(s, R.id.editText_kcal));
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), error(s, R.id.editText_grams));
        assertEquals(s.activity.getString(R.string.errMsg_validProtein), error(s, R.id.editText_protein));
        assertEquals(s.activity.getString(R.string.errMsg_validCarbs), error(s, R.id.editText_carbs));
        assertEquals(s.activity.getString(R.string.errMsg_validFats), error(s, R.id.editText_fats));

        for (int id : new int[]{R.id.editText_kcal, R.id.editText_grams, R.id.editText_protein, R.id.editText_carbs}) type(s, id, "5");
        type(s, R.id.EDITTEXT_FoodName, "Soup");
        type(s, R.id.editText_fats, "x"); // not a number: nothing is created
        tap(s, R.id.btn_createFood);
        assertEquals("", Screen.file("Favourites_Foodlist"));
    }

    @Test
    public void aBuiltInFoodIsTheTemplateOfANewCustomFood() throws Exception {
        // A custom food is stored first so the test can show it is kept. Almond is put among the
        // recent foods, and a long press on it in the breads grid offers the template button.
        new FileStorage(RuntimeEnvironment.getApplication()).appendLine("Favourites_Foodlist", MUG_CAKE + ";");
        Screen s = Screen.diary();
        String almond = s.activity.getString(R.string.ALMOND);
        s.activity.addToRecentFoods(almond);
        s.fab(FoodCategory.BREADS);
        RecyclerView grid = list(s.top().getView(), R.id.recylerViewFoodItems);
        for (int i = 0; i < grid.getChildCount(); i++) {
            Button button = grid.getChildAt(i).findViewById(R.id.btnFoodItem);
            if (button.getText().toString().equals(almond)) button.performLongClick();
        }
        s.idle();
        s.click(R.id.btn_NewFoodTemplate);

        assertTrue(s.top() instanceof EditCustomFoodFragment);
        String kcal = String.valueOf((double) FoodDataLoader.calorieValues.get(almond));
        // The template takes the table's kcal for 100 g and the `customFood` category.
        assertTrue(s.texts().containsAll(Arrays.asList(almond, kcal, "100", s.activity.getString(R.string.customFood))));
        type(s, R.id.EDITTEXT_FoodName, "My almonds");
        tap(s, R.id.btn_save);

        assertTrue(s.top() instanceof FoodItemsFragment);
        // The record keeps the table's per-100 g values and uses the built-in food's name as its
        // icon field. It is appended after the stored mug cake, and the recent foods still name
        // the built-in food only.
        String record = "My almonds," + kcal + ",100.0," + FoodDataLoader.proteinPer100g.get(almond) + ","
                + FoodDataLoader.carbsPer100g.get(almond) + "," + FoodDataLoader.fatPer100g.get(almond) + ",Custom food," + almond;
        // the custom foods stored before stay, and so does the built-in food in the recent foods
        assertEquals(MUG_CAKE + ";" + record + ";", Screen.file("Favourites_Foodlist"));
        assertEquals(almond + ";", Screen.file("FILENAME_LIST_OF_RECENTMFOOD"));
        s.activity.onBackPressed();
        s.idle();
        s.fab(FoodCategory.CUSTOMFOOD);
        assertNotNull(item(s, R.id.recylerViewFavourites, "My almonds"));
    }

    @Test
    public void editingACustomFoodReplacesItsRecordAndName() throws Exception {
        // Logging the food once puts it among the recent foods, so the rename below can be seen
        // there.
        Screen s = customFoodPage(MUG_CAKE);
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        tap(s, R.id.btn_Ok); // logged once, so it is among the recent foods
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        tap(s, R.id.btn_editFood);
        assertTrue(s.top() instanceof EditCustomFoodFragment);
        assertTrue(s.texts().containsAll(Arrays.asList("Mug cake", "400.0", "100.0", "5.0", "50.0", "20.0", "Custom food")));

        // An empty name and empty fats are both flagged, and the stored record is left as it was.
        type(s, R.id.EDITTEXT_FoodName, "");
        type(s, R.id.editText_fats, "");
        tap(s, R.id.btn_save);
        assertEquals(s.activity.getString(R.string.errMsg_validName), error(s, R.id.EDITTEXT_FoodName));
        assertEquals(s.activity.getString(R.string.errMsg_validFats), error(s, R.id.editText_fats));
        assertEquals(MUG_CAKE + ";", Screen.file("Favourites_Foodlist"));

        type(s, R.id.EDITTEXT_FoodName, "Lemon mug cake");
        type(s, R.id.editText_kcal, "380");
        type(s, R.id.editText_fats, "18");
        // The save replaces the record in place and renames it in the recent foods. The list then
        // shows the new name only.
        tap(s, R.id.btn_save);
        assertEquals(s.activity.getString(R.string.mealEditedToast), toast());
        assertEquals("Lemon mug cake,380.0,100.0,5.0,50.0,18.0,Custom food,love;", Screen.file("Favourites_Foodlist"));
        assertEquals("Lemon mug cake;", Screen.file("FILENAME_LIST_OF_RECENTMFOOD"));
        assertNotNull(item(s, R.id.recylerViewFavourites, "Lemon mug cake"));
        assertNull(item(s, R.id.recylerViewFavourites, "Mug cake"));
    }

    @Test
    public void anEditedFoodWithoutAnIconSavesTheIconShown() throws Exception {
        // The first record carries the icon "apple". The second has only six fields, with no
        // category or icon.
        String mugCake = MUG_CAKE.replace("love", "apple");
        Screen s = customFoodPage(mugCake, "Tea cake,300.0,100.0,5.0,50.0,10.0");
        for (String food : new String[]{"Mug cake", "Tea cake"}) {
            tapItem(s, R.id.recylerViewFavourites, food);
            tap(s, R.id.btn_editFood);
            // Saving each without changes keeps "apple" for the first and adds "Custom food,love"
            // to the second, which is what its screen showed.
            tap(s, R.id.btn_save);
        }
        assertEquals(mugCake + ";Tea cake,300.0,100.0,5.0,50.0,10.0,Custom food,love;", Screen.file("Favourites_Foodlist"));
    }

    @Test
    public void savingAnEditClosesTheScreenOfTheOldRecord() throws Exception {
        // After the save, the custom food list is on top with one back stack entry, so the logging
        // screen of the old record is gone.
        Screen s = customFoodPage(MUG_CAKE);
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        tap(s, R.id.btn_editFood);
        type(s, R.id.EDITTEXT_FoodName, "Lemon mug cake");
        tap(s, R.id.btn_save);
        assertTrue(s.top() instanceof FavouriteFoodFragment);
        assertEquals(1, s.activity.getSupportFragmentManager().getBackStackEntryCount());

        // a built-in food's template has no such screen: Save goes back to the grid
        s.activity.onBackPressed();
        // A template made from a built-in food returns to the food grid on save.
        s.fab(FoodCategory.BREADS);
        item(s, R.id.recylerViewFoodItems, s.activity.getString(R.string.ALMOND)).performLongClick();
        s.idle();
        s.click(R.id.btn_NewFoodTemplate);
        type(s, R.id.EDITTEXT_FoodName, "My almonds");
        tap(s, R.id.btn_save);
        assertTrue(s.top() instanceof FoodItemsFragment);
    }

    @Test
    public void anEditRenamesTheLoggedEntriesOfEveryDay() throws Exception {
        // Three days ago the list holds a mug cake and a cake; today it holds a 50 g mug cake, and
        // the prefs record 10 g of fat.
        storeDay(day(-3), 400, "Mug cake,400,100.0", "Cake,250,100.0");
        storeDay(day(0), 200, "Mug cake,200,50.0");
        Screen.prefs(day(0) + "ArcProgress1").edit().putFloat("fatGrams", 10).commit();
        Screen s = customFoodPage(MUG_CAKE);
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        tap(s, R.id.btn_editFood);
        type(s, R.id.EDITTEXT_FoodName, "Lemon mug cake");
        type(s, R.id.editText_fats, "18");
        tap(s, R.id.btn_save);
        s.activity.onBackPressed();
        s.idle();
        // The rename reaches every stored day, while each entry's kcal and grams stay as logged.
        assertEquals("Lemon mug cake,400,100.0;Cake,250,100.0;", Screen.file(day(-3) + "_FoodList"));
        assertDay(s, day(0), "Lemon mug cake,200,50.0");

        s = s.restart();
        swipe(s, 0);
        eaten(s).getView().findViewById(R.id.btn_delete).performClick();
        s.idle();
        // Deleting the 50 g entry after the restart takes off the fat of the edited record: 18 g
        // for 100 g, so 9 g. 10 − 9 = 1.
        assertEquals(1, Screen.prefs(day(0) + "ArcProgress1").getFloat("fatGrams", 0), 0.001);
    }

    @Test
    public void deletingACustomFoodTakesTwoTaps() throws Exception {
        Screen s = customFoodPage(MUG_CAKE, "Bagel bites,250.0,100.0,9.0,40.0,5.0,Custom food,love");
        tapItem(s, R.id.recylerViewFavourites, "Mug cake");
        tap(s, R.id.btn_deleteFood);
        // The first tap only turns the button text into the confirmation, and the file still holds
        // the record.
        assertEquals(s.activity.getString(R.string.deleteForSure), text(s.top().getView(), R.id.btn_deleteFood));
        assertTrue(Screen.file("Favourites_Foodlist").contains("Mug cake"));

        // The second tap deletes only this record, keeps the other one, and returns to the custom
        // food list.
        tap(s, R.id.btn_deleteFood);
        assertTrue(s.top() instanceof FavouriteFoodFragment);
        assertEquals("Bagel bites,250.0,100.0,9.0,40.0,5.0,Custom food,love;", Screen.file("Favourites_Foodlist"));
        assertNull(item(s, R.id.recylerViewFavourites, "Mug cake"));
        assertNotNull(item(s, R.id.recylerViewFavourites, "Bagel bites"));
    }

    @Test
    public void aDeletedCustomFoodsNameIsFreeAtOnce() throws Exception {
        // After a two-tap delete the same name can be used at once for a new food, and the file
        // then holds only that new record.
        Screen s = customFoodPage("Rye crackers,380.0,100.0,10.0,70.0,3.0,Custom food,love");
        tapItem(s, R.id.recylerViewFavourites, "Rye crackers");
        tap(s, R.id.btn_deleteFood);
        tap(s, R.id.btn_deleteFood);
        tap(s, R.id.btn_createFood);
        type(s, R.id.EDITTEXT_FoodName, "Rye crackers");
        for (int id : new int[]{R.id.editText_kcal, R.id.editText_grams, R.id.editText_protein, R.id.editText_carbs,
                R.id.editText_fats}) type(s, id, "5");
        tap(s, R.id.btn_createFood);
        assertEquals("Rye crackers,5.0,5.0,5.0,5.0,5.0,Breads and nuts,love;", Screen.file("Favourites_Foodlist"));
    }

    private static void addIngredient(Screen s, String search, String name, String grams) {
        // The ingredient is found by a search in the mixer and picked from its result list. The
        // grams are set before the add tap.
        type(s, R.id.editTxt_search_insideCard, search);
        tap(s, R.id.searchButton_insideCard);
        tapItem(s, R.id.recView_foodList, name);
        type(s, R.id.grams, grams);
        tap(s, R.id.btn_addIngredient);
    }

    @Test
    public void mixedFoodsMakeANewFoodThatCanBeRemixed() throws Exception {
        // Mixing 50 g of mug cake with 100 g of apple gives a new record of 150 g.
        Screen s = customFoodPage(MUG_CAKE);
        String apple = s.activity.getString(R.string.APPLE);
        tap(s, R.id.btn_mixIngredients);
        assertTrue(s.top() instanceof MixFoodFragment);
        addIngredient(s, "Mug c", "Mug cake", "50");
        addIngredient(s, apple, apple, "100");
        assertTrue(s.texts().containsAll(Arrays.asList("Mug cake", "50 g", apple, "100 g")));
        tap(s, R.id.btn_mix);
        type(s, R.id.et_foodName, "Cake salad");
        tap(s, R.id.btn_createFood2);

        // 50 g muffin (400 kcal, 5/50/20 g per 100 g) and 100 g apple from the food table
        float kcal = 200 + FoodDataLoader.calorieValues.get(apple), p = 2.5f + FoodDataLoader.proteinPer100g.get(apple),
                c = 25 + FoodDataLoader.carbsPer100g.get(apple), f = 10 + FoodDataLoader.fatPer100g.get(apple);
        // The new record is the second in the file, after `MUG_CAKE`. Its macros are compared
        // within 0.01 because they are sums of floats.
        String[] record = Screen.file("Favourites_Foodlist").split(";")[1].split(",");
        assertEquals(Arrays.asList("Cake salad", String.valueOf((double) kcal), "150.0", "Custom food", "love"),
                Arrays.asList(record[0], record[1], record[2], record[6], record[7]));
        assertEquals(p, Float.valueOf(record[3]), 0.01);
        assertEquals(c, Float.valueOf(record[4]), 0.01);
        assertEquals(f, Float.valueOf(record[5]), 0.01);
        // The ingredient list is stored as "food:ingredient (grams). ...;" and matched here
        // exactly as the app formats the grams.
        assertEquals("Cake salad:Mug cake (50.0). " + apple + " (100.). ;", Screen.file("LIST_OF_INGREDIENTS"));
        assertTrue(s.top() instanceof FavouriteFoodFragment);

        tapItem(s, R.id.recylerViewFavourites, "Cake salad");
        assertTrue(s.texts().contains("Mug cake (50.0). " + apple + " (100.). "));
        // The remix loads the stored ingredients back into the mixer. Changing apple to 200 g
        // holds through a pause and resume of the activity.
        tap(s, R.id.btn_remixFood);
        assertTrue(s.texts().containsAll(Arrays.asList("Mug cake", "50 g", apple, "100 g")));
        tapItem(s, R.id.recView_addedList, apple);
        type(s, R.id.grams, "200");
        tap(s, R.id.btn_addIngredient);
        s.controller.pause(); // the app in the background and back: the change stays
        s.controller.resume();
        s.idle();
        assertTrue(s.texts().containsAll(Arrays.asList("Mug cake", "50 g", apple, "200 g")));
        tap(s, R.id.btn_mix);
        // The mix screen comes up with the old name, and creating again replaces the record
        // instead of adding one: there are still two records. The mix now weighs 250 g, with 200
        // kcal of mug cake plus twice the apple's.
        assertEquals("Cake salad", text(s.top().getView(), R.id.et_foodName));
        tap(s, R.id.btn_createFood2);

        // back twice: the custom food page shows again, with the remixed record only
        assertTrue(s.top() instanceof FavouriteFoodFragment);
        String[] records = Screen.file("Favourites_Foodlist").split(";");
        assertEquals(2, records.length);
        assertTrue(records[1].startsWith("Cake salad," + (200 + 2.0 * FoodDataLoader.calorieValues.get(apple)) + ",250.0,"));
        assertEquals("Cake salad:Mug cake (50). " + apple + " (200.). ;", Screen.file("LIST_OF_INGREDIENTS"));

        // a new mix starts empty
        tap(s, R.id.btn_mixIngredients);
        // The static mix list is empty again when a new mix opens.
        assertEquals(0, MainActivity.foodsInMixing.size());
    }

    @Test
    public void aSearchResultIsPrefilledAsAHundredGramsInOunces() throws Exception {
        // With the imperial system chosen, picking a search result without typing grams still
        // stores 100 g in the mix entry. The kcal part is only checked to be digits, and the entry
        // text is the failure message.
        Screen.prefs("GloabalSystem_PreffFile").edit().putString("globalSystem", "Imperial").commit();
        Screen s = customFoodPage(MUG_CAKE);
        tap(s, R.id.btn_mixIngredients);
        type(s, R.id.editTxt_search_insideCard, "Mug c");
        tap(s, R.id.searchButton_insideCard);
        tapItem(s, R.id.recView_foodList, "Mug cake");
        tap(s, R.id.btn_addIngredient);
        assertTrue(MainActivity.foodsInMixing.get(0), MainActivity.foodsInMixing.get(0).matches("Mug cake,\\d+,100\\."));
    }

    @Test
    public void aRemixKeepsTheDigitsInAnIngredientsName() throws Exception {
        // An ingredient whose name starts with digits still comes back from a remix with its full
        // name and its 60 g.
        Screen s = customFoodPage("7-grain bread,250.0,100.0,9.0,45.0,3.0,Custom food,love");
        String apple = s.activity.getString(R.string.APPLE);
        tap(s, R.id.btn_mixIngredients);
        addIngredient(s, "7-grain", "7-grain bread", "60");
        addIngredient(s, apple, apple, "120");
        tap(s, R.id.btn_mix);
        type(s, R.id.et_foodName, "Bread and apple");
        tap(s, R.id.btn_createFood2);
        tapItem(s, R.id.recylerViewFavourites, "Bread and apple");
        tap(s, R.id.btn_remixFood);
        assertTrue(s.texts().containsAll(Arrays.asList("7-grain bread", "60 g", apple, "120 g")));
    }

    @Test
    public void mixedFoodChecks() throws Exception {
        Screen s = customFoodPage(MUG_CAKE);
        String apple = s.activity.getString(R.string.APPLE);
        // Menu item 9 opens the mixer directly. A two-letter search with a trailing space is
        // refused, and nothing is marked to be mixed.
        s.menu(9);
        type(s, R.id.editTxt_search_insideCard, "ap ");
        tap(s, R.id.searchButton_insideCard);
        assertEquals(s.activity.getString(R.string.errMsg_validName), error(s, R.id.editTxt_search_insideCard));
        assertEquals(0, MainActivity.toBeMixed.size());

        addIngredient(s, "Mug c", "Mug cake", "0.4"); // below 1 g: 1 g
        assertTrue(MainActivity.foodsInMixing.get(0).matches("Mug cake,\\d+,1\\.0"));
        // A single ingredient cannot be mixed: a quantity toast shows and the name panel stays
        // hidden.
        tap(s, R.id.btn_mix);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), toast());
        assertFalse(on(s, R.id.rl_foodName).isShown());

        type(s, R.id.editTxt_search_insideCard, apple);
        tap(s, R.id.searchButton_insideCard);
        tapItem(s, R.id.recView_foodList, apple);
        // An empty weight is refused before the apple is added.
        type(s, R.id.grams, "");
        tap(s, R.id.btn_addIngredient);
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), error(s, R.id.grams));
        type(s, R.id.grams, "100");
        tap(s, R.id.btn_addIngredient);

        tap(s, R.id.btn_mix);
        // A name that is too short is refused, and so is the name of an existing custom food. The
        // file keeps only `MUG_CAKE`.
        type(s, R.id.et_foodName, "ab");
        tap(s, R.id.btn_createFood2);
        assertEquals(s.activity.getString(R.string.errMsg_validName), error(s, R.id.et_foodName));
        type(s, R.id.et_foodName, "Mug cake");
        tap(s, R.id.btn_createFood2);
        assertEquals(s.activity.getString(R.string.errMsg_dublicateName), error(s, R.id.et_foodName));
        assertEquals(MUG_CAKE + ";", Screen.file("Favourites_Foodlist"));

        // an added ingredient can be deleted again
        tap(s, R.id.btn_cancel3);
        tapItem(s, R.id.recView_addedList, "Mug cake");
        tap(s, R.id.btn_delete);
        assertEquals(1, MainActivity.foodsInMixing.size());
        assertNull(item(s, R.id.recView_addedList, "Mug cake"));
    }
}
