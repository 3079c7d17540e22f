package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Each label is read through MainActivity.context once, when the enum first initializes. It must
 * be non-null by then, or initialization fails and every later use of FoodCategory throws.
 */
enum FoodCategory {
    BREADS(MainActivity.context.getString(R.string.Breadsandnuts)),
    MEAT(MainActivity.context.getString(R.string.meat)),
    DAIRY(MainActivity.context.getString(R.string.dairy)),
    VEGGIES(MainActivity.context.getString(R.string.vegetable)),
    PASTA_RICE(MainActivity.context.getString(R.string.pastaandrice)),
    SOUPS_BEANS(MainActivity.context.getString(R.string.soupsbeans)),
    DRINKS(MainActivity.context.getString(R.string.drinks)),
    CULTURAL(MainActivity.context.getString(R.string.culturaldishes)),
    SEAFOOD(MainActivity.context.getString(R.string.seafood)),
    FRUITS(MainActivity.context.getString(R.string.fruits)),
    FASTFOOD(MainActivity.context.getString(R.string.fastfood)),
    SWEETS(MainActivity.context.getString(R.string.sweets)),
    SAUCESOILS(MainActivity.context.getString(R.string.saucesoils)),
    EXERCISES(MainActivity.context.getString(R.string.exercises)),
    CUSTOMFOOD(MainActivity.context.getString(R.string.customFood)),
    STATS(MainActivity.context.getString(R.string.STATS));

    private final String label;

    FoodCategory(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
