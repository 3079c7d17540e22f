/*
 * Drives the food diary through Robolectric as a user would, and checks both what the screens show
 * and what ends up in storage: the per-day food files and preferences, the yearly calorie file,
 * and the quick-list, hidden, most-used and recent-food files. The private helpers at the top wrap
 * the steps the tests repeat: opening a FAB group, finding a food button in a laid-out
 * RecyclerView and tapping or long-pressing it, typing an amount, pressing OK and going back. Many
 * checks read static fields of ArcProgressFragment, FoodDataLoader and MainActivity, so each test
 * starts the activity with Screen.diary() before reading them. Tests that call restart() check
 * that the state comes back in a new activity.
 */
package com.lorvaria.easyfit;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The food diary: the calorie wave, the day, built-in foods, the quick lists, hiding, search and recent foods. */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {

    // ---------------------------------------------------------------------------------------------
    // The user's ways through the app

    private static void back(Screen s) {
        // Back goes through the activity, so fragment back-stack handling runs as it does on a
        // device. Every helper ends with idle() so the next check sees the screen after the
        // action.
        s.activity.onBackPressed();
        s.idle();
    }

    /** The food button of that name in a grid or list, or null when the list does not show it. */
    private static Button food(Screen s, int list, String name) {
        // A RecyclerView creates no children until it is measured and laid out. Measuring 720 px
        // wide and up to 50000 px tall lets the view bind all rows of any list these tests build,
        // not only the rows a phone screen would fit.
        RecyclerView view = s.view(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        // Matches the button text exactly and returns the first match. tap and hold use the result
        // without checking it, so a missing food fails the test with a NullPointerException rather
        // than an assertion.
        for (int i = 0; i < view.getChildCount(); i++) {
            Button button = view.getChildAt(i).findViewById(R.id.btnFoodItem);
            if (button.getText().toString().equals(name)) return button;
        }
        // Returning null lets tests assert that a food is absent, for example after it is hidden
        // or deleted.
        return null;
    }

    private static void tap(Screen s, int list, String name) {
        food(s, list, name).performClick();
        s.idle();
    }

    private static void hold(Screen s, int list, String name) {
        food(s, list, name).performLongClick();
        s.idle();
    }

    /** Logs a built-in food the usual way: FAB group, food button, amount, OK, back to the diary. */
    private static void log(Screen s, FoodCategory group, int name, String grams) {
        // The FAB opens the group's grid, and the tap opens the food screen where the amount is
        // typed in grams. Back after OK returns from the grid to the diary.
        s.fab(group);
        tap(s, R.id.recylerViewFoodItems, s.activity.getString(name));
        s.type(R.id.grams, grams);
        s.click(R.id.btn_Ok);
        back(s);
    }

    private static Object wave(String field) throws Exception {
        // Screen.field reads the named field of the static wave view, so these tests break if that
        // view's fields are renamed.
        return Screen.field(ArcProgressFragment.waveView, field);
    }

    private static String day() {
        // The day key is year_month_day with a 1-based month, as in "2024_2_28" below.
        return ArcProgressFragment.currentDate;
    }

    private static float saved(String day, String key) {
        // Each day has its own preference file, named by the day key plus "ArcProgress1". A
        // default of -1 marks a value that was never written.
        return Screen.prefs(day + "ArcProgress1").getFloat(key, -1);
    }

    private static double savedKcal(String day) {
        // The total is stored as the raw long bits of a double. A missing key gives -1, whose bits
        // form NaN, so the assertEquals calls fail on a day that was never saved.
        return Double.longBitsToDouble(Screen.prefs(day + "ArcProgress1").getLong("totalcalories", -1));
    }

    private static DatePickerDialog picker(Screen s) {
        // The picker lives in a framework DialogFragment tagged "Date_Tag", not a support
        // fragment, so the activity's framework fragment manager is searched.
        return (DatePickerDialog) ((android.app.DialogFragment) s.activity.getFragmentManager()
                .findFragmentByTag("Date_Tag")).getDialog();
    }

    // ---------------------------------------------------------------------------------------------
    // One test a job

    /** The wave shows the selected day's percent and "goal - eaten = remaining", red over the goal. */
    @Test
    public void calorieWaveShowsTheDay() throws Exception {
        Screen s = Screen.diary();
        int goal = MainActivity.dailyCalorieGoal;
        // With nothing logged, the centre title shows the goal minus 0.
        assertEquals(goal + " - 0 = " + goal, wave("centerTitle"));
        // 100 g of almonds count as 570 kcal, so the title becomes goal - 570.
        log(s, FoodCategory.BREADS, R.string.ALMOND, "100");
        assertEquals(goal + " - 570 = " + (goal - 570), wave("centerTitle"));
        // The percent uses integer division. A goal of 2000, for instance, would give 57000 / 2000
        // = 28.
        assertEquals(570 * 100 / goal + " %", wave("topTitle"));
        assertEquals(570 * 100 / goal, wave("progress"));
        assertNotEquals(Color.RED, wave("waveColor"));

        // Another 300 g adds 1710 kcal, for 2280 in total. The colour checks rely on the default
        // goal lying between 570 and 2280.
        log(s, FoodCategory.BREADS, R.string.ALMOND, "300");
        assertEquals(goal + " - 2280 = " + (goal - 2280), wave("centerTitle"));
        assertEquals(Color.RED, wave("waveColor"));

        ViewPager lists = s.view(R.id.pager_lists);
        // The lists pager is moved off its first page so the click on the wave can be seen
        // bringing it back to page 0.
        lists.setCurrentItem(1);
        ArcProgressFragment.waveView.performClick();
        assertEquals(0, lists.getCurrentItem());

        // After a restart the total is read back from storage, and the red colour is derived again
        // from it.
        s = s.restart();
        assertEquals(goal + " - 2280 = " + (goal - 2280), wave("centerTitle"));
        assertEquals(Color.RED, wave("waveColor"));
    }

    /** The date label's picker and the stats arrows switch the day the diary shows and logs to. */
    @Test
    public void dateLabelAndStatsArrowsSelectTheDay() throws Exception {
        Screen s = Screen.diary();
        String today = day();
        // Almonds are logged on today first, so the later return to today can show they were kept
        // apart from the other day.
        log(s, FoodCategory.BREADS, R.string.ALMOND, "100");

        s.click(R.id.dateTxtView);
        DatePickerDialog d = picker(s);
        Calendar now = Calendar.getInstance();
        // The picker opens on the selected day, which is today at this point.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), d.getDatePicker().getDayOfMonth());
        // DatePicker months start at 0, so 1 is February. The day key counts months from 1, which
        // gives "2024_2_28".
        d.updateDate(2024, 1, 28);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        s.idle();
        assertEquals("2024_2_28", day());
        // The date label is the day, two spaces, the localized month name, two spaces, then the
        // year.
        assertTrue(s.texts().contains("28  " + s.activity.getString(R.string.feb) + "  2024"));
        assertEquals(MainActivity.dailyCalorieGoal + " - 0 = " + MainActivity.dailyCalorieGoal, wave("centerTitle"));
        // Today's almond entry must not appear on the other day's list.
        assertFalse(s.texts().contains(s.activity.getString(R.string.ALMOND)));

        log(s, FoodCategory.FRUITS, R.string.BANANA, "100");
        // A day file holds entries as name,kcal,grams; each ended by ";". 100 g of banana is 90
        // kcal.
        assertEquals("Banana,90,100.0;", Screen.file("2024_2_28_FoodList"));
        assertEquals(90, savedKcal("2024_2_28"), 0);

        s.fab(FoodCategory.STATS);
        // The next-day arrow on the stats card moves 28 February 2024 to the 29th, because 2024 is
        // a leap year.
        s.click(R.id.btn_nextDay_card);
        assertEquals("2024_2_29", day());
        // Nothing is logged on the 29th, so protein starts at 0.0.
        assertTrue(s.text(R.id.tv_protein_V).startsWith("0.0 /"));
        s.click(R.id.btn_previousDay_card);
        assertEquals("2024_2_28", day());
        // Back on the 28th, the card shows the banana's protein again.
        assertTrue(s.text(R.id.tv_protein_V).startsWith("1.12 /"));
        back(s);
        // Leaving the stats card keeps the day the arrows last chose.
        assertEquals(MainActivity.dailyCalorieGoal + " - 90 = " + (MainActivity.dailyCalorieGoal - 90), wave("centerTitle"));

        // Menu item 0 opens the same picker, preset to the selected day rather than to today.
        s.menu(0);
        d = picker(s);
        assertEquals(28, d.getDatePicker().getDayOfMonth());
        // Picking today's date again switches back to today's key and to its almond entry.
        d.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        s.idle();
        assertEquals(today, day());
        assertTrue(s.texts().contains(s.activity.getString(R.string.ALMOND)));
        assertEquals(MainActivity.dailyCalorieGoal + " - 570 = " + (MainActivity.dailyCalorieGoal - 570), wave("centerTitle"));
    }

    /**
     * A grid shows each food with its picture; a size button fills the amount, the preview adds
     * it to the day, OK logs it to the day's list, totals and year, and all of it survives a restart.
     */
    @Test
    public void builtInFoodFromTheGrid() throws Exception {
        Screen s = Screen.diary();
        // The values in imageResources are drawable ids. Android never hands out 0 as a resource
        // id, so a 0 would mark a food without a picture.
        assertFalse(FoodDataLoader.imageResources.containsValue(0));
        // 15 % protein, 50 % carbs and 35 % fat of chocolate milk's 90 kcal
        assertEquals(3.5f, FoodDataLoader.fatPer100g.get(s.activity.getString(R.string.CHOCOLAT_MILK)), 0.001);
        // 200 g of apple is logged first at 110 kcal, so the later preview starts from 110.
        log(s, FoodCategory.FRUITS, R.string.APPLE, "200");
        String gingerbread = s.activity.getString(R.string.GINGERBREAD);

        s.fab(FoodCategory.SWEETS);
        Button button = food(s, R.id.recylerViewFoodItems, gingerbread);
        // The grid button's background must come from the food's own drawable, and must not be
        // R.drawable.love.
        assertEquals(FoodDataLoader.imageResources.get(gingerbread).intValue(),
                shadowOf(button.getBackground()).getCreatedFromResId());
        assertNotEquals(R.drawable.love, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        s.idle();
        List<String> shown = s.texts();
        // The food screen shows the name, the kcal per 100 g and three nutrient amounts per 100 g.
        assertTrue(shown.containsAll(List.of(gingerbread, "400 kcal / 100g", "5.0", "60.0", "15.5")));
        s.click(R.id.radioButton_m);
        // The m size button writes its gram amount, 35.5, into the grams field.
        assertEquals("35.5", s.text(R.id.grams));
        // Two servings of 35.5 g make 71 g. At 400 kcal per 100 g that is 284 kcal.
        s.type(R.id.servingQuantity, "2");
        // preview: the apple's 110 kcal and the 284 kcal of two pieces
        assertEquals("394", s.text(R.id.tv_calories));
        // The calorie bar's progress is in whole kcal: 110 + 284.
        assertEquals(394, ((android.widget.ProgressBar) s.view(R.id.pb_calories)).getProgress());
        // The carbs bar's maximum is 30 % of the goal's kcal, divided by 4 kcal per gram, with
        // integer division at each step. A goal of 2000 would give 600 / 4 = 150.
        assertEquals(30 * MainActivity.dailyCalorieGoal / 100 / 4,
                ((android.widget.ProgressBar) s.view(R.id.progressBar_Carbs)).getMax());
        // 26.4 g from the apple, plus 60 g per 100 g times 0.71 for the gingerbread, which is 42.6
        // g.
        assertEquals("69.0 g", s.text(R.id.tv_carbs));
        s.click(R.id.btn_Ok);

        // The toast is the food name, a line break, the kcal followed by a point, then the
        // localized "added" text.
        assertEquals(gingerbread + "\n284. " + s.activity.getString(R.string.kcal_added), ShadowToast.getTextOfLatestToast());
        // Entries are appended in the order they were logged. The gingerbread's grams are servings
        // times size: 2 × 35.5 = 71.0.
        assertEquals("Apple,110,200.0;Gingerbread,284,71.0;", Screen.file(day() + "_FoodList"));
        assertEquals(394, savedKcal(day()), 0);
        // The gingerbread adds 5.0 g per 100 g × 0.71, which is 3.55 g of protein.
        assertEquals(0.275f + 3.55f, saved(day(), "proteinGrams"), 0.01);
        assertEquals(26.4f + 42.6f, saved(day(), "carbGrams"), 0.01);
        assertEquals(0.366f + 11.04f, saved(day(), "fatGrams"), 0.01);
        // The yearly map keys on the day and stores the total as the string of a double. Its file
        // gets "day:total;" appended.
        assertEquals("394.0", ArcProgressFragment.yearlyCalories.get(day()));
        assertTrue(Screen.file("Yearly_Calories_DayPerDay").endsWith(day() + ":394.0;"));
        back(s);
        assertTrue(s.texts().containsAll(List.of("Apple", "Gingerbread", "71.0", "284")));

        // After the restart, the list, totals and yearly map are rebuilt from the saved files and
        // preferences.
        s = s.restart();
        assertTrue(s.texts().containsAll(List.of("Apple", "Gingerbread", "71.0", "284")));
        assertEquals(394, ArcProgressFragment.totalCalories, 0);
        assertEquals("394.0", ArcProgressFragment.yearlyCalories.get(day()));
        assertEquals(42.6 + 26.4, ArcProgressFragment.carbGrams, 0.01);
    }

    /** A long press puts a food on each quick list; a list page shows it and logs it with a tap. */
    @Test
    public void mealQuickLists() throws Exception {
        Screen s = Screen.diary();
        String apple = s.activity.getString(R.string.APPLE);
        // The three arrays are parallel: index i gives a list's button, its file name and its
        // page's RecyclerView.
        int[] buttons = {R.id.btn_breakfast, R.id.btn_lunch, R.id.btn_dinner, R.id.btn_snacks, R.id.btn_favorites};
        String[] files = {"Breakfast", "Lunch", "Dinner", "Snacks", "Favorites"};
        int[] lists = {R.id.recyclerViewBreakfast, R.id.recyclerViewLunch, R.id.recyclerViewDinner,
                R.id.recyclerViewSnacks, R.id.recyclerViewFavorites};
        s.fab(FoodCategory.FRUITS);
        for (int i = 0; i < 5; i++) {
            // Each long press opens the list chooser again. Each file then holds only the apple,
            // because every pick goes to a different list.
            hold(s, R.id.recylerViewFoodItems, apple);
            s.click(buttons[i]);
            assertEquals(apple + ";", Screen.file(files[i] + "_Foodlist"));
        }
        back(s);
        s = s.restart();
        // Menu items 3 to 7 open the five list pages in the same order as the arrays. After the
        // restart, each page reads its food from its file.
        for (int i = 0; i < 5; i++) {
            s.menu(3 + i);
            assertNotNull(files[i], food(s, lists[i], apple));
            back(s);
        }
        // Menu item 4 is the Lunch page. A food logged from a list page returns to that page, not
        // to the diary.
        s.menu(4);
        tap(s, R.id.recyclerViewLunch, apple);
        s.type(R.id.grams, "100");
        s.click(R.id.btn_Ok);
        assertEquals("Apple,55,100.0;", Screen.file(day() + "_FoodList"));
        assertTrue(s.top() instanceof LunchFoodListFragment);

        // "More" on the food's screen offers the same lists
        s.fab(FoodCategory.FRUITS);
        tap(s, R.id.recylerViewFoodItems, s.activity.getString(R.string.BANANA));
        // The food screen's More button opens the same list buttons. Favorites appends Banana
        // after the Apple already there.
        s.click(R.id.btn_more);
        s.click(R.id.btn_favorites);
        assertEquals("Apple;Banana;", Screen.file("Favorites_Foodlist"));
    }

    /** A food opened from the Dinner page goes onto Breakfast with "More"; the page keeps its own list. */
    @Test
    public void aListPageKeepsItsListAfterMore() throws Exception {
        Screen s = Screen.diary();
        String apple = s.activity.getString(R.string.APPLE), banana = s.activity.getString(R.string.BANANA);
        s.fab(FoodCategory.FRUITS);
        hold(s, R.id.recylerViewFoodItems, apple);
        s.click(R.id.btn_breakfast);
        hold(s, R.id.recylerViewFoodItems, banana);
        // Setup: Apple goes to Breakfast and Banana goes to Dinner.
        s.click(R.id.btn_dinner);
        back(s);
        // Menu item 5 opens the Dinner page. From there, Banana is put on Breakfast through More.
        s.menu(5);
        tap(s, R.id.recyclerViewDinner, banana);
        s.click(R.id.btn_more);
        s.click(R.id.btn_breakfast);
        assertEquals("Apple;Banana;", Screen.file("Breakfast_Foodlist"));
        back(s);
        // Back on the Dinner page, the view must still show Dinner's list and not Breakfast's,
        // which now holds Apple.
        assertNull(food(s, R.id.recyclerViewDinner, apple));
        hold(s, R.id.recyclerViewDinner, banana);
        // The delete prompt still names Dinner, so the page also kept track of which list it
        // edits.
        assertTrue(s.texts().contains("Delete Banana from Dinner ?"));
        ((DeleteConfirmationDialog) s.activity.getSupportFragmentManager().findFragmentByTag("Delete_AreYouSure")).dismiss();
        // Breakfast opened from the menu over the Dinner page: back shows Dinner's list again
        s.menu(3);
        back(s);
        assertNull(food(s, R.id.recyclerViewDinner, apple));
    }

    /** A long press on a list item asks, and Delete takes it off the list and its file. */
    @Test
    public void removeFromAQuickList() throws Exception {
        Screen s = Screen.diary();
        String apple = s.activity.getString(R.string.APPLE), banana = s.activity.getString(R.string.BANANA);
        s.fab(FoodCategory.FRUITS);
        for (String name : new String[]{apple, banana}) {
            hold(s, R.id.recylerViewFoodItems, name);
            s.click(R.id.btn_dinner);
        }
        back(s);
        s.menu(5);
        // A long press on a list page item asks before deleting. Cancel must leave the file
        // unchanged.
        hold(s, R.id.recyclerViewDinner, apple);
        assertTrue(s.texts().contains("Delete Apple from Dinner ?"));
        s.click(R.id.btn_cancel_4);
        assertEquals("Apple;Banana;", Screen.file("Dinner_Foodlist"));
        hold(s, R.id.recyclerViewDinner, apple);
        s.click(R.id.btn_deleteItem);
        // Delete rewrites the file without the item and removes it from the view at once.
        assertEquals("Banana;", Screen.file("Dinner_Foodlist"));
        assertNull(food(s, R.id.recyclerViewDinner, apple));
        assertNotNull(food(s, R.id.recyclerViewDinner, banana));
        hold(s, R.id.recyclerViewDinner, banana);
        // Deleting the last item leaves an empty file and shows the empty-list message.
        s.click(R.id.btn_deleteItem);
        assertEquals("", Screen.file("Dinner_Foodlist"));
        assertEquals(View.VISIBLE, s.view(R.id.tv_listIsEmpty).getVisibility());
        assertTrue(s.top() instanceof DinnerFoodListFragment);
        // The page stays open after the last delete. Back from it shows the main pages.
        back(s);
        assertEquals(View.VISIBLE, s.view(R.id.main_pages).getVisibility());
    }

    /** Every logged food is counted; the most-used page lists them by count and deletes nothing. */
    @Test
    public void mostUsedFoods() throws Exception {
        Screen s = Screen.diary();
        log(s, FoodCategory.FRUITS, R.string.BANANA, "100");
        log(s, FoodCategory.FRUITS, R.string.APPLE, "100");
        log(s, FoodCategory.FRUITS, R.string.APPLE, "100");
        // The count map's order in the file is not fixed, so both orders are accepted.
        assertTrue(Screen.file("MostUsed_FoodMap").matches("(Apple:2;Banana:1;|Banana:1;Apple:2;)"));
        // The list file is ordered by count, highest first.
        assertEquals("Apple;Banana;", Screen.file("MostUsed_Foodlist"));
        s = s.restart();
        // Menu item 8 opens the most-used page. Its order is checked by the positions of the texts
        // on screen.
        s.menu(8);
        List<String> shown = s.texts();
        assertTrue(shown.indexOf("Apple") >= 0 && shown.indexOf("Apple") < shown.indexOf("Banana"));
        // A long press on the most-used page opens no dialog, because that list cannot be edited.
        hold(s, R.id.recyclerViewMostUsed, "Apple");
        assertTrue(Screen.openDialogs().isEmpty());
        // A tap opens the food screen, the same as from a grid.
        tap(s, R.id.recyclerViewMostUsed, "Banana");
        assertTrue(s.top() instanceof AddFoodFragment);
    }

    /** "Hide this food" takes a built-in food out of its grid and the search; Settings brings it back. */
    @Test
    public void hideAndUnhideABuiltInFood() throws Exception {
        Screen s = Screen.diary();
        String apple = s.activity.getString(R.string.APPLE);
        s.fab(FoodCategory.FRUITS);
        hold(s, R.id.recylerViewFoodItems, apple);
        s.click(R.id.btn_hideFood);
        // Hiding writes the name to HIDDEN_FOOD and drops the button from the open grid without
        // reloading it.
        assertEquals(apple + ";", Screen.file("HIDDEN_FOOD"));
        assertNull(food(s, R.id.recylerViewFoodItems, apple));
        back(s);
        s = s.restart();
        s.fab(FoodCategory.FRUITS);
        // After the restart, the grid still skips Apple because the hidden list is read back from
        // the file.
        assertNull(food(s, R.id.recylerViewFoodItems, apple));
        back(s);
        s.menu(1);
        // The lower-case "apple" still finds "Applesauce", so matching ignores case; only the
        // hidden Apple is left out.
        s.type(R.id.editTxt_search_insideCard, "apple");
        s.click(R.id.searchButton_insideCard);
        assertNull(food(s, R.id.recylerViewsearchedFoods, apple));
        assertNotNull(food(s, R.id.recylerViewsearchedFoods, "Applesauce"));
        back(s);

        // Menu item 14 is Settings. Its hidden-food screen lists one checkbox per hidden food,
        // checked.
        s.menu(14);
        s.click(R.id.rl_HiddenFood);
        CheckBox box = (CheckBox) ((ViewGroup) s.view(R.id.realtiveLayoutForCheckboxes)).getChildAt(0);
        assertEquals(apple, box.getText().toString());
        assertTrue(box.isChecked());
        box.setChecked(false);
        // Saving with the box unchecked rewrites HIDDEN_FOOD as empty.
        s.click(R.id.btn_saveChanges);
        assertEquals("", Screen.file("HIDDEN_FOOD"));
        back(s);
        s.fab(FoodCategory.FRUITS);
        // The grid shows Apple again without a restart.
        assertNotNull(food(s, R.id.recylerViewFoodItems, apple));
    }

    /** The search lists the foods whose name holds the phrase or, for several words, any word. */
    @Test
    public void searchFoodsByName() throws Exception {
        Screen s = Screen.diary();
        s.menu(1);
        // The trailing space does not stop "Applesauce" from matching, while Apple has no "sauce"
        // in it.
        s.type(R.id.editTxt_search_insideCard, "sauce ");
        s.click(R.id.searchButton_insideCard);
        assertNotNull(food(s, R.id.recylerViewsearchedFoods, "Applesauce"));
        assertNull(food(s, R.id.recylerViewsearchedFoods, s.activity.getString(R.string.APPLE)));
        assertEquals(View.GONE, s.view(R.id.tv_searchEmpty).getVisibility());
        // After a search that finds foods, the field is cleared.
        assertEquals("", s.text(R.id.editTxt_search_insideCard));

        s.type(R.id.editTxt_search_insideCard, "banana kiwi");
        ((EditText) s.view(R.id.editTxt_search_insideCard)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        s.idle();
        assertNotNull(food(s, R.id.recylerViewsearchedFoods, s.activity.getString(R.string.BANANA)));
        assertNotNull(food(s, R.id.recylerViewsearchedFoods, "Kiwi"));
        // Tapping a search result opens the food screen. After OK the app returns to the search
        // screen.
        tap(s, R.id.recylerViewsearchedFoods, "Kiwi");
        assertTrue(s.texts().contains("Kiwi"));
        s.type(R.id.grams, "100");
        s.click(R.id.btn_Ok);
        assertTrue(Screen.file(day() + "_FoodList").startsWith("Kiwi,"));
        assertTrue(s.top() instanceof FoodSearchFragment);

        // A word that matches nothing shows the empty-result label.
        s.type(R.id.editTxt_search_insideCard, "xyzzy");
        s.click(R.id.searchButton_insideCard);
        assertEquals(View.VISIBLE, s.view(R.id.tv_searchEmpty).getVisibility());
        back(s);
        // The last searched word is in preferences by the time the search screen is left.
        assertEquals("xyzzy", Screen.prefs("SEARCHED_FOOD_PREF_FILE_NAME").getString("lastSearchedWord", ""));
        s.menu(1);
        // The last-search button runs the stored word again, so the empty label returns.
        s.click(R.id.btn_lastSearch);
        assertEquals(View.VISIBLE, s.view(R.id.tv_searchEmpty).getVisibility());
    }

    /** The search screen shows the foods logged last, newest first, and logs one again with a tap. */
    @Test
    public void relogFromRecentFoods() throws Exception {
        Screen s = Screen.diary();
        log(s, FoodCategory.FRUITS, R.string.APPLE, "100");
        log(s, FoodCategory.FRUITS, R.string.BANANA, "100");
        // Recent foods are stored newest first.
        assertEquals("Banana;Apple;", Screen.file("FILENAME_LIST_OF_RECENTMFOOD"));
        s = s.restart();
        s.menu(1);
        List<String> shown = s.texts();
        // After a restart, the search screen shows them in the stored order.
        assertTrue(shown.indexOf("Banana") >= 0 && shown.indexOf("Banana") < shown.indexOf("Apple"));
        tap(s, R.id.recylerViewsearchedFoods, "Apple");
        s.type(R.id.grams, "50");
        s.click(R.id.btn_Ok);
        // 50 g of apple at 55 kcal per 100 g is 27.5, which is logged as 28.
        assertEquals("Apple,55,100.0;Banana,90,100.0;Apple,28,50.0;", Screen.file(day() + "_FoodList"));
        // Logging Apple again moves it to the front without a second copy.
        assertEquals("Apple;Banana;", Screen.file("FILENAME_LIST_OF_RECENTMFOOD"));
        assertTrue(s.top() instanceof FoodSearchFragment);
        shown = s.texts();
        assertTrue(shown.indexOf("Apple") >= 0 && shown.indexOf("Apple") < shown.indexOf("Banana"));
        // The day's total is 55 + 90 + 28 = 173.
        assertEquals(173, savedKcal(day()), 0);
    }

    // ---------------------------------------------------------------------------------------------
    // Rules and checks

    /** On the light theme colours the wave's titles turn black; below the goal the wave has the theme colour. */
    @Test
    public void lightWaveColoursGetBlackTitles() throws Exception {
        // The theme name is written before the diary starts, so the wave is built with it.
        // 0xFFFFFF00 is opaque yellow.
        Screen.prefs("mainActivityPreffs").edit().putString("themeColorName", "color_yellow_A200").commit();
        Screen.diary();
        assertEquals(0xFFFFFF00, wave("waveColor"));
        assertEquals(Color.BLACK, wave("topTitleColor"));
        assertEquals(Color.BLACK, wave("centerTitleColor"));
    }

    /** The food screen refuses fewer than 0.1 servings or grams, and Done with no amount. */
    @Test
    public void addFoodInputChecks() throws Exception {
        Screen s = Screen.diary();
        s.fab(FoodCategory.FRUITS);
        tap(s, R.id.recylerViewFoodItems, "Apple");
        EditText grams = s.view(R.id.grams), servings = s.view(R.id.servingQuantity);
        s.click(R.id.btn_Ok);
        // OK with an empty grams field sets the weight error on that field.
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), grams.getError().toString());
        // The error is cleared first, so the next assertion proves that Done sets it again.
        grams.setError(null);
        grams.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), grams.getError().toString());
        // 0.05 is below the 0.1 minimum, so it is refused like an empty field.
        s.type(R.id.grams, "0.05");
        s.click(R.id.btn_Ok);
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), grams.getError().toString());
        s.type(R.id.grams, "100");
        // A serving count of 0, an empty one or a lone point are each refused with the quantity
        // error.
        s.type(R.id.servingQuantity, "0");
        s.click(R.id.btn_Ok);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), servings.getError().toString());
        s.type(R.id.servingQuantity, "");
        s.click(R.id.btn_Ok);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), servings.getError().toString());
        // The error is cleared before the lone point, so that check sees an error set fresh.
        servings.setError(null);
        s.type(R.id.servingQuantity, ".");
        s.click(R.id.btn_Ok);
        assertEquals(s.activity.getString(R.string.errMsg_validQuantity), servings.getError().toString());
        // No refused attempt logs anything, and the food screen stays open.
        assertEquals("", Screen.file(day() + "_FoodList"));
        assertTrue(s.top() instanceof AddFoodFragment);

        // a trailing point is dropped; Done logs like OK
        s.type(R.id.servingQuantity, "1");
        // "20." is read as 20.0 g, and 20 % of 55 kcal is 11. Done logs and returns to the food
        // grid.
        s.type(R.id.grams, "20.");
        grams.onEditorAction(EditorInfo.IME_ACTION_DONE);
        s.idle();
        assertEquals("Apple,11,20.0;", Screen.file(day() + "_FoodList"));
        assertTrue(s.top() instanceof FoodItemsFragment);
    }

    /** In imperial units the amount is in ounces: size buttons fill ounces, and ounces are logged as grams. */
    @Test
    public void imperialAmountsAreOunces() throws Exception {
        // The unit system is read from preferences when the app starts. MainActivity.unitSystem
        // then holds the localized name.
        Screen.prefs("GloabalSystem_PreffFile").edit().putString("globalSystem", "Imperial").commit();
        Screen s = Screen.diary();
        assertEquals(s.activity.getString(R.string.imperial), MainActivity.unitSystem);
        s.fab(FoodCategory.BREADS);
        tap(s, R.id.recylerViewFoodItems, s.activity.getString(R.string.ALMOND));
        // In imperial units the per-100 g label becomes per 3.5 oz, and the amount field is
        // labelled in ounces.
        assertTrue(s.texts().containsAll(List.of("570 kcal / 3.5" + s.activity.getString(R.string.oz),
                s.activity.getString(R.string.oz))));
        s.click(R.id.radioButton_l);
        // String.valueOf of the double is compared as text, so the app must compute the same
        // expression to the same double. The field then holds ounces, not grams.
        assertEquals(String.valueOf((100.0 * 210 / 570 + 0.5) / 28.35), s.text(R.id.grams));
        s.type(R.id.grams, "2");
        s.click(R.id.btn_Ok);
        // 2 oz × 28.35 = 56.7 g, and 570 × 0.567 = 323.19, logged as 323.
        assertEquals("Almond,323,56.7;", Screen.file(day() + "_FoodList"));
        assertEquals(323, savedKcal(day()), 0);
    }

    /** Each food the user logs adds one to its count; only the 30 most used known foods are listed. */
    @Test
    public void mostUsedKeepsThirtyKnownFoods() throws Exception {
        // The seeded map gives an unknown name 99 uses, then counts 2 to 36 to the first 35 known
        // names.
        StringBuilder counts = new StringBuilder("Mystery food:99;");
        Screen s = Screen.diary();
        List<String> names = new ArrayList<>(FoodDataLoader.calorieValues.keySet());
        for (int i = 0; i < 35; i++) counts.append(names.get(i)).append(':').append(i + 2).append(';');
        new FileStorage(s.activity).appendLine("MostUsed_FoodMap", counts.toString());
        // Logging a food adds one to its count, which also rebuilds the list file.
        log(s, FoodCategory.FRUITS, R.string.APPLE, "100");
        List<String> list = new FileStorage(s.activity).readList("MostUsed_Foodlist");
        // Only 30 names are listed. names.get(34) has the highest seeded count, 36, and leads the
        // list. "Mystery food" is left off because it is no known food, but it stays in the map
        // file.
        assertEquals(30, list.size());
        assertEquals(names.get(34), list.get(0));
        assertFalse(list.contains("Mystery food"));
        assertTrue(Screen.file("MostUsed_FoodMap").contains("Mystery food:99;"));
    }

    /** Search needs three letters; the recent foods keep the 30 newest. */
    @Test
    public void searchNeedsThreeLettersAndRecentShowsThirty() throws Exception {
        Screen s = Screen.diary();
        StringBuilder recent = new StringBuilder();
        for (int i = 0; i < 35; i++) recent.append("Food ").append(i).append(';');
        // 35 recent names are seeded, with "Food 0" first.
        new FileStorage(s.activity).appendLine("FILENAME_LIST_OF_RECENTMFOOD", recent.toString());
        s.menu(1);
        // Only the first 30 are shown, "Food 0" to "Food 29".
        assertNotNull(food(s, R.id.recylerViewsearchedFoods, "Food 29"));
        assertNull(food(s, R.id.recylerViewsearchedFoods, "Food 30"));
        // Two letters are refused with the name error. Unlike a search that runs, this one leaves
        // the text in the field.
        s.type(R.id.editTxt_search_insideCard, "ki");
        s.click(R.id.searchButton_insideCard);
        assertEquals(s.activity.getString(R.string.errMsg_validName),
                ((EditText) s.view(R.id.editTxt_search_insideCard)).getError().toString());
        assertEquals("ki", s.text(R.id.editTxt_search_insideCard));
        // The recent button swaps the result list back to the recent foods.
        s.click(R.id.btn_recent);
        assertNotNull(food(s, R.id.recylerViewsearchedFoods, "Food 0"));
    }
}
