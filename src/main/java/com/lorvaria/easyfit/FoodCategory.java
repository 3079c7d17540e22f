package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Each label is read through MainActivity.r once, when the enum first initializes. r must be
 * non-null by then, or initialization fails and every later use of FoodCategory throws.
 */
enum FoodCategory {
    BREADS(MainActivity.r.getString(R.string.Breadsandnuts)),
    MEAT(MainActivity.r.getString(R.string.meat)),
    DAIRY(MainActivity.r.getString(R.string.dairy)),
    VEGGIES(MainActivity.r.getString(R.string.vegetable)),
    PASTA_RICE(MainActivity.r.getString(R.string.pastaandrice)),
    SOUPS_BEANS(MainActivity.r.getString(R.string.soupsbeans)),
    DRINKS(MainActivity.r.getString(R.string.drinks)),
    CULTURAL(MainActivity.r.getString(R.string.culturaldishes)),
    SEAFOOD(MainActivity.r.getString(R.string.seafood)),
    FRUITS(MainActivity.r.getString(R.string.fruits)),
    FASTFOOD(MainActivity.r.getString(R.string.fastfood)),
    SWEETS(MainActivity.r.getString(R.string.sweets)),
    SAUCESOILS(MainActivity.r.getString(R.string.saucesoils)),
    EXERCISES(MainActivity.r.getString(R.string.exercises)),
    CUSTOMFOOD(MainActivity.r.getString(R.string.customFood)),
    STATS(MainActivity.r.getString(R.string.STATS));

    private final String label;

    FoodCategory(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
