package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Labels are read once at first use, so MainActivity.r must be set beforehand. Later changes never
 * reach them.
 */
enum MealType {
    BREAKFAST(MainActivity.r.getString(R.string.breakfast)),
    LUNCH(MainActivity.r.getString(R.string.lunch)),
    DINNER(MainActivity.r.getString(R.string.dinner)),
    FAVORITES(MainActivity.r.getString(R.string.favorite_food)),
    CUSTOMFOOD(MainActivity.r.getString(R.string.customFood)),
    SNACKS(MainActivity.r.getString(R.string.snacks)),
    MOSTUSED(MainActivity.r.getString(R.string.mostused));

    private final String label;

    MealType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
