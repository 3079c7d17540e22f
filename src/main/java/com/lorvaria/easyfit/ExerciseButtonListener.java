/*
 * Handles clicks on exercise buttons, where the button's text decides which dialog opens. The
 * burned-calories label opens BurnedCaloriesDialog. Any other label is looked up in
 * NutritionLoadTask's three level maps, and the label plus the three results go as arguments to
 * AddExerciseDialog. The listener needs a MainActivity context for its fragment manager and string
 * resources.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import yuka.compteur.calories.R;

class ExerciseButtonListener implements View.OnClickListener {
    private MainActivity activity;

    ExerciseButtonListener(Context context) {
        // Throws ClassCastException at construction if the context is not a MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public void onClick(View v) {
        try {
            String btnName_easy, btnName_full, btnName_medium;

            btnName_full = "" + ((Button) v).getText().toString();

            // A case-insensitive match against the localized BURNED_CALORIES string.
            if (btnName_full.equalsIgnoreCase(activity.getResources().getString(R.string.BURNED_CALORIES))) {
                BurnedCaloriesDialog newFragment = new BurnedCaloriesDialog();
                newFragment.show(activity.getSupportFragmentManager(), "MyDialog_AddBurnedCalories");
            } else {

                // A label missing from a map gives null, which goes into the bundle unchanged.
                btnName_easy = NutritionLoadTask.level1Labels.get(btnName_full);
                btnName_medium = NutritionLoadTask.level2Labels.get(btnName_full);

                String btnName_hard = NutritionLoadTask.level3Labels.get(btnName_full);

                Bundle myargs = new Bundle();
                myargs.putString("nameOfExerciseBtn", btnName_full);
                myargs.putString("btnContent_easy", btnName_easy);
                myargs.putString("btnContent_medium", btnName_medium);
                myargs.putString("btnContent_hard", btnName_hard);
                AddExerciseDialog newFragment = new AddExerciseDialog();
                newFragment.setArguments(myargs);
                newFragment.show(activity.getSupportFragmentManager(), "myDialogFragment_exerecise");
            }

        } catch (Exception e1) {
            // Failures such as a non-Button view are only printed, and the click then does
            // nothing.
            e1.printStackTrace();
        }
    }
}
