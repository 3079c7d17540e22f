/*
 * Builds static, app-wide lookup tables of food data on an AsyncTask worker thread. For each food
 * enum it stores image ids, portion labels, calorie values, portion values and per-100 g macros,
 * all keyed by each entry's display name. After that it layers on user data read through
 * FileStorage: favourites, hidden foods and ingredients. Every table is a static field shared by
 * all instances and by other classes, filled by put calls and never cleared here, so a second run
 * overwrites entries by key rather than starting fresh. Each enum loop has its own try, so an
 * exception stops only the rest of that enum. The static load methods can also be called on their
 * own to refresh user data.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class FoodDataLoader extends AsyncTask<Void, Void, Void> {

    /**
     * Drawable resource id per display name, resolved from each entry's image-name getter;
     * Resources.getIdentifier returns 0 when no drawable has that name, and that 0 is stored.
     */
    protected static Map<String, Integer> imageResources = new HashMap<>();

    /**
     * Portion label text for the small slot, keyed by display name; mediumLabels and largeLabels
     * hold the other two slots, though Condiment fills them in a shifted order.
     */
    protected static Map<String, String> smallLabels = new HashMap<>();
    protected static Map<String, String> mediumLabels = new HashMap<>();
    protected static Map<String, String> largeLabels = new HashMap<>();

    /**
     * volatile covers reassignment of these three fields, while their entries are added with plain
     * HashMap.put. Besides the enum loops, loadFavourites also writes to them under favourite
     * names.
     */
    protected static volatile Map<String, Float> proteinPer100g = new HashMap<>();
    protected static volatile Map<String, Float> fatPer100g = new HashMap<>();
    protected static volatile Map<String, Float> carbsPer100g = new HashMap<>();

    /**
     * FoodCategory keyed by its label with newlines replaced by spaces, so a label "Fast\nFood" is
     * found under "Fast Food".
     */
    static Map<String, FoodCategory> enumByName = new HashMap<>();
    /**
     * Maps each enum constant's toString() to the display name that keys every other table here.
     */
    static Map<String, String> displayNames = new HashMap<>();
    /**
     * Raw favourite records exactly as readList returns them from Favourites_Foodlist;
     * loadFavourites replaces the whole list.
     */
    static List<String> favouriteFoods = new ArrayList<>();
    /**
     * Favourite name, taken as field 0 of a record, to the full comma-separated record. Entries
     * are only added or overwritten here.
     */
    static Map<String, String> favouriteRecords = new HashMap<>();
    /**
     * Replaced by loadHiddenFoods with the contents of HIDDEN_FOOD; an absent file leaves it empty
     * rather than null.
     */
    static List<String> hiddenFoods = new ArrayList<>();
    /**
     * Read from LIST_OF_INGREDIENTS by loadIngredients, which replaces a null result with an empty
     * map.
     */
    static Map<String, String> ingredientList = new HashMap<>();

    /**
     * Per-display-name calorie value, taken from each enum's calorie getter.
     */
    static Map<String, Integer> calorieValues = new HashMap<>();
    /**
     * Portion values for the small slot, from getters such as getSmallPortion, getSmallAmount,
     * getSmallServing or getSmallCalories depending on the enum.
     */
    static Map<String, Integer> smallPortionCalories = new HashMap<>();
    static Map<String, Integer> mediumPortionCalories = new HashMap<>();
    static Map<String, Integer> largePortionCalories = new HashMap<>();
    /**
     * Filled from each enum's percent getters, such as getSmallPortionPercent or getSmallPercent.
     */
    static Map<String, Integer> smallPortionGrams = new HashMap<>();
    static Map<String, Integer> mediumPortionGrams = new HashMap<>();
    static Map<String, Integer> largePortionGrams = new HashMap<>();

    /**
     * Supplies getResources() and getPackageName() for the drawable lookups and is passed to the
     * static load methods.
     */
    private MainActivity activity;

    /**
     * The context must be a MainActivity; any other Context makes this cast throw
     * ClassCastException.
     */
    protected FoodDataLoader(Context context) {
        activity = (MainActivity) context;
    }

    /**
     * Runs on the AsyncTask worker thread and returns null; other code reads the static maps
     * rather than a task result.
     */
    @Override
    protected Void doInBackground(Void... arg0) {
        return loadAllFoodData(arg0);
    }

        /**
         * The varargs argument is ignored. enumByName is built first, then each food enum in turn,
         * then user data last. Every enum writes to the same display-name keys, so a later loop
         * replaces an earlier entry with the same display name. For example, a FoodItem and a
         * SnackFood both named "Chips" end up with the SnackFood's values.
         */
        protected Void loadAllFoodData(Void... co) {
            try {
                // Kept in its own try so a failure here does not stop the food tables below from
                // loading.
                for (FoodCategory it:FoodCategory.values()) {
                    enumByName.put(it.getLabel().replace("\n", " "), it);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Slot layout for this source: small, medium and largePortionCalories take the
                // small, medium and large portion, small, medium and largePortionGrams their
                // grams, and proteinPer100g, fatPer100g and carbsPer100g take protein, fat and
                // carbs. The other sources fill the same slots with the same quantities.
                for (FoodItem it:FoodItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    // Looks the key up as a resource name of type drawable in this app's package;
                    // the ids of unmatched names are stored as 0.
                    imageResources.put(food, activity.getResources().getIdentifier(it.getKey(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProtein());
                    fatPer100g.put(food, it.getFat());
                    carbsPer100g.put(food, it.getCarbs());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Per-100 g slots take protein, fat and carb grams.
                for (MeatItem it:MeatItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    // MeatItem supplies its drawable name through getCode rather than getKey.
                    imageResources.put(food, activity.getResources().getIdentifier(it.getCode(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // calorieValues takes getBaseAmount, the drink's calories per 100.
                for (DrinkType it:DrinkType.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    // DrinkType uses getKey for its drawable, like FoodItem.
                    imageResources.put(food, activity.getResources().getIdentifier(it.getKey(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getBaseAmount());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Per-100 g slots take protein, fat and carb grams.
                for (DairyItem it:DairyItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getKey(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    // DairyItem's portion slots come from getSmallAmount, getMediumAmount and
                    // getLargeAmount, and its percent slots from getSmallPercent and related
                    // getters.
                    smallPortionCalories.put(food, it.getSmallAmount());
                    mediumPortionCalories.put(food, it.getMediumAmount());
                    largePortionCalories.put(food, it.getLargeAmount());
                    smallPortionGrams.put(food, it.getSmallPercent());
                    mediumPortionGrams.put(food, it.getMediumPercent());
                    largePortionGrams.put(food, it.getLargePercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Value slots hold the portions' calories and their weights in grams;
                // per-100 g slots hold protein, fat and carb grams.
                for (FastFoodItem it:FastFoodItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    // FastFoodItem names its drawable through getImageName.
                    imageResources.put(food, activity.getResources().getIdentifier(it.getImageName(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // SeafoodItem has no extra comment line but fills the same slots in the same order
                // as FoodItem.
                for (SeafoodItem it:SeafoodItem.values()) {
                    // SeafoodItem uses getName both as the displayNames value and as the key for
                    // every other table, and getSlug for its drawable.
                    displayNames.put(it.toString(), it.getName());
                    String food = it.getName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getSlug(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    // Serving getters fill the portion slots here, in small, medium, large order.
                    smallPortionCalories.put(food, it.getSmallServing());
                    mediumPortionCalories.put(food, it.getMediumServing());
                    largePortionCalories.put(food, it.getLargeServing());
                    smallPortionGrams.put(food, it.getSmallPercent());
                    mediumPortionGrams.put(food, it.getMediumPercent());
                    largePortionGrams.put(food, it.getLargePercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Per-100 g slots take protein, fat and carbohydrate.
                for (FruitNutrition it:FruitNutrition.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getImageName(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    // FruitNutrition fills the portion slots from getSmallCalories,
                    // getMediumCalories and getLargeCalories.
                    smallPortionCalories.put(food, it.getSmallCalories());
                    mediumPortionCalories.put(food, it.getMediumCalories());
                    largePortionCalories.put(food, it.getLargeCalories());
                    smallPortionGrams.put(food, it.getSmallPercent());
                    mediumPortionGrams.put(food, it.getMediumPercent());
                    largePortionGrams.put(food, it.getLargePercent());
                    proteinPer100g.put(food, it.getProtein());
                    fatPer100g.put(food, it.getFat());
                    // Carbs come from getCarbohydrate, not a getCarbGrams getter.
                    carbsPer100g.put(food, it.getCarbohydrate());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Per-100 g slots take protein, fat and carb grams.
                for (PastaRiceItem it:PastaRiceItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getImageName(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    // PastaRiceItem uses the Amount getters for portion slots, as DairyItem does.
                    smallPortionCalories.put(food, it.getSmallAmount());
                    mediumPortionCalories.put(food, it.getMediumAmount());
                    largePortionCalories.put(food, it.getLargeAmount());
                    smallPortionGrams.put(food, it.getSmallPercent());
                    mediumPortionGrams.put(food, it.getMediumPercent());
                    largePortionGrams.put(food, it.getLargePercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The three label maps take portion texts here, and per-100 g slots get protein,
                // fat and carb grams.
                for (SnackFood it:SnackFood.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    // SnackFood names its drawable through getCode, as MeatItem does.
                    imageResources.put(food, activity.getResources().getIdentifier(it.getCode(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Value slots take the small, medium and large portion calories in that order, as
                // in FastFoodItem and SnackFood.
                for (Dish it:Dish.values()) {
                    // Dish is keyed by getName and uses getSlug for its drawable, as SeafoodItem
                    // does.
                    displayNames.put(it.toString(), it.getName());
                    String food = it.getName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getSlug(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Value slots take the portions' calories, and per-100 g slots use the gram
                // values derived from percentages.
                for (VegetableItem it:VegetableItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    // VegetableItem names its drawable through getImageKey.
                    imageResources.put(food, activity.getResources().getIdentifier(it.getImageKey(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getSmallLabel());
                    mediumLabels.put(food, it.getMediumLabel());
                    largeLabels.put(food, it.getLargeLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallPortion());
                    mediumPortionCalories.put(food, it.getMediumPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    smallPortionGrams.put(food, it.getSmallPortionPercent());
                    mediumPortionGrams.put(food, it.getMediumPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGramsFromPercent());
                    fatPer100g.put(food, it.getFatGramsFromPercent());
                    carbsPer100g.put(food, it.getCarbGramsFromPercent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Label slots take the measure and then two servings, and per-100 g slots hold
                // protein, fat and carb grams.
                for (Condiment it:Condiment.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getCode(), "drawable", activity.getPackageName()));
                    smallLabels.put(food, it.getMeasure());
                    mediumLabels.put(food, it.getSmallServing());
                    largeLabels.put(food, it.getLargeServing());
                    calorieValues.put(food, it.getCalories());
                    // The value slots shift the same way as the labels above: the measure goes
                    // into small, the small serving into medium, and the large serving into large.
                    smallPortionCalories.put(food, it.getMeasurePortion());
                    mediumPortionCalories.put(food, it.getSmallPortion());
                    largePortionCalories.put(food, it.getLargePortion());
                    // The percent slots follow the same shift, with the measure's percent in the
                    // small slot.
                    smallPortionGrams.put(food, it.getMeasurePortionPercent());
                    mediumPortionGrams.put(food, it.getSmallPortionPercent());
                    largePortionGrams.put(food, it.getLargePortionPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Value slots take serving calories, and per-100 g slots take protein, fat and carb
                // grams.
                for (SoupBeanItem it:SoupBeanItem.values()) {
                    displayNames.put(it.toString(), it.getDisplayName());
                    String food = it.getDisplayName();
                    imageResources.put(food, activity.getResources().getIdentifier(it.getKey(), "drawable", activity.getPackageName()));
                    // SoupBeanItem uses Serving-named getters for labels, values and percents, and
                    // getCarbsGrams for carbs.
                    smallLabels.put(food, it.getSmallServingLabel());
                    mediumLabels.put(food, it.getMediumServingLabel());
                    largeLabels.put(food, it.getLargeServingLabel());
                    calorieValues.put(food, it.getCalories());
                    smallPortionCalories.put(food, it.getSmallServingCalories());
                    mediumPortionCalories.put(food, it.getMediumServingCalories());
                    largePortionCalories.put(food, it.getLargeServingCalories());
                    smallPortionGrams.put(food, it.getSmallServingPercent());
                    mediumPortionGrams.put(food, it.getMediumServingPercent());
                    largePortionGrams.put(food, it.getLargeServingPercent());
                    proteinPer100g.put(food, it.getProteinGrams());
                    fatPer100g.put(food, it.getFatGrams());
                    carbsPer100g.put(food, it.getCarbsGrams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Must run after the enum loops, because loadFavourites overwrites per-100 g
                // entries for the names it finds.
                loadFavourites(activity);
                // Each of these three methods catches its own exceptions, so a failure in one does
                // not skip the ones after it.
                loadHiddenFoods(activity);
                loadIngredients(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result type is Void, so null is the only value that can be returned.
            return null;
        }

        /**
         * readList returns an empty list on a missing or unreadable file, so hiddenFoods ends up
         * empty rather than null.
         */
        static void loadHiddenFoods (MainActivity activity) {
            try {
                FileStorage storage = new FileStorage(activity);
                hiddenFoods = storage.readList("HIDDEN_FOOD");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        static void loadIngredients (MainActivity activity) {
            try {
                FileStorage storage = new FileStorage(activity);
                ingredientList = storage.readStringMap("LIST_OF_INGREDIENTS");
                // readStringMap returns null when the file is missing or unreadable; swapping in
                // an empty map means readers of ingredientList never see null from this path.
                if (ingredientList == null) {
                    ingredientList = new HashMap<>();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Each favourite is a comma-separated record. Field 0 is the name, field 2 the reference
         * amount, and fields 3, 4 and 5 become protein, carbs and fat per 100. Records with
         * fewer than 8 fields are still stored in favouriteRecords but leave the macro maps
         * untouched.
         */
        static void loadFavourites (MainActivity activity) {
            try {
                FileStorage storage = new FileStorage(activity);
                // The list is replaced, not merged, but favouriteRecords is never cleared here:
                // MainActivity.removeCustomFood drops the record of a food it removes.
                favouriteFoods = storage.readList("Favourites_Foodlist");
                if (favouriteFoods != null) {
                    for (String foodData : favouriteFoods) {
                        // Fields are split on ',', so a name containing a comma shifts every later
                        // field.
                        String[] nutrientData = foodData.split(",");
                        // Only fields 0, 2, 3, 4 and 5 are read, but at least 8 are required.
                        // Example: fields 2 to 5 of "50", "6.5", "30" and "3.5" give protein
                        // 6.5*100/50 = 13.0, carbs 30*100/50 = 60.0 and fat 3.5*100/50 = 7.0.
                        if (nutrientData.length >= 8) {
                            try {
                                // Float division does not throw, so a reference amount of "0"
                                // stores Infinity or NaN instead of raising an exception.
                                float proteinFromRecord = Float.valueOf(nutrientData[3]) * 100.0F / Float.valueOf(nutrientData[2]);
                                float carbsFromRecord = Float.valueOf(nutrientData[4]) * 100.0F / Float.valueOf(nutrientData[2]);
                                float fatFromRecord = Float.valueOf(nutrientData[5]) * 100.0F / Float.valueOf(nutrientData[2]);
                                // Keyed by the record's name, so a favourite that shares a
                                // built-in display name overrides that food's macros.
                                proteinPer100g.put(nutrientData[0], proteinFromRecord);
                                carbsPer100g.put(nutrientData[0], carbsFromRecord);
                                fatPer100g.put(nutrientData[0], fatFromRecord);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for every record; a later record with the same name replaces an
                        // earlier one, and a record without commas is stored under its whole text.
                        favouriteRecords.put(nutrientData[0], foodData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
