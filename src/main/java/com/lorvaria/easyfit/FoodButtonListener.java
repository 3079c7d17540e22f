/*
 * Handles taps and long presses on food buttons, keyed on the button text. A tap opens the food
 * detail if the text is one of FoodDataLoader's display names. Otherwise it opens
 * AddCustomFoodFragment prefilled with the matching favourite record, and text found in neither
 * map does nothing. A long press opens FoodCategoryDialog for that text. selectedText carries the
 * tapped label from onClick into handleSelection.
 */
package com.lorvaria.easyfit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

class FoodButtonListener implements View.OnClickListener, View.OnLongClickListener {

    private MainActivity activity;
    private String selectedText;

    FoodButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    private void openItemByName(String name) {
        activity.showFoodDetail(name, false);
    }

    @Override
    public void onClick(View v) {
        try {
            selectedText = ((Button) v).getText().toString();
            handleSelection();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void handleSelection() {
        if (!selectedText.equals("")) {
            // Display names are checked first, so a label that is both a display name and a
            // favourite key opens the detail view.
            if (FoodDataLoader.displayNames.containsValue(selectedText)) {
                openItemByName(selectedText);
            } else if (FoodDataLoader.favouriteRecords.containsKey(selectedText)) {
                Bundle myargs_food = new Bundle();
                // The favourite record stored under the label is passed on as the fragment's
                // prefill argument.
                myargs_food.putString("modifiedfoodItem_ADD_FAV", FoodDataLoader.favouriteRecords.get(selectedText));
                myargs_food.putBoolean("showExtraOptions", false);
                AddCustomFoodFragment newFragment = new AddCustomFoodFragment();
                newFragment.setArguments(myargs_food);
                activity.showFragment(newFragment);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        String btnName_Long = (String) ((Button) v).getText();
        if (btnName_Long != null && !btnName_Long.equals("")) {
            Bundle args_food = new Bundle();
            args_food.putString("buttonName", btnName_Long);
            FoodCategoryDialog fcd = new FoodCategoryDialog();
            fcd.setArguments(args_food);
            fcd.show(activity.getSupportFragmentManager(), "AddToSpecialCategory_Dialog");
        }
        // Returns true even for empty text, which consumes the long press so no click follows it.
        return true;
    }
}
