package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Labels are read once at first use, so MainActivity.context must be set beforehand. Later
 * changes never reach them.
 */
enum MealType {
    BREAKFAST(MainActivity.context.getString(R.string.breakfast)),
    LUNCH(MainActivity.context.getString(R.string.lunch)),
    DINNER(MainActivity.context.getString(R.string.dinner)),
    FAVORITES(MainActivity.context.getString(R.string.favorite_food)),
    CUSTOMFOOD(MainActivity.context.getString(R.string.customFood)),
    SNACKS(MainActivity.context.getString(R.string.snacks)),
    MOSTUSED(MainActivity.context.getString(R.string.mostused));

    private final String label;

    MealType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
