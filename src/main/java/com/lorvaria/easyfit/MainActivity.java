package com.lorvaria.easyfit;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

/**
 * The app's only activity. It holds the state that every screen shares (static fields), loads it
 * from the prefs files the setup pages write, shows either the first-run setup pager or the diary
 * (calorie and exercise waves above the day's food and exercise lists), and carries out the diary
 * actions the screens ask for through the fragments' own save and load methods.
 */
public class MainActivity extends AppCompatActivity {

    // The enums read their labels through one of these names when they first initialise, so all
    // three are set to the activity before anything else happens in onCreate.
    public static Context context, instance, appContext;

    public static String unitSystem, sex, heightSystem, appTheme, themeColorName, altColor;
    public static int dailyCalorieGoal, dailyCalories, weeksNumber, age, heightCm, heightFeet, heightInches,
            activityLevelPosition, weightGoalPosition, sleepStartHour, sleepEndHour, reminderInterval;
    public static float dailyWaterGoal, userWeight, goalWeight, userHeight;
    public static long waveSpeedMillis;
    public static boolean pregnant, wheelchair, breastFeeding, tutorialActive, ratingDialogDisabled,
            pedometerDialogDisabled, reminderResetPending, closeOpenerOnSave;
    public static List<String> toBeMixed = new ArrayList<>(), foodsInMixing = new ArrayList<>(),
            foodsSelectedToCopy = new ArrayList<>(), foodsAvailableToCopy = new ArrayList<>();

    public boolean statsMainVisible;

    private static final String PREFS = "mainActivityPreffs";
    private ArcProgressFragment arcProgressFragment;
    private ViewPager wavePager, listPager;
    private ViewPagerCusomSwipe setupPager;
    private View mainPages;
    private FloatingActionMenu fabMenu;
    private SettingsFragment tutorialSettings;
    private String appliedTheme;
    private int selectedPage, tutorialStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = instance = appContext = this;
        loadSettings();
        int theme = getResources().getIdentifier(appTheme, "style", getPackageName());
        setTheme(theme != 0 ? theme : R.style.AppTheme);
        appliedTheme = appTheme;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainPages = findViewById(R.id.main_pages);
        wavePager = findViewById(R.id.pager_waves);
        listPager = findViewById(R.id.pager_lists);
        setupPager = findViewById(R.id.pager_setup);
        setupPager.setSwipingPages(false);
        fabMenu = findViewById(R.id.fab_menu);
        fabMenu.setMenuButtonColorNormal(colorByName(altColor));
        // The menu holds the food groups (as one button: thirteen do not fit on a phone) and the
        // three other categories.
        for (final FoodCategory category : new FoodCategory[]{null, FoodCategory.EXERCISES, FoodCategory.CUSTOMFOOD,
                FoodCategory.STATS}) {
            FloatingActionButton button = new FloatingActionButton(this);
            button.setButtonSize(FloatingActionButton.SIZE_MINI);
            button.setLabelText(category == null ? getString(R.string.menu_foodGroups) : category.getLabel());
            button.setImageResource(android.R.drawable.ic_menu_add);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (category == null) showFoodGroups();
                    else openCategory(category);
                }
            });
            fabMenu.addMenuButton(button);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                showMainPages(setupPager.getVisibility() != View.VISIBLE);
                showOwnList();
            }
        });

        new FoodDataLoader(this).execute();
        new NutritionLoadTask(this).execute();
        // The list pages show these lists as they are when a page is built, so they are read first.
        new BreakfastFoods().loadFoods(this);
        new LunchFoodListFragment().loadFoodList(this);
        new DinnerFoodListFragment().loadFoodList(this);
        new SnackFoods().loadSnacks(this);
        new FavoritesFragment().loadFavorites(this);
        new MostUsedFragment().loadMostUsedList(this);

        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (!prefs.getBoolean("setupDone", false)) {
            showCalorieEstimate(true);
        } else {
            showDiary();
            // A start of the app, not a remake of the activity (a new theme), counts.
            int starts = prefs.getInt("appStarts", 0) + (savedInstanceState == null ? 1 : 0);
            prefs.edit().putInt("appStarts", starts).apply();
            if (savedInstanceState == null && starts % 5 == 3 && !ratingDialogDisabled) {
                new RatingDialog().show(getSupportFragmentManager(), "Rating_Dialog");
            } else if (savedInstanceState == null && starts % 5 == 4 && !pedometerDialogDisabled) {
                new PedometerDialog().show(getSupportFragmentManager(), "Pedometer_Dialog");
            }
        }
        if (savedInstanceState == null && !prefs.getBoolean("privacyAgreed", false)) {
            new PrivacyPolicyGdprFragment().show(getSupportFragmentManager(), "PrivacyPolicy_Dialog");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
    }

    /**
     * Reads what the setup pages stored (their own prefs files) and what this activity stores in
     * mainActivityPreffs. The defaults are the ones the setup pages show.
     */
    private void loadSettings() {
        SharedPreferences p = getSharedPreferences("GloabalSystem_PreffFile", MODE_PRIVATE);
        unitSystem = p.getString("globalSystem", getString(R.string.metric));
        p = getSharedPreferences("Sex_PreffFile", MODE_PRIVATE);
        sex = p.getString("sex", getString(R.string.btnName_female));
        pregnant = p.getBoolean("pregnant", false);
        wheelchair = p.getBoolean("wheelchair", false);
        breastFeeding = p.getBoolean("breastfeeding", false);
        p = getSharedPreferences("Weight_PreffFile", MODE_PRIVATE);
        userWeight = p.getFloat("chosenWeight_2", 77);
        goalWeight = p.getFloat("chosenGoalWeight_2", 60);
        age = getSharedPreferences("age_PreffFile", MODE_PRIVATE).getInt("age", 22);
        p = getSharedPreferences("Height_PreffFile", MODE_PRIVATE);
        heightSystem = p.getString("Heightsystem", getString(R.string.metric));
        heightCm = p.getInt("cm", 179);
        heightFeet = p.getInt("feet", 5);
        heightInches = p.getInt("inches", 11);
        activityLevelPosition = getSharedPreferences("ActivityLevel_PreffFile", MODE_PRIVATE).getInt("activitySpinnerPos", 0);
        weightGoalPosition = getSharedPreferences("goal_PreffFile", MODE_PRIVATE).getInt("weightSpinnerPos", 3);
        userWeight = StatsMainFragment.lastWeight = getSharedPreferences("StatsMain_StaticFileName", MODE_PRIVATE)
                .getFloat("lastDailyWeightValue", userWeight);

        p = getSharedPreferences(PREFS, MODE_PRIVATE);
        appTheme = p.getString("appTheme", "AppTheme");
        themeColorName = p.getString("themeColorName", "colorPrimary");
        altColor = p.getString("altColor", "colorAccent");
        waveSpeedMillis = p.getLong("waveSpeedMillis", 2000);
        reminderInterval = p.getInt("reminderInterval", 0);
        sleepStartHour = p.getInt("sleepTimeStartHour", 22);
        sleepEndHour = p.getInt("sleepTimeEndHour", 8);
        ratingDialogDisabled = p.getBoolean("ratingDialogDisabled", false);
        pedometerDialogDisabled = p.getBoolean("pedometerDialogDisabled", false);
        dailyWaterGoal = p.getFloat("dailyWaterGoal", 2000);
        recalculate();
        dailyCalorieGoal = p.getInt("dailyCalorieGoal", dailyCalories);
        ExerciseArcProgressFragment.maxAccountBalance = p.getInt("maxAccountBalance", 0);
    }

    private void saveSettings() {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putString("appTheme", appTheme)
                .putString("themeColorName", themeColorName)
                .putString("altColor", altColor)
                .putLong("waveSpeedMillis", waveSpeedMillis)
                .putInt("reminderInterval", reminderInterval)
                .putInt("sleepTimeStartHour", sleepStartHour)
                .putInt("sleepTimeEndHour", sleepEndHour)
                .putBoolean("ratingDialogDisabled", ratingDialogDisabled)
                .putBoolean("pedometerDialogDisabled", pedometerDialogDisabled)
                .putFloat("dailyWaterGoal", dailyWaterGoal)
                .putInt("dailyCalorieGoal", dailyCalorieGoal)
                .putInt("maxAccountBalance", ExerciseArcProgressFragment.maxAccountBalance)
                .apply();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Setup: the eight pages of CategoryPagerAdapter, then the summary.

    public void showCalorieEstimate(boolean firstRun) {
        mainPages.setVisibility(View.GONE);
        fabMenu.setVisibility(View.GONE);
        setupPager.setVisibility(View.VISIBLE);
        setupPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
        setupPager.setCurrentItem(firstRun ? 0 : 1);
        // From Settings: that screen closes, or it would cover the pages.
        if (!firstRun) getSupportFragmentManager().popBackStack();
    }

    public void showSettingsPage(int page) {
        setupPager.setCurrentItem(page);
    }

    public void showSummary() {
        recalculate();
        setupPager.setAdapter(new SingleFragmentAdapter(getSupportFragmentManager(), new SummaryFragment()));
    }

    /**
     * Daily calories: the Mifflin-St Jeor resting energy for the setup's sex, age, height and
     * weight, times the factor of the activity level, plus the extra needs of pregnancy and
     * breastfeeding (less for wheelchair users), plus or minus the energy of the weekly weight
     * change chosen as goal (7700 kcal per kg). The weeks to the goal step from the weight to the
     * goal weight by that weekly change, as the weight chart counts them.
     */
    public void recalculate() {
        userHeight = heightSystem.equals(getString(R.string.imperial))
                ? (heightFeet * 12 + heightInches) * 2.54f : heightCm;
        double bmr = 10 * userWeight + 6.25 * userHeight - 5 * age
                + (sex.equals(getString(R.string.btnName_male)) ? 5 : -161);
        double[] activityFactors = {1.2, 1.3, 1.45, 1.55, 1.6, 1.7, 1.8, 1.95};
        double[] weeklyChange = {0.5, 0.25, 0, -0.25, -0.5, -0.75, -1};
        double kcal = bmr * activityFactors[Math.max(0, Math.min(7, activityLevelPosition))];
        if (wheelchair) kcal *= 0.9;
        if (pregnant) kcal += 300;
        if (breastFeeding) kcal += 500;
        double change = weeklyChange[Math.max(0, Math.min(6, weightGoalPosition))];
        dailyCalories = (int) Math.max(1200, kcal + change * 7700 / 7);
        weeksNumber = change == 0 ? 0 : (int) Math.ceil(Math.abs(goalWeight - userWeight) / Math.abs(change));
        if ((change > 0) != (goalWeight > userWeight)) weeksNumber = 0;
    }

    /** The setup's manual entry: the typed target replaces the estimate on the summary, which adopts it. */
    public void setCalorieTarget(int kcal) {
        recalculate();
        dailyCalorieGoal = dailyCalories = kcal;
        saveSettings();
        setupPager.setAdapter(new SingleFragmentAdapter(getSupportFragmentManager(), new SummaryFragment()));
    }

    public void finishSetup() {
        dailyCalorieGoal = dailyCalories;
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("setupDone", true).apply();
        saveSettings();
        setupPager.setAdapter(null);
        setupPager.setVisibility(View.GONE);
        showDiary();
    }

    public void onPrivacyPolicyAgreed() {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("privacyAgreed", true).apply();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Diary pages and navigation

    private void showDiary() {
        wavePager.setAdapter(new TwoPageAdapter(getSupportFragmentManager()));
        listPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));
        showMainPages(true);
    }

    private void showMainPages(boolean diary) {
        boolean screenShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
        mainPages.setVisibility(diary && !screenShown ? View.VISIBLE : View.GONE);
        fabMenu.setVisibility(diary && !screenShown ? View.VISIBLE : View.GONE);
    }

    private void showFoodGroups() {
        fabMenu.close(true);
        final List<FoodCategory> groups = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (FoodCategory category : FoodCategory.values()) {
            if (category.compareTo(FoodCategory.EXERCISES) < 0) {
                groups.add(category);
                labels.add(category.getLabel());
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.menu_foodGroups)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openCategory(groups.get(which));
                    }
                }).show();
    }

    /** A food group opens its grid, the other three items their screens. */
    private void openCategory(FoodCategory category) {
        fabMenu.close(true);
        switch (category) {
            case EXERCISES:
                showFragment(new ExerciseSearchFragment());
                break;
            case CUSTOMFOOD:
                showFragment(new FavouriteFoodFragment());
                break;
            case STATS:
                showFragment(new StatsMainFragment());
                break;
            default:
                FoodListAdapter.category = category;
                showFragment(new FoodItemsFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int[] titles = {R.string.menu_date, R.string.menu_search, R.string.menu_rawCalories, R.string.breakfast,
                R.string.lunch, R.string.dinner, R.string.snacks, R.string.favorite_food, R.string.mostused,
                R.string.menu_mix, R.string.menu_calorieCharts, R.string.menu_calorieBank, R.string.menu_pedometer,
                R.string.menu_coach, R.string.menu_settings};
        for (int i = 0; i < titles.length; i++) {
            menu.add(Menu.NONE, i, i, titles[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MealType[] lists = {MealType.BREAKFAST, MealType.LUNCH, MealType.DINNER, MealType.SNACKS,
                MealType.FAVORITES, MealType.MOSTUSED};
        Fragment[] listScreens = {new BreakfastFoods(), new LunchFoodListFragment(), new DinnerFoodListFragment(),
                new SnackFoods(), new FavoritesFragment(), new MostUsedFragment()};
        int id = item.getItemId();
        if (id >= 3 && id <= 8) {
            Bundle args = new Bundle();
            args.putSerializable("mealType", lists[id - 3]);
            listScreens[id - 3].setArguments(args);
            selectMealType(lists[id - 3]);
            showFragment(listScreens[id - 3]);
            return true;
        }
        switch (id) {
            case 0:
                new DatePickerFragment().show(getFragmentManager(), "Date_Tag");
                return true;
            case 1:
                showFragment(new FoodSearchFragment());
                return true;
            case 2:
                showFragment(new AddRawCaloriesFragment());
                return true;
            case 9:
                openMixIngredients();
                return true;
            case 10:
                showFragment(new CalorieChartFragment());
                return true;
            case 11:
                showFragment(new WithdrawFragment());
                return true;
            case 12:
                showFragment(new PedometerPromoFragment());
                return true;
            case 13:
                showFragment(new EasyfitCoachFragment());
                return true;
            case 14:
                showFragment(new SettingsFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows a screen over the diary; back returns to what was shown before. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(null).commit();
    }

    /** Like showFragment, for screens that a mix or an edit may be opened from: saving it closes them too. */
    public void openFragment(Fragment fragment) {
        closeOpenerOnSave = true;
        showFragment(fragment);
    }

    /** Swaps the screen shown for a fresh one, so back leads where the swapped one led. */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStack();
        showFragment(fragment);
    }

    public void closeMenu() {
        fabMenu.close(true);
    }

    @Override
    public void onBackPressed() {
        if (fabMenu.isOpened()) {
            fabMenu.close(true);
        } else if (setupPager.getVisibility() == View.VISIBLE
                && getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("setupDone", false)) {
            setupPager.setAdapter(null);
            setupPager.setVisibility(View.GONE);
            showMainPages(true);
        } else {
            super.onBackPressed();
        }
    }

    public void selectPage(int page) {
        selectedPage = page;
    }

    public void openSelectedPage() {
        listPager.setCurrentItem(selectedPage);
    }

    public void setArcProgressFragment(ArcProgressFragment fragment) {
        arcProgressFragment = fragment;
    }

    /** Rebuilds the day's food and exercise pages once the tasks queued before have run. */
    private void refreshLists() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                return null;
            }

            @Override
            protected void onPostExecute(Void nothing) {
                if (listPager.getAdapter() != null) listPager.getAdapter().notifyDataSetChanged();
            }
        }.execute();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Dates

    /** While the copy date picker is up, its date is where the chosen foods are copied to. */
    public void setSelectedDate(int year, int month, int day) {
        if (getFragmentManager().findFragmentByTag("CopyDate_Tag") != null) {
            copyFoodsToDate(year, month, day);
            return;
        }
        arcProgressFragment.setDate(year, month, day, this);
        new ExerciseArcProgressFragment().setDate(year, month, day, this);
    }

    public void refreshForDate(int year, int month, int day) {
        arcProgressFragment.loadFoodList(this);
        arcProgressFragment.loadTotals(this);
        ExerciseArcProgressFragment exercise = new ExerciseArcProgressFragment();
        exercise.loadWeekData(this);
        exercise.loadSavedData(this);
        refreshLists();
        if (statsMainVisible) replaceFragment(new StatsMainFragment());
    }

    public String getMonthName(int month) {
        return ArcProgressFragment.monthName(month, this);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Food diary

    public void showFoodDetail(String name, boolean reopenRecentFood) {
        Bundle args = new Bundle();
        args.putString("button_txt", name);
        args.putBoolean("ReopenRecentFoodFragment", reopenRecentFood);
        AddFoodFragment fragment = new AddFoodFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /** Logs one portion for the selected day: list, file, calories, macros, totals and the year. */
    public void addFoodEntry(int kcal, String name, float grams) {
        ArcProgressFragment.foodList.add(name + "," + kcal + "," + grams);
        // The whole day's list is written, as removeFoodEntry does: an edit (remove, then add)
        // queues two writes of the same list, where an appended entry would be written twice.
        arcProgressFragment.saveFoodList(this);
        if (FoodDataLoader.proteinPer100g.containsKey(name)) arcProgressFragment.addMacro(name, grams);
        arcProgressFragment.addCalories(kcal, this);
        arcProgressFragment.saveTotals(this);
        arcProgressFragment.saveYearlyCalories(this);
        refreshLists();
    }

    /** The exact inverse of addFoodEntry for one logged entry "name,kcal,grams". */
    public void removeFoodEntry(int kcal, String entry, float grams) {
        ArcProgressFragment.foodList.remove(entry);
        String name = entry.split(",")[0];
        if (FoodDataLoader.proteinPer100g.containsKey(name)) arcProgressFragment.removeMacro(name, grams);
        arcProgressFragment.addCalories(-kcal, this);
        arcProgressFragment.saveFoodList(this);
        arcProgressFragment.saveTotals(this);
        arcProgressFragment.saveYearlyCalories(this);
        refreshLists();
    }

    public void addToRecentFoods(String name) {
        new FoodSearchFragment().addRecentFood(this, name);
    }

    /** Counts the food as used; from the search, the recent foods are shown again. */
    public void onFoodAdded(String name, boolean reopenRecentFood) {
        new MostUsedFragment().incrementMostUsed(this, name);
        if (reopenRecentFood) new FoodSearchFragment().loadRecentFoods(this, true);
    }

    public void withdrawCalories(int kcal) {
        arcProgressFragment.addCalories(-kcal, this);
        arcProgressFragment.saveTotals(this);
        arcProgressFragment.saveYearlyCalories(this);
        new ExerciseArcProgressFragment().savePrefs(this);
    }

    public void copyFoodEntry(String entry) {
        foodsAvailableToCopy = ArcProgressFragment.foodList;
        Bundle args = new Bundle();
        args.putString("modifiedfoodItem", entry);
        CopyFoodsFragment fragment = new CopyFoodsFragment();
        fragment.setArguments(args);
        // The caller goes back right after this call, which closes the screen it came from.
        getSupportFragmentManager().popBackStack();
        showFragment(fragment);
        getSupportFragmentManager().beginTransaction().addToBackStack(null).commit();
    }

    public void chooseCopyDate() {
        new SingleDatePickerFragment().show(getFragmentManager(), "CopyDate_Tag");
    }

    /** Adds every entry chosen for copying to that day's list, totals and yearly calories. */
    public void copyFoodsToDate(int year, int month, int day) {
        String key = year + "_" + month + "_" + day;
        if (key.equals(ArcProgressFragment.currentDate)) {
            for (String entry : new ArrayList<>(foodsSelectedToCopy)) {
                String[] parts = entry.split(",");
                addFoodEntry(Integer.valueOf(parts[1]), parts[0], Float.valueOf(parts[2]));
            }
            return;
        }
        SharedPreferences prefs = getSharedPreferences(key + "ArcProgress1", MODE_PRIVATE);
        double total = Double.longBitsToDouble(prefs.getLong("totalcalories", Double.doubleToLongBits(0.0)));
        float protein = prefs.getFloat("proteinGrams", 0), carbs = prefs.getFloat("carbGrams", 0),
                fat = prefs.getFloat("fatGrams", 0);
        FileStorage storage = new FileStorage(this);
        for (String entry : foodsSelectedToCopy) {
            String[] parts = entry.split(",");
            float grams = Float.valueOf(parts[2]);
            storage.appendLine(key + "_FoodList", entry + ";");
            total += Integer.valueOf(parts[1]);
            if (FoodDataLoader.proteinPer100g.containsKey(parts[0])) {
                protein += FoodDataLoader.proteinPer100g.get(parts[0]) * grams / 100;
                carbs += FoodDataLoader.carbsPer100g.get(parts[0]) * grams / 100;
                fat += FoodDataLoader.fatPer100g.get(parts[0]) * grams / 100;
            }
        }
        prefs.edit().putLong("totalcalories", Double.doubleToRawLongBits(total)).putString("currentDate", key)
                .putFloat("proteinGrams", protein).putFloat("carbGrams", carbs).putFloat("fatGrams", fat).apply();
        storage.appendLine("Yearly_Calories_DayPerDay", key + ":" + total + ";");
        if (ArcProgressFragment.yearlyCalories != null) ArcProgressFragment.yearlyCalories.put(key, String.valueOf(total));
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Custom foods, meal lists and hidden foods

    public void addCustomFood(String name, double kcal, double grams, double protein, double carbs, double fat,
                              String category, String icon) {
        new FavouriteFoodFragment().saveFavourite(name, kcal, grams, protein, carbs, fat, category, icon, this);
        reloadCustomFoods();
    }

    public void removeCustomFood(String record) {
        // The list may not be loaded yet (a food made from a template): only a removal rewrites the file.
        if (FavouriteFoodFragment.favourites.remove(record)) new FavouriteFoodFragment().saveFavourites(this);
        FoodDataLoader.favouriteRecords.remove(record.split(",")[0]);
        reloadCustomFoods();
    }

    /** Reads the custom foods again once the writes queued before have run. */
    private void reloadCustomFoods() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                FoodDataLoader.loadFavourites(MainActivity.this);
                return null;
            }
        }.execute();
    }

    public void copyIngredients(String name, String ingredients) {
        FoodDataLoader.ingredientList.put(name, ingredients);
        new FileStorage(this).writeStringMap("LIST_OF_INGREDIENTS", FoodDataLoader.ingredientList);
    }

    /** Renames the food of an edited custom food record in the recent foods, the meal lists and the logged days. */
    public void renameFoodEntries(String oldRecord, String newName) {
        String oldName = oldRecord.split(",")[0];
        if (FoodDataLoader.displayNames.containsValue(oldName)) return; // a template's built-in food stays
        new FoodSearchFragment().replaceRecentFood(this, oldName, newName);
        for (List<String> list : mealLists()) {
            if (list != null && list.contains(oldName)) list.set(list.indexOf(oldName), newName);
        }
        saveMealLists();
        FileStorage storage = new FileStorage(this);
        for (String file : getFilesDir().list()) {
            if (!file.endsWith("_FoodList.txt")) continue;
            String key = file.substring(0, file.length() - 4);
            List<String> entries = storage.readList(key);
            if (renameLoggedEntries(entries, oldName, newName)) storage.writeList(key, entries);
        }
        if (renameLoggedEntries(ArcProgressFragment.foodList, oldName, newName)) refreshLists();
    }

    /** Renames the logged entries "name,kcal,grams" of one food; true when one was renamed. */
    private static boolean renameLoggedEntries(List<String> entries, String oldName, String newName) {
        boolean renamed = false;
        for (int i = 0; entries != null && i < entries.size(); i++) {
            if (!entries.get(i).startsWith(oldName + ",")) continue;
            entries.set(i, newName + entries.get(i).substring(oldName.length()));
            renamed = true;
        }
        return renamed;
    }

    public void refreshFoodList(MealType type) {
        if (type == MealType.CUSTOMFOOD) reloadCustomFoods();
    }

    /** Opens a custom food prefilled from a built-in food's record. */
    public void createFoodFromTemplate(String record) {
        closeOpenerOnSave = false;
        Bundle args = new Bundle();
        args.putString("modifiedfoodItem", record);
        EditCustomFoodFragment fragment = new EditCustomFoodFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    public void selectMealType(MealType type) {
        MealFoodAdapter.mealType = type;
    }

    /** The list page shown again shows its own list, whatever meal the screens above it chose. */
    private void showOwnList() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Bundle args = shown != null ? shown.getArguments() : null;
        if (args != null && args.containsKey("mealType") && args.getSerializable("mealType") != MealFoodAdapter.mealType) {
            selectMealType((MealType) args.getSerializable("mealType"));
            reloadShownScreen();
        }
    }

    public void addFoodToMealType(MealType type, String name) {
        switch (type) {
            case BREAKFAST:
                new BreakfastFoods().addFood(name, this);
                break;
            case LUNCH:
                new LunchFoodListFragment().addFood(name, this);
                break;
            case DINNER:
                new DinnerFoodListFragment().addFoodItem(name, this);
                break;
            case SNACKS:
                new SnackFoods().addSnack(name, this);
                break;
            case FAVORITES:
                new FavoritesFragment().addFavorite(name, this);
                break;
            default:
                return;
        }
        int index = type == MealType.BREAKFAST ? 0 : type == MealType.LUNCH ? 1 : type == MealType.DINNER ? 2
                : type == MealType.SNACKS ? 3 : 4;
        List<String> list = mealLists().get(index);
        if (list != null) list.add(name);
    }

    public void deleteFoodFromMeal(MealType type, String name) {
        for (int i = 0; i < 5; i++) {
            if (type == new MealType[]{MealType.BREAKFAST, MealType.LUNCH, MealType.DINNER, MealType.SNACKS,
                    MealType.FAVORITES}[i] && mealLists().get(i) != null) {
                mealLists().get(i).remove(name);
            }
        }
        saveMealLists();
        reloadShownScreen();
    }

    /** Builds the screen shown again, so a list page or grid shows its list as it is now. */
    private void reloadShownScreen() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (shown != null) getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commit();
    }

    private List<List<String>> mealLists() {
        List<List<String>> lists = new ArrayList<>();
        lists.add(BreakfastFoods.foodList);
        lists.add(LunchFoodListFragment.foodList);
        lists.add(DinnerFoodListFragment.foodNames);
        lists.add(SnackFoods.snacks);
        lists.add(FavoritesFragment.favoriteFoods);
        return lists;
    }

    private void saveMealLists() {
        new BreakfastFoods().saveFoods(this);
        new LunchFoodListFragment().saveFoodList(this);
        new DinnerFoodListFragment().saveFoodList(this);
        new SnackFoods().saveSnacks(this);
        new FavoritesFragment().saveFavorites(this);
    }

    public void hideFood(String name) {
        if (!FoodDataLoader.hiddenFoods.contains(name)) FoodDataLoader.hiddenFoods.add(name);
        new FileStorage(this).writeList("HIDDEN_FOOD", FoodDataLoader.hiddenFoods);
        reloadShownScreen();
    }

    public void updateHiddenFoods(List<String> stillHidden) {
        FoodDataLoader.hiddenFoods = new ArrayList<>(stillHidden);
        new FileStorage(this).writeList("HIDDEN_FOOD", FoodDataLoader.hiddenFoods);
    }

    public void openMixIngredients() {
        closeOpenerOnSave = false;
        foodsInMixing = new ArrayList<>();
        showFragment(new MixFoodFragment());
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Exercise

    /** Logs "name,kcal,hours:minutes,day" for the week: wave totals first, so the year gets the new hours. */
    public void addExercise(int kcal, String name, int hours, int minutes, String day) {
        ExerciseArcProgressFragment exercise = new ExerciseArcProgressFragment();
        ExerciseArcProgressFragment.weekEntries.add(name + "," + kcal + "," + hours + ":" + minutes + "," + day);
        exercise.updateProgress(kcal, hours, minutes, this);
        exercise.saveExercise(kcal, name, hours, minutes, day, this);
        exercise.savePrefs(this);
        saveWeekHours(exercise);
        refreshLists();
    }

    public void deleteExercise(int kcal, String record, int hours, int minutes) {
        ExerciseArcProgressFragment exercise = new ExerciseArcProgressFragment();
        ExerciseArcProgressFragment.weekEntries.remove(record);
        exercise.updateProgress(-kcal, -hours, -minutes, this);
        exercise.savePrefs(this);
        saveWeekHours(exercise);
        refreshLists();
    }

    /**
     * Runs after the totals queued before it: the week's hours go into the yearly map, which is
     * stored with the week's list (after an edit, the re-added entry's hours are the last ones).
     * A week stands there once: its key has the month and year of the day that puts the week into
     * its year (the last day, where week 1 is the week of 1 January); the key with the selected
     * day's month, which saveExercise appends, goes.
     */
    private void saveWeekHours(final ExerciseArcProgressFragment exercise) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                String[] date = ExerciseArcProgressFragment.dateKey.split("_");
                Calendar day = Calendar.getInstance();
                day.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
                day.add(Calendar.DATE, 7 - day.getMinimalDaysInFirstWeek() - (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7);
                Map<String, String> year = new FileStorage(MainActivity.this).readStringMap("Yearly_Exercise_WeekPeerWeek_v2");
                if (year == null) year = new HashMap<>();
                year.remove(WeekNumbers.weekOfDate(ExerciseArcProgressFragment.dateKey) + "_" + date[1] + "_" + date[0]);
                year.put(WeekNumbers.weekOfDate(ExerciseArcProgressFragment.dateKey) + "_" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.YEAR),
                        String.valueOf(ExerciseArcProgressFragment.totalHours));
                ExerciseArcProgressFragment.peerWeekData = year;
                exercise.saveWeekData(MainActivity.this);
                return null;
            }
        }.execute();
    }

    public void openLiveTracker(String exercise, int level, String day) {
        LiveTrackerFragment.exerciseName = exercise;
        LiveTrackerFragment.trackingMode = level;
        LiveTrackerFragment.dayOfWeek = day;
        showFragment(new LiveTrackerFragment());
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Weight, waist, macros

    public void saveWeightEntry(String date, String kg, boolean refreshChart) {
        // The first-run setup comes before the diary has chosen a day: its weight is today's.
        Calendar now = Calendar.getInstance();
        if (date.isEmpty()) date = now.get(Calendar.YEAR) + "_" + (now.get(Calendar.MONTH) + 1) + "_" + now.get(Calendar.DAY_OF_MONTH);
        new WeightProgressFragment().saveWeight(date, kg, this);
        userWeight = StatsMainFragment.lastWeight = Float.valueOf(kg);
        getSharedPreferences("StatsMain_StaticFileName", MODE_PRIVATE).edit().putFloat("lastDailyWeightValue", userWeight).apply();
        if (refreshChart) replaceFragment(new WeightProgressFragment());
    }

    public void saveWaist(String date, String cm) {
        new WaistChartFragment().saveWaistEntry(date, cm, this);
        replaceFragment(new WaistChartFragment());
    }

    public void saveMacroGoals(String protein, String carbs, String fat) {
        new MacrosChartFragment().setGoals(protein, carbs, fat, this);
        replaceFragment(new MacrosChartFragment());
    }

    public void updateWeightStats() {
        new StatsMainFragment().saveStats(this);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Themes

    /** Stores the theme choices; a new theme needs the activity made again, a colour only the waves and the menu button. */
    public void applySettings() {
        saveSettings();
        if (!appTheme.equals(appliedTheme)) {
            recreate();
            return;
        }
        int color = colorByName(themeColorName);
        fabMenu.setMenuButtonColorNormal(colorByName(altColor));
        for (MyWave wave : new MyWave[]{ArcProgressFragment.waveView, ExerciseArcProgressFragment.waveView}) {
            if (wave != null) {
                wave.setWaveColor(color);
                wave.setAnimDuration(waveSpeedMillis);
            }
        }
    }

    private int colorByName(String name) {
        return ContextCompat.getColor(this, getResources().getIdentifier(name, "color", getPackageName()));
    }

    /** The picture of the theme (a drawable named after it), or -666 when the theme has none. */
    public int getBackgroundDrawableId() {
        int id = getResources().getIdentifier(appTheme.toLowerCase(), "drawable", getPackageName());
        return id != 0 ? id : -666;
    }

    /** The main colour of a chosen theme, or -666 while the default theme is used. */
    public int getBackgroundColorId() {
        TypedValue value = new TypedValue();
        return !appTheme.equals("AppTheme") && getTheme().resolveAttribute(R.attr.colorPrimary, value, true)
                ? value.resourceId : -666;
    }

    public int getThemeColor(int attr) {
        TypedValue value = new TypedValue();
        if (!getTheme().resolveAttribute(attr, value, true)) return -77;
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(this, value.resourceId) : -77;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Permissions and other apps

    /** True when external storage may be written; otherwise asks for it the way Android does. */
    public boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        return false;
    }

    public boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Overlays: while a dialog or an entry screen is up, the waves rest and the menu hides.

    public void onDialogResumed() {
        ArcProgressFragment.pauseWave();
        ExerciseArcProgressFragment.stopWave();
        fabMenu.hideMenu(true);
    }

    public void onDialogPaused() {
        ArcProgressFragment.resumeWave();
        ExerciseArcProgressFragment.startWave();
        if (mainPages.getVisibility() == View.VISIBLE) fabMenu.showMenu(true);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Tutorial: the calorie wave, then the questions and answers in Settings.

    public void startTutorial() {
        tutorialStep = 0;
        getSupportFragmentManager().executePendingTransactions();
        arcProgressFragment.showTutorial(this);
    }

    public void continueTutorial() {
        tutorialStep++;
        if (tutorialStep == 1) {
            tutorialSettings = new SettingsFragment();
            showFragment(tutorialSettings);
            getSupportFragmentManager().executePendingTransactions();
            tutorialSettings.showTutorial(this);
        } else {
            tutorialActive = false;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Reminders

    /** Weekly reminder for one weekday (request codes 660 Monday to 666 Sunday) at hour:minute. */
    public void setDayNotification(boolean disabled, int hour, int minute, int requestCode) {
        Calendar when = Calendar.getInstance();
        when.set(Calendar.DAY_OF_WEEK, (requestCode - 660 + 1) % 7 + 1);
        setReminder(disabled, when, hour, minute, requestCode, AlarmManager.INTERVAL_DAY * 7,
                getString(R.string.app_name));
    }

    public void setMealReminders(boolean noBreakfast, boolean noLunch, boolean noDinner) {
        setReminder(noBreakfast, Calendar.getInstance(), RemindersFragment.breakfastHour, 0, 670,
                AlarmManager.INTERVAL_DAY, getString(R.string.breakfast));
        setReminder(noLunch, Calendar.getInstance(), RemindersFragment.lunchHour, 0, 671,
                AlarmManager.INTERVAL_DAY, getString(R.string.lunch));
        setReminder(noDinner, Calendar.getInstance(), RemindersFragment.dinnerHour, 0, 672,
                AlarmManager.INTERVAL_DAY, getString(R.string.dinner));
    }

    private void setReminder(boolean disabled, Calendar when, int hour, int minute, int requestCode, long interval,
                             String title) {
        Intent intent = new Intent(this, DiaryReminder.class).putExtra(DiaryReminder.TITLE, title);
        PendingIntent pending = PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarms.cancel(pending);
        if (disabled) return;
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        when.set(Calendar.SECOND, 0);
        if (when.getTimeInMillis() < System.currentTimeMillis()) when.setTimeInMillis(when.getTimeInMillis() + interval);
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), interval, pending);
    }

    /** Re-arms the water reminder every reminderInterval minutes (0 = off) and keeps the sleep window. */
    public void resetReminderAlarm() {
        reminderResetPending = false;
        saveSettings();
        PendingIntent pending = PendingIntent.getBroadcast(this, 0, new Intent(this, WaterReminder.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarms.cancel(pending);
        if (reminderInterval > 0) {
            long interval = reminderInterval * 60000L;
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pending);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Static helpers

    /** Density-independent pixels to pixels, for dialog window sizes. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Screen width in dp; the grids use one column per 100. */
    public static int getScreenWidthDp() {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    /*
     * Portion helpers: each returns the kcal of one portion of a fixed weight, from the food's kcal
     * per 100 g. They run while the food enums initialise, so they touch nothing but their argument.
     */
    private static int portion(int kcalPer100g, int grams) {
        return kcalPer100g * grams / 100;
    }

    // half cup, medium and large cup servings (dairy, cereals, coconut milk)
    public static int caloriesPerHalfCup(int kcal) { return portion(kcal, 125); }
    public static int smallCupAmount(int kcal) { return caloriesPerHalfCup(kcal); }
    public static int caloriesPerMediumServing(int kcal) { return portion(kcal, 250); }
    public static int mediumCupAmount(int kcal) { return caloriesPerMediumServing(kcal); }
    public static int caloriesPerBigServing(int kcal) { return portion(kcal, 375); }
    public static int largeCupAmount(int kcal) { return caloriesPerBigServing(kcal); }
    // bowls, seeds, bagels and trail mix
    public static int caloriesBasicServing(int kcal) { return portion(kcal, 50); }
    public static int caloriesLargeMuesliServing(int kcal) { return portion(kcal, 200); }
    public static int caloriesSmallSeedServing(int kcal) { return portion(kcal, 10); }
    public static int caloriesMediumSeedServing(int kcal) { return portion(kcal, 25); }
    public static int caloriesMediumBagelServing(int kcal) { return portion(kcal, 80); }
    public static int caloriesLargeBagelServing(int kcal) { return portion(kcal, 110); }
    public static int caloriesMediumTrailMixServing(int kcal) { return portion(kcal, 75); }
    public static int caloriesLargeTrailMixServing(int kcal) { return portion(kcal, 100); }
    // cheese slices
    public static int smallSliceAmount(int kcal) { return portion(kcal, 20); }
    public static int mediumSliceAmount(int kcal) { return portion(kcal, 30); }
    public static int largeSliceAmount(int kcal) { return portion(kcal, 45); }
    // salads, pasta and meat: half cup, medium and large servings
    public static int getHalfCupPortion(int kcal) { return portion(kcal, 100); }
    public static int halfCupPortion(int kcal) { return getHalfCupPortion(kcal); }
    public static int getMediumPortion(int kcal) { return portion(kcal, 200); }
    public static int mediumServingPortion(int kcal) { return getMediumPortion(kcal); }
    public static int getLargePortion(int kcal) { return portion(kcal, 300); }
    public static int largeServingPortion(int kcal) { return getLargePortion(kcal); }
    public static int getSmallPortion(int kcal) { return portion(kcal, 100); }
    public static int smallServingPortion(int kcal) { return portion(kcal, 150); }
    // vegetables: spices and slices
    public static int teaspoonPortion(int kcal) { return portion(kcal, 5); }
    public static int smallSpicePortion(int kcal) { return portion(kcal, 10); }
    public static int smallSlicePortion(int kcal) { return portion(kcal, 30); }
    public static int mediumSlicePortion(int kcal) { return portion(kcal, 60); }
    public static int largeSlicePortion(int kcal) { return portion(kcal, 90); }
    // soups, seafood, sweets and dishes: half cup, cups and servings
    public static int halfCupCalories(int kcal) { return portion(kcal, 120); }
    public static int cupMediumServingCalories(int kcal) { return portion(kcal, 250); }
    public static int cupLargeServingCalories(int kcal) { return portion(kcal, 400); }
    public static int smallServingCalories(int kcal) { return portion(kcal, 150); }
    public static int mediumServingCalories(int kcal) { return portion(kcal, 250); }
    public static int largeServingCalories(int kcal) { return portion(kcal, 350); }
    public static int smallPortionCalories(int kcal) { return portion(kcal, 200); }
    public static int mediumPortionCalories(int kcal) { return portion(kcal, 300); }
    public static int largePortionCalories(int kcal) { return portion(kcal, 400); }
    // sauces and oils
    public static int caloriesPerTeaspoon(int kcal) { return portion(kcal, 5); }
    public static int caloriesPerSpoon(int kcal) { return portion(kcal, 10); }
    public static int caloriesPerTablespoon(int kcal) { return portion(kcal, 15); }
    public static int caloriesPerPiece(int kcal) { return portion(kcal, 1); }
    public static int caloriesPerSmallServing(int kcal) { return portion(kcal, 30); }
    public static int caloriesPerSmallPortion(int kcal) { return portion(kcal, 150); }
    public static int caloriesPerLargeServing(int kcal) { return portion(kcal, 200); }
    public static int caloriesPerLargePortion(int kcal) { return portion(kcal, 250); }
    // fast food and fruit portions
    public static int caloriesTinyPortion(int kcal) { return portion(kcal, 50); }
    public static int caloriesMiniPortion(int kcal) { return portion(kcal, 75); }
    public static int caloriesLightPortion(int kcal) { return portion(kcal, 80); }
    public static int caloriesHalfCup(int kcal) { return portion(kcal, 100); }
    public static int caloriesModestPortion(int kcal) { return portion(kcal, 100); }
    public static int caloriesSmallPortion(int kcal) { return portion(kcal, 100); }
    public static int caloriesMediumPortion(int kcal) { return portion(kcal, 150); }
    public static int caloriesLargePortion(int kcal) { return portion(kcal, 200); }
    public static int caloriesExtraLargePortion(int kcal) { return portion(kcal, 300); }
    // sugar, honey, syrups, macarons, puddings and red berry pudding
    public static int teaspoonCalories(int kcal) { return portion(kcal, 5); }
    public static int sugarTablespoonCalories(int kcal) { return portion(kcal, 12); }
    public static int honeyTablespoonCalories(int kcal) { return portion(kcal, 21); }
    public static int sweetenerServingCalories(int kcal) { return portion(kcal, 30); }
    public static int syrupTablespoonCalories(int kcal) { return portion(kcal, 20); }
    public static int syrupServingCalories(int kcal) { return portion(kcal, 40); }
    public static int syrupLargeServingCalories(int kcal) { return portion(kcal, 60); }
    public static int macaronSmallCalories(int kcal) { return portion(kcal, 12); }
    public static int macaronMediumCalories(int kcal) { return portion(kcal, 20); }
    public static int puddingSmallServingCalories(int kcal) { return portion(kcal, 125); }
    public static int rotgrodMediumServingCalories(int kcal) { return portion(kcal, 150); }
    public static int rotgrodLargeServingCalories(int kcal) { return portion(kcal, 250); }
    // drinks, per 100 ml: half cup, cup, small, medium and large serving, one-litre bottle
    public static int drinkHalfCupCalories(int kcal) { return portion(kcal, 125); }
    public static int drinkCupCalories(int kcal) { return portion(kcal, 250); }
    public static int drinkSmallServingCalories(int kcal) { return portion(kcal, 200); }
    public static int drinkMediumServingCalories(int kcal) { return portion(kcal, 300); }
    public static int drinkLargeServingCalories(int kcal) { return portion(kcal, 500); }
    public static int drinkLitreCalories(int kcal) { return portion(kcal, 1000); }
}
